/*
 * Joins BLE packets into one message: every packet is appended, and the first packet's header sets
 * how many bytes make the whole message. For example, header bytes 2 and 3 of 0x01 and 0x02 give
 * 258, or 262 when the 4 header bytes must be added.
 */
package com.ixvera.blesdk.profile.data;

import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

public class SimpleDataMerger implements DataMerger {
    public int expectedLength;
    public final boolean lengthExcludesHeader;

    public SimpleDataMerger(boolean lengthExcludesHeader) {
        this.lengthExcludesHeader = lengthExcludesHeader;
    }

    @Override
    public boolean merge(DataStream output, byte[] lastPacket, int index) {
        output.write(lastPacket);
        // A first packet that is shorter than 4 bytes or lacks the 0xA6 marker ends the merge at
        // once, so it is delivered on its own.
        if (index == 0) {
            if (lastPacket == null || lastPacket.length < 4) {
                return true;
            }
            if (lastPacket[0] != (byte) 0xA6) {
                return true;
            }
            // Big-endian 16-bit length in bytes 2 and 3 of the header
            expectedLength = ((lastPacket[2] & 0xFF) << 8) | (lastPacket[3] & 0xFF);
            if (lengthExcludesHeader) {
                expectedLength += 4;
            }
        }
        // expectedLength is only set at index 0 and is kept in the field, so later packets compare
        // the running total against it.
        return output.size() >= expectedLength;
    }
}
