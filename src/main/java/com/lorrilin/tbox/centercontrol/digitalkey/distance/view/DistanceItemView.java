/*
 * Renders one distance-option row. The name comes from the entity's string resource through
 * LocaleUtils, and the check icon follows isChecked. The adapter inflates each row from
 * getLayoutId, wraps it with getViewHolder, and fills it through setData on every bind.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.distance.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.digitalkey.distance.IDistanceItemView;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;
import com.lorrilin.tbox.component.TBoxComponent;

public class DistanceItemView implements IDistanceItemView<DistanceItemView.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_over_speed;
    }

    @Override
    public void setData(Context context, DistanceEntity data, ViewHolder holder) {
        // The string is resolved against the app-wide context from getGlobleContext, not the
        // context passed in.
        holder.tvName.setText(LocaleUtils.getString(TBoxComponent.getCenterControlAction().getGlobleContext(),data.getNameResId()));
        holder.ivCheck.setImageResource(data.isChecked() ? R.drawable.dvr_select_sel : R.drawable.dvr_select_def);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        public TextView tvName;
        public ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids are looked up in item_over_speed, the layout getLayoutId returns; setData
            // uses the two fields without a null check.
            tvName = itemView.findViewById(R.id.tv_item);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
