package com.renmelor.tailingdvrsdk.task;

public interface GetThumbnailCallback {
    /**
     * The saved thumbnail's file name, or an empty string when none arrived.
     */
    void onResult(String msg);
}
