/*
 * Sends an EcuNFCGet command for an OpNFC value. It turns the data field of the OpNFC in the reply
 * into a list of bit positions for an NFCCheckListener.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.OpNFC;

import java.util.ArrayList;

class SingleConnectionViewModel$31 extends Command.EcuNFCGet
{
    public final BaseOperationListener.NFCCheckListener listener;

    public SingleConnectionViewModel$31( OpNFC nfc, BaseOperationListener.NFCCheckListener listener ) {
        super( nfc );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<OpNFC> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            ArrayList<Integer> arrays = new ArrayList<>();
            int i;
            // collect the indices of the set bits
            for ( i = 0; i < 8; i++ ) {
                if ( (data.getData().data & (0x01 << i)) != 0 ) {
                    arrays.add( i );
                }
            }
            listener.data( arrays );
        }
    }
}
