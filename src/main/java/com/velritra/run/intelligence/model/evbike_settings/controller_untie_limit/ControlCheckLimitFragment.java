/*
 * Runs the controller activation flow for the current vehicle over Bluetooth LE, and also queries
 * whether the controller is already activated. Two view-model events start it: a query
 * (checkEvent) and an activation request (limitEvent). Both first make sure the vehicle is powered
 * on, then call checkControlStatus. Model types 8 and 283 do this through the
 * SingleConnectionViewModel; types 3, 7, 10 and 14 do it through VelritraBleManager and EventBus
 * replies. A Handler and five Runnables then send the status query up to two times, three seconds
 * apart, and pass any matching reply to controlLimitIndicate, which either finishes or schedules
 * the activation write with its own 15-second timeout. The view model's limitType tells every
 * reply path which stage is active.
 */
package com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityControlCheckLimitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * limitType, kept in the view model, is the stage marker shared by every path here: 1 waits for
 * hot data (tag 384), 2 is set while a power-on command is pending, 3 is the status query, 4
 * follows the activation write and 0 marks a finished flow. Status replies are dropped below 3, so
 * the stage must be raised before the matching command goes out. checkLimitType tells the same
 * reply apart as a query (1) or an activation request (2).
 */
public class ControlCheckLimitFragment extends BaseFragment {

    private ControlCheckLimitViewModel mViewModel;

    private ActivityControlCheckLimitBinding mBinding;

    /**
     * Source of connectionViewModel, the connection that model types 8 and 283 use for ECU status,
     * power-on and the extra characteristics.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;

    /**
     * Parcelable read from the host activity's intent; only its activateAgain value is used here.
     */
    private IntentMsg intentMsg;

    /**
     * Connection used by model types 3, 7, 10 and 14. It is package-private and only fetched from
     * the application in onCreateView while still null, so a value set beforehand is kept.
     */
    VelritraBleManager velritraBleManager;


    /**
     * Takes no arguments; all input comes from the host activity's intent and the application
     * singletons in onCreateView.
     */
    public static ControlCheckLimitFragment getInstance() {
        return new ControlCheckLimitFragment();
    }

    /**
     * Inflates the binding, gets the view model scoped to this fragment and looks up both BLE
     * connections. The host activity's intent must carry a parcelable under IntentMsg, because
     * activateAgain is read from it without a null check. A non-zero activateAgain later makes an
     * activation request stop with a toast instead of writing the activation command.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityControlCheckLimitBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(ControlCheckLimitViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.activateAgain.set(intentMsg.activateAgain);
        // Registers for onSubscribe; the matching unregister is in onDestroy, so this registration
        // outlives the view.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    /**
     * Prepares the reply channel for the current model. Type 3 reads the ECU type into
     * deviceModel, and types 8 and 283 subscribe to the extra characteristic. Types 7, 10 and 14
     * need nothing here, since the handler always sends them the fcc1 command through
     * VelritraBleManager.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (ControlTypeUtil.getCurrModelType()) {
            case 3:
                initDeviceType();
                break;
            case 8:
            case 283:
                initReadTtView();
                break;
        }
    }

    /**
     * Each listener is kept in a field so removeEventListener can detach the same instance that
     * was attached.
     */
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;
    private Observable.OnPropertyChangedCallback checkCallback;
    private Observable.OnPropertyChangedCallback limitSuccCallback;
    private Observable.OnPropertyChangedCallback limitCallback;

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        // backEvent closes the whole host activity, not only this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        // Query flow: confirm Bluetooth is on and the right connection is ready, show the progress
        // popup, make sure the vehicle is powered, then start the timed status query through
        // checkControlStatus.
        mViewModel.checkEvent.addOnPropertyChangedCallback(checkCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Bluetooth must be on before any connection check; this return changes no state.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // controlLimitIndicate reads this later to word its result as a query. It is set
                // even when a check below returns early.
                mViewModel.checkLimitType.set(1);
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 283:
                    case 8:
                        // Types 8 and 283 need the SingleConnectionViewModel both connected and
                        // logged in.
                        if ((connectionViewModel == null) || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        // The popup appears before the power state is known and stays until a
                        // result, failure or timeout dismisses it.
                        showCheckStartPup(1);
                        // Stage 1 while the ECU status is fetched; the indicate callbacks ignore
                        // replies until checkControlStatus raises it to 3.
                        mViewModel.limitType.set(1);

                        // The LiveData is observed with the activity as lifecycle owner. If the
                        // door flag is already set, the query timer starts at once. Otherwise the
                        // power-on command is sent first, and the query starts only when that
                        // command reports success.
                        connectionViewModel.getEcuStatusOnce().observe(getActivity(), it -> {
                            LogUtil.i("dev_check_limit", "-------------------- getEcuStatus : " + it.getData().isElectricDoorOpen);
                            if (it.getData().isElectricDoorOpen) {
                                checkControlStatus();
                            } else {
                                // Stage 2 marks the pending power-on command.
                                mViewModel.limitType.set(2);
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(getActivity(), it2 -> {
                                    // A false isCommonOK means the power-on command failed; the
                                    // flow ends here with a toast, the popup closed and the stage
                                    // left at 2.
                                    if (!it2.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "上电指令发送失败");
                                        dismissCheckStartPup();
                                        return;
                                    }
                                    checkControlStatus();
                                });
                            }

                        });
                        break;
                    case 3:
                    case 10:
                    case 14:
                    case 7:
                        // These models need velritraBleManager connected with connect type 3; any
                        // other type counts as not connected.
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        showCheckStartPup(1);
                        mViewModel.limitType.set(1);
                        // The hot data reply comes back as EventBus tag 384 and is handled in
                        // onSubscribe, which needs limitType to still be 1 at that point.
                        velritraBleManager.readHotData();
                        break;
                }
            }
        });

        // Posts BaseEvent 632 for other subscribers and closes the host activity.
        mViewModel.limitSuccEvent.addOnPropertyChangedCallback(limitSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventBus.getDefault().post(new BaseEvent(632));
                mActivity.finish();
            }
        });

        // Activation flow: the same steps as the query, with checkLimitType 2 and the popup worded
        // for activation. The activation command itself is sent later, from controlLimitIndicate,
        // only when the status reply lacks the 6.
        mViewModel.limitEvent.addOnPropertyChangedCallback(limitCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // checkLimitType 2 makes controlLimitIndicate schedule the activation write
                // instead of only reporting the status.
                mViewModel.checkLimitType.set(2);
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 283:
                    case 8:
                        if ((connectionViewModel == null) || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        showCheckStartPup(2);
                        mViewModel.limitType.set(1);

                        connectionViewModel.getEcuStatusOnce().observe(getActivity(), it -> {
                            LogUtil.i("dev_check_limit", "-------------------- getEcuStatus : " + it.getData().isElectricDoorOpen);
                            if (it.getData().isElectricDoorOpen) {
                                checkControlStatus();
                            } else {
                                mViewModel.limitType.set(2);
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(getActivity(), it2 -> {
                                    if (!it2.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "上电指令发送失败");
                                        dismissCheckStartPup();
                                        return;
                                    }
                                    checkControlStatus();
                                });
                            }

                        });
                        break;
                    case 3:
                    case 10:
                    case 14:
                    case 7:
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        showCheckStartPup(2);
                        mViewModel.limitType.set(1);
                        // Same hot-data path as the query; tag 384 in onSubscribe continues the
                        // flow.
                        velritraBleManager.readHotData();
                        break;
                }
            }
        });
    }

    /**
     * Handle on the extra characteristic found by initReadTtView. It is only set for types 8 and
     * 283, and wirteTt needs it.
     */
    ExtraCharacteristicHandler extraHandler = null;

    /**
     * Finds the extra characteristic with UUID fcc1 or fbb1, records its reply format in
     * deviceModel (1 or 2) and subscribes to its indications. When Bluetooth is off or the
     * connection is not logged in, it returns at once, leaving extraHandler null and nothing
     * subscribed.
     */
    void initReadTtView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if ((connectionViewModel == null) || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            return;
        }
        List<BluetoothGattCharacteristic> extraCharacteristics = connectionViewModel.getExtraCharacteristics();
        if (extraCharacteristics != null && extraCharacteristics.size() > 0) {
            // The loop does not stop at a match: if both characteristics are present, the one
            // listed later sets both extraHandler and deviceModel.
            for (BluetoothGattCharacteristic e : extraCharacteristics) {
                // UUID.toString gives lowercase hex, so this exact comparison matches the 16-bit
                // UUID on the standard Bluetooth base UUID.
                if (e.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                    extraHandler = connectionViewModel.createExtraCharacteristicHandler(e);
                    mViewModel.deviceModel.set(1);
                }
                if (e.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    extraHandler = connectionViewModel.createExtraCharacteristicHandler(e);
                    mViewModel.deviceModel.set(2);
                }
            }
        }
        if (extraHandler != null) {
            // deviceModel picks the reply layout; any other value subscribes nothing.
            switch (mViewModel.deviceModel.get()) {
                case 1:
                    extraHandler.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] data) {
                            String s = Utils.byteToHex(data);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   bike indicate s: " + s);
                            // Indications arriving before checkControlStatus has set stage 3 are
                            // ignored, which drops traffic during the power-on steps.
                            if (mViewModel.limitType.get() < 3) {
                                return;
                            }
                            // Format 1 needs at least 24 hex characters, and characters 14 and 15
                            // must read 0B for a status reply. Shorter data and other replies are
                            // only logged.
                            if (StringUtils.isNotEmptyString(s) && (s.length() >= 24)) {
                                if (s.substring(14, 16).equals("0B") || ("0B" == s.substring(14, 16))) {
                                    controlLimitIndicate(s);
                                } else {
                                    limitOtherErro(s);
                                }
                            } else {
                                limitLengthErro(s);
                            }
                        }
                    });
                    break;
                case 2:
                    extraHandler.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] data) {
                            String s = Utils.byteToHex(data);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                            if (mViewModel.limitType.get() < 3) {
                                return;
                            }
                            // Format 2 is shorter: at least 12 characters, with 0B at characters 4
                            // and 5. controlLimitIndicate later reads character 9 for this format
                            // and character 19 for format 1.
                            if (StringUtils.isNotEmptyString(s) && (s.length() >= 12)) {
                                if (s.substring(4, 6).equals("0B") || ("0B" == s.substring(4, 6))) {
                                    controlLimitIndicate(s);
                                } else {
                                    limitOtherErro(s);
                                }
                            } else {
                                limitLengthErro(s);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Converts the hex command to bytes and writes it to the extra characteristic. extraHandler
     * must already be set by initReadTtView. The write result code is only logged, so a failed
     * write surfaces only as a timeout.
     */
    void wirteTt(String dataStr) {
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + dataStr);
        byte[] mData = Utils.hexToByte(dataStr);
        extraHandler.write(mData, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int i) {
                LogUtil.i("velritra_ble", "---------------------------------   write 写入状态: " + i);
            }
        });
    }

    // a status digit of "6" means the controller is already activated
    void controlLimitIndicate(String value) {
        // Stage 3 handles the status reply and stage 4 handles the reply after the activation
        // write; any other stage does nothing. The status digit sits at character 19 for types 7,
        // 10 and 14 and for deviceModel 1, and at character 9 for deviceModel 2.
        LogUtil.i("dev_fcc1", "--------------------------------- controlLimitIndicate value: " + value);
        if (mViewModel.limitType.get() == 3) {
            // A status reply cancels every pending timer, including the retry and the final
            // timeout, so no timeout dialog follows once any 0B reply arrives in stage 3.
            handler.removeCallbacks(runnableCheckTimeOut);
            handler.removeCallbacks(runnableCheckAgainTimeOut);
            handler.removeCallbacks(runnableTimeOut);
            handler.removeCallbacks(runnableLimit);
            handler.removeCallbacks(runnableLimitTimeOut);
            // Types 7, 10 and 14 skip the deviceModel switch and always read format 1.
            switch (ControlTypeUtil.getCurrModelType()) {
                case 10:
                case 14:
                case 7:
                    LogUtil.i("dev_fcc1", "--------------------------------- velritra value: " + value);
                    String s6 = value.substring(19, 20);
                    if ((s6 == "6") || ("6".equals(s6))) {
                        // Stage 0 ends the flow, so later replies are dropped.
                        mViewModel.limitType.set(0);
                        if (mViewModel.checkLimitType.get() == 2) {
                            dismissCheckStartPup();
                            VelritraToast.show(getActivity(), "激活-已经激活成功过了");
                        } else {
                            dismissCheckStartPup();
                            VelritraToast.show(getActivity(), "查询-已激活");
                            // ecuSave(1) runs on this query path and after a successful
                            // activation. It does not run when an activation request finds the
                            // controller already activated.
                            mViewModel.ecuSave(1);
                        }
                    } else {
                        // Not yet activated. limitType stays 3 here, so another status reply
                        // before the delay ends cancels runnableLimit at the top of this method
                        // and posts it again.
                        if (mViewModel.checkLimitType.get() == 2) {
                            // activateAgain comes from the intent in onCreateView. Only 0 allows
                            // the activation write; any other value ends with a toast saying a
                            // vehicle can be activated only once.
                            if (mViewModel.activateAgain.get() == 0) {
                                // The activation write goes out from handler message 4 after a
                                // one-second pause.
                                handler.postDelayed(runnableLimit, 1000L);
                            } else {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "激活-一辆车只能激活成功一次");
                            }
                        } else {
                            // Query path: reports not activated. limitType stays 3 and no timer
                            // remains pending.
                            dismissCheckStartPup();
                            VelritraToast.show(getActivity(), "查询-未激活");
                        }
                    }
                    break;
                case 283:
                case 8:
                    // deviceModel was set by initReadTtView from the characteristic it found.
                    // Values other than 1 or 2 leave the reply unhandled after the timers were
                    // already cleared.
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("dev_fcc1", "--------------------------------- 老设备 value: " + value);
                            String oldS6 = value.substring(19, 20);
                            if ((oldS6 == "6") || ("6".equals(oldS6))) {
                                mViewModel.limitType.set(0);
                                if (mViewModel.checkLimitType.get() == 2) {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "激活-已经激活成功过了");
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-已激活");
                                    mViewModel.ecuSave(1);
                                }
                            } else {
                                if (mViewModel.checkLimitType.get() == 2) {
                                    if (mViewModel.activateAgain.get() == 0) {
                                        handler.postDelayed(runnableLimit, 1000L);
                                    } else {
                                        dismissCheckStartPup();
                                        VelritraToast.show(getActivity(), "激活-一辆车只能激活成功一次");
                                    }
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-未激活");
                                }
                            }
                            break;
                        case 2:
                            LogUtil.i("dev_fcc1", "--------------------------------- 新设备 value: " + value);
                            // Format 2 keeps the status digit at character 9.
                            String s4 = value.substring(9, 10);
                            if ((s4 == "6") || ("6".equals(s4))) {
                                mViewModel.limitType.set(0);
                                if (mViewModel.checkLimitType.get() == 2) {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "激活-已经激活成功过了");
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-已激活");
                                    mViewModel.ecuSave(1);
                                }
                            } else {
                                if (mViewModel.checkLimitType.get() == 2) {
                                    if (mViewModel.activateAgain.get() == 0) {
                                        // Format 2 waits two seconds before the activation write
                                        // instead of one.
                                        handler.postDelayed(runnableLimit, 2000L);
                                    } else {
                                        dismissCheckStartPup();
                                        VelritraToast.show(getActivity(), "激活-一辆车只能激活成功一次");
                                    }
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-未激活");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Type 3 takes deviceModel from the ECU type read in initDeviceType.
                case 3:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("dev_fcc1", "--------------------------------- velritra value: " + value);
                            String oldS6 = value.substring(19, 20);
                            if ((oldS6 == "6") || ("6".equals(oldS6))) {
                                mViewModel.limitType.set(0);
                                if (mViewModel.checkLimitType.get() == 2) {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "激活-已经激活成功过了");
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-已激活");
                                    mViewModel.ecuSave(1);
                                }
                            } else {
                                if (mViewModel.checkLimitType.get() == 2) {
                                    if (mViewModel.activateAgain.get() == 0) {
                                        handler.postDelayed(runnableLimit, 1000L);
                                    } else {
                                        dismissCheckStartPup();
                                        VelritraToast.show(getActivity(), "激活-一辆车只能激活成功一次");
                                    }
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-未激活");
                                }
                            }
                            break;
                        case 2:
                            LogUtil.i("dev_fbb1", "--------------------------------- 新设备 value: " + value);
                            String s4 = value.substring(9, 10);
                            if ((s4 == "6") || ("6".equals(s4))) {
                                mViewModel.limitType.set(0);
                                if (mViewModel.checkLimitType.get() == 2) {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "激活-已经激活成功过了");
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-已激活");
                                    mViewModel.ecuSave(1);
                                }
                            } else {
                                if (mViewModel.checkLimitType.get() == 2) {
                                    if (mViewModel.activateAgain.get() == 0) {
                                        handler.postDelayed(runnableLimit, 2000L);
                                    } else {
                                        dismissCheckStartPup();
                                        VelritraToast.show(getActivity(), "激活-一辆车只能激活成功一次");
                                    }
                                } else {
                                    dismissCheckStartPup();
                                    VelritraToast.show(getActivity(), "查询-未激活");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // For any other model type the timers are already cleared above, so the flow stops
                // here with the popup still shown.
                default:

                    break;
            }

        } else if (mViewModel.limitType.get() == 4) {
            // limitType goes to 0 before the status is read. This single reply therefore ends the
            // activation phase whatever it says. A reply without the 6 shows nothing until the
            // activation timeout reports the failure, and any later reply is dropped because
            // limitType is below 3. A reply with the 6 removes that pending timeout.
            mViewModel.limitType.set(0);
            switch (ControlTypeUtil.getCurrModelType()) {
                case 10:
                case 14:
                case 7:
                    LogUtil.i("dev_fcc1", "--------------------------------- velritra value: " + value);
                    String s6 = value.substring(19, 20);
                    if ((s6 == "6") || ("6".equals(s6))) {
                        handler.removeCallbacks(runnableLimitTimeOut);
                        dismissCheckStartPup();
                        VelritraToast.show(getActivity(), "激活-激活成功");
                        // Saves the activated state through the view model, as the query path does
                        // when it finds the controller already activated.
                        mViewModel.ecuSave(1);
                    }
                    break;
                case 283:
                case 8:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("dev_fcc1", "--------------------------------- 老设备 value: " + value);
                            String oldS6 = value.substring(19, 20);
                            if ((oldS6 == "6") || ("6".equals(oldS6))) {
                                handler.removeCallbacks(runnableLimitTimeOut);
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "激活-激活成功");
                                mViewModel.ecuSave(1);
                            }
                            break;
                        case 2:
                            LogUtil.i("dev_fcc1", "--------------------------------- 新设备 value: " + value);
                            String s4 = value.substring(9, 10);
                            if ((s4 == "6") || ("6".equals(s4))) {
                                handler.removeCallbacks(runnableLimitTimeOut);
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "激活-激活成功");
                                mViewModel.ecuSave(1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("dev_fcc1", "--------------------------------- 老设备 value: " + value);
                            String oldS6 = value.substring(19, 20);
                            if ((oldS6 == "6") || ("6".equals(oldS6))) {
                                handler.removeCallbacks(runnableLimitTimeOut);
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "激活-激活成功");
                                mViewModel.ecuSave(1);
                            }
                            break;
                        case 2:
                            LogUtil.i("dev_fbb1", "--------------------------------- 新设备 value: " + value);
                            String s4 = value.substring(9, 10);
                            if ((s4 == "6") || ("6".equals(s4))) {
                                handler.removeCallbacks(runnableLimitTimeOut);
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "激活-激活成功");
                                mViewModel.ecuSave(1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:

                    break;
            }

        }
    }

    /**
     * Used for type 3 only: copies the ECU type from VelritraBleManager into deviceModel. That
     * value picks fcc1 (1) or fbb1 (2) writes in the handler and the digit position in
     * controlLimitIndicate. When Bluetooth is off, or the manager is not connected with type 3, a
     * toast is shown and deviceModel keeps its previous value.
     */
    void initDeviceType() {
        LogUtil.i("dev_fcc1", "--------------------------------- initDeviceType :" + mViewModel.deviceModel.get());
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            return;
        }
        mViewModel.deviceModel.set(velritraBleManager.getECUType());
        LogUtil.i("dev_fcc1", "--------------------------------- initDeviceType  mViewModel.deviceModel.get(): " + mViewModel.deviceModel.get());
    }

    /**
     * The progress popup. Each showCheckStartPup call replaces it, so dismissCheckStartPup closes
     * only the latest one.
     */
    Popup<DialogDelegate> loadPopup = null;

    /**
     * Shows the bottom progress popup, which the user can neither cancel nor tap away, so it stays
     * until a result, failure or timeout dismisses it. Width -1 and height -2 are the Android
     * MATCH_PARENT and WRAP_CONTENT values. A type of 1 labels it as a query; any other value
     * labels it as activation.
     */
    private void showCheckStartPup(int type) {
        loadPopup = PopupCompat.get()
                .asDialog(getContext())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_control_check_limit)
                .radiusSideTop(80)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.1f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.BOTTOM)
                .bindViewListener(holder -> {
                    TextView tv_tip = holder.getView(R.id.tv_tip);
                    if (type == 1) {
                        tv_tip.setText("查询是否激活...");
                    } else {
                        tv_tip.setText("激活车辆...");
                    }

                    // The Lottie animation and its images load from the controlcheck assets
                    // folder.
                    LottieAnimationView loadingAnim = holder.getView(R.id.lav_pup_search);
                    loadingAnim.setImageAssetsFolder("controlcheck");
                    loadingAnim.setAnimation("controlcheck/data.json");
                    loadingAnim.setSpeed(1f);
                    loadingAnim.playAnimation();
                })
                .create();

        loadPopup.show();
    }

    /**
     * Does nothing before the first popup; otherwise dismisses the latest one.
     */
    private void dismissCheckStartPup() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
    }

    /**
     * Status bar styling is reapplied each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Bound to the looper of the thread that builds the fragment. Every timer Runnable posts a
     * message here, so all protocol steps and UI updates run in handleMessage on that thread.
     * Messages 1 and 2 send the status query, 3 is the final query timeout, 4 sends the activation
     * write and 5 is its timeout.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First query attempt, three seconds after checkControlStatus. It arms the retry
                // timer before writing, so a missing reply leads to message 2 after another three
                // seconds.
                case 1:
                    handler.removeCallbacks(runnableCheckTimeOut);
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 283:
                        case 8:
                            // A lost connection ends the flow here with a toast and arms no
                            // further timer.
                            if ((connectionViewModel == null) || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            // deviceModel picks the command for the characteristic format. With
                            // any other value no command is written, but the retry timer still
                            // runs.
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    wirteTt("020A0002D001028B005E");
                                    break;
                                case 2:
                                    wirteTt("D0018B00");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10:
                        case 14:
                        // Types 7, 10 and 14 always send the fcc1 command through
                        // VelritraBleManager.
                        case 7:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                            break;
                        case 3:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                                    break;
                                case 2:
                                    velritraBleManager.writeDataFbb1("D0018B00", ControlTypeUtil.getCurrModelType());
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }

                    break;
                // Second and last query attempt, with the same writes as message 1, but it arms
                // runnableTimeOut instead of another retry. Example: checkControlStatus at 0 s,
                // writes at 3 s and 6 s, then the timeout dialog at 9 s if no 0B reply has
                // arrived.
                case 2:
                    handler.removeCallbacks(runnableCheckAgainTimeOut);
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 283:
                        case 8:
                            if ((connectionViewModel == null) || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    wirteTt("020A0002D001028B005E");
                                    break;
                                case 2:
                                    wirteTt("D0018B00");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10:
                        case 14:
                        case 7:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableTimeOut, 3000);
                            velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                            break;
                        case 3:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                dismissCheckStartPup();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                                    break;
                                case 2:
                                    velritraBleManager.writeDataFbb1("D0018B00", ControlTypeUtil.getCurrModelType());
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }

                    break;
                // No reply after both attempts: the popup is replaced by the timeout dialog.
                case 3:
                    handler.removeCallbacks(runnableTimeOut);
                    limitTimeOutErro("超时了");
                    break;
                // Stage 4 is set before the write so its reply reaches the second branch of
                // controlLimitIndicate. Each write is paired with a 15-second timeout armed just
                // before it.
                case 4:
                    handler.removeCallbacks(runnableLimit);
                    mViewModel.limitType.set(4);
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 283:
                        case 8:
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableLimitTimeOut, 15 * 1000);
                                    wirteTt("02000001D001048B0206FF67");
                                    break;
                                case 2:
                                    handler.postDelayed(runnableLimitTimeOut, 15 * 1000);
                                    wirteTt("D0018B0206FF");
                                    break;
                                // With any other deviceModel nothing is sent and no timeout is
                                // armed, so limitType stays 4 with no timer pending.
                                default:
                                    break;
                            }
                            break;
                        case 10:
                        case 14:
                        case 7:
                            handler.postDelayed(runnableLimitTimeOut, 15 * 1000);
                            velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", ControlTypeUtil.getCurrModelType());
                            break;
                        case 3:
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableLimitTimeOut, 15 * 1000);
                                    velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", ControlTypeUtil.getCurrModelType());
                                    break;
                                case 2:
                                    handler.postDelayed(runnableLimitTimeOut, 15 * 1000);
                                    velritraBleManager.writeDataFbb1("D0018B0206FF", ControlTypeUtil.getCurrModelType());
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                    break;
                // Activation timeout: no reply carrying the 6 arrived within 15 seconds.
                case 5:
                    handler.removeCallbacks(runnableLimitTimeOut);
                    limitTimeOutErro("解限制-超时了");
                    break;
            }
        }
    };

    /**
     * The five Runnables only log and forward a message number to the handler. Keeping them as
     * fields lets removeCallbacks cancel exactly the pending ones.
     */
    Runnable runnableCheckTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- runnableCheckTimeOut: 查询当前模式超时了    第一次");
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };
    /**
     * Retry timer, forwarded as message 2.
     */
    Runnable runnableCheckAgainTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- runnableCheckAgainTimeOut: 查询当前模式超时了    第二次");
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };
    /**
     * Final query timeout, forwarded as message 3.
     */
    Runnable runnableTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- runnableTimeOut: 查询当前模式超时了");
            Message msg = Message.obtain();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    };

    /**
     * Delayed activation start, forwarded as message 4.
     */
    Runnable runnableLimit = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- runnableLimit: 解限制");
            Message msg = Message.obtain();
            msg.what = 4;
            handler.sendMessage(msg);
        }
    };

    /**
     * Activation timeout, forwarded as message 5.
     */
    Runnable runnableLimitTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- runnableLimit: 解限制-超时");
            Message msg = Message.obtain();
            msg.what = 5;
            handler.sendMessage(msg);
        }
    };

    /**
     * Ends a timed-out flow: closes the progress popup and shows a dialog from
     * dialog_i_know_with_title. value is only logged and nothing is bound into the dialog. The
     * dialog cannot be cancelled, so it closes only through tv_know.
     */
    void limitTimeOutErro(String value) {
        LogUtil.i("dev_limit", "--------------------------------- limitTimeOutErro value: " + value);
        dismissCheckStartPup();
        PopupCompat.get()
                .asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_i_know_with_title)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_know, (popupInterface, view, holder1) -> {
                    popupInterface.dismiss();
                })
                .bindViewListener(holder -> {
                })
                .create()
                .show();
    }

    /**
     * Replies that are long enough but not marked 0B are only logged; the running timer still
     * decides the outcome.
     */
    void limitOtherErro(String value) {
        LogUtil.i("dev_limit", "--------------------------------- limitOtherErro value: " + value);
    }

    /**
     * Replies that are empty or too short are only logged; no timer is cancelled, so the running
     * timeout still decides.
     */
    void limitLengthErro(String value) {
        LogUtil.i("dev_limit", "--------------------------------- limitLengthErro value: " + value);
    }

    /**
     * Cancels all five timers when the fragment stops, so no query, write or dialog fires while it
     * is not visible. A flow in progress is not restarted on resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnableCheckTimeOut);
        handler.removeCallbacks(runnableCheckAgainTimeOut);
        handler.removeCallbacks(runnableTimeOut);
        handler.removeCallbacks(runnableLimit);
        handler.removeCallbacks(runnableLimitTimeOut);
    }

    /**
     * Pairs with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaches the listeners stored by addEventListener.
     */
    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.checkEvent.removeOnPropertyChangedCallback(checkCallback);
        mViewModel.limitSuccEvent.removeOnPropertyChangedCallback(limitSuccCallback);
        mViewModel.limitEvent.removeOnPropertyChangedCallback(limitCallback);
    }

    /**
     * Receives BLE replies posted on the EventBus, delivered on the main thread. Tag 384 carries
     * hot data for the power state, tags 376, 401 and 553 carry power-on replies, and tags 9089
     * and 9091 carry status replies in formats 1 and 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 384:
                String hot = (String) event.getObject();
                LogUtil.i("dev_check_limit", "--------------------------------- hot: " + hot);
                // Only used while waiting for hot data in stage 1; otherwise the event is ignored.
                if (mViewModel.limitType.get() != 1) {
                    return;
                }
                // Fewer than 20 characters counts as a failed power-state read and ends the flow.
                if (hot.length() < 20) {
                    VelritraToast.show(getActivity(), "查询上电失败");
                    dismissCheckStartPup();
                    return;
                }
                // Only the first two characters are examined, because the loop breaks after i ==
                // 0.
                for (int i = 0; i < hot.length(); i = i + 6) {
                    if (i == 0) {
                        // The first byte becomes an 8-character binary string, high bit first, and
                        // character 6 is its bit with value 2. Example: 42 gives 0x42 = 66, binary
                        // 1000010, padded to 01000010; character 6 is 1, so the vehicle counts as
                        // powered and the query starts. With 40, the string is 01000000 and the
                        // power-on command is sent.
                        String binaryHot = Integer.toBinaryString(Integer.parseInt(hot.substring(i, i + 2), 16) & 0xFF);
                        String[] split = StringUtils.strToArray(String.format("%8s", binaryHot).replace(' ', '0'));
                        if (split != null && split.length == 8) {
                            String s6 = split[6];
                            LogUtil.i("dev_limit", "--------------------------------- 上电/下电  s6: " + s6);
                            if ((s6 == "1") || ("1".equals(s6))) {
                                checkControlStatus();
                            } else {
                                // Not powered: enters stage 2 and sends the power-on command; its
                                // reply arrives as tag 376, 401 or 553.
                                mViewModel.limitType.set(2);
                                velritraBleManager.writeData("85034A2200123456789ABCDE", ControlTypeUtil.getCurrModelType());
                            }
                        }
                        break;
                    }
                }

                break;
            // Power-on reply: only strings starting with the prefix below are handled, and this
            // branch does not look at limitType.
            case 376:
            case 401:
            case 553:
                String resultData = (String) event.getObject();
                LogUtil.i("dev_check_limit", "--------------------------------- resultData: " + resultData);
                String prefix;
                //上电
                prefix = "8503B522";
                if (resultData.startsWith(prefix)) {
                    // Character 9 equal to 1 means the power-on succeeded and the status query
                    // starts; any other value ends the flow with a toast.
                    String s = resultData.substring(9, 10);
                    if ((s.equals("1")) || ("1".equals(s))) {
                        checkControlStatus();
                    } else {
                        VelritraToast.show(getActivity(), "上电指令发送失败");
                        dismissCheckStartPup();
                    }
                }
                break;
            // Format 1 status reply from VelritraBleManager: the same checks as the deviceModel 1
            // indicate callback, plus an explicit null test.
            case 9089:
                String fcc1Str = (String) event.getObject();
                LogUtil.i("dev_check_limit", "--------------------------------- fcc1Str: " + fcc1Str);
                if (mViewModel.limitType.get() < 3) {
                    return;
                }
                if ((fcc1Str == null) || (fcc1Str.length() < 24)) {
                    limitLengthErro(fcc1Str);
                } else if (fcc1Str.substring(14, 16).equals("0B") || ("0B" == fcc1Str.substring(14, 16))) {
                    controlLimitIndicate(fcc1Str);
                } else {
                    limitOtherErro(fcc1Str);
                }
                break;
            // Format 2 status reply: the same checks as the deviceModel 2 indicate callback.
            case 9091:
                String s1 = (String) event.getObject();
                LogUtil.i("velritra_ble_indicate", "---------------------------------   indicate s: " + s1);
                if (mViewModel.limitType.get() < 3) {
                    return;
                }
                if (StringUtils.isNotEmptyString(s1) && (s1.length() >= 12)) {
                    if (s1.substring(4, 6).equals("0B") || ("0B" == s1.substring(4, 6))) {
                        controlLimitIndicate(s1);
                    } else {
                        limitOtherErro(s1);
                    }
                } else {
                    limitLengthErro(s1);
                }
                break;
        }
    }

    /**
     * Starts stage 3, so 0B replies are accepted from this moment. The first query is not sent
     * here but three seconds later, by message 1.
     */
    void checkControlStatus() {
        mViewModel.limitType.set(3);
        handler.postDelayed(runnableCheckTimeOut, 3000);
    }
}
