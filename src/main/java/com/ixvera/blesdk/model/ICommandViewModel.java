/*
 * Lets a view model accept any Command for sending, whatever its type parameters.
 */
package com.ixvera.blesdk.model;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.common.Command;

public interface ICommandViewModel {
    <T, V> void sendCommand(@NonNull Command<T, V> command);
}
