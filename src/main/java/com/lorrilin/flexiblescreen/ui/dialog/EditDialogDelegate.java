/*
 * Shows a centered text editor prefilled with the given text and hands the trimmed entry to the
 * callback when OK is pressed. Cancel just closes it, and an empty entry keeps the dialog open
 * with a toast. As in the other dialog helpers, one static field holds the live dialog and show
 * clears any earlier one. dismissDialog, called from the buttons and the dismiss hook, nulls that
 * field.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

/**
 * 编辑弹窗
 */
public class EditDialogDelegate {

    /**
     * Null when no edit dialog is open, and replaced on every show.
     */
    public static Dialog currentDialog;

    /**
     * 展示
     *
     * @param context     上下文
     * @param initialText 初始内容
     * @param callback    回调
     */
    public static void show(Context context, String initialText, DialogCallback<String> callback) {
        dismissDialog();

        currentDialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public void fillData(@NonNull final Dialog dialog) {
                Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
                Button bt_ok = dialog.findViewById(R.id.bt_ok);
                EditText et_input = dialog.findViewById(R.id.et_input);
                et_input.setText(initialText);

                View.OnClickListener actionListener = v -> {
                    int id = v.getId();
                    if (id == R.id.bt_cancel) {
                        dismissDialog();
                    } else if (id == R.id.bt_ok) {
                        // Trimming means " Home " comes back as "Home", and an entry of only
                        // spaces counts as empty.
                        String sceneName = et_input.getText().toString().trim();
                        // On empty input this returns before dismissDialog, so the dialog stays
                        // open and the callback is not called.
                        if (TextUtils.isEmpty(sceneName)) {
                            Toasty.show(context, R.string.flex_screen_name_empty);
                            return;
                        }

                        // Dismissing first lets the callback open another edit dialog without it
                        // being closed right after.
                        dismissDialog();
                        callback.onResult(sceneName);
                    }
                };

                bt_cancel.setOnClickListener(actionListener);
                bt_ok.setOnClickListener(actionListener);
            }

            @Override
            public void onDismiss(@NonNull final Dialog dialog) {
                // Ignores dismiss events from a dialog that has already been replaced, so a newer
                // dialog keeps its field.
                if (currentDialog == dialog) {
                    dismissDialog();
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_text_edit;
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
