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
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private HomeViewModel mHomeViewModel;
    private String ACC = "0";

    private Timer timer;

    VelritraBleManager velritraBleManager;

    public SingleConnectionViewModel connectionViewModel;

    /**
     * Sends the find-vehicle command for the current model type over Bluetooth or MQTT. It returns
     * silently when there is no view model, and posts event 82 when no car is bound. Model types
     * without a case do nothing.
     */
    private void find() {
        if (null == mHomeViewModel) {
            return;
        }
        CarControlInfoBean model = mHomeViewModel.carControlInfoBeanField.get();
        if (model == null || !model.getBindingCar()) {
            EventBus.getDefault().post(new BaseEvent(82));
            return;
        }
        int modelCode = ControlTypeUtil.getCurrModelType(); //当前车辆类型
        switch (modelCode) {

            case 1:
                // When ACC is "1", the command is refused before any transport is chosen, on both
                // routes.
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // Type 1 prefers Bluetooth. When it is connected, no network or MQTT check is
                // made.
                if (!mHomeViewModel.bleIsConnectedField.get()) {
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    // When MQTT is not connected, nothing is published in this call. The UI is
                    // refreshed, and after 1000 ms event 101 with "find" is posted from the
                    // Timer's own thread, not the main thread.
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        // Event 105 is posted before the command goes out.
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                } else {
                    EventBus.getDefault().post(new BaseEvent(105));
                    BleHandler.getInstance().getCmdInstance().executeCarSearch();// 蓝牙寻车
                }
                break;

            // Type 2 has no Bluetooth route and no ACC check, so it always needs network and MQTT.
            case 2:
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "find"));
                        }
                    }, 1000);
                } else {
                    EventBus.getDefault().post(new BaseEvent(105));
                    mqttPublish(VelritraMqttUtil.MqttCmd.search);
                }
                break;

            case 8:
            case 283: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no logged-in Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin())) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    // This uses return rather than break so the Bluetooth checks below never run
                    // once the MQTT route is taken.
                    return;
                }
                // 如果是蓝牙命令
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // This check is still needed because the MQTT route is skipped whenever gps is
                // null or not 1. In that case Bluetooth is the only route and requires a logged-in
                // connection.
                if (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }
                // Event 105 is posted only when the response arrives and is observed with this
                // fragment as lifecycle owner. Every other branch posts 105 before sending.
                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceFindBike).observe(this, response -> {
                    EventBus.getDefault().post(new BaseEvent(105));
                });
                // 蓝牙寻车
                break;
            }

            case 3:
            case 7:
            case 601: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no active Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    return;
                }
                // The ACC block is repeated here because the MQTT branch above returns only when
                // its own conditions hold.
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // 如果是蓝牙命令
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EventBus.getDefault().post(new BaseEvent(105));
                    // The second argument is the current model code, so types 3, 7 and 601 each
                    // send their own value.
                    velritraBleManager.writeData("85034A2500123456789ABCDE", modelCode);
                    // 蓝牙寻车
                } else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
                break;
            }

            case 10:
            case 14: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no active Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    return;
                }
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // 如果是蓝牙命令
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EventBus.getDefault().post(new BaseEvent(105));
                    // Both 10 and 14 pass 10, not modelCode, so the write is identical for either
                    // type.
                    velritraBleManager.writeData("85034A2500123456789ABCDE", 10);
                    // 蓝牙寻车
                } else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
                break;
            }
        }

    }

    /**
     * Opens the seat lock, over Bluetooth only, with no MQTT route. It requires a bound car and a
     * non-null, non-zero cushion-lock flag; otherwise control_msg1 is shown.
     */
    private void chair() {
        if (null == mHomeViewModel) {
            return;
        }
        CarControlInfoBean model = mHomeViewModel.carControlInfoBeanField.get();
        if (model == null || !model.getBindingCar()) {
            EventBus.getDefault().post(new BaseEvent(82));
            return;
        }
        // The null test must come first. Comparing the Integer with 0 unboxes it, which throws on
        // null.
        if (null != model.getIsCushionLock() && model.getIsCushionLock() != 0) {
            int modelCode = ControlTypeUtil.getCurrModelType(); //当前车辆类型
            switch (modelCode) {
                // Type 1 checks only bleIsConnectedField, with no separate Bluetooth-on check.
                case 1:
                    if (mHomeViewModel.bleIsConnectedField.get()) {
                        // Each model group tags event 117 with its own string: "kks", "qgj", "bb",
                        // "c39" or "alt".
                        EventBus.getDefault().post(new BaseEvent(117, "kks"));
                        BleHandler.getInstance().getCmdInstance().executeOpenCushion();// 打开坐包
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_control_chair_must_be_connect_ble));
                    }
                    break;
                case 8:
                case 283:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }

                    // The seat command is sent only if the support query reports OK status and
                    // true data. Each failure shows its own toast.
                    connectionViewModel.checkSeatFuncSupport().observe(this, response -> {
                        if (!response.isStatusOK()) {
                            VelritraToast.show(getActivity(), "命令发送错误");
                        } else if (!response.getData()) {
                            VelritraToast.show(getActivity(), "不支持座筒锁");
                        } else {
                            // Event 117 is posted before the open command, and the command's own
                            // response is ignored.
                            EventBus.getDefault().post(new BaseEvent(117, "qgj"));
                            connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenSeat).observe(this, response1 -> {
                            });
                        }

                    });
                    break;

                case 3:
                case 601:
                    // 如果是蓝牙命令
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "bb"));
                        // This uses the same writeData call as find with a different payload,
                        // passing modelCode for 3 and 601.
                        velritraBleManager.writeData("85034A2400123456789ABCDE", modelCode);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;

                case 10:
                case 14:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // 如果是蓝牙命令
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "c39"));
                        // As in find, 10 and 14 both pass 10.
                        velritraBleManager.writeData("85034A2400123456789ABCDE", 10);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;
                case 7:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // 如果是蓝牙命令
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "alt"));
                        velritraBleManager.writeData("85034A2400123456789ABCDE", modelCode);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;
            }
        } else {
            VelritraToast.show(getActivity(), getString(R.string.control_msg1));
        }
    }
}
