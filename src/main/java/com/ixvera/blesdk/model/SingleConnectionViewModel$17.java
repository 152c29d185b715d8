/*
 * Sends an EcuSensingDistance command with a fixed argument of 0 and passes the integer in the
 * reply to a WriteNeedIntValueBackListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$17 extends Command.EcuSensingDistance
{
    public final BaseOperationListener.WriteNeedIntValueBackListener listener;

    public SingleConnectionViewModel$17( BaseOperationListener.WriteNeedIntValueBackListener listener ) {
        super( 0 );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // intValue unboxes the reply's Integer, so the payload has to be present whenever the
            // status is Success.
            listener.data( data.getData().intValue() );
        }
    }
}
