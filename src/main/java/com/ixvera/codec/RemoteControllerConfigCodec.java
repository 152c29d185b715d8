/*
 * Encodes a remote controller config request (id 9043) as the key id followed by one property
 * byte.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final
class RemoteControllerConfigCodec
        extends DefaultCommandEntity {

    public RemoteControllerConfigCodec() {
        super(9043, 0, CommonResult.class);
    }


    @Override
    public Data encode(Object data) {
        final OpRemoteController.ConfigReq req = (OpRemoteController.ConfigReq) data;
        // A capacity of 5 covers the 4-byte UINT32 id plus the 1-byte UINT8 prop, pushed in that
        // order.
        final EncoderData encoderData = new EncoderData(5);
        return encoderData
                .pushValue(req.id, Data.FORMAT_UINT32)
                .pushValue(req.prop, Data.FORMAT_UINT8);
    }
}
