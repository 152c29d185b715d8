/*
 * Shows at most one remove-device confirmation at a time, held in the static currentDialog, and
 * showing a new one first dismisses the old one. The cancel button only closes the dialog. The OK
 * button closes it, sends the remove-mode command through ConnectHelper to the device's data
 * address, and then reports 0 to the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

/**
 * 解绑设备弹出对话框
 */
public class RemoveDeviceDialog {

    public static Dialog currentDialog;

    public static void showRemoveDeviceDialog(Context context, DialogCallback<Integer> audioEngine, String message) {
        dismissDialog();
        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public void onDismiss(Dialog dialog) {
                // When an older dialog is dismissed after a newer one has replaced it, this check
                // keeps it from clearing the newer one.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_only_remove_device;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener listener = v -> {
                    dismissDialog();
                    switch (v.getId()) {
                        case R.id.bt_cancel:
                            return;
                        case R.id.bt_ok:
                            // A failed send is only printed, and the callback still receives 0
                            // afterwards.
                            try {
                                ConnectHelper.getInstance().sendData(ConnectHelper.getInstance()
                                        .getDataAddress(), TireRideNotifier.buildAdasRemoveMode());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            return;
                    }
                    audioEngine.onResult(0);
                };
                Button button = (Button) dialog.findViewById(R.id.bt_cancel);
                // A non-empty message replaces the cancel button's label; otherwise the layout's
                // own text stays.
                if (!TextUtils.isEmpty(message)) {
                    button.setText(message);
                }
                button.setOnClickListener(listener);
                dialog.findViewById(R.id.bt_ok).setOnClickListener(listener);
            }
        });
        currentDialog.show();
    }

    /**
     * Works when no dialog is open, and it always leaves currentDialog null.
     */
    public static void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }
}
