/*
 * Shows a modal dialog with an optional icon, optional text and a back-to-home button. The
 * constructor builds the dialog at once through inflateView and setupDialog, and show only
 * displays it. A tap on the button dismisses the dialog, calls the listener and finishes
 * OtaInfoActivity. Dismiss and cancel both run release, which clears the dialog and the activity
 * reference, so an instance is used for one showing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.ota.OtaBackToHomeListener;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfoActivity;

import java.lang.ref.WeakReference;

public class BleDisconnectDialog implements View.OnClickListener {

    public Dialog dialog;

    // 点击返回首页时的回调
    public OtaBackToHomeListener backToHomeListener;

    /**
     * The activity is held weakly so this object does not keep a finished activity alive. If the
     * activity has already been collected, inflateView builds nothing.
     */
    public WeakReference<Activity> activityRef;
    public Integer iconRes;
    public String content;

    public BleDisconnectDialog(Activity activity, Integer iconRes,String content, OtaBackToHomeListener backToHomeListener) {
        this.activityRef = new WeakReference<>(activity);
        this.backToHomeListener = backToHomeListener;
        this.iconRes = iconRes;
        this.content = content;
        inflateView();
    }


    /**
     * This runs from the constructor. When the activity is gone, dialog stays null and show does
     * nothing.
     */
    public final void inflateView() {
        Activity activity = activityRef.get();
        if(activity != null) {
            View view = View.inflate(activity, R.layout.dialog_rtk_fail_ble_disconnect, null);
            view.findViewById(R.id.tv_back_to_home).setOnClickListener(this);
            setupDialog(activity, view);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_back_to_home) {
            // Dismissing fires the dismiss listener set in setupDialog, which runs release and
            // nulls dialog. The back-to-home listener is called afterwards and then dropped.
            dialog.dismiss();
            backToHomeListener.backToHome();
            backToHomeListener = null;
            ThinkRideApp.finishActivity(OtaInfoActivity.class);
        }
    }

    public void release() {
        this.dialog = null;
        if(activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public final void setupDialog(Activity context,View view) {
        dialog = new Dialog(context, R.style.style_custom_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the final width is set again from the
        // dimension further down.
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        if(iconRes != null) {
            ImageView imageView = dialog.findViewById(R.id.iv_icon);
            imageView.setImageResource(iconRes);
        }
        if(!TextUtils.isEmpty(content)) {
            TextView textView = dialog.findViewById(R.id.tv_content);
            textView.setText(content);
        }
        // Both exits lead to release, so after closing, show finds dialog null and a new instance
        // is needed.
        dialog.setOnDismissListener(dialog1 -> release());
        dialog.setOnCancelListener(dialog1 -> release());
        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) context.getResources().getDimension(R.dimen.sqdp_293);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        // With both flags off, outside taps and the back key leave the dialog open, so the button
        // is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
