package net.fennora.sytaren.im.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The "talking" notice over the phone's page while the user holds the talk button. */
public final class ImTalkingPopup {
    private static PopupWindow popup;

    private ImTalkingPopup() {
    }

    /** Shows the notice over the anchor's window. */
    public static synchronized void show(View anchor, String text) {
        destroy(false);
        TextView view = new TextView(anchor.getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static synchronized boolean isTalkingPopupShowing() {
        return popup != null && popup.isShowing();
    }

    /** Takes the notice away; stopTalk says the talk ended (rather than being cut off). */
    public static synchronized void destroy(boolean stopTalk) {
        if (popup != null) {
            try {
                popup.dismiss();
            } catch (RuntimeException ignored) {
                // its window is gone
            }
            popup = null;
        }
    }
}
