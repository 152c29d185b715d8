/*
 * Parses and checks an LED effect file held in a byte array. The constructor reads a little-endian
 * header in a fixed order: a four-byte tag, the declared size, flags, a name, the content offset
 * and a CRC-16 key. valid becomes true only when the tag matches, the declared size equals the
 * array length, the offset lies within the array and the CRC of the content equals the key. Only
 * then is info filled; otherwise it stays null.
 */
package com.ixvera.misc.LedEffect;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.utils.Utils;

import java.nio.ByteOrder;

public class LedEffectFile {
    public final byte[] data;
    public final boolean valid;
    public OpLedEffect.EffectInfo info;
    public LedEffectFile(byte[] data) {

        this.data = data;

        int headSize = 20;
        // A local flag is used because the final field can be assigned only once, at the end of
        // the constructor.
        boolean valid = false;
        // Arrays shorter than the 20-byte header are rejected without being parsed.
        if (data.length >= headSize) {

            DecoderData decoderData = new DecoderData(data, ByteOrder.LITTLE_ENDIAN);
            byte[] tag = decoderData.popData(4).getValue();
            if (tag[0] != 'Q' || tag[1] != 'L' || tag[2] != 'E' || tag[3] != 'D') {
                valid = false;
            } else {

                // 18 = 16-bit value, 17 = 8-bit value
                int fileSize = decoderData.popIntValue(18);

                // The declared size must match the array length exactly, so truncated or padded
                // files are rejected.
                if (fileSize == data.length) {

                    int isSupportEdit = decoderData.popIntValue(17) ;
                    int ledColor = decoderData.popIntValue(17);
                    int localCloudEffect = decoderData.popIntValue(18);

                    int reserveCompressType = decoderData.popIntValue(17);
                    int reserve2 = decoderData.popIntValue(17);
                    // These two reserved bytes are read and discarded so that the read position
                    // stays aligned with the following fields.
                    decoderData.popIntValue(18);

                    int fileNameLength = decoderData.popIntValue(18);

                    String fileName = decoderData.popPascalStringValue();

                    int contentOffset = decoderData.popIntValue(18);
                    int key = decoderData.popIntValue(18);

                    // An offset equal to the length yields an empty content array, whose CRC is
                    // still compared with the key.
                    if (contentOffset >= 0 && contentOffset <= data.length) {
                        byte[] content = new byte[data.length - contentOffset];
                        System.arraycopy(data, contentOffset, content, 0, data.length - contentOffset);

                        if (key == Utils.crc16(content)) {

                            valid = true;

                            // The two reserved bytes are passed together as one array.
                            this.info = new OpLedEffect.EffectInfo(0, localCloudEffect, fileSize, isSupportEdit,ledColor, new int[] {reserveCompressType,reserve2}, fileNameLength, fileName);
                        }
                    }
                }
            }
        }
        this.valid = valid;
    }

    public byte[] getData() {
        return data;
    }

    public OpLedEffect.EffectInfo getInfo() {
        return info;
    }

    public boolean isValid() {
        return valid;
    }


}
