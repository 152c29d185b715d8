/*
 * Binds theme entries to grid cards whose width is half the screen after two sqdp_12 margins and a
 * theme_grid_space gap. Each card shows the title and either the price or a purchased label. The
 * cover is loaded through Glide, with placeholder and error images and full disk caching. A footer
 * given to showFooter is later switched by setLoadingFooterState. Card clicks go to
 * itemClickListener with the entry and the position it had when bound.
 */
package com.cytefen.thinkride.ft.theme.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;

import java.util.List;

public class ThemeRecommendAdapter extends BaseQuickAdapter<DeviceTheme, ThemeRecommendAdapter.ThemeViewHolder> {

    /**
     * Null until showFooter runs, and setLoadingFooterState returns early while it is null.
     */
    public View footerView;
    /**
     * The one-argument constructor leaves this null, so its cards ignore clicks until the field is
     * assigned.
     */
    public OnItemClickListener<DeviceTheme> itemClickListener;

    public ThemeRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ThemeRecommendAdapter(int layoutResId, List<DeviceTheme> data,
                                 OnItemClickListener<DeviceTheme> itemClickListener) {
        super(layoutResId, data);
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the footer reference so setLoadingFooterState can change its visibility and text
     * later.
     */
    public void showFooter(View footer) {
        this.footerView = footer;
        setFooterView(footerView);
    }

    /**
     * Looks its views up once, when the holder is built, so convert reuses them. container is the
     * root view that convert resizes and makes clickable.
     */
    public class ThemeViewHolder extends BaseViewHolder {

        public View container;
        public TextView titleView;
        public TextView priceView;
        public TextView purchasedView;
        public ImageView coverView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            titleView = itemView.findViewById(R.id.tv_theme_title);
            priceView = itemView.findViewById(R.id.tv_theme_price);
            purchasedView = itemView.findViewById(R.id.tv_theme_purchased);
            coverView = itemView.findViewById(R.id.iv_theme_cover);
        }
    }

    @Override
    public void convert(ThemeViewHolder helper, DeviceTheme item) {
        // 设置宽度
        ViewGroup.LayoutParams lp = helper.container.getLayoutParams();
        // Example: with a 1080 px screen, sqdp_12 at 36 px and theme_grid_space at 30 px, the
        // width is (1080-102)/2 = 489. The height is left as the layout defines it.
        int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_12) * 2;
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.theme_grid_space);
        lp.width = (getContext().getResources().getDisplayMetrics().widthPixels - (marginSize + spaceSize)) / 2;
        helper.container.setLayoutParams(lp);

        // 标题
        helper.titleView.setText(item.getName());
        helper.priceView.setText(item.getPriceText());

        // INVISIBLE rather than GONE keeps both labels' space, so switching between price and
        // purchased does not shift the card.
        if (item.getPurchased()) {
            helper.priceView.setVisibility(View.INVISIBLE);
            helper.purchasedView.setVisibility(View.VISIBLE);
        } else {
            helper.priceView.setVisibility(View.VISIBLE);
            helper.purchasedView.setVisibility(View.INVISIBLE);
        }

        // 封面
        Glide.with(getContext())
                .load(item.getCover())
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.coverView);

        // 点击事件
        final int clickItemPosition = helper.getAdapterPosition();
        // clickItemPosition is taken at bind time, not at click time.
        helper.container.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, clickItemPosition);
            }
        });
    }

    /**
     * Does nothing until showFooter has been called. The footer shows while loading, or when idle
     * with isFooterState false (no more pages) and hasMoreData true (a full page); otherwise it
     * stays hidden but keeps its space.
     */
    public void setLoadingFooterState(boolean isLoading, boolean isFooterState, boolean hasMoreData) {
        if (footerView == null) return;

        if (isLoading) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            if (!isFooterState && hasMoreData) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.INVISIBLE);
            }
        }

        // The footer layout must contain pb_loading and tv_load. When not loading, the text is
        // always no-more-data. For example, isLoading false, isFooterState false and hasMoreData
        // true shows the footer with that text and no spinner.
        ProgressBar loadBar = footerView.findViewById(R.id.pb_loading);
        TextView loadText = footerView.findViewById(R.id.tv_load);
        if (isLoading) {
            loadBar.setVisibility(View.VISIBLE);
            loadText.setText(R.string.theme_loading);
        } else {
            loadBar.setVisibility(View.GONE);
            loadText.setText(R.string.theme_no_more_data);
        }
    }
}
