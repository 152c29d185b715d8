/*
 * Shows a fixed-width, non-cancelable dialog after a failed transfer and forwards the user's
 * button choice to a listener. The constructor builds the dialog at once from a weakly held
 * activity; if that activity is already gone, no dialog exists and show() does nothing. A click
 * dismisses the dialog, calls the listener that matches the clicked view, and then drops both
 * listener references. Dismiss and cancel both clear the dialog and activity references.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnorex.thinkride.ota.OtaBackToHomeListener;
import com.pelnorex.thinkride.ota.OtaRetryListener;
import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

/**
 * OTA 升级失败
 */
public class OtaTransferFailDialog  implements View.OnClickListener  {

    public WeakReference<Activity> activityRef;
    public Dialog dialog;

    public OtaBackToHomeListener backToHomeListener;
    public OtaRetryListener retryListener;

    public OtaTransferFailDialog(Activity activity, OtaBackToHomeListener backToHomeListener, OtaRetryListener retryListener) {
        this.activityRef = new WeakReference<>(activity);
        this.backToHomeListener = backToHomeListener;
        this.retryListener = retryListener;
        buildView();
    }

    public final void buildView() {
        Activity activity = activityRef.get();
        if (activity != null) {
            View root = View.inflate(activity, R.layout.dialog_rtk_fail_trans_disconnect, null);
            TextView tvBackToHome = root.findViewById(R.id.tv_back_to_home);
            // Only this view gets the click listener in the inflated layout.
            tvBackToHome.setOnClickListener(this);

            setupDialog(activity,root);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The dialog is dismissed before any listener runs, whatever view was clicked.
        dialog.dismiss();

        if (resId == R.id.tv_back_to_home) {
            backToHomeListener.backToHome();
        } else if (resId == R.id.tv_retry) {
            retryListener.onRetry();
        }

        // Both listeners are dropped after a single click, so the dialog no longer references the
        // caller's objects.
        backToHomeListener = null;
        retryListener = null;
    }

    public void clearReferences() {
        dialog = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public final void setupDialog(Activity activity,View view) {
        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(dialog1 -> clearReferences());
        dialog.setOnCancelListener(dialog12 -> clearReferences());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Width comes from a dimension resource rather than matching the parent; height wraps the
        // content.
        lp.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
