/*
 * Sends an EcuSetAutoLock command with the given SwitchState. It reports back the state carried in
 * the reply, not the one requested, as a boolean.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.SwitchState;

class SingleConnectionViewModel$16 extends Command.EcuSetAutoLock
{
    public final BaseOperationListener.WriteNeedBooleanValueBackListener listener;

    public SingleConnectionViewModel$16( SwitchState state, BaseOperationListener.WriteNeedBooleanValueBackListener listener ) {
        super( state );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<SwitchState> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // This is true only when the reply carries SwitchState.ON. The data callback comes
            // after SendCallBack and only on success.
            listener.data( (data.getData() == SwitchState.ON) );
        }
    }
}
