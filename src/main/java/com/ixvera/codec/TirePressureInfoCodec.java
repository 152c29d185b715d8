/*
 * Decodes one tire pressure sensor record into TirePressureSensorInfo. The record holds a sequence
 * byte, the sensor id, a 6-byte MAC turned into hex text, and the state. It then holds the low and
 * high alert pressures, temperature, battery, signal and status. Pressures and temperature arrive
 * in tenths and are scaled to floats.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.TirePressureSensorInfo;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.Utils;

public final class TirePressureInfoCodec extends DefaultCommandEntity {

    public TirePressureInfoCodec() {
        super(8257, 8, TirePressureSensorInfo.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        int seq = d.popIntValue(17);
        // A sequence byte of 0 returns null without reading any further fields.
        if (seq == 0) {
            return null;
        }
        int id = d.popIntValue(17);
        String mac = Utils.byteToHex(d.popData(6).getValue());
        int state = d.popIntValue(17);
        int raw_pressure_low = d.popIntValue(17);
        float alert_pressure_low;
        // A raw value of 255 gives -1.0F instead of 25.5. Any other value is divided by 10, so raw
        // 32 gives 3.2.
        if (raw_pressure_low != 255) {
            alert_pressure_low = raw_pressure_low / 10.0F;
        } else {
            alert_pressure_low = -1.0F;
        }

        int raw_pressure_high = d.popIntValue(17);
        float alert_pressure_high;
        // This follows the same rule as the low threshold: 255 gives -1.0F, and any other raw
        // value is divided by 10.
        if (raw_pressure_high != 255) {
            alert_pressure_high = raw_pressure_high / 10.0F;
        } else {
            alert_pressure_high = -1.0F;
        }

        // Read with format 17 as an unsigned byte; the value is in tenths, e.g.
        // 215 becomes 21.5.
        int raw_temperature = d.popIntValue(17);
        float temperature;
        if (raw_temperature >= 0) {
            temperature = raw_temperature / 10.0F;
        } else {
            temperature = -1.0F;
        }

        int battery = d.popIntValue(17);
        int signal = d.popIntValue(17);
        int status = d.popIntValue(17);
        return new TirePressureSensorInfo(id, mac, state, alert_pressure_low, alert_pressure_high, temperature, battery, signal, status);
    }
}
