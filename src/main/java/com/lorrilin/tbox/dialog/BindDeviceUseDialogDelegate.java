/*
 * Shows one non-cancelable bind-usage prompt and keeps it in a static field, so each new show
 * closes any earlier one. Only the bind button reports to the caller, with 0; cancel just closes
 * the dialog.
 */
package com.lorrilin.tbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.tbox.R;

public class BindDeviceUseDialogDelegate {

    private static Dialog dialog;

    public static void show(Context context, DialogCallback<Integer> dialogCallback) {
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_bind_use_tip;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons close the dialog first. Only bt_bind calls the callback, so
                        // the caller gets no result when cancel is pressed.
                        dismissDialog();
                        int id = v.getId();
                        if (id == R.id.bt_bind) {
                            dialogCallback.onResult(0);
                        } else if (id == R.id.bt_cancel) {

                        }
                    }
                };
                dialog.findViewById(R.id.bt_bind).setOnClickListener(onClickListener);
                dialog.findViewById(R.id.bt_cancel).setOnClickListener(onClickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // A dismissal from any path also clears the static field. When dismissDialog
                // itself triggers this, the nested call also ends with the field set to null.
                dismissDialog();
            }

            @Override
            public boolean isCancelable() {
                return false;
            }
        });
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

}
