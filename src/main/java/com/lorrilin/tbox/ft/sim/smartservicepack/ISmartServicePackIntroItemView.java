/*
 * Item-view contract that binds an Item to a view holder of type V through IPageBaseAdapterView.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.ft.sim.bean.smartservice.Item;

public interface ISmartServicePackIntroItemView<V extends BaseViewHolder> extends IPageBaseAdapterView<Item, V> {
}
