/*
 * Confirm listener of the upload failure dialog. It keeps the failing UploadProgressRunnable, and
 * its onClick takes no action.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;

public class UploadFailureListener implements NormalDialog.OnConfirmClickListener {

    public final UploadProgressRunnable runnable;

    public UploadFailureListener(UploadProgressRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
    }
}
