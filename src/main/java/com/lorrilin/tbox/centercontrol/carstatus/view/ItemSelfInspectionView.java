/*
 * Binds one self-inspection product item into a list row: its name, its status text, a colour for
 * that status, an optional spinning loading icon and an icon image loaded by Glide. The colour is
 * chosen by comparing the shown text with localized strings for normal, abnormal and in progress.
 */
package com.lorrilin.tbox.centercontrol.carstatus.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.IItemSelfInspectionView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;

public class ItemSelfInspectionView implements IItemSelfInspectionView<ItemSelfInspectionView.ViewHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.item_self_inspection;
    }

    @Override
    public void setData(Context context, CarStatusItemEntity data, ViewHolder holder) {
        holder.tvName.setText(data.getName());
        // An empty or null status shows the waiting text instead, which is then matched like any
        // other text below.
        holder.tvValue.setText(TextUtils.isEmpty(data.getStatus()) ? context.getString(R.string.car_state_self_inspection_wait) : data.getStatus());
        // Rows are recycled, so the loading icon is hidden and any running animation cancelled
        // first; only the in-progress branch turns it back on.
        holder.ivLoading.setVisibility(View.GONE);
        if(holder.ivLoading.getAnimation()!=null){
            holder.ivLoading.getAnimation().cancel();
        }
        // Matching uses the displayed text, so a status that differs from the localized string in
        // any character falls to the default colour.
        if (holder.tvValue.getText().equals(context.getString(R.string.car_state_state_normal))) {
            holder.tvValue.setTextColor(-10695825);

        } else if (holder.tvValue.getText().equals(context.getString(R.string.car_state_state_abnormal))) {
            holder.tvValue.setTextColor(-47264);
        } else if (holder.tvValue.getText().equals(context.getString(R.string.car_state_self_inspection_ing))) {
            holder.tvValue.setTextColor(-13011201);
            holder.ivLoading.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.drawable.rotate_animation);
            holder.ivLoading.startAnimation(animation);
        } else {
            holder.tvValue.setTextColor(-6447715);
        }
        // Glide ties the load to the ImageView, replacing any earlier load when the row is
        // rebound.
        Glide.with(context).load(data.getIcon()).into(holder.ivIcon);
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends BaseViewHolder {
        ImageView ivIcon, ivLoading;
        TextView tvName, tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_item_icon);
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvValue = itemView.findViewById(R.id.tv_item_value);
            ivLoading = itemView.findViewById(R.id.iv_loading);
        }
    }
}
