/*
 * Sends the follow-up fingerprint command issued during a three-type enrollment and passes only
 * its failures to the enrollment listener, which it reaches through owner and then parent.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.enummanager.FingerPrintType;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.utils.LogUtils;

class SingleConnectionViewModel$11$1$1 extends Command.EcuAddFingerPrint {
    public final SingleConnectionViewModel$11$1 owner;

    public SingleConnectionViewModel$11$1$1(SingleConnectionViewModel$11$1 owner, FingerPrintType type, int i) {
        super(type, i);
        this.owner = owner;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        LogUtils.v("0x3008: get status " + status);
        // A successful reply triggers no callback here; only the log line records it.
        if (status != Response.Status.Success)
            owner.parent.listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
    }
}
