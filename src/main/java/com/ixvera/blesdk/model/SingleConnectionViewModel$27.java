/*
 * Sends an EcuQuerKeyVersion command and reduces the integer in its reply to a boolean for a
 * CheckSeatFuncListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$27 extends Command.EcuQuerKeyVersion
{
    public final BaseOperationListener.CheckSeatFuncListener listener;

    public SingleConnectionViewModel$27( BaseOperationListener.CheckSeatFuncListener listener ) {
        super();
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            Integer i = data.getData();
            // This is true only for the values 2, 6 and 9. The Integer is unboxed for each
            // comparison, so any other number, such as 3, gives false.
            listener.data(i == 2 || i == 6 || i == 9);
        }
    }
}
