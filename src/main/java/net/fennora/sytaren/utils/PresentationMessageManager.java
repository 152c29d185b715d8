package net.fennora.sytaren.utils;

import android.content.Context;

/**
 * Hands the phone's notifications to the view shown on the car's screen.
 */
public class PresentationMessageManager {

    public interface OnNotificationListener {
        void onNotification(String title, String content);
    }

    private static final PresentationMessageManager sManager = new PresentationMessageManager();

    private Context mContext;
    private OnNotificationListener mListener;

    public static PresentationMessageManager getManager() {
        return sManager;
    }

    public void init(Context context, OnNotificationListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void notify(String title, String content) {
        OnNotificationListener listener = mListener;
        if (listener != null) {
            listener.onNotification(title, content);
        }
    }

    /** The car's view is gone: notifications are no longer handed on. */
    public void destroy() {
        mContext = null;
        mListener = null;
    }
}
