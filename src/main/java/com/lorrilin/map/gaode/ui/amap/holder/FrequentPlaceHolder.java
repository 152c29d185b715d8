/*
 * Binds the title, address, delete icon and container views of a frequent-place row once, so they
 * can be reused when the row is bound again.
 */
package com.lorrilin.map.gaode.ui.amap.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.map.gaode.R;

public class FrequentPlaceHolder extends BaseViewHolder {
    public TextView titleTv;
    public TextView addressTv;
    public ImageView deleteIv;
    public LinearLayout frequentPlaceLl;
    public FrequentPlaceHolder(View view) {
        super(view);
        titleTv=view.findViewById(R.id.tv_title);
        addressTv=view.findViewById(R.id.tv_address);
        deleteIv=view.findViewById(R.id.iv_delete);
        frequentPlaceLl=view.findViewById(R.id.ll_frequent_place);
    }
}
