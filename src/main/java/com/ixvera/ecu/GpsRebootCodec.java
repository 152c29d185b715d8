/*
 * Sends a reboot request, 255 followed by 0, under id 0x3055 and expects no reply, so there is no
 * decoding.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class GpsRebootCodec extends ClassCommandEntity {
    public GpsRebootCodec() {
        super(0x3055, false, 2, Void.class);
    }

    public final Data encode(Object obj) {
        Void request = (Void) obj;
        return EncoderData.newValue(2).pushValue(255, 17).pushValue(0, 17);
    }
}
