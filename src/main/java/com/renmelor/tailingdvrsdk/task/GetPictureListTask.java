package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.thread.DvrThread;

import java.util.List;

/**
 * Sends the picture-list request off the main thread and hands the list back on the main thread.
 */
public class GetPictureListTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, GetPictureListCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString, new GetPictureListCallback() {
            @Override
            public void onSuccess(List<Picture> list) {
                handler.post(() -> callback.onSuccess(list));
            }

            @Override
            public void onFailure(String msg) {
                handler.post(() -> callback.onFailure(msg));
            }
        })).start();
    }
}
