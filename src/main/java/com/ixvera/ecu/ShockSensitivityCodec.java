/*
 * Encodes a shock-sensitivity write as a 0x01 field followed by the value. Decoding ignores the
 * reply payload.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class ShockSensitivityCodec extends ValueCommandEntity {

    public ShockSensitivityCodec() {
        super(0x300f, true, UInt8Value.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        UInt16Value value = (UInt16Value) rawValue;
        // The leading field is always 0x01; no read variant is encoded.
        return EncoderData.newValue(0x01, 17)
                .pushValue(value.getVal(), 17);
    }

    @Nullable
    @Override
    public Object decode(DecoderData value) {
        // Nothing is read from the payload, so any decoded reply reports CommonResult.OK.
        return CommonResult.OK;
    }

}
