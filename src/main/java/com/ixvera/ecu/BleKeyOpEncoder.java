/*
 * Encodes a BLE-key add or remove request as two values, each pushed with the argument 17: first 1
 * for ADD or 0 for any other op, then data.seq. ADD with seq 2 gives 1, 2.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpBleKey;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

/**
 * {@link com.ixvera.blesdk.common.Command.Tag#ECU_OP_BLE_KEY}
 */
public final class BleKeyOpEncoder extends ValueCommandEntity {
    public BleKeyOpEncoder() {
        super(0x1007, true, CommonResult.class);
    }

    @Override
    public Data encode(Object object) {
        OpBleKey data = (OpBleKey) object;
        return EncoderData.newValue(data.op == OpCode.ADD ? 1 : 0, 17).pushValue(data.seq, 17);
    }
}
