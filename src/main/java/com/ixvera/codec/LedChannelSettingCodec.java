/*
 * Sets one LED channel and decodes the device's answer. encode writes the channel byte and the
 * mask byte, then lets the request's info object append its own fields. decode reads the channel
 * number byte and passes the rest of the data to ChannelInfo.decode.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedChannelSettingCodec extends DefaultCommandEntity {

    public LedChannelSettingCodec() {
        super(20993, 8, OpLedEffect.ChannelSettingResult.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        int channel_number = d.popIntValue(17);
        // ChannelInfo.decode continues from the current offset, so the channel byte must be popped
        // first.
        OpLedEffect.ChannelInfo channelInfo = OpLedEffect.ChannelInfo.decode(d);
        return new OpLedEffect.ChannelSettingResult(channel_number, channelInfo);
    }

    @Override
    public final Data encode(Object parameter) {
        OpLedEffect.SetChannelReq req = (OpLedEffect.SetChannelReq) parameter;
        EncoderData data = new EncoderData(3);
        data.pushValue(req.channel, 17);
        data.pushValue(req.mask, 17);
        req.info.encode(data);
        return data;
    }
}
