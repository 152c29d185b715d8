package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

/**
 * Follows the projection link through its stages (1 phone Wi-Fi, 2 device network, 3 frame
 * link) and offers the QR scan that joins the device's Wi-Fi. The dialog reports 0 for scan and
 * -1 for close.
 */
public class ProjectionTracker {
    public static final String TAG = "ProjectionTracker";

    /**
     * Last state of each stage, index = stage: 2 waiting, 3 connected, 4 failed or off.
     */
    public static int[] stageStates = new int[4];
    public static Dialog dialog;

    public static void track(int stage, int state) {
        if (stage < 1 || stage >= stageStates.length || stageStates[stage] == state) {
            return;
        }
        stageStates[stage] = state;
        LogWrapper.e(TAG, "投屏连接阶段::" + stage + " - " + state);
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void show(Context context, DialogCallback<Integer> callback) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismiss();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.sq_dialog_text_tip_cancelable;
            }

            @Override
            public void fillData(Dialog d) {
                View.OnClickListener listener = v -> {
                    dismiss();
                    if (callback != null) {
                        callback.onResult(v.getId() == R.id.bt_close ? 0 : -1);
                    }
                };
                ((TextView) d.findViewById(R.id.tv_title)).setText(ResourcesUtil.getString(R.string.sq_unkown_wifi_info));
                d.findViewById(R.id.tv_message).setVisibility(View.GONE);
                d.findViewById(R.id.tv_message_extra).setVisibility(View.GONE);
                Button button = d.findViewById(R.id.bt_close);
                button.setText(ResourcesUtil.getString(R.string.sq_wifi_connect_scan_code));
                button.setOnClickListener(listener);
                d.findViewById(R.id.ib_close).setOnClickListener(listener);
            }

            @Override
            public void onDismiss(Dialog d) {
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            if (d.isShowing()) {
                d.dismiss();
            }
        }
    }
}
