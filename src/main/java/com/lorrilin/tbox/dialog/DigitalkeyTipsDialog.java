/*
 * Builds a centered, dimmed tips dialog with a close icon and a confirm button, and passes the
 * user's choice to an OnActionListener as close or onNext. The activity is held weakly and the
 * view is built in the constructor; show only displays it. Once the dialog is dismissed or
 * cancelled, release drops the dialog, the activity and the listener, so each instance serves one
 * showing.
 */
package com.lorrilin.tbox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorrilin.tbox.R;

import java.lang.ref.WeakReference;

public class DigitalkeyTipsDialog implements View.OnClickListener {
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    private OnActionListener onActionListener;

    public DigitalkeyTipsDialog(Activity activity, OnActionListener onActionListener) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.onActionListener = onActionListener;
        initContentView();
    }

    private void initContentView() {
        Activity activity = activityWeakReference.get();
        // If the activity has already been collected, dialog stays null and a later show does
        // nothing.
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_digitalkey_tips, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        view.findViewById(R.id.bt_confirm).setOnClickListener(this);


        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup
                .LayoutParams(ViewGroup
                .LayoutParams
                .MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        // Every dismissal, including the one in onClick, runs release, so the references are
        // dropped once the dialog closes.
        dialog.setOnDismissListener(dialog -> {
            release();
        });

        dialog.setOnCancelListener(dialog -> {
            release();
        });

        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The width is the sqdp_293 dimension in pixels, truncated to an int; the height follows
        // the content.
        lp.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);// 触摸dialog之外的地方不取消
        dialog.setCancelable(false);// 设置按钮是否可以按返回键取消, false表示不可取消
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog before the listener is told which one was pressed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            // close info
            if (onActionListener != null) {
                onActionListener.close();
            }
        } else if (id == R.id.bt_confirm) {
            // next info
            onActionListener.onNext();
            release();
        }
    }


    public interface OnActionListener {
        void onNext();

        void close();
    }

    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
        if (onActionListener != null) {
            onActionListener = null;
        }
    }

    /**
     * Shows only when the view was built and the dialog is not already visible, so repeated calls
     * do not stack.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
