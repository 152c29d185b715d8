/*
 * Adds a remote-controller key. encode writes the prop byte, the raw key data, and the id with
 * format 20 only when the id is nonzero. decode reads an id, a length, a key type and a duration
 * into a KeyInfo.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class RemoteKeyAddCodec extends DefaultCommandEntity {

    public RemoteKeyAddCodec() {
        super(9040, 12, OpRemoteController.AddReq.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        int id = d.popIntValue(20);
        int length = d.popIntValue(17);
        int keyType = d.popIntValue(18);
        int keyDuration = d.popIntValue(17);
        return new OpRemoteController.KeyInfo(id, length, keyType, keyDuration);
    }

    @Override
    public final Data encode(Object parameter) {
        OpRemoteController.AddReq req = (OpRemoteController.AddReq) parameter;
        // The capacity follows that layout: 1 + data length, plus 4 when the id is nonzero. For
        // example, 6 data bytes with id 7 give 11.
        EncoderData data = new EncoderData(req.data.length + 1 + (req.id != 0 ? 4 : 0));
        data.pushValue(req.prop, 17);
        data.pushValue(req.data);
        if (req.id != 0) {
            data.pushValue(req.id, 20);
        }
        return data;
    }

}
