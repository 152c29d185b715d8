/*
 * Binds VideoWrapperBean video items by writing both the grid and list texts and showing lock
 * icons from each item's lock flag. Selection, clicks and thumbnails go to the holder. setListMode
 * copies listMode into every bean's showList. convert calls it without a refresh on each bind, so
 * each bind walks the whole beans list before the holder adjusts the layout for the bean.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.holder.VideoViewHolder;

import java.util.List;

public class VideoRecyclerAdapter extends BaseQuickAdapter<VideoWrapperBean, VideoViewHolder> implements LoadMoreModule {

    public List<VideoWrapperBean> beans;


    //是否是多选模式，true多选模式、false非多选模式
    public boolean selectMode = false;

    //多选模式中被选中的条目位置
    public int selectedPosition = 0;

    //true列表模式，false是网格模式
    public boolean listMode;

    public VideoRecyclerAdapter(int layoutResId, List<VideoWrapperBean> data, boolean mListMode) {
        super(layoutResId, data);
        this.beans = data;
        this.listMode = mListMode;
    }

    @Override
    public void convert(final VideoViewHolder holder, VideoWrapperBean videoWrapperBean) {
        holder.setText(R.id.dvr_video_grid_time, videoWrapperBean.getTime())
                .setText(R.id.dvr_video_grid_camera_type, videoWrapperBean.getCameraType())
                .setText(R.id.dvr_video_grid_duration, videoWrapperBean.getDuration())
                .setText(R.id.dvr_video_grid_size, videoWrapperBean.getSize())
                .setText(R.id.dvr_video_list_camera_type, videoWrapperBean.getCameraType())
                .setText(R.id.dvr_video_list_exact_time, videoWrapperBean.getYear() + " " + videoWrapperBean.getMonth() + " " + videoWrapperBean.getTime())
                .setText(R.id.dvr_video_list_duration, videoWrapperBean.getDuration())
                .setText(R.id.dvr_video_list_size, videoWrapperBean.getSize());

        //切换视频列表显示模式
        setListMode(listMode, false);

        // Runs after setListMode, so the bean's showList already matches listMode when the holder
        // updates the layout.
        holder.updateLayoutMode(videoWrapperBean);

        // A lock icon is hidden in both layouts unless the item is locked.
        holder.setGone(R.id.dvr_video_grid_lock_rl, !videoWrapperBean.isLock());
        holder.setGone(R.id.dvr_video_list_lock, !videoWrapperBean.isLock());
        holder.updateSelectState(videoWrapperBean, selectMode);
        // Passes the adapter-wide selectedPosition rather than this row's position.
        holder.bindClick(selectMode, videoWrapperBean, selectedPosition);
        holder.loadImage(getContext(), videoWrapperBean);

    }

    /**
     * 展示列表模式
     *
     * @param mode true列表模式，false是网格模式
     * @param notifyUpdate 是否及时更新
     */
    public void setListMode(boolean mode, boolean notifyUpdate) {
        // Each call touches every bean; with 200 items, one bind updates 200 beans.
        for (int i = 0; i < beans.size(); i++) {
            VideoWrapperBean bean = beans.get(i);
            bean.setShowList(mode);
        }
        listMode = mode;
        // convert passes false, so binding a single row does not request a full refresh.
        if (notifyUpdate)
            this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the value; rows receive it the next time they are bound.
        this.selectedPosition = selectedPosition;
    }
}
