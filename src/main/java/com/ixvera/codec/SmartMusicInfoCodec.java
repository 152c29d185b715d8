/*
 * Decodes the smart music system info reply (id 20736) as a status byte, an entry-count byte and
 * that many two-byte MusicInfo entries. The result is wrapped in a SystemInfo.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;

import no.nordicsemi.android.ble.data.Data;

public final
class SmartMusicInfoCodec
        extends DefaultCommandEntity {

    public SmartMusicInfoCodec() {
        super(20736, 0, OpSmartMusic.SystemInfo.class);
    }

    @Override
    public Object decode(DecoderData data) {
        int code = data.popIntValue(Data.FORMAT_UINT8);
        int total = data.popIntValue(Data.FORMAT_UINT8);

        final ArrayList<OpSmartMusic.MusicInfo> list = new ArrayList<>(total);
        for (int i = 0; i < total; i++) {
            // Each entry pops two unsigned bytes in argument order. With total 4 the reply needs 2
            // + 8 = 10 bytes.
            list.add(new OpSmartMusic.MusicInfo(
                    data.popIntValue(Data.FORMAT_UINT8),
                    data.popIntValue(Data.FORMAT_UINT8)));
        }

        return new OpSmartMusic.SystemInfo(code, list);
    }
}
