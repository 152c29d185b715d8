/*
 * Writes an effect setting for a channel and a tag: the channel byte, the tag byte, the guid
 * pushed with format 18, then the setting's own fields.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedEffectSettingWriteCodec extends DefaultCommandEntity {

  public LedEffectSettingWriteCodec() {
    super(20999, 8, Void.class);
  }

  @Override
  public final Data encode(Object parameter) {
    OpLedEffect.SetEffectSettingReq req = (OpLedEffect.SetEffectSettingReq) parameter;
    EncoderData data = new EncoderData();
    data.pushValue(req.channel, 17);
    data.pushValue(req.tag, 17);
    data.pushValue(req.guid, 18);
    // A guid of 0 sends no setting block, so the message ends right after the guid.
    if (req.guid != 0) {
      req.setting.encode(data);
    }

    return data;
  }
}
