/*
 * Sends an EcuQueryAutoLock command and hands the switch state from the reply to a
 * WriteNeedBooleanValueBackListener as a boolean.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.SwitchState;

class SingleConnectionViewModel$15 extends Command.EcuQueryAutoLock
{
    public final BaseOperationListener.WriteNeedBooleanValueBackListener listener;

    public SingleConnectionViewModel$15( BaseOperationListener.WriteNeedBooleanValueBackListener listener ) {
        super();
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<SwitchState> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // Only SwitchState.ON yields true; any other state, including null, yields false.
            // Nothing beyond the status is sent when the exchange fails.
            listener.data( (data.getData() == SwitchState.ON) );
        }
    }
}
