/*
 * Reads the ECU's auto-lock time and forwards it to a listener that takes an int. The result
 * handler always sends the converted status first, then passes the integer payload only when the
 * status is Success.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class AutoLockTimeGetCommand extends Command.EcuAutoLockTimeGet {

    private final BaseOperationListener.WriteNeedIntValueBackListener listener;

    public AutoLockTimeGetCommand(BaseOperationListener.WriteNeedIntValueBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<Integer> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(data.getData());
        }
    }
}
