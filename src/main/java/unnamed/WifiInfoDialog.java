package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.cytefen.thinkride.R;

/**
 * Tip with an icon above the title and one action button. The result is 1 for the button and 0
 * for the close icon.
 */
public class WifiInfoDialog {

    public static void show(Context context, String title, int iconRes, String buttonText, TaskResult<Integer> result) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.sq_dialog_text_tip_cancelable;
            }

            @Override
            public void fillData(Dialog d) {
                View.OnClickListener l = v -> {
                    d.dismiss();
                    if (result != null) {
                        result.result(v.getId() == R.id.bt_close ? 1 : 0);
                    }
                };
                TextView tvTitle = d.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                d.findViewById(R.id.tv_message).setVisibility(View.GONE);
                d.findViewById(R.id.tv_message_extra).setVisibility(View.GONE);
                ((Button) d.findViewById(R.id.bt_close)).setText(buttonText);
                d.findViewById(R.id.bt_close).setOnClickListener(l);
                d.findViewById(R.id.ib_close).setOnClickListener(l);
            }

            @Override
            public void onDismiss(Dialog d) {
            }
        });
        dialog.show();
    }
}
