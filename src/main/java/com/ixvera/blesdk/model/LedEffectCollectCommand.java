/*
 * Gathers LED effect entries that arrive over several replies to one request into a list supplied
 * by the caller, and completes the Response once at the end. A failed status, or a result code
 * other than MORE_DATA or OK, ends the exchange without the list.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpLedEffect;

import java.util.ArrayList;

class LedEffectCollectCommand extends Command<OpLedEffect.GetEffectReq, OpLedEffect.EffectInfo> {

    private final Response response;
    private final ArrayList list;

    public LedEffectCollectCommand(Tag tag, OpLedEffect.GetEffectReq req, Response response, ArrayList list) {
        super(tag, req);
        this.response = response;
        this.list = list;
    }

    @Override
    public void result(Response.Status status, ResponseData<OpLedEffect.EffectInfo> data) {
        if (status != Response.Status.Success) {
            response.update(status, null);
            return;
        }

        OpLedEffect.EffectInfo d = data.getData();
        switch (data.getResult()) {
            // This is an intermediate chunk: the item is stored, and the Response keeps waiting
            // for the next reply.
            case MORE_DATA:
                list.add(d);
                break;
            case OK:
                if (d != null) {
                    list.add(d);
                }
                // The list delivered here is the same object the caller passed in, holding every
                // chunk in the order it arrived.
                response.update(status, new ResponseData<>(CommonResult.OK, list));
                break;
            default:
                response.update(status, new ResponseData<>(data.getResult(), null));
                break;
        }
    }
}
