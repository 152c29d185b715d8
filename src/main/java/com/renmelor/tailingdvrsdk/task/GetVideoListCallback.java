package com.renmelor.tailingdvrsdk.task;

import com.renmelor.tailingdvrsdk.bean.VideoInfo;

import java.util.List;

public interface GetVideoListCallback {
    void onSuccess(List<VideoInfo> list);

    void onFailure(String msg);
}
