/*
 * Writes a power-on auto-lock time and, on Success, passes the enum value given at construction to
 * the listener after the status callback.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class PowerOnAutoLockTimeSetCommand extends Command.EcuPowerOnAutoLockTimeSet {

    private final BaseOperationListener.PowerOnAutoLockTimeListener listener;
    /**
     * Used only for the success callback. The number actually sent is the separate int passed to
     * the parent, so the caller keeps the two in step.
     */
    private final PowerOnAutoLockTime time;

    public PowerOnAutoLockTimeSetCommand(int data, BaseOperationListener.PowerOnAutoLockTimeListener listener, PowerOnAutoLockTime time) {
        super(data);
        this.listener = listener;
        this.time = time;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(time);
        }
    }
}
