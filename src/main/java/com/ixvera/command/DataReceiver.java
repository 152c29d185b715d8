/*
 * Routes each notification from the BLE library either to the command awaiting a reply or to
 * indication handlers. Packets that arrive before the current command's write is confirmed are
 * parked in the manager's pendingIndications queue, and WriteSuccessCallback replays them later.
 * handleData decodes a packet with the codec and then picks one of four outcomes: finish the
 * current command, report invalid data, dispatch to the SectionMonitor, or retry an unclaimed ID
 * after 100 ms. finishResponse builds the response and posts the result on the manager's handler.
 * It then either keeps the command for further data or clears the slot and calls
 * enqueueCommand(null).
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
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

/**
 * Shares currentCommand, pendingIndications, handler, timeoutTask and lock with the write
 * callbacks and ReplyTimeoutTask, so every path that ends a command uses the same
 * clear-then-enqueue sequence under the lock.
 */
public abstract class DataReceiver implements ProfileDataCallback {
    public final CommandManager profile;
    public final PacketCodec codec;

    public DataReceiver(CommandManager profile, PacketCodec codec) {
        this.profile = profile;
        this.codec = codec;
    }

    @Override
    public final void onInvalidDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        LogUtils.printf(Log.WARN, "CommandManager", "Invalid data received @ %s: %s", device, data);
    }

    @Override
    public final void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
        // Until writeDone is set, the reply timeout is not yet armed, so a reply is queued
        // together with this receiver rather than matched early.
        if (profile.currentCommand != null && !profile.currentCommand.writeDone) {
            LogUtils.i("CommandManager", "receive data before write done!!! add it to pending queue");
            profile.pendingIndications.add(Pair.create(this, data));
            return;
        }
        handleData(device, data);
    }

    public final void handleData(BluetoothDevice device, Data data) {
        LogUtils.printf(Log.DEBUG, "q-data", "onDataReceived %s:%s", device, data);
        // A non-negative code is the command or indication ID, and a negative code is one of the
        // DecodeResult error constants.
        DecodeResult result = codec.decode(data);
        if (result.code < 0) {
            // invalid data, or not supported by codec
            if (result.code != DecodeResult.WRONG_DATA.code && profile.currentCommand != null && profile.currentCommand.entity.isNeedReply()) {
                // For example, an UNSUPPORTED result (-2) arriving while a reply is awaited ends
                // that command with Response.Status.Unsupported. WRONG_DATA, or having no command
                // awaiting a reply, only logs the packet as invalid.
                finishResponse(result);
            } else {
                onInvalidDataReceived(device, data);
            }
        } else if (profile.currentCommand != null && profile.currentCommand.entity.isNeedReply()
                && profile.currentCommand.entity.getCmdID() == result.code) {
            // 当前有在发送，且是需要回复的，且成功了，就是它了！
            finishResponse(result);
        } else if (profile.commandListener == null || !profile.commandListener.handlers.keySet().contains(result.code)) {
            // The ID matches neither the awaited command nor any monitor handler, so the packet is
            // retried once after 100 ms in case a SectionMonitor is installed in the meantime.
            LogUtils.w("CommandManager", device + " receive resp not need: " + data + ". post it again for section");
            profile.handler.postDelayed(() -> redispatch(result, device, data), 100);
        } else {
            profile.commandListener.dispatch(profile.handler, result);
        }
    }

    /**
     * This is the second and last attempt for an unclaimed ID; if no handler claims it now, the
     * packet is dropped with a warning.
     */
    public final void redispatch(DecodeResult result, BluetoothDevice device, Data data) {
        if (profile.commandListener != null && profile.commandListener.handlers.keySet().contains(result.code)) {
            profile.commandListener.dispatch(profile.handler, result);
        } else {
            LogUtils.w("CommandManager", device + " receive resp really not need: " + data);
        }
    }

    /**
     * Expects profile.currentCommand to be non-null, which handleData checks before each call.
     */
    public final void finishResponse(DecodeResult decodeResult) {
        // pendingCount is used as the reply timeout in milliseconds. When it is zero or less, no
        // timeout was armed, so there is nothing to cancel.
        if (profile.pendingCount > 0) {
            profile.handler.removeCallbacks(profile.timeoutTask);
        }
        PendingCommand pending = profile.currentCommand;
        ResponseData<Object> responseData = null;
        // prepare response data if necessary
        if (decodeResult.code >= 0) {
            DecoderData value = decodeResult.data;
            // 标志位 8：回复以结果码开头
            if ((pending.entity.getFlag() & 8) > 0) {
                CommonResult[] results = CommonResult.values();
                int resultIndex = value.popIntValue(17);
                // An ordinal outside the enum downgrades the whole result to WRONG_DATA, so the
                // caller receives WrongData with no payload.
                if (resultIndex < 0 || resultIndex >= results.length) {
                    LogUtils.w("CommandManager", "receive unknown result code: " + resultIndex);
                    decodeResult = DecodeResult.WRONG_DATA;
                } else {
                    CommonResult result = results[resultIndex];
                    // 如果有多余，用来当做result的数据
                    Object data = null;
                    // A payload is decoded only when more than one item remains, taking size() - 1
                    // items; otherwise the result code alone is reported.
                    if (value.size() > 1) {
                        data = pending.entity.decode(value.popData(value.size() - 1));
                    }
                    responseData = new ResponseData<>(result, data);
                }
            } else {
                Object data = pending.entity.decode(value);
                responseData = new ResponseData<>(data);
            }
        }
        Response.Status status;
        // Only a positive code counts as Success, and the three named errors map one-to-one.
        // Anything else, such as 0, FAILURE (-1) or INVALID (-255), becomes Invalid.
        if (decodeResult.code > 0) status = Response.Status.Success;
        else if (decodeResult.code == DecodeResult.WRONG_DATA.code) status = Response.Status.WrongData;
        else if (decodeResult.code == DecodeResult.UNSUPPORTED.code) status = Response.Status.Unsupported;
        else if (decodeResult.code == DecodeResult.PERMISSION_DENIED.code) status = Response.Status.PermissionDeny;
        else status = Response.Status.Invalid;
        // commonResult is null on every error path, because responseData is never built there.
        CommonResult commonResult = responseData != null ? responseData.getResult() : null;
        // 标志位 4：支持异步结果
        if ((pending.entity.getFlag() & 4) > 0 && commonResult == CommonResult.ASYNC) {
            LogUtils.i("CommandManager", String.format("%x receive async result, start wait", pending.entity.getCmdID()));
        } else {
            CommandHandler handler = pending.command;
            Response.Status finalStatus = status;
            ResponseData<Object> finalResponseData = responseData;
            profile.handler.post(() -> handler.result(finalStatus, finalResponseData));
            // With MORE_DATA, the callback has already received this partial response. The command
            // stays current, and the timeout is re-armed for the next chunk.
            if (commonResult == CommonResult.MORE_DATA) {
                // 依旧保留 currentCommand，等待后续数据
                LogUtils.i("CommandManager", String.format("%x has more data", pending.entity.getCmdID()));
                if (profile.pendingCount > 0) {
                    profile.handler.postDelayed(profile.timeoutTask, profile.pendingCount);
                }
                return;
            }

            // Clearing the slot and calling enqueueCommand(null) under the lock is the same
            // release sequence that the timeout and write callbacks use.
            synchronized (profile.lock) {
                profile.currentCommand = null;
                profile.enqueueCommand(null);
            }
        }
    }

    public abstract void processData(Data data);

}
