/*
 * A scanner screen that reads a GPS device IMEI from a QR code, asks the server to remove that
 * device's network link, then checks the device and moves on to the search-scan screen.
 * handleDecode passes the decoded text to delNetLink, and both its success and error paths go on
 * to checkGpsDeviceForMac, so a failed unlink does not stop the check. The check result is packed
 * into a Message for handler: what 2 opens RfjdjtGpsSearchScanActivity and closes this screen,
 * while 3 and 4 only show the server's message. Subscriptions and queued messages are cleared in
 * onDestroy.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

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

public class RfjdjtGpsScanImeiActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds only the camera permission and is requested with code 8, the code onPermissionsGranted
     * checks for.
     */
    String[] locationPerms = {
            Manifest.permission.CAMERA
    };
    /**
     * Taken from the launching intent and passed on unchanged to the next screen.
     */
    private String imeiBefore;
    private VelritraRepository mVelriTraRepository;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private IntentMsg intentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        mVelriTraRepository = new VelritraRepository();
        // The launching intent must carry a parcel under "IntentMsg"; without one, intentMsg is
        // null and the next line throws.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        imeiBefore = intentMsg.imeiBefore;

        // Hides the inherited alWrite and album views, leaving camera scanning as the only input.
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result rawResult) {
        // Resets the parent scanner's inactivity timer and gives beep-and-vibrate feedback before
        // the text is checked.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String code = rawResult.getText();
        // A scan with no text is dropped without any request.
        if (code == null) {
            return;
        }
        LogUtil.i("zxujwTL_GPS", "--------------------------------- handleDecode code: " + code);
        delNetLink(code);
    }

    public void delNetLink(String imeiGps) {
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(String dri) {
                // On success, the device check runs next.
                checkGpsDeviceForMac(imeiGps);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // The check also runs when unlinking fails, so an error here never blocks
                    // moving on.
                    checkGpsDeviceForMac(imeiGps);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void checkGpsDeviceForMac(String imeiGps) {
        mVelriTraRepository.checkGpsDeviceForMac(imeiGps).subscribe(new Observer<CheckGpsDeviceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                // The message is obtained before the null check; a null bean returns without
                // sending it, and nothing visible happens.
                Message message = Message.obtain();
                if (checkGpsDeviceBean == null) {
                    return;
                }

                // A non-empty netStatus marks a server-reported problem: "90004" maps to what 3
                // and any other value to what 4, and both carry getNetMsg text. For example, a
                // bean with netStatus "" or null goes to what 2 with the whole bean attached.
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

                // The handler is built with the looper of the thread that creates the activity, so
                // its UI work runs there whichever thread onNext runs on.
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Network or parsing errors are shown to the user as the raw exception text.
                    VelritraToast.show(RfjdjtGpsScanImeiActivity.this, e.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Never assigned in this class; onDestroy cancels it only if it has been set.
     */
    private Timer timer;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    CheckGpsDeviceBean checkGpsDeviceBean = (CheckGpsDeviceBean) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler checkGpsDeviceBean: " + checkGpsDeviceBean.getMacGps());
                    IntentMsg msg2 = new IntentMsg();
                    // The GPS IMEI passed on comes from the server's reply, not from the scanned
                    // text.
                    msg2.imeiGpsBefore = checkGpsDeviceBean.getImeiGps();
                    msg2.imeiBefore = imeiBefore;
                    ActivityUtils.launchActivity(RfjdjtGpsScanImeiActivity.this, RfjdjtGpsSearchScanActivity.class, msg2);
                    // Finishing removes the scanner from the back stack, so going back from the
                    // search screen skips it.
                    finish();

                    break;
                case 3:
                    String obj1 = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler obj1: " + obj1);
                    VelritraToast.show(RfjdjtGpsScanImeiActivity.this, obj1);
                    break;
                case 4:
                    String obj2 = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler obj2: " + obj2);
                    VelritraToast.show(RfjdjtGpsScanImeiActivity.this, obj2);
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

    void checkPermission() {
        // The explanation sheet appears only while the camera permission is missing. Cancel just
        // closes it, and the sheet closes on its own after 10000 ms, which is 10 seconds.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            PopupCompat.get()
                    .asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)//弹出窗口显示动画
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)//弹出窗口宽度
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)//弹出窗口高度
                    .dimAmount(0.5f)//背景先暗度
                    .cancelable(true)//是否允许取消
                    .cancelableOutside(true)//是否允许点击外部取消
                    .autoDismissTime(10000)//自动消失时间
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popup, v, holder1) -> popup.dismiss())
                    .clickListener(R.id.tv_submit, (popup, v, holder1) -> {
                        // The result comes back through onRequestPermissionsResult, and
                        // EasyPermissions then routes it to onPermissionsGranted or
                        // onPermissionsDenied.
                        requestPermissions(locationPerms, 8);
                        popup.dismiss();
                    })
                    .bindViewListener(holder -> {
                        //在这里初始化数据
                        holder.setText(R.id.tv_content, "扫码需要相机权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");
                    })
                    .create()//创建弹窗
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The flashlight control appears only for the camera request made by the confirm button.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Any denial, whatever its request code, hides the flashlight control and explains that
        // scanning needs the camera.
        flashLightLayout.setVisibility(View.GONE);

        VelritraToast.show(this, "扫码需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes EasyPermissions call the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops network callbacks after destroy, and clearing the handler drops any
        // queued message, so a late what 2 cannot open a screen from a finished activity.
        mDisposables.dispose();
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
