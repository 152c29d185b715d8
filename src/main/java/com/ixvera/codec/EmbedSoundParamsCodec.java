/*
 * Decodes the embedded sound parameters reply: a max byte, then a gain byte, read in that order
 * into EmbedSoundParams.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.EmbedSoundParams;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class EmbedSoundParamsCodec extends DefaultCommandEntity {

    public EmbedSoundParamsCodec() {
        super(8992, 0, EmbedSoundParams.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        int max = d.popIntValue(17);
        int gain = d.popIntValue(17);
        return new EmbedSoundParams(max, gain);
    }
}
