/*
 * Encodes a password-unlock setting as the state's ordinal and a packed type/category byte. Only
 * when the state is ON does it add a length-prefixed UTF-8 password.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpPasswordUnlock;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.profile.data.EncoderData;

import java.nio.charset.StandardCharsets;

import no.nordicsemi.android.ble.data.Data;

public final class PasswordUnlockEncodeEntity extends DefaultCommandEntity {

    public PasswordUnlockEncodeEntity() {
        super(8321, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object request) {
        OpPasswordUnlock unlock = (OpPasswordUnlock) request;
        // type fills the low bits and cate moves to bit 7; for example, type 2 and cate 1 give
        // 0x82, which is 130.
        int bs = unlock.type | (unlock.cate << 7);
        byte[] pwd = unlock.state == SwitchState.ON ? unlock.password.getBytes(StandardCharsets.UTF_8) : new byte[0];
        // ON with the password "abc" gives 2+1+3 = 6 bytes; any other state sends only the two
        // leading bytes.
        int payloadSize = unlock.state == SwitchState.ON ? pwd.length + 1 : 0;
        EncoderData data = new EncoderData(Byte.BYTES * 2 + payloadSize);
        data.pushValue(unlock.state.ordinal(), 17);
        data.pushValue(bs, 17);
        if (unlock.state == SwitchState.ON) {
            data.pushValue(pwd.length, 17);
            data.pushValue(pwd);
        }
        return data;
    }
}
