/*
 * Encodes the ECU bind request as the first two entries of the password list, each pushed with
 * format 20 in list order.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpEcuBind;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class EcuBindCodec extends DefaultCommandEntity {

  public EcuBindCodec() {
    super(4096, 0, CommonResult.class);
  }

  @Override
  public final Data encode(Object parameter) {
    OpEcuBind req1 = (OpEcuBind) parameter;
    EncoderData data = new EncoderData(8);
    // The list must have at least two entries; a shorter one throws IndexOutOfBoundsException.
    data.pushValue(req1.password.get(0).longValue(), 20);
    data.pushValue(req1.password.get(1).longValue(), 20);
    return data;
  }
}
