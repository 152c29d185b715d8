package com.velritra.run.intelligence.model.home.fragment;
import android.Manifest;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import com.pelvivo.manager.CommandDistributionServices;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.QgjBatteryInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttCmdBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Control screen for the vehicle. It sends commands over MQTT and keeps the lock, ACC, defence and
 * battery fields in step with the vehicle's Bluetooth status reports.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;

    //    mqtt相关
    private String imei;
    private String mqttCurrHandler;
    private int qos = 0;
    /**
     * ACC and defenceStatus hold "0" or "1". They are written into the shared CarControlInfoBean
     * each time an ECU status report is handled.
     */
    private String ACC = "0";
    private String defenceStatus = "0";

    //    QGJ
    public SingleConnectionViewModel connectionViewModel;
    public BleScannerViewModel scannerViewModel;
    public MySharedPreferences mySharedPreferences;

    public CommandDistributionServices distributionServices;
    SQDeviceModel model;
    private Boolean isQgjVoltageVal;

    /**
     * 连接车辆所需权限
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN};


    /**
     * 设置下行指令
     */
    private void setCurrHandler(String currHandler) {
        mqttCurrHandler = VelritraMqttUtil.setCurrHandler(currHandler);
    }

    /**
     * 发送mqtt消息
     */
    private void mqttPublish(String msgId) {
        // The current handler is stored from msgId first, so it is already in place when the
        // message goes out.
        setCurrHandler(msgId);
        String controlDto = new Gson().toJson(new MqttCmdBean(imei, msgId));
        int currModelType = ControlTypeUtil.getCurrModelType();
        // Types 1 and 2 publish to getMqttPubName. Types 3, 7, 8, 10, 14, 283 and 601 publish to
        // getQgjMqttPubName. Any other type publishes nothing, with no log or error.
        switch (currModelType) {
            case 1:
            case 2:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), controlDto, qos);
                break;
            case 3:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 7:
            case 8:
            case 283:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 10:
            case 14:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 601:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
        }
    }


    /**
     * 初始车辆状态
     */
    public void initQgj() {

        LogUtil.i("zxuqgj", "--------------------------------- initQgj : ");

        // From API 31 (Android 12), Bluetooth scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT at runtime as well as fine location. Below that, only fine location is
        // asked for.
        if (Build.VERSION.SDK_INT >= 31) {
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                //有权限，因为Android12 蓝牙的使用需要定位权限和蓝牙权限
            } else {
                // isHasLocationQgj is cleared before the dialog opens, so the prompt shows at most
                // once while the flag stays false. Later calls without permission return silently.
                // The dialog closes by itself after 10 seconds.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat
                            .get()
                            .asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                // Without the permissions, nothing below runs: no observers are registered and no
                // scan or connect starts.
                return;
            }
        } else {
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                //有权限
            } else {
                // Same one-time prompt as above, for fine location only.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat
                            .get()
                            .asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要打开定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        }


        // isInitQgj makes the observer setup below run once per time the flag is set, so repeated
        // calls do not stack observers on this lifecycle owner.
        if (mHomeViewModel.isInitQgj.get()) {
            mHomeViewModel.isInitQgj.set(false);

            // This still uses the previous connectionViewModel and mySharedPreferences. It must
            // run before they are replaced below, or the old logged-in device would not be
            // disconnected.
            if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                if (mySharedPreferences != null) {
                    ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    if (device != null) {
                        connectionViewModel.disconnect(device);
                    }
                }
            }

            mySharedPreferences = MySharedPreferences.getInstance(getContext());
            distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
            connectionViewModel = distributionServices.getGlobalConnectionViewModel();
            scannerViewModel = new BleScannerViewModel(VelritraApplication.getInstance());

            scannerViewModel.getDevices().observe(this, scannedDevices -> {
                if (scannedDevices == null || scannedDevices.isEmpty() || scannedDevices == null)
                    return;
                if (scannedDevices.size() > 0) {
                    for (ScannedDevice scannedDevice : scannedDevices) {
                        // Harmony devices are matched by the connection's system id, not by the
                        // identity MAC they advertise.
                        String identityMac = scannedDevice.isHarmony() ? connectionViewModel.getSystemId() : scannedDevice.getIdentityMac();
                        if (identityMac == null || mHomeViewModel.carControlInfoBeanField.get().getMac() == null) continue;
                        if (identityMac == mHomeViewModel.carControlInfoBeanField.get().getMac() || mHomeViewModel.carControlInfoBeanField.get().getMac().equals(identityMac)) {
                            LogUtil.i("zxu_qgj", "--------------------------------- startScan: ");

                            // Scanning stops before connecting, so later scan batches cannot start
                            // a second connect. The break also keeps it to the first match.
                            scannerViewModel.stopScan();

                            // The device is cached under the car's MAC, so the next initQgj
                            // connects directly without scanning.
                            mySharedPreferences.saveScannedBluetoothDeviceByMac(mHomeViewModel.carControlInfoBeanField.get().getMac(), scannedDevice);
                            connectDevice(scannedDevice);
                            break;
                        }
                    }
                }
            });


            connectionViewModel.getLoginConnectionState().observe(this, connection -> {

                connection.getState();
                switch (connection.getState()) {
                    case LOGIN:
                        // qgjBleConnectState codes used here: 0 connecting, 3 logged in, 4
                        // disconnecting, 5 disconnected.
                        mViewModel.qgjBleConnectState.set(3);

                        // Phone location starts only when isGps is exactly 0. A null isGps skips
                        // it.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            mViewModel.startLocation.set(true);
                            MyLocationService.getInstant().startLocation();

                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }

                        initQgjService(2);
                        EventBus.getDefault().post(new BaseEvent(130));

                        break;
                    case CONNECTING:
                        mViewModel.qgjBleConnectState.set(0);
                        break;
                    case DISCONNECTED:
                        mViewModel.qgjBleConnectState.set(5);
                        break;
                    case DISCONNECTING:
                        mViewModel.qgjBleConnectState.set(4);
                        break;
                    // READY means the link is up but not authenticated. A shared car sends its
                    // first child password and the owner sends the main password. If the needed
                    // password is missing, the connection is removed instead.
                    case READY:
                        // Boolean.valueOf counts only "true", ignoring case, as shared. Null or
                        // any other text takes the owner path.
                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() <= 0) {
                                connectionViewModel.remove();
                            } else {
                                sendDevicePwd(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0));
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() == null) {
                                connectionViewModel.remove();
                            } else {
                                sendDevicePwd(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain());
                            }
                        }

                        break;

                }

            });
            connectionViewModel.getEcuStatus().observe(this, model -> {
                if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus : " + model.isLock + ":" + model.isGranted + ":" + model.isElectricDoorOpen);

                    // The first two reports after login only bump qgjLockCount and return. Lock
                    // state and battery are taken from the third report onward.
                    if (mViewModel.qgjLockCount.get() < 2) {
                        mViewModel.qgjLockCount.set(mViewModel.qgjLockCount.get() + 1);
                        return;
                    }

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus isQgjRepair: " + String.valueOf(mViewModel.isQgjRepair.get()));

                    // In the isQgjRepair branch, isLock always shows "lock" with defence "1" and
                    // ignores isGranted. In the other branch, isLock with isGranted shows "unlock"
                    // with defence "0".
                    if (mViewModel.isQgjRepair.get()) {
                        if (model.isLock) {
                            ACC = "0";
                            CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                            tempCarInfoBean.setAcc(ACC);
                            defenceStatus = "1";
                            tempCarInfoBean.setDefenceStatus(defenceStatus);
                            mViewModel.lockTypeStr.set("lock");
                            mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                        } else {
                            // When not locked, ACC follows the electric door ("1" when open) and
                            // defence is always "0".
                            if (model.isElectricDoorOpen) {
                                ACC = "1";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setAcc(ACC);
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            } else {
                                ACC = "0";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                tempCarInfoBean.setAcc(ACC);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            }

                        }
                    } else {
                        if (model.isLock) {
                            ACC = "0";
                            CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                            tempCarInfoBean.setAcc(ACC);
                            if (model.isGranted) {
                                defenceStatus = "0";
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                            } else {
                                defenceStatus = "1";
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("lock");
                            }
                            mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                        } else {
                            if (model.isElectricDoorOpen) {
                                ACC = "1";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setAcc(ACC);
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            } else {
                                ACC = "0";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                tempCarInfoBean.setAcc(ACC);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            }
                        }
                    }


                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus voltageValue: " + model.voltageValue);

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus voltagePercentage: " + model.voltagePercentage);

                    // Percentage is preferred over raw voltage. Voltage is used only when the
                    // percentage is 0 or less. Values above 100 are clamped, so 130 becomes 100.
                    if (model.voltagePercentage > 0) {
                        if (model.voltagePercentage > 100) {
                            model.voltagePercentage = 100;
                        }
                        // One-shot flag: only the first qualifying report after it is set builds
                        // the battery info and posts event 1005. Later reports skip this block.
                        if (isQgjVoltageVal) {
                            isQgjVoltageVal = false;
                            QgjBatteryInfoBean tempQgjBatteryInfoBean = new QgjBatteryInfoBean();
                            tempQgjBatteryInfoBean.setAllowance(String.valueOf(model.voltagePercentage));
                            // Estimated mileage is maximum mileage times the percentage. For
                            // example, maxMileage 60 at 80% gives 48.0 before formatting.
                            tempQgjBatteryInfoBean.setMileage(com.velritra.run.intelligence.model.util.Utils.formatDecimalIfNeeded(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getMaxMileage() * model.voltagePercentage / 100.0)));

                            mViewModel.qgjBatteryInfoBean.set(tempQgjBatteryInfoBean);

                            EventBus.getDefault().post(new ControlViewModel.Event(1005, null));
                        }

                        // The locally read percentage is used only while the car reports itself
                        // offline. An "online" value that is anything other than "true" counts as
                        // offline.
                        if (mHomeViewModel.carControlInfoBeanField != null && mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId() != null && mHomeViewModel.carControlInfoBeanField.get().getOnline() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            // Battery types "176"/"208", or type ids "2"/"3", take the Bluetooth
                            // percentage and mileage. Other types set isServiceQuantity so the
                            // server value is kept.
                            if (mViewModel.batteryType.get().equals("176") || mViewModel.batteryType.get().equals("208") || mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId().equals("2") || mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId().equals("3")) {
                                mViewModel.isServiceQuantity.set(false);

                                mHomeViewModel.carControlInfoBeanField.get().setElectricQuantity(String.valueOf(model.voltagePercentage));
                                mHomeViewModel.carControlInfoBeanField.get().setMileage(com.velritra.run.intelligence.model.util.Utils.formatDecimalIfNeeded(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getMaxMileage() * model.voltagePercentage / 100.0)));
                            } else {
                                mViewModel.isServiceQuantity.set(true);
                            }
                        }
                    } else if (model.voltageValue > 0f) {
                        if (isQgjVoltageVal) {
                            isQgjVoltageVal = false;

                            // The raw voltage is passed as text for the view model to convert.
                            mViewModel.getBatteryInfo(model.voltageValue + "");
                        }
                    }

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus batteryChargerState: " + model.batteryChargerState);
//                    充电状态 1为充电 4为故障 其余为空闲
                    if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                        if (mViewModel.batteryType.get().equals("176") || mViewModel.batteryType.get().equals("208")) {
                            // 4 maps to "4", 1 maps to "1", and every other value, including 0 and
                            // negatives, maps to "0". Only battery types "176" and "208" update
                            // this.
                            if (model.batteryChargerState > 0) {
                                if (model.batteryChargerState == 4) {
                                    mViewModel.batteryStaute.set("4");
                                } else if (model.batteryChargerState == 1) {
                                    mViewModel.batteryStaute.set("1");
                                } else {
                                    mViewModel.batteryStaute.set("0");
                                }
                            } else {
                                mViewModel.batteryStaute.set("0");
                            }
                        }
                    }

                }
            });
        }

        // These fallbacks cover calls where the setup block was skipped, reusing fields from an
        // earlier run where they exist.
        if (distributionServices == null) distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        if (connectionViewModel == null)
            connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // Already logged in: only reflect state 3. Scanning or reconnecting would disturb the live
        // session.
        if (connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.qgjBleConnectState.set(3);
            return;
        }

        // Without a MAC there is nothing to look up or match a scan against.
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) return;

        if (mySharedPreferences == null) mySharedPreferences = MySharedPreferences.getInstance(getContext());

        // A cached device is connected directly. Otherwise an ECU scan starts unless one is
        // already running, and the scan observer connects on the first match.
        ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
        if (device == null) {
            if (scannerViewModel == null) scannerViewModel = new BleScannerViewModel(VelritraApplication.getInstance());
            if (!scannerViewModel.getScannerState().isScanning()) scannerViewModel.startScan(BleScanner.Type.ECU);
        } else {
            connectDevice(device);
        }
    }
}
