/*
 * Binds a list of SimPackage items to renewal rows, showing each price and a title in the chosen
 * language, and forwards a row tap to the registered listener.
 */
package com.lorrilin.tbox.ft.sim.renew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrilin.tbox.ft.sim.bean.SimPackage;

import java.util.List;

public class SimRenewAdapter extends BaseQuickAdapter<SimPackage, SimRenewViewHolder> {

    private RenewItemClickListener mRenewItemClickListener;
    /**
     * Selects the English title in convert; changing it only affects rows bound afterwards.
     */
    private boolean isEnglish;

    public SimRenewAdapter(int layoutResId, List<SimPackage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(SimRenewViewHolder helper, final SimPackage item) {
        helper.priceTv.setText(String.valueOf(item.getPrice()));
        helper.describeTv.setText(item.getTitle(isEnglish));

        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        helper.itemLl.setOnClickListener(view -> {
            if (mRenewItemClickListener != null) {
                mRenewItemClickListener.onRenewItemClick(item);
            }
        });
    }

    public void setEnglish(boolean english) {
        isEnglish = english;
    }

    public void setRenewItemClickListener(RenewItemClickListener renewItemClickListener) {
        mRenewItemClickListener = renewItemClickListener;
    }
}
