/*
 * Sends a new auto-lock time to the ECU and reports the outcome to an int listener: the converted
 * status always comes first, then an int value on Success.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class AutoLockTimeSetCommand extends Command.EcuAutoLockTimeSet {

    private final BaseOperationListener.WriteNeedIntValueBackListener listener;
    /**
     * Value passed back to the listener on success. It comes from the constructor, not from the
     * device reply, and is separate from the time sent to the parent.
     */
    private final int data;
    public AutoLockTimeSetCommand(int time, BaseOperationListener.WriteNeedIntValueBackListener listener, int data) {
        super(time);
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(this.data);
        }
    }
}
