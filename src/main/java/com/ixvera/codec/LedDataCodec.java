/*
 * Sends raw LED bytes through pushPascalValue with format 18. The buffer is sized at data.length +
 * 2, so 10 bytes give 12.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LedDataCodec extends DefaultCommandEntity {

  public LedDataCodec() {
    super(20995, 8, UInt16Value.class);
  }

  @Override
  public final Data encode(Object parameter) {
    byte[] data = (byte[]) parameter;
    EncoderData d = new EncoderData(2 + data.length);
    d.pushPascalValue(data, 18);
    return d;
  }
}
