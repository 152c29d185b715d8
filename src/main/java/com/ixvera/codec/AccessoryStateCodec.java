/*
 * Decodes the accessory state report into an OpAccessoryState: a length byte, a count byte, then
 * for each accessory a type byte, a skipped reserved byte, a 6-byte MAC and a state byte.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpAccessory;
import com.ixvera.blesdk.common.value.OpAccessoryState;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;

public final class AccessoryStateCodec extends DefaultCommandEntity {

    public AccessoryStateCodec() {
        super(9027, 0, OpAccessoryState.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        // The length is passed into the result as read and does not limit the loop.
        int length = d.popIntValue(17);
        int number = d.popIntValue(17);
        ArrayList<OpAccessoryState.State> states = new ArrayList<>();
        // A count of 0 gives an empty list. A count of 2 consumes 2 + 2 × 9 = 20 bytes.
        if (number > 0) {
            for (int i = 0; i < number; i++) {
                int type = d.popIntValue(17);
                d.popIntValue(17);//reserved
                byte[] mac = d.popData(6).getValue();
                int state = d.popIntValue(17);
                states.add(new OpAccessoryState.State(new OpAccessory(type, mac), state));
            }
        }
        return new OpAccessoryState(length, states);
    }

}
