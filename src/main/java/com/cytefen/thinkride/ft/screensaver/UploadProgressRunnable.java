/*
 * Applies one upload progress value to the preview dialog on the UI thread. Values of zero or more
 * update the progress row, -1 ends the upload with a success dialog and -2 with a failure dialog;
 * other negative values change nothing. The dialog views, entity and path are carried along so the
 * success listener can finish the selection.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

public class UploadProgressRunnable implements Runnable {

    public final ScreenSaverSelectActivity activity;
    public final int progress;
    public final TextView tvSet;
    public final TextView tvUsing;
    public final LinearLayout llLoading;
    public final ProgressBar progressBar;
    public final TextView tvLoading;
    public final NormalDialog dialog;
    public final ScreenSaverListEntity entity;
    public final String path;

    public UploadProgressRunnable(ScreenSaverSelectActivity activity, int progress, TextView tvSet, TextView tvUsing, LinearLayout llLoading, ProgressBar progressBar, TextView tvLoading, NormalDialog dialog, ScreenSaverListEntity entity, String path) {
        this.activity = activity;
        this.progress = progress;
        this.tvSet = tvSet;
        this.tvUsing = tvUsing;
        this.llLoading = llLoading;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
        this.dialog = dialog;
        this.entity = entity;
        this.path = path;
    }

    @Override
    public void run() {
        // Example: progress 37 hides both buttons, shows the loading row, sets the bar to 37 and
        // formats the loading text with the string "37".
        if (progress >= 0) {
            tvSet.setVisibility(View.GONE);
            tvUsing.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            tvLoading.setText(activity.getString(R.string.screen_saver_change_loading, progress + ""));
        } else if (progress == -1) {
            dialog.dismiss();
            // Uploaded images are applied with 1, while built-in entries in SetButtonListener use
            // 0.
            ScreenSaverSelectActivity.presenterOf(activity).applyScreenSaver(1);
            // Stored on the activity so showSelectedIndex can dismiss it once the selection is
            // confirmed.
            activity.loadingDialog = NormalDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.screen_saver_change_success))
                    .setMessage(activity.getString(R.string.screen_saver_change_success_desc))
                    .setOnConfirmClickListener(activity.getString(R.string.i_know), new UploadSuccessListener(this))
                    .build(false);
            activity.loadingDialog.show();
        } else if (progress == -2) {
            dialog.dismiss();
            // The failure dialog is not stored, so showSelectedIndex never dismisses it.
            NormalDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.screen_saver_change_failed))
                    .setMessage(activity.getString(R.string.screen_saver_change_failed_desc))
                    .setOnConfirmClickListener(activity.getString(R.string.i_know), new UploadFailureListener(this))
                    .build(false).show();
        }
    }
}
