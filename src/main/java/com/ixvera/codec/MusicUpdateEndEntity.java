/*
 * Encodes the closing request of a music update as the tag, a zero byte and the raw crc bytes; the
 * reply decodes to CommonResult through the inherited path.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class MusicUpdateEndEntity extends DefaultCommandEntity {

    public MusicUpdateEndEntity() {
        super(20740, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object request) {
        // A request of any other type, or one with a null crc, fails here with an exception.
        OpSmartMusic.MusicUpdateEndRequest end = (OpSmartMusic.MusicUpdateEndRequest) request;
        EncoderData e = new EncoderData(end.crc.length + 1);
        e.pushValue(end.tag, 17);
        e.pushValue(0, 17);
        e.pushValue(end.crc);
        return e;
    }
}
