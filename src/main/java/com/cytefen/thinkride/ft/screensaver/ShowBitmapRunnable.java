package com.cytefen.thinkride.ft.screensaver;

import android.graphics.Bitmap;

/**
 * Shows the preview dialog for a freshly cropped image on the UI thread.
 */
public class ShowBitmapRunnable implements Runnable {

    public final ScreenSaverSelectActivity activity;
    public final Bitmap bitmap;

    public ShowBitmapRunnable(ScreenSaverSelectActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.showPreviewDialog(null, bitmap);
    }
}
