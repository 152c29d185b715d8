/*
 * Sends an EcuQueryNFCFactoryValid command and expands the integer in its reply into a list of
 * flags for an NFCCheckListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

import java.util.ArrayList;

class SingleConnectionViewModel$32 extends Command.EcuQueryNFCFactoryValid
{
   public final BaseOperationListener.NFCCheckListener listener;

    public SingleConnectionViewModel$32( BaseOperationListener.NFCCheckListener listener ) {
        super();
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            ArrayList<Integer> arrays = new ArrayList<>();
            int i;
            // Unlike the position list built for EcuNFCGet, this list always has exactly eight
            // entries, one per bit from bit 0 upward. Each entry holds 1 for a set bit and 0 for a
            // clear one.
            int temp = data.getData().intValue();
            // For example, 0x05 gives [1, 0, 1, 0, 0, 0, 0, 0]; bits above 7 are ignored.
            for ( i = 0; i < 8; i++ ) {
                if ( (temp & (0x01 << i)) != 0 ) {
                    arrays.add( 1 );
                } else {
                    arrays.add( 0 );
                }
            }

            listener.data( arrays );
        }
    }
}
