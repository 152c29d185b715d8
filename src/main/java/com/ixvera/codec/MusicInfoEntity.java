/*
 * Decodes the reply to command 20737 into a MusicInfo by reading the tag, flag and format bytes, a
 * 4-byte size and a length-prefixed name, in that order. Encoding stays with the inherited generic
 * rules.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class MusicInfoEntity extends DefaultCommandEntity {

    public MusicInfoEntity() {
        super(20737, 8, OpSmartMusic.MusicInfo.class);
    }

    @Override
    public final Object decode(DecoderData data) {
        final int tag = data.popIntValue(17);
        final int flag = data.popIntValue(17);
        final int format = data.popIntValue(17);
        final int size = data.popIntValue(20);
        final String name = data.popPascalStringValue();
        return new OpSmartMusic.MusicInfo(tag, flag, format, size, name);
    }
}
