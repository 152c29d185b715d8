/*
 * Sends an EcuNFCDel command for an OpNFC value and reports the reply to a SetDeviceNFCListener.
 * The converted status goes first, and then, on success, an NFCBackStatus.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.NFCBackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpNFC;

class SingleConnectionViewModel$29 extends Command.EcuNFCDel
{
   public final BaseOperationListener.SetDeviceNFCListener listener;

    public SingleConnectionViewModel$29( OpNFC nfc, BaseOperationListener.SetDeviceNFCListener listener ) {
        super( nfc );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // The result is mapped by ordinal position, so NFCBackStatus must list its constants
            // in the same order as CommonResult, for at least as many entries.
            listener.status( NFCBackStatus.values()[data.getResult().ordinal()] );
        }
    }
}
