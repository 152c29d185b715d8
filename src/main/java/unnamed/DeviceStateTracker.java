/*
 * Keeps a cached SQDeviceModel that describes the current ConnectHelper device and its Bluetooth
 * and Wi-Fi status, and reports changes to SQInterfaceImpl. After register, EventBus connection
 * and message events call notifyDeviceChanged, which rebuilds the model through refreshDeviceModel
 * using isModelChanged. refreshDeviceModel raises deviceChanged on any difference, and only
 * notifyDeviceChanged clears it, after notifying. A change first seen by getCurrentDeviceModel is
 * therefore still reported on the next notification.
 */
package unnamed;

import android.text.TextUtils;

import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQNotificationParam;
import com.cytefen.thinkride.sdk.imp.ISQData;
import com.cytefen.thinkride.sdk.imp.SQWifiConnectListener;
import com.cytefen.thinkride.util.AppUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备状态跟踪
 */
public class DeviceStateTracker implements ISQData {

    /**
     * Null while there is no current device. Otherwise the same instance is updated in place on
     * each change, so anyone holding an earlier reference sees the new values.
     */
    public SQDeviceModel deviceModel;
    public SQNotificationParam notificationParam;
    /**
     * Starts true, so the first notifyDeviceChanged always notifies even when nothing differs.
     */
    public boolean deviceChanged = true;//设备是否有变化

    /**
     * The isRegistered check lets register be called repeatedly, because EventBus rejects a second
     * registration of the same subscriber.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public SQDeviceModel getCurrentDeviceModel() {
        deviceModel = refreshDeviceModel();
        return deviceModel;
    }

    /**
     * Synchronized because it reads and writes deviceModel and deviceChanged. With no current
     * device it drops the model and raises the flag only if a model existed, so repeated calls
     * without a device raise nothing.
     */
    public final synchronized SQDeviceModel refreshDeviceModel() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            if (deviceModel != null) {
                SdkLogger.log("getCurrentDeviceModel: 设置null");
                deviceModel = null;
                deviceChanged = true;
            }
            return null;
        }
        // 0: 未连接, 1: 已连接, 2: 数据通道已连接
        int bluetoothStatus = 0;
        // The data-channel check comes first, so a device that is both connected and
        // data-connected reports 2, not 1.
        if (ConnectHelper.getInstance().isDataConnected(device.getMac())) {
            bluetoothStatus = 2;
        } else if (ConnectHelper.getInstance().isConnectedDevice(device.getMac())) {
            bluetoothStatus = 1;
        }
        int wifiStatus = getWifiStatus(device);
        // An unchanged device returns the cached model and leaves deviceChanged as it was.
        if (!isModelChanged(deviceModel, device, bluetoothStatus, wifiStatus)) {
            SdkLogger.log("当前无更新 " + (deviceModel == null ? " null" : deviceModel.getDeviceMac()));
            return deviceModel;
        }
        if (deviceModel == null) {
            deviceModel = new SQDeviceModel();
        }
        SdkLogger.log("更新 更新 " + (deviceModel == null ? " null" : deviceModel.getDeviceMac()));
        deviceChanged = true;

        deviceModel.setDeviceId(device.getId());
        deviceModel.setDeviceName(device.getName());
        deviceModel.setDeviceMac(device.getDeviceMac());
        deviceModel.setDeviceTuc(device.getDeviceTuc());
        deviceModel.setStatusBluetooth(bluetoothStatus);
        deviceModel.setStatusWifi(wifiStatus);
        // Versions go through the same getTerminalVersionCode conversion that isModelChanged
        // applies, so later comparisons match.
        deviceModel.setSysVersion(AppUtil.getTerminalVersionCode(device.getSysVersion()));
        deviceModel.setMcuVersion(AppUtil.getTerminalVersionCode(device.getMcuVersion()));
        // Wi-Fi and DVR support are not compared in isModelChanged, so they are refreshed only
        // when some compared field changes.
        DeviceFunction function = DeviceFunctionManager.get(device.getDeviceFunctionKey());
        deviceModel.setSupportWifiFun(function.getWifi());
        deviceModel.setSupportDvrVideo(function.getVideoRecord());
        return deviceModel;
    }

    /**
     * Null on both sides counts as unchanged, and null on one side counts as changed. Otherwise
     * the first differing field decides; for example, the same device going from Bluetooth 1 to 2
     * returns true at the Bluetooth check.
     */
    public final boolean isModelChanged(SQDeviceModel oldModel, SqDevice newDevice, int newBleStatus, int newWiFiStatus) {
        if (oldModel == null && newDevice == null) return false;
        if (oldModel == null || newDevice == null) return true;
        if (oldModel.getStatusBluetooth() != newBleStatus) return true;
        if (oldModel.getStatusWifi() != newWiFiStatus) return true;
        if (!TextUtils.equals(oldModel.getDeviceMac(), newDevice.getDeviceMac())) return true;
        if (!TextUtils.equals(oldModel.getDeviceTuc(), newDevice.getDeviceTuc())) return true;
        if (!TextUtils.equals(oldModel.getDeviceName(), newDevice.getName())) return true;
        if (!TextUtils.equals(oldModel.getSysVersion(), AppUtil.getTerminalVersionCode(newDevice.getSysVersion()))) return true;
        if (!TextUtils.equals(oldModel.getMcuVersion(), AppUtil.getTerminalVersionCode(newDevice.getMcuVersion()))) return true;
        return oldModel.getDeviceId() != newDevice.getId();
    }

    /**
     * 监听连接结果
     *
     * @param event 连接结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectCallback(ConnectChangeEvent event) {
        SQSdk.log("sdk_device", "onConnectCallback " + event.toString());
        // Code 1 refreshes. Code 3 clears the selected device first and then refreshes. Any other
        // code is ignored.
        if (event.getCode() == 1) {
            //连接蓝牙成功有更新
            notifyDeviceChanged();
        } else if (event.getCode() == 3) {
            //断开连接归空有更新
            DeviceSelector.selectDevice(null);
            notifyDeviceChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 101:
            case 102: {
                notifyDeviceChanged();
                break;
            }
            case 103: {
                notifyDeviceChanged();
                SQWifiConnectListener connectListener = ((SQInterfaceImpl) SQInterfaceImpl.getInstance()).getWifiConnectListener();
                if (connectListener != null) {
                    connectListener.onWifiConnected();
                }
                break;
            }
            case 104: {
                // A Wi-Fi disconnect refreshes only when the cached model had a non-zero Wi-Fi
                // status, but the listener is told about the disconnect either way.
                if (deviceModel != null && deviceModel.getStatusWifi() != 0) {
                    notifyDeviceChanged();
                }
                SQWifiConnectListener connectListener = ((SQInterfaceImpl) SQInterfaceImpl.getInstance()).getWifiConnectListener();
                if (connectListener != null) {
                    connectListener.onWifiDisConnected();
                }
                break;
            }
            case 400: {
                ((SQInterfaceImpl) SQInterfaceImpl.getInstance()).notifyTokenInvalidity();
                break;
            }
            default:
                break;
        }
    }

    public void notifyDeviceChanged() {
        // -1 marks a missing model, and the Bluetooth values are only logged. The flag is read
        // before the refresh so that a change left pending by an earlier refresh is still
        // reported.
        int lastBleStatus = deviceModel == null ? -1 : deviceModel.getStatusBluetooth();
        boolean hasChanged = deviceChanged;

        refreshDeviceModel();
        int newBleStatus = deviceModel == null ? -1 : deviceModel.getStatusBluetooth();
        SQSdk.log("deviceHasChange: " + deviceChanged + "  lastBle: " + lastBleStatus + "  newBleStatus:" + newBleStatus);
        SdkLogger.log("deviceHasChange: " + deviceChanged + "  lastBle: " + lastBleStatus + "  newBleStatus:" + newBleStatus);
        if (deviceChanged || hasChanged) {
            ((SQInterfaceImpl) SQInterfaceImpl.getInstance()).notifyDeviceInfoChanged();
            deviceChanged = false;
        }
    }

    /**
     * Returns 0 when there is no device, no login or no IP address, or when the app is in front
     * and the SSID differs from the device name. Returns 1 outside an OTA connection. During OTA
     * it returns 2 only if a non-empty tuc or mac matches the OTA one, since && binds tighter than
     * ||; for example, an empty tuc with an equal mac gives 2.
     */
    public final int getWifiStatus(SqDevice device) {
        if (device == null) return 0;
        if (!LoginUtil.isLoggedIn()) return 0;
        if (!WifiHelper.getInstance().hasIpAddress()) return 0;
        if (DataComponent.isOnFront() && !TextUtils.equals(device.getDeviceName(), WifiHelper.getInstance().getSsid())) {
            return 0;
        }

        //未处于OTA连接时算已连接
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        if (!deviceWrapper.isOtaConnected()) return 1;

        //升级中（ota连接）可使用条件之一：tuc相同，mac相同
        if (!TextUtils.isEmpty(device.getTuc()) && Objects.equals(device.getTuc(), deviceWrapper.getTuc())
                || !TextUtils.isEmpty(device.getMac()) && Objects.equals(device.getMac(), deviceWrapper.getDeviceMac())) {
            return 2;
        }
        return 0;
    }

    @Override
    public String getIdentificationCode() {
        return SqSdkImpl.getUserIdentificationCode();
    }

    @Override
    public SQNotificationParam getNotificationParam() {
        return notificationParam;
    }

    @Override
    public void setNotificationParam(SQNotificationParam notificationParam) {
        this.notificationParam = notificationParam;
    }

}
