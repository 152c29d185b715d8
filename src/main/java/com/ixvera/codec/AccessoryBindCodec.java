/*
 * Builds the accessory bind request from an OpAccessory: the type byte, a zero reserved byte, the
 * MAC bytes, then the constant 65216 pushed with format 18. Replies are registered with
 * CommonResult as the result class.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpAccessory;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class AccessoryBindCodec extends DefaultCommandEntity {

    public AccessoryBindCodec() {
        super(9024,0, CommonResult.class);
    }

    @Override
    public final Data encode(Object parameter) {
        // The parameter must be an OpAccessory; any other type throws ClassCastException.
        OpAccessory req=(OpAccessory)parameter;
        return new EncoderData(8)
                .pushValue(req.type,17)
                .pushValue(0,17)//reserved
                .pushValue(req.mac)
                .pushValue(65216,18);
    }
}
