/*
 * Builds and shows a modal notice that the SIM card's service will soon lapse, and makes the user
 * tick a confirmation row before the button will close it. The constructor fills the whole dialog
 * at once from the SimCard, and show() only displays it. Dismiss and cancel both lead to
 * release(), which drops the dialog and the Activity reference, so each instance can be shown
 * once. Holding the Activity weakly keeps it from being kept alive only by this object.
 */
package com.lorrilin.tbox.ft.sim.cardInfo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.tbox.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SimArrearsSoonDialog implements View.OnClickListener {

    /**
     * Shared by the check-row listener, which toggles it, and onClick, which refuses to close
     * until it is true.
     */
    boolean checked = false;
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    boolean isOverseaCenterControl;

    /**
     * Builds the view right away; if the Activity has already been collected, dialog stays null
     * and show() does nothing.
     */
    public SimArrearsSoonDialog(Activity activity, SimCard simCard, boolean isOverseaCenterControl) {
        activityWeakReference = new WeakReference<>(activity);
        this.isOverseaCenterControl = isOverseaCenterControl;
        initContentView(simCard);
    }

    private void initContentView(SimCard simCard) {
        Activity activity = activityWeakReference.get();
        if (activity == null) return;
        View root = View.inflate(activity, R.layout.dialog_sim_arrears_soon, null);
        TextView tvIKnow = root.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(this);
        ImageView ivCheckDetail = root.findViewById(R.id.iv_check_detail);
        LinearLayout llCheckDetail = root.findViewById(R.id.ll_check_detail);
        // Each tap flips checked: the first swaps in the checked icon and the dark button
        // background, a second tap reverts both.
        llCheckDetail.setOnClickListener(v -> {
            checked = !checked;
            ivCheckDetail.setImageResource(checked ? R.drawable.arrears_soon_check : R.drawable.arrears_soon_uncheck);
            tvIKnow.setBackgroundResource(checked ? com.pelnorex.thinkride.R.drawable.bg_0c0c0c_19dp : com.pelnorex.thinkride.R.drawable.bg_b5b6bb_19dp);
        });
        TextView tvArrearsDate = root.findViewById(R.id.tv_arrears_date);
        SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy-M-d");
        // Test cards show their own time string; other cards format getExpireTime as seconds,
        // times 1000 for milliseconds, and the long literal keeps the product in long arithmetic.
        // The pattern yyyy-M-d writes month and day without leading zeros.
        tvArrearsDate.setText(activity.getString(R.string.format_dialog_sim_arrears_date, simCard.isTestCard() ? simCard.getOverseasTestTimeStr() : yearMonthDayFormat.format(new Date(simCard.getExpireTime() * 1000L))));
        ((TextView) root.findViewById(R.id.tv_fun_1)).setText(activity.getString(R.string.electronic_fence));
        // Exactly one of the two rows is visible: the center-control row when the flag is true,
        // the box row otherwise.
        if (isOverseaCenterControl) {
            root.findViewById(R.id.ll_tbox_item).setVisibility(View.GONE);
            root.findViewById(R.id.ll_centercontrol_item).setVisibility(View.VISIBLE);
        } else {
            root.findViewById(R.id.ll_tbox_item).setVisibility(View.VISIBLE);
            root.findViewById(R.id.ll_centercontrol_item).setVisibility(View.GONE);
        }
        //sim 停机和注销
        TextView tvCancelDay = root.findViewById(R.id.tv_cancel_day);
        tvCancelDay.setText(activity.getString(R.string.format_dialog_sim_cancel_day, simCard.getCancelDay()));
        // Runs after the texts set above, so in the overseas case it overwrites both: the arrears
        // date always comes from the expire time, even for a test card, and the cancel line shows
        // that same date instead of a day count.
        if(DataComponent.isOverseas()) {
            tvArrearsDate.setText(activity.getString(R.string.format_dialog_sim_arrears_date, yearMonthDayFormat.format(new Date(simCard.getExpireTime() * 1000L))));
            tvCancelDay.setText(activity.getString(R.string.sim_permanently_cancelled_oversear,yearMonthDayFormat.format(new Date(simCard.getExpireTime() * 1000L))));
        }
        dialog = new Dialog(activity, com.pelnorex.thinkride.R.style.style_custom_dialog);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both listeners are set because the dialog can end either way; each one clears the
        // references.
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
        // Pushes the changed width, position and gravity to the window so the dialog is centered
        // at a fixed width; the float dimension is cut to whole pixels.
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, the back key and outside taps do nothing, so the button is the only
        // way out.
        dialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Until the row is ticked, a tap only shows a reminder toast and leaves the dialog open.
        if (!checked) {
            Activity activity = activityWeakReference.get();
            if (activity != null) Toasty.thinkRideNormal(activity, activity.getString(R.string.toast_sim_i_know_attention)).show();
            return;
        }
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * After this, show() does nothing, because dialog is null.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    /**
     * Guarded so that calling it twice, or after release, neither shows a second copy nor fails.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }
}
