/*
 * Encodes a login request as a single password field, and the reply is read as a CommonResult.
 * This differs from the bind request, which pushes one field per password entry.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpEcuLogin;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class LoginCodec extends ValueCommandEntity {

    public LoginCodec() {
        super(0x1002, true, CommonResult.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        OpEcuLogin value = (OpEcuLogin) rawValue;
        return new EncoderData(4)
                .pushValue(value.password, 20);
    }

}
