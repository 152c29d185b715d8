package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A toast drawn inside a screen's ToastContainer for a while. onCreate sets its content the first
 * time it is shown.
 */
public abstract class MirrorToast {
    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 3500;

    protected final ToastContainer container;
    private View mContentView;
    private boolean mCreated;
    private final Runnable mHide = this::hide;

    public MirrorToast(ToastContainer container) {
        this.container = container;
    }

    public void onCreate() {
    }

    public Context getContext() {
        return container.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void setContentView(int layoutId, FrameLayout.LayoutParams params) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
        mContentView.setLayoutParams(params);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView != null ? (T) mContentView.findViewById(id) : null;
    }

    private void create() {
        if (!mCreated) {
            mCreated = true;
            onCreate();
        }
    }

    public void show(int duration) {
        create();
        if (mContentView == null) {
            return;
        }
        container.removeCallbacks(mHide);
        if (mContentView.getParent() == null) {
            container.addView(mContentView);
        }
        container.postDelayed(mHide, duration);
    }

    public void hide() {
        container.removeCallbacks(mHide);
        if (mContentView != null && mContentView.getParent() == container) {
            container.removeView(mContentView);
        }
    }

    void ensureCreated() {
        create();
    }
}
