/*
 * Item-view contract that binds an SmsPackageData to a view holder of type V through
 * IPageBaseAdapterView.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;

public interface ISmsPackageItemView<V extends BaseViewHolder> extends IPageBaseAdapterView<SmsPackageData, V> {
}
