/*
 * Item-view contract that binds a DetailItem to a view holder of type V through
 * IPageBaseAdapterView.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.ft.sim.bean.smartservice.DetailItem;

public interface ISmartServicePackDetailItemView<V extends BaseViewHolder> extends IPageBaseAdapterView<DetailItem, V> {
}
