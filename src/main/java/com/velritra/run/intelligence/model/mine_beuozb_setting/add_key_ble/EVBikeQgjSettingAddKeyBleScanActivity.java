/*
 * Scans a QR code with the camera, sends the decoded text to the repository's checkParts call, and
 * turns the returned CheckKeyBean into a handler message. That message either opens the key-adding
 * screen or shows a toast, and then the screen finishes. handleDecode stores the text in code and
 * starts checkKey, and the observer's onNext picks a message code from the bean's type and posts
 * it to handler, which reads code again when it builds the IntentMsg. Camera permission is
 * requested from a bottom sheet with request code 8, and EasyPermissions routes the result to the
 * two permission callbacks.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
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

public class EVBikeQgjSettingAddKeyBleScanActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "dev_add_key";

    // Handler message codes for the result of checking a scanned key
    private static final int SuccessAddKey = 2;
    private static final int FailAddKey = 3;
    private static final int InvalidAddKey = 4;
    private static final int ExistAddKey = 5;

    /**
     * Cancelled and cleared in onDestroy when it is set.
     */
    private Timer timer;
    /**
     * Holds each checkParts subscription, added in onSubscribe, so that onDestroy can dispose any
     * request still running and keep its result away from the handler of a finished screen.
     */
    private final CompositeDisposable checkKeyDisposables = new CompositeDisposable();
    /**
     * Holds the last decoded text. handleDecode writes it and the handler reads it when a success
     * message arrives, so a later scan replaces the value that an earlier pending check will
     * report.
     */
    private String code = null;
    /**
     * Holds only the camera permission, which the dialog requests with code 8.
     */
    String[] locationPerms = new String[]{Manifest.permission.CAMERA};
    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper. onNext posts results here, and the screen work below then
     * runs on that thread whatever thread the observer is called on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SuccessAddKey:
                    CheckKeyBean checkKeyBean = ((CheckKeyBean) msg.obj);
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.addKeyScanStr = code;
                    intentMsg.checkKeyBean = checkKeyBean;
                    // The adding screen opens only for model type 3. With any other model type the
                    // scan is accepted but the screen just finishes.
                    if (PrefsUtil.getCarControlInfo().getModelType() == 3)
                        ActivityUtils.launchActivity(EVBikeQgjSettingAddKeyBleScanActivity.this, EVBikeBeuozbSettingAddKeyBleAddingActivity.class, intentMsg);
                    finish();
                    break;
                case FailAddKey:
                    VelritraToast.show(EVBikeQgjSettingAddKeyBleScanActivity.this, "二维码错误");
                    finish();
                    break;
                case InvalidAddKey:
                    VelritraToast.show(EVBikeQgjSettingAddKeyBleScanActivity.this, "无效二维码");
                    finish();
                    break;
                case ExistAddKey:
                    VelritraToast.show(EVBikeQgjSettingAddKeyBleScanActivity.this, "二维码已使用");
                    finish();
                    break;
            }
        }
    };

    private VelritraRepository mVelriTraRepository;

    /**
     * The repository is created once for each activity instance.
     */
    public EVBikeQgjSettingAddKeyBleScanActivity() {
        mVelriTraRepository = new VelritraRepository();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        // Hides the album views inherited from the base scanner, so the camera is the only way to
        // scan.
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void handleDecode(Result result) {
        // The base scanner's activity tracking and the beep and vibration run on every decode,
        // even when the text turns out to be null.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        code = result.getText();
        // A null text stops here, so no request is made and the screen stays open.
        if (code == null) {
            return;
        }
        LogUtil.i(TAG, "--------------------------------- scan   code:" + code);
        checkKey(code);
    }

    public void checkKey(String code) {
        // No schedulers are chosen here, so the threads the callbacks run on depend on what
        // checkParts returns.
        mVelriTraRepository.checkParts(code).subscribe(new Observer<CheckKeyBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                checkKeyDisposables.add(d);
            }

            @Override
            public void onNext(CheckKeyBean bean) {
                LogUtil.i(TAG, "--------------------------------- scan   bean:" + bean);
                Message msg = Message.obtain();
                // A null bean is treated as FailAddKey.
                if (bean == null) {
                    msg.what = FailAddKey;
                } else {
                    // Types "1" and "0" both count as success and carry the bean, "-1" is invalid
                    // and "-2" is already used. Any other type leaves what at 0, which no handler
                    // case matches, so no message is shown and the screen stays open.
                    switch (bean.getType()) {
                        case "1":
                        case "0":
                            msg.what = SuccessAddKey;
                            msg.obj = bean;
                            break;
                        case "-1":
                            msg.what = InvalidAddKey;
                            break;
                        case "-2":
                            msg.what = ExistAddKey;
                            break;
                    }

                }
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                // The error is only shown as a toast, and the screen stays open. If showing the
                // toast throws, the exception is just printed.
                try {
                    VelritraToast.show(EVBikeQgjSettingAddKeyBleScanActivity.this, e.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    void checkPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // The sheet appears only when camera permission is missing. Confirm calls
            // requestPermissions with code 8, cancel just dismisses, and the sheet dismisses
            // itself after 10 * 1000 ms.
            PopupCompat.get().asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1).height(-2).dimAmount(.5f).cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10 * 1000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (PopupInterface v, View view1, PopupViewHolder holder) -> v.dismiss())
                    .clickListener(R.id.tv_submit, (PopupInterface v, View view1, PopupViewHolder holder) -> {
                        requestPermissions(locationPerms, 8);
                        v.dismiss();
                    })
                    .bindViewListener((holder) -> {
                        holder.setText(R.id.tv_content, "扫码需要相机权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");
                    }).create().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 8 makes the flash light control visible.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial hides the flash control, whatever the request code.
        flashLightLayout.setVisibility(View.GONE);
        VelritraToast.show(EVBikeQgjSettingAddKeyBleScanActivity.this, "扫码需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied being called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EVBikeQgjSettingAddKeyBleScanActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending key check so that no late result posts to the handler.
        checkKeyDisposables.clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
