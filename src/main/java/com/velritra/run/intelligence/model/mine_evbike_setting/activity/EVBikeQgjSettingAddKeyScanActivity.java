/*
 * Scans a QR code for a vehicle key, checks it with the server and passes the result on. onCreate
 * shows a bottom sheet asking for camera permission when it is missing; handleDecode stores the
 * scanned text in code and hands it to checkKey, which subscribes to the repository's checkParts
 * call and turns each reply into a Message code for handler. The handler shows a toast for codes
 * 3, 4 and 5, or for code 2 opens a model-specific adding screen carrying code and the bean, and
 * then finishes the activity. onDestroy disposes pending checks and drops queued messages.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyAddingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class EVBikeQgjSettingAddKeyScanActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Last scanned text; set in handleDecode and read by the handler only when it processes a code
     * 2 message, so it must still hold the value that was checked.
     */
    private String code = null;
    private Timer timer;
    /**
     * Collects each checkParts subscription so onDestroy can dispose all of them at once.
     */
    private final CompositeDisposable checkKeyDisposables = new CompositeDisposable();

    /**
     * Holds only CAMERA; passed to requestPermissions with request code 8 when the user confirms
     * the dialog in checkPermission.
     */
    String[] locationPerms = new String[]{Manifest.permission.CAMERA};

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the activity and every handleMessage runs there after checkKey posts to it. Codes
     * 2 to 5 mirror the values set in onNext; any other what, including the default 0, matches no
     * case and leaves the activity open.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    CheckKeyBean bean = (CheckKeyBean) msg.obj;
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.addKeyScanStr = code;
                    intentMsg.checkKeyBean = bean;
                    // The model type comes from stored control info, not from the scanned key; 8
                    // and 283 share one screen, 10 and 14 share another, and an unlisted type
                    // launches nothing while the activity still finishes below.
                    int modeType = PrefsUtil.getCarControlInfo().getModelType();
                    // open the key-adding screen that matches the vehicle's model type
                    switch (modeType) {
                        case 8:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeQgjSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 283:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeQgjSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 7:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeAltSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 3:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeBeuozbSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 10:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeJlfbxwSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 14:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeJlfbxwSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                        case 601:
                            ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyScanActivity.this, EVBikeRfjdjtSettingAddKeyAddingActivity.class, intentMsg);
                            break;
                    }
                    // Finishing removes the scanner, so going back from the adding screen does not
                    // return to it.
                    finish();
                    break;
                case 3:
                    VelritraToast.show(EVBikeQgjSettingAddKeyScanActivity.this, "二维码错误");
                    finish();
                    break;
                case 4:
                    VelritraToast.show(EVBikeQgjSettingAddKeyScanActivity.this, "无效二维码");
                    finish();
                    break;
                case 5:
                    VelritraToast.show(EVBikeQgjSettingAddKeyScanActivity.this, "二维码已使用");
                    finish();
                    break;
            }
        }
    };
    private VelritraRepository mVelriTraRepository;

    /**
     * Each activity instance builds its own repository, which only checkKey uses.
     */
    public EVBikeQgjSettingAddKeyScanActivity() {
        mVelriTraRepository = new VelritraRepository();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override   // 重写CaptureActivity的方法，识别二维码扫描结果
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        code = result.getText();
        // A null text returns before checkKey, so no message is posted and the scanner stays open.
        if (code == null) {
            return;
        }
        LogUtil.i("zxu_add_key", "--------------------------------- scan   code:" + code);
        checkKey(code);
    }

    /**
     * Sends keycode to checkParts and maps the reply to a Message: a null bean gives 3, type "-2"
     * gives 5, "-1" gives 4, and "0" or "1" gives 2 with the bean attached. Example: a reply whose
     * type is "1" posts what=2, so the handler opens the adding screen. Any other type leaves what
     * at 0, which the handler ignores.
     */
    public void checkKey(String keycode) {
        mVelriTraRepository.checkParts(keycode)
                .subscribe(new Observer<CheckKeyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        checkKeyDisposables.add(d);
                    }

                    @Override
                    public void onNext(CheckKeyBean checkKeyBean) {
                        LogUtil.i("zxu_add_key", "--------------------------------- scan   bean:" + checkKeyBean);
                        // Message.obtain hands out a recycled message with what at 0, so unless a
                        // case below sets it the handler does nothing.
                        android.os.Message message = android.os.Message.obtain();
                        if (checkKeyBean == null) {
                            message.what = 3;   // 二维码错误
                        } else {
                            String type = checkKeyBean.getType();
                            switch (type) {
                                case "-2":
                                    message.what = 5;  // 二维码已使用
                                    break;
                                case "-1":
                                    message.what = 4;   // 无效二维码
                                    break;
                                case "0":
                                case "1":
                                    message.what = 2;
                                    message.obj = checkKeyBean;
                                    break;
                            }
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapped so that a failure while showing the toast is printed instead of
                        // escaping the observer.
                        try {
                            VelritraToast.show(EVBikeQgjSettingAddKeyScanActivity.this, e.toString());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the bottom sheet only when CAMERA is not yet granted; confirming calls
     * requestPermissions with code 8, whose result reaches onRequestPermissionsResult and then the
     * EasyPermissions callbacks below. Cancelling or letting the sheet dismiss itself sends no
     * request.
     */
    void checkPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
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
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popupInterface, clickView, holder) -> popupInterface.dismiss())
                    .clickListener(R.id.tv_submit, (popupInterface, clickView, holder) -> {
                        requestPermissions(locationPerms, 8);
                        popupInterface.dismiss();
                    })
                    .bindViewListener(holder ->
                    {
                        holder.setText(R.id.tv_content, "扫码需要相机权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Reached through EasyPermissions for request code 8 from checkPermission; a grant reveals the
     * flash-light layout.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 8:
                flashLightLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Any denial, whatever the request code, hides the flash-light layout and repeats the camera
     * notice as a toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        flashLightLayout.setVisibility(View.GONE);
        VelritraToast.show(this, "扫码需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied, since this activity is passed as the callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions stops later replies from posting, and removing all handler
        // messages drops any already queued, so no toast or launch runs after the activity is
        // destroyed.
        checkKeyDisposables.clear();
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
