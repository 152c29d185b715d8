package net.fennora.sytaren.system.utils;

import android.os.Handler;
import android.os.Looper;

import net.fennora.sytaren.utils.L;

public class BleConnectTimerHelper {

    private static final String TAG = "BleConnectTimerHelper";

    private static BleConnectTimerHelper sInstance;

    /**
     * Bound to the main looper, so ticks and callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    private final int TIME_OUT = 60;

    private int current_time = TIME_OUT;

    private boolean timing = false;
    private TimerCallback timerCallback;

    private BleConnectTimerHelper() {
    }

    public static BleConnectTimerHelper get() {
        if (sInstance == null) {
            synchronized (BleConnectTimerHelper.class) {
                if (sInstance == null)
                    sInstance = new BleConnectTimerHelper();
            }
        }
        return sInstance;
    }

    /**
     * A start while already timing is ignored. A later start resets the count to TIME_OUT.
     */
    public void startTimer() {
        if (timing) {
            return;
        }
        timing = true;
        current_time = TIME_OUT;
        handler.post(timeRunnable);
    }

    public void stopTimer() {
        if (!timing) {
            return;
        }
        timing = false;
        handler.removeCallbacks(timeRunnable);
        // onTimerStop fires only when stopped before reaching zero. A countdown that runs out ends
        // with onTimer(0) and no onTimerStop.
        if (current_time != 0 && timerCallback != null) timerCallback.onTimerStop();
    }

    /**
     * Reports the remaining count now instead of waiting for the next tick. Nothing is reported
     * once the count is zero.
     */
    public void callBackAtOnce() {
        if (current_time > 0 && timing && timerCallback != null) {
            timerCallback.onTimer(current_time);
        }
    }

    public boolean isTiming() {
        return timing;
    }

    // Counts down once per second until zero, then stops itself
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (current_time == 0) {
                stopTimer();
                return;
            }
            // The next tick is queued before the decrement. With TIME_OUT 60, the immediate first
            // run reports 59 and the run after 59 s reports 0. The run after 60 s sees zero and
            // ends the countdown.
            handler.postDelayed(this, 1000L);
            current_time--;
            L.e(TAG, "current_time ==  " + current_time);
            if (timerCallback != null) timerCallback.onTimer(current_time);
        }
    };

    public void registerTimerCallback(TimerCallback callback) {
        this.timerCallback = callback;
    }

    public void unregisterTimerCallback() {
        this.timerCallback = null;
    }

    public interface TimerCallback {
        void onTimer(int current_time);

        void onTimerStop();
    }
}
