package net.fennora.sytaren.common.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one click per delay window. A click that comes within delay ms of
 * the last one passed on is dropped; each listener instance keeps its own window, and a delay of 0
 * passes every click.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int DEFAULT_DELAY = 500;

    private final int mDelay;
    /**
     * Time of the last click passed on; 0 until the first one, which always goes through.
     */
    private long mLastClickTime;

    public OnSingleClickListener() {
        this(DEFAULT_DELAY);
    }

    public OnSingleClickListener(int delay) {
        mDelay = delay;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < mDelay) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
