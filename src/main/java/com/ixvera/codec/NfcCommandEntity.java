/*
 * Sends an NFC command as two bytes, the OpNFC type's ordinal and its data value; the reply
 * decodes to CommonResult.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class NfcCommandEntity extends DefaultCommandEntity {

    public NfcCommandEntity() {
        super(8227, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object request) {
        OpNFC nfc = (OpNFC) request;
        EncoderData encoderData = new EncoderData(2);
        // The value sent is the enum position, so reordering OpNFC.Type changes what goes on the
        // wire.
        encoderData.pushValue(nfc.type.ordinal(), 17);
        encoderData.pushValue(nfc.data, 17);
        return encoderData;
    }
}
