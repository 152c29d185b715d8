/*
 * Runs a two-step command exchange with a connected vehicle over Bluetooth for the model number
 * passed in the launching intent, and finishes the activity when the device reports the expected
 * status. A limitEvent shows a ControlLimitPup, checks whether the device is powered (hot data for
 * models 3, 7, 10 and 14, ECU status for model 8), and sends a power command if it is not.
 * checkControlStatus then starts a Timer that posts BaseEvent 625, whose handler writes a query.
 * Replies arrive either as EventBus events (tags 9089 and 9091) or through an extra-characteristic
 * callback, and go to controlLimitIndicate. Progress is shared through mViewModel.controlLimitType
 * (0 idle, 1 first query, 2 follow-up), limitType and deviceModel (1 or 2). Two chained 3-second
 * handler timeouts end in a blocking dialog.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarErroLimitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.ControlLimitPup;
import com.velritra.run.intelligence.view.dialog.ControlLimitViewModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Requires the hosting activity's intent to carry an IntentMsg parcelable under the key
 * "IntentMsg". Without it, onCreateView throws when it reads modelType.
 */
public class BindCarErroLimitFragment extends BaseFragment {
    private ActivityBindCarErroLimitBinding mBinding;
    private BindCarErroLimitViewModel mViewModel;
    private ControlLimitPup controlLimitPup;
    private ControlLimitViewModel controlLimitViewModel;
    /**
     * Holds at most one Timer at a time. Its task runs on the Timer's own background thread, so
     * the view-model sets inside it happen off the main thread.
     */
    private Timer timer;

    VelritraBleManager velritraBleManager;
    private IntentMsg intentMsg;
    /**
     * Obtained from the distribution services in onCreateView. Only the model 8 branches and
     * initReadTtView use it.
     */
    protected SingleConnectionViewModel connectionViewModel;//全局共用一个连接viewModel
    protected CommandDistributionServices distributionServices;
    /**
     * Takes no arguments; every input is read later from the host activity's intent.
     */
    public static BindCarErroLimitFragment getInstance() {
        return new BindCarErroLimitFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBindCarErroLimitBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment, so they are rebuilt whenever the fragment
        // is recreated.
        mViewModel = new ViewModelProvider(this).get(BindCarErroLimitViewModel.class);
        controlLimitViewModel = new ViewModelProvider(this).get(ControlLimitViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The field is package-visible, so a value set before onCreateView is kept; the
        // application's manager is fetched only when none was set.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // Reads the host activity's intent rather than fragment arguments, so the fragment depends
        // on the activity it is placed in.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // modelType is copied into the view model once here, and every later switch reads it from
        // there.
        mViewModel.modelType.set(intentMsg.modelType);
        // Paired with the unregister in onDestroy, not onDestroyView, so events can still be
        // delivered between those two callbacks.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because another screen may have changed the status bar while
        // this one was hidden.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Model 3 uses velritraBleManager; models 8 and 283 use the extra characteristic on the
        // shared connection.
        switch (mViewModel.modelType.get()) {
            // initDeviceType sets deviceModel only when the manager is connected with connect type
            // 3 at this moment; otherwise deviceModel keeps its earlier value.
            case 3:
                initDeviceType();
                break;
            case 8:
            case 283:
                // Runs once per view creation, so a connection or login that happens after this
                // point does not subscribe the characteristic.
                initReadTtView();
                break;
            default:
                break;
        }
    }

    @Override
    public void addEventListener() {
        // Each callback fires when the matching ObservableField in the view model is set, and runs
        // on whatever thread performed the set.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // backEvent finishes the host activity directly, without dismissing the popup or
                // cancelling the timer first; onDestroy does the cleanup.
                getActivity().finish();
            }
        });

        // Entry point of the whole flow. Each event builds a new popup, and the controlLimitPup
        // field keeps only the latest one, which every later dismiss call targets.
        mViewModel.limitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LogUtil.i("zxu_limit", "---------------------------------  updateQgjCarInfoBean:" + mViewModel.modelType.get());
                // The popup is built with controlLimitViewModel, so later changes to
                // controlLimitType (2 and 3 in the timer, 4 in controlLimitIndicate) go to the
                // object the popup holds.
                controlLimitViewModel.controlLimitType.set(1);
                controlLimitPup = new ControlLimitPup(mActivity, controlLimitViewModel);
                controlLimitPup.show();
                switch (mViewModel.modelType.get()) {
                    // Models 3, 7, 10 and 14 answer through BaseEvent 384. limitType 1 is what
                    // lets onSubscribe accept that reply. Any model without a case here, such as
                    // 283, shows the popup but sends nothing.
                    case 3:
                    case 10:
                    case 14:
                    case 7:
                        mViewModel.limitType.set(1);
                        velritraBleManager.readHotData();
                        break;
                    case 8:
                        mViewModel.limitType.set(1);
                        // Observed with the activity as lifecycle owner. An open door goes
                        // straight to checkControlStatus; otherwise the open-door command is sent,
                        // and only a common-OK reply continues the flow.
                        connectionViewModel.getEcuStatusOnce().observe(getActivity(), response -> {
                            LogUtil.i("zxu_limit", "-------------------- getEcuStatus : " + response.getData().isElectricDoorOpen);
                            if (response.getData().isElectricDoorOpen) {
                                checkControlStatus();
                            } else {
                                // limitType 2 records that a power command is pending, which also
                                // makes any later 384 event return early.
                                mViewModel.limitType.set(2);
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(getActivity(), response1 -> {
                                    if (response1.isCommonOK()) {
                                        checkControlStatus();
                                    } else {
                                        VelritraToast.show(getActivity(), "上电指令发送失败");
                                        // On failure only the popup is closed. No timer or timeout
                                        // was started yet, so nothing else needs cancelling.
                                        controlLimitPup.dismiss();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Sets limitType to 3 and popup stage 2, then schedules a task after 1000 ms and every 2000
     * ms. Trace: at 1 s index 0 sets stage 2; at 3 s index 1 sets stage 3 and posts BaseEvent 625;
     * from 5 s on index is 2 or more and the task only increments it.
     */
    void checkControlStatus() {
        mViewModel.limitType.set(3);
        // Reset before the new timer starts, so a repeated call begins again from the first tick.
        index = 0;
        controlLimitViewModel.controlLimitType.set(2);
        // Each call cancels the timer of any earlier call together with its task, so only the
        // newly scheduled task runs; onDestroy cancels the last one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (index == 0) {
                    controlLimitViewModel.controlLimitType.set(2);
                } else if (index == 1) {
                    controlLimitViewModel.controlLimitType.set(3);
                    // Posted from the Timer thread, but onSubscribe uses ThreadMode.MAIN, so the
                    // 625 handling runs on the main thread.
                    EventBus.getDefault().post(new BaseEvent(625));
                }
                index++;
            }
        }, 1000, 2000);
    }

    /**
     * Shared between checkControlStatus, which resets it, and the timer task, which reads and
     * increments it.
     */
    private Integer index = 0;


    @Override
    public void removeEventListener() {
    }

    /**
     * Dispatches on the event tag. Each payload is cast to String, so the senders of these tags
     * must post hex strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        String resultData;
        String s6;
        String hotData;

        switch (baseEvent.getTag()) {
            // Tag 9089 carries an fcc1-format reply. It needs at least 24 characters, and the pair
            // at offsets 14–15 must be "0B" to reach controlLimitIndicate. A null or shorter value
            // reaches limitLengthErro, which only logs. There is no stage-0 gate here, but
            // controlLimitIndicate does nothing past its log line when the stage is 0.
            case 9089:
                String fcc1Str = (String) baseEvent.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- fcc1Str: " + fcc1Str);
                if (fcc1Str != null && fcc1Str.length() >= 24) {
                    if (fcc1Str.substring(14, 16).equals("0B") || "0B" == fcc1Str.substring(14, 16)) {
                        controlLimitIndicate(fcc1Str);
                    } else {
                        limitOtherErro(fcc1Str);
                    }
                } else {
                    limitLengthErro(fcc1Str);
                }
                break;
            // Tag 625 comes from the timer's second tick. Each connected branch sets stage 1 and
            // arms the first timeout before writing, so a reply always finds the timeout to
            // cancel. Models with no case here, such as 283, get no query.
            case 625:
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 10:
                    case 14:
                    case 7:
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckTimeOut, 3000);
                            // Integer.valueOf(2).equals compares without unboxing, so a null
                            // deviceModel falls through to the fcc1 write instead of throwing.
                            if (mViewModel.modelType.get() == 3 && Integer.valueOf(2).equals(mViewModel.deviceModel.get())) {
                                velritraBleManager.writeDataFbb1("D0018B00", mViewModel.modelType.get());
                            } else {
                                velritraBleManager.writeDataFcc1("020A0002D001028B005E", mViewModel.modelType.get());
                            }
                        } else {
                            // When not connected, the popup closes and no timeout is armed. The
                            // Timer keeps ticking but posts no further 625 event.
                            controlLimitPup.dismiss();
                            VelritraToast.show(getActivity(), "蓝牙未连接");
                        }
                        break;
                    case 8:
                        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckTimeOut, 3000);
                            // A deviceModel other than 1 or 2 writes nothing, yet the timeout
                            // stays armed. The flow then reaches the retry and, 6 s after the
                            // query, the timeout dialog.
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    wirteTt("020A0002D001028B005E");
                                    break;
                                case 2:
                                    wirteTt("D0018B00");
                                    break;
                            }
                        } else {
                            controlLimitPup.dismiss();
                            VelritraToast.show(getActivity(), "蓝牙未连接");
                        }
                        break;
                }
                break;
            // Tag 9091 carries an fbb1-format reply: at least 12 characters, with the pair at
            // offsets 4–5 compared to "0B". Unlike 9089, it is dropped entirely while the stage is
            // 0.
            case 9091:
                fcc1Str = (String) baseEvent.getObject();
                LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 fbb1Str: " + fcc1Str);
                if (mViewModel.controlLimitType.get() == 0) return;
                if (StringUtils.isNotEmptyString(fcc1Str) && fcc1Str.length() >= 12) {
                    if (fcc1Str.substring(4, 6).equals("0B") || "0B" == fcc1Str.substring(4, 6)) {
                        controlLimitIndicate(fcc1Str);
                    } else {
                        limitOtherErro(fcc1Str);
                    }
                } else {
                    limitLengthErro(fcc1Str);
                }
                break;
            // Only replies starting with "8503B522" are considered, and the character at index 9
            // decides the outcome. Example: for "8503B52201", index 8 is '0' and index 9 is '1',
            // so checkControlStatus runs. Any other digit there gives the failure toast and closes
            // the popup.
            case 376:
            case 401:
            case 553:
                resultData = (String) baseEvent.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- resultData: " + resultData);
                if (resultData.startsWith("8503B522")) {
                    s6 = resultData.substring(9, 10);
                    if (!s6.equals("1") && !"1".equals(s6)) {
                        VelritraToast.show(getActivity(), "上电指令发送失败");
                        controlLimitPup.dismiss();
                    } else {
                        checkControlStatus();
                    }
                }
                break;
            // Accepted only while limitType is 1, that is, right after readHotData and before a
            // power command. Replies shorter than 20 characters end the flow with a failure toast.
            case 384:
                hotData = (String) baseEvent.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- hot: " + hotData);
                if (mViewModel.limitType.get() != 1) {
                    return;
                }
                if (hotData.length() < 20) {
                    VelritraToast.show(getActivity(), "查询上电失败");
                    controlLimitPup.dismiss();
                    return;
                }
                // The loop advances by 6, but only the i == 0 pass does anything, so only the
                // first byte (characters 0–1) is examined.
                for (int i = 0; i < hotData.length(); i += 6) {
                    if (i == 0) {
                        int p0 = Integer.parseInt(hotData.substring(i, i + 2), 16) & 0xFF;
                        // Pads the byte to eight binary digits. When strToArray yields those eight
                        // digits, index 6 is the bit of value 2. Example: 0x02 gives "00000010",
                        // where index 6 is "1".
                        String b0 = String.format("%8s", Integer.toBinaryString(p0)).replace(' ', '0');
                        String[] s8 = StringUtils.strToArray(b0);
                        if (s8 != null && s8.length == 8) {
                            s6 = s8[6];
                            LogUtil.i("zxu_limit", "--------------------------------- 上电/下电  s6: " + s6);
                            if (s6 == "1" || "1".equals(s6)) {
                                checkControlStatus();
                            } else {
                                // limitType 2 makes later 384 events return early while the power
                                // command written next is awaiting its reply.
                                mViewModel.limitType.set(2);
                                velritraBleManager.writeData("85034A2200123456789ABCDE", mViewModel.modelType.get());
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Armed 3 s after the first query. Instead of acting directly, it sends what = 1 through the
     * handler, so the retry logic runs in handleMessage.
     */
    Runnable runnableCheckTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckTimeOut: 查询当前模式超时了    第一次");
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Armed after the retry or after a follow-up write. It leads to what = 2, which ends the flow
     * with the timeout dialog.
     */
    Runnable runnableCheckAgainTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckTimeOut: 查询当前模式超时了    第二次");
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };

    /**
     * Looper.myLooper() is evaluated when the fragment is constructed, so messages run on the
     * looper of the constructing thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int msgWhat = msg.what;
            switch (msgWhat) {
                // The first timeout retries the same query once. Trace: query at 0 s with no
                // reply, retry at 3 s, dialog at 6 s. The model 3 retry chooses fbb1 or fcc1 by
                // switching on deviceModel, not through the null-tolerant check used in the 625
                // handler. Models without a case here get no retry and no dialog.
                case 1:
                    handler.removeCallbacks(runnableCheckTimeOut);
                    switch (mViewModel.modelType.get()) {
                        case 3:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    velritraBleManager.writeDataFcc1("020A0002D001028B005E", mViewModel.modelType.get());
                                    break;
                                case 2:
                                    velritraBleManager.writeDataFbb1("D0018B00", mViewModel.modelType.get());
                                    break;
                            }
                            break;
                        case 10:
                        case 14:
                        case 7:
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            velritraBleManager.writeDataFcc1("020A0002D001028B005E", mViewModel.modelType.get());
                            break;
                        case 8:
                            if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    wirteTt("020A0002D001028B005E");
                                    break;
                                case 2:
                                    wirteTt("D0018B00");
                                    break;
                            }
                            break;
                    }
                    break;
                case 2:
                    // Also reached when no reply follows the follow-up command written in
                    // controlLimitIndicate, because that path arms the same runnable.
                    handler.removeCallbacks(runnableCheckAgainTimeOut);
                    limitTimeOutErro("超时了");
                    break;
            }
        }
    };

    /**
     * Set by initReadTtView and required by wirteTt; it stays null if no matching characteristic
     * was found.
     */
    ExtraCharacteristicHandler ch = null;

    /**
     * Subscribes to indications on the extra characteristic. It returns early when Bluetooth is
     * off or the shared connection is not logged in, and in that case ch stays null.
     */
    void initReadTtView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
            List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();

            // When both UUIDs are present, whichever appears later in the list overwrites both ch
            // and deviceModel, so only one characteristic is ever subscribed.
            if (characteristics != null && characteristics.size() > 0)
                for (BluetoothGattCharacteristic c : characteristics) {
                    if (c.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                        ch = connectionViewModel.createExtraCharacteristicHandler(c);
                        mViewModel.deviceModel.set(1);
                    }
                    if (c.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                        ch = connectionViewModel.createExtraCharacteristicHandler(c);
                        mViewModel.deviceModel.set(2);
                    }
                }
            if (ch != null) {
                switch (mViewModel.deviceModel.get()) {
                    case 1:
                        // Applies the same checks as tag 9089, and additionally ignores data while
                        // the stage is 0.
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                String s = Utils.byteToHex(data);
                                LogUtil.i("velritra_ble_indicate", "---------------------------------   bike indicate s: " + s);
                                if (mViewModel.controlLimitType.get() == 0) return;
                                if (StringUtils.isNotEmptyString(s) && s.length() >= 24) {
                                    if (s.substring(14, 16).equals("0B") || "0B" == s.substring(14, 16)) {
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
                        // Applies the same checks as tag 9091 to data arriving from the fbb1
                        // characteristic.
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                String s = Utils.byteToHex(data);
                                LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                                if (mViewModel.controlLimitType.get() == 0) return;
                                if (StringUtils.isNotEmptyString(s) && s.length() >= 12) {
                                    if (s.substring(4, 6).equals("0B") || "0B" == s.substring(4, 6)) {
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
                }
            }
        }
    }

    /**
     * Model 3 reads deviceModel from the ECU type reported by velritraBleManager, and only when it is
     * connected with connect type 3.
     */
    void initDeviceType() {
        LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType :" + mViewModel.deviceModel.get());
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            // The ECU type is stored as deviceModel unchanged, and the later switches act only on
            // the values 1 and 2.
            mViewModel.deviceModel.set(velritraBleManager.getECUType());
            LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType  mViewModel.deviceModel.get(): " +
                    mViewModel.deviceModel.get());
        }
    }

    /**
     * Converts the hex text to bytes and writes it through ch. The write status is only logged, so
     * a failed write is noticed only when a timeout fires.
     */
    void wirteTt(String d) {
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + d);
        byte[] bytes = Utils.hexToByte(d);
        ch.write(bytes, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int status) {
                LogUtil.i("velritra_ble", "---------------------------------   write 写入状态: " + status);
            }
        });
    }

    /**
     * Implements the two stages on mViewModel.controlLimitType. Stage 1 cancels both timeouts and
     * reads one status character: index 19 for fcc1-format replies, index 9 for fbb1 ones. A "6"
     * sets stage 0 and finishes; anything else writes a follow-up command and moves to stage 2.
     * Stage 2 accepts one more reply and then ends either way. At stage 0 nothing happens after
     * the log line.
     */
    void controlLimitIndicate(String value) {
        LogUtil.i("zxu_fcc1", "--------------------------------- controlLimitIndicate value: " + value);
        String s20Str;
        if (mViewModel.controlLimitType.get() == 1) {
            // Both timeouts are removed before branching. For a model and deviceModel pair with no
            // case below, the stage stays 1 with nothing armed, so the flow waits until another
            // reply arrives.
            handler.removeCallbacks(runnableCheckTimeOut);
            handler.removeCallbacks(runnableCheckAgainTimeOut);
            switch (mViewModel.modelType.get()) {
                case 3:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                            s20Str = value.substring(19, 20);
                            // Stage 4 is set on the popup only in the fcc1-format branches; the
                            // fbb1 branches leave the popup's stage as it was.
                            controlLimitViewModel.controlLimitType.set(4);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                mViewModel.controlLimitType.set(0);
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            } else {
                                velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", mViewModel.modelType.get());
                                mViewModel.controlLimitType.set(2);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            s20Str = value.substring(9, 10);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                mViewModel.controlLimitType.set(0);
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            } else {
                                velritraBleManager.writeDataFbb1("D0018B0206FF", mViewModel.modelType.get());
                                mViewModel.controlLimitType.set(2);
                            }
                            break;
                    }
                    break;
                case 10:
                case 14:
                case 7:
                    LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                    s20Str = value.substring(19, 20);
                    controlLimitViewModel.controlLimitType.set(4);
                    if (s20Str == "6" || "6".equals(s20Str)) {
                        mViewModel.controlLimitType.set(0);
                        controlLimitPup.dismiss();
                        VelritraToast.show(getActivity(), "激活成功");
                        mActivity.finish();
                    } else {
                        velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", mViewModel.modelType.get());
                        mViewModel.controlLimitType.set(2);
                    }
                    break;
                case 8:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            s20Str = value.substring(19, 20);
                            controlLimitViewModel.controlLimitType.set(4);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                mViewModel.controlLimitType.set(0);
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            } else {
                                wirteTt("02000001D001048B0206FF67");
                                mViewModel.controlLimitType.set(2);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            s20Str = value.substring(9, 10);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                mViewModel.controlLimitType.set(0);
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            } else {
                                wirteTt("D0018B0206FF");
                                mViewModel.controlLimitType.set(2);
                            }
                            break;
                    }
                    break;
            }
            // Armed only when a follow-up was written. A "6" match leaves the stage at 0, so no
            // timeout is started after finishing.
            if (mViewModel.controlLimitType.get() == 2) {
                handler.postDelayed(runnableCheckAgainTimeOut, 3000);
            }
        } else if (mViewModel.controlLimitType.get() == 2) {
            handler.removeCallbacks(runnableCheckAgainTimeOut);
            mViewModel.controlLimitType.set(0);
            switch (mViewModel.modelType.get()) {
                case 3:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                            s20Str = value.substring(19, 20);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            s20Str = value.substring(9, 10);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            }
                            break;
                    }
                    break;
                case 10:
                case 14:
                case 7:
                    LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                    s20Str = value.substring(19, 20);
                    if (s20Str == "6" || "6".equals(s20Str)) {
                        controlLimitPup.dismiss();
                        VelritraToast.show(getActivity(), "激活成功");
                        mActivity.finish();
                    }
                    break;
                case 8:
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            s20Str = value.substring(19, 20);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            s20Str = value.substring(9, 10);
                            if (s20Str == "6" || "6".equals(s20Str)) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "激活成功");
                                mActivity.finish();
                            }
                            break;
                    }
                    break;
            }
            // After a "6" match, finish() has already been called, so isFinishing skips the
            // failure toast. Any other value closes the popup and reports failure.
            if (!mActivity.isFinishing()) {
                controlLimitPup.dismiss();
                VelritraToast.show(getActivity(), "激活失败");
            }
        }
    }

    /**
     * The argument is only logged. The dialog cannot be cancelled by back press or by touching
     * outside, so tv_know is the only way out, and it also finishes the activity.
     */
    void limitTimeOutErro(String value) {
        LogUtil.i("zxu_limit", "--------------------------------- limitTimeOutErro value: " + value);
        controlLimitPup.dismiss();
        PopupCompat.get().asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_i_know_with_title)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_know, (pi, view, holder) -> {
                    pi.dismiss();
                    mActivity.finish();
                })
                .bindViewListener(holder -> {
                })
                .create()
                .show();
    }

    /**
     * Only logs. The popup and stage are untouched, so the flow keeps waiting for a valid reply or
     * its timeout.
     */
    void limitLengthErro(String value) {
        LogUtil.i("zxu_limit", "--------------------------------- limitLengthErro value: " + value);
    }

    /**
     * Only logs, so a reply without "0B" at the checked offsets leaves the pending timeout in
     * charge.
     */
    void limitOtherErro(String value) {
        LogUtil.i("zxu_limit", "--------------------------------- limitOtherErro value: " + value);
    }

    /**
     * Cancels only the handler timeouts. The Timer keeps running until onDestroy, so a later tick
     * can still post BaseEvent 625.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnableCheckTimeOut);
        handler.removeCallbacks(runnableCheckAgainTimeOut);
    }

    /**
     * Cancelling the timer stops its task from posting more events, and unregistering ends the
     * subscription opened in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
