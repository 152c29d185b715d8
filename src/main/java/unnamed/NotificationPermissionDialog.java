/*
 * Decides whether to ask for the notification permission and, if so, shows a non-cancelable dialog
 * asking for it. The check returns true only for a logged-in user with at least one device, no
 * notification permission and an elapsed reminder interval, and it records the time whenever it
 * returns true. Each dialog instance holds its activity weakly and drops the dialog and activity
 * references on dismiss or cancel, so after closing, show() does nothing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.lang.ref.WeakReference;

public class NotificationPermissionDialog implements View.OnClickListener {

    public WeakReference<Activity> activityRef;
    public Dialog dialog;
    public ImageView checkImage;

    // 0：隐藏勾选项，间隔一周；1：可勾选不再提醒，间隔两天
    public int remindType;

    public static boolean shouldShowNotificationDialog(Activity activity, int remindType) {
        if (!LoginUtil.isLoggedIn()) {
            return false;
        }

        // Counts devices from both managers; with zero devices no dialog is shown.
        int deviceSize = ConnectHelper.getInstance().getDeviceListSize() + EcologyConnectManager.getListDeviceSize();
        if (deviceSize == 0) {
            return false;
        }

        boolean isGrantedNotification = SQPermissionUtil.isGranted(activity, Manifest.permission.POST_NOTIFICATIONS);

        if (isGrantedNotification) {
            return false;
        }


        // 稍后提醒  或者  不再提醒
        if (remindType == 1 && PreferencesManager.isRememberNotRemind()) {
            // With type 1, an earlier "don't remind" choice suppresses the dialog; type 0 ignores
            // that choice.
            return false;
        }


        // The interval in milliseconds is 7*24*60*60*1000 = 604,800,000 for type 0 and
        // 2*24*60*60*1000 = 172,800,000 for type 1.
        boolean isNeedShowDialog = PreferencesManager.isNeedShowPostNotification(remindType,
                remindType == 0 ? 7 * 24 * 60 * 60 * 1000L : 2 * 24 * 60 * 60 * 1000L);

        if (isNeedShowDialog) {
            // The time is saved when the check passes, not when the dialog is shown, so a second
            // check within the interval returns false either way.
            PreferencesManager.savePostNotificationTime(remindType);
        }

        return isNeedShowDialog;
    }

    public NotificationPermissionDialog(Activity activity, int remindType) {
        this.remindType = remindType;
        this.activityRef = new WeakReference<>(activity);
        buildDialog();
    }

    public final void buildDialog() {
        Activity activity = activityRef.get();
        if (activity != null) {
            View root = View.inflate(activity, R.layout.dialog_appeal_notification, null);
            dialog = new Dialog(activity, R.style.style_custom_dialog);
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both listeners clear the references, so the activity is not held once the dialog
            // closes.
            dialog.setOnDismissListener(dialog1 -> clearReferences());
            dialog.setOnCancelListener(dialog12 -> clearReferences());
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setDimAmount(0.7f);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            // Applies the params to the window: full width, content height, centred.
            dialog.onWindowAttributesChanged(lp);
            dialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch closes the dialog; only its buttons do.
            dialog.setCancelable(false);


            TextView tvMessage = root.findViewById(R.id.tv_message);
            tvMessage.setText(Html.fromHtml(activity.getString(R.string.to_avoid_affecting_important_notifications)));

            View btnConfirm = root.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(this);

            View llay = root.findViewById(R.id.ll_remind_me_again);
            llay.setOnClickListener(this);


            View ivClose = root.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(this);

            checkImage = root.findViewById(R.id.iv_check);


            if (remindType == 0) {
                // With type 0 the reminder row is hidden, so the check can never be toggled.
                llay.setVisibility(View.GONE);
            }


        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_remind_me_again) {
            // The check image's selected state is the only record of the choice; the icon swap
            // mirrors it.
            checkImage.setSelected(!checkImage.isSelected());
            if (checkImage.isSelected()) {
                checkImage.setImageResource(R.drawable.ic_notification_permission_dont);
            } else {
                checkImage.setImageResource(R.drawable.ic_notification_permission);
            }
        } else if (id == R.id.btn_confirm) {
            // Opens the permission request and closes the dialog without waiting for the user's
            // answer.
            SQPermissionUtil.startPermissionActivity(activityRef.get(),new String[]{Manifest.permission.POST_NOTIFICATIONS});
            dismissDialog();
        } else if (id == R.id.iv_close) {
            //点击了 不在提醒
            if (remindType == 1 && checkImage.isSelected()) {
                // Saved only for type 1 with the box checked; confirm never saves this choice.
                PreferencesManager.rememberNotRemind();
            }
            dismissDialog();
        }
    }

    public void clearReferences() {
        // Runs from both the dismiss and cancel listeners; after it, show() and dismissDialog() do
        // nothing because dialog is null.
        dialog = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
