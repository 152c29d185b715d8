package com.renmelor.tailingdvrsdk.task;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.thread.DvrThread;

import java.text.ParseException;
import java.util.List;

/**
 * Sends the journey picture-list request off the main thread and hands the answer back on the main thread.
 */
public class GetJourneyPictureListTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(DvrThread dvrThread, int cmdType, String jsonString, GetJourneyPictureListCallback callback) {
        new Thread(() -> dvrThread.sendCmd(cmdType, jsonString, new GetJourneyPictureListCallback() {
            @Override
            public void onSuccess(List<String> journeys) {
                handler.post(() -> {
                    try {
                        callback.onSuccess(journeys);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                handler.post(() -> callback.onFailure(msg));
            }
        })).start();
    }
}
