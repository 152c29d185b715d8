/*
 * Holds the views of one superposition row, looked up by id once when the holder is created, so
 * binding reads the fields directly instead of searching the view tree each time.
 */
package com.lorrilin.tbox.ft.sim.superposition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;

public class SuperpositionViewHolder extends BaseViewHolder {

    TextView tvUnit;
    TextView priceTv;
    TextView flowTv;
    TextView expireTv;
    LinearLayout itemLl;

    public SuperpositionViewHolder(View view) {
        super(view);
        tvUnit = view.findViewById(R.id.tv_unit);
        priceTv = view.findViewById(R.id.tv_price);
        flowTv = view.findViewById(R.id.tv_flow);
        expireTv = view.findViewById(R.id.tv_expire);
        itemLl = view.findViewById(R.id.ll_item);
    }
}
