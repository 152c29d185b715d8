/*
 * Scans an IMEI code with the CaptureActivity camera screen and always hands it to
 * BindHandWriteImeiActivity. The CarInfoBean and fromType taken from the incoming IntentMsg go
 * along with it, and no lookup runs here. Camera permission is asked in a bottom sheet, and the
 * viewfinder stays hidden until the scan-tip button is tapped. Both the decoded path and the
 * manual-entry button finish this screen after launching the next one.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BindScanImeiActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Starts as "1", but onCreate overwrites it with the incoming fromType, so the default only
     * holds before onCreate.
     */
    private String fromTypeStr = "1";

    private IntentMsg intentMsg;
    /**
     * Car chosen earlier in the flow, passed through unchanged to the next screen.
     */
    private CarInfoBean carInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        // Precondition: an IntentMsg extra under "IntentMsg"; both fields below are read from it
        // at once.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        fromTypeStr = intentMsg.fromType;
        carInfoBean = intentMsg.bindCarInfoBean;

        viewfinderView.setVisibility(View.GONE);
        // Manual entry sends an empty IMEI string, so the next screen starts with a blank code.
        alWrite.setOnClickListener(v -> {
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.bindCarInfoBean = carInfoBean;
            intentMsg.bindImeiCodeStr = "";
            intentMsg.fromType = fromTypeStr;
            ActivityUtils.launchActivity(this, BindHandWriteImeiActivity.class, intentMsg);
            finish();
        });

    }


    @Override
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        if (resultString == null) {
            return;
        }
        Util.showLogDebug("code:" + resultString);
        String qRCodeStr = resultString;
        // Keeps only the text after the first '='. For example, "imei=12345" becomes "12345" and
        // "a=b=c" becomes "b=c"; text without '=' is passed whole.
        if (resultString.contains("=")) {
            qRCodeStr = resultString.substring(resultString.indexOf("=") + 1);
        }
        IntentMsg intentMsg1 = new IntentMsg();
        intentMsg1.bindCarInfoBean = carInfoBean;
        intentMsg1.bindImeiCodeStr = qRCodeStr;
        intentMsg1.fromType = fromTypeStr;
        // The code is passed as extracted, with no length or digit check here; the next screen
        // receives it in bindImeiCodeStr.
        ActivityUtils.launchActivity(this, BindHandWriteImeiActivity.class, intentMsg1);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    String[] perms = {Manifest.permission.CAMERA};

    /**
     * When permission is missing, confirm requests the camera with code 8 and shows the tip at
     * once. Cancel only dismisses, which leaves the viewfinder hidden.
     */
    void checkPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            PopupCompat.get().asBottomSheetDialog(this).themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f).cancelable(true).cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popup, view, viewHolder) -> popup.dismiss())
                    .clickListener(R.id.tv_submit, (popup, view, viewHolder) -> {
                        requestPermissions(perms, 8);
                        popup.dismiss();
                        showScanTip();
                    })
                    .bindViewListener(new PopupInterface.ViewListener() {
                        @Override
                        public void bindView(PopupViewHolder holder) {
                            holder.setText(R.id.tv_content, "扫码绑车需要相机权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        }
                    })
                    .create().show();
        } else {
            showScanTip();
        }
    }

    /**
     * Uses the IMEI variant of the tip layout. The dialog cannot be cancelled, so tv_scan is the
     * only way to close it and reveal the viewfinder.
     */
    void showScanTip() {
        PopupCompat.get().asDialog(this).themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_scan_tip_imei).radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f).cancelable(false).cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_scan, (popup, view, viewHolder) -> {
                    popup.dismiss();
                    viewfinderView.setVisibility(View.VISIBLE);
                })
                .bindViewListener(new PopupInterface.ViewListener() {
                    @Override
                    public void bindView(PopupViewHolder holder) {
                    }
                })
                .create().show();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 8 reveals the flash and album controls; the denial callback hides them
        // for any code.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        flashLightLayout.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
        VelritraToast.show(this, "扫码绑车需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding lets EasyPermissions dispatch to the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Nothing to release here: this screen starts no requests and keeps no handler.
        super.onDestroy();
    }

}
