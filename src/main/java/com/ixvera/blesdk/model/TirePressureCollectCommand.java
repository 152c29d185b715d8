/*
 * Collects tire-pressure sensor entries for the request value into a list supplied by the caller,
 * across several replies, and completes the Response once. A non-Success status, or a result code
 * other than MORE_DATA or OK, ends it with no list.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.TirePressureSensorInfo;
import com.ixvera.blesdk.common.value.UInt8Value;

import java.util.ArrayList;

class TirePressureCollectCommand extends Command<UInt8Value, TirePressureSensorInfo> {

    private final Response response;
    private final ArrayList list;

    public TirePressureCollectCommand(Tag tag, UInt8Value req, Response response, ArrayList list) {
        super(tag, req);
        this.response = response;
        this.list = list;
    }

    @Override
    public void result(Response.Status status, ResponseData<TirePressureSensorInfo> data) {
        if (status != Response.Status.Success) {
            response.update(status, null);
            return;
        }

        TirePressureSensorInfo d = data.getData();
        switch (data.getResult()) {
            // Each intermediate reply adds one sensor entry and leaves the Response pending.
            case MORE_DATA:
                list.add(d);
                break;
            case OK:
                if (d != null) {
                    list.add(d);
                }
                response.update(status, new ResponseData<>(CommonResult.OK, list));
                break;
            default:
                // The device's result code is passed on unchanged with null data, and the entries
                // gathered so far stay in the list.
                response.update(status, new ResponseData<>(data.getResult(), null));
                break;
        }
    }
}
