package net.fennora.sytaren.common.view;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that passes on one click per delay window, as OnSingleClickListener does
 * for views.
 */
public abstract class OnItemSingleClickListener implements AdapterView.OnItemClickListener {

    private static final int DEFAULT_DELAY = 500;

    private final int mDelay;
    private long mLastClickTime;

    public OnItemSingleClickListener() {
        this(DEFAULT_DELAY);
    }

    public OnItemSingleClickListener(int delay) {
        mDelay = delay;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < mDelay) {
            return;
        }
        mLastClickTime = now;
        onItemSingleClick(parent, view, position, id);
    }

    public abstract void onItemSingleClick(AdapterView<?> parent, View view, int position, long id);
}
