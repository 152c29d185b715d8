/*
 * NFC command under id 0x300b whose request starts with operation value 1 and whose reply is
 * reduced to a CommonResult.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class NfcResultCodec extends ValueCommandEntity {
    public NfcResultCodec() {
        super(0x300b, true, CommonResult.class);
    }

    public final Object decode(DecoderData decoderData) {
        // skip the operation byte
        decoderData.popIntValue(17);
        // The type is read only to move past it; an out-of-range index still throws here.
        OpNFC.Type type = OpNFC.Type.values()[decoderData.popIntValue(17)];
        int result = decoderData.popIntValue(17);
        // Here 0 means OK and anything else FAIL, the reverse of the inherited CommonResult rule,
        // where only 1 is OK.
        return result==0 ? CommonResult.OK : CommonResult.FAIL;
    }

    public final Data encode(Object obj) {
        OpNFC opNFC = (OpNFC) obj;
        return new EncoderData(3).pushValue(1,17).pushValue(opNFC.type.ordinal(),17).pushValue(opNFC.data,17);
    }
}
