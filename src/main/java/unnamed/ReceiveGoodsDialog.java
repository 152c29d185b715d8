/*
 * Modal dialog announcing goods to claim, with a dismiss button and an action button that opens a
 * mall page for the stored content string. The constructor builds the dialog but does not show it;
 * callers then use showDialog and dismissDialog. Both of those do nothing if the dialog was never
 * built or is already in the target state. If the weakly held activity is gone at construction, no
 * dialog is created and later calls have no effect.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

/**
 * @Description 领取商品提示
 */
public class ReceiveGoodsDialog implements View.OnClickListener {
    public WeakReference<Activity> activityRef;
    public Dialog dialog;
    public String content = "";

    public ReceiveGoodsDialog(Activity activity, String content) {
        this.activityRef = new WeakReference<>(activity); //初始化 activity
        this.content = content;
        createDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_know) {
            dismissDialog();
        } else if (id == R.id.tv_act) {
            // Dismisses before navigating. The page opens only if the activity still exists at tap
            // time, with content passed to the mall delegate.
            dismissDialog();
            Activity tempActivity = activityRef.get();
            if (tempActivity != null) {
                MallDelegateHolder.getDelegate().openPage(tempActivity, content);
            }
        }
    }

    public final void createDialog() {
        Activity tmepActivity = activityRef.get();
        if (tmepActivity == null) {
            return;
        }
        View view = View.inflate(tmepActivity, R.layout.dialog_receive_goods, null);
        //注册点击事件
        view.findViewById(R.id.tv_act).setOnClickListener(this);
        view.findViewById(R.id.tv_know).setOnClickListener(this);
        //设置 Dialog
        dialog = new Dialog(tmepActivity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        // Dims whatever lies behind the dialog to 70% of full dimming.
        dialogWindow.setDimAmount(0.7F);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) tmepActivity.getResources().getDimension(R.dimen.sqdp_293);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // lp is the window's own attributes object; this pushes the width, gravity and offsets set
        // above to the window.
        dialog.onWindowAttributesChanged(lp);
        // Neither the back key nor a touch outside closes the dialog, so only the two buttons
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
