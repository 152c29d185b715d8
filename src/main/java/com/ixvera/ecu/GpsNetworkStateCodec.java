/*
 * Queries the network state with a fixed request and decodes the reply into a GPSNetworkState made
 * of a state code and an optional detail value.
 */
package com.ixvera.ecu;

import com.pelvivo.enummanager.GPSNetworkState;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class GpsNetworkStateCodec extends ClassCommandEntity {
    public GpsNetworkStateCodec() {
        super(0x3054, true, 2, GPSNetworkState.class);
    }

    public final Object decode(DecoderData decoderData) {
        // Discards the first value before the state code.
        decoderData.popIntValue(17);
        int state = decoderData.popIntValue(17);
        // The detail is read only when the decoder's size is above 2; otherwise it is 0.
        int detail = decoderData.size() > 2 ? decoderData.popIntValue(20).intValue() : 0;
        return new GPSNetworkState(state, detail);
    }

    public final Data encode(Object obj) {
        Void request = (Void) obj;
        // The request object is ignored; every query sends the single value 4, which sets it apart
        // from GpsStatusCodec on the same id.
        return EncoderData.newValue(4, 17);

    }
}
