/*
 * Encodes a controller write: the cid byte, then one value for each pid of the request's
 * CidEntity. Values go out in pid-list order, each in the integer format chosen from that pid's
 * declared length.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpController;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final class ControllerWriteCodec extends DefaultCommandEntity {

    public ControllerWriteCodec() {
        super(20481, 4, CommonResult.class);
    }

    @Override
    public final Data encode(Object parameter) {
        OpController.WriteReq req = (OpController.WriteReq) parameter;
        EncoderData data = new EncoderData().pushValue(req.entity.cid, 17);
        OpController.CidEntity entity = req.entity;
        List<OpController.PidEntity> pidEntities = entity.pidEntities;
        if (pidEntities != null && pidEntities.size() > 0) {
            for (OpController.PidEntity pid : entity.pidEntities) {
                // req.values must contain every pid in the list. A missing entry unboxes null and
                // throws NullPointerException.
                int value = req.values.get(pid.pid);
                int t = CommonDataCodec.getIntegerTypeByLength(pid.length);
                data.pushValue(value, t);
            }
        }
        return data;
    }
}
