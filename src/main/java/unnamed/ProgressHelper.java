package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;

/**
 * The "connection failed" tip with one retry button. One tip at a time: showing a new one closes
 * the old one. The button closes it and runs onRetry.
 */
public class ProgressHelper {

    public static Dialog dialog;

    public static void show(Context context, String message, String buttonText, Runnable onRetry) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismiss();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.sq_dialog_text_tip;
            }

            @Override
            public void fillData(Dialog d) {
                ((TextView) d.findViewById(R.id.tv_title)).setText(message);
                d.findViewById(R.id.tv_message).setVisibility(View.GONE);
                d.findViewById(R.id.tv_message_extra).setVisibility(View.GONE);
                Button button = d.findViewById(R.id.bt_close);
                button.setText(buttonText);
                button.setOnClickListener(v -> {
                    d.dismiss();
                    if (onRetry != null) {
                        onRetry.run();
                    }
                });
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
