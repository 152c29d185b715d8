package com.renmelor.tailingdvrsdk.task;

public interface DeletePictureCallback {
    void onProgress(int progress);

    void onException(String msg);
}
