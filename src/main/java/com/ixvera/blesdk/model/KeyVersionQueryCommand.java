/*
 * Reads the key version as an Integer and hands it to a string listener after the status callback.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class KeyVersionQueryCommand extends Command.EcuQuerKeyVersion {

    private final BaseOperationListener.WriteNeedStringValueBackListener listener;

    public KeyVersionQueryCommand(BaseOperationListener.WriteNeedStringValueBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<Integer> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // String concatenation turns the Integer into its decimal text, so a version of 7 is
            // delivered as "7".
            listener.data("" + data.getData());
        }
    }
}
