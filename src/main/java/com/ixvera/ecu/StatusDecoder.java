/*
 * Decodes the ECU status reply into StatusParams by reading fields in a fixed order: state flags,
 * connection flags, voltage, temperature, signal strength, fault flags, key battery and four tire
 * values. The pops must stay in this order, since each one continues where the previous one
 * stopped.
 */
package com.ixvera.ecu;

import androidx.annotation.Nullable;

import com.pelvivo.enummanager.ShockState;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;

public final class StatusDecoder extends ValueCommandEntity {

    public StatusDecoder() {
        super(0x1001, true, StatusParams.class);
    }

    @Nullable
    @Override
    public Object decode(DecoderData data) {
        StatusParams params = new StatusParams();

        int stateFlag = data.popIntValue(17);
        params.put(StatusParams.Field.LOCK, (stateFlag & 0x0001) > 0);
        params.put(StatusParams.Field.ACC, ((stateFlag >> 1) & 0x0001) > 0);
        params.put(StatusParams.Field.MUTE, ((stateFlag >> 2) & 0x0001) > 0);
        // Bits 3 and 4 form an index from 0 to 3 into ShockState's declaration order; for example,
        // a flag of 0x10 selects index 2.
        params.put(StatusParams.Field.SHOCK, ShockState.values()[(stateFlag >> 3) & 0x0003]);
        params.put(StatusParams.Field.SPEED_ALARM, ((stateFlag >> 5) & 0x0001) > 0);
        params.put(StatusParams.Field.TIRE_ALARM, ((stateFlag >> 6) & 0x0001) > 0);

        int connectState = data.popIntValue(18);
        params.put(StatusParams.Field.KEY_INDUCTION, (connectState & 0x0001) > 0);
        params.put(StatusParams.Field.GPS_CONNECTION, ((connectState >> 1) & 0x0001) > 0);
        // Bit 2 of the connection value is not read.
        params.put(StatusParams.Field.HELMET_CONNECTION, ((connectState >> 3) & 0x0001) > 0);

        int voltage = data.popIntValue(34);
        // Divided by ten, so a raw 125 becomes 12.5F; temperature below is scaled the same way.
        params.put(StatusParams.Field.VOLTAGE, voltage / 10F);

        int temperature = data.popIntValue(34);
        params.put(StatusParams.Field.TEMPERATURE, temperature / 10F);

        int rssi = data.popIntValue(33);
        params.put(StatusParams.Field.RSSI, rssi);

        int faultState = data.popIntValue(17);
        // Fault fields are inverted: a clear bit gives true and a set bit gives false.
        params.put(StatusParams.Field.FAULT_MOTOR, (faultState & 0x0001) == 0);
        params.put(StatusParams.Field.FAULT_ROTATION, ((faultState >> 1) & 0x0001) == 0);
        params.put(StatusParams.Field.FAULT_CONTROLLER, ((faultState >> 2) & 0x0001) == 0);
        params.put(StatusParams.Field.FAULT_MOTOR_DEFECT, ((faultState >> 3) & 0x0001) == 0);
        params.put(StatusParams.Field.FAULT_BRAKE, ((faultState >> 4) & 0x0001) == 0);
        params.put(StatusParams.Field.FAULT_LACK_VOLTAGE, ((faultState >> 5) & 0x0001) == 0);

        int keyBatteryVol = data.popIntValue(17);
        // Stored as read, without scaling.
        params.put(StatusParams.Field.KEY_BATTERY, keyBatteryVol);

        ArrayList<Integer> tires = new ArrayList<>();
        // Exactly four tire entries are read and kept in order.
        for (int i = 0; i < 4; i++) {
            // Values other than 254 and 255 are scaled by 3.1333 and truncated; for example, 100
            // gives 313.
            int rawVol = data.popIntValue(17);
            // 0xfe and 0xff are markers, reported as -2 and -1
            int vol = rawVol != 254 ? (rawVol != 255 ? (int) ((float) rawVol * 3.1333) : -1) : -2;
            tires.add(vol);
        }
        params.put(StatusParams.Field.TIRES, tires);

        return params;
    }

}
