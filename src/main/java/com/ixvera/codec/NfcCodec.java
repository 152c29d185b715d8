/*
 * Encodes an NFC request as one byte, the ordinal of its type. The reply decodes into OpNFC from a
 * type-ordinal byte followed by an error-code byte.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class NfcCodec extends DefaultCommandEntity {

    public NfcCodec() {
        super(8229, 0, OpNFC.class);
    }

    @Override
    public final Object decode(DecoderData data) {
        Integer index = data.popIntValue(17);
        OpNFC.Type[] types = OpNFC.Type.values();
        // A missing or out-of-range type byte returns null before the error code is read. A
        // missing error code also returns null, so the result is either a complete OpNFC or null.
        if (index == null || index < 0 || index >= types.length) {
            return null;
        }
        OpNFC.Type type = types[index];
        Integer err_code = data.popIntValue(17);
        if (err_code == null) {
            return null;
        }
        return new OpNFC(type, err_code);
    }

    @Override
    public final Data encode(Object parameter) {
        OpNFC req = (OpNFC) parameter;
        return new EncoderData(1).pushValue(req.type.ordinal(), 17);
    }
}
