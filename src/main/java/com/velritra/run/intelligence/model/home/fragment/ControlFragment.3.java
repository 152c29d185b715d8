package com.velritra.run.intelligence.model.home.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;
import org.greenrobot.eventbus.EventBus;

/**
 * This is the vehicle control tab. It also serves as the pull-to-refresh listener, and its
 * Bluetooth icon action depends on the current model type.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    public MySharedPreferences mySharedPreferences;
    public SingleConnectionViewModel connectionViewModel;
    VelritraBleManager velritraBleManager;

    /**
     * 蓝牙图标点击事件处理
     */
    @SuppressLint("MissingPermission")
    private void bleIconClickEvent() {
        // The current model type picks the Bluetooth stack and the connect routine. A type with no
        // matching case makes the tap do nothing.
        int modeType = ControlTypeUtil.getCurrModelType();
        switch (modeType) {
            // For the bb state codes, 0 ignores the tap, 3 means connected and asks to disconnect,
            // and any other value starts the connect flow.
            case 3: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    // In state 0 the tap is ignored.
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    // Each disconnect prompt is a yes/no dialog. Choosing no only closes it and
                    // leaves the connection as it is.
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            // The manager is checked again when the user confirms, because the
                            // link may have dropped while the dialog was open; only a live
                            // connection of type 3 is torn down.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    // The dialog is shown with no tag on the host activity's fragment manager.
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                }
                else{
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 3) {
                            return;
                        }
                        //开始扫描 连接
                        initBb();
                    }
                }
                break;
            }
            case 7: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnect = new AppCommDialog(false, true);
                    bleDisconnect.setTitle(getString(R.string.tv_hint));
                    bleDisconnect.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnect.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnect.setNegativeText(getString(R.string.tv_no));
                    bleDisconnect.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnect.dismiss();
                            // As in the other branches, the disconnect runs only if the manager is
                            // still connected with connection type 3 when the user confirms.
                            if (velritraBleManager!=null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType()==3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnect.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnect.dismiss();
                        }
                    });
                    // The dialog is shown with no tag on the host activity's fragment manager.
                    bleDisconnect.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 7) {
                            return;
                        }
                        initAlt();
                    }
                }
                break;
            }
            // Types 10 and 14 share the C39 path, and the bean's model type must be one of the
            // two.
            case 10:
            case 14: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            // The same re-check on confirm: no disconnect is sent unless the
                            // manager is still connected with type 3.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 10 &&
                                mHomeViewModel.carControlInfoBeanField.get().getModelType() != 14) {
                            return;
                        }
                        initC39();
                    }
                }
                break;
            }
            case 601: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog dig = new AppCommDialog(false, true);
                    dig.setTitle(getString(R.string.tv_hint));
                    dig.setContent(getString(R.string.toast_ble_disconnect_hint));
                    dig.setPositiveText(getString(R.string.tv_yes));
                    dig.setNegativeText(getString(R.string.tv_no));
                    dig.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                            // The manager is checked again on confirm, so a link that already
                            // dropped gets no disconnect call.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    dig.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                        }
                    });
                    // This prompt uses the same text and flow as the other bb-state cases.
                    dig.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 3) {
                            return;
                        }
                        //开始扫描 连接
                        initRdjt();
                    }
                }
                break;
            }
            // Types 283 and 8 read qgjBleConnectState rather than bbBleConnectState and have no
            // state-0 guard, so any state other than 3 falls through to the connect flow.
            case 283:
            case 8: {
                // 已连接，提示断开
                if (mViewModel.qgjBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            //蓝牙断连
                            if (connectionViewModel != null && connectionViewModel.isConnected()) {
                                if (connectionViewModel.getLoginConnectionState().isLogin()) {
                                    // The device is looked up in MySharedPreferences by the car's
                                    // MAC; if nothing is stored for it, confirming closes the
                                    // dialog without disconnecting.
                                    ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                                    if (scannedDevice != null) {
                                        connectionViewModel.disconnect(scannedDevice);
                                    }
                                }
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 8 &&
                                mHomeViewModel.carControlInfoBeanField.get().getModelType() != 283) {
                            return;
                        }
                        initQgj();
                    }
                }
                break;
            }
            // Type 1 checks binding before connection state, so an unbound car never sees the
            // disconnect dialog. A missing bean or an unbound car posts BaseEvent 82 and ends the
            // tap.
            case 1: {
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                if (carControlInfoBean == null || (carControlInfoBean != null && !carControlInfoBean.getBindingCar())) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                // This branch uses bleIsConnectedField as its connected flag instead of a numeric
                // state code.
                if (mHomeViewModel.bleIsConnectedField.get()) {
                    //弹框提示
                    AppCommDialog dig = new AppCommDialog(false, true);
                    dig.setTitle(getString(R.string.tv_hint));
                    dig.setContent(getString(R.string.toast_ble_disconnect_hint));
                    dig.setPositiveText(getString(R.string.tv_yes));
                    dig.setNegativeText(getString(R.string.tv_no));
                    // Confirming both drops the link and removes the pairing stored in BleHandler
                    // under the btname saved in PrefsUtil.
                    dig.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                            //蓝牙断连
                            BleHandler.getInstance().disconnect();
                            //同时也把匹配关系移除
                            BleHandler.getInstance().removePairDevice(PrefsUtil.getCarControlInfo().getBtname());
                        }
                    });
                    dig.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                        }
                    });
                    dig.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //去扫描页面
                    //蓝牙未打开
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        return;
                    }
                    // Once Bluetooth is on, the user is sent to the scan screen with no extras
                    // instead of connecting directly.
                    ActivityUtils.launchActivity(mActivity, BleScanActivity.class, null);
                }
                break;
            }
        }
    }
}
