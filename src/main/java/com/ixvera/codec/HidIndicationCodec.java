/*
 * Turns an HID indication byte back into the OpHID constant at that ordinal.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class HidIndicationCodec extends DefaultCommandEntity {

    public HidIndicationCodec() {
        super(8514, 0, OpHID.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        Integer index = d.popIntValue(17);
        OpHID[] values = OpHID.values();
        // A missing byte, or an index equal to or above the number of constants, returns null
        // instead of throwing.
        if (index == null || index < 0 || index >= values.length) {
            return null;
        }
        return values[index];
    }
}
