/*
 * Shows a centered confirmation dialog with cancel and OK buttons. OK reports 0 to the callback;
 * cancel only closes the dialog. The optional info text relabels the cancel button. The static
 * currentDialog lets show, the button handler, onDismiss and dismissDialog agree on which dialog
 * is open.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class RemoveDeviceDialogDelegate {

    /**
     * Holds the dialog from the most recent show until dismissDialog clears it.
     */
    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callback, String info) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_remove_device;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    // Each click closes the dialog first; only bt_ok then reports 0.
                    dismissDialog();
                    int viewId = view.getId();
                    if (viewId == R.id.bt_cancel) {
                    } else if (viewId == R.id.bt_ok) {
                        callback.onResult(0);
                    }
                };
                Button cancelButton = dialog.findViewById(R.id.bt_cancel);
                // A null or empty info keeps the label set in the layout.
                if (!TextUtils.isEmpty(info)) {
                    cancelButton.setText(info);
                }
                cancelButton.setOnClickListener(listener);
                View okButton = dialog.findViewById(R.id.bt_ok);
                okButton.setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Skips the clear when the dialog being dismissed is an older one that show has
                // already replaced.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

        });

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

    public static void dismissDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            // On a finishing Activity, the dismiss call is skipped, but the reference is still
            // dropped.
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
