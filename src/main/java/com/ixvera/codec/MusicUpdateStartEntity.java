/*
 * Starts a music update. encode sends a MusicInfo's tag, flag, format, size and name, and decode
 * reads one 2-byte segment size from the reply into a MusicUpdateStartResult.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.Utils;

import no.nordicsemi.android.ble.data.Data;

public final class MusicUpdateStartEntity extends DefaultCommandEntity {

    public MusicUpdateStartEntity() {
        super(20738, 12, OpSmartMusic.MusicUpdateStartResult.class);
    }

    @Override
    public final Object decode(DecoderData data) {
        int segmentSize = data.popIntValue(18);
        return new OpSmartMusic.MusicUpdateStartResult(segmentSize);
    }

    @Override
    public final Data encode(Object request) {
        OpSmartMusic.MusicInfo info = (OpSmartMusic.MusicInfo) request;
        // The name is converted by Utils.string2BytesTrim with 20 as its limit, and its byte count
        // is sent ahead of it.
        byte[] ba = Utils.string2BytesTrim(info.name, 20);
        // The fixed part is 1+1+1+4+1 = 8 bytes, so a 6-byte name gives 14.
        EncoderData encoderData = new EncoderData(8 + ba.length);
        encoderData.pushValue(info.tag, 17);
        encoderData.pushValue(info.flag, 17);
        encoderData.pushValue(info.format, 17);
        encoderData.pushValue(info.size, 20);
        encoderData.pushValue(ba.length, 17);
        encoderData.pushValue(ba);
        return encoderData;
    }
}
