/*
 * Encodes a tire pressure sensor command: the sequence byte and the ordinal of the code. For
 * UPDATE, ADD_DIRECT and ADD_SEARCH it also sends the MAC converted from hex and both alert
 * pressures.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpTirePressureSensor;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.Utils;

import no.nordicsemi.android.ble.data.Data;

public final class TirePressureSensorCodec extends DefaultCommandEntity {

    public TirePressureSensorCodec() {
        super(8256, 12, Void.class);
    }

    @Override
    public final Data encode(Object parameter) {
        OpTirePressureSensor req = (OpTirePressureSensor) parameter;
        EncoderData data = new EncoderData(10);
        data.pushValue(req.seq, 17);
        data.pushValue(req.code.ordinal(), 17);
        // Any other code sends only the sequence byte and the code byte.
        switch (req.code) {
            case UPDATE:
            case ADD_DIRECT:
            case ADD_SEARCH:
                data.pushValue(Utils.hexToByte(req.mac));
                // Pressures are sent in tenths and truncated, so 2.45 becomes 24. This is the
                // inverse of the division by 10 in TirePressureInfoCodec.
                data.pushValue((int) (req.alertPressureLow * 10), 17);
                data.pushValue((int) (req.alertPressureHigh * 10), 17);
        }
        return data;
    }
}
