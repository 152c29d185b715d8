/*
 * Binds DeviceTheme items into fixed-width grid cells and drives the list's loading footer. The
 * activity creates it with the column count, the installed theme version, the theme list and a
 * click callback. It then attaches a footer through attachFooter and calls updateFooter before and
 * after each page load. convert sizes each cell from the screen width, loads the cover with Glide,
 * wires the click callback, and sets the installed marker and the default or update badge.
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

public class InstrumentThemeAdapter extends BaseQuickAdapter<DeviceTheme, InstrumentThemeAdapter.ViewHolder> {

    /**
     * Divides the screen width in convert; the activity passes the same value it uses as its grid
     * span count.
     */
    public int columns;
    /**
     * Passed to DeviceTheme.isInstalled for each item to pick the marker.
     */
    public String themeVersion;

    /**
     * Stays null until attachFooter runs, and updateFooter does nothing while it is null.
     */
    public View footerView;

    public OnItemClickListener<DeviceTheme> itemClickListener;

    public InstrumentThemeAdapter(int layoutResId, int columns, String themeVersion, List<DeviceTheme> data, OnItemClickListener<DeviceTheme> itemClickListener) {
        super(layoutResId, data);
        this.columns = columns;
        this.themeVersion = themeVersion;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void attachFooter(View footerView) {
        this.footerView = footerView;
        // Also registers the view with BaseQuickAdapter as its footer, so it is laid out after the
        // items.
        setFooterView(footerView);
    }

    @Override
    public void convert(ViewHolder helper, DeviceTheme theme) {
        ViewGroup.LayoutParams itemViewLayoutParams = helper.itemView.getLayoutParams();
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_12);
        // Cell width is the screen width minus one 12dp gap per column and the grid spacing, split
        // evenly with integer division. Example: with 3 columns, a 1080 px screen, 12dp at 36 px
        // and grid space at 24 px, the width is (1080 - 132) / 3 = 316 px.
        int columnSpace = space * columns + getContext().getResources().getDimensionPixelSize(R.dimen.theme_grid_space);
        int itemWidth = (getContext().getResources().getDisplayMetrics().widthPixels - columnSpace) / columns;
        itemViewLayoutParams.width = itemWidth;
        helper.itemView.setLayoutParams(itemViewLayoutParams);

        helper.titleView.setText(theme.getName());

        Glide.with(getContext()).load(theme.getCover()).placeholder(R.drawable.img_layer_placeholder).error(R.drawable.img_layer_placeholder_fail).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.coverView);

        // The position is captured at bind time and passed to the click callback unchanged.
        int position = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(theme, position);
            }
        });

        // The iv_theme_mark view is shown only for installed themes, and markerView gets the check
        // or uncheck icon by the same test.
        helper.setVisible(R.id.iv_theme_mark, theme.isInstalled(themeVersion));
        if (theme.isInstalled(themeVersion)) {
            helper.markerView.setImageResource(R.drawable.ic_theme_check);
        } else {
            helper.markerView.setImageResource(R.drawable.ic_theme_uncheck);
        }

        // The badge shows for default or updatable themes. Default is checked first, so a default
        // theme that also has an update shows the default icon.
        boolean visible = theme.isDefaultTheme() || theme.getHasUpdate();
        helper.updateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (theme.isDefaultTheme()) {
            helper.updateView.setImageResource(R.drawable.ic_theme_default);
        } else if (theme.getHasUpdate()){
            helper.updateView.setImageResource(R.drawable.ic_theme_update);
        }
    }

    /**
     * When loading is true, the footer is forced visible with the spinner and loading text.
     * Otherwise it is visible only when loadData is false and hasMoreData is true, and it shows
     * the no-more-data text. The activity passes its hasMoreData() as loadData and hasFullPage()
     * as the third argument. Example: a total of 25 with page 3 loaded gives loadData false and a
     * full page, so the footer is visible.
     */
    public void updateFooter(boolean loading, boolean loadData, boolean hasMoreData) {
        if (footerView == null) {
            return;
        }

        if (loading) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            if (!loadData && hasMoreData) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the footer keeps its space at the end of the
                // list.
                footerView.setVisibility(View.INVISIBLE);
            }
        }

        // Looked up on every call, so the footer layout must contain pb_loading and tv_load.
        ProgressBar pbLoading = footerView.findViewById(R.id.pb_loading);
        TextView tvLoad = footerView.findViewById(R.id.tv_load);

        if (loading) {
            pbLoading.setVisibility(View.VISIBLE);
            tvLoad.setText(R.string.theme_loading);
        } else {
            pbLoading.setVisibility(View.GONE);
            tvLoad.setText(R.string.theme_no_more_data);
        }
    }

    /**
     * Looks up the four item views once, so convert does not call findViewById on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        public View itemView;

        public TextView titleView;
        public ImageView coverView;
        public ImageView markerView;
        public ImageView updateView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            titleView = itemView.findViewById(R.id.tv_theme_title);
            coverView = itemView.findViewById(R.id.iv_theme_cover);
            markerView = itemView.findViewById(R.id.iv_marker);
            updateView = itemView.findViewById(R.id.iv_theme_update);
        }
    }
}
