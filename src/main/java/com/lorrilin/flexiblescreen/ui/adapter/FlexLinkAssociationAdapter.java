/*
 * Lists linked devices by name only in a fixed row layout; FlexScreenAssociationAdapter creates
 * one of these for each device row to fill its nested link list.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.data.db.ILinkDevice;
import com.lorrilin.flexiblescreen.R;

public class FlexLinkAssociationAdapter extends BaseQuickAdapter<ILinkDevice, BaseViewHolder> {
    public FlexLinkAssociationAdapter() {
        super(R.layout.flex_adapter_screen_association_link);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ILinkDevice item) {
        // 关联设备
        TextView tvLinkName = viewHolder.getView(R.id.tv_link_name);
        tvLinkName.setText(item.getName());
    }
}
