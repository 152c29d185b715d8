/*
 * Encodes the ECU login request as the password, then the user ID, each pushed with format 20.
 * Swapping these calls would swap the two fields in the message.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpEcuLogin;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class EcuLoginCodec extends DefaultCommandEntity{

  public EcuLoginCodec() {
    super(4097,0, CommonResult.class);
  }

  @Override
  public final Data encode(Object parameter) {
    OpEcuLogin req=(OpEcuLogin)parameter;
    return EncoderData.newValue(8).pushValue(req.password, 20).pushValue(req.userID, 20);

  }

}
