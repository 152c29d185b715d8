/*
 * Shows a bottom dialog offering eraser and clear options and reports the choice through the
 * callback as 0 or 1 after closing the dialog. The static currentDialog holds the dialog from show
 * until dismissDialog.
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

/**
 * 清除数据选择
 */
public class ClearDialogDelegate {

    public static Dialog currentDialog;

    public static void show(Context context, DialogCallback<Integer> callBack) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_eraser_mod;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    // Closes before reporting: eraser gives 0, clear gives 1, and any other id
                    // gives no callback.
                    dismissDialog();
                    int clickId = view.getId();
                    if (clickId != R.id.ib_close) {
                        if (clickId == R.id.tv_eraser) {
                            callBack.onResult(0);
                        } else if (clickId == R.id.tv_clear) {
                            callBack.onResult(1);
                        }
                    }
                };

                TextView tvEraser = dialog.findViewById(R.id.tv_eraser);
                TextView tvClear = dialog.findViewById(R.id.tv_clear);
                // Only these two views get the listener.
                tvEraser.setOnClickListener(listener);
                tvClear.setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Calls dismissDialog on every close of this dialog, acting on whatever dialog
                // currentDialog holds at that moment.
                dismissDialog();
            }
        });
        try {
            // With a finishing Activity the dialog is not shown; exceptions from show are printed
            // and dropped.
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
     * 取消
     */
    public static void dismissDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            if (currentDialog.getContext() instanceof Activity) {
                // Skips dismiss for a finishing Activity or a closed dialog, yet clears the field
                // unless dismiss throws.
                if (!((Activity) currentDialog.getContext()).isFinishing() && currentDialog.isShowing()) {
                    currentDialog.dismiss();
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
