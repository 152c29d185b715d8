/*
 * Decodes a switch reply from one value read with format 18. Any value above zero gives ON, and
 * zero gives OFF.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class SwitchStateCodec extends DefaultCommandEntity {

    public SwitchStateCodec() {
        super(8192, 0, SwitchState.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        return d.popIntValue(18) > 0 ? SwitchState.ON : SwitchState.OFF;
    }
}
