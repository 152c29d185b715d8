/*
 * Wraps an EcuOpBleKey command built from an OpCode and an int, and reports its reply to a
 * WriteSetBackListener. The converted transport status always goes first, and only a successful
 * exchange adds a configuration verdict.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpCode;

class SingleConnectionViewModel$10 extends Command.EcuOpBleKey
{
    public final BaseOperationListener.WriteSetBackListener listener;

    public SingleConnectionViewModel$10( OpCode code, int i, BaseOperationListener.WriteSetBackListener listener ) {
        super( code, i );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        // This runs before the status check, so the listener hears failures as well as successes.
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            listener.data( data.getResult() == CommonResult.OK ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail );
        }
    }
}
