/*
 * Handles replies the same way as the payload variant, but the command is built from the tag
 * alone, so no request bytes go to the parent. The listener gets the transport status, then a
 * configuration outcome on Success.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class ByteSetNoPayloadCommand extends Command<byte[], CommonResult> {

    private final BaseOperationListener.WriteSetBackListener listener;

    public ByteSetNoPayloadCommand(Tag tag, BaseOperationListener.WriteSetBackListener listener) {
        super(tag);
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // Any payload other than CommonResult.OK, including null, reports ConfigurationFail.
            listener.data(data.getData() == CommonResult.OK
                    ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail);
        }
    }
}
