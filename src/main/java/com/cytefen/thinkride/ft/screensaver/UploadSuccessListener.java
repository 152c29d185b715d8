/*
 * Finishes an upload once its success dialog is confirmed, choosing the next presenter call by
 * whether the upload came from a gallery entry.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;

public class UploadSuccessListener implements NormalDialog.OnConfirmClickListener {

    public final UploadProgressRunnable runnable;

    public UploadSuccessListener(UploadProgressRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        if (runnable.entity != null)
            ScreenSaverSelectActivity.presenterOf(runnable.activity).selectScreenSaver(runnable.entity.getId());
        else {
            // A custom image carries no entity. Its file path is handed to the presenter only
            // while imagePath is set, and nothing happens otherwise.
            if (runnable.activity.imagePath != null)
                ScreenSaverSelectActivity.presenterOf(runnable.activity).uploadScreenSaver(runnable.path);
        }
    }
}
