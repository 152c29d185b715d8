/*
 * Posted on the manager's handler to run pendingCount milliseconds after a reply-expecting write
 * succeeds, unless finishResponse cancels it first. When it fires, it reports Timeout to the
 * current command's callback and releases the slot under the lock so the queue can advance.
 */
package com.ixvera.command;

import android.util.Log;

import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

public final class ReplyTimeoutTask implements Runnable {
    public final CommandManager profile;

    public ReplyTimeoutTask(CommandManager profile) {
        this.profile = profile;
    }

    @Override
    public void run() {
        PendingCommand pending = profile.currentCommand;
        if (pending == null) {
            LogUtils.e("CommandManager", "reply timeout run, but current command is null!");
            return;
        }
        // Commands without replies are finished in WriteSuccessCallback and never arm this task,
        // so if it fires for one it does nothing.
        if (!pending.entity.isNeedReply()) {
            LogUtils.e("CommandManager", "reply timeout run, but current command should not timeout!");
            return;
        }
        LogUtils.printf(Log.INFO, "CommandManager", "reply timeout run for 0x%x", pending.entity.getCmdID());
        CommandHandler handler = pending.command;
        profile.handler.post(() -> handler.result(Response.Status.Timeout, null));

        synchronized (profile.lock) {
            profile.currentCommand = null;
            profile.enqueueCommand(null);
        }
    }
}
