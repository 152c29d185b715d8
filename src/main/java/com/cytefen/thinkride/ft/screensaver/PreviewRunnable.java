package com.cytefen.thinkride.ft.screensaver;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread once a list entry's preview bitmap has loaded: wires the set button of
 * the preview dialog to upload that bitmap.
 */
public class PreviewRunnable implements Runnable {

    public final PreviewLoadTarget loadTarget;
    public final Bitmap bitmap;

    public PreviewRunnable(PreviewLoadTarget loadTarget, Bitmap bitmap) {
        this.loadTarget = loadTarget;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loadTarget.tvSet.setOnClickListener(new SetButtonListener(this));
    }
}
