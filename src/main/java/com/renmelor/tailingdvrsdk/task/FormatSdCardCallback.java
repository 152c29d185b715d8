package com.renmelor.tailingdvrsdk.task;

public interface FormatSdCardCallback {
    void onFinish();

    void onException(String msg);
}
