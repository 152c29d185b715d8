package com.velritra.run.intelligence.model.home.fragment;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelvivo.enummanager.NomalCommand;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    /**
     * Holds only the most recent Timer from start(). Each path that finds MQTT down replaces it.
     */
    private Timer timer;
    private FragmentControlBinding mBinding;
    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    /**
     * Used by types 10, 14, 7, 3 and 601. Null is treated as not connected.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Used by types 8 and 283. Null is treated as not logged in.
     */
    public SingleConnectionViewModel connectionViewModel;

    // Switches the vehicle power on or off, over Bluetooth or MQTT depending on the model type and connection state
    private void start(){
        // Without the home view model, nothing is sent and no event is posted.
        if (null == mHomeViewModel){
            return;
        }
        // The bean is read once here and captured by every delayed task and response callback
        // below, so they work on this instance. Only the lines that call
        // carControlInfoBeanField.get() again read the field's current value.
        CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
        String acc = carControlInfoBean.getAcc();
        int currModelType = ControlTypeUtil.getCurrModelType();

        // Model types not listed fall to default: nothing is sent and no event is posted.
        switch (currModelType) {
            case 1:
                if (acc==null) {
                    EventBus.getDefault().post(new BaseEvent(128));
                    VelritraToast.show(getActivity(), "无法获取到车辆是否通电的状态");
                    return;
                }else if (mHomeViewModel.bleIsConnectedField.get()){
                    // Only acc "0" sends a start. Any other value, such as "1", sends a stop. acc
                    // is known to be non-null at this point.
                    if ("0".equals(acc)){
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        // Power-on is issued one second after event 112 is posted, through
                        // HandlerUtil with activityWeakReference. Power-off below is sent right
                        // after its 112 event, with no delay.
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                setCurrHandler(VelritraMqttUtil.MqttCmd.start);
                                BleHandler.getInstance().getCmdInstance().executeRemotePowerOn();
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                    // Types 1 and 2 report the operator on both start ("1") and
                                    // stop ("0") whenever carId is non-empty. shareCarFlag is not
                                    // consulted.
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                            }
                        }, 1000L);
                    }else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        setCurrHandler(VelritraMqttUtil.MqttCmd.stop);
                        BleHandler.getInstance().getCmdInstance().executeRemotePowerOff();
                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                        }
                    }
                }else {
                    // Checks run in this order: network, then isLineTips, then the MQTT
                    // connection. Every early return posts event 128 before leaving. The other
                    // MQTT paths in this method follow the same order.
                    if (!NetworkUtils.isConnected()){
                        EventBus.getDefault().post(new BaseEvent(128));
                        showDialogNetCheck();
                        return;
                    }
                    if(!isLineTips()){
                        EventBus.getDefault().post(new BaseEvent(128));
                        return;
                    }
                    // While MQTT is down, nothing is sent now. refreshUI runs, and one second
                    // later event 101 is posted from the Timer's background thread. That event
                    // always carries "start", even when acc would have meant a stop.
                    if (!MqttUtil.getInstance().isConnected()){
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "start"));
                            }
                        }, 1000L);
                    }else {
                        if ("0".equals(acc)){
                            EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                    if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                        mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                    }
                                }
                            }, 1000L);
                        }else {
                            EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                            mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                            }
                        }
                    }
                }
                break;
            case 2:
                // Type 2 has no Bluetooth path. Once acc is known, the command always goes through
                // MQTT.
                if (acc==null) {
                    EventBus.getDefault().post(new BaseEvent(128));
                    VelritraToast.show(getActivity(), "无法获取到车辆是否通电的状态");
                    return;
                }
                if (!NetworkUtils.isConnected()){
                    EventBus.getDefault().post(new BaseEvent(128));
                    showDialogNetCheck();
                    return;
                }
                if(!isLineTips()){
                    EventBus.getDefault().post(new BaseEvent(128));
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()){
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "start"));
                        }
                    }, 1000L);
                }else {
                    if ("0".equals(acc)){
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                            }
                        }, 1000L);
                    }else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                        }
                    }
                }
                break;
            case 8:
            case 283:
                // getIsGps() is null-checked first because comparing it with 1 unboxes it. When it
                // is 1 and there is no Bluetooth login, the command goes over MQTT and the method
                // returns. Otherwise only the Bluetooth path below is tried.
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        if (!NetworkUtils.isConnected()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        // setCarOperator needs a non-empty carId and a
                                        // shareCarFlag that Boolean.valueOf reads as true, which
                                        // means "true" in any letter case. "1", "yes" or any other
                                        // text count as false. In this branch a stop never reports
                                        // the operator, unlike types 1 and 2.
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // Here a missing login posts event 128 as well as showing the toast. The
                // Bluetooth-off return above posts no event.
                if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    EventBus.getDefault().post(new BaseEvent(128));

                    return;
                }
                // These types do no null check on acc. Because "0".equals(null) is false, a null
                // acc takes the stop branch.
                if ("0".equals(acc)){
                    // The start background is shown and svStart is hidden before the command is
                    // sent. They are set this way whatever the outcome of the command.
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            // The start response is observed with the activity as lifecycle owner.
                            // The stop response below uses this fragment as owner.
                            connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(ControlFragment.this.getActivity(), response -> {
                                // Whatever the response, the bean is written back to
                                // carControlInfoBeanField and event 32 is posted. Only a
                                // successful response sets acc to "1" and defenceStatus to "0", so
                                // a failed start republishes the earlier state with the start
                                // event.
                                if (response.isCommonOK()) {
                                    carControlInfoBean.setDefenceStatus("0");
                                    carControlInfoBean.setAcc("1");
                                    // carId is read from carControlInfoBeanField, not from the
                                    // captured bean. The two match unless the field was replaced
                                    // during the one-second delay.
                                    LogUtil.i("battery_info", "---------------------------------   velritra_ah_set_:" + PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                    // This block runs once per flag: saveBatteryAHSet(carId,
                                    // false) clears the flag, so later successful starts skip it
                                    // until the flag is set again. It also requires bmsTlvType
                                    // "208".
                                    if (PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()) && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                        PrefsUtil.saveBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId(), false);
                                        mViewModel.socSetType.set(0);
                                        initQgjService(1);
                                    }
                                } else {
                                    VelritraToast.show(getActivity(), "命令发送失败");
                                }
                                // The operator is reported after every start response, successful
                                // or failed, provided the car is shared.
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                                mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            });
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceCloseEleDoor).observe(this, response -> {
                        // As with start, the bean is written back and event 32 is posted in both
                        // outcomes. acc becomes "0" only on success.
                        if (response.isCommonOK()) {
                            carControlInfoBean.setDefenceStatus("0");
                            carControlInfoBean.setAcc("0");
                        } else {
                            VelritraToast.show(getActivity(), "命令发送失败");
                        }
                        mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                    });
                }
                break;
            case 10:
            case 14:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    // The Bluetooth link counts as ready only when it is connected and
                    // getBleConenctType() is 3. A connection of any other type is treated as
                    // disconnected, so with isGps 1 the command goes over MQTT.
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                // Neither the Bluetooth-off return nor the not-connected return below posts event
                // 128.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    // qgjLockCount is reset only when the link is ready, before either the start
                    // or the stop command is written.
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            // The second argument follows the model type, except that types 10 and
                            // 14 both pass 10.
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 10);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 10);

                }
                break;
            case 7:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 7);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 7);

                }
                break;
            case 3:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 3);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 3);

                }
                break;
            case 601:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 601);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 601);

                }
                break;
            default:
                break;
        }
    }

}
