/*
 * Encodes an NFC add request (id 8225) as the card type's ordinal byte followed by its data as
 * unsigned bytes.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final
class NfcAddCodec
        extends DefaultCommandEntity {

    public NfcAddCodec() {
        super(8225, 0, CommonResult.class);
    }


    @Override
    public Data encode(Object data) {
        OpNFC nfc = (OpNFC) data;

        // The ordinal ties the sent byte to the enum's declaration order, so reordering its
        // constants changes the wire value.
        return EncoderData.newValue(2)
                .pushValue(nfc.type.ordinal(), Data.FORMAT_UINT8)
                .pushValue(nfc.data, Data.FORMAT_UINT8);
    }
}
