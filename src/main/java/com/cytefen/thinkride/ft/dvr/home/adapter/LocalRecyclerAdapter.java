/*
 * Binds VideoWrapperBean items into LocalVideoViewHolder rows showing month and time, the
 * upper-cased camera type, duration and size. Selection display, thumbnail loading, item clicks
 * and the share click are handed to the holder. The isEditMode flag is passed to the holder on
 * every bind; setEditMode changes it and rebinds all rows.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.holder.LocalVideoViewHolder;

import java.util.List;

public class LocalRecyclerAdapter extends BaseQuickAdapter<VideoWrapperBean, LocalVideoViewHolder> {

    /**
     * Set only by the two-argument constructor; it stays null with the one-argument constructor.
     */
    public List<VideoWrapperBean> beans;

    //是否是编辑状态，true编辑状态、false非编辑状态
    public boolean isEditMode = false;


    public LocalRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LocalRecyclerAdapter(int layoutResId, List<VideoWrapperBean> data) {
        super(layoutResId, data);
        this.beans = data;
    }


    @Override
    public void convert(final LocalVideoViewHolder holder, VideoWrapperBean videoWrapperBean) {
        // getCameraType must return non-null, because toUpperCase is called on it.
        holder.setText(R.id.dvr_video_local_exact_time, videoWrapperBean.getMonth() + " " + videoWrapperBean.getTime())
                .setText(R.id.dvr_video_local_camera_type, videoWrapperBean.getCameraType().toUpperCase())
                .setText(R.id.dvr_video_local_duration, videoWrapperBean.getDuration())
                .setText(R.id.dvr_video_local_size, videoWrapperBean.getSize());

        holder.setSelectState(videoWrapperBean, isEditMode);
        holder.loadImage(getContext(), videoWrapperBean);
        holder.bindItemListeners(isEditMode, videoWrapperBean);
        holder.bindShareClick(getContext(), videoWrapperBean);
    }

    /**
     * 是否处于编辑状态
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // A full refresh makes every visible row rebind and pick up the new edit flag.
        this.notifyDataSetChanged();
    }
}
