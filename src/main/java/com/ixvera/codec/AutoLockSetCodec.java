/*
 * Encodes the auto-lock switch as a 16-bit value. Decode reads the reply's status byte but returns
 * the state remembered from the last encode, so encode must run first.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final
class AutoLockSetCodec
        extends DefaultCommandEntity {
    /**
     * Stays null until the first encode. It is shared by every caller of the one instance held in
     * the codec table.
     */
    public SwitchState state;

    public AutoLockSetCodec() {
        super(8193, 0, SwitchState.class);
    }


    @Override
    public Object decode(DecoderData data) {
        // The reply only carries a status byte; the state last sent is reported back.
        data.popIntValue(Data.FORMAT_UINT8);
        return state;
    }


    @Override
    public Data encode(Object data) {
        state = (SwitchState) data;
        // ON encodes as 45; every other state, including null, encodes as 0.
        return EncoderData.newValue(state == SwitchState.ON ? 45 : 0, Data.FORMAT_UINT16);
    }
}
