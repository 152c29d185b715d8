/*
 * Handles the preview dialog's set button for a gallery entry loaded through PreviewLoadTarget. It
 * reaches the activity, entity, views and bitmap through runnable. Built-in entries skip the
 * upload and are confirmed through SetConfirmListener. Other entries are uploaded, with their
 * progress shown in the same dialog.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;

public class SetButtonListener implements View.OnClickListener {

    public final PreviewRunnable runnable;

    public SetButtonListener(PreviewRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        PreviewLoadTarget loadTarget = runnable.loadTarget;
        ScreenSaverSelectActivity myActivity = loadTarget.activity;
        // Built-in entries (getBuiltIn() == 1) are not uploaded. The presenter gets applyScreenSaver(0)
        // and the success dialog appears at once; the entry is selected on confirm.
        if (loadTarget.entity.getBuiltIn() == 1) {
            ScreenSaverSelectActivity.presenterOf(myActivity).applyScreenSaver(0);
            loadTarget.dialog.dismiss();
            myActivity.loadingDialog = NormalDialog.Builder(myActivity)
                    .setTitle(myActivity.getString(R.string.screen_saver_change_success))
                    .setMessage(myActivity.getString(R.string.screen_saver_change_success_desc))
                    .setOnConfirmClickListener(myActivity.getString(R.string.i_know), new SetConfirmListener(this))
                    .build(false);
            myActivity.loadingDialog.show();
        } else { // 保存到设备中
            // path is null and the entity is passed, so on success UploadSuccessListener selects
            // the entity by id instead of uploading a file path.
            myActivity.uploadScreenSaver(runnable.bitmap, loadTarget.progressBar, loadTarget.tvLoading, loadTarget.dialog, null, loadTarget.entity, loadTarget.tvSet, loadTarget.tvUsing,
                    loadTarget.llLoading);
        }
    }
}
