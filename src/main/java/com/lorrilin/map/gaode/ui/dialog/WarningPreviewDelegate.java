/*
 * Shows one centered preview dialog whose image Glide loads from a URL, with placeholder and error
 * drawables and full disk caching. Once the bitmap arrives, it is displayed and the save button is
 * wired up. A save writes the bitmap to the device media store under the app name, shows a success
 * or failure toast and closes the dialog. The dialog lives in a static field that each show
 * dismisses and replaces, and onDismiss clears it.
 */
package com.lorrilin.map.gaode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.cytefen.toast.Toasty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.FileUtil;
import com.lorrilin.map.gaode.R;

public class WarningPreviewDelegate {
    private static Dialog dialog;

    public static void show(final Context context, String imgUrl) {
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_warning_preview;
            }

            @Override
            public void fillData(final Dialog dialog) {
                View.OnClickListener clickListener = v -> dismissDialog();
                dialog.findViewById(R.id.ib_close).setOnClickListener(clickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                dismissDialog();
            }
        });
        ImageView imgPreview = dialog.findViewById(R.id.img_preview);
        // The load callback uses this local copy because the static field can be nulled or
        // replaced by another show before the image arrives.
        final Dialog previewDialog = dialog;
        Glide.with(context).asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        imgPreview.setImageBitmap(resource);
                        // The save button gets its listener only here, so this code wires no save
                        // action until the bitmap has loaded, and none if the load fails.
                        previewDialog.findViewById(R.id.bt_save_img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each save names the file with the current time in milliseconds
                                // plus .jpg, so repeated saves get different names unless they
                                // fall in the same millisecond.
                                boolean success = FileUtil.saveBitmapToMedia(v.getContext(), resource, v.getContext().getString(R.string.rep_app_name), System.currentTimeMillis() + ".jpg");
                                Toasty.show(v.getContext(), context.getString(success ? R.string.save_pic_success : R.string.save_pic_failed));
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        // The dialog is shown after the load has started, so the image may arrive either before or
        // after the dialog becomes visible.
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
