/*
 * Ignores its argument and always sends the same one-byte op code, 0x02. Replies are read as
 * SwitchState.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.value.SwitchState;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public final class SwitchStateCodec extends ValueCommandEntity {

    public SwitchStateCodec() {
        super(0x3003, true, SwitchState.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        return MutableData.opCode((byte) 0x02);
    }

}
