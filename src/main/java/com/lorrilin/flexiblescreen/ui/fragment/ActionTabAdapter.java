/*
 * Binds each SignalImage into a row that shows its name, its HD image and, for unpaid items, a
 * currency-prefixed price. It also drives an optional footer that reports paging state. setFooter
 * must be called before refreshLoadStatus has any effect.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;

import java.util.List;

public class ActionTabAdapter extends BaseQuickAdapter<SignalImage, BaseViewHolder> {

    public int showSize;
    public View footer;

    public ActionTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ActionTabAdapter(int layoutResId, List<SignalImage> data) {
        super(layoutResId, data);
    }

    public void setFooter(View footer) {
        this.footer = footer;
        setFooterView(footer);
    }

    /**
     * With a null footer this does nothing. With isInited true the footer is visible, with its
     * spinner shown and loading text set. Otherwise the footer is visible only when isAdapterShown
     * and isLoadEnd are both true, with the spinner gone and the no-more-data text set.
     */
    public void refreshLoadStatus(boolean isInited, boolean isAdapterShown, boolean isLoadEnd) {
        if (footer == null) {
            return;
        }
        if (isInited) {
            footer.setVisibility(View.VISIBLE);
        } else {
            if (isAdapterShown && isLoadEnd) {
                footer.setVisibility(View.VISIBLE);
            } else {
                footer.setVisibility(View.INVISIBLE);
            }
        }
        // Both views are looked up by id on each call, so any footer passed to setFooter must
        // contain pb_loading and tv_load.
        ProgressBar loading = footer.findViewById(R.id.pb_loading);
        TextView load = footer.findViewById(R.id.tv_load);
        if (isInited) {
            loading.setVisibility(View.VISIBLE);
            load.setText(R.string.flex_screen_loading);
        } else {
            loading.setVisibility(View.GONE);
            load.setText(R.string.flex_screen_no_more_data);
        }
    }

    public void setShowSize(int showSize) {
        this.showSize = showSize;
    }

    @Override
    public void convert(BaseViewHolder helper, SignalImage item) {
        helper.setText(R.id.tv_title, item.getName());

        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.displayImage(getContext(), item.getImageHd(), ivCover);

        // Paid items never show a price label.
        if (item.isPay()) {
            helper.setVisible(R.id.tv_price, false);
        } else {
            // The text is set before parsing, but the label shows only for a parsed price above
            // zero. For example, "2.5" shows the currency plus "2.5", while "0" or an unparseable
            // string leaves price at 0 and hides the label.
            helper.setText(R.id.tv_price, FlexScreenComponent.getCurrency() + item.getPrice());
            float price = 0;
            try {
                price = Float.parseFloat(item.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (price > 0) {
                helper.setVisible(R.id.tv_price, true);
            } else {
                helper.setVisible(R.id.tv_price, false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
