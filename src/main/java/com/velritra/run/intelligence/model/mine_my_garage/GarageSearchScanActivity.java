/*
 * Camera QR scanner built on the library's CaptureActivity. On creation it checks the camera
 * permission, asks for it through a bottom sheet when it is missing, and shows a tip dialog whose
 * button reveals the viewfinder. A decoded code is posted on the default EventBus as a BaseEvent
 * with id 641, and the screen closes, so the subscriber handling that id receives the scanned
 * text. Permission answers come through onRequestPermissionsResult, which forwards them to
 * EasyPermissions; EasyPermissions then calls onPermissionsGranted or onPermissionsDenied.
 */
package com.velritra.run.intelligence.model.mine_my_garage;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class GarageSearchScanActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Requested with request code 8 when the user confirms the bottom sheet.
     */
    String[] perms = new String[]{Manifest.permission.CAMERA};
    private IntentMsg intentMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        intentMsg = this.getIntent().getParcelableExtra("IntentMsg");
        // The viewfinder stays hidden until the user taps the scan button in the tip dialog from
        // showScanTip.
        viewfinderView.setVisibility(View.GONE);
        // alWrite closes the scanner without posting any result.
        alWrite.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleDecode(Result rawResult) {
        // The inactivity timer is reset and beep/vibration played before the text is checked, so
        // even a null result gives feedback.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String code = rawResult.getText();
        // A null text leaves the scanner open, so scanning can continue.
        if (code == null) {
            return;
        }
        Util.showLogDebug("code:" + code);
        // Posted before finish, so the receiver gets the code while this screen is closing.
        EventBus.getDefault().post(new BaseEvent(641, code));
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

    void checkPermission(){
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. The sheet closes itself
            // after 10000 ms, that is 10 seconds, without requesting anything. Cancel only
            // dismisses it, so no request is made, no tip appears and the viewfinder stays hidden.
            PopupCompat.get()
                    .asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000L)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popup, v, holder) -> {
                        popup.dismiss();
                    })
                    .clickListener(R.id.tv_submit, (popup, v, holder) -> {
                        // The system request is made and the tip shown at once, without waiting
                        // for the answer. The answer arrives later with code 8, which must match
                        // the check in onPermissionsGranted.
                        requestPermissions(perms, 8);
                        popup.dismiss();
                        showScanTip();
                    })
                    .bindViewListener(holder -> {
                        holder.setText(R.id.tv_content,"扫码绑车需要相机权限");
                        holder.setText(R.id.tv_cancel,"取消");
                        holder.setText(R.id.tv_submit,"确认");

                    })
                    .create()
                    .show();
        } else {
            showScanTip();
        }
    }

    void showScanTip(){
        // The tip cannot be closed by back or by outside taps, so tv_scan is the only way to
        // reveal the viewfinder.
        PopupCompat.get()
                .asDialog(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_scan_tip)
                .radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_scan, (popup, v, holder) -> {
                    popup.dismiss();
                    viewfinderView.setVisibility(View.VISIBLE);
                })
                .bindViewListener(holder -> {
                })
                .create()
                .show();
    }



    //权限成功回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 8 shows the flashlight and album controls, while onPermissionsDenied hides
        // them for any code.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
        }
    }

    //权限失败回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        flashLightLayout.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
        VelritraToast.show(this,"扫码绑车需要相机权限");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions turn the raw grant array into the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
