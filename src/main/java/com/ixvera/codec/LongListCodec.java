/*
 * Encodes a list of longs as a count byte, then each value pushed with format 20, in list order.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final class LongListCodec extends DefaultCommandEntity {

  public LongListCodec() {
    super(4100, 0, CommonResult.class);
  }

  @Override
  public final Data encode(Object parameter) {
    List<Long> list = (List<Long>) parameter;
    // The buffer is sized at 1 + 4 per entry, so 3 entries give 13.
    EncoderData data = EncoderData.newValue(list.size() * 4 + 1);
    data.pushValue(list.size(), 17);
    for (Long cmd : list) {
      data.pushValue(cmd.longValue(), 20);
    }
    return data;
  }
}
