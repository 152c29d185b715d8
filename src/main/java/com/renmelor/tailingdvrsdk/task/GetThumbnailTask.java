package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.thread.DvrThread;

/**
 * Asks for one thumbnail off the main thread and reports the saved file name on the main thread.
 */
public class GetThumbnailTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, GetThumbnailCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString,
                (GetThumbnailCallback) msg -> handler.post(() -> callback.onResult(msg)))).start();
    }
}
