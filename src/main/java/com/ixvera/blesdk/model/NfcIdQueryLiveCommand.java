/*
 * A live-command form of the NFC id query that publishes through updateRsp instead of a listener.
 * It sends Fail with no data when the id parses to zero, and otherwise sends the id with the
 * original status.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.LiveCommand;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.utils.Utils;

class NfcIdQueryLiveCommand extends LiveCommand<Void, String> {
    public NfcIdQueryLiveCommand(Command.Tag tag) {
        super(tag);
    }

    @Override
    public void result(Response.Status status, ResponseData<String> data) {
        if (status != Response.Status.Success) {
            updateRsp(status, null);
            return;
        }

        String id = data.getData();
        if (Utils.hexToLong(id) == 0) {
            updateRsp(Response.Status.Fail, null);
        } else {
            updateRsp(status, new ResponseData<>(id));
        }
    }
}
