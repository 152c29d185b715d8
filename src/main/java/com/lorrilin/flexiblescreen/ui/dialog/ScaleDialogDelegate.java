/*
 * Shows a bottom sheet that steps a scale percentage in units of 25 between 100 and 300. Each step
 * is reported to the caller at once, not only when the sheet closes. show takes the starting
 * value, and the window behind the sheet is not dimmed. The static currentDialog ties show, the
 * done button, onDismiss and dismissDialog together.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class ScaleDialogDelegate {

    public static Dialog currentDialog;

    /**
     * scale is displayed as given; it is neither clamped to the 100 to 300 range nor rounded to a
     * multiple of 25.
     */
    public static void show(Context context, final int scale, DialogCallback<Integer> callback) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_scale_mod;
            }

            @Override
            public void fillData(Dialog dialog) {
                ImageButton reduce = dialog.findViewById(R.id.ib_scale_reduce);
                ImageButton add = dialog.findViewById(R.id.ib_scale_add);
                TextView done = dialog.findViewById(R.id.tv_done);
                TextView value = dialog.findViewById(R.id.tv_value);
                value.setText("" + scale + "%");

                // A one-element array lets the click lambda change the value, because captured
                // locals must stay effectively final.
                final int[] scaleValue = {scale};
                View.OnClickListener listener = view -> {
                    int viewId = view.getId();
                    // Done only closes the sheet; earlier steps have already reported their
                    // values.
                    if (viewId == R.id.tv_done) {
                        dismissDialog();
                    } else if (viewId == R.id.ib_scale_reduce) {
                        // A step below 100 is refused and the old value kept, but it is still
                        // shown and reported; from 100, reduce gives 75, so 100 is sent again.
                        int temp = scaleValue[0] - 25;
                        if (temp >= 100) {
                            scaleValue[0] = temp;
                        }
                        value.setText("" + scaleValue[0] + "%");
                        callback.onResult(scaleValue[0]);
                    } else if (viewId == R.id.ib_scale_add) {
                        // From 300, add would give 325, so 300 is kept and reported again; a start
                        // of 110 steps up to 135, then 160.
                        int temp = scaleValue[0] + 25;
                        if (temp <= 300) {
                            scaleValue[0] = temp;
                        }
                        value.setText("" + scaleValue[0] + "%");
                        callback.onResult(scaleValue[0]);
                    }
                };

                reduce.setOnClickListener(listener);
                add.setOnClickListener(listener);
                done.setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

        });
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        currentDialog.getWindow().setDimAmount(0.0f);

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
            // If the owning Activity is finishing, dismiss is skipped, but the static reference is
            // still cleared.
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
