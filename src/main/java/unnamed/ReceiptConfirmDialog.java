/*
 * Builds and controls a centered, non-cancelable dialog that asks the user to confirm receipt of
 * an order and shows the days and hours left before expireTime. The dialog is built once, in the
 * constructor. showDialog and dismissDialog act only if the dialog exists and is in the matching
 * state. A confirm click hands orderId to the ConfirmListener and closes the dialog, while cancel
 * only closes it.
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

public class ReceiptConfirmDialog implements View.OnClickListener {
    /**
     * Held weakly so this helper does not keep the activity alive; if the activity is gone when
     * the constructor runs, no dialog is built and show and dismiss do nothing.
     */
    public WeakReference<Activity> activityRef;
    public Dialog dialog;
    public ConfirmListener listener;
    public String orderId;
    /**
     * Expiry time in seconds: the getters multiply it by 1000 before comparing it with the clock.
     */
    public long expireTime = 0;

    public ReceiptConfirmDialog(Activity activity, String orderId, long expireTime, ConfirmListener listener) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.orderId = orderId;
        this.expireTime = expireTime;
        this.listener = listener;
        buildDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void buildDialog() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        View view = View.inflate(activity, R.layout.dialog_confirm_receipt_goods, null);
        TextView timeTipView = (TextView) view.findViewById(R.id.tv_time_tip);
        // Days and hours are computed only once here, so the text does not update while the dialog
        // stays open.
        String tipContent = activity.getString(R.string.content_confirm_receipt_time_tip, getDaysLeft(), getHoursLeft());
        timeTipView.setText(tipContent);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293) ;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(layoutParams);
        // Neither outside touches nor the back key close the dialog, so only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm(orderId);
            }

            dismissDialog();
        }

        // Cleared after a confirm click, so onConfirm fires at most once per dialog.
        if (id == R.id.tv_confirm) {
            listener = null;
        }
    }

    public int getDaysLeft() {
        long endTime = expireTime * 1000;
        long nowTime = System.currentTimeMillis();

        if (endTime <= nowTime) {
            return  0;
        }

        long diff = (endTime - nowTime) / 1000;
        // Whole days left: 90,000 seconds remaining gives 1, and an expiry that is past or now
        // gives 0.
        long resultDay = diff / 3600 / 24;
        return (int) resultDay;
    }

    public int getHoursLeft() {
        long endTime = expireTime * 1000;
        long nowTime = System.currentTimeMillis();

        if (endTime <= nowTime) {
            return 0;
        }

        long diff = (endTime - nowTime) / 1000;
        // Hours beyond whole days: 90,000 seconds is 25 hours, which gives 1.
        long resultHours = diff / 3600 % 24;
        return (int) resultHours;
    }
}
