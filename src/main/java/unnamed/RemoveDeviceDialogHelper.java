package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

/**
 * Removal of a device that is bound to a car: the result is 1 to unbind and remove it, 2 to
 * remove it only. Cancel reports nothing.
 */
public class RemoveDeviceDialogHelper {

    public static Dialog dialog;

    public static void showRemoveDeviceDialog(Context context, DialogCallback<Integer> callback) {
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_remove_bound_device;
            }

            @Override
            public void fillData(Dialog d) {
                View.OnClickListener listener = v -> {
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.bt_unbind_remove) {
                        callback.onResult(1);
                    } else if (id == R.id.bt_only_remove) {
                        callback.onResult(2);
                    }
                };
                d.findViewById(R.id.bt_unbind_remove).setOnClickListener(listener);
                d.findViewById(R.id.bt_only_remove).setOnClickListener(listener);
                d.findViewById(R.id.bt_cancel).setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog d) {
                if (d == dialog) {
                    dismissDialog();
                }
            }
        });
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
