/*
 * Shows one non-cancelable bind prompt for a device and reports the user's choice: 1 for bind, 0
 * for cancel. The device's function settings decide whether the prompt appears at all, and self
 * TBox devices get a different message. A static field holds the current dialog, so each show
 * first closes any earlier one and dismissDialog can close it from anywhere.
 */
package com.lorrilin.tbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.tbox.R;

public class BindDeviceDialogDelegate {

    /**
     * At most one dialog is kept here. show, the click handler and external callers all clear it
     * through dismissDialog.
     */
    private static Dialog dialog;

    public static void show(Context context, String deviceNo, DialogCallback<Integer> dialogCallback) {
        dismissDialog();
        IDbSqDevice sqDevice = DataComponent.getIDevice().getDbSqDevice(deviceNo);
        // When the device's function entry hides the bind prompt, this returns before building
        // anything, so the callback is never called.
        if(!DeviceFunctionManager.get(sqDevice.getSqDeviceFunctionKey()).getShowBindDevice()){
            return;
        }
        boolean isSelfTBox = DeviceFunctionManager.get(sqDevice.getSqDeviceFunctionKey()).isSelfTBox();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_bind_tip;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed and the field cleared before the callback runs, so
                        // the callback can call show again without the old dialog still being
                        // open.
                        dismissDialog();
                        int id = v.getId();
                        if (id == R.id.bt_bind) {
                            dialogCallback.onResult(1);
                        } else if (id == R.id.bt_cancel) {
                            dialogCallback.onResult(0);

                        }
                    }
                };
                dialog.findViewById(R.id.bt_bind).setOnClickListener(onClickListener);
                dialog.findViewById(R.id.bt_cancel).setOnClickListener(onClickListener);
            }

            @Override
            public boolean isCancelable() {
                return false;
            }

            @Override
            public void onDismiss(Dialog dialog) {
            }
        });
        dialog.show();

        // Self TBox devices get the your_account_has_not_been text in tv_content; other devices
        // keep the layout's own text.
        if (isSelfTBox) {
            TextView textView = dialog.findViewById(R.id.tv_content);
            textView.setText(context.getString(com.lorrilin.tbox.R.string.your_account_has_not_been));
        }
    }

    /**
     * Works when no dialog exists or when it is already hidden. The field is cleared in every
     * case.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

}
