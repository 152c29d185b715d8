/*
 * Keeps a static clipboardText that setClipboardText records along with the time. A primary-clip
 * change at least 1000 ms after the last recorded time clears the text to "". Changes inside that
 * window leave it untouched.
 */
package com.pelnorex.thinkride.util;

import android.content.ClipboardManager;

/**
 * @desc: 剪贴板监听，用于短暂监听剪贴板变化
 */
public class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final String TAG = "ClipboardChangeListener";
    private static final long INTERVAL = 1000L;

    private static long lastTime = 0l;
    public static String clipboardText = "";

    /**
     * 设置需要监听的文本
     * @param text 文本
     */
    public static void setClipboardText(final String text) {
        clipboardText = text;
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onPrimaryClipChanged() {
        long time = System.currentTimeMillis();
        LogWrapper.e(TAG, "clipboard changed::" + time + " - " + lastTime);
        // For example, with text set at t=0, a change at t=400 is ignored and a change at t=1500
        // clears the text.
        if( time - lastTime < INTERVAL) {
            return;
        }
        // An accepted change also moves lastTime, so another change within the next 1000 ms is
        // ignored.
        lastTime = time;

        clipboardText = "";
    }
}
