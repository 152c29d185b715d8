/*
 * Shows purchasable SignalImage items as rows with name, HD image and a price label, and manages
 * an optional footer that reports paging state. The price label is hidden when the item is paid
 * for or when its price string does not parse to a positive number. setFooter must be called
 * before refreshLoadStatus, which otherwise returns without effect. The footer view must contain
 * pb_loading and tv_load.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

public class ActionImageAdapter extends BaseQuickAdapter<SignalImage, BaseViewHolder> {

    /**
     * Kept so refreshLoadStatus can update the same view that was handed to the base adapter as
     * its footer.
     */
    public View footerView;

    public ActionImageAdapter(int layoutResId, List<SignalImage> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, SignalImage item) {
        viewHolder.setText(R.id.tv_title, item.getName());
        ImageView imageView = viewHolder.getView(R.id.iv_cover);
        ImageLoader.displayImage(getContext(), item.getImageHd(), imageView);

        // 已购买则隐藏价格
        if (item.isPay()) {
            viewHolder.setVisible(R.id.tv_price, false);
        } else {
            // 是否免费
            viewHolder.setText(R.id.tv_price, item.getPrice());
            // Starts at 0 so a price that is null, empty or non-numeric counts as free and hides
            // the label, since the parse failure is caught below. For example, "2.50" parses to
            // 2.5 and shows the label.
            float price = 0;
            try {
                price = Float.parseFloat(item.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (price > 0) {
                viewHolder.setVisible(R.id.tv_price, true);
            } else {
                viewHolder.setVisible(R.id.tv_price, false);
            }
        }
    }

    public void setFooter(View view) {
        this.footerView = view;
        setFooterView(view);
    }

    /**
     * Footer visibility: shown while loading, invisible when not loading and there is either no
     * next page or no data, otherwise shown. For example, loading false, hasNext true and hasData
     * false gives INVISIBLE. The spinner and text are then set from the loading flag alone.
     */
    public void refreshLoadStatus(boolean loading, boolean hasNext, boolean hasData) {
        if (footerView == null) {
            return;
        }

        if (loading) {
            footerView.setVisibility(View.VISIBLE);
        } else if (!hasNext || !hasData) {
            // INVISIBLE rather than GONE keeps the footer's space in the layout.
            footerView.setVisibility(View.INVISIBLE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = footerView.findViewById(R.id.pb_loading);
        TextView textView = footerView.findViewById(R.id.tv_load);
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(R.string.flex_screen_loading);
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setText(R.string.flex_screen_no_more_data);
        }
    }
}
