/*
 * Sends an EcuEnterOTAMode command, which takes no arguments, and reports the reply to a
 * WriteSetBackListener in two steps. The converted status goes first, then, on success, a
 * configuration verdict.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$24 extends Command.EcuEnterOTAMode
{
    public final BaseOperationListener.WriteSetBackListener listener;

    public SingleConnectionViewModel$24( BaseOperationListener.WriteSetBackListener listener ) {
        super();
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
            // CommonResult.OK becomes ConfigurationSuccess and every other result becomes
            // ConfigurationFail. A failed exchange produces no data callback at all.
            listener.data( data.getResult() == CommonResult.OK ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail );
        }
    }
}
