/*
 * Shows a bottom dialog with five animation buttons and a done button, and reports each animation
 * pick as a code from 0 to 4 while the dialog stays open. Only done, or closing the dialog some
 * other way, dismisses it through dismissDialog, which clears the static currentDialog. show
 * clears any earlier dialog first.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.BottomDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.lorrilin.flexiblescreen.R;

/**
 * 动画选择
 */
public class AnimDialogDelegate {

    /**
     * Latest dialog built by show; null once dismissDialog completes without an exception.
     */
    public static Dialog currentDialog;

    public static void show(Context context, int defaultIndex, DialogCallback<Integer> callBack) {
        dismissDialog();
        currentDialog = new BottomDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_anim_mod;
            }

            @Override
            public void fillData(Dialog dialog) {
                ImageButton ibLeft = dialog.findViewById(R.id.ib_anim_left);
                ImageButton ibRight = dialog.findViewById(R.id.ib_anim_right);
                ImageButton ibTop = dialog.findViewById(R.id.ib_anim_top);
                ImageButton ibBottom = dialog.findViewById(R.id.ib_anim_bottom);
                ImageButton ibAlpha = dialog.findViewById(R.id.ib_anim_alpha);
                TextView tvDone = dialog.findViewById(R.id.tv_done);

                // Animation buttons do not dismiss, so the callback can fire several times per
                // dialog: left 0, right 1, top 2, bottom 3, alpha 4.
                View.OnClickListener listener = view -> {
                    int clickId = view.getId();
                    // Done gives no callback; it only closes the dialog.
                    if (clickId == R.id.tv_done) {
                        dismissDialog();
                    } else if (clickId == R.id.ib_anim_left) {
                        callBack.onResult(0);
                    } else if (clickId == R.id.ib_anim_right) {
                        callBack.onResult(1);
                    } else if (clickId == R.id.ib_anim_top) {
                        callBack.onResult(2);
                    } else if (clickId == R.id.ib_anim_bottom) {
                        callBack.onResult(3);
                    } else if (clickId == R.id.ib_anim_alpha) {
                        callBack.onResult(4);
                    }
                };
                ibLeft.setOnClickListener(listener);
                ibRight.setOnClickListener(listener);
                ibTop.setOnClickListener(listener);
                ibBottom.setOnClickListener(listener);
                ibAlpha.setOnClickListener(listener);
                tvDone.setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // The identity check keeps a late dismissal of an older dialog from clearing or
                // closing a newer one held in currentDialog.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }
        });
        Window window = currentDialog.getWindow();
        // A dim amount of 0 leaves the content behind the sheet at full brightness while the
        // dialog is up.
        window.setDimAmount(0.0f);
        try {
            // Not shown when the Activity is finishing; exceptions from show are printed and
            // ignored.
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
            // Skips dismiss if the Activity is finishing or the dialog has already closed, but
            // still clears the field unless dismiss throws.
            if (currentDialog.getContext() instanceof Activity) {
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
