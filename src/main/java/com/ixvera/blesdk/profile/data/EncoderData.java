/*
 * Builds a byte buffer by appending values at the inherited offset, growing the array as needed.
 * Every push calls ensureCapacity, writes at offset through the DataWithOrder setValue overrides,
 * advances offset, and returns this so pushes can chain. newValue creates an instance that is
 * either preallocated or already holds one integer.
 */
package com.ixvera.blesdk.profile.data;

import java.nio.ByteOrder;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public class EncoderData extends DataWithOffset{


    public EncoderData(){
        super();
    }


    /**
     * @param size the data length
     */
    public EncoderData(int size) {
        this(size, ByteOrder.BIG_ENDIAN);
    }

    public EncoderData(int size, ByteOrder order) {
        super(size);
        order(order);
    }

    /**
     * @param value the value in byte array
     */
    public EncoderData(byte[] value) {
        // Offset starts at 0, so the first push overwrites value from its first byte.
        super(value);
    }

    public EncoderData(ByteOrder order) {
        super();
        order(order);
    }


    public EncoderData pushPascalValue(byte[] value, int lengthFormat)
    {
        // Writes the length in lengthFormat, then the bytes; an empty array writes only the
        // length. For example, {0x01, 0x02} with FORMAT_UINT8 gives 0x02 0x01 0x02.
        pushValue(value.length, lengthFormat);
        if (value.length > 0)
        {
            pushValue(value);
        }
        return this;
    }

    public EncoderData pushValue(int value, int valueFormat)
    {
        int valLen = MutableData.getTypeLen(valueFormat);
        // ensureCapacity must run first, because setValue never grows an existing buffer and would
        // return false without writing.
        ensureCapacity(valLen);

        setValue(value, valueFormat, offset);
        offset += valLen;

        return this;
    }

    public EncoderData pushValue(long value, int valueFormat)
    {
        int valLen = MutableData.getTypeLen(valueFormat);
        ensureCapacity(valLen);

        setValue(value, valueFormat, offset);
        offset += valLen;

        return this;
    }

    public EncoderData pushValue(byte[] value)
    {
        if (value == null) return this;

        return pushValue(value, value.length);
    }

    public EncoderData pushValue(byte[] value,int len)
    {
        return pushValue(value, 0, len);
    }


    public EncoderData pushValue(byte[] value, int index, int len)
    {
        // A null array or a zero length is a no-op. System.arraycopy throws
        // IndexOutOfBoundsException when index + len passes the end of value.
        if (value == null ||len == 0) return this;

        ensureCapacity(len);
        System.arraycopy(value, index, mValue, offset, len);
        offset += len;

        return this;
    }


    public EncoderData pushValue(Data value)
    {
        return pushValue(value.getValue());
    }

    /**
     * Preallocates len zero bytes with offset 0. Pushes fill from the start, and the size stays
     * len until a push exceeds it.
     */
    public static EncoderData newValue(int len)
    {
        return new EncoderData(len);
    }


    public static EncoderData  newValue(int value, int valueFormat)
    {
        // Starts with no buffer, so ensureCapacity allocates exactly the format's length, for
        // example 2 bytes for a 16-bit format, and leaves offset just past it.
        return new EncoderData().pushValue(value, valueFormat);
    }


    public static EncoderData  newValue(long value, int valueFormat)
    {
        return new EncoderData().pushValue(value, valueFormat);
    }



    /**
     * Grows the buffer so that the given number of bytes fits after the current offset.
     */
    public final void ensureCapacity(int origLen)
    {
        // Grows to exactly offset plus the requested count, with no spare room, and copies the
        // existing bytes. For example, size 3 and offset 3 with a 2-byte push produce a new 5-byte
        // array; nothing changes when the buffer is already large enough.
        int len = size();
        origLen = offset+origLen;
        if (len >= origLen) return;

        byte[] destBuffer = new byte[origLen];
        if (size() >0)
            System.arraycopy(mValue, 0, destBuffer, 0, size());

        mValue = destBuffer;
    }
}
