package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.thread.DvrThread;

/**
 * Sends the delete request off the main thread; count is how many files it names. Progress comes
 * back on the main thread.
 */
public class DeleteVideoTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, int count, DeleteVideoCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString, count, new DeleteVideoCallback() {
            @Override
            public void onProgress(int progress) {
                handler.post(() -> callback.onProgress(progress));
            }

            @Override
            public void onException(String msg) {
                handler.post(() -> callback.onException(msg));
            }
        })).start();
    }
}
