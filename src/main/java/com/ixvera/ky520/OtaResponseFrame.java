/*
 * Immutable result of decoding one notification. It holds the opcode being answered, a status
 * where zero is treated as success by DataReceivedHandler, and an optional payload.
 */
package com.ixvera.ky520;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.Utils;

public final class OtaResponseFrame {
    public final int opcode;
    public final int status;
    /**
     * Null when the frame's length field was zero.
     */
    @Nullable
    public final DecoderData payload;

    public OtaResponseFrame(int opcode, int status, @Nullable DecoderData payload) {
        this.opcode = opcode;
        this.status = status;
        this.payload = payload;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(""
                , this.opcode
                , this.payload == null ? "" : Utils.byteToHex(this.payload.getValue())
        );
    }
}
