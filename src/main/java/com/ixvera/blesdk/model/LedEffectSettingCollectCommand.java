/*
 * Collects LED effect setting entries spread across several replies into a list supplied by the
 * caller. The Response is completed only once, when the device signals OK or when any other status
 * or result code ends it with no data.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.LedEffectSettingInfo;
import com.ixvera.blesdk.common.value.OpLedEffect;

import java.util.ArrayList;

class LedEffectSettingCollectCommand extends Command<OpLedEffect.GetEffectSettingReq, LedEffectSettingInfo> {

    private final Response response;
    /**
     * A raw list filled in place across calls. Its contents stay after the response, so the caller
     * decides whether to clear it before reusing it.
     */
    private final ArrayList list;

    public LedEffectSettingCollectCommand(Tag tag, OpLedEffect.GetEffectSettingReq req, Response response, ArrayList list) {
        super(tag, req);
        this.response = response;
        this.list = list;
    }

    @Override
    public void result(Response.Status status, ResponseData<LedEffectSettingInfo> data) {
        if (status != Response.Status.Success) {
            response.update(status, null);
            return;
        }

        LedEffectSettingInfo d = data.getData();
        switch (data.getResult()) {
            case MORE_DATA:
                list.add(d);
                break;
            case OK:
                if (d != null) {
                    list.add(d);
                }
                // With three MORE_DATA replies and a final OK that carries one more entry, the
                // list delivered here holds four items.
                response.update(status, new ResponseData<>(CommonResult.OK, list));
                break;
            default:
                response.update(status, new ResponseData<>(data.getResult(), null));
                break;
        }
    }
}
