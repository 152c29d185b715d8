package com.renmelor.tailingdvrsdk.task;

public interface DownloadCallback {
    void onProgress(int progress);

    void onException(String msg);

    void onCancel();
}
