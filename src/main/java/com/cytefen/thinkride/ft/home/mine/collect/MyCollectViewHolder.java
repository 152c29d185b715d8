/*
 * Holds the views of one collected-item row, found by id once when the holder is created, so
 * binding code can set the icon, name, price, original price, share and delete views through
 * public fields.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

public class MyCollectViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView nameText;
    public TextView priceText;
    public TextView originalPriceText;
    public RelativeLayout itemLayout;
    public TextView shareText;
    public TextView deleteText;

    /**
     * A view id that is missing from the inflated row leaves its field null.
     */
    public MyCollectViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        nameText = itemView.findViewById(R.id.tv_name);
        priceText = itemView.findViewById(R.id.tv_price);
        originalPriceText = itemView.findViewById(R.id.tv_original_price);
        itemLayout = itemView.findViewById(R.id.rl_item);

        shareText = itemView.findViewById(R.id.tv_share);
        deleteText = itemView.findViewById(R.id.tv_delete);
    }
}
