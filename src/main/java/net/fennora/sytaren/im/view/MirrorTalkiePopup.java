package net.fennora.sytaren.im.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The "talking" notice on the car's screen, over the mirror page or over the projected map. */
public final class MirrorTalkiePopup {
    private static TextView view;
    private static boolean onVirtualMap;

    private MirrorTalkiePopup() {
    }

    /** Shows the notice in the container (the projected map's when onMap). */
    public static synchronized void show(ViewGroup container, String text, boolean onMap) {
        destroy();
        view = new TextView(container.getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(view, params);
        onVirtualMap = onMap;
    }

    public static synchronized boolean isTalkingPopupShowing() {
        return view != null && view.getParent() != null;
    }

    public static synchronized boolean isTalkingPopupShowingOnVirtualMap() {
        return isTalkingPopupShowing() && onVirtualMap;
    }

    public static synchronized void destroy(boolean stopTalk) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        onVirtualMap = false;
    }

    public static void destroy() {
        destroy(true);
    }
}
