package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.view.Gravity;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Control tab that links the saved car over two BLE paths: the SDK connection in
 * connectDevice/getSupport/sendDevicePwd and VelritraBleManager in initBb. Refresh comes from
 * OnRefreshListener.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * From Android 12 (API 31) scanning and connecting also need BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT, so initBb checks this set there and only fine location on older versions.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    public SingleConnectionViewModel connectionViewModel;
    VelritraBleManager velritraBleManager;
    public MySharedPreferences mySharedPreferences;

    DeviceConfigurationModel configurationModel;

    /**
     * Connects only to the car saved in PrefsUtil. If nothing is saved or its MAC is empty, it
     * returns without a toast.
     */
    void connectDevice(ScannedDevice device) {
        String macAddress;
        // Determine MAC address based on device type
        macAddress = device.isHarmony() ? connectionViewModel.getSystemId() : device.getIdentityMac();

        // Check if car control info exists
        if (PrefsUtil.getCarControlInfo() == null || StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getMac())) {
            return;
        }

        // Validate MAC matches saved car info
        if (PrefsUtil.getCarControlInfo().getMac() != macAddress && !macAddress.equals(PrefsUtil.getCarControlInfo().getMac())) {
            VelritraToast.show(getActivity(), "车辆不匹配");
            return;
        }

        // The address is stored only after the match check, so a mismatched device never
        // overwrites it.
        mySharedPreferences.saveBluAdress(PrefsUtil.getCarControlInfo().getMac());

        // Check Bluetooth
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            // -1 marks the state as "Bluetooth off", separate from a failed connection.
            mViewModel.qgjBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        LogUtil.i("zxuqgj", "--------------------------------- device: " + device.getDevice().getAddress());
        // The observer is bound to this fragment's lifecycle. A failed connect posts event 129 and
        // stops. On success the repair flag is set before getSupport runs.
        connectionViewModel.connect(device, false).observe(this, connected -> {
            if (!connected) {
                EventBus.getDefault().post(new BaseEvent(129));
                return;
            }

            String firmwareVersion = connectionViewModel.getFirmwareVersion();
            LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus firmwareVersion: " + firmwareVersion);

            mViewModel.isQgjRepair.set(StringUtils.isQgjRepair(firmwareVersion));
            LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus mViewModel.isQgjRepair: " + mViewModel.isQgjRepair.get());
            getSupport();
        });
    }


    /**
     * Builds the ability set from the ECU support data. A non-OK status is ignored. A shared car
     * (share flag "true") gets no ability update. Boolean.valueOf treats a null or any other text
     * as false, so those count as the user's own car.
     */
    void getSupport() {
        connectionViewModel.getEcuSupportData().observe(this, deviceConfigurationServerBaseModel -> {

            if (!deviceConfigurationServerBaseModel.isStatusOK()) return;

            configurationModel = deviceConfigurationServerBaseModel.getData();

            LogUtil.i("zxu_qgj", "--------------------------------- getSupport configurationModel:" + configurationModel);

            if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {

                // 解析支持的功能
                boolean vibration = false, tpms = false, gps = false, nfc = false;
                // antiCpNum is never changed here, so fingerprint configuration times is always
                // sent as 0.
                int remoteControllerFuncInt = 0, antiCpNum = 0;
                boolean remoteControlRFID = false, remoteControlBLE = false;  // Keys

                int smartMusicFuncInt = 0, handlebarLockFuncInt = 0, seatSensorFuncInt = 0, lightSensorFuncInt = 0, postureDetectionInt = 0;
                int passwordUnlockFuncInt = 0, ledEffectInt = 0, supportEnhancedKickstandInt = 0, supportSoundOnOffAdjust = 0, supportKickstand = 0;

                // With no configuration model every flag stays 0/false, and an all-zero ability
                // bean is still sent.
                if (configurationModel != null) {

                    vibration = configurationModel.supportVibrationSensor;
                    tpms = configurationModel.supportTirePressure;
                    gps = configurationModel.supportGPS;
                    nfc = configurationModel.supportNFC;

                    boolean supportAutoLockTimeSet = configurationModel.supportAutoLockTimeSet;
                    boolean supportFaceRrecognition = configurationModel.supportFaceRrecognition;
                    boolean supportHelmet = configurationModel.supportHelmet;
                    boolean supportSpeedAlarm = configurationModel.supportSpeedAlarm;
                    boolean supportHID = configurationModel.supportHID;
                    boolean supportAutoPowerOff = configurationModel.supportAutoPowerOff;
                    boolean supportDashboard = configurationModel.supportDashboard;

                    LogUtil.i("zxu_qgj", "--------------------------------- 钥匙:" + configurationModel.supportRemoteControllerConfig);

                    // Any positive value enables the key function, including values that set
                    // neither key type below.
                    remoteControllerFuncInt = configurationModel.supportRemoteControllerConfig > 0 ? 1 : 0;

                    // 1 = RFID key, 2 = BLE key, 3 = both. For example, 4 gives key function 1 but
                    // keyRfid 0 and keyBle 0.
                    if (configurationModel.supportRemoteControllerConfig == 1) {
                        remoteControlRFID = true;
                    } else if (configurationModel.supportRemoteControllerConfig == 2) {
                        remoteControlBLE = true;
                    } else if (configurationModel.supportRemoteControllerConfig == 3) {
                        remoteControlRFID = true;
                        remoteControlBLE = true;
                    }

                    boolean supportProMode = configurationModel.supportSafeLock;

                    supportSoundOnOffAdjust = configurationModel.supportSoundOnOffAdjust ? 1 : 0;
                    smartMusicFuncInt = configurationModel.supportSmartMusic ? 1 : 0;
                    handlebarLockFuncInt = configurationModel.supportHandlebarLock ? 1 : 0;
                    // Plain kickstand is reported only when the enhanced kickstand is absent. If
                    // both are true, kickstand is 0 and enhanced is 1.
                    if (configurationModel.supportKickstand && !configurationModel.supportEnhancedKickstand) {
                        supportKickstand = 1;
                    }
                    seatSensorFuncInt = configurationModel.supportSeatSensor ? 1 : 0;
                    lightSensorFuncInt = configurationModel.supportLightSensor ? 1 : 0;
                    postureDetectionInt = configurationModel.supportPostureDetection ? 1 : 0;
                    passwordUnlockFuncInt = configurationModel.supportPasswordUnlock ? 1 : 0;
                    ledEffectInt = configurationModel.supportLedEffect ? 1 : 0;
                    supportEnhancedKickstandInt = configurationModel.supportEnhancedKickstand ? 1 : 0;

                } else {
                    LogUtil.i("zxu_qgj", "--------------------------------- configurationModel == null:");
                }

                AbilityInfoBean infoBean = new AbilityInfoBean();
                // The MAC comes from the home view model's car field, while the IMEI below comes
                // from PrefsUtil.
                infoBean.setMac(mHomeViewModel.carControlInfoBeanField.get().getMac());
                infoBean.setFingerprintConfigurationTimes(antiCpNum);
                // NFC goes straight onto the view model and is not part of the ability bean.
                this.mViewModel.nfcAblity.set(nfc ? 1 : 0);

                String imei = PrefsUtil.getCarControlInfo().getImei();
                infoBean.setImei(imei);
                infoBean.setFirmVersion(connectionViewModel.getFirmwareVersion());
                LogUtil.i("zxu_qgj", "--------------------------------- connectionViewModel.getFirmwareVersion():" + connectionViewModel.getFirmwareVersion());

                // 钥匙
                infoBean.setRemoteControllerConfigFunc(remoteControllerFuncInt);

                // 声音开关调节
                infoBean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust);

                // 智能音乐
                infoBean.setSmartMusicFunc(smartMusicFuncInt);
                // 车锁
                infoBean.setHandlebarLockFunc(handlebarLockFuncInt);
                infoBean.setKickstandFunc(supportKickstand);
                infoBean.setSeatSensorFunc(seatSensorFuncInt);
                infoBean.setLightSensorFunc(lightSensorFuncInt);
                infoBean.setPostureDetectionFunc(postureDetectionInt);
                infoBean.setPasswordUnlockFunc(passwordUnlockFuncInt);
                infoBean.setLedEffect(ledEffectInt);
                infoBean.setEnhancedKickstand(supportEnhancedKickstandInt);

                infoBean.setKeyRfid(remoteControlRFID ? 1 : 0);
                infoBean.setKeyBle(remoteControlBLE ? 1 : 0);

                mViewModel.setAbility(infoBean);

            }

        });

    }

    /**
     * Logs in to the ECU with the password and the stored uid. Long.valueOf throws
     * NumberFormatException for a null or non-numeric uid.
     */
    void sendDevicePwd(String pwd) {

        String uid = PrefsUtil.getUid();

        this.connectionViewModel.ecuLogin(pwd, Long.valueOf(uid)).observe(this, authResult -> {
            // Any non-common-OK result drops the connection. An OK status with a failed common
            // result means the password was rejected. Otherwise the code could not be sent.
            if (!authResult.isCommonOK()) {
                // 鉴权失败,断开连接
                connectionViewModel.remove();
                if (authResult.isStatusOK()) {
                    VelritraToast.show(getActivity(), "鉴权失败");
                } else {
                    VelritraToast.show(getActivity(), "发送鉴权码失败");
                }
                return;
            } else {
                // The firmware version is saved only when car info and a share flag exist. Event
                // 146 is posted only for the user's own car.
                if (PrefsUtil.getCarControlInfo() != null && !StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                    PrefsUtil.saveQgjFirmwareVersion(connectionViewModel.getFirmwareVersion());
                    if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                        EventBus.getDefault().post(new BaseEvent(146));
                    }
                }
            }
        });

    }

    /**
     * Connects through VelritraBleManager after permission and Bluetooth checks. Missing permissions
     * always end the call. The prompt is shown only while isHasLocationQgj is true, which is
     * cleared first so it appears once until reset.
     */
    public void initBb() {
        LogUtil.i("zxu_bb", "--------------------------------- initBb");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popup, v1, holder) -> {
                                popup.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popup, v1, holder) -> {
                                // The result comes back to this fragment under request code 324.
                                requestPermissions(mLocationPerms, 324);
                                popup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);

                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popup, v1, holder) -> {
                                popup.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popup, v1, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                popup.dismiss();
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
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // On a first load of the user's own car (first-load "true", share flag not "true"), no
        // connection is attempted.
        if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad()) && mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
            return;
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }

        // The car MAC is stored as the Bluetooth address before the cached-device lookup keyed by
        // it.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());

        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {

            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.getBleConenctType():" + velritraBleManager.getBleConenctType());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());


            // When already connected with connect type 3, only the state and event 377 are
            // updated, with no reconnect.
            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED && velritraBleManager.getBleConenctType() == 3) {
                this.mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int state = velritraBleManager.getConnectionState();
                // STATE_DISCONNECTING is the only state that skips reconnecting.
                if (state == BluetoothProfile.STATE_DISCONNECTED || state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_CONNECTED) {
                    velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                }
            }
        } else {
            LogUtil.i("zxu_bb", "--------------------------------- initBb  null");
            // With no cached device, one is built from the converted MAC, then cached under the
            // raw MAC together with the address before connecting, so the next call takes the
            // cached path.
            BluetoothDevice bluetoothDevice = velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDevice != null && bluetoothDevice.getAddress() != null) {
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDevice.getName());
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDevice.getAddress());
                VelritraDiscoveredBluetoothDevice bd = new VelritraDiscoveredBluetoothDevice(bluetoothDevice);
                if (bd.getDevice() != null) {
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), bd);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(bd);
                }
            }
        }
    }
}
