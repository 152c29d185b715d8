/*
 * Builds a centred, fixed-width OTA failure dialog that cannot be cancelled. Each of its two
 * buttons dismisses it and then calls either the back-to-home or the retry listener. The Activity
 * is held only through a WeakReference; if it is already gone at construction, no dialog is built
 * and show() does nothing. Dismissing or cancelling runs release(), which drops the dialog and the
 * Activity reference, so later show() calls are no-ops.
 */
package com.pelnorex.thinkride.ota;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnorex.thinkride.R;

import java.lang.ref.WeakReference;

public class OtaFailDialog implements View.OnClickListener {
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    private OtaBackToHomeListener mRtkBackToHomeListener;
    private OtaRetryListener mRtkRetryListener;

    /**
     * Passes a null message, which keeps the text defined in the layout.
     */
    public OtaFailDialog(Activity context, OtaBackToHomeListener listener, OtaRetryListener retryListener) {
        this(context,null,listener,retryListener);
    }

    public OtaFailDialog(Activity context,String message, OtaBackToHomeListener listener, OtaRetryListener retryListener) {
        activityWeakReference = new WeakReference<>(context);
        mRtkBackToHomeListener = listener;
        mRtkRetryListener = retryListener;
        initContentView(message);
    }

    private void initContentView(String message) {
        Activity context = activityWeakReference.get();
        if (context == null) {
            return;
        }
        View rootView = View.inflate(context, R.layout.sq_dialog_rtk_fail_download, null);
        TextView tvBackToHome = rootView.findViewById(R.id.tv_back_to_home);
        tvBackToHome.setOnClickListener(this);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        // A null or empty message leaves tv_content with its layout text.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        TextView tvRetry = rootView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(this);
        createDialog(context, rootView);
    }

    private void createDialog(Activity context, View rootView) {
        dialog = new Dialog(context, R.style.style_custom_dialog);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(-1, -2));
        // Both the dismiss and the cancel path call release(), so the references are dropped
        // however the dialog closes.
        dialog.setOnDismissListener(dialog -> release());
        dialog.setOnCancelListener(dialog -> release());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window width is fixed from a dimension resource, not taken from the content.
        lp.width = (int) context.getResources().getDimension(com.lorrilin.demins.R.dimen.sqdp_293);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so the user must pick one
        // of the two buttons.
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog is dismissed before either listener runs, and that dismissal also leads to
        // release() through the dismiss listener.
        dialog.dismiss();
        if (id == R.id.tv_back_to_home) {
            mRtkBackToHomeListener.backToHome();
        }else if (id == R.id.tv_retry){
            mRtkRetryListener.onRetry();
        }
        // Both listeners are cleared after any click, which drops this object's references to the
        // caller once a choice is made.
        mRtkBackToHomeListener = null;
        mRtkRetryListener = null;
    }

    /**
     * Also invoked from the dismiss and cancel listeners; once dialog is null, show() does
     * nothing.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public void show() {
        // The null check covers both a dialog that was never built because the Activity was gone
        // and one already released.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
