/*
 * Encodes an LED effect preview: the channel byte, the guid pushed with format 18, then the fields
 * the request's setting appends itself.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedEffectPreviewCodec extends DefaultCommandEntity {

  public LedEffectPreviewCodec() {
    super(20997, 8, Void.class);
  }

  @Override
  public final Data encode(Object parameter) {
    OpLedEffect.PreviewEffectReq req = (OpLedEffect.PreviewEffectReq) parameter;
    EncoderData data = new EncoderData();
    data.pushValue(req.channel, 17);

    data.pushValue(req.guid, 18);

    req.setting.encode(data);

    // Only guid 0 adds the data block, a length byte followed by the bytes. A nonzero guid ends
    // the message after the setting.
    if (req.guid == 0) {
      data.pushValue(req.data.length, 17);
      data.pushValue(req.data);
    }

    return data;
  }
}
