/*
 * Decodes each notification from the device into an OtaResponseFrame and moves the update forward
 * one step for each acknowledged command. The sequence starts with an opcode 1 reply. Then one
 * opcode 3 command goes out for each 4096-byte sector, then one opcode 5 chunk for each reply, and
 * finally an opcode 9 check. Each step reads and writes the counters kept on the shared
 * OtaBleManager. A non-zero status in any reply ends the update through failWithCode.
 */
package com.ixvera.ky520;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.nio.ByteOrder;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public final class DataReceivedHandler implements DataReceivedCallback {
    public final OtaBleManager bleManager;

    public DataReceivedHandler(OtaBleManager manager) {
        this.bleManager = manager;
    }

    @Override
    public final void onDataReceived(@NonNull BluetoothDevice d, @NonNull Data data) {
        OtaResponseFrame res = null;
        // The header is read as status, then opcode, then payload length, in that order. An
        // exception from a short or malformed value leaves res null.
        try {
            DecoderData decoder = new DecoderData(data.getValue(), ByteOrder.LITTLE_ENDIAN);
            int status = decoder.popIntValue(17);
            int code = decoder.popIntValue(17);
            DecoderData payload = null;
            int pLen = decoder.popIntValue(18);
            if (pLen > 0) {
                // When the length is non-zero, the payload is every byte left after the header,
                // not a slice of pLen bytes.
                payload = decoder.popData(decoder.size() - decoder.getOffset());
                payload.order(ByteOrder.LITTLE_ENDIAN);
            }
            res = new OtaResponseFrame(code, status, payload);
        } catch (Exception ignore) {
        }
        // A malformed frame is only logged. No counter changes and no command is sent, so the
        // update waits for the next notification.
        if (res == null) {
            LogUtils.i("", "receive invalid data:" + data);
            return;
        }

        // Status is checked before the opcode, so a rejected reply to any command disconnects and
        // stops the update.
        if (res.status != 0) {
            this.bleManager.failWithCode(res.opcode, res.status);
            return;
        }

        switch (res.opcode) {
            case 1: {
                // The reply supplies the base address that every later address is offset from, and
                // sentBytes restarts at 0 to count sector bytes. sectorCount rounds up to whole
                // 4096-byte units: 10000 bytes gives (10000 + 4095) / 4096 = 3.
                this.bleManager.baseAddress = (int) res.payload.popIntValue(20);
                this.bleManager.sentBytes = 0;
                this.bleManager.sectorCount = (this.bleManager.firmware.length + 4095) / 4096;
                this.bleManager.stage.update(OtaStage.State.STARTING, 0);
                // The first opcode 3 command carries baseAddress + 0. Each later one is sent only
                // after the previous reply arrives.
                EncoderData buff = new EncoderData(4, ByteOrder.LITTLE_ENDIAN);
                buff.pushValue(this.bleManager.baseAddress + this.bleManager.sentBytes, 20);
                this.bleManager.sendCommand(new WriteCommand(3, buff));
                break;
            }
            case 3: {
                // Each opcode 3 reply counts one more 4096-byte sector. With 3 sectors, progress
                // goes 33, then 66, then 100 at sentBytes 12288. At that point 12288 / 4096 = 3
                // meets sectorCount and the chunk phase begins.
                this.bleManager.sentBytes += 4096;
                this.bleManager.stage.update(OtaStage.State.STARTING, 100 * this.bleManager.sentBytes / 4096 / this.bleManager.sectorCount);
                if (this.bleManager.sentBytes / 4096 >= this.bleManager.sectorCount) {
                    // sentBytes is reset so it now counts firmware bytes sent in chunks.
                    // chunkCount rounds up: 10000 bytes with chunkSize 503 gives 20 chunks.
                    this.bleManager.sentBytes = 0;
                    this.bleManager.chunkCount = (this.bleManager.firmware.length + this.bleManager.chunkSize - 1) / this.bleManager.chunkSize;
                    this.bleManager.stage.update(OtaStage.State.PROCESSING, 0);
                    OtaBleManager.sendNextChunk(this.bleManager);
                } else {
                    EncoderData buff = new EncoderData(4, ByteOrder.LITTLE_ENDIAN);
                    buff.pushValue(this.bleManager.baseAddress + this.bleManager.sentBytes, 20);
                    this.bleManager.sendCommand(new WriteCommand(3, buff));
                }
                break;
            }
            case 5: {
                // sentBytes advances by a full chunkSize even after a shorter last chunk, so
                // completion is judged by chunk count. With 20 chunks, the 20th reply ends the
                // loop.
                this.bleManager.sentBytes += this.bleManager.chunkSize;
                this.bleManager.stage.update(OtaStage.State.PROCESSING, 100 * this.bleManager.sentBytes / this.bleManager.chunkSize / this.bleManager.chunkCount);
                if (this.bleManager.sentBytes / this.bleManager.chunkSize >= this.bleManager.chunkCount) {
                    this.bleManager.stage.update(OtaStage.State.VALIDATING, 0);
                    // 所有数据块发送完毕，发送基地址与固件MD5进行校验
                    EncoderData buff = new EncoderData(4 + 16, ByteOrder.LITTLE_ENDIAN);
                    buff.pushValue(this.bleManager.baseAddress, 20);
                    buff.pushValue(Utils.md5(this.bleManager.firmware));
                    this.bleManager.sendCommand(new WriteCommand(9, buff));
                } else {
                    OtaBleManager.sendNextChunk(this.bleManager);
                }
                break;
            }
            // The check reply only sets validating progress to 100; nothing further is sent from
            // here.
            case 9: {
                this.bleManager.stage.update(OtaStage.State.VALIDATING, 100);
                break;
            }
            default: {
                LogUtils.i("", "unknown op:" + res.opcode);
                break;
            }
        }
    }
}
