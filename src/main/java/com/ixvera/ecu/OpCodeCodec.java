/*
 * Sends a plain command as a one-byte payload holding its op code. The reply type is Void, and the
 * second constructor argument is false, unlike the other codecs in this package.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;

import com.pelvivo.enummanager.NomalCommand;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public final class OpCodeCodec extends ValueCommandEntity {

    public OpCodeCodec() {
        super(0x2001, false, Void.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        NomalCommand command = (NomalCommand) rawValue;
        return MutableData.opCode(command.opCode);
    }

}
