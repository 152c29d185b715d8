/*
 * Sends a raw byte payload under a tag chosen by the caller and maps the reply to a configuration
 * outcome. The listener always gets the converted transport status, and only on Success does it
 * also get ConfigurationSuccess or ConfigurationFail.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class ByteSetCommand extends Command<byte[], CommonResult> {

    private final BaseOperationListener.WriteSetBackListener listener;

    public ByteSetCommand(Tag tag, byte[] req, BaseOperationListener.WriteSetBackListener listener) {
        super(tag, req);
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // A successful transport can still carry a payload other than OK, which becomes
            // ConfigurationFail.
            listener.data(data.getData() == CommonResult.OK
                    ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail);
        }
    }
}
