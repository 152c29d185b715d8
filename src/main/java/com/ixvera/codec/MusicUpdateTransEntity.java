/*
 * Encodes one chunk of a music update as the tag, a zero byte, the chunk's offset, the payload
 * length and the payload; the reply decodes to CommonResult.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class MusicUpdateTransEntity extends DefaultCommandEntity {

    public MusicUpdateTransEntity() {
        super(20739, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object request) {
        // The offset is written exactly as given, so where each chunk lands is decided entirely by
        // the request.
        final OpSmartMusic.MusicUpdateTransRequest trans = (OpSmartMusic.MusicUpdateTransRequest) request;
        EncoderData encoderData = new EncoderData(7 + trans.payload.length);
        encoderData.pushValue(trans.tag, 17);
        encoderData.pushValue(0, 17);
        encoderData.pushValue(trans.offset, 20);
        encoderData.pushValue(trans.payload.length, 18);
        encoderData.pushValue(trans.payload);
        return encoderData;
    }
}
