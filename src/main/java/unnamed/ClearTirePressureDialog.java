/*
 * Shows a fixed-width, centered confirmation dialog that closes only through its cancel or confirm
 * buttons, and runs the supplied listener on confirm. The constructor builds the dialog once and
 * show displays it. Any dismiss or cancel runs release, which drops the dialog, the activity
 * reference and the listener. After that, show does nothing, so an instance cannot be shown again
 * once it closes.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class ClearTirePressureDialog implements View.OnClickListener{

    public Dialog dialog;

    public WeakReference<Activity> activityRef;
    public ConfirmListener listener;

    public ClearTirePressureDialog(Activity activity, ConfirmListener listener) {

        // The activity is held weakly so this holder does not keep it alive; if it has already
        // been collected, initDialog builds nothing and dialog stays null.
        activityRef = new WeakReference<>(activity);
        this.listener = listener;

        initDialog();
    }

    public final void initDialog() {

        Activity activity = activityRef.get();
        if(activity == null) {
            return;
        }

        View rootView = View.inflate(activity, R.layout.dialog_clear_abnormal_tire_pressure_record, null);

        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both paths call release; a cancel also leads to a dismiss, so release can run twice for
        // one close.
        dialog.setOnDismissListener(dialogInterface -> release());
        dialog.setOnCancelListener(dialogInterface -> release());

        //弹出框外阴影设置
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.7f);

        //设置宽、高，这样之后就可以让弹出框按对话框的大小显示，而不是用matchparent。
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;                       //新位置X坐标，左负右正
        lp.y = 0;                       //新位置Y坐标，上负下正

        // The width comes from a dimension resource rather than match_parent, and the height
        // follows the content.
        lp.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);  //true 点击空白处弹框会消失
        // Together with setCanceledOnTouchOutside(false), this means neither the back key nor an
        // outside tap closes the dialog; only the two buttons do.
        dialog.setCancelable(false);
    }

    public void show(){
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog first and then acts on the choice; cancel does nothing
        // more.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        switch (v.getId()){
            case R.id.tv_cancel:
                //取消
                break;
            case R.id.tv_confirm:
                if(listener != null){
                    listener.onConfirm();
                }
                break;
        }
    }

    public void release(){

        dialog = null;

        // The null checks let the second release call, from cancel followed by dismiss, pass
        // without effect.
        if(activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        if(listener != null) {
            listener = null;
        }
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
