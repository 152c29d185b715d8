/*
 * Encodes a caller-supplied byte array after a 0x00 field, appending the bytes unchanged. It
 * shares 0x1016 with ZeroAddressCodec, which sends 0x01 and six zero bytes instead.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class RawBytesCodec extends ValueCommandEntity {

    public RawBytesCodec() {
        super(0x1016, true, CommonResult0.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        byte[] value = (byte[]) rawValue;
        return EncoderData.newValue(7)
                .pushValue(0x00, 17)
                .pushValue(value);
    }

}
