/*
 * Decodes the satellite reply: a status value, a count, and then count pairs of satellite id and
 * level, collected into a GpsSatelliteParams.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.GpsSatelliteParams;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;

public final class GpsSatelliteCodec extends ClassCommandEntity {
    public GpsSatelliteCodec() {
        super(0x3058, true, 2, GpsSatelliteParams.class);
    }

    public final Object decode(DecoderData decoderData) {
        boolean status = false;
        int statusByte = decoderData.popIntValue(17);
        // Any non-zero status value means true.
        if (statusByte > 0) {
            status = true;
        }
        int count = decoderData.popIntValue(17);
        ArrayList<GpsSatelliteParams.Satellite> arrayList = new ArrayList<>();
        if (count > 0) {
            // Each pair is read in id-then-level order; the values 1, 2, 5, 30, 7, 25 give status
            // true and satellites (5, 30) and (7, 25).
            for (int index = 0; index < count; index++) {
                int id = decoderData.popIntValue(17);
                int level = decoderData.popIntValue(17);
                arrayList.add(new GpsSatelliteParams.Satellite(id, level));
            }
        }
        return new GpsSatelliteParams(status, arrayList);
    }
}
