/*
 * Selects an embedded sound by sending three bytes: the index, the preview flag, then a fixed
 * zero.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpSetEmbedSound;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class SetEmbedSoundCodec extends DefaultCommandEntity {

    public SetEmbedSoundCodec() {
        super(8993, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object parameter) {
        // The parameter must be an OpSetEmbedSound, whose getters supply the first two bytes.
        OpSetEmbedSound req = (OpSetEmbedSound) parameter;
        return new EncoderData(3)
                .pushValue(req.getIndex(), 17)
                .pushValue(req.getPreview(), 17)
                .pushValue(0, 17);
    }
}
