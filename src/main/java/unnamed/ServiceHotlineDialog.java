/*
 * Tracks one hotline dialog at a time through a static field. show dismisses any previous dialog
 * first, and both button clicks and the delegate's onDismiss clear the field through
 * dismissDialog. Three rows post a CallNumberEvent on EventBus with a number from
 * PreferencesManager, falling back to a string resource.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import org.greenrobot.eventbus.EventBus;

public class ServiceHotlineDialog {
    public static Dialog dialog;

    public static void show(Context context) {
        dismissDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public void fillData(Dialog dialog) {
                // One listener serves all four views. The close button has no branch of its own
                // and only reaches the dismiss at the end.
                View.OnClickListener onClickListener = v -> {
                    int id = v.getId();
                    if (id == R.id.ib_close) {

                    } else if (id == R.id.rl_pre_sale_landline) {
                        // Both landlines fall back to customer_number, pre-sale through
                        // getCustomerTelNumberPre and after-sale through getCustomerTelNumber; the
                        // mobile row falls back to customer_mobile.
                        String number = PreferencesManager.getCustomerTelNumberPre(ThinkRideApp.getApplication().getString(R.string.customer_number));
                        EventBus.getDefault().post(new CallNumberEvent(number));

                    } else if (id == R.id.rl_after_sale_landline) {
                        String number = PreferencesManager.getCustomerTelNumber(ThinkRideApp.getApplication().getString(R.string.customer_number));
                        EventBus.getDefault().post(new CallNumberEvent(number));

                    } else if (id == R.id.rl_after_sale_phone) {
                        String number = PreferencesManager.getCustomerMobile(ThinkRideApp.getApplication().getString(R.string.customer_mobile));
                        EventBus.getDefault().post(new CallNumberEvent(number));
                    }
                    dismissDialog();
                };
                // dialog here is the fillData parameter, which shadows the static field.
                dialog.findViewById(R.id.ib_close).setOnClickListener(onClickListener);
                dialog.findViewById(R.id.rl_pre_sale_landline).setOnClickListener(onClickListener);
                dialog.findViewById(R.id.rl_after_sale_landline).setOnClickListener(onClickListener);
                dialog.findViewById(R.id.rl_after_sale_phone).setOnClickListener(onClickListener);
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_service_hotline;
            }

            @Override
            public void onDismiss(Dialog dialog) {
                dismissDialog();
            }

        });
        dialog.show();
    }

    /**
     * Dismisses only a dialog that is showing but clears the field in every case, so calling it
     * with no dialog does nothing.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
