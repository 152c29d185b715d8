/*
 * Renders one entry of a smart service pack introduction list. It fills in the title and
 * description and shows a divider below every entry except the last one in the list passed to the
 * constructor.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.sim.bean.smartservice.Item;

import java.util.List;

public class SmartServicePackIntroItemView implements ISmartServicePackIntroItemView<SmartServicePackIntroItemView.ViewHolder> {

    private List<Item> items;

    public SmartServicePackIntroItemView(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_smart_service_pack_intro;
    }

    @Override
    public void setData(Context context, Item data, ViewHolder holder) {
        holder.tvTitle.setText(data.getTitle());
        holder.tvDesc.setText(data.getDesc());
        // The position comes from indexOf on the constructor's list, which matches by equals and
        // returns the first match. In a three-item list the entry at index 2 equals size minus 1,
        // so it gets INVISIBLE, which hides the divider but keeps its space.
        holder.divider.setVisibility(items.indexOf(data) == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        View divider;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_intro_ssp_title);
            tvDesc = view.findViewById(R.id.tv_item_intro_ssp_desc);
            divider = view.findViewById(R.id.v_item_intro_divider);
        }
    }
}
