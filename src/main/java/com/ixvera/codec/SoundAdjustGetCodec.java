/*
 * Handles the sound adjust query (id 9248). The request lists the indices to query as one byte
 * each. The reply is read as consecutive byte pairs, each passed to the OpSoundAdjust constructor.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final
class SoundAdjustGetCodec
        extends DefaultCommandEntity {

    public SoundAdjustGetCodec() {
        super(9248, 0, List.class);
    }

    @Override
    public Object decode(DecoderData data) {
        // The pair count comes from the payload length rather than from a count byte. A 7-byte
        // reply gives 3 pairs, and its last byte is never read.
        int total = data.size() / 2;
        List<OpSoundAdjust> list = new ArrayList<>(total);

        for (int i = 0; i < total; i++) {
            list.add(new OpSoundAdjust(data.popIntValue(Data.FORMAT_UINT8), data.popIntValue(Data.FORMAT_UINT8)));
        }

        return list;
    }


    @Override
    public Data encode(Object data) {
        final List<Integer> list = (List<Integer>) data;
        // The request uses one byte per requested index, so the capacity equals the list size.
        final EncoderData encoderData = new EncoderData(list.size());

        for (Integer byteIndex : list) {
            encoderData.pushValue(byteIndex, Data.FORMAT_UINT8);
        }

        return encoderData;
    }
}
