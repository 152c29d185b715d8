/*
 * Drives one BLE GATT link to a device and relays its data. Setup runs as a chain of system
 * callbacks. A connected state registers the device with EcologyConnectManager and starts service
 * discovery. Discovery enables notifications by writing a descriptor, and a successful descriptor
 * write sends the first frame. Incoming notifications go to the BleGattListener along with the
 * device address, and outgoing bytes pass through writeData, which checks the connected flag and
 * the write characteristic. On disconnection the device is dropped from the manager's sets, the
 * GATT is closed and scanning is restarted.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.util.AppUtil;

import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class EcologyGattCallback extends BluetoothGattCallback {
    public final String logTag = "EcologyGattCallback";
    /**
     * Set to null by disconnect(), so every callback checks it before use.
     */
    public BleGattListener listener ;

    /**
     * Assigned in onConnectionStateChange, so it stays null until the first state change;
     * getDeviceAddress and isConnected rely on that.
     */
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Volatile because GATT callbacks write it while writeData reads it on whichever thread sends;
     * turning false ends writeData's retry loop.
     */
    public volatile boolean connected = false;

    public String serviceUuid;
    public String writeUuid;
    public String notifyUuid;

    public EcologyGattCallback(String serviceUuid,String writeUuid,String notifyUuid,BleGattListener bleListener){
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
        listener = bleListener;
    }

    /**
     * Tears down the link. It drops the address from EcologyConnectManager's connected and
     * connecting sets and clears the listener so no further events are delivered. It then
     * disconnects and closes the GATT, and makes sure scanning resumes so the device can be found
     * again.
     */
    public void disconnect() {
        LogWrapper.i(logTag, "disconnect：");
        EcologyConnectManager.removeConnectedDataSet(this.gatt.getDevice().getAddress());
        EcologyConnectManager.removeConnectingDevice(this.gatt.getDevice().getAddress());
        if (gatt != null) {
            listener = null;
            gatt.disconnect();
            gatt.close();
        }
        if (ConnectHelper.getInstance().getBleConnection() == null) {// 没有ble、扫描线程才会启动服务扫描
            ConnectHelper.getInstance().startBle(false, null);
        } else {
            if (!AutoConnectThread.allDevicesConnected() && !AppUtil.isBleScanning()) {// 没有扫描在进行，启动扫描：防bug
                AppUtil.startScanThread();
            }
        }
    }

    /**
     * Hands the write to ExecutorDelegate instead of running it inline, since writeData can block
     * for seconds in its 1 s retry sleeps.
     */
    public void sendBytes(byte[] bytes) {
        ExecutorDelegate.perform(() -> {
            writeData(bytes);
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // 设备传来的通知
        byte[] data = characteristic.getValue();
        LogWrapper.i(logTag+"_ADAS", this.toString()+"  "+Arrays.toString(data));
        if(listener!=null){
            listener.onDataReceived(getDeviceAddress(),data);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        byte[] data = characteristic.getValue();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogWrapper.i(logTag, "发送成功:" + (data != null ? Arrays.toString(data) : "null"));
        } else {
            LogWrapper.i(logTag, "发送失败:" + (data != null ? Arrays.toString(data) : "null"));
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        this.gatt = gatt;
        // The connection attempt is over whichever state arrives, so the address leaves the
        // connecting set in both branches.
        EcologyConnectManager.removeConnectingDevice(gatt.getDevice().getAddress());
        if (newState != BluetoothProfile.STATE_CONNECTED) {
            connected = false;
            // The drop is reported both to DataComponent and through an EventBus ConnectStateEvent
            // with the same codes, so both consumers see one state.
            DataComponent.onDeviceStatusListener(gatt.getDevice().getAddress(), 0, 1);
            EventBus.getDefault().post(new ConnectStateEvent(gatt.getDevice().getAddress(), 0).setType(1));
            LogWrapper.i(logTag, "设备断开：" + gatt.getDevice().getAddress() + " status:" + status + "  newState:" + newState);
            EcologyConnectManager.removeConnectedDataSet(gatt.getDevice().getAddress());
            // The listener is told here, before disconnect() below sets it to null.
            if(listener!=null){
                listener.onConnectionStateChanged(gatt,status,newState);
            }
            disconnect();
        } else {
            ThinkRideApp.getInstance().registerRecorders();
            connected = true;
            EcologyConnectManager.addConnectedDevice(gatt.getDevice().getAddress(), this,gatt.getDevice().getName());
            DataComponent.onDeviceStatusListener(gatt.getDevice().getAddress(), 2, 1);
            EventBus.getDefault().post(new ConnectStateEvent(gatt.getDevice().getAddress(), 2).setType(1));
            LogWrapper.i(logTag, "设备连接成功：" + this.toString() +"   "+gatt.getDevice().getAddress());
            // The result arrives in onServicesDiscovered, which finishes setting up the write and
            // notify characteristics; on a first connection writeCharacteristic is still null
            // until then, so writeData does nothing.
            gatt.discoverServices();
            if(listener!=null){
                listener.onConnectionStateChanged(gatt,status,newState);
            }
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogWrapper.i(logTag, "BluetoothGattDescriptor设置成功");
            // Enabling notifications is the last setup step, so replies to this first frame arrive
            // as notifications.
            writeData(AdasProtocol.sideAlertFrame);
        } else {
            LogWrapper.i(logTag, "BluetoothGattDescriptor设置失败");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Each failure in this chain only calls gatt.disconnect(); the resulting state change then
        // runs the cleanup in onConnectionStateChange.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            LogWrapper.i(logTag, "发现服务失败");
            gatt.disconnect();
            return;
        }
        BluetoothGattService mainService = gatt.getService(UUID.fromString(serviceUuid));
        if (mainService == null) {
            LogWrapper.i(logTag, "获取服务失败");
            gatt.disconnect();
            return;
        }
        LogWrapper.i(logTag, "发现服务");
        // The write and notify characteristics are looked up by fixed UUIDs inside the service
        // named by serviceUuid.
        writeCharacteristic = mainService.getCharacteristic(UUID.fromString("0000b002-0000-1000-8000-00805f9b34fb"));
        if (writeCharacteristic == null) {
            LogWrapper.i(logTag, "发现特征失败");
            gatt.disconnect();
            return;
        }
        // No-response writes do not wait for an acknowledgement from the device.
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        LogWrapper.i(logTag, "发现特征");
        BluetoothGattCharacteristic notiyCharacteristic = mainService.getCharacteristic(UUID.fromString("0000b003-0000-1000-8000-00805f9b34fb"));
        if (notiyCharacteristic == null) {
            LogWrapper.i(logTag, "未找到 notifyCharacteristic");
            gatt.disconnect();
            return;
        }
        // Local delivery alone is not enough: the device also needs the enable value written to
        // the characteristic's 0x2902 descriptor, the standard client characteristic configuration
        // descriptor.
        if (!gatt.setCharacteristicNotification(notiyCharacteristic, true)) {
            LogWrapper.i(logTag, "设置 setCharacteristicNotification失败 ");
            gatt.disconnect();
            return;
        }
        BluetoothGattDescriptor descriptor = notiyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null) {
            LogWrapper.i(logTag, "未发现Descriptor ");
            gatt.disconnect();
            return;
        }
        if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            LogWrapper.i(logTag, "设置Descriptor enable 失败");
            gatt.disconnect();
            return;
        }
        // The outcome of this write is reported asynchronously in onDescriptorWrite.
        if (!gatt.writeDescriptor(descriptor)) {
            LogWrapper.i(logTag, "设置Descriptor失败");
            gatt.disconnect();
        }
    }

    /**
     * 获取设备地址，未连接过时返回空字符串
     */
    public String getDeviceAddress() {
        return gatt == null ? "" : gatt.getDevice().getAddress();
    }

    /**
     * Returns early while setup is unfinished or the link is down. Holding the characteristic's
     * monitor serializes callers, so one caller's setValue and writeCharacteristic cannot
     * interleave with another's bytes. The call blocks until the stack accepts the write, retrying
     * every second while connected.
     */
    public final void writeData(byte[] data) {
        if (writeCharacteristic == null || !connected) {
            return;
        }
        synchronized (writeCharacteristic) {
            LogWrapper.i(logTag, "环节：开始");
            if (writeCharacteristic == null) {
                LogWrapper.i(logTag, "mWriteCharacteristic为空");
                return;
            }
            if (gatt == null) {
                LogWrapper.i(logTag, "mGatt为空");
                return;
            }

            while (!writeCharacteristic.setValue(data)) {
                if (writeCharacteristic == null) {
                    LogWrapper.i(logTag, "mWriteCharacteristic为空");
                    return;
                }
            }
            // A false return means the stack did not take the write, for example while another
            // GATT operation is pending. The loop then sleeps 1 s and retries, and leaves once
            // connected turns false, in which case the data is dropped.
            while (!gatt.writeCharacteristic(writeCharacteristic) && connected) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps retrying.
                    e.printStackTrace();
                }
                if (writeCharacteristic == null) {
                    LogWrapper.i(logTag, "mWriteCharacteristic为空");
                    return;
                }
                if (gatt == null) {
                    LogWrapper.i(logTag, "mGatt为空");
                    return;
                }
            }
            LogWrapper.i(logTag, "环节：结束，等待");
        }
    }


    /**
     * True only after a state change has set gatt and the latest state was connected.
     */
    public boolean isConnected() {
        return gatt != null && connected;
    }
}
