/*
 * Sends an EcuSetNFCFactoryValid command built from one int and reports to a WriteSetBackListener.
 * The converted status always goes first. Only on success does it add ConfigurationSuccess when
 * the result is CommonResult.OK, and ConfigurationFail otherwise.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$33 extends Command.EcuSetNFCFactoryValid
{
    public final BaseOperationListener.WriteSetBackListener listener;

    public SingleConnectionViewModel$33( int i, BaseOperationListener.WriteSetBackListener listener ) {
        super( i );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        // The status is reported first, so a failed exchange still reaches the listener, which
        // then gets no data callback.
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            listener.data( data.getResult() == CommonResult.OK ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail );
        }
    }
}
