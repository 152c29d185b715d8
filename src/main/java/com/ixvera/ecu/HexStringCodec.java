/*
 * Command 0x300c whose reply is returned as the hex text of all the decoder's bytes rather than
 * parsed by type.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.Utils;

public final class HexStringCodec extends ValueCommandEntity {
    public HexStringCodec() {
        super(0x300c,true,String.class);
    }
    @Override
    public Object decode(DecoderData data) {
        return Utils.byteToHex(data.getValue());
    }
}
