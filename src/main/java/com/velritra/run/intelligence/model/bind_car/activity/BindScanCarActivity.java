/*
 * Runs the CaptureActivity camera scanner for car binding. It first asks for camera permission
 * through a bottom sheet, then shows a scan tip whose button reveals the viewfinder. Each decoded
 * text goes to getCarInfo, whose observer turns the outcome into a Message for the handler, so
 * screen changes happen in handleMessage. The bind-or-perfect status read from the incoming
 * IntentMsg is passed to whichever screen opens next, manual entry included. onDestroy disposes
 * pending lookups and drops queued messages, so no screen is launched after the activity is gone.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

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
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Scans a vehicle code and looks it up through VelritraRepository. A found car opens
 * BindCarDetailActivity, error code "10001" opens BindCarErroBleSearchActivity, and any other
 * error leaves the user on the scanner.
 */
public class BindScanCarActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Incoming extras; bindOrPerfect is copied from it in onCreate and forwarded unchanged to
     * BindCarDetailActivity and BindHandWriteCarActivity.
     */
    private IntentMsg intentMsg;
    private String bindOrPerfect;

    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Holds every lookup subscription added in onSubscribe, so onDestroy can dispose all of them,
     * including lookups still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * Created while the activity is constructed on the main thread, so it binds to the main Looper
     * and handleMessage runs there whichever thread the observer callbacks use.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // what 1 carries the found CarInfoBean in obj; what 2 carries nothing. Both cases
            // finish this scanner, so it is not left in the back stack.
            switch (message.what) {
                case 1:
                    IntentMsg intentMsg1 = new IntentMsg();
                    CarInfoBean carInfoBean1 = (CarInfoBean) message.obj;
                    intentMsg1.bindCarInfoBean = carInfoBean1;
                    intentMsg1.bindOrPerfectStatus = bindOrPerfect;
                    ActivityUtils.launchActivity(BindScanCarActivity.this, BindCarDetailActivity.class, intentMsg1);
                    finish();
                    break;
                case 2:
                    ActivityUtils.launchActivity(BindScanCarActivity.this, BindCarErroBleSearchActivity.class, null);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
        // Precondition: the caller sends an IntentMsg under the key "IntentMsg", and bindOrPerfect
        // is read from it right away.
        intentMsg = (IntentMsg) getIntent().getParcelableExtra("IntentMsg");
        bindOrPerfect = intentMsg.bindOrPerfectStatus;
        LogUtil.i("zxuqgj", "--------------------------------- " + "BindScanCarActivity" + "  bindOrPerfect: " + bindOrPerfect);
        // The viewfinder stays hidden until the user taps tv_scan in the dialog from showScanTip.
        viewfinderView.setVisibility(View.GONE);
        // Manual entry forwards only the status to BindHandWriteCarActivity and closes the
        // scanner.
        alWrite.setOnClickListener(v -> {
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.bindOrPerfectStatus = bindOrPerfect;
            ActivityUtils.launchActivity(this, BindHandWriteCarActivity.class, intentMsg);
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        // A null text ends handling here, after the timer and beep have already run, so no lookup
        // is made.
        if (resultString == null) {
            return;
        }
        Util.showLogDebug("code:" + resultString);
        // The whole decoded text is the lookup key, with nothing stripped; BindScanImeiActivity
        // instead keeps only the part after the first '='.
        getCarInfo(resultString);

    }

    /**
     * Each call starts a new request without cancelling earlier ones, and all of them stay in
     * mDisposables until onDestroy.
     */
    public void getCarInfo(String qRContent) {
        mVelriTraRepository.getCarInfo(qRContent)
                .subscribe(new Observer<CarInfoBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CarInfoBean carInfoBean) {
                        // Message.obtain takes a pooled message, and the bean rides in obj for
                        // case 1 of the handler.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = carInfoBean;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The cast expects an ApiException. Any other Throwable, or any
                            // exception inside this block, ends in the catch, which only prints
                            // the stack trace and leaves the scanner as it is.
                            String errorCode = ((ApiException) e).getCode();
                            // Both comparisons accept the same string; a null code fails both and
                            // falls to the toast branch.
                            if (errorCode == "10001" || "10001".equals(errorCode)) {
                                Message msg = Message.obtain();
                                msg.what = 2;
                                handler.sendMessage(msg);
                            } else {
                                String msg = ((ApiException) e).getMsg();
                                VelritraToast.show(BindScanCarActivity.this, msg);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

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
    }

    /**
     * Requested with code 8. The answer reaches onRequestPermissionsResult, which hands it to
     * EasyPermissions and then to the callbacks below.
     */
    String[] perms = {Manifest.permission.CAMERA};

    /**
     * When permission is missing, confirm requests it and shows the scan tip at once, without
     * waiting for the answer. Cancel only dismisses, so the tip never appears and the viewfinder
     * stays hidden. If permission is already held, the tip shows directly.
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
     * The dialog cannot be cancelled, so tapping tv_scan is the only way to close it and the only
     * place the viewfinder becomes visible.
     */
    void showScanTip() {
        PopupCompat.get().asDialog(this).themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_scan_tip).radius(50)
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
        // Only code 8, the one used in checkPermission, reveals the flash and album controls.
        if (requestCode == 8) {
            flashLightLayout.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hides the same controls for any request code and shows the camera-permission message.
        flashLightLayout.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
        VelritraToast.show(this, "扫码绑车需要相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops lookup callbacks, and clearing the handler drops queued
        // messages, so no launch or finish runs on a destroyed activity.
        mDisposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
