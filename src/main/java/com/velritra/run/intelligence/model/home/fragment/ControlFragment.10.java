package com.velritra.run.intelligence.model.home.fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.pelvivo.enummanager.NomalCommand;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the vehicle control screen. lock() below chooses MQTT or Bluetooth by model type and
 * switches the defence state.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private Timer timer;
    /**
     * "0" and "1" follow the bean's defence status. lock() reads the bean's value through a local
     * of the same name, not this field.
     */
    private String defenceStatus = "0";//防盗状态 0--解防 1--设防
    private HomeViewModel mHomeViewModel;
    VelritraBleManager velritraBleManager;
    private ControlViewModel mViewModel;
    public SingleConnectionViewModel connectionViewModel;

    // Arms or disarms the bound vehicle over MQTT or Bluetooth, depending on the current control model type.
    private void lock() {
        // With no home view model, nothing is sent and no event is posted.
        if (mHomeViewModel == null) return;
        CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
        if (bean != null && bean.getBindingCar()) {
            // Only "0" sends lock. Any other non-null value, not just "1", sends unlock in the
            // branches below.
            String defenceStatus = bean.getDefenceStatus();
            int modelType = ControlTypeUtil.getCurrModelType();
            // Model types not listed here fall through the switch and do nothing.
            switch (modelType) {
                // Type 2 always goes over the network and MQTT, never Bluetooth.
                case 2:
                    if (defenceStatus == null) {
                        VelritraToast.show(getActivity(), "无法获取到车辆是否设防或解防的状态");
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    // When isLineTips returns false, the call stops before any command or timer.
                    if (!isLineTips()) return;

                    //如果mqtt未连接，就先连接mqtt
                    if (!MqttUtil.getInstance().isConnected()) {
                        // While MQTT is down, no command goes out in this call. After 1000 ms,
                        // event 101 carrying "lock" is posted from the Timer's thread, whatever
                        // the current defence state. Each such call creates a new Timer and
                        // replaces the field.
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "lock"));
                            }
                        }, 1000);
                    } else {
                        // Event 103 is posted before the command is published, so it reflects the
                        // request, not the result.
                        if ("0".equals(defenceStatus)) {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                        } else {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                        }
                    }
                    break;
                case 1:
                    if (defenceStatus == null) {
                        VelritraToast.show(getActivity(), "无法获取到车辆是否设防或解防的状态");
                        return;
                    }
                    // Type 1 uses Bluetooth only when bleIsConnectedField is true. Otherwise it
                    // takes the same network and MQTT path as type 2.
                    if (!mHomeViewModel.bleIsConnectedField.get()) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if ("0".equals(defenceStatus)) {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // The handler is set first, so it is in place when executeLock runs.
                            setCurrHandler(VelritraMqttUtil.MqttCmd.lock);
                            BleHandler.getInstance().getCmdInstance().executeLock();
                        } else {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            setCurrHandler(VelritraMqttUtil.MqttCmd.unlock);
                            BleHandler.getInstance().getCmdInstance().executeUnLock();
                        }
                    }
                    break;
                case 7:
                case 3:
                    // MQTT is used only when isGps is 1 and the Bluetooth manager is missing,
                    // disconnected or of a connect type other than 3. A null isGps counts as
                    // non-GPS, so such vehicles need a type-3 Bluetooth link or get a toast.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        // Bluetooth must be switched on before the link is checked, so a disabled
                        // adapter gets its own message.
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // The frame is written with the current model type, 7 or 3.
                            velritraBleManager.writeData("85034A2000123456789ABCDE", modelType);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", modelType);
                        }
                    }
                    break;
                case 10:
                case 14:
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // Both 10 and 14 write with type 10, not with modelType.
                            velritraBleManager.writeData("85034A2000123456789ABCDE", 10);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", 10);
                        }
                    }
                    break;
                case 601:
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            velritraBleManager.writeData("85034A2000123456789ABCDE", 601);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", 601);
                        }
                    }
                    break;
                case 283:
                case 8:
                    // For 283 and 8, the Bluetooth test is the login state of connectionViewModel,
                    // not velritraBleManager. A null connectionViewModel sends GPS vehicles to MQTT.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin())) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        // The counter is reset before the Bluetooth checks, so it is zeroed even
                        // when this call returns early.
                        mViewModel.qgjLockCount.set(0);
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        // Non-GPS vehicles reach here with a possibly null connectionViewModel and
                        // stop with a toast.
                        if (connectionViewModel == null) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }

                        if (connectionViewModel.getLoginConnectionState().isLogin()) {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                // The bean changes only on a successful response, to defence "1"
                                // and acc "0". It is still set back into the field, and event 32
                                // is still posted, after a failed one.
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceSetSafe).observe(this, response -> {
                                    if (!response.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "命令发送失败");
                                    } else {
                                        bean.setDefenceStatus("1");
                                        bean.setAcc("0");
                                    }
                                    mHomeViewModel.carControlInfoBeanField.set(bean);
                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                                });
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                // Same as the lock case, but success sets defence "0".
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOutSafe).observe(this, response -> {
                                    if (!response.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "命令发送失败");
                                    } else {
                                        bean.setDefenceStatus("0");
                                        bean.setAcc("0");
                                    }
                                    mHomeViewModel.carControlInfoBeanField.set(bean);
                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                                });
                            }
                        } else {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        }
                    }
                    break;
            }
        } else {
            // With no bean or no bound vehicle, only event 82 is posted.
            EventBus.getDefault().post(new BaseEvent(82));
        }
    }

}
