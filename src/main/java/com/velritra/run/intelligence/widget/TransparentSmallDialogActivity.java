/*
 * Shows a confirmation bottom sheet over a transparent activity and, when the user confirms, sends
 * a broadcast to MulAppWidgetProvider. The broadcast's action is picked from the "type" intent
 * extra. onStart reads that extra and the stored car-control info, and shows the sheet only when
 * the info exists and its online value is true; otherwise the activity finishes without showing
 * anything. The dialogShown flag stops later onStart calls from stacking a second sheet. Both
 * buttons dismiss the sheet and finish the activity.
 */
package com.velritra.run.intelligence.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

public class TransparentSmallDialogActivity extends AppCompatActivity {

    /**
     * Starts empty and is overwritten from the intent in onStart before showDialog can read it in
     * the confirm handler.
     */
    String type = "";
    /**
     * Loaded from preferences on each start until the sheet is shown; only its online value is
     * checked here.
     */
    CarControlInfoBean carControlInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_dialog);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
        StatusBarUtil.setStatusFont(this,true);
    }

    /**
     * Prompt text bound into the sheet's tv_content view when the sheet binds its views.
     */
    private String tittle = "是否执行此操作?";

    /**
     * Set just before showDialog, so returning to this activity does not show the sheet again; it
     * stays false on the path that finishes at once.
     */
    private boolean dialogShown;

    @Override
    protected void onStart() {
        super.onStart();
        if (dialogShown) {
            return;
        }
        // The "type" extra is read on each start until the sheet is shown. Callers must supply it, because the switch
        // on it in showDialog cannot take null.
        type = getIntent().getStringExtra("type");
        LogUtils.e("dev-----:" + type);
        carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (null != carControlInfoBean && Boolean.valueOf(carControlInfoBean.getOnline())) {
            dialogShown = true;
            showDialog();
        } else {
            finish();
        }
    }

    private void showDialog() {
        // Back presses and outside taps are both disabled, so the sheet closes only through tv_del
        // or tv_cancel, and each of these also finishes the activity.
        PopupCompat.get()
                .asBottomSheetDialog(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_widget_layout)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f) // 背景灰度
                .cancelable(false) // 返回非取消
                .cancelableOutside(false) // 外部点击非取消
                .gravity(Gravity.CENTER) // 居中显示
                .clickListener(R.id.tv_del, (popup, view, holder) -> {
                    popup.dismiss();
                    // The intent names the provider class explicitly, so it is delivered to that
                    // provider whatever its action; for an unknown type the default branch sets no
                    // action and the intent is still sent.
                    Intent intent = new Intent(TransparentSmallDialogActivity.this, MulAppWidgetProvider.class);
                    // 根据类型设置发给小组件的广播动作
                    switch (type) {
                        case "defence-status":
                            intent.setAction("com.example.joy.action.CHANGE_DEFENCESTATUS");
                            break;
                        case "change_refresh":
                            intent.setAction("com.example.joy.action.CHANGE_REFRESH");
                            break;
                        case "switch":
                            intent.setAction("com.example.joy.action.CHANGE_IMAGE");
                            break;
                        case "refresh_null":
                            intent.setAction("com.example.joy.action.CHANGE_NULL_REFRESH");
                            break;
                        case "find":
                            intent.setAction("com.example.joy.action.CHANGE_FIND");
                            break;
                        default:
                            break;
                    }
                    sendBroadcast(intent);
                    // Finishing right after sending keeps the transparent activity from staying on
                    // top once the sheet is gone.
                    finish();
                })
                .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                    finish();
                })
                .bindViewListener(holder -> holder.setText(R.id.tv_content, tittle))
                .create().show();
    }
}
