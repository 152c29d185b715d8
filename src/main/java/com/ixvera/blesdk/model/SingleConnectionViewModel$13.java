/*
 * Wraps an EcuDelFingerPrint command built from one int and reports the reply to a
 * WriteSetBackListener. The status comes first, and then, only on success, whether the device
 * result was OK.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$13 extends Command.EcuDelFingerPrint
{
    public final BaseOperationListener.WriteSetBackListener listener;

    public SingleConnectionViewModel$13( int i, BaseOperationListener.WriteSetBackListener listener ) {
        super( i );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // Any result other than CommonResult.OK maps to ConfigurationFail.
            listener.data( data.getResult() == CommonResult.OK ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail );
        }
    }
}
