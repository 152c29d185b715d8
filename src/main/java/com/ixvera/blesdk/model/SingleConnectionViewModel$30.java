/*
 * Another EcuNFCDel wrapper with the same behaviour. The reply's converted status goes to a
 * SetDeviceNFCListener, followed on success by an NFCBackStatus picked from the reply's result.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.NFCBackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpNFC;

class SingleConnectionViewModel$30 extends Command.EcuNFCDel
{
    public final BaseOperationListener.SetDeviceNFCListener listener;

    public SingleConnectionViewModel$30( OpNFC nfc, BaseOperationListener.SetDeviceNFCListener listener ) {
        super( nfc );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // This indexes NFCBackStatus.values() by the CommonResult ordinal; for example, a
            // result at ordinal 1 selects the second NFCBackStatus constant.
            listener.status( NFCBackStatus.values()[data.getResult().ordinal()] );
        }
    }
}
