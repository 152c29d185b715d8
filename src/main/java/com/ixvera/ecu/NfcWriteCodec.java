/*
 * NFC command under id 0x300b whose request starts with operation value 0 and which expects no
 * reply.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class NfcWriteCodec extends ValueCommandEntity {
    public NfcWriteCodec() {
        super(0x300b, false, Void.class);
    }

    public final Data encode(Object obj) {
        OpNFC opNFC = (OpNFC) obj;
        return new EncoderData(3).pushValue(0, 17).pushValue(opNFC.type.ordinal(), 17).pushValue(opNFC.data, 17);
    }

}
