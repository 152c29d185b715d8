/*
 * Binds each navigation package row to its price and description and highlights the single row at
 * selectedIndex. convert fills in the text, while onBindViewHolder runs the base binding first and
 * then applies the selector background, its selected state and white or normal text colors,
 * depending on whether the row is the selected one.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.PriceUtil;
import com.lorrilin.data.entity.mall.MotorNavGoods;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

public class MotorNavGoodAdapter extends BaseQuickAdapter<MotorNavGoods, BaseViewHolder> {
    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex = 0;

    public MotorNavGoodAdapter(Context context, int layoutResId, List<MotorNavGoods> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row, because both the old and the new selected row change their look.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        ViewGroup group = helper.findView(R.id.ll_good);
        // The selector drawable is looked up by name, and the group's selected state, true only
        // for selectedIndex, picks which look it shows.
        int drawId = AppUtil.getDrawableId(group.getContext(), "motor_nav_good_selector");
        group.setBackgroundResource(drawId);
        group.setSelected(position == selectedIndex); //启用选择
        int textColor = (position == selectedIndex) ? R.color.white : R.color.textColor;
        helper.setTextColor(R.id.tv_price, ContextCompat.getColor(context, textColor));
        helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(context, textColor));
        helper.setTextColor(R.id.tv_desc, ContextCompat.getColor(context, textColor));
    }

    @Override
    public void convert(BaseViewHolder helper, MotorNavGoods item) {
        helper.setText(R.id.tv_price, PriceUtil.priceText(item.getPrice()));
        helper.setText(R.id.tv_desc, item.getDescription());
    }
}
