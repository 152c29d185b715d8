/*
 * Runs when the current command's write completes. A reply-expecting command is marked writeDone
 * and its timeout is armed, then notifications that arrived early are replayed; DataReceiver or
 * ReplyTimeoutTask finishes it later. A command needing no reply has queued data replayed first,
 * then is finished here with Success and CommonResult.OK.
 */
package com.ixvera.command;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;

public final class WriteSuccessCallback implements SuccessCallback {
    public final CommandManager profile;

    public WriteSuccessCallback(CommandManager profile) {
        this.profile = profile;
    }

    @Override
    public void onRequestCompleted(@NonNull BluetoothDevice device) {
        LogUtils.printf(Log.VERBOSE, "CommandManager", "WriteSuccess callback to %s", device);
        PendingCommand pending = profile.currentCommand;
        if (pending == null) {
            LogUtils.w("CommandManager", "onRequestCompleted and mCurrentCommand is null, maybe cleared by disconnected");
            return;
        } else if (pending.entity.isNeedReply()) {
            // set to wait reply
            pending.writeDone = true;
            // The timeout is armed before replay, so that if a queued packet is the reply,
            // finishResponse has a pending task to cancel.
            if (profile.pendingCount > 0) {
                profile.handler.postDelayed(profile.timeoutTask, profile.pendingCount);
            }
            // consume possible pending data
            Pair<DataReceiver, Data> indication;
            // Each queued packet goes back through the receiver that parked it, which may finish
            // and replace the current command during this loop.
            while ((indication = profile.pendingIndications.poll()) != null) {
                indication.first.handleData(device, indication.second);
            }
            return;
        }
        // 无需回复的命令，直接就算是ok了
        Pair<DataReceiver, Data> indication;
        // Queued data is drained before this command is released, so it is handled while the slot
        // still holds the command whose write was in flight.
        while ((indication = profile.pendingIndications.poll()) != null) {
            indication.first.handleData(device, indication.second);
        }


        CommandHandler handler = pending.command;

        synchronized (profile.lock) {
            // Replayed data or another thread may have changed the slot, so this is re-checked
            // under the lock; Success is reported only for the command this write belonged to.
            if (profile.currentCommand != pending) {
                LogUtils.w("CommandManager", "onRequestCompleted and mCurrentCommand changed, maybe cleared by disconnected");
                return;
            }
            profile.handler.post(() -> handler.result(Response.Status.Success, new ResponseData<>(CommonResult.OK)));
            profile.currentCommand = null;
            profile.enqueueCommand(null);
        }
    }
}
