/*
 * Invoked by the BLE library when writing the current command fails. It posts Fail with no data to
 * the command's callback, then releases the slot under the manager's lock so the next queued
 * command can be sent.
 */
package com.ixvera.command;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.callback.FailCallback;

public final class WriteFailCallback implements FailCallback {
    public final CommandManager profile;

    public WriteFailCallback(CommandManager profile) {
        this.profile = profile;
    }

    @Override
    public void onRequestFailed(@androidx.annotation.NonNull BluetoothDevice device, int status) {
        LogUtils.printf(Log.DEBUG, "CommandManager", "WriteFail to %s, status:%d", device, status);
        PendingCommand pending = profile.currentCommand;
        // A null slot means the command was already cleared, for example by cancelAll after
        // services were invalidated, so there is no one left to notify.
        if (pending == null) {
            LogUtils.w("CommandManager", "WriteFail and mCurrentCommand is null, maybe cleared by disconnected");
            return;
        }
        CommandHandler handler = pending.command;
        profile.handler.post(() -> handler.result(Response.Status.Fail, null));

        synchronized (profile.lock) {
            profile.currentCommand = null;
            profile.enqueueCommand(null);
        }
    }
}
