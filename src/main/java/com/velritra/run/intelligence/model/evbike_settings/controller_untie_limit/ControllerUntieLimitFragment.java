/*
 * Runs a two-step controller activation over Bluetooth. A query command is written, its reply
 * decides whether an activation command follows, and that second reply decides success.
 * ControlTypeUtil.getCurrModelType() picks the transport: types 283 and 8 write and subscribe
 * through an ExtraCharacteristicHandler found in onResume, while types 14, 10, 3 and 7 write
 * through VelritraBleManager. Replies also arrive as EventBus events tagged 9089 and 9091. Every
 * reply path meets in controlLimitIndicate, which reads controlLimitType (1 after the query, 2
 * after the activation command, 0 when a step ends) to know which step it answers. Delayed
 * runnables on one Handler supply the retry, the timeouts and the pause before activation.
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

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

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
import com.velritra.run.intelligence.databinding.ActivityControllerUntieLimitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 控制器解除限制
public class ControllerUntieLimitFragment extends BaseFragment {
    /**
     * Binding inflated in onCreateView; mViewModel is set on it so the layout can reach the view
     * model.
     */
    private ActivityControllerUntieLimitBinding mBinding;
    /**
     * Fragment-scoped view model holding the state shared across steps (limitNumber,
     * controlLimitStr, deviceModel, controlLimitType) and the events observed in addEventListener.
     */
    private ControllerUntieLimitViewModel mViewModel;
    /**
     * Activity-scoped, so it is the same HomeViewModel instance other fragments of the host
     * activity obtain; only its acc value is read here, as a precondition for starting activation.
     */
    private HomeViewModel mHomeViewModel;
    private IntentMsg intentMsg;
    /**
     * Connection used for model types 283 and 8; it must be connected and logged in before
     * initReadTtView or a write proceeds.
     */
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;
    /**
     * A new dialog is created by each showPup call; dismissPup only closes the most recently
     * created one.
     */
    private Popup<DialogDelegate> loadPopup = null;
    /**
     * Bluetooth manager used for model types 14, 10, 3 and 7; a connection counts only when
     * isConnected() is true and getBleConenctType() is 3.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Read/write characteristic handler for model types 283 and 8, set in initReadTtView; wirteTt
     * needs it to be non-null.
     */
    ExtraCharacteristicHandler ch = null;

    /**
     * Plain factory with no arguments bundle, because the fragment reads its input from the host
     * activity's intent instead.
     */
    public static ControllerUntieLimitFragment getInstance() {
        return new ControllerUntieLimitFragment();
    }

    /**
     * Builds the view and wires the shared objects. The IntentMsg extra must be present on the
     * activity's intent, because its limitNumber is read at once. The prompt then shows that
     * number over 2, e.g. limitNumber 1 gives a text ending in (1/2). The EventBus registration
     * made here is undone in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityControllerUntieLimitBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so a new fragment instance starts from the view model's initial
        // field values.
        mViewModel = new ViewModelProvider(this).get(ControllerUntieLimitViewModel.class);
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The null check keeps a manager already assigned on this instance, so a recreated view
        // reuses it.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Both connection objects come from the application singleton, so they are shared with the
        // rest of the app rather than created for this screen.
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.limitNumber.set(intentMsg.limitNumber);
        mViewModel.controlLimitStr.set("请提前更换好控制器（" + mViewModel.limitNumber.get() + "/2）");

        // Registered so onSubscribe receives reply events; this must stay paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Hooks the fragment to events raised by the view model; each callback runs when the matching
     * observable field changes. The limit event starts the query step, and the success event
     * closes the flow.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The message is read from the field when the callback runs, so the toast shows
                // the value most recently set.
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
        // 事件都在VM中触发
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Closing the host activity ends this fragment with it.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
        // Starts activation. The checks run in order: Bluetooth on, acc equal to "1", then the
        // transport for the model type is connected. Each failure shows a toast and returns before
        // any command is written.
        mViewModel.limitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This check gates the write itself; the checks in onResume only decide the setup
                // done there.
                boolean bootSuccess = BleUtil.checkBluetoothAndIsOpen(mActivity);
                if (!bootSuccess) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }

                LogUtil.i("velritra_ble", "---------------------------------   getAcc:" + mHomeViewModel.carControlInfoBeanField.get().getAcc());
                // Continues only when acc is "1"; any other value, null included, shows the toast
                // and stops.
                if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "1" && !"1".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                    VelritraToast.show(getActivity(), "请返回控车页使用APP上电后再来激活控制器");
                    return;
                }

                // The dialog appears here, before the connection checks below; showPup gives it a
                // 60-second auto-dismiss.
                showPup();
                int currModelType = ControlTypeUtil.getCurrModelType();
                // Types 14, 10, 3 and 7 write through velritraBleManager; 283 and 8 write through ch.
                // Only type 3 picks the command by deviceModel; 14, 10 and 7 always send the fcc1
                // form.
                switch (currModelType){
                    case 14:
                    case 10:
                    case 3:
                    case 7:
                        if(currModelType ==3){
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                                return;
                            }
                            // Marks the query step so controlLimitIndicate reads the next 0B reply
                            // as a query answer; that reply cancels the 3-second timeout posted
                            // next.
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckTimeOut, 3000);
                            // deviceModel comes from initDeviceType, which onResume runs for type
                            // 3. A value of 1 selects the fcc1 write and 2 the fbb1 write; any
                            // other value writes nothing while the timeout stays posted.
                            int deviceModel = mViewModel.deviceModel.get();
                            switch (deviceModel) {
                                case 1:
                                    velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                                    break;
                                case 2:
                                    velritraBleManager.writeDataFbb1("D0018B00", ControlTypeUtil.getCurrModelType());
                                    break;
                            }

                        }else {
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckTimeOut, 3000);
                            velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                        }
                        break;
                    case 283:
                    case 8:
                        // Types 283 and 8 require the connection view model to be connected and
                        // logged in, the same condition initReadTtView checks before it sets ch.
                        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }

                        mViewModel.controlLimitType.set(1);
                        handler.postDelayed(runnableCheckTimeOut, 3000);

                        // deviceModel holds what initReadTtView set from the characteristic UUID
                        // it found: 1 for fcc1, 2 for fbb1.
                        int size = mViewModel.deviceModel.get();
                        switch (size) {
                            case 1:
                                wirteTt("020A0002D001028B005E");
                                break;
                            case 2:
                                wirteTt("D0018B00");
                                break;
                        }
                        break;
                }
            }
        });
        mViewModel.limitSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 激活成功，发通知并关闭当前页
                BaseEvent baseEvent = new BaseEvent(624);
                EventBus.getDefault().post(baseEvent);
                mActivity.finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Used for model type 3 only, called from onResume. When Bluetooth is on and the manager is
     * connected with connect type 3, it copies getECUType() into deviceModel, which the type 3
     * branches read to choose between the fcc1 and fbb1 commands. Otherwise deviceModel keeps its
     * previous value.
     */
    void initDeviceType() {
        LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType :" + mViewModel.deviceModel.get());
        boolean bootSuccess = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!bootSuccess) {
            return;
        }

        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
            return;
        }
        // Only 1 and 2 lead to a write in the type 3 branches.
        mViewModel.deviceModel.set(velritraBleManager.getECUType());
        LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType  mViewModel.deviceModel.get(): " + mViewModel.deviceModel.get());

    }

    /**
     * 查找读写特征值并订阅回应
     */
    void initReadTtView() {
        // Runs from onResume for types 283 and 8. It leaves ch untouched when Bluetooth is off or
        // the connection is not logged in, so a later write relies on an earlier successful call.
        boolean bootSuccess = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!bootSuccess) {
            return;
        }

        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            return;
        }

        // Only the extra characteristics are scanned; UUID.toString yields lowercase text in full
        // 128-bit form, which is what the literals below match.
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();

        if (characteristics != null && characteristics.size() > 0) {
            // If both UUIDs appear, the one later in the list sets ch and deviceModel last and
            // wins.
            for (BluetoothGattCharacteristic cha : characteristics) {
                // 1.老设备 读写特征值 fcc1
                if (cha.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                    // The write path in wirteTt and the subscription below both depend on this
                    // handler.
                    ch = connectionViewModel.createExtraCharacteristicHandler(cha);
                    mViewModel.deviceModel.set(1);
                }

                // 2.新设备 读写特征值 fbb1
                if (cha.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(cha);
                    mViewModel.deviceModel.set(2);
                }
            }
        }

        // ch can still hold a handler from an earlier onResume when no UUID matched this time. The
        // subscription below then uses that earlier handler with the current deviceModel.
        if (ch != null) {
            switch (mViewModel.deviceModel.get()) {
                case 1:
                    // 老设备
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            // The reply is turned into text so every check below works on
                            // character positions.
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   bike indicate s: " + s);
                            // An fcc1 reply needs at least 24 characters, and characters 14–15
                            // must read 0B for it to count as a limit reply. controlLimitIndicate
                            // later reads index 19, which this minimum keeps in range.
                            if (!StringUtils.isNotEmptyString(s) || s.length() < 24) {
                                // 数据长度不够
                                limitLengthErro(s);
                            } else if (s.substring(14, 16).equals("0B") || "0B" == s.substring(14, 16)) {
                                controlLimitIndicate(s);
                            } else{
                                limitOtherErro(s);
                            }
                        }
                    });
                    break;
                case 2:
                    // 新设备
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                            // An fbb1 reply is shorter: at least 12 characters, with the 0B marker
                            // at characters 4–5. controlLimitIndicate later reads index 9, inside
                            // that minimum.
                            if (!StringUtils.isNotEmptyString(s) || s.length() < 12) {
                                // 数据长度不够
                                limitLengthErro(s);

                            } else if (s.substring(4, 6).equals("0B") || "0B" == s.substring(4, 6)) {
                                controlLimitIndicate(s);
                            } else{
                                limitOtherErro(s);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Converts the hex text to bytes and writes it through ch. The result code is only logged, so
     * a failed write shows up only as the timeout the caller posted. ch must have been set by
     * initReadTtView.
     */
    void wirteTt(String dataStr) {
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + dataStr);
        byte[] dataByte = Utils.hexToByte(dataStr);
        ch.write(dataByte, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int resultCode) {
                LogUtil.i("velritra_ble", "---------------------------------   write 老设备i: " + resultCode);
            }
        });
    }

    /**
     * Posted 3 seconds after the first query. It forwards what = 1 so the retry logic lives in
     * handleMessage. A 0B query reply removes it before it fires.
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
     * Posted 5 seconds after the resent query; what = 2 ends the flow with a timeout toast.
     * Example: first write at 0 ms, resend at 3000 ms, final timeout at 8000 ms unless a reply
     * arrives.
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
     * 激活控制器-执行指令
     */
    Runnable runnableAct = new Runnable() {
        // Posted after a query reply whose status is not 6: 1000 ms later on the fcc1 paths, 2000
        // ms on the fbb1 paths. The what = 3 it sends makes handleMessage write the activation
        // command.
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableAct: 激活");
            Message msg = Message.obtain();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    };
    /**
     * 激活控制器-超时
     */
    Runnable runnableActTimeOut = new Runnable() {
        // Posted 15 seconds ahead at each activation write; what = 4 ends the flow with a timeout
        // toast and no retry.
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableLimit: 解限制-超时");
            Message msg = Message.obtain();
            msg.what = 4;
            handler.sendMessage(msg);
        }
    };

    /**
     * Bound to the looper current when the fragment is constructed, and every runnable here is
     * posted to it. Message codes: 1 is the first query timeout, 2 the second, 3 sends activation,
     * and 4 is the activation timeout.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 查询超时了
                case 1:
                    // The first timeout resends the same query once and posts the longer second
                    // timeout. Silence after that goes to case 2, not back here, so the query is
                    // sent at most twice per start.
                    handler.removeCallbacks(runnableCheckTimeOut);
                    // 第一次查询超时
                    int currModelType = ControlTypeUtil.getCurrModelType();
                    switch (currModelType){
                        case 14:
                        case 10:
                        case 3:
                        case 7:
                            if(currModelType ==3){
                                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                    VelritraToast.show(getActivity(), "蓝牙未连接");
                                    return;
                                }
                                // controlLimitType is set to 1 again so a reply to the resend is
                                // still read as a query answer.
                                mViewModel.controlLimitType.set(1);
                                handler.postDelayed(runnableCheckAgainTimeOut, 5000);

                                int deviceModel = mViewModel.deviceModel.get();
                                switch (deviceModel) {
                                    case 1:
                                        velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                                        break;
                                    case 2:
                                        velritraBleManager.writeDataFbb1("D0018B00", ControlTypeUtil.getCurrModelType());
                                        break;
                                }
                            }else {
                                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                    VelritraToast.show(getActivity(), "蓝牙未连接");
                                    return;
                                }
                                mViewModel.controlLimitType.set(1);
                                handler.postDelayed(runnableCheckAgainTimeOut, 5000);
                                velritraBleManager.writeDataFcc1("020A0002D001028B005E", ControlTypeUtil.getCurrModelType());
                            }
                            break;
                        case 283:
                        case 8:
                            if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckAgainTimeOut, 5000);

                            int size = mViewModel.deviceModel.get();
                            switch (size) {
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
                    // 查询超时了
                    handler.removeCallbacks(runnableCheckAgainTimeOut);
                    // 第二次查询超时
                    timeOutErro("查询超时");
                    break;
                // Sends the activation command. No connection check is repeated here; the query
                // step checked it 1 or 2 seconds earlier.
                case 3:
                    // 激活
                    handler.removeCallbacks(runnableAct);
                    currModelType = ControlTypeUtil.getCurrModelType();
                    switch (currModelType){
                        case 14:
                        case 10:
                        case 3:
                        case 7:
                            if(currModelType ==3){
                                int deviceModel = mViewModel.deviceModel.get();
                                switch (deviceModel) {
                                    case 1:
                                        // The 15-second timeout is posted before the write, and
                                        // controlLimitType becomes 2 after it, so the next 0B
                                        // reply is read as the activation answer.
                                        handler.postDelayed(runnableActTimeOut, 15 * 1000);
                                        velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", ControlTypeUtil.getCurrModelType());

                                        mViewModel.controlLimitType.set(2);
                                        break;
                                    case 2:
                                        handler.postDelayed(runnableActTimeOut, 15 * 1000);
                                        velritraBleManager.writeDataFbb1("D0018B0206FF", ControlTypeUtil.getCurrModelType());
                                        mViewModel.controlLimitType.set(2);
                                        break;
                                }
                            }else {
                                // Types 14, 10 and 7 always use the fcc1 activation command here,
                                // matching the query form they sent.
                                handler.postDelayed(runnableActTimeOut, 15 * 1000);
                                velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", ControlTypeUtil.getCurrModelType());
                                mViewModel.controlLimitType.set(2);
                            }
                            break;

                        case 283:
                        case 8:
                            // Types 283 and 8 pick the activation command by the deviceModel that
                            // initReadTtView set; any other value sends nothing and posts no
                            // timeout.
                            int size = mViewModel.deviceModel.get();
                            switch (size) {
                                case 1:
                                    handler.postDelayed(runnableActTimeOut, 15 * 1000);
                                    wirteTt("02000001D001048B0206FF67");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                                case 2:
                                    handler.postDelayed(runnableActTimeOut, 15 * 1000);
                                    wirteTt("D0018B0206FF");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                            }
                            break;
                    }
                    break;
                case 4:
                    // 解限制-超时
                    handler.removeCallbacks(runnableActTimeOut);
                    // Unlike the query timeout, the activation timeout is not retried; timeOutErro
                    // closes the dialog and shows the message.
                    timeOutErro("解限制-超时了");
                    break;
            }
        }
    };

    /**
     * 控制器解限制指令回应
     */
    void controlLimitIndicate(final String value) {
        // Handles any reply that passed the length and 0B checks, from either transport. In step 1
        // it cancels both query timeouts; a 6 in the status character then means the controller is
        // already active, so the flow stops with controlLimitType 0, and otherwise activation is
        // scheduled. In step 2 it resets to 0 first, and a 6 then means success and triggers
        // ecuSave. Replies while controlLimitType is 0 are ignored.
        LogUtil.i("zxu_fcc1", "--------------------------------- controlLimitIndicate value: " + value);
        if (mViewModel.controlLimitType.get() == 1) {
            handler.removeCallbacks(runnableCheckTimeOut);
            handler.removeCallbacks(runnableCheckAgainTimeOut);
            // The status character sits at index 19 for fcc1 replies and index 9 for fbb1 replies,
            // both inside the minimum lengths (24 and 12) the callers enforce.
            int currModelType = ControlTypeUtil.getCurrModelType();
            switch (currModelType){
                case 14:
                case 10:
                case 3:
                case 7:
                    if(currModelType == 3){
                        LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                        int deviceModle = mViewModel.deviceModel.get();
                        switch (deviceModle) {
                            case 1:
                                // 老设备 激活
                                String pditionStr = value.substring(19, 20);
                                if (pditionStr == "6" || "6".equals(pditionStr)) {
                                    // 激活过
                                    dismissPup();
                                    mViewModel.controlLimitType.set(0);
                                    VelritraToast.show(getActivity(), "当前控制器已被激活过了");
                                } else {
                                    // Activation is not written from this reply callback; it goes
                                    // through runnableAct and handler message 3 after a 1-second
                                    // delay.
                                    handler.postDelayed(runnableAct, 1000);
                                }
                                break;
                            case 2:
                                // 新设备 激活
                                LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                                // fbb1 replies carry the status at index 9; in a 12-character
                                // reply that is the 10th character.
                                String condiotion = value.substring(9, 10);
                                if (condiotion == "6" || "6".equals(condiotion)) {
                                    // 激活过
                                    dismissPup();
                                    mViewModel.controlLimitType.set(0);
                                    VelritraToast.show(getActivity(), "当前控制器已被激活过了");
                                } else {
                                    // The fbb1 path waits 2 seconds before activation, twice the
                                    // fcc1 delay.
                                    handler.postDelayed(runnableAct, 2000);
                                }
                                break;
                        }
                    }else {
                        LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                        String pditionStr = value.substring(19, 20);
                        if (pditionStr == "6" || "6".equals(pditionStr)) {
                            // 当前已经处于改模式不需要再重新执行改模式了
                            dismissPup();
                            mViewModel.controlLimitType.set(0);
                            VelritraToast.show(getActivity(), "当前控制器已被激活过了");
                        } else {
                            handler.postDelayed(runnableAct, 1000);
                        }
                    }
                    break;
                case 283:
                case 8:
                    int size = mViewModel.deviceModel.get();
                    switch (size) {
                        case 1:
                            // 老设备 激活
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            String pditionStr = value.substring(19, 20);
                            if (pditionStr == "6" || "6".equals(pditionStr)) {
                                // 当前已经处于改模式不需要再重新执行改模式了
                                dismissPup();
                                mViewModel.controlLimitType.set(0);
                                VelritraToast.show(getActivity(), "当前控制器已被激活过了");
                            } else {
                                handler.postDelayed(runnableAct, 1000);
                            }
                            break;
                        case 2:
                            // 新设备 激活
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String condiotion = value.substring(9, 10);
                            if (condiotion == "6" || "6".equals(condiotion)) {
                                // 激活过
                                dismissPup();
                                mViewModel.controlLimitType.set(0);
                                VelritraToast.show(getActivity(), "当前控制器已被激活过了");
                            } else {
                                handler.postDelayed(runnableAct, 2000);
                            }
                            break;
                    }
                    break;
            }

        } else if (mViewModel.controlLimitType.get() == 2) {
            // The reset happens before the status check, so only the first 0B reply after the
            // activation write is evaluated; later ones match neither branch.
            mViewModel.controlLimitType.set(0);
            int currModelType = ControlTypeUtil.getCurrModelType();
            switch (currModelType){
                case 14:
                case 10:
                case 3:
                case 7:
                    if(currModelType == 3){
                        int size = mViewModel.deviceModel.get();
                        switch (size) {
                            case 1:
                                // 老设备 解除限制
                                LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                                String pditionStr = value.substring(19, 20);
                                if (pditionStr == "6" || "6".equals(pditionStr)) {
                                    // 激活成功
                                    dismissPup();
                                    // After a 6, control passes to the view model through ecuSave;
                                    // this fragment acts again only if the view model raises
                                    // limitSuccEvent.
                                    mViewModel.ecuSave();
                                    VelritraToast.show(getActivity(), "激活成功");
                                }
                                break;
                            case 2:
                                // 新设备 解除限制
                                LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                                String condiotion = value.substring(9, 10);
                                if (condiotion == "6" || "6".equals(condiotion)) {
                                    // 激活成功
                                    dismissPup();
                                    mViewModel.ecuSave();
                                    VelritraToast.show(getActivity(), "激活成功");
                                }
                                break;
                        }
                    }else {
                        LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                        String pditionStr = value.substring(19, 20);
                        if (pditionStr == "6" || "6".equals(pditionStr)) {
                            // 激活成功
                            dismissPup();
                            mViewModel.ecuSave();
                            VelritraToast.show(getActivity(), "激活成功");
                        }
                    }

                    break;
                case 283:
                case 8:
                    int size = mViewModel.deviceModel.get();
                    switch (size) {
                        case 1:
                            // 老设备 解除限制
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            String pditionStr = value.substring(19, 20);
                            if (pditionStr == "6" || "6".equals(pditionStr)) {
                                // 激活成功
                                dismissPup();
                                mViewModel.ecuSave();
                                VelritraToast.show(getActivity(), "激活成功");
                            }
                            break;
                        case 2:
                            // 新设备 解除限制
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String condiotion = value.substring(9, 10);
                            if (condiotion == "6" || "6".equals(condiotion)) {
                                // 激活成功
                                dismissPup();
                                mViewModel.ecuSave();
                                VelritraToast.show(getActivity(), "激活成功");
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Short or empty replies are only logged. Any pending timeout stays active, so the flow keeps
     * waiting for a valid reply.
     */
    void limitLengthErro(final String value) {
        LogUtil.i("zxu_limit", "--------------------------------- limitLengthErro value: " + value);
    }

    // 回应类型不是解限制
    void limitOtherErro(final String value) {
        // A reply of the right length without the 0B marker closes the dialog. It leaves
        // controlLimitType and any posted timeout as they are, so a later 0B reply is still
        // handled.
        LogUtil.i("zxu_limit", "--------------------------------- limitOtherErro value: " + value);
        dismissPup();
    }

    /**
     * Shared end of both timeout paths (messages 2 and 4): it closes the dialog and shows msg as a
     * toast, and controlLimitType is not reset here.
     */
    void timeOutErro(String msg) {
        LogUtil.i("zxu_limit", "--------------------------------- limitLengthErro value: " + msg);
        dismissPup();
        VelritraToast.show(getActivity(), msg);
    }

    /**
     * Reapplies the transparent status bar and its font mode on every resume, then prepares the
     * reply path by model type: 283 and 8 subscribe through initReadTtView, and 3 reads the ECU
     * type. Types 14, 10 and 7 need no setup here.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);

        int currModelType = ControlTypeUtil.getCurrModelType();
        switch (currModelType){
            case 283:
                initReadTtView();
                break;
            case 8:
                initReadTtView();
                break;
            case 3:
                initDeviceType();
                break;
        }
    }

    /**
     * Width and height of -2 equal ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog sizes to its
     * layout. Back and outside touches cannot cancel it; only dismissPup or the 60000 ms
     * auto-dismiss remove it.
     */
    private void showPup() {
        int width = -2;
        int height = -2;
        loadPopup = PopupCompat.get()
                .asDialog(getContext())
                .themeStyle(R.style.CustomDialog)
                .view(R.layout.dialog_loading_tip)
                .radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(width)
                .height(height)
                .dimAmount(0.1f)
                .cancelable(false)
                .cancelableOutside(false)
                .autoDismissTime(60000L)
                .gravity(Gravity.CENTER)
                .bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "正在激活...");
                }).create();
        loadPopup.show();
    }

    /**
     * The null check covers calls made before the first showPup, when loadPopup is still null.
     */
    private void dismissPup() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
    }

    /**
     * Receives replies delivered as EventBus events on the main thread. Tag 9089 carries fcc1-form
     * text, checked like the ch fcc1 callback (24 characters, 0B at 14–15). Tag 9091 carries
     * fbb1-form text, checked like the fbb1 callback (12 characters, 0B at 4–5). Other tags are
     * ignored, including 624, which this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        int tag = event.getTag();
        switch (tag) {
            case 9089:
                // The cast requires the event object to be a String for tag 9089; a null value
                // goes to limitLengthErro.
                String value = (String) event.getObject();
                LogUtil.i("velritra_ble_indicate", "---------------------------------   velritra bike indicate fcc1Str: " + value);

                if (value == null || value.length() < 24) {
                    // 数据长度不够
                    limitLengthErro(value);
                } else if (value.substring(14, 16).equals("0B") || "0B" == value.substring(14, 16)) {
                    controlLimitIndicate(value);
                } else{
                    limitOtherErro(value);
                }
                break;
            case 9091:
                String indicateFbb1 = (String) event.getObject();
                LogUtil.i("velritra_ble_indicate", "---------------------------------   velritra bike 新设备 fbb1Str: " + indicateFbb1);

                if (!StringUtils.isNotEmptyString(indicateFbb1) || indicateFbb1.length() < 12) {
                    // 数据长度不够
                    limitLengthErro(indicateFbb1);
                } else if (indicateFbb1.substring(4, 6).equals("0B") || "0B" == indicateFbb1.substring(4, 6)) {
                    controlLimitIndicate(indicateFbb1);
                } else{
                    limitOtherErro(indicateFbb1);
                }
                break;
        }
    }

    /**
     * Removes all four runnables, so no resend, activation write or timeout toast runs after the
     * fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnableCheckTimeOut);
        handler.removeCallbacks(runnableCheckAgainTimeOut);
        handler.removeCallbacks(runnableAct);
        handler.removeCallbacks(runnableActTimeOut);
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
