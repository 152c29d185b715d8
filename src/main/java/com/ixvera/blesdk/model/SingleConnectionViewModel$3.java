/*
 * Sends an EcuSetStatus command for a NomalCommand and passes only the converted transport status
 * of the reply to a WriteOperationListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.NomalCommand;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$3 extends Command.EcuSetStatus {
    public final BaseOperationListener.WriteOperationListener listener;

    public SingleConnectionViewModel$3( NomalCommand command, BaseOperationListener.WriteOperationListener listener ) {
        super( command );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        // No data callback follows and the CommonResult payload is not examined. The listener
        // learns whether the exchange succeeded, not which result code came back.
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
    }
}
