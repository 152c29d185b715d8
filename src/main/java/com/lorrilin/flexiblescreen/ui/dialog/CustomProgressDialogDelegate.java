/*
 * Shows a centered progress dialog whose title displays a percentage and whose close button
 * reports 0 through the callback. A static field keeps the live dialog so showProgress and
 * isShowing can reach it from elsewhere, while show and dismissDialog replace and clear it. The
 * dialog is marked not cancelable and outside taps are switched off, so the close button or a call
 * to dismissDialog is how it ends.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class CustomProgressDialogDelegate {

    /**
     * Shared by show, showProgress, isShowing and dismissDialog, and null when no dialog is open.
     */
    public static Dialog currentDialog;

    /**
     * 展示
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();

        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_translate_custom_progress;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener actionListener = v -> {
                    int id = v.getId();
                    if (id == R.id.ib_close) {
                        // Cleared before the callback, so a show called from inside the callback
                        // is not closed straight after.
                        dismissDialog();
                        callback.onResult(0);
                    }
                };

                ImageButton closeButton = dialog.findViewById(R.id.ib_close);
                closeButton.setOnClickListener(actionListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (currentDialog == dialog) {
                    dismissDialog();
                }
            }

            // Not cancelable. Together with the outside-touch setting below, this leaves the close
            // button as the visible way out.
            @Override
            public boolean isCancelable() {
                return false;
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
     * 判断弹窗是否已显示
     *
     * @return 是否已显示
     */
    public static boolean isShowing() {
        // Returns false when no dialog is held, otherwise the stored dialog's own state. It
        // therefore stays false for a dialog left unshown because its Activity was finishing.
        if (currentDialog == null) return false;
        return currentDialog.isShowing();
    }

    public static void showProgress(int progress) {
        // Does nothing without a dialog. Otherwise the title gets the value plus a percent sign,
        // so 42 becomes "42%", and the value is not clamped to a range.
        if (currentDialog == null) {
            return;
        }
        TextView progressTextView = currentDialog.findViewById(R.id.tv_title);
        progressTextView.setText(progress + "%");
    }

    public static void dismissDialog() {
        if (currentDialog == null) return;
        try {
            // Dismiss is skipped when the host Activity is finishing or the dialog is hidden. The
            // field is still cleared unless an exception is thrown.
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
