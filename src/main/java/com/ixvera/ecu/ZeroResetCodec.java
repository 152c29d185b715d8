/*
 * Command 0x300f whose request is always the two values 0 and 0, whatever object is passed; the
 * reply decodes as a UInt8Value through the inherited decode.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class ZeroResetCodec extends ValueCommandEntity {
    public ZeroResetCodec() {
        super(0x300f, true, UInt8Value.class);
    }
    public final Data encode(Object obj) {
        obj = (Void) obj;
        return EncoderData.newValue(0,17).pushValue(0,17);
    }
}
