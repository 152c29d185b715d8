/*
 * Shows a modal notice that the SIM has been cancelled, closed by one button, with a row chosen by
 * the isOverseaCenterControl flag. The constructor builds the dialog from the weakly held
 * Activity; show() displays it, and dismiss or cancel calls release(), which drops both references
 * so the instance is single-use.
 */
package com.lorrilin.tbox.ft.sim.cardInfo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrilin.tbox.R;

import java.lang.ref.WeakReference;

public class SimLogoutDialog implements View.OnClickListener {


    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    /**
     * Set before initContentView runs, which reads it to pick the visible row.
     */
    private boolean isOverseaCenterControl;

    /**
     * The flag must be stored first, because initContentView reads it during construction.
     */
    public SimLogoutDialog(Activity activity, boolean isOverseaCenterControl) {
        activityWeakReference = new WeakReference<>(activity);
        this.isOverseaCenterControl = isOverseaCenterControl;
        initContentView();
    }

    private void initContentView() {
        Activity activity = activityWeakReference.get();
        if (activity == null) return;
        View root = View.inflate(activity, R.layout.dialog_sim_logout, null);
        TextView tvIKnow = root.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(this);
        // The content view is attached before its texts are set; later changes still show, because
        // the same view objects are edited.
        dialog = new Dialog(activity, com.pelnorex.thinkride.R.style.style_custom_dialog);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) root.findViewById(R.id.tv_fun_1)).setText(activity.getString(R.string.electronic_fence));
        // Exactly one row is visible: the center-control row when the flag is true, the box row
        // otherwise.
        if (isOverseaCenterControl) {
            root.findViewById(R.id.ll_tbox_item).setVisibility(View.GONE);
            root.findViewById(R.id.ll_centercontrol_item).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.ll_tbox_item).setVisibility(View.VISIBLE);
            root.findViewById(R.id.ll_centercontrol_item).setVisibility(View.GONE);
        }
        dialog.setOnDismissListener(d -> release());
        dialog.setOnCancelListener(d -> release());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.7f);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = (int) activity.getResources().getDimension(com.lorrilin.demins.R.dimen.sqdp_293);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Applies the fixed width from the dimension resource and centered placement to the
        // window; the float dimension is cut to whole pixels.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        // Both flags are off, so the back key and outside taps cannot close it; only the button
        // can.
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // The isShowing check makes repeat taps during dismissal do nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Called by the dismiss and cancel listeners; after it, show() finds no dialog.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public void show() {
        // Does nothing after release, or if construction stopped because the Activity was gone.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }
}
