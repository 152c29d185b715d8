/*
 * Binds one row of the sound effect choice list, showing the effect's name and a selected or
 * unselected icon taken from its checked flag. The row keeps no state, so the owner must change
 * isChecked and notify the adapter for the icon to change.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.ISoundSelectItemView;

public class SoundSelectItemView implements ISoundSelectItemView<SoundSelectItemView.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_over_speed;
    }

    @Override
    public void setData(Context context, SoundEffectEntity data, SoundSelectItemView.ViewHolder holder) {
        holder.tvName.setText(data.getName());
        // The icon follows only the entity flag, so a recycled row always shows the state of the
        // entity now bound to it.
        holder.ivCheck.setImageResource(data.isChecked() ? R.drawable.dvr_select_sel : R.drawable.dvr_select_def);
    }

    @Override
    public SoundSelectItemView.ViewHolder getViewHolder(View view) {
        return new SoundSelectItemView.ViewHolder(view);
    }

    /**
     * Finds the name text and check icon once per inflated row of item_over_speed.
     */
    class ViewHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_item);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }
}
