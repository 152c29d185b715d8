/*
 * Reads consecutive fields from a byte buffer by advancing the inherited offset, big-endian unless
 * a ByteOrder is passed. Each pop method reads at offset and moves it past what it consumed, so
 * calls must follow the field order of the data. popPascalData and popPascalStringValue build on
 * popIntValue and popData to read a length followed by that many bytes.
 */
package com.ixvera.blesdk.profile.data;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import no.nordicsemi.android.ble.data.MutableData;

public class DecoderData extends DataWithOffset{

    public DecoderData(){
        super();
    }

    /**
     * @param size the data length
     */
    public DecoderData(int size) {
       this(size, ByteOrder.BIG_ENDIAN);
    }

    public DecoderData(int size, ByteOrder order) {
        super(size);
        order(order);
    }

    /**
     * @param value the value in byte array
     */
    public DecoderData(byte[] value) {
       this(value, ByteOrder.BIG_ENDIAN);
    }

    public DecoderData( byte[] value, ByteOrder order) {
        super(value);
        order(order);
    }

    public DecoderData(ByteOrder order) {
        super();
        order(order);
    }

    /**
     * Returns null for a non-positive length or when no bytes remain. A request past the end is
     * cut to the remainder: with size 10, offset 8 and length 5 it yields 2 bytes and leaves
     * offset at 10. The copy keeps this object's byte order.
     */
    public DecoderData popData(int length)
    {
        DecoderData data = null;
        if (length <=0) return null;
        if (offset+length > size()) // over length
        {
            length = size() - offset;
        }
        if (length >0)
        {
            data = new DecoderData(length, byteOrder);
            System.arraycopy(mValue, offset, data.getValue(), 0, length);

            offset += length;
        }

        return data;
    }

    /**
     * The cursor moves only when a value was read, so a null result leaves offset unchanged.
     */
    public Integer popIntValue(int format)
    {
        int len = getTypeLen(format);
        Integer val = getIntValue(format, offset);
        if (val != null)
        {
            offset += len;
        }

        return val;
    }

    public Long popLongValue(int format)
    {
        int len = getTypeLen(format);
        Long val = getLongValue(format, offset);
        if (val != null)
        {
            offset += len;
        }
        return val;
    }

    /**
     * Reads a length in the given format, then that many bytes.
     */
    public DecoderData popPascalData(int lengthFormat)
    {
        Integer len = popIntValue(lengthFormat);
        // A zero length still consumes the length field, then returns null, the same result as an
        // unreadable length.
        if (len !=null && len != 0)
        {
            return popData(len);
        }
        return null;
    }

    public String popPascalStringValue()
    {
        return popPascalStringValue(StandardCharsets.UTF_8);
    }

    public String popPascalStringValue(Charset charset)
    {
        MutableData data = popPascalData(MutableData.FORMAT_UINT8);
        // The length is a single unsigned byte, so at most 255 bytes are read; absent or
        // zero-length data yields "".
        if (data == null ) return "";

        return new String(data.getValue(), charset);
    }

}
