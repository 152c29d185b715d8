/*
 * Decodes NFC indications into OpNFC, mapping the first byte to an OpNFC.Type by its position.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class NfcEntity extends CommonIndication {

    public NfcEntity() {
        super(8226, OpNFC.class);
    }

    @Override
    public final Object decode(DecoderData data) {
        int type = data.popIntValue(17);
        int value = data.popIntValue(17);
        final OpNFC.Type[] types = OpNFC.Type.values();
        // Both bytes are read before this check. An index outside the enum, such as 5 when
        // OpNFC.Type has three constants, yields null.
        if (type < 0 || type >= types.length) {
            return null;
        }
        return new OpNFC(types[type], value);
    }
}
