/*
 * Scans a GPS device code with the camera. The decoded text is first sent to the server to remove
 * the device's existing network link, and then the device is checked on either a result or an
 * error. The check's answer goes to the main thread through a Handler. A result with no netStatus
 * opens AltGpsSearchScanActivity with the returned GPS IMEI and the incoming imeiBefore, then
 * closes this screen; any netStatus instead shows the server's message as a toast. onDestroy
 * clears the subscriptions and any queued handler messages.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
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

public class AltGpsScanImeiActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Read from the launching intent and forwarded unchanged to the next screen.
     */
    private String imeiBefore;
    private IntentMsg intentMsg;
    /**
     * Holds only the CAMERA permission, which is used both for the check and for the request.
     */
    String[] locationPerms = new String[]{Manifest.permission.CAMERA};
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    private Timer timer;
    /**
     * Collects every request subscription so that onDestroy can dispose them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkPermission();
        // The launching intent must carry an IntentMsg under the key "IntentMsg", or the next line
        // fails when it reads imeiBefore.
        intentMsg = (IntentMsg) getIntent().getParcelableExtra("IntentMsg");
        imeiBefore = intentMsg.imeiBefore;
        // Hides alWrite and albumLayout from the base capture layout, so only live camera scanning
        // is offered.
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }
    @Override
    public void handleDecode(Result result) {
        // The beep and the activity report happen before the null check, so even an empty decode
        // gives the user feedback.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        final String code = result.getText();
        if (null == code) {
            return;
        }
        LogUtil.i("devTL_GPS", "--------------------------------- handleDecode code: " + code);
        // The decoded text is used directly as the GPS IMEI.
        delNetLink(code);
    }
    //解除GPS联网绑定，无论成功与否都继续校验设备
    public void delNetLink(String imeiGps) {
        // Only onNext and onError go on to the check. A stream that completes without emitting an
        // item stops here. On the error path the call is wrapped, so an exception thrown while
        // starting the check is only printed.
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }
            @Override
            public void onNext(String msg) {
                checkGpsDeviceForMac(imeiGps);
            }
            @Override
            public void onError(Throwable e) {
                try {
                    checkGpsDeviceForMac(imeiGps);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * On a non-null result, sends one Message whose what value picks the handler branch. It is 2
     * with the bean when netStatus is empty, 3 with netMsg when netStatus is "90004", and 4 with
     * netMsg for any other status. Example: netStatus "90004" gives what = 3, and netMsg is shown
     * as a toast.
     */
    public void checkGpsDeviceForMac(String code) {
        mVelriTraRepository.checkGpsDeviceForMac(code).subscribe(new Observer<CheckGpsDeviceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }
            @Override
            public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                // The message is obtained before the null check, so a null bean returns without
                // sending anything.
                Message message = Message.obtain();
                if (null == checkGpsDeviceBean)
                    return;
                if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())) {
                    if ("90004" == checkGpsDeviceBean.getNetStatus() || "90004".equals(checkGpsDeviceBean.getNetStatus())) {
                        message.what = 3;
                        message.obj = checkGpsDeviceBean.getNetMsg();
                    } else {
                        message.what = 4;
                        message.obj = checkGpsDeviceBean.getNetMsg();
                    }
                } else {
                    message.what = 2;
                    message.obj = checkGpsDeviceBean;
                }
                // The Handler is created as a field while the activity is built on the main
                // thread, so sending the message moves the UI work onto that thread.
                handler.sendMessage(message);
            }
            @Override
            public void onError(Throwable e) {
                // A failed check shows the exception text and sends no message, so the scanner
                // stays open.
                try {
                    VelritraToast.show(AltGpsScanImeiActivity.this, e.toString());
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message); //执行父类的方法
            switch (message.what) {
                case 2:
                    // The next screen gets imeiGpsBefore from the server's bean rather than from
                    // the scanned text.
                    CheckGpsDeviceBean checkGpsDeviceBean = (CheckGpsDeviceBean) message.obj;
                    LogUtil.i("devTL_GPS", "--------------------------------- handler checkGpsDeviceBean: " + checkGpsDeviceBean.getMacGps());
                    IntentMsg msg = new IntentMsg();
                    msg.imeiGpsBefore = checkGpsDeviceBean.getImeiGps();
                    msg.imeiBefore = imeiBefore;
                    ActivityUtils.launchActivity(AltGpsScanImeiActivity.this, AltGpsSearchScanActivity.class, msg);
                    // finish removes the scanner from the back stack after launching the next
                    // screen.
                    finish();
                    break;
                case 3:
                    String obj1 = (String) message.obj;
                    LogUtil.i("devTL_GPS", "--------------------------------- handler obj1: " + obj1);
                    VelritraToast.show(AltGpsScanImeiActivity.this, obj1);
                    break;
                // Cases 3 and 4 act the same way and differ only in the log line.
                case 4:
                    String obj2 = (String) message.obj;
                    LogUtil.i("devTL_GPS", "--------------------------------- handler obj2: " + obj2);
                    VelritraToast.show(AltGpsScanImeiActivity.this, obj2);
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    //检查权限
    void checkPermission() {
        if (!EasyPermissions.hasPermissions(this, locationPerms)) {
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
                    .autoDismissTime(10 * 1000L)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popupInterface, contentView, viewId) -> {
                        popupInterface.dismiss();
                    })
                    .clickListener(R.id.tv_submit, (popupInterface, contentView, viewId) -> {
                        // Request code 8 must match the check in onPermissionsGranted. The
                        // platform delivers the result to onRequestPermissionsResult below.
                        requestPermissions(locationPerms, 8);
                        popupInterface.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        viewHolder.setText(R.id.tv_content, "扫码需要相机权限");
                        viewHolder.setText(R.id.tv_cancel, "取消");
                        viewHolder.setText(R.id.tv_submit, "确认");
                    })
                    .create()
                    .show();
        }
    }
    //权限通过
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 8 reveals the flashlight control, but a denial hides it whatever the
        // code.
        if(requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
        }
    }
    //权限拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        flashLightLayout.setVisibility(View.GONE);
        VelritraToast.show(AltGpsScanImeiActivity.this,"扫码需要相机权限");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permission, grantResults, this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests and dropping queued messages stops a late result from
        // toasting or launching a screen after destroy.
        mDisposables.clear();
        handler.removeCallbacksAndMessages(null);
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
