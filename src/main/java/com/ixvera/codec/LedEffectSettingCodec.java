/*
 * Reads the effect setting of one channel and tag. encode sends the channel byte, then the tag
 * byte. decode reads the channel and tag bytes, then EffectInfo.decode and EffectConfig.decode
 * consume the rest, and all four values go into LedEffectSettingInfo.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.LedEffectSettingInfo;
import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedEffectSettingCodec extends DefaultCommandEntity {

  public LedEffectSettingCodec() {
    super(20998, 8, LedEffectSettingInfo.class);
  }

  @Override
  public final Object decode(DecoderData d) {
    int channel = d.popIntValue(17);
    int tag = d.popIntValue(17);
    // Both nested decoders read from the same offset in turn, so swapping these two calls would
    // misparse both parts.
    OpLedEffect.EffectInfo effectInfo = OpLedEffect.EffectInfo.decode(d);
    OpLedEffect.EffectConfig config = OpLedEffect.EffectConfig.decode(d);
    return new LedEffectSettingInfo(channel, tag, effectInfo, config);
  }

  @Override
  public final Data encode(Object parameter) {
    OpLedEffect.GetEffectSettingReq req = (OpLedEffect.GetEffectSettingReq) parameter;
    EncoderData data = new EncoderData(2);
    data.pushValue(req.channel, 17);
    data.pushValue(req.tag, 17);
    return data;
  }
}
