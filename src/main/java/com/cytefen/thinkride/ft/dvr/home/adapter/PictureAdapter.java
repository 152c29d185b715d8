/*
 * Binds a mixed list of VideoWrapperBean rows. Type 1 is a date header; any other type is a
 * picture entry shown in grid or list layout. Picture rows show a downloaded label when a file
 * with the item's name exists in FileAssistant's cache path. They hide lock icons when
 * forceUnlocked is set or the item is unlocked, and hand selection, clicks and thumbnails to the
 * holder. Header rows post a DvrPictureSelectEvent when clicked in select mode. footerAdded tracks
 * attachment, so setFooterShown adds footerView at most once.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.holder.PictureViewHolder;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrPictureSelectEvent;
import unnamed.VideoWrapperHolder;

public class PictureAdapter extends BaseQuickAdapter<VideoWrapperBean, PictureViewHolder> implements LoadMoreModule {

    public List<VideoWrapperBean> beans;
    /**
     * True while footerView is attached through setFooterShown; it prevents a second add.
     */
    public boolean footerAdded;

    /**
     * The last value passed to setFooterShown, returned by isFooterShown.
     */
    public boolean footerShown;

    //是否是多选模式，true多选模式、false非多选模式
    public boolean selectMode = false;

    //多选模式中被选中的条目位置
    public int selectedPosition = 0;

    //底部布局
    public View footerView;

    //true列表模式，false是网格模式
    public boolean listMode;

    /**
     * When true, lock icons are hidden on every picture row whatever the item's own lock flag is.
     */
    public boolean forceUnlocked;

    public PictureAdapter(int layoutResId, List<VideoWrapperBean> data, View footerView, boolean listMode, boolean forceUnlocked) {
        super(layoutResId, data);
        this.beans = data;
        this.footerView = footerView;
        this.listMode = listMode;
        this.forceUnlocked = forceUnlocked;
    }

    @Override
    public void convert(final PictureViewHolder holder, final VideoWrapperBean videoWrapperBean) {
        // For a header only the date block is visible. For a picture row with listMode true the
        // grid block is gone and the list block shows; with listMode false it is the reverse.
        holder.setGone(R.id.dvr_video_date_ll, videoWrapperBean.getType() != 1);
        holder.setGone(R.id.dvr_video_grid_ll, videoWrapperBean.getType() == 1 || listMode);
        holder.setGone(R.id.dvr_video_list_ll, videoWrapperBean.getType() == 1 || !listMode);
        if (videoWrapperBean.getType() != 1) {
            // The cache file is checked by item name on each bind, so the downloaded label appears
            // on the next bind after a file of that name exists.
            File file = new File(FileAssistant.INSTANCE.getCachePath() + File.separator + videoWrapperBean.getName());
            String downloadStatus = file.exists() ? "已下载" : "";

            holder.setText(R.id.dvr_video_grid_time, videoWrapperBean.getTime())
                    .setText(R.id.dvr_video_grid_camera_type, videoWrapperBean.getCameraType())
                    .setText(R.id.dvr_video_grid_duration, videoWrapperBean.getDuration())
                    .setText(R.id.dvr_video_grid_size, videoWrapperBean.getSize())
                    .setText(R.id.dvr_video_list_camera_type, videoWrapperBean.getCameraType())
                    .setText(R.id.dvr_video_list_exact_time, videoWrapperBean.getYear() + " " + videoWrapperBean.getMonth() + " " + videoWrapperBean.getTime())
                    .setText(R.id.tv_video_download_status, downloadStatus)
                    .setText(R.id.dvr_video_list_duration, videoWrapperBean.getDuration())
                    .setText(R.id.dvr_video_list_size, videoWrapperBean.getSize())
                    .setText(R.id.tv_video_download_list_status, downloadStatus);
            holder.setGone(R.id.dvr_video_grid_lock_rl, forceUnlocked || !videoWrapperBean.isLock());
            holder.setGone(R.id.dvr_video_list_lock, forceUnlocked || !videoWrapperBean.isLock());
            holder.updateSelectState(videoWrapperBean, selectMode);
            // The adapter position is read at bind time and passed to the holder.
            holder.bindClick(holder.getAdapterPosition(), selectMode, videoWrapperBean);
            holder.loadImage(getContext(), videoWrapperBean);
        } else {
            holder.setText(R.id.dvr_title_one_time, videoWrapperBean.getMonth());
            holder.setGone(R.id.one_day_select_img, !selectMode);
            holder.setImageResource(R.id.one_day_select_img, videoWrapperBean.isSelect() ? R.drawable.dvr_select_sel : R.drawable.dvr_select_def);
            holder.getView(R.id.dvr_video_date_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectMode) {
                        // Sends the adapter-wide selectedPosition together with the header's
                        // adapter position, which is read when the click happens.
                        EventBus.getDefault().post(new DvrPictureSelectEvent(selectedPosition, holder.getAdapterPosition(), videoWrapperBean.getName()));
                    } else {
                        // Outside select mode, the header's click returns without posting while
                        // the item's type is still 1.
                        if (videoWrapperBean.getType() == 1) return;
                        EventBus.getDefault().post(new VideoWrapperHolder(videoWrapperBean));
                    }
                }
            });
        }
    }

    /**
     * 是否处于编辑状态
     */
    public void setSelectMode(boolean isEditMode) {
        this.selectMode = isEditMode;
        this.notifyDataSetChanged();
    }

    /**
     * Showing adds footerView once. Hiding removes every footer view and resets the flag, so a
     * later show adds it again.
     */
    public void setFooterShown(boolean shown) {
        this.footerShown = shown;
        if (shown) {
            if (!footerAdded) {
                addFooterView(footerView);
                footerAdded = true;
            }
        } else {
            removeAllFooterView();
            footerAdded = false;
        }
    }

    public boolean isFooterShown() {
        return footerShown;
    }

    public boolean isListMode() {
        return listMode;
    }

    /**
     * Only stores the flag. No refresh is issued, so rows switch layout the next time they are
     * bound.
     */
    public void setListMode(boolean mode) {
        listMode = mode;
    }

}
