/*
 * Binds VideoOneDayBean day groups, each showing its date title, a nested list built by the holder
 * and a select control. Every row receives the whole days list rather than only its own bean, plus
 * the adapter-wide lock and mark flags.
 */
package com.cytefen.thinkride.ft.dvr.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoOneDayBean;
import com.cytefen.thinkride.ft.dvr.home.holder.VideoOneDayViewHolder;

import java.util.List;

public class VideoOneDayAdapter extends BaseQuickAdapter<VideoOneDayBean, VideoOneDayViewHolder> {

    public List<VideoOneDayBean> days;

    public boolean selectable;
    public boolean showLock;
    public boolean showMarks;

    @Override
    public void convert(VideoOneDayViewHolder holder, VideoOneDayBean bean) {
        holder.setText(R.id.dvr_title_one_time, bean.getTime());
        holder.bindRecycler(days, getContext(), showLock, showMarks);
        holder.bindSelect(selectable, bean.isSelectAllDay(), bean.getOneDayLocation());
    }

    /**
     * Protected, and passes layout id 0 to the base adapter. days and the three flags keep their
     * defaults until assigned.
     */
    protected VideoOneDayAdapter() {
        super(0);
    }
}
