/*
 * Decodes a password-unlock reply into OpPasswordUnlock. It reads a packed byte split into type
 * and category, a reserved byte, and a state index. When that state is ON, it also reads a
 * length-prefixed password.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpPasswordUnlock;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class PasswordUnlockEntity extends DefaultCommandEntity {

    public PasswordUnlockEntity() {
        super(8320, 0, OpPasswordUnlock.class);
    }

    @Override
    public final Object decode(DecoderData data) {

        int bs = data.popIntValue(17);
        // The type is the low two bits and the category is bit 7; for example, 0x81 gives type 1
        // and category 1.
        int type = bs & 0x03;
        int category = bs >> 7 & 0x01;
        int reserved = data.popIntValue(17);

        String password = "";
        int value = data.popIntValue(17);
        final SwitchState[] states = SwitchState.values();
        // An index outside SwitchState returns null rather than a partial object.
        if (value < 0 || value >= states.length) {
            return null;
        }
        SwitchState state = states[value];
        if (state == SwitchState.ON) {
            // A short or malformed password field is swallowed and leaves the password empty; the
            // bytes are decoded with the platform default charset.
            try {
                int length = data.popIntValue(17);
                DecoderData popData = data.popData(length);
                password = new String(popData.getValue());
            } catch (Exception ignored) {
            }
        }
        return new OpPasswordUnlock(category, type, reserved, state, password);
    }
}
