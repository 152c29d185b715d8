/*
 * Reads the current values of one controller cid. encode sends the cid byte and keeps the
 * request's CidEntity in the shared pendingEntity field. decode then walks that entity's pid list
 * to know how many values to pop and how wide each one is.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpController;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.util.HashMap;
import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final class ControllerReadCodec extends DefaultCommandEntity {

    /**
     * This field is overwritten by every encode, so a decode must follow the encode of the same
     * request with no other encode in between.
     */
    public OpController.CidEntity pendingEntity;

    public ControllerReadCodec() {
        super(20482, 12, OpController.ReadRsp.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        HashMap<Integer, Integer> values = null;
        List<OpController.PidEntity> pidEntities = pendingEntity.pidEntities;
        // An empty or null pid list leaves values null, not an empty map.
        if (pidEntities != null && pidEntities.size() > 0) {
            values = new HashMap<>();
            for (OpController.PidEntity pid : pendingEntity.pidEntities) {
                // Each pid's declared byte length selects the integer format. Values are popped in
                // pid-list order and keyed by pid.
                int t = CommonDataCodec.getIntegerTypeByLength(pid.length);
                Integer value = d.popIntValue(t);
                values.put(pid.pid, value);
            }
        }
        return new OpController.ReadRsp(values);
    }

    @Override
    public final Data encode(Object parameter) {
        // 记住请求的 cid，供 decode 按其 pid 列表解析响应
        OpController.ReadReq req = (OpController.ReadReq) parameter;
        pendingEntity = req.entity;
        return new EncoderData(1).pushValue(req.entity.cid, 17);
    }
}
