package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.thread.DvrThread;

/**
 * Sends the format request off the main thread and reports its end on the main thread.
 */
public class FormatSdCardTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, FormatSdCardCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString, new FormatSdCardCallback() {
            @Override
            public void onFinish() {
                handler.post(callback::onFinish);
            }

            @Override
            public void onException(String msg) {
                handler.post(() -> callback.onException(msg));
            }
        })).start();
    }
}
