/*
 * Shows the map style choices in the grid, sized by screen type. A single selected position
 * controls the check mark and the highlight mask. The screen type is fixed when the adapter is
 * built; the one‑argument constructor leaves it at 0, the rectangular layout.
 */
package com.cytefen.thinkride.ft.bean.amap.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.NaviProjectionItem;

public class NaviProjectionSettingAdapter extends BaseQuickAdapter<NaviProjectionItem, BaseViewHolder> {
    public int selectedPosition = 0;
    /**
     * Redraws the whole list so the old and the new selected items both update.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    public int screenType;
    public NaviProjectionSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NaviProjectionSettingAdapter(int layoutResId, int screenType,@Nullable List<NaviProjectionItem> data) {
        super(layoutResId, data);
        this.screenType = screenType;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, NaviProjectionItem item) {
        // Checked is decided at bind time, so only a full redraw after setSelectedPosition moves
        // the highlight.
        boolean checked = helper.getAdapterPosition() == selectedPosition;
        String dimensionRatio = "h,165:100";
        // Types 1 and 2 use 165:132 and types 3 and 4 use 165:275; any other type keeps 165:100.
        // The cover and the mask get the same ratio so the mask covers the cover exactly.
        switch (screenType){
            case 1:
            case 2:
                dimensionRatio = "h,165:132";
                break;
            case 3:
            case 4:
                dimensionRatio = "h,165:275";
                break;
        }

        View view = helper.findView(R.id.cv_cover);
        ImageView mask = (ImageView)helper.findView(R.id.iv_cover_mask);
        ConstraintLayout.LayoutParams layoutParams0 = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams0.dimensionRatio = dimensionRatio;
        view.setLayoutParams(layoutParams0);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mask.getLayoutParams();
        layoutParams.dimensionRatio = dimensionRatio;
        mask.setLayoutParams(layoutParams);
        if(screenType == 2
                || screenType == 1){
            mask.setImageResource(R.drawable.img_navi_pro_ping_pong_mask);
        }else{
            mask.setImageResource(R.drawable.navi_show_check_mask);
        }

        helper.setText(R.id.tv_name, item.getName());
        // The check icon and the mask are shown only on the selected item and hidden on the
        // others, since rows are reused.
        helper.setVisible(R.id.iv_checked, checked);
        helper.setVisible(R.id.iv_cover_mask, checked);
        helper.setImageResource(R.id.iv_cover, item.getResId());
    }
}
