/*
 * Shows a single unbind confirmation dialog and reports the choice through a DialogCallback: 0 for
 * the OK button, and -1 for cancel or any other dismissal. Showing a new dialog first dismisses
 * the previous one, and the static field is cleared whenever the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

public class UnbindDialog {

    /**
     * Only one dialog is tracked at a time, and the static reference keeps its Context reachable
     * until dismissDialog clears it.
     */
    public static Dialog dialog;

    public static void show(Context context, final DialogCallback<Integer> callback, String message) {
        // Dismissing an earlier dialog here fires that dialog's own dismiss listener, so its
        // caller receives -1.
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_unbind_device;
            }

            @Override
            public void fillData(final Dialog dialog) {
                View.OnClickListener clickListener = v -> {
                    // The dismiss listener is removed before closing, so a button press reports
                    // only its own result and no extra -1.
                    dialog.setOnDismissListener(null);
                    UnbindDialog.dismissDialog();
                    int id = v.getId();
                    if (id == R.id.bt_cancel) {
                        callback.onResult(-1);
                    } else if (id == R.id.bt_ok) {
                        callback.onResult(0);
                    }
                };
                if (!TextUtils.isEmpty(message)) {
                    TextView tvContent = dialog.findViewById(R.id.tv_content);
                    tvContent.setText(message);
                }
                dialog.findViewById(R.id.bt_cancel).setOnClickListener(clickListener);
                dialog.findViewById(R.id.bt_ok).setOnClickListener(clickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Clears the static field when the delegate reports a dismissal.
                UnbindDialog.dismissDialog();
            }
        });
        // Every dismissal not made by the buttons reports -1 through this listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.onResult(-1);
            }
        });
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The field is cleared even when the dialog was no longer showing, so a dialog that was
        // already closed is also released.
        dialog = null;
    }
}
