/*
 * Scans a code whose text is taken as a GPS device IMEI, then runs two repository calls in
 * sequence: first delNetLinkByImeiGps, then checkGpsDeviceForMac, whichever way the first one
 * ends. The check result is packed into a Message for the handler, which either forwards the IMEI
 * pair to BeuozbGpsSearchScanActivity and closes this screen, or toasts the server's message.
 * Every network subscription goes into one CompositeDisposable, which onDestroy disposes together
 * with any queued handler messages. Camera permission is asked through a bottom sheet, and the
 * result reaches the granted and denied callbacks through EasyPermissions.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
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

/**
 * Uses the scanner base class for the decode callback, the beep and inactivity timer, and the
 * alWrite, albumLayout and flashLightLayout views it hides or shows.
 */
public class GpsScanImeiActivity extends CaptureActivity  implements EasyPermissions.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission dialog is asynchronous, so setup continues at once whether or not it
        // appears.
        checkPermission();
        // The launching caller must put an IntentMsg under the key "IntentMsg"; if it is missing
        // this returns null and reading imeiBefore throws.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        imeiBefore = intentMsg.imeiBefore;
        // Hiding these two views leaves the camera scan as the only way to enter a code.
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String code = result.getText();
        // A decode with null text is ignored and no network call starts.
        if (code == null) {
            return;
        }
        LogUtil.i("zxujwTL_GPS", "--------------------------------- handleDecode code: " + code);
        delNetLink(code);
    }



    /**
     * Both onNext and onError continue to checkGpsDeviceForMac, so the unlink outcome never stops
     * the check, and its String result is unused.
     */
    public void delNetLink(String imeiGps){
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String accountBean) {
                        checkGpsDeviceForMac(imeiGps);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown while starting the second call is printed rather
                        // than escaping the error callback.
                        try {
                            checkGpsDeviceForMac(imeiGps);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The bean is routed by netStatus: "90004" gives what 3 with netMsg, any other non-empty
     * status such as "12345" gives what 4 with netMsg, and an empty status gives what 2 carrying
     * the whole bean.
     */
    public void checkGpsDeviceForMac(String imeiGps){
        mVelriTraRepository.checkGpsDeviceForMac(imeiGps)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        Message message = Message.obtain();
                        // A null bean returns before the obtained message is sent, so that scan
                        // has no visible result.
                        if (checkGpsDeviceBean==null){
                            return;
                        }
                        if(StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())){
                            if (checkGpsDeviceBean.getNetStatus()=="90004" || "90004".equals(checkGpsDeviceBean.getNetStatus())){
                                message.what = 3;
                                message.obj = checkGpsDeviceBean.getNetMsg();
                            }else{
                                message.what = 4;
                                message.obj = checkGpsDeviceBean.getNetMsg();
                            }
                        }else {
                            message.what = 2;
                            message.obj = checkGpsDeviceBean;
                        }
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Network errors are shown as the exception's toString, and the
                            // scanner stays open.
                            VelritraToast.show(GpsScanImeiActivity.this,e.toString());

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and each
     * message from checkGpsDeviceForMac is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    CheckGpsDeviceBean checkGpsDeviceBean = (CheckGpsDeviceBean) msg.obj;
                    LogUtil.i("zxujwTL_GPS" , "--------------------------------- handler checkGpsDeviceBean: "+checkGpsDeviceBean.getMacGps());
                    IntentMsg intentMsg = new IntentMsg();
                    // The next screen receives both the scanned device's imeiGps as imeiGpsBefore
                    // and the imeiBefore this screen was started with.
                    intentMsg.imeiGpsBefore = checkGpsDeviceBean.getImeiGps();
                    intentMsg.imeiBefore = imeiBefore;
                    ActivityUtils.launchActivity(GpsScanImeiActivity.this, BeuozbGpsSearchScanActivity.class, intentMsg);
                    // finish() takes the scanner off the back stack, so going back from the next
                    // screen does not reopen it.
                    finish();
                    break;
                case 3:
                    String obj1 = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS" , "--------------------------------- handler obj1: "+obj1);
                    // Cases 3 and 4 differ only in their log line: both toast netMsg and keep
                    // scanning.
                    VelritraToast.show(GpsScanImeiActivity.this,obj1);
                    break;
                case 4:
                    String obj2 = (String) msg.obj;
                    LogUtil.i("zxujwTL_GPS" , "--------------------------------- handler obj2: "+obj2);
                    VelritraToast.show(GpsScanImeiActivity.this,obj2);
                    break;

                default:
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels in-flight calls, and clearing the handler's queue stops a pending case
        // 2 from launching a screen after destruction.
        disposables.dispose();
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    String[] locationPerms = {Manifest.permission.CAMERA};
    void checkPermission() {
        // There is one permission in the array: android.permission.CAMERA.
        if (!EasyPermissions.hasPermissions(this, locationPerms[0])) {
            // This request code must match case 8 in onPermissionsGranted.
            final int REQUEST_CAMERA_CODE = 8;
            PopupCompat.get().asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (pi, tv1, v1) -> {
                        pi.dismiss();
                    })
                    .clickListener(R.id.tv_submit, (pi, v, view12) -> {
                        // The result arrives in onRequestPermissionsResult below.
                        requestPermissions(locationPerms, REQUEST_CAMERA_CODE);
                        pi.dismiss();
                    })
                    .bindViewListener(new PopupInterface.ViewListener() {
                        @Override
                        public void bindView(PopupViewHolder holder) {
                            // The content line says scanning needs camera permission, and the two
                            // buttons read cancel and confirm.
                            holder.setText(R.id.tv_content, "扫码需要相机权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        }
                    })
                    .create().show();

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode){
            // Only request code 8 shows the flashlight control; any other code changes nothing.
            case 8:flashLightLayout.setVisibility(View.VISIBLE);break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial for any request code hides the flashlight control and toasts that scanning
        // needs camera permission.
        flashLightLayout.setVisibility(View.GONE);
        VelritraToast.show(this,"扫码需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    private VelritraRepository mVelriTraRepository;
    private IntentMsg intentMsg;
    private String imeiBefore;
    private Timer timer;
    /**
     * A single container is shared by both network calls and disposed once in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    {
        // The instance initializer runs during construction, before onCreate, so the repository
        // exists by the first decode.
        mVelriTraRepository = new VelritraRepository();
    }
}
