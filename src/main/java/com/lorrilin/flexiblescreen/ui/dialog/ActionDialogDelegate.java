/*
 * Shows a centered dialog with an action's name and image, plus a close button and a not-use
 * button, and tracks the latest dialog in the static currentDialog. show dismisses any earlier
 * dialog first, then builds and shows the new one. Either button, or any other way of closing,
 * ends in dismissDialog, which clears the field.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.SignalAction;

public class ActionDialogDelegate {

    /**
     * Holds the most recently built dialog, or null after dismissDialog succeeds; it is also set
     * when show skips showing for a finishing Activity.
     */
    public static Dialog currentDialog;

    /**
     * 显示动作对话框
     *
     * @param context  上下文
     * @param callBack 点击回调
     * @param action   待显示的动作
     */
    public static void show(Context context, DialogCallback<Integer> callBack, SignalAction action) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_action_show;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    dismissDialog();
                    int clickId = view.getId();
                    // The first test adds nothing, so only not-use reports 0; close just dismisses
                    // with no callback.
                    if (clickId != R.id.ib_close && clickId == R.id.tv_not_use) {
                        callBack.onResult(0);
                    }
                };

                ImageButton ibClose = dialog.findViewById(R.id.ib_close);
                TextView tvNotUse = dialog.findViewById(R.id.tv_not_use);
                ibClose.setOnClickListener(listener);
                tvNotUse.setOnClickListener(listener);

                TextView tvTitle = dialog.findViewById(R.id.tv_action_title);
                tvTitle.setText(action.getName());
                ImageView imgTarget = dialog.findViewById(R.id.iv_cover);
                ImageLoader.displayImage(context, action.getImageUrl(), imgTarget);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Also runs when the dialog closes by other means, so currentDialog is cleared
                // if it still refers to this dialog.
                if (currentDialog == dialog) {
                    dismissDialog();
                }
            }
        });
        try {
            // With a finishing Activity the dialog is built but not shown; any exception from show
            // is printed and swallowed.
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
                // Skips dismiss when the Activity is finishing or the dialog is no longer showing,
                // as when this runs from onDismiss, but still clears the field below.
                if (!((Activity) currentDialog.getContext()).isFinishing() && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            } else {
                currentDialog.dismiss();
            }
            // Not reached if dismiss throws, so currentDialog then still refers to the old dialog.
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
