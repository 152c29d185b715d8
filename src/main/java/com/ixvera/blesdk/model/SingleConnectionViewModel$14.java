/*
 * Wraps an EcuSpeedAlarm command built from an OpCode and tells a WriteOperationListener only the
 * converted transport status of its reply.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpCode;

class SingleConnectionViewModel$14 extends Command.EcuSpeedAlarm
{
    public final BaseOperationListener.WriteOperationListener listener;

    public SingleConnectionViewModel$14( OpCode code, BaseOperationListener.WriteOperationListener listener ) {
        super( code );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        // The CommonResult payload is ignored, so a successful exchange is reported the same
        // whatever result code it carries.
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
    }
}
