/*
 * Holds the views of one renewal row, looked up once by id when the holder is built.
 */
package com.lorrilin.tbox.ft.sim.renew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;

public class SimRenewViewHolder extends BaseViewHolder {
    /**
     * Fields are package-private, so SimRenewAdapter in the same package reads them directly.
     */
    TextView tvUnit;
    TextView priceTv;
    TextView describeTv;
    LinearLayout itemLl;

    public SimRenewViewHolder(View view) {
        super(view);
        tvUnit = view.findViewById(R.id.tv_unit);
        priceTv = view.findViewById(R.id.tv_price);
        describeTv = view.findViewById(R.id.tv_describe);
        itemLl = view.findViewById(R.id.ll_item);
    }

}
