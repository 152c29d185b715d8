/*
 * Shows a confirmation bottom sheet over a transparent activity that the home-screen widget's
 * buttons launch, then passes the confirmed action to MulAppWidgetProvider2 as a broadcast. The
 * "type" extra set when the widget built its click intent decides which action is broadcast. The
 * sheet appears only when the cached car control info marks the car online. Otherwise the activity
 * finishes at once, and it also finishes after either button is pressed.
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

public class TransparentDialogActivity extends AppCompatActivity {

    /**
     * Key from the launching intent's "type" extra. It is read again on every onStart and picks
     * the broadcast action when the user confirms.
     */
    String type = "";
    CarControlInfoBean carControlInfoBean;
    private String tittle = "是否执行此操作?";
    /**
     * Prevents a second sheet from stacking, because onStart runs again each time the still-living
     * activity comes back to the foreground.
     */
    private boolean dialogShown = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transparent_dialog);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
        StatusBarUtil.setStatusFont(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        type = getIntent().getStringExtra("type");
        LogUtils.e("ljh-----:"+type);
        carControlInfoBean = PrefsUtil.getCarControlInfo();

        // Boolean.valueOf returns true only for the string "true" in any letter case. A null or
        // any other online value closes the activity without asking.
        if (carControlInfoBean != null && Boolean.valueOf(carControlInfoBean.getOnline())) {
            showDialog();
        } else {
            finish();
        }

    }

    private void showDialog() {
        if (dialogShown) {
            return;
        }
        dialogShown = true;
        // The sheet cannot be dismissed by the back key or by touching outside it, so only the two
        // buttons close it, and both finish the activity.
        PopupCompat.get().asBottomSheetDialog(this).
                themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_widget_layout)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT) //包裹
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_del, (popupInterface, popupView, holder) -> {
                    popupInterface.dismiss();
                    Intent intent = new Intent(TransparentDialogActivity.this, MulAppWidgetProvider2.class);
                    // A type outside these five leaves the intent with no action, but it is still
                    // broadcast. Each action string matches one the widget's own buttons use.
                    switch (type) {
                        case "switch":
                            intent.setAction("com.example.joy.action.CHANGE_IMAGE");
                            break;
                        case "defence-status":
                            intent.setAction("com.example.joy.action.CHANGE_DEFENCESTATUS");
                            break;
                        case "find":
                            intent.setAction("com.example.joy.action.CHANGE_FIND");
                            break;
                        case "change_refresh": //有刷新
                            intent.setAction("com.example.joy.action.CHANGE_REFRESH");
                            break;
                        case "refresh_null": //无刷新
                            intent.setAction("com.example.joy.action.CHANGE_NULL_REFRESH");
                            break;
                    }

                    sendBroadcast(intent);
                    finish();
                })
                .clickListener(R.id.tv_cancel, (popupInterface, popupView, holder) -> {
                    popupInterface.dismiss();
                    finish();
                })
                .bindViewListener(holder -> {
                    holder.setText(R.id.tv_content, tittle);
                })
                .create().show();
    }



}
