/*
 * Builds a centred, fixed-width OTA success dialog that cannot be cancelled. Its text is a string
 * resource formatted with the version and rendered as HTML. Its single button dismisses the dialog
 * and calls the back-to-home listener. The Activity is held through a WeakReference and nothing is
 * built if it is already gone. Dismissing or cancelling runs release(), after which show() does
 * nothing.
 */
package com.pelnorex.thinkride.ota;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnorex.thinkride.R;

import java.lang.ref.WeakReference;

public class OtaSuccessDialog implements View.OnClickListener {
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    private OtaBackToHomeListener mRtkBackToHomeListener;

    public OtaSuccessDialog(Activity context, String version, int resId, OtaBackToHomeListener listener) {
        activityWeakReference = new WeakReference<>(context);
        mRtkBackToHomeListener = listener;
        initContentView(version, resId);
    }

    private void initContentView(String version, int resId) {
        Activity context = activityWeakReference.get();
        if (context == null) {
            return;
        }
        View rootView = View.inflate(context, R.layout.sq_dialog_rtk_ble_ota_success, null);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        // resId must be a format string that takes the version as its argument. For example, a
        // resource "Version %1$s installed" with version "1.2.0" shows "Version 1.2.0 installed",
        // and any HTML tags in it are rendered.
        tvContent.setText(Html.fromHtml(context.getString(resId,version)));
        TextView tvBackToHome = rootView.findViewById(R.id.tv_back_to_home);
        tvBackToHome.setOnClickListener(this);
        createDialog(context, rootView);
    }

    private void createDialog(Activity context, View rootView) {
        dialog = new Dialog(context, R.style.style_custom_dialog);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(-1, -2));
        dialog.setOnDismissListener(dialog -> release());
        dialog.setOnCancelListener(dialog -> release());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) context.getResources().getDimension(com.lorrilin.demins.R.dimen.sqdp_293);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back-to-home id is handled; a click from any other view leaves the dialog open.
        if (id == R.id.tv_back_to_home) {
            dialog.dismiss();
            mRtkBackToHomeListener.backToHome();
            // The listener is cleared only after it has been called, which drops the reference to
            // the caller.
            mRtkBackToHomeListener = null;
        }
    }

    /**
     * Runs through the dismiss and cancel listeners and leaves dialog null, so a released instance
     * cannot be shown again.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
