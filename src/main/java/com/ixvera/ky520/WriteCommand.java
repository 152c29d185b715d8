/*
 * Pairs an opcode with an optional payload for sendCommand, which adds the length field.
 * WriteFailHandler keeps it to report which opcode's write failed.
 */
package com.ixvera.ky520;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.Utils;

public final class WriteCommand {

    public final int opcode;

    /**
     * Null for commands that carry no payload.
     */
    @Nullable
    public final EncoderData data;

    public WriteCommand(int opcode, @Nullable EncoderData data) {
        this.opcode = opcode;
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(""
                , this.opcode
                , this.data == null ? "" : Utils.byteToHex(this.data.getValue())
        );
    }
}
