/*
 * Queries a tag that replies with raw bytes and turns the first byte into a small int for the
 * listener, after sending the converted status.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class EcuBytesQueryCommand extends Command<Void, byte[]> {

    private final BaseOperationListener.WriteNeedIntValueBackListener listener;

    public EcuBytesQueryCommand(Tag tag, BaseOperationListener.WriteNeedIntValueBackListener listener) {
        super(tag);
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<byte[]> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // Keeps the two lowest bits and adds 2, so the result lies in 2..5; a first byte of
            // 0x0E gives 0x02 + 2 = 4.
            listener.data((data.getData()[0] & 0x03) + 2);
        }
    }
}
