/*
 * Shows a centred, non-cancelable confirmation dialog over an activity and routes its two buttons
 * to caller-supplied callbacks. The constructor stores a weak reference to the activity and builds
 * the dialog right away, so show() only has something to display if the activity was still alive
 * at construction. A button click runs the matching callback, then dismisses the dialog. Dismissal
 * triggers release(), which drops both the dialog and the activity reference, so each instance can
 * be shown only once.
 */
package com.cytefen.thinkride.ft.wifiap.connecting;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

/**
 * 关闭WiFi连接页弹框
 */
public class CloseConnectingDialog implements View.OnClickListener {
    /**
     * Held weakly so the dialog object does not keep the activity alive. It is cleared and set to
     * null by release().
     */
    public WeakReference<Activity> activityRef;
    public Dialog dialog;

    public ConfirmCallback confirmCallback;
    public CancelCallback cancelCallback;

    public CloseConnectingDialog(Activity activity, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        activityRef = new WeakReference<>(activity);
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
        createDialog();
    }

    /**
     * If the activity has already been collected, this returns without building anything and
     * dialog stays null. show() then does nothing.
     */
    public final void createDialog() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_close_wifi_connecting_page, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both dismiss and cancel lead to release(), so the instance is spent however the dialog
        // closes.
        dialog.setOnDismissListener(dialog -> {
            release();
        });
        dialog.setOnCancelListener(dialog -> {
            release();
        });
        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        // The width comes from a dimension resource and is truncated to whole pixels. The height
        // wraps the content.
        wl.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        // Applies the changed position, size and gravity to the dialog window.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(false);
        // With back-key and outside-touch cancelling both disabled, the user can only close the
        // dialog through the two buttons.
        dialog.setCancelable(false);
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the dismiss. Both callbacks are called without a null check, so
        // callers must pass non-null ones.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            confirmCallback.onConfirm();
        } else if (id == R.id.tv_cancel) {
            cancelCallback.onCancel();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Once this runs, show() and the dismiss in onClick become no-ops for this instance.
     */
    public void release() {
        dialog = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

}
