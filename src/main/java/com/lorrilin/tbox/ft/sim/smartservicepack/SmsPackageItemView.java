/*
 * Renders one SMS package entry, showing its title with the price appended, plus its description.
 */
package com.lorrilin.tbox.ft.sim.smartservicepack;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;

public class SmsPackageItemView implements ISmsPackageItemView<SmsPackageItemView.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_sms_package_data;
    }

    @Override
    public void setData(Context context, SmsPackageData data, ViewHolder holder) {
        // Title and price are joined by string concatenation with two spaces and a dollar sign. A
        // title of Basic with price 10 shows as Basic  $10, and a null title shows as the text
        // null.
        holder.tvTitle.setText(data.getTitle() + "  $" + data.getPrice());
        holder.tvDesc.setText(data.getDesc());
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_item_sms_package_data_title);
            tvDesc = view.findViewById(R.id.tv_item_sms_package_data_desc);
        }
    }
}
