/*
 * Manages a single BLE GATT link used to push navigation data to a device. connect opens the link
 * with gattCallback. Once connected, the callback discovers services, picks the write
 * characteristic and negotiates the MTU. When both discovery and MTU are done it starts a
 * WriteThread, which receives this object as its DataWriter and is fed through the send methods.
 * writeValue and onCharacteristicWrite share a busy flag on the write thread: it is set to 1
 * before each write and back to 0 when the stack reports the write, and isWriteEnable reads it. A
 * disconnect state resets the flags, closes the GATT client and tells the ConnectionListener.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.roadnavi.RoadNaviBean;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class BleNaviConnection implements DataWriter {

    public final String logTag = "File8762DWConnect-ROAD_NAVI";

    /**
     * Set and cleared by onConnectionStateChange and cleared by disconnect; writeValue stops
     * retrying once it is false.
     */
    public boolean connected;

    /**
     * discovered and mtuReady are the two preconditions startWriteThread checks; both are reset on
     * disconnect.
     */
    public boolean discovered;
    public boolean mtuReady;
    public BluetoothGatt gatt;
    public boolean writeThreadStarted;
    public BluetoothDevice device;
    public BluetoothGattCharacteristic writeCharacteristic;
    public WriteThread writeThread;
    public ConnectionListener connectionListener;
    /**
     * Receives percent values from onCharacteristicWrite while a byte array is being sent.
     */
    public TaskResult<Integer> pendingResult;

    public void stopWriteThread() {
        if (writeThread != null) {
            writeThread.stopBytesSender();
        }
    }

    public void setPendingResult(TaskResult<Integer> pendingResult) {
        this.pendingResult = pendingResult;
    }

    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        //连接状态变化
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            logMessage(logTag, "onConnectionStateChange status: " + status + "  newState:" + newState);

            // Any state other than STATE_CONNECTED, including transitional ones, is handled as a
            // disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;

                //连接成功，开始发现服务
                gatt.discoverServices();
            } else {
                connected = false;
                logMessage(logTag, "disconnect, newState = " + newState);

                // All flags are cleared so the next connection goes through discovery and MTU
                // negotiation again; after gatt.close the client cannot be reused, so connect must
                // run again.
                closeWriteThread();
                discovered = false;
                mtuReady = false;
                writeThreadStarted = false;
                gatt.close();
                connectionListener.onConnectionChanged(false);
            }
        }


        @Override
        public void onMtuChanged(final BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            logMessage(logTag, "onMtuChanged: " + status + "   mtu: " + mtu);
            if (status == BluetoothGatt.GATT_SUCCESS) {

                // Ignores repeated successful MTU reports so this path does not try to start the
                // write thread again.
                if (mtuReady) {
                    return;
                }
                mtuReady = true;
                BleNaviConnection.this.gatt = gatt;

                startWriteThread();
            } else {
                // On failure the reported mtu is fed back into requestMtu, which asks for about a
                // tenth less.
                requestMtu(gatt, mtu);
            }
        }

        // 请求失败时逐步减小 mtu 重试，直到低于 23
        private void requestMtu(BluetoothGatt gatt, int mtu) {
            // Each call asks for mtu minus a tenth (integer division); if that request cannot even
            // be issued, it recurses with a fifth less. From 247 it asks for 223; if refused, it
            // recurses with 198 and asks for 179. Once below 23 it stops requesting.
            if (mtu < 23) {
                return;
            }

            if (gatt != null && gatt.requestMtu(mtu - mtu / 10)) {
                return;
            }

            requestMtu(gatt, mtu - mtu / 5);
        }


        //发现服务，接下来就是找到想要的服务
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logMessage(logTag, "onServicesDiscovered success");

                List<BluetoothGattService> services = gatt.getServices();

                for (BluetoothGattService service : services) {
                    logMessage(logTag, "onServicesDiscovered service : " + service.getUuid().toString());
                }

                String sv = "0000e0ff-5817-d293-8e48-14fe2e4da212";
                //找到对应的服务
                BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(sv));
                // A missing service or characteristic ends the link through disconnect instead of
                // leaving a half set up connection.
                if (bluetoothGattService == null) {
                    logMessage(logTag, "onServicesDiscovered failed service is null");

                    disconnect();
                    return;
                }

                // 获取写Characteristic
                writeCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
                if (writeCharacteristic == null) {
                    logMessage(logTag, "onServicesDiscovered failed Characteristic is null");

                    disconnect();
                    return;
                }
                // No-response writes go out as write commands without an acknowledgement from the
                // device.
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);


                discovered = true;
                logMessage(logTag, "discoverd success");

                BleNaviConnection.this.gatt = gatt;

                // If the MTU was already settled, for example by an earlier onMtuChanged,
                // discovery alone completes the setup.
                if (!mtuReady) {
                    requestMtu(gatt, 247);

                } else {
                    startWriteThread();
                }


            } else {
                logMessage(logTag, "onServicesDiscovered fail");

                disconnect();
            }
        }

        //请求读取服务的特征值,当开启一个读取操作后，才会有读取响应
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);

            logMessage(logTag, "onCharacteristicRead " + gatt.toString());
        }

        //请求往设置好的特征值写数据
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            // Clears the busy flag on every write report, successful or not, so isWriteEnable
            // becomes true again.
            writeThread.setBusy(0);

            byte[] value = characteristic.getValue();

            // 0为成功
            if (status == 0) {
                if (writeThread != null && writeThread.isSendingBytesArray()) {
                    try {
                        // Progress is only computed for frames that start with the six-byte header
                        // isValidFrame checks.
                        if (isValidFrame(value)) {
                            // Index is built from bytes 6 and 7 as a 16-bit value plus one;
                            // 0x01, 0x05 gives 0x105 + 1 = 262. Parse errors are
                            // caught below and only logged.
                            int index = (((value[6] & 0xff) << 8) | (value[7] & 0xff)) + 1;
                            if (pendingResult != null) {
                                // Percent is index over writeThread.getBytesProgress(): index 262
                                // against 524 gives 0.5 * 100 = 50, truncated by the cast.
                                int percent = (int) (index * 1.0f / writeThread.getBytesProgress() * 100);
                                pendingResult.result(percent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                logMessage(logTag, "onCharacteristicWrite 写入失败 : " + status);
            }
        }

        //收到特征值变化得通知
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] value = characteristic.getValue();
            if (value == null) {
                return;
            }


            logMessage(logTag, "onCharacteristicChanged:  " + Arrays.toString(value));
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        //请求读取服务特征值的信号强度，调用 readRemoteRssi 后得到的读取结果
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        //往特征值的描述符中写数据
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            logMessage(logTag, status == BluetoothGatt.GATT_SUCCESS ? "onDescriptorWrite success" : "onDescriptorWrite fail");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A successful descriptor write also starts MTU negotiation if it is still
                // pending; a failed one disconnects.
                if (!mtuReady) {
                    requestMtu(gatt, 247);
                }
            } else {
                disconnect();
            }
        }
    };

    /**
     * Checks only the first six bytes, so a frame of exactly six bytes passes here but makes the
     * index read in onCharacteristicWrite throw, which is caught there.
     */
    public final boolean isValidFrame(byte[] frame) {
        return frame != null
                && frame.length >= 6
                && frame[0] == 0x24
                && frame[1] == 0x46
                && frame[2] == 0x49
                && frame[3] == 0x4C
                && frame[4] == 0x45
                && frame[5] == 0x12;
    }

    /**
     * Stops the write thread, then asks the remote side to disconnect; the rest of the cleanup
     * happens in onConnectionStateChange.
     */
    public void release() {
        showMessage("release");
        closeWriteThread();
        disconnect();
    }

    public final void closeWriteThread() {
        if (writeThread != null) {
            writeThread.setRunning(false);
        }
    }

    // 由 onServicesDiscovered 和 onMtuChanged 调用，两者都完成后才启动写入线程
    public final void startWriteThread() {
        // Runs at most once per link, because writeThreadStarted is set here and cleared on
        // disconnect.
        if (writeThreadStarted) {
            return;
        }

        if (!mtuReady || !discovered) {
            return;
        }

        writeThreadStarted = true;

        // Any earlier write thread is signalled to stop before a new one is created and handed
        // this connection.
        if (writeThread != null) {
            closeWriteThread();
            writeThread = null;
        }
        writeThread = new WriteThread();
        writeThread.setWriter(BleNaviConnection.this);

        // 启动写入线程
        writeThread.start();


        // The listener hears true only here, after the write thread is running, not when the GATT
        // link itself comes up.
        connectionListener.onConnectionChanged(true);
        logMessage(logTag, "sendControl : writeThread.start()");
    }

    public BleNaviConnection(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * Each send method is dropped when no write thread exists yet.
     */
    public void sendRoadNavi(RoadNaviBean roadNavi) {
        if (writeThread != null) {
            writeThread.setRoadNavi(roadNavi);
        }
    }

    public void sendNaviPoints(JSONArray pointsArray) {
        if (writeThread != null) {
            writeThread.setNaviData(pointsArray);
        }
    }

    public void sendNaviSegments(JSONArray segmentsArray) {
        if (writeThread != null) {
            writeThread.setBytesData(segmentsArray);
        }
    }

    /**
     * pendingResult is replaced even when no write thread exists, so a later write report may
     * update it.
     */
    public void sendBytes(byte[] naviBytes, TaskResult<Integer> result) {
        if (writeThread != null) {
            writeThread.setRawBytes(naviBytes);
        }
        this.pendingResult = result;
    }

    /**
     * address must be a valid Bluetooth hardware address, otherwise getRemoteDevice throws
     * IllegalArgumentException; autoConnect is false, so the connection is attempted directly.
     */
    public void connect(String address) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        device = mBluetoothAdapter.getRemoteDevice(address);

        gatt = device.connectGatt(ThinkRideApp.getApplication(), false, gattCallback);

        logMessage(logTag, "发起连接： " + address);
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }

    public void disconnect() {
        disconnect(true);
    }

    /**
     * With callServer false, only the write thread is stopped and connected cleared; gatt stays
     * open and no disconnect is requested from the stack.
     */
    public final void disconnect(boolean callServer) {
        LogWrapper.e(logTag, "disConnect: ");

        // Before any connect call there is nothing to close.
        if (gatt == null) {
            return;
        }

        closeWriteThread();

        if (callServer) {
            gatt.disconnect();
        }

        connected = false;
    }

    public final String sendLabel = "File8762DWConnect-ROAD_NAVI 发送消息";

    public void showMessage(String message) {
    }

    public final void logMessage(String label, String message) {
    }

    /**
     * Set while a file transfer waits for the device to take more data.
     */
    public volatile boolean paused;

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void writeValue(byte[] data) {
        // The field is read once and used as the lock, so concurrent writers serialize on the same
        // characteristic object, while the later checks re-read the field.
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (characteristic == null) {
            return;
        }

        synchronized (characteristic) {
            if (writeCharacteristic == null) {
                return;
            }

            // Marks the writer busy before the value is set; onCharacteristicWrite clears it.
            writeThread.setBusy(1);


            // setValue is retried without pause until it accepts the data.
            while (!writeCharacteristic.setValue(data)) {
                if (writeCharacteristic == null) {
                    return;
                }
            }


            // 写入失败时每秒重试一次，累计 6 秒后关闭写入线程
            int count = 0;
            while (!gatt.writeCharacteristic(writeCharacteristic)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                count += 1000;

                // Between retries it also returns, without closing the write thread, when the
                // characteristic or gatt is gone or the link is down.
                if (writeCharacteristic == null) {
                    return;
                }

                if (gatt == null) {
                    return;
                }

                if (!connected) {
                    return;
                }

                if (count >= 6000) {
                    closeWriteThread();
                    return;
                }
            }
        }
    }


    public TaskResult<Integer> getPendingResult() {
        return pendingResult;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setReady(boolean isConnected) {

    }

    @Override
    public boolean isWriteEnable() {
        return writeThread != null && writeThread.getBusy() == 0;
    }

    public boolean isConnected() {
        return connected;
    }
}
