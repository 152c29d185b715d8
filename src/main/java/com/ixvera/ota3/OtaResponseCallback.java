/*
 * Handles indications from the control characteristic: a type 3 answer to the start request sets
 * up sector counts and starts sending, and a type 6 answer finishes validation, sending the image
 * header first when the update has one. A nonzero status, an unknown type or any exception while
 * handling ends the run with error 3 and a disconnect.
 */
package com.ixvera.ota3;

import android.bluetooth.BluetoothDevice;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.nio.ByteOrder;

import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

public final class OtaResponseCallback implements ProfileDataCallback {
    private static final String TAG = LinkedSemiOtaManager.TAG;
    public final LinkedSemiOtaManager manager;

    public OtaResponseCallback(LinkedSemiOtaManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDataReceived(BluetoothDevice device, Data data) {
        LogUtils.v(TAG, "onDataReceived:" + data);
        DecoderData decoder = new DecoderData(data.getValue(), ByteOrder.LITTLE_ENDIAN);
        int type = decoder.popIntValue(17);
        try {
            switch (type) {
                case 3: {
                    int status = decoder.popIntValue(17);
                    if (status != 0) {
                        throw new IllegalStateException("start ota fail");
                    }

                    // The start phase reaches 100 only when the device accepts the start
                    // parameters.
                    manager.stage.update(OtaStage.State.STARTING, 100);

                    final int bitmapSpane = 4096;
                    // Both counts use 4096-byte sectors: with segmentLength 508 a sector has 9
                    // segments, so the bitmap needs 2 bytes; a 10000-byte image gives 3 sectors.
                    manager.bitmapLength = Utils.intCeil(Utils.intCeil(bitmapSpane, manager.segmentLength), 8);
                    manager.sectorCount = Utils.intCeil(manager.firmware.length, bitmapSpane);

                    manager.sendSector(0);
                    break;
                }

                case 6: {
                    int status = decoder.popIntValue(17);
                    if (status != 0) {
                        throw new IllegalStateException("check integrity fail");
                    }

                    // Without a header (OTA version 0) validation completes here with no further
                    // write.
                    if (manager.params.header == null) {
                        manager.stage.update(OtaStage.State.VALIDATING, 100);
                        return;
                    }

                    manager.stage.update(OtaStage.State.VALIDATING, 50);
                    ImageHeader header = manager.params.header;
                    EncoderData encoder = new EncoderData(17, ByteOrder.LITTLE_ENDIAN);
                    final int SET_HEADER = 7;
                    encoder.pushValue(SET_HEADER, 17);
                    // The shift binds tighter than |, so this is 7 | (length << 8): a 10000-byte
                    // image gives 2560007, and lengths of 2^24 or more lose their top bits.
                    encoder.pushValue(SET_HEADER | header.length << 8, 20);
                    encoder.pushValue(header.version, 20);
                    encoder.pushValue(0x18034000, 20);
                    encoder.pushValue(0, 20);
                    manager.writeCtrlRequest(encoder, d ->
                            manager.stage.update(OtaStage.State.VALIDATING, 100));
                    break;
                }
                default:
                    throw new IllegalStateException("unknown response");
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "onDataReceived fail:" + e.getMessage());
            manager.stage.updateError(3);
            manager.disconnect().enqueue();
        }
    }
}
