/*
 * Renders one detail entry of a smart service pack. The adapter framework inflates the layout from
 * getLayoutId and wraps it with getViewHolder, then calls setData for each item to fill in the
 * title, the description and an optional tips row.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.sim.bean.smartservice.DetailItem;

import java.util.List;

public class SmartServicePackDetailItemView implements ISmartServicePackDetailItemView<SmartServicePackDetailItemView.ViewHolder> {

    private List<DetailItem> items;

    public SmartServicePackDetailItemView(List<DetailItem> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sim_smart_service_pack_detail;
    }

    @Override
    public void setData(Context context, DetailItem data, ViewHolder holder) {
        holder.tvTitle.setText(data.getTitle());
        holder.tvDesc.setText(data.getDesc());
        // An empty or null tips string hides the whole tips row with GONE, so the row takes no
        // space; otherwise the row is shown and its text is set. Both branches set visibility
        // because RecyclerView reuses holders, so a row hidden for one item must be shown again
        // for the next.
        if (TextUtils.isEmpty(data.getTips())) {
            holder.llTips.setVisibility(View.GONE);
        } else {
            holder.llTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(data.getTips());
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvTips;
        LinearLayout llTips;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_ssp_detail_title);
            tvDesc = view.findViewById(R.id.tv_item_ssp_detail_desc);
            tvTips = view.findViewById(R.id.tv_item_ssp_detail_tips);
            llTips = view.findViewById(R.id.ll_item_ssp_detail_tips);
        }
    }
}
