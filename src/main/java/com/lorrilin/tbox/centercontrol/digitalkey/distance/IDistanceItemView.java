/*
 * Binds one DistanceEntity to a row view holder V, fixing the data type of the generic adapter row
 * contract.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.distance;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;

public interface IDistanceItemView<V extends BaseViewHolder> extends IPageBaseAdapterView<DistanceEntity, V> {
}
