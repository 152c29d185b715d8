/*
 * Shows at most one confirmation dialog at a time, held in a static field, and runs the given
 * action only when its OK button is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

public class UnbindDialogHelper {

    public static Dialog dialog;

    public static void show3(Context context, Runnable onConfirm) {
        // Any dialog still open is closed first, so a second call replaces the dialog rather than
        // stacking another.
        dismiss();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override public int getLayoutId() {
                return R.layout.dialog_wechat_unbind;
            }

            @Override public void onDismiss(Dialog dialog) {
                // Clears the static field however the dialog gets closed.
                UnbindDialogHelper.dismiss();
            }

            @Override public void fillData(Dialog dialog) {
                View.OnClickListener listener = v -> {
                    // Both buttons close the dialog before acting. onConfirm must not be null when
                    // OK is pressed.
                    UnbindDialogHelper.dismiss();
                    int id = v.getId();
                    if (id == R.id.bt_cancel) {
                    } else if (id == R.id.bt_ok) {
                        onConfirm.run();
                    }
                };
                dialog.findViewById(R.id.bt_cancel).setOnClickListener(listener);
                dialog.findViewById(R.id.bt_ok).setOnClickListener(listener);
            }
        });
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Set to null even when nothing was showing, so a repeated call does nothing more.
        dialog = null;
    }
}
