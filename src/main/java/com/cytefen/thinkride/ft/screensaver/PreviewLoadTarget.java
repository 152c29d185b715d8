/*
 * Receives the Glide-loaded bitmap of a gallery entry for the preview dialog. It holds the
 * activity, the entity and each dialog view that ScreenSaverSelectActivity.showPreviewDialog
 * found. Code reached through PreviewRunnable and SetButtonListener reads them back as loadTarget
 * fields when the set button leads to an upload.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

public class PreviewLoadTarget extends CustomTarget<Bitmap> {

    public final ScreenSaverSelectActivity activity;
    public final ImageView ivPreview;
    public final TextView tvSet;
    public final ScreenSaverListEntity entity;
    public final NormalDialog dialog;
    public final ProgressBar progressBar;
    public final TextView tvLoading;
    public final TextView tvUsing;
    public final LinearLayout llLoading;

    public PreviewLoadTarget(ScreenSaverSelectActivity activity, ImageView ivPreview, TextView tvSet, ScreenSaverListEntity entity,
                             NormalDialog dialog, ProgressBar progressBar,
                             TextView tvLoading, TextView tvUsing,
                             LinearLayout llLoading) {
        this.activity = activity;
        this.ivPreview = ivPreview;
        this.tvSet = tvSet;
        this.entity = entity;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
        this.tvUsing = tvUsing;
        this.llLoading = llLoading;
    }

    @Override
    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
        ivPreview.setImageBitmap(resource);
        // The bitmap is shown at once. The same bitmap and this target are then handed to a
        // PreviewRunnable on the UI thread, and SetButtonListener later reads runnable.bitmap and
        // runnable.loadTarget from it for the upload.
        activity.runOnUiThread(new PreviewRunnable(this, resource));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the bitmap once a load is cleared, so the view switches to the
        // placeholder instead of still showing it.
        ivPreview.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

}
