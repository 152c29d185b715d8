/*
 * Sends an EcuShockState command built from a ShockState and reports only the converted transport
 * status of the reply to a WriteOperationListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.ShockState;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$21 extends Command.EcuShockState
{
    public final BaseOperationListener.WriteOperationListener listener;

    public SingleConnectionViewModel$21( ShockState state, BaseOperationListener.WriteOperationListener listener ) {
        super( state );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        // The reply's CommonResult is not read, so the listener cannot tell an OK result from any
        // other once the exchange succeeds.
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
    }
}
