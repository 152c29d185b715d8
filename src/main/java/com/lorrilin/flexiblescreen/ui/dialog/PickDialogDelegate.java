/*
 * Shows a bottom sheet of image sources and reports the choice to the callback: 0 for drawing
 * graffiti, 1 for picking from storage, 2 for taking a photo. Cancel only dismisses. The live
 * dialog sits in one static field that show replaces and dismissDialog clears. The dismiss hook
 * checks against a one-slot array filled right after construction, because the delegate exists
 * before its own dialog is assigned.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

public class PickDialogDelegate {

    /**
     * Null when no pick sheet is open, and replaced on every show.
     */
    public static Dialog currentDialog;

    /**
     * 展示图片选择弹窗
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void show(Context context, DialogCallback<Integer> callback) {
        dismissDialog();

        // A one-element array lets the anonymous delegate see the dialog built below. It is filled
        // once the constructor returns.
        final Dialog[] created = new Dialog[1];
        currentDialog = new BottomDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_image_pick;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener actionListener = v -> {
                    // Runs for every button, cancel included, and before the callback, so a sheet
                    // opened from the callback stays open.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.bt_cancel) {
                        // 取消按钮只关闭弹窗
                    } else if (id == R.id.tv_make_graf) {
                        callback.onResult(0);
                    } else if (id == R.id.tv_picture_storage) {
                        callback.onResult(1);
                    } else if (id == R.id.tv_take_photo) {
                        callback.onResult(2);
                    }
                };

                dialog.findViewById(R.id.bt_cancel).setOnClickListener(actionListener);
                dialog.findViewById(R.id.tv_make_graf).setOnClickListener(actionListener);
                dialog.findViewById(R.id.tv_picture_storage).setOnClickListener(actionListener);
                dialog.findViewById(R.id.tv_take_photo).setOnClickListener(actionListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Compares the stored dialog with the one this delegate was made for, not with the
                // dialog argument. If a newer sheet has replaced it, nothing is cleared.
                if (currentDialog == created[0]) {
                    dismissDialog();
                }
            }
        });
        created[0] = currentDialog;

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
