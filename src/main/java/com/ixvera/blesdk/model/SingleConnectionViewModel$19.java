/*
 * Sends an EcuSensingDistance command with a caller-chosen int and returns the integer from the
 * reply through a WriteNeedIntValueBackListener. It matches the fixed-zero variant except for that
 * argument.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$19 extends Command.EcuSensingDistance
{
    public final BaseOperationListener.WriteNeedIntValueBackListener listener;

    public SingleConnectionViewModel$19( int i, BaseOperationListener.WriteNeedIntValueBackListener listener ) {
        super( i );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // This is reported only after SendCallBack and only on Success, when the reply's
            // Integer is unboxed.
            listener.data( data.getData().intValue() );
        }
    }
}
