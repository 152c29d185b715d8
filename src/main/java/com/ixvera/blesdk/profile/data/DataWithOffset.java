/*
 * Adds a public byte cursor, offset, to DataWithOrder, and all three constructors set the initial
 * byte order to big-endian. DecoderData advances offset as it reads and EncoderData as it writes;
 * resetOffset rewinds to 0 without touching the bytes.
 */
package com.ixvera.blesdk.profile.data;

import java.nio.ByteOrder;

public abstract class DataWithOffset extends DataWithOrder{

    /**
     * The field is public, so callers may move the cursor directly; nothing here checks it against
     * size().
     */
    public int offset = 0;

    public DataWithOffset(){
        super();
        byteOrder = ByteOrder.BIG_ENDIAN;
    }

    /**
     * @param length the data length
     */
    public DataWithOffset(int length) {
        super(new byte[length]);
        byteOrder = ByteOrder.BIG_ENDIAN;
    }

    /**
     * @param value the value in byte array
     */
    public DataWithOffset( byte[] value) {
        super(value);
        byteOrder = ByteOrder.BIG_ENDIAN;
    }

    public int getOffset() {
        return offset;
    }

    public void resetOffset() {
        this.offset = 0;
    }



}
