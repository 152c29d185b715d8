/*
 * Shows a modal notice with a title and message passed in by the caller, closed only by its single
 * button. The constructor builds the dialog from the weakly held Activity; show() displays it, and
 * dismiss or cancel runs release(), which drops both references so the instance is used once.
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

public class SimCreateOrderFailDialog implements View.OnClickListener {

    private Dialog dialog;
    private WeakReference<Activity> activityWeakReference;

    /**
     * Title and content go straight into the two text views; if the Activity is already gone, no
     * dialog is built and show() does nothing.
     */
    public SimCreateOrderFailDialog(Activity activity, String title, String content) {
        activityWeakReference = new WeakReference<>(activity);
        initContentView(title, content);
    }

    private void initContentView(String title, String content) {
        Activity activity = activityWeakReference.get();
        if (activity == null) return;
        View root = View.inflate(activity, R.layout.dialog_sim_create_order_fail, null);
        TextView tvIKnow = root.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(this);
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_content)).setText(content);
        // The content view uses full width and wrapped height; the final width is then set on the
        // window parameters below.
        dialog = new Dialog(activity, com.pelnorex.thinkride.R.style.style_custom_dialog);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        // Applies the fixed width from the dimension resource, a centered position and wrapped
        // height; the float dimension is cut to whole pixels.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        // Since back and outside taps are ignored, the button is the only way to close it.
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Checks isShowing so a second tap during dismissal does nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Called from both the dismiss and cancel listeners; afterwards show() has no dialog to show.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public void show() {
        // Guarded against null and against showing a second copy.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }
}
