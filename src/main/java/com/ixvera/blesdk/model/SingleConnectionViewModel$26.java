/*
 * Sends an EcuGetSN command and hands the reply bytes to a WriteNeedStringValueBackListener as a
 * String, decoded with the platform default charset.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$26 extends Command.EcuGetSN {
    public final BaseOperationListener.WriteNeedStringValueBackListener listener;

    public SingleConnectionViewModel$26( BaseOperationListener.WriteNeedStringValueBackListener listener ) {
        super();
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<byte[]> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            byte[] deat = data.getData();
            // A zero first byte is reported as an empty string. Otherwise the whole array,
            // including any trailing bytes, is decoded.
            if ( deat[0] == 0 ) {
                listener.data("");
            } else {
                listener.data(new String(deat));
            }
        }
    }
}
