/*
 * Speaks the device's OTA protocol over one BLE connection. start sends the image hash in two
 * control writes, then the start parameters, and a type 3 indication handled by
 * OtaResponseCallback begins the sector loop. Each 4096-byte sector is announced on the control
 * characteristic, streamed as segments on the data characteristic, then checked by reading back an
 * acknowledgement bitmap; missing segments are resent until the bitmap is full, then the next
 * sector follows. Every control write chains its next step from its done callback. segmentLength,
 * sectorCount and bitmapLength are set by OtaGattCallback and OtaResponseCallback before the loop
 * uses them.
 */
package com.ixvera.ota3;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.nio.ByteOrder;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;

public final class LinkedSemiOtaManager extends ObservableBleManager {
    static final String TAG = "LinkedSemiOtaManager";
    public static final UUID otaServiceUuid = UUID.fromString("00002600-0000-1000-8000-00805f9b34fb");
    public static final UUID dataUuid = UUID.fromString("00007001-0000-1000-8000-00805f9b34fb");

    /**
     * Control characteristic of OTA version 0.
     */
    public static final UUID ctrlV0Uuid = UUID.fromString("00007000-0000-1000-8000-00805f9b34fb");

    /**
     * Control characteristic of OTA version 1, used when the version 0 one is missing.
     */
    public static final UUID ctrlV1Uuid = UUID.fromString("00007100-0000-1000-8000-00805f9b34fb");

    /**
     * OTA device info, read to get the OTA version.
     */
    public static final UUID deviceInfoUuid = UUID.fromString("00007102-0000-1000-8000-00805f9b34fb");

    public final OtaResponseCallback dataCallback = new OtaResponseCallback(this);
    public final OtaRequestFailCallback failCallback = new OtaRequestFailCallback(this);
    public final OtaStage stage;

    @Nullable
    public BluetoothGattCharacteristic ctrlCharacteristic;
    @Nullable
    public BluetoothGattCharacteristic deviceInfoCharacteristic;
    @Nullable
    public BluetoothGattCharacteristic dataCharacteristic;

    @Nullable
    public OtaParams params;
    @Nullable
    public byte[] firmware;
    /**
     * Default until the MTU callback in OtaGattCallback replaces it; sectors are cut into segments
     * of this many bytes.
     */
    public int segmentLength = 511;
    public int sectorCount;
    /**
     * Bytes in a sector's acknowledgement bitmap, one bit per segment; set with sectorCount when
     * the start response arrives.
     */
    public int bitmapLength;

    public LinkedSemiOtaManager(@NonNull Context context, @Nullable Handler handler, OtaStage stage) {
        super(context, handler);
        this.stage = stage;
    }

    /**
     * These static helpers reach BleManager's protected methods for OtaGattCallback, which is not
     * a BleManager subclass.
     */
    public static ValueChangedCallback indicationCallback(LinkedSemiOtaManager manager,
                                                          BluetoothGattCharacteristic characteristic) {
        return manager.setIndicationCallback(characteristic);
    }

    public static WriteRequest requestIndications(LinkedSemiOtaManager manager,
                                                  BluetoothGattCharacteristic characteristic) {
        return manager.enableIndications(characteristic);
    }

    public static MtuRequest negotiateMtu(LinkedSemiOtaManager manager) {
        // 515 matches the cap in OtaGattCallback's MTU handler, which then yields a segment length
        // of 508.
        return manager.requestMtu(515);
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
        LogUtils.println(priority, TAG, message);
    }

    @Override
    public final boolean shouldClearCacheWhenDisconnected() {
        return true;
    }

    public final void readStatus(Function<DecoderData, Void> func) {
        if (deviceInfoCharacteristic == null) {
            // With no device-info characteristic (the version-0 layout) a single zero byte is
            // decoded instead, so the controller takes its version-0 branch.
            func.apply(new DecoderData(new byte[]{0}));
        } else {
            readCharacteristic(deviceInfoCharacteristic)
                    .with((device, data) ->
                            func.apply(new DecoderData(data.getValue(), ByteOrder.BIG_ENDIAN)))
                    .enqueue();
        }
    }

    public final void sendSector(int sector) {
        // Progress by whole sectors first, e.g. sector 3 of 10 gives 30, refined per segment
        // below.
        stage.update(OtaStage.State.PROCESSING, sector * 100 / sectorCount);

        EncoderData encoder = new EncoderData(3, ByteOrder.LITTLE_ENDIAN);
        // Request 4 names the sector that follows; its data goes out only after the device accepts
        // this write.
        encoder.pushValue(4, 17);
        encoder.pushValue(sector, 18);
        writeCtrlRequest(encoder, device -> sendSectorData(sector, null));
    }

    public final void sendSectorData(int sector, @Nullable byte[] mask) {
        byte[] dataSector = new byte[4096];
        // The last sector is usually partial: for a 10000-byte image, sector 2 copies 10000 - 8192
        // = 1808 bytes and the rest become 0xFF.
        int copied = Math.min(4096, firmware.length - 4096 * sector);
        System.arraycopy(firmware, 4096 * sector, dataSector, 0, copied);
        if (copied < 4096) {
            // pad the last sector with 0xFF
            for (int i = copied; i < 4096; i++) {
                dataSector[i] = (byte) 0xFF;
            }
        }

        // With segmentLength 508, segments 0 to 7 carry 508 bytes and segment 8 the remaining 32,
        // as the len formula below gives.
        final int segmentCountPerSector = Utils.intCeil(4096, segmentLength);
        for (int i = 0; i < segmentCountPerSector; i++) {
            // resend only the segments not acknowledged in the mask
            if (mask == null || (mask[i / 8] & 1 << i % 8) == 0) {
                final int len = Math.min(segmentLength, 4096 - i * segmentLength);
                EncoderData encoder = new EncoderData(len + 1);
                encoder.pushValue(i, 17);
                encoder.pushValue(dataSector, i * segmentLength, len);
                writeCharacteristic(dataCharacteristic, encoder, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                        .enqueue();
                stage.update(OtaStage.State.PROCESSING,
                        (sector * segmentCountPerSector + i) * 100 / (segmentCountPerSector * sectorCount));
            }
        }

        // Queued behind all segment writes of this pass, so the bitmap is read only after they
        // have been handed to the library.
        readCharacteristic(dataCharacteristic).with((device, data) ->
                checkSectorAck(segmentCountPerSector, sector, device, data)).enqueue();
    }

    public final void checkSectorAck(int segmentCountPerSector, int sector, BluetoothDevice device, Data data) {
        // One byte of the read value per bitmap byte; bit i % 8 of byte i / 8 set marks segment i
        // as received, as the resend test in sendSectorData reads it.
        byte[] mask = new byte[bitmapLength];
        for (int i = 0; i < bitmapLength; i++) {
            mask[i] = data.getByte(i);
        }

        boolean isSuccess = true;
        for (int i = 0; i < bitmapLength; i++) {
            final int byteVal = (int) mask[i] & 0xFF;
            // Only the low segmentCountPerSector % 8 bits of the last byte are expected: 9
            // segments leave 1 bit, so that byte must equal 1; every other byte must be 255.
            if (i == bitmapLength - 1 && (segmentCountPerSector % 8) != 0) {
                final int exceptedVal = (1 << (segmentCountPerSector % 8)) - 1;
                if (exceptedVal != byteVal) {
                    isSuccess = false;
                    break;
                }
            } else if (255 != byteVal) {
                isSuccess = false;
                break;
            }
        }

        LogUtils.printf(4, TAG, "sector(%d) check ack: %b, %s", sector, isSuccess, Utils.byteToBinary(mask));
        if (isSuccess) {
            int next = sector + 1;
            if (next == sectorCount) {
                stage.update(OtaStage.State.PROCESSING, 100);
                // After the last sector, request 5 is sent and stage moves to VALIDATING at 0.
                writeCtrlRequest(Data.opCode((byte) 5), device1 -> stage.update(OtaStage.State.VALIDATING, 0));
            } else {
                sendSector(next);
            }
        } else {
            sendSectorData(sector, mask);
        }
    }

    /**
     * Control writes use write with response; a failure disconnects and sets error 3 through
     * failCallback, and callback runs only on success, which is how each protocol step chains to
     * the next.
     */
    public final void writeCtrlRequest(Data value, @NonNull SuccessCallback callback) {
        LogUtils.v(TAG, "writeCtrlReq: " + value.toString());
        writeCharacteristic(ctrlCharacteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .fail(failCallback)
                .done(callback)
                .enqueue();
    }

    public final void start(@NonNull byte[] bin, OtaParams params) {
        this.params = params;
        this.firmware = bin;

        stage.update(OtaStage.State.STARTING);

        // The hash goes out in two type 1 requests: index 0 carries bytes 0 to 15, index 1 bytes
        // 16 to 31.
        byte[] hash = Utils.sha256(bin);
        // sleep is queued like any request, so the first hash write starts one second later.
        sleep(1000L).enqueue();
        EncoderData encoder = new EncoderData(18, ByteOrder.LITTLE_ENDIAN);
        encoder.pushValue(1, 17);
        encoder.pushValue(0/*first hash*/, 17);
        encoder.pushValue(hash, 0, 16);
        writeCtrlRequest(encoder, d -> sendSecondHash(hash, params, bin, d));
    }

    public final void sendSecondHash(byte[] hash, OtaParams params, byte[] bin, BluetoothDevice d) {
        stage.update(OtaStage.State.STARTING, 25);

        EncoderData encoder = new EncoderData(18, ByteOrder.LITTLE_ENDIAN);
        encoder.pushValue(1, 17);
        encoder.pushValue(1/*second hash*/, 17);
        encoder.pushValue(hash, 16, 16);
        writeCtrlRequest(encoder, d2 -> sendStartParams(params, bin, d2));
    }

    public final void sendStartParams(OtaParams params, byte[] bin, BluetoothDevice d2) {
        stage.update(OtaStage.State.STARTING, 50);
        sleep(1000L).enqueue();

        // The same segmentLength that sendSectorData splits sectors by.
        final int version = params.version.value;
        final int binSize = bin.length;
        final int mtuSize = segmentLength;
        EncoderData encoder = new EncoderData(13, ByteOrder.LITTLE_ENDIAN);
        encoder.pushValue(2, 17);
        encoder.pushValue(version, 20);
        encoder.pushValue(binSize, 20);
        encoder.pushValue(mtuSize, 20);
        // Progress stops at 75 here; the type 3 response in OtaResponseCallback moves it to 100
        // and starts the sectors.
        writeCtrlRequest(encoder, d3 -> stage.update(OtaStage.State.STARTING, 75));
    }

    /**
     * The library's callback base can only be named inside a BleManager subclass; the manager's
     * callback class extends it through this one.
     */
    public abstract static class GattCallback extends BleManager.BleManagerGattCallback {
    }
}
