/*
 * Builds one string from text that the device sends in several replies to a single request. Each
 * piece is appended to a StringBuffer owned by the caller, and the joined text is published
 * through updateRsp when the OK reply arrives.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.LiveCommand;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class StringCollectLiveCommand extends LiveCommand<String, String> {

    private final StringBuffer buffer;

    public StringCollectLiveCommand(Command.Tag tag, String req, StringBuffer buffer) {
        super(tag, req);
        this.buffer = buffer;
    }

    @Override
    public void result(Response.Status status, ResponseData<String> data) {
        if (status != Response.Status.Success) {
            updateRsp(status, null);
            return;
        }

        switch (data.getResult()) {
            // A MORE_DATA piece is appended, and nothing is published yet.
            case MORE_DATA:
                buffer.append(data.getData());
                break;
            case OK:
                if (data.getData() != null) {
                    buffer.append(data.getData());
                }
                // Pieces "ab" and "cd" followed by an OK carrying "e" publish "abcde", and the
                // buffer keeps that text afterwards.
                updateRsp(status, new ResponseData<>(CommonResult.OK, buffer.toString()));
                break;
            default:
                updateRsp(status, new ResponseData<>(data.getResult(), null));
                break;
        }
    }
}
