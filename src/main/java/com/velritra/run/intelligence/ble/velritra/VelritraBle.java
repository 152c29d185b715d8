/*
 * Drives one BLE link from scan to data exchange. Scan results are filtered by the current model
 * type: type 1 matches the saved Bluetooth name and type 2 matches the saved YJ MAC. A match is
 * connected through the BleHandler singleton. Once services are discovered, the read and write
 * characteristics of the fee5 service are stored, notifications are enabled on the read one, and
 * non-YJ devices get a token command after 2 seconds. Each notification is AES-decoded on its own
 * thread. A token reply is saved and hands the write characteristic to the injected BleHandler;
 * any other reply is posted as event 41.
 */
package com.velritra.run.intelligence.ble.velritra;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.bean.BlueToothBean;
import com.renlatec.ble_new.util.AESUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.HexUtil;
import com.renlatec.ble_new.util.IGattCallback;
import com.renlatec.ble_new.util.IScanCallback;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.control_ble.bean.MyResultBleParam;
import com.velritra.run.intelligence.model.home.mqtt.YJBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VelritraBle implements IScanCallback, IGattCallback {
    public String TAG = "TBle";
    private String BLE_SERVICE_UUID = "0000fee5-0000-1000-8000-00805f9b34fb";//服务UUID
    private String BLE_READ_UUID = "0000feb6-0000-1000-8000-00805f9b34fb";//蓝牙接收数据的UUID
    private String BLE_WRITE_UUID = "0000feb5-0000-1000-8000-00805f9b34fb";//蓝牙发送数据的UUID

    /**
     * Set only in doServicesDiscovered. Until then, enableNotification and writeData2Bluetooth do
     * nothing.
     */
    private BluetoothGatt mBluetoothGatt = null;
    private BluetoothGattService mBluetoothGattService = null;

    private BluetoothGattCharacteristic mReadGattCharacteristic = null;
    /**
     * Once set, it is kept: discovery assigns it only while it is null, whereas the read
     * characteristic is cleared on each discovery.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic = null;

    /**
     * Injected through getBleHandler. If it is still null when the token reply arrives, the write
     * characteristic is not handed over.
     */
    private BleHandler bleHandler = null;
    /**
     * Cached after the first lookup from the saved car-control info, so this instance does not see
     * a later change to the saved name.
     */
    private String btName = null;

    @Override
    public void scanCallback(BleParamBean result) {
        // Every scan result is posted as event 37 before filtering, so listeners also see devices
        // that are not connected.
        EventBus.getDefault().post(new BaseEvent(37, result));

        // Type 1 matches by advertised name and type 2 by MAC address; any other type only posts
        // the event above.
        int currType = ControlTypeUtil.getCurrModelType();
        if (currType == 1) {
            if (btName == null) {
                btName = PrefsUtil.getCarControlInfo().getBtname();
            }
            if (btName.equals(result.getName())) {
                //蓝牙连接
                LogUtil.i("velritra_ble_kks", "---------------------------------   CONTROL_TYPE_KKS: connectBluetooth");

                MyResultBleParam myResultBleParam = new MyResultBleParam(btName, result.getMacAddress(), result.getRssi(), result.getBluetoothDevice());
                BleHandler.getInstance().connectBluetooth(myResultBleParam.getBluetoothDevice());
            }
        } else if (currType == 2) {
            YJBean yjBean = PrefsUtil.getYJBean();
            // With no saved YJ device or MAC there is nothing to match, so the result is ignored.
            if (yjBean == null || yjBean.getMac() == null) return;
            String yjMac = yjBean.getMac();
            if (yjMac.equals(result.getMacAddress())) {
                LogUtil.i("velritra_ble_kks", "---------------------------------   CONTROL_TYPE_YJ:  connectBluetooth");

                MyResultBleParam myResultBleParam = new MyResultBleParam(yjMac, result.getMacAddress(), result.getRssi(), result.getBluetoothDevice());
                BleHandler.getInstance().connectBluetooth(myResultBleParam.getBluetoothDevice());
            }
        }
    }

    /**
     * Uses the same selection as scanCallback, but starts from a raw BluetoothDevice and RSSI and
     * posts no event 37.
     */
    public void doBleDeviceFound(BluetoothDevice bluetoothDevice, int rssi) {
        int currType = ControlTypeUtil.getCurrModelType();
        if (currType == 1) {
            if (btName == null) {
                btName = PrefsUtil.getCarControlInfo().getBtname();
            }
            LogUtil.i("velritra_ble_kks", "---------------------------------   CONTROL_TYPE_KKS: " + btName);
            if (btName.equals(bluetoothDevice.getName())) {
                //蓝牙连接
                LogUtil.i("velritra_ble_kks", "---------------------------------   CONTROL_TYPE_KKS: connectBluetooth");
                MyResultBleParam myResultBleParam = new MyResultBleParam(btName, bluetoothDevice.getAddress(), rssi, bluetoothDevice);
                BleHandler.getInstance().connectBluetooth(myResultBleParam.getBluetoothDevice());
            }
        } else if (currType == 2) {
            YJBean yjBean = PrefsUtil.getYJBean();
            if (yjBean == null || yjBean.getMac() == null) return;
            String yjMac = yjBean.getMac();
            if (yjMac.equals(bluetoothDevice.getAddress())) {
                LogUtils.e("扫描到云伽设备---" + "蓝牙设备mac：" + yjMac + "，蓝牙设备地址：" + bluetoothDevice.getAddress() + "，信号强度：" + String.valueOf(rssi));
                //直接操作
                MyResultBleParam myResultBleParam = new MyResultBleParam(yjMac, bluetoothDevice.getAddress(), rssi, bluetoothDevice);
                BleHandler.getInstance().connectBluetooth(myResultBleParam.getBluetoothDevice());
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Maps the connection state to event 39 payloads: disconnected is 0, connecting is 1 and
        // disconnecting is 3. Connected posts nothing here, because 2 is posted later once the
        // link is usable.
        switch (newState) {
            case BluetoothProfile.STATE_CONNECTED:
                LogUtils.d(TAG, "蓝牙连接-------------------------onConnectionStateChange---状态：连接成功");
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                LogUtils.d(TAG, "蓝牙连接-------------------------onConnectionStateChange---状态：连接已断开" + "     1");
                EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(0)));
                break;
            case BluetoothProfile.STATE_CONNECTING:
                LogUtils.d(TAG, "蓝牙连接-------------------------onConnectionStateChange---状态：连接中");
                EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(1)));
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                LogUtils.d(TAG, "蓝牙连接-------------------------onConnectionStateChange---状态：连接正在断开");
                EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(3)));
                break;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        try {
            // Exceptions are printed and swallowed so none leaves the GATT callback. In that case
            // the characteristics may stay unset and writes are dropped.
            doServicesDiscovered(gatt, status);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        doCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }

    private void doServicesDiscovered(BluetoothGatt gatt, int status) {
        // Stored first, because enableNotification below needs the gatt to write the descriptor.
        this.mBluetoothGatt = gatt;
        List<BluetoothGattService> bluetoothGattServices = gatt.getServices();
        String BL_SERVICE_UUID = BLE_SERVICE_UUID;
        String Bl_READ_UUID = BLE_READ_UUID;
        String Bl_WRITE_UUID = BLE_WRITE_UUID;

        // YJ devices are reported ready (event 39 with 2) as soon as services arrive, before any
        // characteristic is checked. Other devices wait for the token reply.
        if (ControlTypeUtil.isYJ()) {
            EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(2)));
        }

        for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
            String str = bluetoothGattService.getUuid().toString();
            // Only the first service with a matching UUID is used. The outer break ends the search
            // after it even if the two characteristics were not both found.
            if (str != null && str.equals(BL_SERVICE_UUID)) {
                mBluetoothGattService = bluetoothGattService;

                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();

                // Cleared so that the stop condition below needs the read characteristic from this
                // discovery.
                mReadGattCharacteristic = null;
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {
                    String str_c = bluetoothGattCharacteristic.getUuid().toString();

                    if (str_c != null && str_c.equals(Bl_READ_UUID)) {
                        mReadGattCharacteristic = bluetoothGattCharacteristic;
                        enableNotification(bluetoothGattCharacteristic, true);
                    }
                    if (mWriteGattCharacteristic == null && str_c != null && str_c.equals(Bl_WRITE_UUID)) {
                        mWriteGattCharacteristic = bluetoothGattCharacteristic;
                    }

                    // Example: if the read characteristic is listed before the write one, its
                    // notification is enabled first, and the loop stops on reaching the write one.
                    if (mWriteGattCharacteristic != null && mReadGattCharacteristic != null) {
                        //get token
                        if (!ControlTypeUtil.isYJ()) {
                            executeGetToken();
                        }
                        break;
                    }
                }
                break;
            }
        }


    }


    /**
     * 订阅特征的通知
     */
    private void enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        LogUtils.d(TAG, "enableNotification ------->  一");
        if (mBluetoothGatt == null || characteristic == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enable);

        LogUtils.d(TAG, "enableNotification ------->  二");
        byte[] value;
        if (enable) {
            value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        } else {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        }
        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        if (descriptors == null || (descriptors != null && descriptors.size() == 0)) {
            LogUtils.d("蓝牙发现特征服务属性获取不到");
        }
        for (BluetoothGattDescriptor descriptor : descriptors) {
            LogUtils.d(TAG, "enableNotification ------->  三");
            // UUID.toString yields lowercase text, so the exact comparison with this lowercase
            // string matches.
            if (!"00002902-0000-1000-8000-00805f9b34fb".equals(descriptor.getUuid().toString())) {
                continue;
            }
            descriptor.setValue(value);
            // Only the client characteristic configuration descriptor gets the notification value.
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    private void executeGetToken() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a new thread, so the discovery callback returns at once and the
                    // token command is sent 2 seconds later.
                    Thread.sleep(2000);
                    byte[] tokenCommandData = VelritraBleCmd.getTokenCommandData();
                    writeData2Bluetooth(tokenCommandData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 写入一段数据到蓝牙设备
     *
     * @param data 将要写入的数据data
     */
    private void writeData2Bluetooth(byte[] data) {
        // Data is dropped without notice until discovery has set both the gatt and the write
        // characteristic.
        if (mBluetoothGatt != null && mWriteGattCharacteristic != null) {
            mWriteGattCharacteristic.setValue(data);
            // The boolean only says whether the write was started; its outcome would come to
            // onCharacteristicWrite, which is empty.
            boolean writeResult = mBluetoothGatt.writeCharacteristic(mWriteGattCharacteristic);
            LogUtils.d(TAG, "蓝牙连接-写入数据方法--dataSend2Bluetooth", writeResult);
        }
    }


    private void doCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Captured here so the worker thread decodes this notification's bytes rather than
        // whatever the characteristic holds later.
        byte[] value = characteristic.getValue();
        // Each notification gets its own thread, so replies can be handled in a different order
        // than they arrived.
        new Thread(() -> {
            try {
                byte[] aesDecode = AESUtils.getAESDecode(VelritraBleCmd.getAESKey(), value);
                String receiverHexData = HexUtil.parseByte2HexStr(aesDecode);

                // the token reply is masked so the token is not logged
                LogUtils.d("蓝牙设备读取到的回应数据：" + (receiverHexData.startsWith("78000000") ? "78000000********" : receiverHexData));
                // A reply is treated as the token reply only when its hex form starts with
                // 78000000; everything else goes out as event 41.
                if (receiverHexData.startsWith("78000000")) {//登录信息token
                    // Takes the four bytes that follow the prefix. Example: 78000000A1B2C3D4...
                    // saves A1B2C3D4.
                    String token = receiverHexData.substring(8, 16);
                    PrefsUtil.saveBleConnectToken(token);
                    gatt.getDevice().getAddress();

                    // Event 39 with 2 marks a non-YJ link as ready once its token is stored.
                    EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(2)));

                    if (bleHandler != null) {
                        BlueToothBean blueToothBean = new BlueToothBean();
                        blueToothBean.setmWriteGattCharacteristic(mWriteGattCharacteristic);
                        bleHandler.setBluetoothGatt(blueToothBean);
                    }
                } else {
                    //反馈状态，执行动作
                    EventBus.getDefault().post(new BaseEvent(41, receiverHexData));
                }
            } catch (Exception e) {
                // A failed decode or parse is printed, and that notification is dropped.
                e.printStackTrace();
            }
        }).start();

    }

    @Override
    public void getBleHandler(BleHandler bleHandler) {
        // BleHandler passes itself in here. The reference is used only when a token reply arrives.
        this.bleHandler = bleHandler;
    }
}
