/*
 * Transfers one car to another user. The user enters a phone number and a verification code; when
 * the view model reports a code request, a countdown from 60 starts, one step per second. On
 * confirmation a bottom sheet opens, and its submit button drops the car's Bluetooth link before
 * asking the view model to transfer. OwnerTransferDetailViewModel drives the screen through
 * observable fields, and their change callbacks here show a toast, show or hide loading, close the
 * screen, start the countdown, confirm or report success. The countdown runs on a Timer whose
 * ticks post back to the UI thread, and it stops when it reaches zero or when the activity is
 * destroyed.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ThreadUtils;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.util.StatusBarUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferDetailBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class OwnerTransferDetailActivity extends BaseActivityNew {

    /**
     * Seconds left in the resend countdown. startTimer and doCountEnd set it to 60, and stopTimer
     * sets it to 0.
     */
    private int count = 60;

    private ActivityOwnerTransferDetailBinding mBinding;
    private OwnerTransferDetailViewModel mViewModel;

    /**
     * mTimer and mTimerTask are created lazily in startTimer and set back to null in stopTimer. A
     * cancelled Timer or TimerTask cannot be scheduled again, so nulling them lets the next
     * startTimer build fresh ones.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;
    public MySharedPreferences mySharedPreferences;
    VelritraBleManager velritraBleManager;

    public static OwnerTransferDetailActivity getInstance() {
        return new OwnerTransferDetailActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_owner_transfer_detail);
        mViewModel = new ViewModelProvider(this).get(OwnerTransferDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The BLE service, connection view model, preferences and VelritraBleManager are fetched
        // before super.onCreate, so they are set before the confirm handler can use them.
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(this);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The code button starts with the plain get-code text. The countdown later replaces it,
        // and doCountEnd puts in the re-get text.
        mViewModel.codeStr.set(getString(R.string.tv_get_check_code));
        setupView();
    }

    @Override
    public void setEventListener() {
        //显示通知
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(OwnerTransferDetailActivity.this, mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //显示进度条
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        //隐藏进度条
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        //监听关闭页面事件
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finish();
            }
        });
        //获取验证码
        mViewModel.codeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // If the weak reference no longer yields the activity, the change is ignored and
                // no timer is started.
                if (activityWeakReference.get() == null) {
                    return;
                }
                startTimer();
            }
        });
        //确认转让
        mViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                // The confirm sheet asks the user to check the car nickname and the target phone
                // number, and it has a 30000 ms auto-dismiss time. Cancel only dismisses it, so
                // nothing is transferred.
                PopupCompat.get().asBottomSheetDialog(OwnerTransferDetailActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {

                            //转让前断开当前车型对应的蓝牙连接
                            switch (mViewModel.userCarBean.get().getModelType()) {
                                // These model types go through VelritraBleManager.
                                case 3:
                                case 7:
                                case 10:
                                case 14:
                                case 601:
                                    // Disconnects when the manager reports a connection or a
                                    // connect type of 1, 2 or 3, posting BaseEvent 354 just before
                                    // disconnectDevice is called.
                                    if (velritraBleManager != null &&
                                            (velritraBleManager.isConnected()
                                                    || velritraBleManager.getBleConenctType() == 3
                                                    || velritraBleManager.getBleConenctType() == 2
                                                    || velritraBleManager.getBleConenctType() == 1)) {
                                        EventBus.getDefault().post(new BaseEvent(354));
                                        velritraBleManager.disconnectDevice();
                                    }
                                    // Connect type 0 is read after the possible disconnect, so it
                                    // reflects the manager's state after disconnectDevice; at 0
                                    // the manager's queue is cancelled.
                                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                                        velritraBleManager.toCancelQueue();
                                    }
                                    break;
                                case 8:
                                case 283:
                                    // Only a connected, logged-in link with a stored non-empty
                                    // Bluetooth address is torn down. In any other state nothing
                                    // is disconnected, and the transfer still goes ahead.
                                    if (connectionViewModel != null &&
                                            connectionViewModel.isConnected() &&
                                            connectionViewModel.getLoginConnectionState().isLogin() &&
                                            mySharedPreferences != null &&
                                            mySharedPreferences.getBluAdress() != null &&
                                            !"".equals(mySharedPreferences.getBluAdress())) {
                                        ScannedDevice scannedDevice =
                                                mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                        // The 354 event is posted even when no scanned device is
                                        // stored for the address; the disconnect and clean-up
                                        // below run only when one is found.
                                        EventBus.getDefault().post(new BaseEvent(354));
                                        if (scannedDevice != null) {
                                            connectionViewModel.disconnect(scannedDevice);
                                            // getBluAdress is read here before saveBluAdress
                                            // overwrites it, so the clear uses the address of the
                                            // device that was just disconnected.
                                            mySharedPreferences.clearScannedBluetoothDeviceByMac(mySharedPreferences.getBluAdress());
                                            mySharedPreferences.saveBluAdress("");
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // transfer runs for every model type once the disconnect step is done.
                            // The sheet is dismissed right after, without waiting for a result,
                            // which comes back later through the view model's events.
                            mViewModel.transfer();
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "确认转让信息");
                            // The message takes the nickname from userCarBean and the phone number
                            // as stored by the setupView watcher, with its spaces removed.
                            holder.setText(R.id.tv_content, "确认是否把 " + mViewModel.userCarBean.get().getCarNickName() + " 转让给\n用户 " + mViewModel.phone.get());
                        }).create().show();
            }
        });
        //转让成功
        mViewModel.succEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                PopupCompat.get().asBottomSheetDialog(OwnerTransferDetailActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_succ_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                            // When the success sheet is closed, stored car control data is
                            // removed. If VelritraUtil reports a BLE connection, BleHandler
                            // disconnects and removes the paired device, and then the screen
                            // finishes.
                            PrefsUtil.removeCarControlData();

                            if (VelritraUtil.bleIsConn()) {
                                BleHandler.getInstance().disconnect();
                                BleHandler.getInstance().removePairDevice();
                            }
                            mActivity.finish();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "车主已转让");
                            holder.setText(R.id.tv_content, "您已成功把车辆转让给 " + mViewModel.phone.get() + "的用户\n新车主登录畅骑助手后即可使用\n如有疑问，请咨询客服");
                            holder.setText(R.id.tv_submit, "回到首页");
                        }).create().show();
            }
        });
    }

    private void doCountDown() {
        // A TimerTask runs on the Timer's own thread, so each tick switches to the UI thread
        // before it touches the view model fields and count.
        ThreadUtils.runOnUiThread(() -> {
            mViewModel.canCode.set(false);
            // The text is formatted with count before count is lowered. The first tick fires at
            // once and shows 60, and the last shows 0; starting from 60 that is 61 ticks, about 60
            // seconds, before doCountEnd runs.
            String codeStr = String.format(getString(R.string.tv_re_get_check_code_count_down), count);
            mViewModel.codeStr.set(codeStr);
            if (count > 0) {
                count--;
            } else {
                doCountEnd();
            }
        });
    }

    private void doCountEnd() {
        // Re-enables the code button and shows the re-get text, then stops the timer. stopTimer
        // sets count to 0, and the next startTimer replaces that with 60.
        mViewModel.canCode.set(true);
        mViewModel.codeStr.set(getString(R.string.tv_re_get_check_code));
        count = 60;
        stopTimer();
    }

    /**
     * Sets count to 60 and schedules the tick task with no delay and a 1000 ms period. After a
     * stopTimer both objects are rebuilt here, because stopTimer nulls them.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        count = 60;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    doCountDown();
                }
            };
        }
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    private void stopTimer() {
        //timer定时器停止
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        //timerTask定时器停止
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        //倒计时计数归零
        count = 0;
    }

    public void setupView() {
        AutoSeparateTextWatcher phoneTextWatcher = new AutoSeparateTextWatcher(mBinding.etPhone);
        // The phone field is grouped 3, 4, 4 by the watcher, and onAfter strips every space, so
        // 123 4567 8901 is stored in phone as 12345678901.
        phoneTextWatcher.setRULES(new int[]{3, 4, 4});
        phoneTextWatcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable s) {
                String newStr = s.toString().replaceAll(" ", "");
                mViewModel.phone.set(newStr);
            }
        });
        mBinding.etPhone.addTextChangedListener(phoneTextWatcher);
        //验证码控件
        AutoSeparateTextWatcher authCodeTextWatcher = new AutoSeparateTextWatcher(mBinding.etCode);
        // The code field uses a single group of 6, and its spaces are stripped the same way before
        // it is stored in code.
        authCodeTextWatcher.setRULES(new int[]{6});
        authCodeTextWatcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable s) {
                String newStr = s.toString().replaceAll(" ", "");
                mViewModel.code.set(newStr);
            }
        });
        mBinding.etCode.addTextChangedListener(authCodeTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps it from scheduling further countdown ticks after the
        // activity is destroyed.
        stopTimer();
    }
}
