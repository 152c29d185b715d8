package com.velritra.run.intelligence.velritra_ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDevicesLiveData;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraBleUtils;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * 蓝牙连接管理（车型 3、7、10/14、601）
 * Commands on fee5 are AES frames: the 4-byte token saved from the "85000000" reply is appended
 * to every frame but the token request, and each reply from feb6 is decrypted and posted as a
 * BaseEvent whose tag tells the model (376 type 3, 553 type 7, 401 types 10/14, 628 type 601).
 * ECU frames (fcc1/fbb1/fbb2), networking (fe02) and OTA (7000/7001, 2001) go out as plain bytes.
 */
public class VelritraBleManager extends BleManager {

    /**
     * 扫描类型，对应 VelritraDevicesLiveData.applyFilter 的过滤条件
     */
    public enum Type {
        ECU_BINDING(0), ECU(1), GPS(2);

        final int filter;

        Type(int filter) {
            this.filter = filter;
        }
    }

    public interface ReadCallback {
        void done(String value);
    }

    private static final String UUID_OTA_SERVICE = "00002600-0000-1000-8000-00805f9b34fb";

    private final Context context;

    private BluetoothGattCharacteristic gattfeb1;//上电数据
    private BluetoothGattCharacteristic gattfeb2;//能力值
    private BluetoothGattCharacteristic gattfeb5;//写
    private BluetoothGattCharacteristic gattfeb6;//通知
    private BluetoothGattCharacteristic gatt2a23;//system id
    private BluetoothGattCharacteristic gatt2a28;//固件版本
    private BluetoothGattCharacteristic gattfcc1;
    private BluetoothGattCharacteristic gattfbb1;
    private BluetoothGattCharacteristic gattfbb2;
    private BluetoothGattCharacteristic gattfe02;//组网写
    private BluetoothGattCharacteristic gattfe03;//组网通知
    private BluetoothGattCharacteristic gatt7000;//升级指令
    private BluetoothGattCharacteristic gatt7001;//升级数据
    private BluetoothGattCharacteristic gatt2001;//四代升级读写

    private final VelritraDevicesLiveData devicesLiveData = new VelritraDevicesLiveData();
    private boolean scanning = false;
    private Type scanType = Type.ECU_BINDING;

    /**
     * 0 未鉴权，3 鉴权成功
     */
    private int bleConenctType = 0;
    /**
     * 最后一次下发指令的车型，决定回复的事件号
     */
    private int modelType = ControlTypeUtil.getCurrModelType();
    private String deviceName = null;

    private String pairingAddress = null;
    private boolean receiverRegistered = false;

    public VelritraBleManager(@NonNull Context context) {
        super(context);
        this.context = context.getApplicationContext();
        setConnectionObserver(new VelritraConnectionObserver());
    }

    private class VelritraConnectionObserver implements ConnectionObserver {

        @Override
        public void onDeviceConnecting(@NonNull BluetoothDevice device) {
            LogUtil.i("velritra_ble", "--> onDeviceConnecting " + device.getAddress());
        }

        @Override
        public void onDeviceConnected(@NonNull BluetoothDevice device) {
            LogUtil.i("velritra_ble", "--> onDeviceConnected " + device.getAddress());
        }

        @Override
        public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
            LogUtil.i("velritra_ble", "--> onDeviceFailedToConnect reason:" + reason);
            bleConenctType = 0;
            EventBus.getDefault().post(new BaseEvent(323));
        }

        @Override
        public void onDeviceReady(@NonNull BluetoothDevice device) {
            LogUtil.i("velritra_ble", "--> onDeviceReady " + device.getAddress());
            EventBus.getDefault().post(new BaseEvent(373));
        }

        @Override
        public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
            LogUtil.i("velritra_ble", "--> onDeviceDisconnecting ");
        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
            LogUtil.i("velritra_ble", "--> onDeviceDisconnected reason:" + reason);
            bleConenctType = 0;
            EventBus.getDefault().post(new BaseEvent(375));
        }
    }

    private class VelritraGattCallback extends BleManagerGattCallback {

        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            gattfeb1 = find(gatt, VelritraBleConfig.GATT_UUID_feb1);
            gattfeb2 = find(gatt, VelritraBleConfig.GATT_UUID_feb2);
            gattfeb5 = find(gatt, VelritraBleConfig.GATT_UUID_feb5);
            gattfeb6 = find(gatt, VelritraBleConfig.GATT_UUID_feb6);
            gatt2a23 = find(gatt, VelritraBleConfig.GATT_UUID_2a23);
            gatt2a28 = find(gatt, VelritraBleConfig.GATT_UUID_2a28);
            gattfcc1 = find(gatt, VelritraBleConfig.GATT_UUID_fcc1);
            gattfbb1 = find(gatt, VelritraBleConfig.GATT_UUID_fbb1);
            gattfbb2 = find(gatt, VelritraBleConfig.GATT_UUID_fbb2);
            gattfe02 = find(gatt, VelritraBleConfig.GATT_UUID_fe02);
            gattfe03 = find(gatt, VelritraBleConfig.GATT_UUID_fe03);
            gatt2001 = find(gatt, VelritraBleConfig.GATT_UUID_2001);
            BluetoothGattService ota = gatt.getService(UUID.fromString(UUID_OTA_SERVICE));
            if (ota != null) {
                gatt7000 = ota.getCharacteristic(UUID.fromString(VelritraBleConfig.GATT_UUID_7000));
                gatt7001 = ota.getCharacteristic(UUID.fromString(VelritraBleConfig.GATT_UUID_7001));
            }
            return gattfeb5 != null && gattfeb6 != null;
        }

        @Override
        protected void initialize() {
            setNotificationCallback(gattfeb6).with((device, data) -> onFeb6(data.getValue()));
            enableNotifications(gattfeb6).enqueue();
            if (gattfcc1 != null) {
                setNotificationCallback(gattfcc1).with((device, data) ->
                        postEvent(9089, AESUtils.parseByte2HexStr(data.getValue())));
                enableIndications(gattfcc1).enqueue();
            }
            if (gattfbb1 != null) {
                setNotificationCallback(gattfbb1).with((device, data) ->
                        postEvent(9091, AESUtils.parseByte2HexStr(data.getValue())));
                enableIndications(gattfbb1).enqueue();
            }
            if (gattfe03 != null) {
                setNotificationCallback(gattfe03).with((device, data) ->
                        postEvent(389, AESUtils.parseByte2HexStr(data.getValue())));
                enableNotifications(gattfe03).enqueue();
            }
            if (gatt7000 != null) {
                setNotificationCallback(gatt7000).with((device, data) ->
                        postEvent(393, AESUtils.parseByte2HexStr(data.getValue())));
                enableNotifications(gatt7000).enqueue();
            }
            if (gatt2001 != null) {
                enableNotifications(gatt2001).enqueue();
            }
        }

        @Override
        protected void onServicesInvalidated() {
            gattfeb1 = null;
            gattfeb2 = null;
            gattfeb5 = null;
            gattfeb6 = null;
            gatt2a23 = null;
            gatt2a28 = null;
            gattfcc1 = null;
            gattfbb1 = null;
            gattfbb2 = null;
            gattfe02 = null;
            gattfe03 = null;
            gatt7000 = null;
            gatt7001 = null;
            gatt2001 = null;
        }
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, String uuid) {
        UUID target = UUID.fromString(uuid);
        for (BluetoothGattService service : gatt.getServices()) {
            BluetoothGattCharacteristic ch = service.getCharacteristic(target);
            if (ch != null) {
                return ch;
            }
        }
        return null;
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new VelritraGattCallback();
    }

    private void postEvent(int tag, Object data) {
        LogUtil.i("velritra_ble", "--> post " + tag + " : " + data);
        EventBus.getDefault().post(new BaseEvent(tag, data));
    }

    /**
     * 解密后按车型分发
     */
    private void onFeb6(byte[] value) {
        if (value == null) {
            return;
        }
        String resultData;
        try {
            resultData = AESUtils.parseByte2HexStr(AESUtils.getAESDecode(aesKey(), value));
        } catch (Exception e) {
            LogUtil.e("velritra_ble", "--> decode failed " + e);
            return;
        }
        postEvent(replyTag(modelType), resultData);
    }

    private static int replyTag(int type) {
        switch (type) {
            case 7:
                return 553;
            case 10:
            case 14:
                return 401;
            case 601:
                return 628;
            default:
                return 376;
        }
    }

    /**
     * 按广播名选择 AES key
     */
    private String aesKey() {
        String name = deviceName == null ? "" : deviceName;
        if (name.contains("JW") || name.contains("JLFBXW") || name.contains("JLBXW")) {
            return VelritraBleConfig.AES_KEY_JW;
        } else if (name.contains("AAIFDX")) {
            return VelritraBleConfig.AES_KEY_AX;
        } else if (name.contains("HGSAIJ")) {
            return VelritraBleConfig.AES_KEY_HJ;
        } else if (name.contains("JIFSAD")) {
            return VelritraBleConfig.AES_KEY_JD;
        } else if (name.contains("YSACY")) {
            return VelritraBleConfig.AES_KEY_YY;
        } else if (name.contains("XIAIL")) {
            return VelritraBleConfig.AES_KEY_XL;
        }
        return VelritraBleConfig.AES_KEY_BB;
    }

    // ==================== 扫描 ====================

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            if (devicesLiveData.deviceDiscovered(result)) {
                devicesLiveData.applyFilter(scanType.filter);
            }
        }

        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            for (ScanResult result : results) {
                devicesLiveData.deviceDiscovered(result);
            }
            devicesLiveData.applyFilter(scanType.filter);
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogUtil.i("velritra_ble", "--> onScanFailed " + errorCode);
            scanning = false;
        }
    };

    public VelritraDevicesLiveData getDevices() {
        return devicesLiveData;
    }

    public void startScan(Type type) {
        scanType = type;
        if (scanning) {
            return;
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(500)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
        scanning = true;
    }

    public void stopScan() {
        if (scanning && VelritraBleUtils.isBleEnabled()) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            devicesLiveData.clear();
        }
        scanning = false;
    }

    // ==================== 连接 ====================

    public void connectDevice(VelritraDiscoveredBluetoothDevice target) {
        if (target == null || target.getDevice() == null) {
            return;
        }
        deviceName = target.getName() != null ? target.getName() : target.getDevice().getName();
        connect(target.getDevice()).retry(3, 100).useAutoConnect(false).enqueue();
    }

    public void disconnectDevice() {
        bleConenctType = 0;
        disconnect().enqueue();
    }

    public void toCancelQueue() {
        cancelQueue();
    }

    public int getBleConenctType() {
        return bleConenctType;
    }

    public void setBleConenctType(int bleConenctType) {
        this.bleConenctType = bleConenctType;
    }

    public BluetoothDevice getBluetoothDeviceByMac(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    public void setMtu() {
        requestMtu(247).enqueue();
    }

    /**
     * 1：fcc1 ECU，2：fbb1 ECU，0：无 ECU 服务
     */
    public int getECUType() {
        if (gattfcc1 != null) {
            return 1;
        } else if (gattfbb1 != null) {
            return 2;
        }
        return 0;
    }

    /**
     * 2：有 fbb2 电池通道，0：无
     */
    public int getFBB2Type() {
        return gattfbb2 != null ? 2 : 0;
    }

    // ==================== 经典蓝牙配对 ====================

    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || pairingAddress == null || !pairingAddress.equals(device.getAddress())) {
                return;
            }
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            if (state == BluetoothDevice.BOND_BONDED) {
                EventBus.getDefault().post(new BaseEvent(387));
            } else if (state == BluetoothDevice.BOND_NONE) {
                EventBus.getDefault().post(new BaseEvent(386));
            }
        }
    };

    public void registerBroadcastReceiver() {
        if (receiverRegistered) {
            return;
        }
        context.registerReceiver(bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        receiverRegistered = true;
    }

    public void pairingDevice(Context context, VelritraDiscoveredBluetoothDevice target) {
        if (target == null || target.getDevice() == null) {
            return;
        }
        registerBroadcastReceiver();
        pairingAddress = target.getDevice().getAddress();
        if (target.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
            EventBus.getDefault().post(new BaseEvent(387));
            return;
        }
        target.getDevice().createBond();
    }

    public void removeBond(VelritraDiscoveredBluetoothDevice target) {
        if (target == null) {
            return;
        }
        pairingAddress = target.getDevice().getAddress();
        VelritraBleUtils.removeBondedDevice(target.getDevice());
    }

    // ==================== 读 ====================

    public void readHotData() {
        if (gattfeb1 == null) {
            return;
        }
        readCharacteristic(gattfeb1).with((device, data) ->
                postEvent(384, AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void readCapacityData() {
        if (gattfeb2 == null) {
            return;
        }
        readCharacteristic(gattfeb2).with((device, data) ->
                postEvent(385, AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void readSystemId() {
        if (gatt2a23 == null) {
            return;
        }
        readCharacteristic(gatt2a23).with((device, data) ->
                postEvent(390, AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void readFirmwareVersion() {
        if (gatt2a28 == null) {
            return;
        }
        readCharacteristic(gatt2a28).with((device, data) ->
                postEvent(400, data.getValue() == null ? null : new String(data.getValue(), StandardCharsets.UTF_8).trim())).enqueue();
    }

    public void readFcc1() {
        if (gattfcc1 == null) {
            postEvent(568, null);
            return;
        }
        readCharacteristic(gattfcc1).with((device, data) ->
                postEvent(568, AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void readFbb1() {
        if (gattfbb1 == null) {
            postEvent(9090, null);
            return;
        }
        readCharacteristic(gattfbb1).with((device, data) ->
                postEvent(9090, AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void readFbb2(ReadCallback callback) {
        if (gattfbb2 == null) {
            return;
        }
        readCharacteristic(gattfbb2).with((device, data) ->
                callback.done(AESUtils.parseByte2HexStr(data.getValue()))).enqueue();
    }

    public void indicateFbb2(ReadCallback callback) {
        if (gattfbb2 == null) {
            return;
        }
        setNotificationCallback(gattfbb2).with((device, data) ->
                callback.done(AESUtils.parseByte2HexStr(data.getValue())));
        enableIndications(gattfbb2).enqueue();
    }

    // ==================== 写 ====================

    /**
     * 加密下发（fee5/feb5）。token 请求原样加密，其余指令末尾拼接保存的 token。
     */
    public void writeData(String data, int modelType) {
        this.modelType = modelType;
        if (gattfeb5 == null || data == null) {
            return;
        }
        String frame = data;
        if (!data.startsWith(VelritraBleConfig.HEADER_SEND_TOKEN)) {
            String token = PrefsUtil.getBbToken();
            if (token == null || token.isEmpty()) {
                EventBus.getDefault().post(new BaseEvent(388));
                return;
            }
            frame = data + token;
        }
        LogUtil.i("velritra_ble", "--> writeData " + frame + " type:" + modelType);
        byte[] bytes;
        try {
            bytes = AESUtils.getAESEncode(aesKey(), frame);
        } catch (Exception e) {
            LogUtil.e("velritra_ble", "--> encode failed " + e);
            return;
        }
        writeCharacteristic(gattfeb5, bytes, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
    }

    public void writeDataFcc1(String data, int modelType) {
        this.modelType = modelType;
        if (gattfcc1 == null) {
            return;
        }
        writeCharacteristic(gattfcc1, AESUtils.parseHexStr2Byte(data), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    public void writeDataFbb1(String data, int modelType) {
        this.modelType = modelType;
        if (gattfbb1 == null) {
            return;
        }
        writeCharacteristic(gattfbb1, AESUtils.parseHexStr2Byte(data), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    public void writeDataFbb2(String data, ReadCallback callback) {
        if (gattfbb2 == null) {
            return;
        }
        writeCharacteristic(gattfbb2, AESUtils.parseHexStr2Byte(data), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done(device -> callback.done(data)).enqueue();
    }

    /**
     * 组网指令（fe01/fe02），回复经 fe03 以事件 389 返回
     */
    public void writeNetWorkingData(String data, int modelType) {
        this.modelType = modelType;
        if (gattfe02 == null) {
            return;
        }
        writeCharacteristic(gattfe02, AESUtils.parseHexStr2Byte(data), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    /**
     * 升级指令（2600/7000），回复经 7000 以事件 393 返回
     */
    public void writeOtaOrderData(byte[] data) {
        if (gatt7000 == null) {
            return;
        }
        writeCharacteristic(gatt7000, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    /**
     * 四代升级（2000/2001），回复经 2001 通知交给 callback
     */
    public void writeData2001(byte[] data, ReadCallback callback) {
        if (gatt2001 == null) {
            return;
        }
        setNotificationCallback(gatt2001).with((device, value) ->
                callback.done(AESUtils.parseByte2HexStr(value.getValue())));
        writeCharacteristic(gatt2001, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    /**
     * 升级数据（2600/7001）
     */
    public void writeOtaFileData(byte[] data) {
        if (gatt7001 == null) {
            return;
        }
        writeCharacteristic(gatt7001, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
    }
}
