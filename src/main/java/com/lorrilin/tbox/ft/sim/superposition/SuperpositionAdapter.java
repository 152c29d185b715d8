/*
 * Binds SimPackage entries into SuperpositionViewHolder rows. convert fills in the price, title
 * and description for each row and forwards row clicks to an optional listener, while setEnglish
 * chooses which title getTitle returns.
 */
package com.lorrilin.tbox.ft.sim.superposition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrilin.tbox.ft.sim.bean.SimPackage;

import java.util.List;

public class SuperpositionAdapter extends BaseQuickAdapter<SimPackage, SuperpositionViewHolder> {

    private boolean isEnglish;

    private SuperpositionItemClickListener mSuperpositionItemClickListener;

    public SuperpositionAdapter(int layoutResId, List<SimPackage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(SuperpositionViewHolder helper, final SimPackage item) {
        helper.priceTv.setText(String.valueOf(item.getPrice()));
        helper.flowTv.setText(item.getTitle(isEnglish));
        helper.expireTv.setText(item.getDescription());
        // The listener field is read when the click happens, not when the row is bound. A listener
        // set after binding therefore still receives clicks, and a null listener makes clicks do
        // nothing.
        helper.itemLl.setOnClickListener(v -> {
            if (mSuperpositionItemClickListener != null) {
                mSuperpositionItemClickListener.onSuperpositionItemClick(item);
            }
        });
    }

    public void setEnglish(boolean english) {
        isEnglish = english;
    }

    public void setSuperpositionItemClickListener(SuperpositionItemClickListener superpositionItemClickListener) {
        this.mSuperpositionItemClickListener = superpositionItemClickListener;
    }
}
