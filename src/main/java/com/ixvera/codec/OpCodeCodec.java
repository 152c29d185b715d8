/*
 * Encodes a NomalCommand by returning what MutableData.opCode builds from its opCode. No other
 * field is sent, and the parameter must be a NomalCommand.
 */
package com.ixvera.codec;

import com.pelvivo.enummanager.NomalCommand;
import com.ixvera.blesdk.common.value.CommonResult;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public final class OpCodeCodec extends DefaultCommandEntity {

  public OpCodeCodec() {
    super(4098, 0, CommonResult.class);
  }

  @Override
  public final Data encode(Object parameter) {
    return MutableData.opCode(((NomalCommand) parameter).opCode);
  }

}
