package com.renmelor.tailingdvrsdk.task;

import com.renmelor.tailingdvrsdk.bean.Picture;

import java.util.List;

public interface GetPictureListCallback {
    void onSuccess(List<Picture> pictures);

    void onFailure(String errorMsg);
}
