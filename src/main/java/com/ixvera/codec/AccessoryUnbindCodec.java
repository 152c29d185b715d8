/*
 * Builds the accessory unbind request from an OpAccessory: the type byte, a zero reserved byte,
 * then the MAC bytes. This is the bind request's layout without its trailing constant field.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpAccessory;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class AccessoryUnbindCodec extends DefaultCommandEntity {
    public AccessoryUnbindCodec() {
        super(9025,0, CommonResult.class);
    }

    @Override
    public final Data encode(Object parameter) {
        OpAccessory req=(OpAccessory)parameter;
        return new EncoderData(8)
                .pushValue(req.type,17)
                .pushValue(0,17)//reserved
                .pushValue(req.mac);
    }
}
