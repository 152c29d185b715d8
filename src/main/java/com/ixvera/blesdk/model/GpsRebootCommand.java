/*
 * Sends a reboot request to the GPS unit and reports only the converted transport status. The
 * CommonResult in the reply is never examined, so the status is all the listener sees.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class GpsRebootCommand extends Command.GpsReboot {

    private final BaseOperationListener.WriteOperationListener listener;

    public GpsRebootCommand(BaseOperationListener.WriteOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
    }
}
