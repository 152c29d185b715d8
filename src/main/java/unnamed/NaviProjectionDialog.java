/*
 * Shows a centered two-button dialog and reports the choice through a callback: 0 for OK, -1 for
 * cancel or any other dismissal. The static dialog field holds the one live instance, and showing
 * again first dismisses the previous one.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

public class NaviProjectionDialog {

    public static Dialog dialog;

    /**
     * Clears the field even when the dialog is not showing, so the next show starts fresh.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = null;
    }

    public static void showNaviProjectionSetting(Context context, final DialogCallback<Integer> callback) {
        dismissDialog();

        dialog = new CenterDialog(context, new DialogDelegate() {

            public void fillData(Dialog dialog) {
                View.OnClickListener listener = view -> {
                    // Removing the dismiss listener before dismissing keeps a button press from
                    // also reporting -1, so each press yields one result.
                    dialog.setOnDismissListener(null);
                    dismissDialog();
                    int id = view.getId();
                    if (id == R.id.bt_cancel) {
                        callback.onResult(-1);
                    } else if (id == R.id.bt_ok) {
                        callback.onResult(0);
                    }
                };

                dialog.findViewById(R.id.bt_cancel).setOnClickListener(listener);
                dialog.findViewById(R.id.bt_ok).setOnClickListener(listener);
            }

            public int getLayoutId() {
                return R.layout.dialog_navi_projection_setting;
            }

            public void onDismiss(Dialog dialog) {
                dismissDialog();
            }
        });

        // Every dismissal not made by the buttons reports -1 through this listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialog) {
                callback.onResult(-1);
            }
        });
        dialog.show();
    }
}
