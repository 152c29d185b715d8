/*
 * Holds one date group of media rows together with the RecyclerView adapter that shows them.
 * setData stores the rows and builds either a VideoRecyclerAdapter or a PictureRecyclerAdapter,
 * depending on the flag. Only the matching getter then returns an adapter.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import com.lorrilin.data.entity.DvrUseCache;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.adapter.PictureRecyclerAdapter;
import com.cytefen.thinkride.ft.dvr.home.adapter.VideoRecyclerAdapter;

import java.util.List;

import unnamed.DvrUseCacheManager;

/**
 * 一天的所有视频信息
 */
public class VideoOneDayBean {
    private List<VideoWrapperBean> data;
    private String time;
    private VideoRecyclerAdapter videoAdapter;
    private PictureRecyclerAdapter picAdapter;
    /**
     * Starts false, and transform2OneDayBean sets it false again when it creates each group.
     */
    private boolean isSelectAllDay = false;
    private int OneDayLocation;
    /**
     * The third adapter argument is the negation of the cached getVideoShowList flag, and a fresh
     * DvrUseCache stands in when none loads. The group position is read here as the selected
     * position, so setOneDayLocation must run before this.
     */
    public void setData(List<VideoWrapperBean> data, boolean isVideo) {
        this.data = data;
        //添加适配器
        DvrUseCache useCache = DvrUseCacheManager.getInstance().loadOrCreateCache();
        if (useCache == null) {
            useCache = new DvrUseCache();
        }
        if (isVideo) {
            videoAdapter = new VideoRecyclerAdapter(R.layout.layout_view_video, data, !useCache.getVideoShowList());
            videoAdapter.setSelectedPosition(getOneDayLocation());
        } else {
            picAdapter = new PictureRecyclerAdapter(R.layout.layout_view_video, data, !useCache.getVideoShowList());
            picAdapter.setSelectedPosition(getOneDayLocation());
        }

    }

    public List<VideoWrapperBean> getData() {
        return data;
    }

    public int getOneDayLocation() {
        return OneDayLocation;
    }

    public PictureRecyclerAdapter getPicAdapter() {
        return picAdapter;
    }

    public String getTime() {
        return time;
    }

    public VideoRecyclerAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public boolean isSelectAllDay() {
        return isSelectAllDay;
    }

    public void setOneDayLocation(int oneDayLocation) {
        OneDayLocation = oneDayLocation;
    }

    public void setSelectAllDay(boolean selectAllDay) {
        isSelectAllDay = selectAllDay;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
