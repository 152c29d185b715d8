/*
 * Encodes an auto-lock-time request as two fields in the same format. The first field is 0x00 for
 * a GET and 0x01 for any other op code, and the time value follows. Only encoding is overridden;
 * replies are read as UInt8Value.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.OpAutoLockTime;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class AutoLockTimeCodec extends ValueCommandEntity {

    public AutoLockTimeCodec() {
        super(0x3011, true, UInt8Value.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        OpAutoLockTime value = (OpAutoLockTime) rawValue;
        return EncoderData.newValue(value.code == OpCode.GET ? 0x00 : 0x01, 17)
                .pushValue(value.time, 17);
    }

}
