/*
 * Binds a sectioned list of themes, with one header cell per device followed by theme cells.
 * convert sizes each theme cell from the screen width. An empty theme becomes a full-width banner
 * with a 69:20 ratio; any other theme takes half of the width left after margins and a gap, plus a
 * title strip. It then fills the title, cover, in-use marker and update badge. convertHeader shows
 * the section title, the device cover and an online or offline status from ConnectHelper. Cell
 * clicks go to the listener with the item and the position it had when bound.
 */
package com.cytefen.thinkride.ft.theme.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

import unnamed.ThemeSection;
import unnamed.ConnectHelper;

public class MyThemeAdapter extends BaseSectionQuickAdapter<ThemeSection, BaseViewHolder> {

    /**
     * Called for every theme cell click. When null, clicks do nothing. It is public, so callers
     * can swap it after construction.
     */
    public OnItemClickListener<ThemeSection> itemClickListener;

    public MyThemeAdapter(int layoutResId, int sectionHeadResId, List<ThemeSection> data,
                          OnItemClickListener<ThemeSection> itemClickListener) {
        super(layoutResId, sectionHeadResId, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void convert(BaseViewHolder helper, ThemeSection item) {
        DeviceTheme theme = item.getTheme();
        View itemView = helper.itemView;
        ImageView coverView = helper.findView(R.id.iv_theme_cover);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Both branches size the root view and the cover from the display width, so cells fit any
        // screen. Example for an empty theme: with a 1080 px screen and sqdp_16 at 48 px,
        // marginSize is 96, width is 984 and height is 984*20/69 = 285 after integer division.
        if (theme.isEmpty()) {
            // 填充item
            int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_16) * 2;
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels - marginSize;
            lp.height = lp.width * 20 / 69;
            itemView.setLayoutParams(lp);
            // 图片也要重设尺寸
            ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();
            // The cover is forced to the cell's exact size so the image fills the banner.
            coverParams.width = lp.width;
            coverParams.height = lp.height;
            coverView.setLayoutParams(coverParams);
        } else {
            // Example for a normal theme: with a 1080 px screen, margins of 96 and sqdp_24 at 72,
            // width is (1080-168)/2 = 456. If sqdp_30 is 90, height is 546, leaving room for the
            // title under the square cover.
            int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_16) * 2;
            int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_24);
            lp.width = (getContext().getResources().getDisplayMetrics().widthPixels - (marginSize + spaceSize)) / 2;
            lp.height = lp.width + getContext().getResources().getDimensionPixelSize(R.dimen.sqdp_30);
            itemView.setLayoutParams(lp);
            // 图片也要重设尺寸
            ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();
            coverParams.width = lp.width;
            coverParams.height = lp.width;
            coverView.setLayoutParams(coverParams);
        }

        ImageView markerView = (ImageView) helper.findView(R.id.iv_marker); // 使用中标志
        ImageView updateView = (ImageView) helper.findView(R.id.iv_theme_update); // 更新标志

        // An id of -1 marks a placeholder cell: the title and marker are hidden and a drawable
        // looked up by name replaces the cover. This check is separate from isEmpty above.
        if (theme.getId() == -1) {
            helper.setVisible(R.id.tv_theme_title, false);
            helper.setVisible(R.id.iv_marker, false);
            coverView.setImageResource(AppUtil.getDrawableId(coverView.getContext(), "img_theme_empty"));
        } else {
            helper.setVisible(R.id.tv_theme_title, true);
            helper.setVisible(R.id.iv_marker, true);
            helper.setText(R.id.tv_theme_title, theme.getName());
            ImageLoader.displayImage(getContext(), item.getTheme().getCover(), coverView);
        }

        // 点击事件
        final int clickedPosition = helper.getAdapterPosition();

        // The marker image is still set for a placeholder, even though it is hidden there.
        if (theme.getIsUsing()) {
            markerView.setImageResource(R.drawable.ic_theme_check);
        } else {
            markerView.setImageResource(R.drawable.ic_theme_uncheck);
        }

        // GONE takes the badge out of the layout, rather than only hiding it.
        if (theme.getHasUpdate()) {
            updateView.setVisibility(View.VISIBLE);
        } else {
            updateView.setVisibility(View.GONE);
        }

        // clickedPosition is read when the cell is bound, not when it is clicked.
        itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, clickedPosition);
            }
        });
    }

    /**
     * Status is read only when the header is bound, so it changes on screen only after the header
     * is rebound.
     */
    @Override
    public void convertHeader(BaseViewHolder helper, ThemeSection item) {
        helper.setText(R.id.tv_device_title, item.getTitle());

        ImageView coverView = helper.findView(R.id.iv_cover);
        ImageLoader.displayImage(getContext(), item.getDevice().getCover(), coverView);

        String tuc = item.getDevice().getUuid();
        // A device is shown as online only if ConnectHelper finds it by tuc and reports it active.
        // A missing device counts as offline.
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
        if (device != null && ConnectHelper.isDeviceActive(device)) {
            helper.setImageResource(R.id.iv_status, R.drawable.shape_device_status);
            helper.setText(R.id.tv_device_status, R.string.on_line);
        } else {
            helper.setImageResource(R.id.iv_status, R.drawable.shape_device_offline);
            helper.setText(R.id.tv_device_status, R.string.off_line);
        }
    }
}
