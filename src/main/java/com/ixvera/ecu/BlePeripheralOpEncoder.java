/*
 * Encodes a peripheral operation as a type value, a sequence value and the MAC, in that order,
 * into an EncoderData created with 8.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpBlePeripheral;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

/**
 * {@link com.ixvera.blesdk.common.Command.Tag#ECU_OP_BLE_PERIPHERAL}
 */
    public final class BlePeripheralOpEncoder extends ValueCommandEntity {
        public BlePeripheralOpEncoder() {
            super(0x3002, true, CommonResult.class);
        }

        @Override
        public Data encode(Object object) {
            OpBlePeripheral data = (OpBlePeripheral) object;
            EncoderData output = new EncoderData(8);
            int type = 0x00;
            int seq = 0;
            // Only BLEKEY sets a type of 1 and copies seq, OR-ing in 0x10 for ADD, so seq 3 with
            // ADD becomes 0x13. Any other type leaves both values at 0 but still writes the MAC.
            switch (data.type) {
                case BLEKEY:
                    type = 1;
                    seq = data.seq;
                    if (data.op == OpCode.ADD) {
                        seq |= 0x10;
                    }
                    break;
            }
            output.pushValue(type, 17)
                    .pushValue(seq, 17)
                    .pushValue(data.mac);
            return output;
        }
    }
