package net.fennora.sytaren.bridge;

import android.view.View;

import net.fennora.sytaren.common.view.OnSingleClickListener;

/**
 * Shared view helpers of the module.
 */
public class CommonBridge {
    private static final CommonBridge sInstance = new CommonBridge();

    public static CommonBridge getImpl() {
        return sInstance;
    }

    /**
     * The click listener to set on views: the single-click listener itself, which drops repeated
     * taps.
     */
    public View.OnClickListener wrapSingleClickListener(OnSingleClickListener listener) {
        return listener;
    }
}
