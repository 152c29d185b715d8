/*
 * Drives one BLE link to a device through a fixed chain of GATT callbacks: connect, discover
 * services, bind a control and a file characteristic, enable notifications on the control one,
 * negotiate the MTU, then start an OtaFileWriteThread sized from that MTU. The task is given this
 * object and pushes its bytes back through onSend (control characteristic) and onReceive (file
 * characteristic), which retry each write until it is accepted, the link drops or a time budget
 * runs out. The flags connected, servicesDiscovered, mtuNegotiated and sessionStarted are shared
 * between the callbacks and gate startNtripTask, so the task starts at most once per RtkConnection
 * object. Task events are relayed to the listener set by setListener.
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
import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.util.BleUtil;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class RtkConnection implements DataListener {
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic controlCharacteristic;
    private BluetoothGattCharacteristic fileCharacteristic;
    private Context context;
    private OtaFileWriteThread ntripTask;
    private RecordCallback listener;
    /**
     * Pause between refused characteristic writes in onSend and onReceive, set once in the
     * constructor to 200 ms or 1000 ms.
     */
    private int retryDelayMs;
    private final String sendTag = "RtkConnect 发送消息";
    private final String tag = "RtkConnect";
    private List<String> mountPoints;
    /**
     * Set when the link comes up and cleared by disconnect or a link drop; the write retry loops
     * give up as soon as it is false.
     */
    private boolean connected;
    /**
     * Set on the first successful MTU change only; later MTU results are ignored.
     */
    private boolean mtuNegotiated;
    private boolean servicesDiscovered;
    /**
     * Negotiated MTU minus 7, handed to the write task as its packet size.
     */
    private int packetSize;
    private String sessionId = TimestampFormatter.getTimestamp();
    /**
     * Never reset, so this object never starts a second task; it also decides whether a dropped
     * link reports onFinish itself.
     */
    private boolean sessionStarted;

    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            log(tag, "onConnectionStateChange status: " + status + "  newState:" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                BluetoothDevice remoteDevice = gatt.getDevice();
                // Services are discovered only for devices BleOtaManager accepts. Any other device
                // is reported as finished at once, and the link is left open.
                if (BleOtaManager.getInstance().canOtaDevice(remoteDevice.getAddress())) {
                    // 1. 连接成功后探索服务
                    gatt.discoverServices();
                } else {
                    if (listener != null)
                        listener.onFinish();
                }
            } else {
                // 连接失败
                if (ntripTask != null) {
                    ntripTask.setNormal(false);
                }
                connected = false;
                // Closing here releases this GATT client, so a later connect opens a new one with
                // connectGatt.
                gatt.close();
                log(tag, "connected fail fail");
                // A drop before the task starts is reported as finished here. A drop after it
                // starts only stops the task, so finishing is left to the task's own callbacks.
                if (!sessionStarted) {
                    if (listener != null)
                        listener.onFinish();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log(tag, "onServicesDiscovered success");
                // The service and both characteristics must all resolve; if any is missing the
                // link is disconnected and the task is never started.
                BluetoothGattService chooseService = gatt.getService(UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212"));
                // 获取服务
                if (chooseService == null) {
                    disconnect();
                    return;
                }
                // 绑定对应的characteristic
                controlCharacteristic = chooseService.getCharacteristic(UUID.fromString("00006487-3c17-d293-8e48-14fe2e4da212"));
                if (controlCharacteristic == null) {
                    disconnect();
                    return;
                }
                // 设置写入类型
                controlCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                // 绑定对应的characteristic
                fileCharacteristic = chooseService.getCharacteristic(UUID.fromString("00006387-3c17-d293-8e48-14fe2e4da212"));
                if (fileCharacteristic == null) {
                    disconnect();
                    return;
                }
                // 设置写入类型（无响应）
                fileCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                // 0x2902 is the standard client characteristic configuration descriptor; writing
                // 01 00 to it enables notifications on the control characteristic, and the outcome
                // arrives in onDescriptorWrite.
                BluetoothGattDescriptor descriptor = controlCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                // 设置通知属性
                boolean resultDescriptor = descriptor.setValue(new byte[]{(byte) 0x01, (byte) 0x00});
                log(tag, "resultDescriptor:" + resultDescriptor);
                boolean resultWriteDescriptor = gatt.writeDescriptor(descriptor);
                log(tag, "resultWriteDescriptor:" + resultWriteDescriptor);
                servicesDiscovered = true;
                log(tag, "discoverd success");
                RtkConnection.this.gatt = gatt;
                // The MTU is requested here and again from onDescriptorWrite, and onMtuChanged
                // ignores every success after the first. If the MTU was already negotiated,
                // services were the last precondition and the task starts now.
                if (!mtuNegotiated) {
                    requestMtu(gatt, 247);
                } else {
                    startNtripTask();
                }
            } else {
                log(tag, "onServicesDiscovered fail");
                disconnect();
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            log(tag, "onMtuChanged: " + status + "   mtu: " + mtu);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (mtuNegotiated) return;
                mtuNegotiated = true;
                RtkConnection.this.gatt = gatt;
                // Example: a granted MTU of 223 gives a packetSize of 216.
                packetSize = mtu - 7;
                startNtripTask();
            } else {
                // On failure the reported mtu is fed back into requestMtu, which then asks for
                // about a tenth less.
                requestMtu(gatt, mtu);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            byte[] value = characteristic.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                boolean equals = characteristic.getUuid().toString().equals("00006387-3c17-d293-8e48-14fe2e4da212");
                log(tag, "onCharacteristicWrite " + (equals ? "file | " : "control | ") + Arrays.toString(value));
            } else {
                log(tag, "onCharacteristicWrite 写入失败");
            }
            // Every write completion, successful or not, calls setReceived(false) on the task.
            if (ntripTask != null) {
                ntripTask.setReceived(false);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            log(tag, "onCharacteristicRead " + gatt.toString());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] value = characteristic.getValue();
            if (value == null) return;
            log(tag, "onCharacteristicChanged:  " + Arrays.toString(value));
        }

        // 请求失败时逐步减小MTU重试
        private void requestMtu(BluetoothGatt gatt, int mtu) {
            // Each call asks for mtu minus a tenth; if the stack refuses to issue the request, it
            // recurses with mtu minus a fifth. From 247 it asks for 223, then on refusal recurses
            // with 198 and asks for 179, and so on, stopping once mtu falls below 23, the BLE
            // default.
            if (mtu < 23) return;
            boolean b = gatt != null && gatt.requestMtu(mtu - mtu / 10);
            if (!b) requestMtu(gatt, mtu - mtu / 5);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            log(tag, status == BluetoothGatt.GATT_SUCCESS ? "onDescriptorWrite success" : "onDescriptorWrite fail");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Once notifications are enabled, the MTU is requested again if none has been
                // negotiated yet; a failed descriptor write disconnects.
                if (!mtuNegotiated) requestMtu(gatt, 247);
            } else {
                disconnect();
            }
        }
    };

    public boolean isTaskRunning() {
        return ntripTask != null && ntripTask.isRunning();
    }

    public String getDeviceAddress() {
        return device == null ? null : device.getAddress();
    }

    /**
     * Runs only when both services and MTU are ready, and only once per object. It is called from
     * onServicesDiscovered and onMtuChanged, and whichever of them finishes second gets through.
     */
    private void startNtripTask() {
        // 1. 防止重复创建
        if (sessionStarted) return;

        // 2. 状态预检查
        if (!mtuNegotiated || !servicesDiscovered) return;

        // 3. 标记已启动
        sessionStarted = true;

        // Any earlier task is flagged with setNormal(false) and dropped before the new one is
        // created.
        if (ntripTask != null) {
            ntripTask.setNormal(false);
            ntripTask = null;
        }

        // 4. 创建新任务
        OtaFileWriteThread newTask = new OtaFileWriteThread(this, packetSize, mountPoints, new RecordCallback() {
            @Override
            public void onStart() {
                // Status 1 is saved to StatusPrefs when the task starts and status 2 when it
                // stops.
                StatusPrefs.saveStatus(context, 1);
                if (listener != null) listener.onStart();
            }

            @Override
            public void onStop() {
                StatusPrefs.saveStatus(context, 2);
                if (listener != null) listener.onStop();
                // The link itself is disconnected only while BleOtaManager reports OTA active;
                // otherwise the task is dropped and connected is cleared, but the GATT link stays
                // up.
                disconnect(BleOtaManager.getInstance().isOtaActive());
            }

            @Override
            public void onProgress(int percent, long processedBytes) {
                // Progress is forwarded only while connected, so updates that arrive after a
                // disconnect are dropped.
                if (listener != null && isConnected())
                    listener.onProgress(percent, processedBytes);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
                disconnect();
            }
        });

        // 5. 赋值并启动
        ntripTask = newTask;
        ntripTask.start();
    }

    public void setListener(RecordCallback listener) {
        this.listener = listener;
    }

    /**
     * Proceeds only when BleUtil.isConnected reports the address as connected; otherwise onFinish
     * is sent and no GATT link is opened. Any previous GATT client is closed first, so only one is
     * held at a time.
     */
    public void connect(Context context, String address) {
        this.context = context;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        if (!BleUtil.isConnected(context, address)) {
            if (listener != null)
                listener.onFinish();
            return;
        }
        if (gatt != null) gatt.close();
        gatt = device.connectGatt(context, false, gattCallback);
        log(tag, "发起连接： " + address);
    }

    /**
     * Writes one control packet. setValue is repeated without pause until it reports true; the
     * write is then retried every retryDelayMs until the stack accepts it, the link drops or the
     * sleeps add up to 6000 ms. At 200 ms that is 30 retries and at 1000 ms it is 6; on timeout
     * the task is flagged with setNormal(false) and the packet is abandoned.
     */
    @Override
    public void onSend(byte[] data) {
        BluetoothGattCharacteristic characteristic = controlCharacteristic;
        if (characteristic == null) return;
        // Locking on the characteristic stops concurrent callers from interleaving setValue and
        // writeCharacteristic on the same object.
        synchronized (characteristic) {
            if (controlCharacteristic == null) return;
            while (!controlCharacteristic.setValue(data)) {
                if (controlCharacteristic == null) return;
            }
            int count = 0;
            while (!gatt.writeCharacteristic(controlCharacteristic)) {
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (controlCharacteristic == null) return;
                if (gatt == null) return;
                if (!connected) return;
                count += retryDelayMs;
                if (count >= 6000) {
                    if (ntripTask != null) ntripTask.setNormal(false);
                    return;
                }
            }
        }
    }

    public void disconnect() {
        disconnect(true);
    }

    /**
     * Drops the task after flagging it with setNormal(false) and clears connected; a GATT
     * disconnect is sent only when disConnect is true. The client is closed later, in
     * onConnectionStateChange, when the drop is reported. It does nothing before any GATT client
     * exists.
     */
    private void disconnect(boolean disConnect) {
        LogWrapper.e(tag, "disConnect: ");
        if (gatt == null) return;
        if (ntripTask != null) {
            ntripTask.setNormal(false);
            ntripTask = null;
        }
        if (disConnect) gatt.disconnect();
        connected = false;
    }

    /**
     * Uses the same write-and-retry scheme as onSend, but on the file characteristic, which is set
     * to write without response.
     */
    @Override
    public void onReceive(byte[] data) {
        BluetoothGattCharacteristic characteristic = fileCharacteristic;
        if (characteristic == null) return;
        synchronized (characteristic) {
            if (fileCharacteristic == null) return;
            while (!fileCharacteristic.setValue(data)) {
                if (fileCharacteristic == null) return;
            }
            int count = 0;
            while (!gatt.writeCharacteristic(fileCharacteristic)) {
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (fileCharacteristic == null) return;
                if (gatt == null) return;
                if (!connected) return;
                count += retryDelayMs;
                if (count >= 6000) {
                    if (ntripTask != null) ntripTask.setNormal(false);
                    return;
                }
            }
        }
    }

    public boolean isConnectedTo(String address) {
        // True only for the address last passed to connect, and only while the connected flag is
        // set.
        return TextUtils.equals(address, getDeviceAddress()) && connected;
    }

    // 日志输出已关闭
    private void log(String tag, String msg) {
    }

    public RtkConnection() {
        // The OTA state is read once here; later changes do not alter the retry delay.
        retryDelayMs = BleOtaManager.getInstance().isOtaActive() ? 200 : 1000;
    }

    public void setMountPoints(List<String> mountPoints) {
        this.mountPoints = mountPoints;
    }

    public boolean isConnected() {
        return connected;
    }
}
