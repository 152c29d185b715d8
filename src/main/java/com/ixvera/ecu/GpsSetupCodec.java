/*
 * Encodes a GpsSetupParams as a one-value mode code followed by its raw parameter bytes, and
 * expects a CommonResult reply through the inherited decode.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.GpsSetupParams;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class GpsSetupCodec extends ClassCommandEntity {
    public GpsSetupCodec() {
        super(0x3055, true, 2, CommonResult.class);
    }

    public final Data encode(Object obj) {
        int mode = 1;
        GpsSetupParams gpsSetupParams = (GpsSetupParams) obj;
        // WorkMode keeps the initial 1, Activate becomes 2, DebugMode 254, and any other mode 0.
        switch (gpsSetupParams.mode) {
            case WorkMode:
                break;
            case Activate:
                mode = 2;
                break;
            case DebugMode:
                mode = 254;
                break;
            default:
                mode = 0;
                break;
        }
        EncoderData value = EncoderData.newValue(2).pushValue(mode, 17);
        byte[] param = gpsSetupParams.param;
        // param must not be null, since its length sets how many bytes are appended after the
        // mode.
        return value.pushValue(param, param.length);
    }
}
