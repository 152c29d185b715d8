/*
 * Adapter-item view contract that binds one CarStatusItemEntity inspection item to a view holder
 * of type V.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;

public interface IItemSelfInspectionView<V extends BaseViewHolder> extends IPageBaseAdapterView<CarStatusItemEntity, V> {
}
