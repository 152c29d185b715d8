/*
 * Turns a pending command into outgoing bytes and notification data into a DecodeResult; either
 * method may return null.
 */
package com.ixvera.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public interface PacketCodec {

    @Nullable
    EncoderData encode(@NonNull PendingCommand pending);

    @Nullable
    DecodeResult decode(@NonNull Data data);
}
