/*
 * Shows a centered notice dialog that closes only through its cancel text. The dialog is built
 * once in the constructor. Closing it runs release, which drops both the dialog and the activity
 * reference, so the instance is single-use and later show calls return early.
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

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class TireDeviceNumDialog implements View.OnClickListener {

    public Dialog dialog;

    public WeakReference<Activity> activityRef;

    public TireDeviceNumDialog(Activity activity) {
        activityRef = new WeakReference<>(activity);
        createDialog();
    }

    public final void createDialog(){
        Activity activity = activityRef.get();
        // If the activity is gone, dialog stays null and show does nothing.
        if (activity == null){
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_tire_device_num_attention, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(dialog -> release());
        dialog.setOnCancelListener(dialog -> release());
        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(wl);
        // Outside touches and the back key do not close it, so tv_cancel is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

    public void show(){
        if (dialog == null) return;
        if (dialog.isShowing()) return;
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // After release the dialog is null and clicks return here.
        if (dialog == null) return;
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Tolerates repeated calls: dialog is just set to null again, and the activityRef check skips
     * the second clear.
     */
    public void release(){
        dialog = null;
        if (activityRef != null){
            activityRef.clear();
            activityRef = null;
        }
    }
}
