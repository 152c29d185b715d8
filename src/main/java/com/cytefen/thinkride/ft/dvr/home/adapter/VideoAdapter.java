/*
 * Binds a mixed list of VideoWrapperBean rows. Type 1 is a date header; other types are video
 * entries shown in grid or list layout. Video rows show an upper-cased camera type, a downloaded
 * label from resources when a file with the item's name exists in FileAssistant's cache path, and
 * lock icons that follow the item's lock flag. Selection, clicks and thumbnails go to the holder.
 * Header rows post a DvrVideoSelectEvent in select mode. setFooterShown only sets the footer's
 * text and does not attach or detach footerView.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.holder.VideoViewHolder;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrVideoPlayEvent;
import unnamed.DvrVideoSelectEvent;

public class VideoAdapter extends BaseQuickAdapter<VideoWrapperBean, VideoViewHolder> implements LoadMoreModule {

    public List<VideoWrapperBean> beans;

    //底部视图
    public View footerView;

    //是否显示“没有更多数据了”
    public boolean footerShown = false;

    //是否是多选模式，true多选模式、false非多选模式
    public boolean selectMode = false;

    //多选模式中被选中的条目位置
    public int selectedPosition = 0;

    //true列表模式，false是网格模式
    public boolean listMode;

    /**
     * footerView is stored here and only read later, by setFooterShown.
     */
    public VideoAdapter(int layoutResId, List<VideoWrapperBean> data, View footerView, boolean mListMode) {
        super(layoutResId, data);
        this.beans = data;
        this.footerView = footerView;
        this.listMode = mListMode;
    }

    @Override
    public void convert(final VideoViewHolder holder, final VideoWrapperBean videoWrapperBean) {
        // A header shows only its date block. A video row shows the list block when listMode is
        // true and the grid block when it is false.
        holder.setGone(R.id.dvr_video_date_ll, videoWrapperBean.getType() != 1);
        holder.setGone(R.id.dvr_video_grid_ll, videoWrapperBean.getType() == 1 || listMode);
        holder.setGone(R.id.dvr_video_list_ll, videoWrapperBean.getType() == 1 || !listMode);
        if (videoWrapperBean.getType() != 1) {
            File file = new File(FileAssistant.INSTANCE.getCachePath()+ File.separator + videoWrapperBean.getName());
            // The cache file is checked by name on each bind, so the label changes on the next
            // bind after the file appears.
            String downloadStatus = file.exists() ? getContext().getString(R.string.dvr_downloaded) : "";

            // getCameraType must return non-null, because both the grid and the list texts
            // upper-case it.
            holder.setText(R.id.dvr_video_grid_time, videoWrapperBean.getTime())
                    .setText(R.id.dvr_video_grid_camera_type, videoWrapperBean.getCameraType().toUpperCase())
                    .setText(R.id.dvr_video_grid_duration, videoWrapperBean.getDuration())
                    .setText(R.id.dvr_video_grid_size, videoWrapperBean.getSize())
                    .setText(R.id.dvr_video_list_camera_type, videoWrapperBean.getCameraType().toUpperCase())
                    .setText(R.id.dvr_video_list_exact_time, videoWrapperBean.getYear() + " " + videoWrapperBean.getMonth() + " " + videoWrapperBean.getTime())
                    .setText(R.id.dvr_video_list_duration, videoWrapperBean.getDuration())
                    .setText(R.id.tv_video_download_status, downloadStatus)
                    .setText(R.id.tv_video_download_list_status, downloadStatus)
                    .setText(R.id.dvr_video_list_size, videoWrapperBean.getSize());
            // Unlike PictureAdapter, there is no override here: lock icons depend only on the
            // item's lock flag.
            holder.setGone(R.id.dvr_video_grid_lock_rl, !videoWrapperBean.isLock());
            holder.setGone(R.id.dvr_video_list_lock, !videoWrapperBean.isLock());
            holder.updateSelectState(videoWrapperBean, selectMode);
            // The row's adapter position is read at bind time; note that this holder's argument
            // order puts the position last.
            holder.bindClick(selectMode, videoWrapperBean, holder.getAdapterPosition());
            holder.loadImage(getContext(), videoWrapperBean);
        } else {
            holder.setText(R.id.dvr_title_one_time, videoWrapperBean.getMonth());
            holder.setGone(R.id.one_day_select_img, !selectMode);
            holder.setImageResource(R.id.one_day_select_img, videoWrapperBean.isSelect() ?
                    R.drawable.dvr_select_sel : R.drawable.dvr_select_def);
            holder.getView(R.id.dvr_video_date_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectMode) {
                        // Sends the adapter-wide selectedPosition together with the header's
                        // adapter position, which is read at click time.
                        EventBus.getDefault().post(new DvrVideoSelectEvent(selectedPosition, holder.getAdapterPosition(), videoWrapperBean.getName()));
                    } else {
                        // Outside select mode, the header's click returns without posting while
                        // the item's type is still 1.
                        if (videoWrapperBean.getType() == 1) return;
                        EventBus.getDefault().post(new DvrVideoPlayEvent(videoWrapperBean.getName(), videoWrapperBean.getState(), videoWrapperBean.isLock(), false));
                    }
                }
            });
        }
    }


    /**
     * 是否处于多选状态
     */
    public void setSelectMode(boolean isSelectMode) {
        this.selectMode = isSelectMode;
        // A full refresh lets header select icons and row selection states follow the new mode.
        this.notifyDataSetChanged();
    }

    /**
     * Only fills the footer text when shown. Hiding just clears the flag and leaves the text as it
     * was.
     */
    public void setFooterShown(boolean shown) {
        this.footerShown = shown;
        if (shown) {
            // footerView must contain a TextView with the id tv_foot_title, or the next line
            // fails.
            TextView footerTextView = (TextView) footerView.findViewById(R.id.tv_foot_title);
            footerTextView.setText(R.string.no_more_data);
        }
    }

    public boolean isFooterShown() {
        return footerShown;
    }

    public boolean isListMode() {
        return listMode;
    }

    public void setListMode(boolean mode) {
        // Only stores the flag. Rows switch layout the next time they are bound, because no
        // refresh is issued.
        listMode = mode;
    }
}
