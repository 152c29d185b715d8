package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Starts the Bluetooth link to the car whose MAC is in carControlInfoBeanField. It reuses a cached
 * device when one exists, otherwise it looks the device up (initC39) or scans for it (initAlt).
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;

    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * From API 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions, so they are asked
     * for together with fine location. Older versions only need location.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    VelritraBleManager velritraBleManager;
    /**
     * C39 系列
     */
    public void initC39() {

        LogUtil.i("zxu_bb", "--------------------------------- initC39");
        LogUtil.i("zxu_bb", "--------------------------------- initC39 Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);

        //这里先根据系统版本判断需不需要位置权限
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                // The flag is cleared before the dialog shows, so it appears once until something
                // sets the flag true again. The return below runs either way, so later calls
                // without permission exit silently.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // Request code 324 sends the result to this fragment's
                                // onRequestPermissionsResult. Nothing here connects after a grant;
                                // the connection happens on a later call to this method.
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        }

        // With Bluetooth off, the UI state becomes -1 and the method stops before any connect. No
        // prompt to turn Bluetooth on is shown here.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        // The manager is fetched from the application once and kept for later calls.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        // The car's MAC is saved first because the cache lookup below keys on getBluAdress(). It
        // replaces the address of any earlier car.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());


        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("zxu_bb", "--------------------------------- initC39  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());

            // Only a live link with state 2 and connect type 3 is taken as done. It sets the UI
            // state to 3 and posts event 377 without reconnecting.
            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2 && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                // States 0, 1 and 2 start a new connect with the cached device. State 2 lands here
                // when isConnected() is false or the connect type is not 3. Any other state does
                // nothing.
                int connectionState = velritraBleManager.getConnectionState();
                switch (connectionState) {
                    case 0:
                    case 1:
                    case 2:
                        velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                        break;
                }
            }
        } else {
            LogUtil.i("zxu_bb", "--------------------------------- initC39  null");

            // The stored MAC goes through getRealMacForMac before lookup. The scan path in initAlt
            // compares addresses with colons removed and upper-cased, so the stored form looks
            // like "AABBCCDDEEFF".
            BluetoothDevice bluetoothDeviceByMac = velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDeviceByMac != null && bluetoothDeviceByMac.getAddress() != null) {
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDeviceByMac.getName());
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDeviceByMac.getAddress());
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(bluetoothDeviceByMac);
                if (velritraDiscoveredBluetoothDevice.getDevice() != null) {
                    // The device is cached under the stored MAC, so the next call takes the cached
                    // branch.
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), velritraDiscoveredBluetoothDevice);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                }
            }


        }

    }

    /**
     * 初始蓝牙设备连接
     */
    public void initAlt() {


        LogUtil.i("zxu_alt", "--------------------------------- initAlt");

        //这里先根据系统版本判断需不需要位置权限
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要打开定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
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
        if (mHomeViewModel.carControlInfoBeanField.get() != null) {
            //首次加载 (getIsFirstLoad 为 true) 时判断车辆来源
            if (mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad())) {

                //getShareCarFlag 为 false 时不走蓝牙连接
                if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                    return;
                }
            }
        }
        // This check is needed even after the block above, because that block is skipped when the
        // bean is null.
        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());


        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());


            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2 && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int connectionState = velritraBleManager.getConnectionState();
                switch (connectionState) {
                    case 0:
                    case 1:
                    case 2:
                        velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                        break;
                }
            }
        } else {
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  null");

            // The observer is tied to the activity's lifecycle, not the fragment's. It runs on
            // every list update from the scan.
            velritraBleManager.getDevices().observe(getActivity(), list -> {
                if (list != null) {
                    if (list.size() > 0) {
                        for (VelritraDiscoveredBluetoothDevice device : list) {
                            // Normalises the scanned address so it matches the stored MAC, for
                            // example "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
                            String mac = device.getDevice().getAddress().replace(":", "").toUpperCase();
                            if (mac.equals(mHomeViewModel.carControlInfoBeanField.get().getMac()) || mac == mHomeViewModel.carControlInfoBeanField.get().getMac()) {
                                // Scanning stops before connecting, and the break makes only the
                                // first matching device connect.
                                velritraBleManager.stopScan();

                                LogUtil.i("zxu_nordicsemi", "--------------------------------- 普通 广播  device: " + device.getDevice().getAddress());
                                // The device is cached under the normalised MAC, so a later call
                                // finds it through getBluAdress() and skips scanning.
                                PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mac, device);
                                PrefsUtil.saveBluAdress(mac);
                                velritraBleManager.connectDevice(device);
                                break;
                            }
                        }
                    }
                }
            });
            // The scan starts after the observer is attached, so every result list published by
            // the manager is checked.
            velritraBleManager.startScan(VelritraBleManager.Type.ECU);
        }
    }
}
