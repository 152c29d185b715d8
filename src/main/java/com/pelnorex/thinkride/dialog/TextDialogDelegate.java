/*
 * Keeps at most one text tip dialog at a time in a static field, with one close button that can
 * run a follow-up task. Each show call dismisses the current dialog, setupDialog builds a
 * CenterDialog whose delegate fills the texts and wires the button, and doShow displays it.
 * Tapping close dismisses the dialog first and then runs the task. A dialog closed any other way
 * never runs the task.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.R;

public class TextDialogDelegate {

    /**
     * The current dialog, replaced by setupDialog and cleared to null by dismissDialog.
     */
    private static Dialog dialog;

    public static void show(Context context, String title, String message, String closeText) {
        show(context, title, message, closeText, null);
    }

    /**
     * Only this overload guards against a null context or a finishing or destroyed activity. The
     * others depend on the isFinishing check in doShow.
     */
    public static void show(Context context, String title, String message, String closeText, Runnable task) {
        dismissDialog();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // An empty extra message hides tv_message_extra. A null task makes the close button only
        // dismiss.
        setupDialog(context, title, message, "", closeText, false, task);
        doShow(context);
    }

    public static void show(Context context, String title, String message, String messageExtra, String closeText, Runnable task) {
        dismissDialog();
        setupDialog(context, title, message, messageExtra, closeText, false, task);
        doShow(context);
    }

    /**
     * Same as the plain overload, but a non-empty message is centered.
     */
    public static void showCenter(Context context, String title, String message, String closeText, Runnable task) {
        dismissDialog();
        setupDialog(context, title, message, "", closeText, true, task);
        doShow(context);
    }

    /**
     * Does not show for a finishing activity. An exception from show() is printed and swallowed.
     */
    private static void doShow(Context context) {
        if (dialog == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setupDialog(Context context, String title, String message, String messageExtra, String closeText, boolean isMessageCenter, Runnable task) {
        // Every caller has already dismissed the previous dialog, so overwriting the reference
        // does not leave one open.
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.sq_dialog_text_tip;
            }

            @Override
            public void fillData(Dialog d) {
                // The dialog is dismissed before the task runs, so the task sees no current dialog
                // and may safely call show again.
                View.OnClickListener l = v -> {
                    dismissDialog();
                    if (v.getId() == R.id.bt_close && task != null) {
                        task.run();
                    }
                };
                TextView tvTitle = d.findViewById(R.id.tv_title);
                TextView tvMessage = d.findViewById(R.id.tv_message);
                TextView tvMessageExtra = d.findViewById(R.id.tv_message_extra);
                tvTitle.setText(title);
                tvMessage.setText(message);
                tvMessageExtra.setText(messageExtra);
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(message)) {
                    tvMessage.setVisibility(View.GONE);
                } else if (isMessageCenter) {
                    tvMessage.setGravity(Gravity.CENTER);
                }
                if (TextUtils.isEmpty(messageExtra)) {
                    tvMessageExtra.setVisibility(View.GONE);
                } else {
                    tvMessageExtra.setVisibility(View.VISIBLE);
                }

                ((Button) d.findViewById(R.id.bt_close)).setText(closeText);
                d.findViewById(R.id.bt_close).setOnClickListener(l);
            }

            @Override
            public void onDismiss(Dialog d) {
                // Only clears the reference if this dialog is still the current one, so a stale
                // dialog's dismissal cannot drop a newer one.
                if (d == dialog) {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * The reference is cleared even when dismiss() is skipped for a finishing activity or a hidden
     * dialog. It is kept only if dismiss() throws.
     */
    public static void dismissDialog() {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.getContext() instanceof Activity) {
                if (!((Activity) dialog.getContext()).isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
