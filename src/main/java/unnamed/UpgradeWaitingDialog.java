/*
 * Shows a non-cancellable waiting dialog while an upgrade result is fetched. The constructor
 * builds the dialog once through createDialog and holds the Activity only weakly. If the Activity
 * is already gone at that point, no dialog exists, and show and dismiss do nothing. The cancel
 * button, handled in onClick, is the only way for the user to close it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

/**
 * 文 件 名: UpgradeWaitingDialog
 * 描    述: 升级等待框
 */
public class UpgradeWaitingDialog<T> implements View.OnClickListener {


    /**
     * Held weakly so this helper does not keep a finished Activity reachable.
     */
    public WeakReference<Activity> activityRef;
    public Dialog dialog;

    public UpgradeWaitingDialog(Activity activity) {
        activityRef = new WeakReference<>(activity);
        createDialog();
    }

    public final void createDialog() {
        Activity activity = activityRef.get();
        if (activity != null) {
            View dialogView = View.inflate(activity, R.layout.dialog_upgrade_waiting, null);
            ImageView reopenBtn = dialogView.findViewById(R.id.btn_cancel);
            // The listener is registered before dialog is assigned, but a click can only arrive
            // after show, by which time dialog is set.
            reopenBtn.setOnClickListener(this);
            dialog = new Dialog(activity, R.style.style_dialog_transparent);
            dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView describeTv = dialog.findViewById(R.id.tv_describe);
            describeTv.setText(LocaleUtils.getString(activity,R.string.get_result_for_upgrade));
            Window window = dialog.getWindow();
            window.setDimAmount(0.7f);

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.x = 0;
            // The window sits at x 0 with its y offset equal to the display height in pixels, and
            // spans the full width.
            lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.onWindowAttributesChanged(lp);
            // Neither an outside touch nor the back key closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dialog.dismiss();
        }
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }

    }


    public void dismiss() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
