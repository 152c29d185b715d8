/*
 * Builds a warning dialog that explains why an OTA upgrade cannot start, picks its message from a
 * numeric type, and routes its two buttons to an optional listener before dismissing. The
 * constructor builds the dialog right away and holds the activity only weakly. If the activity is
 * already gone, dialog stays null, and show and dismiss then do nothing. The window is full width,
 * wraps its height, dims the background at 0.7 and cannot be cancelled by back or by outside taps,
 * so the buttons are the only way out.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.lang.ref.WeakReference;

/**
 * 封装一个无法升级的提示对话框
 */
public class CannotUpdateDialog<T> implements View.OnClickListener {

    /**
     * Weak so this wrapper does not keep the activity alive; it is read only once, inside
     * createDialog.
     */
    public WeakReference<Activity> activityRef;
    /**
     * 1 selects the riding-status warning, 2 the low-energy warning and 3 the generic energy
     * warning. Any other value leaves the description empty.
     */
    public int type;
    public OnDialogActionListener listener;
    // 对话框
    public Dialog dialog;

    public CannotUpdateDialog(Activity context, int type,
                              OnDialogActionListener listener) {
        this.activityRef = new WeakReference<>(context);
        this.type = type;
        this.listener = listener;

        createDialog();
    }

    public final void createDialog() {
        Activity activity = activityRef.get();

        if (activity != null) {
            View view = View.inflate(activity, R.layout.dialog_cannot_update, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDescribe = view.findViewById(R.id.tv_describe);
            tvTitle.setText(activity.getString(R.string.ota_important_attention));
            String describeStr = "";
            switch (type) {
                case 1:
                    describeStr = activity.getString(R.string.ota_warning_riding_status);
                    break;
                case 2:
                    // The stored minimum OTA battery value fills the format argument of this
                    // string resource.
                    describeStr = activity.getString(R.string.ota_warning_energy_low, PreferencesManager.getOtaUpgradeMinBattery());
                    break;
                case 3:
                    describeStr = activity.getString(R.string.ota_warning_energy);
                    break;

            }

            // The description is parsed as HTML, so any markup in the string resources is rendered
            // as styled text.
            tvDescribe.setText(Html.fromHtml(describeStr));

            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvOk = view.findViewById(R.id.tv_ok);

            tvCancel.setOnClickListener(this);
            tvOk.setOnClickListener(this);

            dialog = new Dialog(activity, R.style.style_dialog);
            dialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 0;
            // y is set to the display height in pixels. Where this puts the window depends on the
            // gravity that the dialog style defines.
            layoutParams.y = activity.getWindowManager().getDefaultDisplay()
                    .getHeight();
            // Pushes the changed attributes to the window so the width, height and offset take
            // effect.
            dialog.onWindowAttributesChanged(layoutParams);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancelBtnClicked();
            }

            // The listener runs before dismissal, so it is called while the dialog is still
            // showing.
            dialog.dismiss();
        } else if (i == R.id.tv_ok) {
            if (listener != null) {
                listener.onConfirmBtnClicked();
            }

            dialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Returns quietly when the dialog was never created or is already hidden.
        if (dialog == null) {
            return;
        }

        if (!dialog.isShowing()) {
            return;
        }

        dialog.dismiss();
    }

    public interface OnDialogActionListener {
        void onCancelBtnClicked();

        void onConfirmBtnClicked();
    }
}
