/*
 * Encodes a bind request by appending every entry of the password array in array order, each in
 * the same field format. The reply is read as a CommonResult.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpEcuBind;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class BindCodec extends ValueCommandEntity {

    public BindCodec() {
        super(0x5001, true, CommonResult.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        OpEcuBind value = (OpEcuBind) rawValue;
        EncoderData data = new EncoderData(24);
        // An empty array pushes nothing, so the result carries no password fields.
        for (long password : value.password) {
            data.pushValue(password, 20);
        }
        return data;
    }

}
