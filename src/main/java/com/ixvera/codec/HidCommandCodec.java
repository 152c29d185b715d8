/*
 * Sends an HID command as one byte holding the OpHID constant's ordinal. Reordering the enum
 * changes the byte sent, and HidIndicationCodec maps bytes back by the same ordinal.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class HidCommandCodec extends DefaultCommandEntity {

    public HidCommandCodec() {
        super(8512, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object parameter) {
        OpHID type = (OpHID) parameter;
        return new EncoderData(1).pushValue(type.ordinal(), 17);
    }
}
