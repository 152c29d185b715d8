/*
 * Holds the BLE link and all transfer state for one firmware update, and frames every command
 * written to the device. beginUpdate checks the image and sends the first command. After that,
 * DataReceivedHandler drives the exchange by reading and writing the public counters here and
 * calling sendCommand or sendNextChunk. OtaGattCallback sets the two characteristics and chunkSize
 * during connection setup, before any write. Rejected replies, failed writes and a refused image
 * all go through failWithCode, which disconnects and reports error 3.
 */
package com.ixvera.ky520;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.LogUtils;

import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;

public final class OtaBleManager extends ObservableBleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("");
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("");

    public final OtaStage stage;

    /**
     * ota文件内容
     */
    public byte[] firmware;
    /**
     * 当前基地址
     */
    public int baseAddress;
    /**
     * ota数据总共拆分成N个chunk
     */
    public int chunkCount;
    /**
     * ota数据总共占用N个sector
     */
    public int sectorCount;
    /**
     * MTU - 12字节后实际可发送的payload大小
     */
    public int chunkSize;
    /**
     * 累积已经发送成功的byte数
     */
    public int sentBytes;
    public BluetoothGattCharacteristic mWriteCharacteristic, mNotifyCharacteristic;
    /**
     * One handler instance serves the whole connection, so every notification updates this
     * manager's counters.
     */
    public final DataReceivedHandler notificationCallback = new DataReceivedHandler(this);

    public OtaBleManager(Context c, Handler h, OtaStage s) {
        super(c, h);
        this.stage = s;
    }

    /**
     * 发送下一个数据块
     */
    public static void sendNextChunk(OtaBleManager manager) {
        // The last chunk may be shorter: with 10000 bytes, chunkSize 503 and sentBytes 9557, it
        // carries 443 bytes. This method reads sentBytes but does not change it; the opcode 5
        // reply advances it.
        int chunkSize2 = Math.min(manager.firmware.length - manager.sentBytes, manager.chunkSize);
        EncoderData bb = new EncoderData(chunkSize2 + 6, ByteOrder.LITTLE_ENDIAN);
        bb.pushValue(manager.baseAddress + manager.sentBytes, 20);
        bb.pushValue(chunkSize2, 18);
        bb.pushValue(Arrays.copyOfRange(manager.firmware, manager.sentBytes, manager.sentBytes + chunkSize2));
        manager.sendCommand(new WriteCommand(5, bb));
    }

    @NonNull
    @Override
    public final BleManager.BleManagerGattCallback getGattCallback() {
        return new OtaGattCallback(this);
    }

    @Override
    public final int getMinLogPriority() {
        return LogUtils.logLevel;
    }

    @Override
    public final void log(int priority, @NonNull String message) {
        LogUtils.println(priority, "", message);
    }

    public static WriteRequest createEnableNotifications(OtaBleManager o, BluetoothGattCharacteristic c) {
        return o.enableNotifications(c);
    }

    @Override
    public final boolean shouldClearCacheWhenDisconnected() {
        // Returning true has the library clear the cached services on disconnect, so discovery
        // runs fresh on the next connection.
        return true;
    }

    public static MtuRequest createMtuRequest(OtaBleManager o) {
        // 515 is requested here. The MTU callback caps the agreed value at 515 and subtracts 12 to
        // get chunkSize.
        return o.requestMtu(515);
    }

    public static ValueChangedCallback createNotificationCallback(OtaBleManager o, BluetoothGattCharacteristic c) {
        return o.setNotificationCallback(c);
    }

    /**
     * 构建带有payload的MSG
     *
     * @param write 命令及载荷
     */
    public final void sendCommand(WriteCommand write) {
        LogUtils.v("", "write req: " + write.toString());
        // A command with null data, such as opcode 1 from beginUpdate, is sent with length 0 and
        // no payload. The frame is the opcode, then the payload length, then the payload.
        int payloadSize = write.data == null ? 0 : write.data.size();
        EncoderData buff = new EncoderData(payloadSize + 3, ByteOrder.LITTLE_ENDIAN);
        buff.pushValue(write.opcode, 17);
        buff.pushValue(payloadSize, 18);
        if (payloadSize > 0) {
            buff.pushValue(write.data.getValue());
        }
        // Writes use write-with-response and are queued in order. A failed write reports the
        // command's opcode through WriteFailHandler.
        this.writeCharacteristic(this.mWriteCharacteristic, buff, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .fail(new WriteFailHandler(this, write))
                .enqueue();
    }

    /**
     * 发起新的更新流程
     */
    public final void beginUpdate(byte[] fw) {
        this.firmware = fw;
        this.stage.update(OtaStage.State.STARTING);

        // The 1000 ms sleep is queued ahead of the write that follows. It delays the first command
        // rather than blocking this thread.
        this.sleep(1000).enqueue();
        try {
            // A firmware image too short for these slices makes copyOfRange throw. The catch
            // reports it with the same codes as a refused image.
            if (Arrays.equals(Arrays.copyOfRange(this.firmware, 0x58, 0x5c), new byte[]{})
                    || Arrays.equals(Arrays.copyOfRange(this.firmware, 0x60, 0x64), new byte[]{})
            ) {
                this.sendCommand(new WriteCommand(1, null));
                return;
            }
        } catch (Exception e) {
            this.failWithCode(0xff, 0x02);
            return;
        }
        this.failWithCode(0xff, 0x02);
    }

    // region 公共错误处理及清理
    public final void failWithCode(int opcode, int errorCode) {
        // The opcode and error code are only logged; the stage always receives error 3, whatever
        // the cause.
        LogUtils.printf(4, "", "", opcode, errorCode);
        this.disconnect().enqueue();
        this.stage.updateError(3);
    }
    // endregion

    /**
     * The library's callback base can only be named inside a BleManager subclass; the manager's
     * callback class extends it through this one.
     */
    public abstract static class GattCallback extends BleManager.BleManagerGattCallback {
    }
}
