/*
 * Adapter-item view contract that binds one VehicleStatus entry to a view holder of type V.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;

public interface IItemCarStatusView<V extends BaseViewHolder> extends IPageBaseAdapterView<VehicleStatus, V> {
}
