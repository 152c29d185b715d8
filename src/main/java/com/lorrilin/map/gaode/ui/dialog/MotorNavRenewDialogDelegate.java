/*
 * Shows one bottom-up dialog from the dialog_motor_nav_renew layout, kept in a static field that
 * show replaces after dismissing any earlier one. Only a click on the motor info item reports to
 * the callback, with 1; the close button and the description area just dismiss the dialog. The car
 * info decides which of two texts is visible.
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

public class MotorNavRenewDialogDelegate {
    public static void show(final Context context, String carInfo, final DialogCallback<Integer> callback) {
        dismissDialog();
        setupDialog(context, carInfo, callback);
        dialog.show();
    }

    private static Dialog dialog;

    private static void setupDialog(final Context context, final String carInfo, final DialogCallback<Integer> callback) {
        dialog = new BottomUpDialog(context, new DialogDelegate() {
            @Override
            public boolean isCancelable() {
                return false;
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_motor_nav_renew;
            }

            @Override
            public void fillData(final Dialog dialog) {
                // other views only dismiss the dialog
                View.OnClickListener clickListener = v -> {
                    // The dialog is dismissed and the field cleared before the callback runs, so a
                    // callback that shows this dialog again keeps the new one open.
                    dismissDialog();
                    if (v.getId() == R.id.cl_motor_info_item) {
                        callback.onResult(1);
                    }
                };
                TextView tvEmptyPlate = dialog.findViewById(R.id.tv_car_number_empty);
                TextView tvMotorCard = dialog.findViewById(R.id.tv_motor_card);
                TextView tvDrivingLicense = dialog.findViewById(R.id.tv_driving_tip);
                // Null or empty car info shows the empty-plate text and hides the driving tip.
                // Otherwise the tip is shown and the info goes into the motor card text. INVISIBLE
                // keeps each hidden view's space in the layout.
                if (TextUtils.isEmpty(carInfo)) {
                    tvDrivingLicense.setVisibility(View.INVISIBLE);
                    tvEmptyPlate.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyPlate.setVisibility(View.INVISIBLE);
                    tvDrivingLicense.setVisibility(View.VISIBLE);
                    tvMotorCard.setText(carInfo);
                }
                dialog.findViewById(R.id.ib_close).setOnClickListener(clickListener);
                dialog.findViewById(R.id.cl_motor_info_item).setOnClickListener(clickListener);
                dialog.findViewById(R.id.cl_motor_nav_describe).setOnClickListener(clickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
            }
        });
    }

    /**
     * Clears the field whether or not the dialog was still showing, so the next show always builds
     * a fresh dialog.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
