/*
 * Ignores its argument and sends a 0x01 field followed by six zero bytes. It uses the same 0x1016
 * registration as RawBytesCodec, which sends 0x00 plus the caller's bytes.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class ZeroAddressCodec extends ValueCommandEntity {

    public ZeroAddressCodec() {
        super(0x1016, true, CommonResult0.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        return EncoderData.newValue(7)
                .pushValue(0x01, 17)
                .pushValue(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
    }

}
