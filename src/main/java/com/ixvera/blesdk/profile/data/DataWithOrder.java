/*
 * Extends the BLE library's MutableData with a selectable byte order. Every read and write
 * override checks byteOrder first. LITTLE_ENDIAN hands the call to the library unchanged; any
 * other value, including the null left by the two constructors here, takes the big-endian code in
 * this class. The static helpers convert between raw bytes, unsigned values and two's-complement
 * bit patterns for those paths, including the SFLOAT and FLOAT mantissa/exponent layouts.
 */
package com.ixvera.blesdk.profile.data;

import java.nio.ByteOrder;

import no.nordicsemi.android.ble.data.MutableData;

public class DataWithOrder extends MutableData {

    /**
     * Stays null unless set by a subclass or by order(); null is handled as big-endian.
     */
    public ByteOrder byteOrder;


    public DataWithOrder() {
        super();
    }


    public DataWithOrder(byte[] value) {
        super(value);
    }

    /**
     * b0 is the least significant byte, so big-endian readers pass the bytes in reverse. For
     * example, 0x12 0x34 read as UINT16 gives 0x34 + (0x12 << 8) = 0x1234.
     */
    public static int unsignedBytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xFF) + ((b1 & 0xFF) << 8) + ((b2 & 0xFF) << 16) + ((b3 & 0xFF) << 24);
    }

    /**
     * Bit size-1 is the sign. When it is set, the result is minus (2^(size-1) minus the lower
     * bits): 0xFF with size 8 gives -(0x80 - 0x7F) = -1. For size 32 the same arithmetic works
     * through int wraparound.
     */
    public static int unsignedToSigned(int unsigned, int size) {
        int mask = 1 << (size - 1);
        if ((unsigned & mask) != 0) {
            unsigned = 0 - (mask - (unsigned & (mask - 1)));
        }
        return unsigned;
    }

    /**
     * The inverse of unsignedToSigned. A negative i becomes its size-bit two's-complement pattern,
     * so -1 with size 8 gives 0x80 + 0x7F = 0xFF; non-negative values pass through unchanged.
     */
    public static int intToSignedBits(int i, int size) {
        if (i < 0) {
            i = (1 << size - 1) + (i & ((1 << size - 1) - 1));
        }
        return i;
    }

    /**
     * Uses the same byte order as unsignedBytesToInt but long arithmetic, so 0xFF 0xFF 0xFF 0xFF
     * gives 4294967295 instead of -1.
     */
    public static long unsignedBytesToLong(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xFFL) + ((b1 & 0xFFL) << 8) + ((b2 & 0xFFL) << 16) + ((b3 & 0xFFL) << 24);
    }


    /**
     * Reads an SFLOAT or FLOAT value at the given offset. Unless the byte order is little-endian,
     * the bytes are read big-endian.
     *
     * @param format FORMAT_SFLOAT or FORMAT_FLOAT.
     * @param offset offset at which the value can be found.
     * @return the value, its special value (NaN, +/- infinity), or <code>null</code> if the format is
     * not supported or the offset is out of range.
     */
    @Override
    public Float getFloatValue(int format, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.getFloatValue(format, offset);
        // getTypeLen gives the byte count of the format. A read that would run past the end
        // returns null instead of throwing.
        if ((offset + getTypeLen(format)) > size()) return null;

        switch (format) {
            case FORMAT_SFLOAT: {
                // SFLOAT is 16 bits: the high nibble of the first byte is a signed 4-bit exponent
                // and the remaining 12 bits are a signed mantissa. For example, 0xF0 0x7B gives
                // exponent -1 and mantissa 123, which is 12.3.
                int mantissa = unsignedToSigned((mValue[offset + 1] & 0xFF) + ((mValue[offset] & 0x0F) << 8), 12);
                int exponent = unsignedToSigned((mValue[offset] & 0xFF) >> 4, 4);
                // The reserved words 0x07FE, 0x07FF, 0x0800, 0x0801 and 0x0802 are checked before
                // the scaled result is returned, so they yield infinity or NaN instead of a
                // number.
                if (mValue[offset] == 0x07 && mValue[offset + 1] == (byte) 0xFE) {
                    return Float.POSITIVE_INFINITY;
                } else if (mValue[offset] == 0x07 && mValue[offset + 1] == (byte) 0xFF
                        || mValue[offset] == 0x08 && mValue[offset + 1] == 0x00
                        || mValue[offset] == 0x08 && mValue[offset + 1] == 0x01) {
                    return Float.NaN;
                } else if (mValue[offset] == 0x08 && mValue[offset + 1] == 0x02) {
                    return Float.NEGATIVE_INFINITY;
                }
                return (float) (mantissa * Math.pow(10, exponent));
            }
            case FORMAT_FLOAT: {
                // FLOAT reserves 0x007FFFFE (+infinity), 0x007FFFFF, 0x00800000 and 0x00800001
                // (NaN), and 0x00800002 (-infinity); these are matched byte by byte before
                // decoding.
                if (mValue[offset] == 0x00 && mValue[offset + 1] == 0x7F && mValue[offset + 2] == (byte) 0xFF && mValue[offset + 3] == (byte) 0xFE)
                    return Float.POSITIVE_INFINITY;
                else if ((mValue[offset] == 0x00 && mValue[offset + 1] == (byte) 0x80 && mValue[offset + 2] == 0x00 && (mValue[offset + 3] == 0x00 || mValue[offset + 3] == 0x01))
                        || (mValue[offset] == 0x00 && mValue[offset + 1] == (byte) 0x7F && mValue[offset + 2] == (byte) 0xFF && mValue[offset + 3] == (byte) 0xFF)) {
                    return Float.NaN;
                } else if (mValue[offset] == 0x00 && mValue[offset + 1] == (byte) 0x80 && mValue[offset + 2] == 0x00 && mValue[offset + 3] == 0x02) {
                    return Float.NEGATIVE_INFINITY;
                }

                // The first byte is a signed 8-bit exponent and the next three are a signed 24-bit
                // mantissa, most significant first. For example, 0xFE 0x00 0x04 0xD2 gives 1234 ×
                // 10^-2 = 12.34.
                int exponent = unsignedToSigned(mValue[offset] & 0xFF, 8);
                int mantissa = unsignedToSigned((mValue[offset + 3] & 0xFF) + ((mValue[offset + 2] & 0xFF) << 8)
                        + ((mValue[offset + 1] & 0xFF) << 16), 24);
                return (float) (mantissa * Math.pow(10, exponent));
            }

            default:
                return null;
        }
    }

    /**
     * {@inheritDoc}<p/>
     * Returns the value of the data as {@link Integer} calculated based on the given type and
     * offset. Offset can be used to point to a specific field in this data,
     * (for example, in a characteristic containing multiple data fields).
     * The value may be negative.
     *
     * @param formatType Format type used to interpret the byte(s) value.
     * @param offset     Offset at which the value should be read.
     * @return The data as Integer or <code>null</code> if the data is not set or the format has
     * invalid length or the offset is out of range.
     */
    @Override
    public Integer getIntValue( int formatType, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.getIntValue(formatType, offset);
        if ((offset + getTypeLen(formatType)) > size()) return null;

        // Each case reads the most significant byte first; for example, UINT24 over 0x01 0x02 0x03
        // gives 0x010203. Format constants not listed return null.
        switch (formatType) {
            case FORMAT_SINT8:
                return unsignedToSigned(mValue[offset] & 0xFF, 8);
            case FORMAT_UINT8:
                return mValue[offset] & 0xFF;
            case FORMAT_SINT16:
                return unsignedToSigned((mValue[offset + 1] & 0xFF) + ((mValue[offset] & 0xFF) << 8), 16);
            case FORMAT_UINT16:
                return (mValue[offset + 1] & 0xFF) + ((mValue[offset] & 0xFF) << 8);
            case FORMAT_SINT24:
                return unsignedToSigned(unsignedBytesToInt(mValue[offset + 2], mValue[offset + 1],
                        mValue[offset], (byte) 0), 24);
            case FORMAT_UINT24:
                return unsignedBytesToInt(mValue[offset + 2], mValue[offset + 1], mValue[offset], (byte) 0);
            case FORMAT_SINT32:
                return unsignedToSigned(unsignedBytesToInt(mValue[offset + 3], mValue[offset + 2],
                        mValue[offset + 1], mValue[offset]), 32);
            case FORMAT_UINT32:
                return unsignedBytesToInt(mValue[offset + 3], mValue[offset + 2],
                        mValue[offset + 1], mValue[offset]);
            default:
                return null;
        }
    }

    @Override
    public boolean setValue(int value, int formatType, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.setValue(value, formatType, offset);

        // With no buffer, one is created exactly offset plus the type length long. An existing
        // buffer is never grown here, so a write past its end returns false;
        // EncoderData.ensureCapacity makes room before calling in.
        int len = getTypeLen(formatType)+offset;
        if (mValue == null) {
            mValue = new byte[len];
        }
        if (len > mValue.length) return false;

        // Signed cases convert to the bit pattern and fall through to the unsigned case of the
        // same width, which writes the bytes. For example, SINT16 -2 becomes 0xFFFE and is stored
        // as 0xFF 0xFE.
        switch (formatType) {
            case FORMAT_SINT8:
                value = intToSignedBits(value, 8);
            case FORMAT_UINT8:
                mValue[offset] = (byte) (value & 0xFF);
                break;
            case FORMAT_SINT16:
                value = intToSignedBits(value, 16);
            case FORMAT_UINT16:
                mValue[offset] = (byte) ((value >> 8) & 0xFF);
                mValue[offset + 1] = (byte) (value & 0xFF);
                break;
            case FORMAT_SINT24:
                value = intToSignedBits(value, 24);
            case FORMAT_UINT24:
                mValue[offset] = (byte) ((value >> 16) & 0xFF);
                mValue[offset + 1] = (byte) ((value >> 8) & 0xFF);
                mValue[offset + 2] = (byte) (value & 0xFF);
                break;
            case FORMAT_SINT32:
                value = intToSignedBits(value, 32);
            case FORMAT_UINT32:
                mValue[offset] = (byte) ((value >> 24) & 0xFF);
                mValue[offset + 1] = (byte) ((value >> 16) & 0xFF);
                mValue[offset + 2] = (byte) ((value >> 8) & 0xFF);
                mValue[offset + 3] = (byte) (value & 0xFF);
                break;
            default:
                return false;
        }
        return true;
    }


    @Override
    public Long getLongValue(int formatType, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.getLongValue(formatType, offset);
        if ((offset + getTypeLen(formatType)) > size()) return null;

        switch (formatType) {
            case FORMAT_UINT32:
                // Reading UINT32 as a long keeps values above 2^31 positive, so 0xFF 0xFF 0xFF
                // 0xFF gives 4294967295. Only the two 32-bit formats are handled; other formats
                // return null.
                return unsignedBytesToLong(mValue[offset+3], mValue[offset+2], mValue[offset+1], mValue[offset]);
            case FORMAT_SINT32:
                long unsigned = unsignedBytesToLong(mValue[offset + 3], mValue[offset + 2], mValue[offset + 1], mValue[offset]);
                // If bit 31 is set the value is negative. For 0xFFFFFFFE the lower bits are
                // 0x7FFFFFFE, and 2^31 minus that is 2, giving -2.
                return (unsigned & (1L << 31)) != 0 ? -1 * ((1L << 31) - (unsigned & ((1L << 31) - 1))) : unsigned;
            default:
                return null;
        }
    }

    @Override
    public boolean setValue(long value, int formatType, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.setValue(value, formatType, offset);

        int len = getTypeLen(formatType)+offset;
        if (mValue == null) mValue = new byte[len];
        if (len > mValue.length) return false;

        switch (formatType) {
            case FORMAT_SINT32:
                if (value < 0) {
                    // Maps a negative value to its 32-bit unsigned pattern, then falls into the
                    // UINT32 writer. For example, -2 becomes 0x7FFFFFFE + 2^31 = 0xFFFFFFFE.
                    value = (value & 0x7FFFFFFFL) + 2147483648L;
                }
            case FORMAT_UINT32:
                mValue[offset] = (byte) ((value >> 24) & 0xFF);
                mValue[offset + 1] = (byte) ((value >> 16) & 0xFF);
                mValue[offset + 2] = (byte) ((value >> 8) & 0xFF);
                mValue[offset + 3] = (byte) (value & 0xFF);
                return true;
            default:
                return false;
        }
    }


    /**
     * {@inheritDoc}
     * Sets byte array value depending on its format.
     *
     * @param mantissa   Mantissa of the float value to set.
     * @param exponent   Exponent (power of 10) of the float value to set.
     * @param formatType Format type used to interpret the byte(s) value.
     * @param offset     Offset at which the value should be placed.
     * @return <code>true</code> if the mantissa has been set successfully, <code>false</code> otherwise.
     */
    @Override
    public boolean setValue(int mantissa, int exponent, int formatType, int offset) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.setValue(mantissa, exponent, formatType, offset);
        int len = getTypeLen(formatType)+offset;
        if (mValue == null) mValue = new byte[len];
        if (len > mValue.length) return false;

        switch (formatType) {
            case FORMAT_SFLOAT: {
                // Packs the word that getFloatValue reads back. Mantissa 123 with exponent -1
                // gives nibble 0xF and bytes 0xF0 0x7B. The += adds the exponent into the high
                // nibble after the low nibble already holds mantissa bits 8 to 11.
                mantissa = intToSignedBits(mantissa, 12);
                exponent = intToSignedBits(exponent, 4);
                mValue[offset] = (byte) ((mantissa >> 8) & 0x0F);
                mValue[offset] += (byte) ((exponent & 0x0F) << 4);
                mValue[offset + 1] = (byte) (mantissa & 0xFF);
            }
            break;
            case FORMAT_FLOAT: {
                mantissa = intToSignedBits(mantissa, 24);
                exponent = intToSignedBits(exponent, 8);
                // The exponent byte comes first, then the 24-bit mantissa, most significant byte
                // first.
                mValue[offset] = (byte) (exponent & 0xFF);
                mValue[offset + 1] = (byte) ((mantissa >> 16) & 0xFF);
                mValue[offset + 2] = (byte) ((mantissa >> 8) & 0xFF);
                mValue[offset + 3] = (byte) (mantissa & 0xFF);
            }
            break;
            default:
                return false;
        }

        return true;
    }

    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    /**
     * Returns this so a byte order can be chained onto construction. It changes how later reads
     * and writes interpret bytes, not the bytes already stored.
     */
    public DataWithOrder order(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
        return this;
    }

    @Override
    public boolean setValue(final float value, int formatType, int offset)
    {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) return super.setValue(value, formatType, offset);

        // if input value is NaN, +/- infinite then force into proper float value, afterwards handle same as normal float
        int len = getTypeLen(formatType)+offset;
        if (mValue == null) mValue = new byte[len];
        if (len > mValue.length) return false;

        switch (formatType)
        {
            case FORMAT_SFLOAT :
            {
                int mantissa;
                // For SFLOAT, mantissa ends up holding the whole 16-bit word to write: either a
                // reserved NaN or infinity code, or the exponent nibble and mantissa packed
                // together. Magnitudes beyond 2.045e10 take the infinity codes immediately.
                if (Float.isNaN(value))
                {
                    mantissa = 0x07FF;
                }
                else if (value > 20450000000.0f)  // 2045 * 10 ^ (7)
                {
                    mantissa = 0x07FE;
                }
                else if (value < -20450000000.0f)
                {
                    mantissa = 0x0802;
                }
                else
                {
                    int sign = (value >= 0.0f) ? 1 : -1; // "0" has to be treated a positive value
                    int exponent = 0;
                    float mantissaFlt = Math.abs(value);

                    // Normalises the magnitude into 1..2045 by powers of ten while tracking the
                    // exponent; 2045 is 0x7FD, just below the reserved 0x7FE. The break caps stop
                    // the loops once the exponent leaves the storable range. Zero never reaches 1,
                    // so it stops at exponent -9 and is written as 0x00 0x00.
                    while (mantissaFlt > 2045.0f)
                    {
                        mantissaFlt /= 10.0f;
                        exponent += 1;

                        if (exponent > 7)
                        {
                            break;
                        }
                    }

                    while (mantissaFlt < 1.0f)
                    {
                        mantissaFlt *= 10.0f;
                        exponent -= 1;

                        if (exponent < -8)
                        {
                            break;
                        }
                    }

                    // Verify exponent is within limits
                    if (exponent > 7)
                    {
                        // An exponent above 7 after normalising cannot be stored, so the value
                        // saturates to the infinity code of its sign.
                        if (sign > 0)
                        {
                            mantissa = 0x07FE;
                        }
                        else
                        {
                            mantissa = 0x0802;
                        }
                    }
                    else if (exponent < -8)
                    {
                        // too small to be represented, written as zero
                        mantissa = 0;
                    }
                    else
                    {
                        // Measures the fractional part to four decimals. While that part is
                        // non-zero and another ×10 still fits under 2045, the mantissa is scaled
                        // up and the exponent lowered to keep more digits. For 12.3, 123000 -
                        // 120000 leaves 3000, so it scales to 123 with exponent -1, where the
                        // remainder is 0.
                        double mantissaRound = Math.abs((double) Math.round(mantissaFlt * 10000) - Math.round(mantissaFlt) * 10000);
                        // Fix "Mantissa": scale up while decimals remain and the mantissa still fits
                        while (mantissaRound > 0.5 && exponent > -8)
                        {
                            float scaledFlt = mantissaFlt * 10.0f;

                            if (scaledFlt > 2045.0f)
                            {
                                break;
                            }

                            exponent -= 1;
                            mantissaRound = Math.abs((double) Math.round(scaledFlt * 10000) - Math.round(scaledFlt) * 10000);
                            mantissaFlt = scaledFlt;
                        }

                        // Exponent:
                        mantissa = (exponent & 0x000F) << 12;

                        // Mantissa:
                        mantissa |= (Math.round(sign * mantissaFlt) & 0x0000FFF);
                    }
                }

                // The high byte is written first. For 12.3, (-1 & 0xF) << 12 | 123 = 0xF07B,
                // written as 0xF0 0x7B. A negative mantissa keeps its 12-bit two's-complement
                // form, so -123 is stored as 0xF85.
                mValue[offset] = (byte) ((mantissa >> 8) & 0xFF);
                mValue[offset + 1] = (byte) (mantissa & 0xFF);
            }
            break;

            case FORMAT_FLOAT :
            {
                int mantissa;

                // FLOAT follows the SFLOAT path with exponents -128..127 and a mantissa limit of
                // 8388605. NaN and the two infinities map straight to their reserved codes.
                if (Float.isNaN(value))
                {
                    mantissa = 0x007FFFFF;
                }
                else if (value == Float.POSITIVE_INFINITY)
                {
                    mantissa = 0x007FFFFE;
                }
                else if (value == Float.NEGATIVE_INFINITY)
                {
                    mantissa = 0x00800002;
                }
                else
                {
                    int sign = (value >= 0.0f) ? 1 : -1; // "0" has to be treated a positive value
                    int exponent = 0;
                    float mantissaFlt = Math.abs(value);

                    // 8388605 is 0x7FFFFD, just below 0x7FFFFE, the +infinity code, so a
                    // normalised mantissa cannot collide with the reserved words.
                    while (mantissaFlt > 8388605.0f) // ((2^23) - 3)
                    {
                        mantissaFlt /= 10.0f;
                        exponent += 1;

                        if (exponent > 127)
                        {
                            break;
                        }
                    }

                    while (mantissaFlt < 1.0f)
                    {
                        mantissaFlt *= 10.0f;
                        exponent -= 1;

                        if (exponent < -128)
                        {
                            break;
                        }
                    }

                    // Verify exponent is within limits
                    if (exponent > 127)
                    {
                        if (sign > 0)
                        {
                            mantissa = 0x007FFFFE;
                        }
                        else
                        {
                            mantissa = 0x00800002;
                        }
                    }
                    else if (exponent < -128)
                    {
                        // too small to be represented, written as zero
                        mantissa = 0;
                    }
                    else
                    {
                        // The same digit-keeping loop as SFLOAT: it scales while the computed
                        // remainder exceeds 0.5 and the scaled value stays within 8388605.
                        double mantissaRound = Math.abs((double) Math.round(mantissaFlt * 10000000) - Math.round(mantissaFlt) * 10000000);

                        // Fix "Mantissa": scale up while decimals remain and the mantissa still fits
                        while (mantissaRound > 0.5 && exponent > -128)
                        {
                            float scaledFlt = mantissaFlt * 10.0f;

                            if (scaledFlt > 8388605.0f)
                            {
                                break;
                            }

                            exponent -= 1;
                            mantissaRound = Math.abs((double) Math.round(scaledFlt * 10000000) - Math.round(scaledFlt) * 10000000);
                            mantissaFlt = scaledFlt;
                        }

                        // Exponent:
                        mantissa = (exponent << 24);

                        // Mantissa:
                        mantissa |= (Math.round(sign * mantissaFlt) & 0x00FFFFFF);
                    }
                }

                // The shift by 24 puts the exponent in the top byte of the packed int, so a
                // negative exponent such as -2 appears as 0xFE. The four bytes go out most
                // significant first.
                mValue[offset] = (byte) ((mantissa >> 24) & 0xFF);
                mValue[offset+1] = (byte) ((mantissa >> 16) & 0xFF);
                mValue[offset+2] = (byte) ((mantissa >> 8) & 0xFF);
                mValue[offset+3] = (byte) (mantissa & 0xFF);
            }
            break;

            default :
                return false;
        }


        return true;
    }
}
