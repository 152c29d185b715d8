/*
 * Requests LED effect info for a mask and a position, then decodes the reply. encode writes the
 * mask byte, then the position byte. decode hands the whole payload to
 * OpLedEffect.EffectInfo.decode, so the reply layout is defined there.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedEffectInfoCodec extends DefaultCommandEntity {

    public LedEffectInfoCodec() {
        super(20994, 8, OpLedEffect.EffectInfo.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        return OpLedEffect.EffectInfo.decode(d);
    }

    @Override
    public final Data encode(Object parameter) {
        OpLedEffect.GetEffectReq req = (OpLedEffect.GetEffectReq) parameter;
        EncoderData data = new EncoderData(2);
        data.pushValue(req.mask, 17);
        data.pushValue(req.position, 17);
        return data;
    }
}
