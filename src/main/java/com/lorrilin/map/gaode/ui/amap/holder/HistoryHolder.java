/*
 * Binds the title, address and distance text views of a history row once, and
 * AddressHistoryAdapter fills the title and address views.
 */
package com.lorrilin.map.gaode.ui.amap.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.map.gaode.R;

public class HistoryHolder extends BaseViewHolder {
    public TextView titleTv;
    public TextView addressTv;
    public TextView distanceTv;
    public HistoryHolder(View view) {
        super(view);
        titleTv=view.findViewById(R.id.tv_title);
        addressTv=view.findViewById(R.id.tv_address);
        distanceTv=view.findViewById(R.id.tv_distance);

    }
}
