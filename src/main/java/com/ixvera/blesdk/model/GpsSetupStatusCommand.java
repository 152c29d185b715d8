/*
 * Applies GPS setup parameters and reports to a set listener: always the converted status, then a
 * configuration outcome on Success. Replies are handled exactly as in the backup variant.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.GpsSetupParams;

class GpsSetupStatusCommand extends Command.GpsSetupStatus {

    private final BaseOperationListener.WriteSetBackListener listener;

    public GpsSetupStatusCommand(GpsSetupParams req, BaseOperationListener.WriteSetBackListener listener) {
        super(req);
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // The outcome comes from getResult(), the response's result code, not from getData();
            // any result other than OK becomes ConfigurationFail.
            listener.data(data.getResult() == CommonResult.OK
                    ? CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail);
        }
    }
}
