/*
 * Shows a bottom sheet with cancel and close buttons and reports the choice through the callback
 * as 0 for cancel or 1 for close. One static field holds the dialog on screen. show clears any
 * earlier dialog before building a new one. The button listener and the dismiss hook both go
 * through dismissDialog, which nulls the field so a later show starts clean.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class CustomCloseDialogDelegate {

    /**
     * The one dialog this class owns. It is null when none is open and is replaced on every show.
     */
    public static Dialog currentDialog;

    /**
     * 展示关闭提示弹窗
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();

        currentDialog = new BottomDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_close_tip;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener actionListener = v -> {
                    // Dismissing before the callback matters: if the callback calls show again,
                    // the new dialog is stored after this clears the field, so it stays open.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.tv_cancel) {
                        callback.onResult(0);
                    } else if (id == R.id.tv_close) {
                        callback.onResult(1);
                    }
                };

                TextView btnCancel = dialog.findViewById(R.id.tv_cancel);
                TextView btnClose = dialog.findViewById(R.id.tv_close);

                btnCancel.setOnClickListener(actionListener);
                btnClose.setOnClickListener(actionListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Reacts only when the dismissed dialog is still the stored one, so a stale
                // dismiss cannot clear a newer dialog. In that case dismissDialog mostly just
                // nulls the field.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }
        });

        try {
            // A finishing Activity skips show, yet currentDialog still points at the unshown
            // dialog until the next dismissDialog.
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

    public static void dismissDialog() {
        if (currentDialog == null) return;
        try {
            // With an Activity context, dismiss runs only if the Activity is not finishing and the
            // dialog is showing. The field is cleared afterwards in every case unless an exception
            // is thrown.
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
