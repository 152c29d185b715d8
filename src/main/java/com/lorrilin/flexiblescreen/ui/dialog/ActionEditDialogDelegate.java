/*
 * Shows a centered dialog for an image-backed action with close, use, edit and delete buttons, and
 * reports the pressed button as an integer code. Each show call dismisses the dialog kept in the
 * static currentDialog before building a new one. Every button, like any other way of closing,
 * leads to dismissDialog clearing that field. The use button's label switches between the use and
 * transfer-show texts, and the edit and delete icons switch to disabled images for actions whose
 * user id is 0.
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
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;

public class ActionEditDialogDelegate {

    public static Dialog currentDialog;

    /**
     * 显示动作编辑对话框
     *
     * @param context  上下文
     * @param callBack 点击回调
     * @param action   待显示的动作
     */
    public static void show(Context context, DialogCallback<Integer> callBack, SignalImage action) {
        // Defaults the use button to its plain use label.
        show(context, callBack, action, false);
    }

    /**
     * 显示动作编辑对话框
     *
     * @param context     上下文
     * @param callBack    点击回调
     * @param action      待显示的动作
     * @param isTransShow 按钮是否显示为“传输显示”
     */
    public static void show(Context context, DialogCallback<Integer> callBack, SignalImage action, boolean isTransShow) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_action_edit_show;
            }

            @Override
            public void fillData(Dialog dialog) {
                // Dismisses first, then maps the button: use gives 0, edit gives 1, delete gives
                // 2, and close gives no callback.
                View.OnClickListener listener = view -> {
                    dismissDialog();
                    int clickId = view.getId();
                    if (clickId == R.id.ib_close) {
                        // 关闭：无回调
                    } else if (clickId == R.id.tv_use) {
                        callBack.onResult(0);
                    } else if (clickId == R.id.ib_action_edit) {
                        callBack.onResult(1);
                    } else if (clickId == R.id.ib_action_delete) {
                        callBack.onResult(2);
                    }
                };

                ImageButton ibClose = dialog.findViewById(R.id.ib_close);
                ImageButton ibEdit = dialog.findViewById(R.id.ib_action_edit);
                ImageButton ibDel = dialog.findViewById(R.id.ib_action_delete);
                TextView tvUse = dialog.findViewById(R.id.tv_use);
                ibClose.setOnClickListener(listener);
                ibDel.setOnClickListener(listener);
                ibEdit.setOnClickListener(listener);
                tvUse.setOnClickListener(listener);

                if (isTransShow) {
                    tvUse.setText(R.string.flex_screen_trans_show);
                } else {
                    tvUse.setText(R.string.flex_screen_use);
                }

                TextView tvTitle = dialog.findViewById(R.id.tv_action_title);
                tvTitle.setText(action.getName());
                ImageView imgTarget = dialog.findViewById(R.id.iv_cover);
                ImageLoader.displayImage(context, action.getImageHd(), imgTarget);

                // Only the icons change here: when the user id is 0, edit and delete stay
                // clickable and still report 1 and 2.
                if (action.getUserId() == 0) {
                    ibEdit.setImageResource(R.drawable.flex_ic_edit_disable);
                    ibDel.setImageResource(R.drawable.flex_ic_del_disable);
                } else {
                    ibEdit.setImageResource(R.drawable.flex_ic_edit);
                    ibDel.setImageResource(R.drawable.flex_ic_del);
                }
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Clears currentDialog however the dialog is closed, if it still refers to this dialog.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }
        });
        try {
            // With a finishing Activity the dialog is built but not shown; exceptions from show
            // are printed and ignored.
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
                // Dismiss is skipped for a finishing Activity or a dialog that has already closed,
                // as inside onDismiss.
                if (!((Activity) currentDialog.getContext()).isFinishing() && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            } else {
                currentDialog.dismiss();
            }
            // Cleared even when dismiss was skipped, but not reached if dismiss throws.
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
