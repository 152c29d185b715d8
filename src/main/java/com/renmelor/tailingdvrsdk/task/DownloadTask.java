package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.thread.DvrThread;

/**
 * Asks for a video or picture file off the main thread and reports progress, errors and a cancel
 * on the main thread.
 */
public class DownloadTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, DownloadCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                handler.post(() -> callback.onProgress(progress));
            }

            @Override
            public void onException(String msg) {
                handler.post(() -> callback.onException(msg));
            }

            @Override
            public void onCancel() {
                handler.post(callback::onCancel);
            }
        })).start();
    }
}
