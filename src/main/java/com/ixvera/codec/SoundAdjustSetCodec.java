/*
 * Encodes sound adjust settings (id 9249) as a run of index and volume bytes, one pair per
 * OpSoundAdjust, with no count prefix.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final
class SoundAdjustSetCodec
        extends DefaultCommandEntity {

    public SoundAdjustSetCodec() {
        super(9249, 0, CommonResult.class);
    }


    @Override
    public Data encode(Object data) {
        List<OpSoundAdjust> list = (List<OpSoundAdjust>) data;
        // Each entry takes two bytes. Three settings give a 6-byte buffer written index, volume,
        // index, volume, index, volume.
        EncoderData encoderData = new EncoderData(list.size() * 2);

        for (OpSoundAdjust p : list) {
            encoderData
                    .pushValue(p.getIndex(), Data.FORMAT_UINT8)
                    .pushValue(p.getVolume(), Data.FORMAT_UINT8);
        }

        return encoderData;
    }
}
