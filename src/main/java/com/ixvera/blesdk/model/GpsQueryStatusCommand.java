/*
 * Queries a GPS status selected by the GpsOpCode passed to the parent and relays the Integer
 * answer to an object listener. The converted status is reported first, and the value only when
 * the status is Success.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.GpsOpCode;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class GpsQueryStatusCommand extends Command.GpsQueryStatus {

    private final BaseOperationListener.WriteObjectBackListenter listener;

    public GpsQueryStatusCommand(GpsOpCode code, BaseOperationListener.WriteObjectBackListenter listenter) {
        super(code);
        this.listener = listenter;
    }

    @Override
    public void result(Response.Status status, ResponseData<Integer> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(data.getData());
        }
    }
}
