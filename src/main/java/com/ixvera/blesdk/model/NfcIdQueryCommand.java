/*
 * Reads the NFC card id as a hex string and passes it to a string listener. An id whose hex value
 * is zero is reported as Fail with no data, even though the transfer succeeded.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.utils.Utils;

class NfcIdQueryCommand extends Command.EcuQueryNFCId {

    private final BaseOperationListener.WriteNeedStringValueBackListener listener;

    public NfcIdQueryCommand(BaseOperationListener.WriteNeedStringValueBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<String> data) {
        if (status != Response.Status.Success) {
            listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        } else {
            String id = data.getData();
            // The string is parsed through Utils.hexToLong. A zero result replaces the Success
            // status with Fail, so only a non-zero id reaches listener.data, after the Success
            // status.
            if (Utils.hexToLong(id) == 0) {
                listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(Response.Status.Fail));
            } else {
                listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
                listener.data(id);
            }
        }
    }
}
