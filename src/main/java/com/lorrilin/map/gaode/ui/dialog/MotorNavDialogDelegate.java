/*
 * Shows one bottom-up dialog built from the dialog_motor_nav layout and reports the user's choice
 * through a callback. The dialog lives in a static field: show first dismisses any earlier one,
 * setupDialog replaces it, and each click dismisses and clears it before reporting. The open
 * button reports 1, the motor info item reports 2, and the close button reports nothing.
 */
package com.lorrilin.map.gaode.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.BottomUpDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.map.gaode.R;

public class MotorNavDialogDelegate {
    public static void show(final Context context, String carInfo, final DialogCallback<Integer> callback) {
        dismissDialog();
        setupDialog(context, carInfo, callback);
        dialog.show();
    }

    /**
     * Shared by all calls, so this class references at most one dialog at a time.
     */
    private static Dialog dialog;

    private static void setupDialog(final Context context, final String carInfo, final DialogCallback<Integer> callback) {
        dialog = new BottomUpDialog(context, new DialogDelegate() {
            @Override
            public boolean isCancelable() {
                return false;
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_motor_nav;
            }

            @Override
            public void fillData(final Dialog dialog) {
                // the close button only dismisses the dialog
                View.OnClickListener clickListener = v -> {
                    // Dismissing before the callback matters because of the shared field. If the
                    // callback opens a new dialog here, a later dismiss would close that new
                    // dialog instead.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.bt_open) {
                        callback.onResult(1);
                    } else if (id == R.id.cl_motor_info_item) {
                        callback.onResult(2);
                    }
                };
                TextView tvMotorPlate = dialog.findViewById(R.id.tv_car_number);
                // With plate text, the text is set and the view's compound drawables are removed.
                // With null or empty text, the layout's own text and drawables stay.
                if (!TextUtils.isEmpty(carInfo)) {
                    tvMotorPlate.setText(carInfo);
                    tvMotorPlate.setCompoundDrawables(null, null, null, null);
                }
                dialog.findViewById(R.id.ib_close).setOnClickListener(clickListener);
                dialog.findViewById(R.id.bt_open).setOnClickListener(clickListener);
                dialog.findViewById(R.id.cl_motor_info_item).setOnClickListener(clickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
            }
        });
    }

    /**
     * Clears the field even when the dialog is no longer showing. An exception from dismiss is
     * printed and does not stop the field from being cleared.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }
}
