/*
 * Decodes NFC indications on id 0x300b into an OpNFC, renumbering the device's result codes before
 * returning them.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class NfcIndicationCodec extends TypedIndication {
    public NfcIndicationCodec() {
        super(0x300b, OpNFC.class);
    }

    public final Object decode(DecoderData decoderData) {
        // skip the operation byte
        decoderData.popIntValue(17);
        // The type index is matched against OpNFC.Type declaration order, as in the NFC command
        // codecs.
        OpNFC.Type type = OpNFC.Type.values()[decoderData.popIntValue(17)];
        int value = decoderData.popIntValue(17);
        // the device reports 1, 2, 3 as 3, 1, 2; other values pass through
        int realResult = value;
        if(value==1){
            realResult = 3;
        }else if(value==2){
            realResult = 1;
        }else if(value==3){
            realResult = 2;
        }

        return new OpNFC(type,realResult);
    }
}
