/*
 * Decodes the controller scheme as a series of cid records. Each record holds a cid byte, a
 * continuous-notify byte, then pid/length byte pairs ended by a pid of 0. The resulting CidEntity
 * objects are what read and write requests carry to ControllerReadCodec and ControllerWriteCodec.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpController;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;
import java.util.List;

public final class ControllerSchemeCodec extends DefaultCommandEntity {

    public ControllerSchemeCodec() {
        super(20480, 8, OpController.Scheme.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        List<OpController.CidEntity> cidEntities = new ArrayList<>();
        // 读到数据末尾时结束；每个 cid 的 pid 列表以 pid 为 0 结束
        while (true) {
            Integer cid = d.popIntValue(17);
            if (cid == null) {
                break;
            }
            Integer continuousNotify = d.popIntValue(17);
            List<OpController.PidEntity> pidEntities = new ArrayList<>();
            while (true) {
                Integer pid = d.popIntValue(17);
                // For example, bytes 01 00 05 02 00 give cid 1 with flag 0 and pid 5 of length 2,
                // and the final 0 closes that pid list.
                if (pid == 0) {
                    break;
                }
                Integer length = d.popIntValue(17);
                pidEntities.add(new OpController.PidEntity(pid, length));
            }
            cidEntities.add(new OpController.CidEntity(cid, continuousNotify, pidEntities));
        }
        return new OpController.Scheme(cidEntities);
    }
}
