/*
 * NFC command under id 0x300b whose request starts with operation value 2. The reply decodes to an
 * OpNFC holding the type and the raw result.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class NfcCommandCodec extends ValueCommandEntity {
    public NfcCommandCodec() {
        super(0x300b, true, OpNFC.class);
    }

    public final Object decode(DecoderData decoderData) {
        // skip the operation byte
        decoderData.popIntValue(17);
        // The type is the enum constant at the received index, so reordering OpNFC.Type changes
        // the wire mapping, and an index past the last constant throws.
        OpNFC.Type type = OpNFC.Type.values()[decoderData.popIntValue(17)];
        int result = decoderData.popIntValue(17);
        return new OpNFC(type,result);
    }

    public final Data encode(Object obj) {
        OpNFC opNFC = (OpNFC) obj;
        // Sends operation 2, the type's ordinal, then the data value.
        return new EncoderData(3).pushValue(2,17).pushValue(opNFC.type.ordinal(),17).pushValue(opNFC.data,17);
    }

}
