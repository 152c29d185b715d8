/*
 * Decodes the NFC id reply (id 8224) by turning the whole payload into a hex string, without any
 * length check.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.Utils;

public final
class NfcIdGetCodec
        extends DefaultCommandEntity {

    public NfcIdGetCodec() {
        super(8224, 0, String.class);
    }


    @Override
    public Object decode(DecoderData data) {
        return Utils.byteToHex(data.getValue());
    }
}
