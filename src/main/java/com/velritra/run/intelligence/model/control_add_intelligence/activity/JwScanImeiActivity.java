/*
 * Scans a code with the camera and treats its text as a GPS device identifier to pass on to the
 * next search screen. handleDecode gives the decoded text to delNetLink, which sends a removal
 * request to the repository. Whether that request succeeds or fails, delNetLink then runs
 * checkGpsDeviceForMac. That check turns its reply into a Message with what 2, 3 or 4 and posts it
 * to handler, which either opens IntelligenceControlSearchScanActivity with both identifiers or
 * shows the server message. Every subscription is kept in mDisposables, and both it and the
 * handler queue are cleared in onDestroy.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.activity;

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

public class JwScanImeiActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Permissions requested when the user confirms the camera prompt; the array holds only CAMERA.
     */
    String[] locationPerms = {Manifest.permission.CAMERA};


    /**
     * Created during construction, so it runs on the looper of the thread that builds the
     * activity, which is the main thread. Screen launches and toasts therefore happen there,
     * whichever thread the observers run on. Only checkGpsDeviceForMac sets the what values it
     * handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The device check passed. The identifier from the reply goes forward as
                // imeiGpsBefore, together with the imeiBefore received in onCreate. The scanner
                // then finishes, so going back skips it.
                case 2:
                    CheckGpsDeviceBean checkGpsDeviceBean = (CheckGpsDeviceBean) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler checkGpsDeviceBean: " + checkGpsDeviceBean.getMacGps());
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.imeiGpsBefore = checkGpsDeviceBean.getImeiGps();
                    intentMsg.imeiBefore = imeiBefore;
                    ActivityUtils.launchActivity(JwScanImeiActivity.this, IntelligenceControlSearchScanActivity.class,intentMsg);
                    finish();

                    break;
                // Status 90004 and every other non-empty status (case 4) both just log and show
                // the reply's netMsg.
                case 3:
                    String obj = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler obj1: " + obj);
                    VelritraToast.show(JwScanImeiActivity.this, obj);

                    break;
                case 4:
                    String obj2 = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS", "--------------------------------- handler obj2: " + obj2);
                    VelritraToast.show(JwScanImeiActivity.this, obj2);

                    break;


            }


        }
    };
    private IntentMsg intentMsg;
    /**
     * Copied from the incoming IntentMsg in onCreate and passed on unchanged in case 2.
     */
    private String imeiBefore;
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    private Timer timer;
    /**
     * Holds every request subscription made here, so onDestroy can cancel callbacks aimed at a
     * destroyed activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows a prompt; the permission request itself waits until the user confirms the
        // popup.
        checkPermission();
        // The launcher must supply a Parcelable extra under the key IntentMsg; without it
        // intentMsg is null and reading imeiBefore on the next line throws.
        intentMsg = (IntentMsg) getIntent().getParcelableExtra("IntentMsg");
        imeiBefore = intentMsg.imeiBefore;
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();//闲置计时
        beepManager.playBeepSoundAndVibrate();//响铃和震动

        String code = result.getText();
        // A scan with no text is dropped without sending any request.
        if (code == null) {
            return;
        }
        LogUtil.i("zxujwTL_GPS", "--------------------------------- handleDecode code: " + code);
        delNetLink(code);

    }


    /**
     * Runs the removal request first, then calls checkGpsDeviceForMac from both onNext and
     * onError, so a failed removal still goes on to the device check. The removal's response body
     * is never read.
     */
    public void delNetLink(String imeiGps) {
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(String responseBody) {
                checkGpsDeviceForMac(imeiGps);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    checkGpsDeviceForMac(imeiGps);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // No scheduler is chosen here, so the thread that runs the observer depends on what the
        // repository returns; results reach the UI only through handler.
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps).subscribe(observer);

    }

    public void checkGpsDeviceForMac(String imeiGps) {
        Observer<CheckGpsDeviceBean> observer = new Observer<CheckGpsDeviceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                Message msg = Message.obtain();
                // A null reply posts nothing, so the user gets no feedback for it.
                if (checkGpsDeviceBean == null) {
                    return;
                }
                // Any non-empty netStatus counts as an error, and an empty one means the device is
                // accepted. For example, netStatus "90004" gives what 3, "1" gives what 4, and ""
                // gives what 2 with the whole bean as obj.
                if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())) {//异常
                    if (checkGpsDeviceBean.getNetStatus() == "90004" || "90004".equals(checkGpsDeviceBean.getNetStatus())) {
                        msg.what = 3;
                        msg.obj = checkGpsDeviceBean.getNetMsg();
                    } else {
                        msg.what = 4;
                        msg.obj = checkGpsDeviceBean.getNetMsg();
                    }


                } else {
                    msg.what = 2;
                    msg.obj = checkGpsDeviceBean;
                }

                handler.sendMessage(msg);

            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Network or parsing failures show the exception's text directly as a toast;
                    // no message is posted.
                    VelritraToast.show(JwScanImeiActivity.this, e.toString() + "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        };
        mVelriTraRepository.checkGpsDeviceForMac(imeiGps).subscribe(observer);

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


    void checkPermission() {
        // When camera access is already granted, nothing is shown. Otherwise a bottom sheet
        // appears that closes itself after 10 * 1000 ms (ten seconds). Cancel only dismisses it,
        // and confirm calls requestPermissions with code 8.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            //没有相机权限时弹窗提示
            PopupCompat.get().asBottomSheetDialog(this).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)//0~1.0之间 模糊
                    .cancelable(true)//返回键
                    .cancelableOutside(true)//点击外部
                    .autoDismissTime(10 * 1000)//自动消失时间
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popupInterface, view, popupViewHolder) -> {
                        popupInterface.dismiss();
                    }).clickListener(R.id.tv_submit, (popupInterface, view, popupViewHolder) -> {
                //进行权限请求
                requestPermissions(locationPerms, 8);
                popupInterface.dismiss();
            }).bindViewListener(popupViewHolder -> {
                popupViewHolder.setText(R.id.tv_content, "扫码需要相机权限");
                popupViewHolder.setText(R.id.tv_cancel, "取消");
                popupViewHolder.setText(R.id.tv_submit, "确认");
            }).create().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 8, the one sent from the popup's confirm button, shows the flashlight
        // control.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denied request, whatever its code, hides the flashlight control and shows the camera
        // permission notice.
        flashLightLayout.setVisibility(View.GONE);
        VelritraToast.show(JwScanImeiActivity.this, "扫码需要相机权限");


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Disposing cancels pending device requests so no observer posts after destruction.
        // Clearing the handler drops launches or toasts that were already queued.
        mDisposables.dispose();
        handler.removeCallbacksAndMessages(null);
    }
}
