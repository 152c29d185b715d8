package com.renmelor.tailingdvrsdk.task;

public interface DeleteVideoCallback {
    void onProgress(int progress);

    void onException(String msg);
}
