/*
 * Shows a centered dialog that cannot be cancelled and displays progress text and a percentage,
 * which callers update through showProgress while it stays open. The user can close it only with
 * the close button, which reports 0 to the callback. The static currentDialog links show,
 * showProgress, isShowing and dismissDialog, so the progress methods act on whichever dialog show
 * created last.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class ProgressDialogDelegate {

    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_translate_progress;
            }

            @Override
            public boolean isCancelable() {
                // Not cancelable, and outside-touch cancel is also turned off after construction,
                // so the back key or a tap outside leaves the dialog open.
                return false;
            }

            @Override
            public void fillData(Dialog dialog) {
                ImageButton close = dialog.findViewById(R.id.ib_close);
                close.setOnClickListener(view -> {
                    if (view.getId() == R.id.ib_close) {
                        // The dialog is dismissed before the callback, which always receives 0
                        // here.
                        dismissDialog();
                        callback.onResult(0);
                    }
                });
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

        });
        currentDialog.setCanceledOnTouchOutside(false);

        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    currentDialog.show();
                }
            } else {
                currentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no dialog is held, including after dismissDialog has cleared the
     * reference.
     */
    public static boolean isShowing() {
        if (currentDialog == null) {
            return false;
        }
        return currentDialog.isShowing();
    }

    /**
     * Does nothing before show or after dismissal; for example, progress 42 sets the percentage
     * view to "42%".
     */
    public static void showProgress(String info, int progress) {
        if (currentDialog == null) {
            return;
        }
        // The views are looked up on every call, so the layout must provide both tv_info and
        // tv_progress.
        TextView tvInfo = currentDialog.findViewById(R.id.tv_info);
        TextView tvProgress = currentDialog.findViewById(R.id.tv_progress);
        tvInfo.setText(info);
        tvProgress.setText(progress + "%");
    }

    public static void dismissDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            // On a finishing Activity, dismiss is skipped, yet the reference is still set to null
            // so later calls see no dialog.
            if (currentDialog.getContext() instanceof Activity) {
                if (!((Activity) currentDialog.getContext()).isFinishing()) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                }
            } else {
                currentDialog.dismiss();
            }
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
