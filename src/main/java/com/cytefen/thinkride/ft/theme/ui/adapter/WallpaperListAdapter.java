/*
 * Binds WallpaperInfo rows. Each row shows the item's name and sample image inside a card whose
 * aspect comes from coverRatio. The price label reads purchased in blue when the buy status is
 * "purchased", and otherwise shows the item's price in gray.
 */
package com.cytefen.thinkride.ft.theme.ui.adapter;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

import java.util.Objects;

import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import unnamed.ThinkRideApp;

public class WallpaperListAdapter extends BaseQuickAdapter<WallpaperInfo, BaseViewHolder> {

    /**
     * ConstraintLayout dimension-ratio string applied to every cover card. The card's parent must
     * be a ConstraintLayout, or the cast in convert fails.
     */
    public String coverRatio;

    public WallpaperListAdapter(int layoutResId, String coverRatio) {
        super(layoutResId);
        this.coverRatio = coverRatio;
    }

    @Override
    public void convert(BaseViewHolder helper, WallpaperInfo item) {
        // Objects.equals treats a null buy status as not purchased instead of throwing.
        boolean purchased = Objects.equals(item.getBuyStatus(), "purchased");

        helper.setText(R.id.tv_name, item.getName());

        CardView cardView = helper.getView(R.id.card_cover_root);
        // The existing params are reused, so the other constraints stay in place and only the
        // ratio changes.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        lp.dimensionRatio = coverRatio;
        cardView.setLayoutParams(lp);

        ImageLoader.displayImage(getContext(), item.getSampleImage(), (ImageView) helper.getView(R.id.iv_cover));

        if (purchased) {
            helper.setTextColor(R.id.tv_price, ThinkRideApp.getApplication().getResources().getColor(R.color.blue_light));
            helper.setText(R.id.tv_price, ResourcesUtil.getString(R.string.purchased));
        } else {
            helper.setTextColor(R.id.tv_price, ThinkRideApp.getApplication().getResources().getColor(R.color.sq_price_gray));
            helper.setText(R.id.tv_price, item.getPrice());
        }
    }


}
