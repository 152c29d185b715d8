/*
 * Reads or drives GPS status under id 0x3054. encode turns a GpsOpCode into a one-value request.
 * decode skips the first reply value and wraps the second in a UInt8Value.
 */
package com.ixvera.ecu;

import com.pelvivo.enummanager.GpsOpCode;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class GpsStatusCodec extends ClassCommandEntity {
    public GpsStatusCodec() {
        super(0x3054, true, 2, UInt8Value.class);
    }

    public final Object decode(DecoderData decoderData) {
        // Discards the first reply value; only the second is the status.
        decoderData.popIntValue(17);
        int status = decoderData.popIntValue(17);
        return new UInt8Value(status);
    }

    public final Data encode(Object obj) {
        int value = 1;
        // WorkMode keeps the initial 1, Activate sends 2, PositionState 3, DebugMode 254, and any
        // other code 0.
        switch ((GpsOpCode) obj) {
            case WorkMode:
                break;
            case Activate:
                value = 2;
                break;
            case PositionState:
                value = 3;
                break;
            case DebugMode:
                value = 254;
                break;
            default:
                value = 0;
                break;
        }
        return EncoderData.newValue(value, 17);
    }
}
