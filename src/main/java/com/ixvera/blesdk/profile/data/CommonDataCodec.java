/*
 * Converts between the SDK's wrapper value types and BLE byte buffers, picking the wire layout
 * from a type's simple class name. dataDecode reads fields from a DecoderData's read cursor, so
 * several calls on the same object read consecutive fields in call order. dataEncode builds a
 * fresh EncoderData or Data for each object. Both map 1-, 2- and 4-byte integer widths to library
 * format constants through getIntegerTypeByLength, and both throw ClassCastException for any
 * simple name they do not list.
 */
package com.ixvera.blesdk.profile.data;

import com.ixvera.blesdk.common.value.BytesValue;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.Int8Value;
import com.ixvera.blesdk.common.value.StringValue;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.common.value.UInt32Value;
import com.ixvera.blesdk.common.value.UInt8Value;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public interface CommonDataCodec {

    /**
     * Matching is on getSimpleName() alone, so any class with one of these simple names takes the
     * same branch. The String and byte[] cases take the whole buffer and leave the cursor where it
     * was; the other cases consume bytes from the current offset.
     */
    static Object  dataDecode(DecoderData data, Class<?> cls)
    {
        Object res = null;
        String type = cls.getSimpleName();
        switch (type)
        {
            case "String":
                // Decodes the entire buffer with the platform default charset, whatever the cursor
                // position.
                res = new String(data.getValue());
                break;

            case "byte[]":
                res = data.getValue();
                break;

            case "UInt32Value":
                res = new UInt32Value(data.popIntValue(getIntegerTypeByLength(4)));
                break;

            case "UInt16Value":
                res = new UInt16Value(data.popIntValue(getIntegerTypeByLength(2)));
                break;

            case "UInt8Value":
                res = new UInt8Value(data.popIntValue(getIntegerTypeByLength(1)));
                break;

            case "Int8Value":
                res = new Int8Value(data.popIntValue(Data.FORMAT_SINT8));
                break;

            case "SwitchState":
                SwitchState[] values = SwitchState.values();
                // The ordinal is one unsigned byte. If no byte is left (null) or the index is past
                // the last constant, for example 5 for an enum of three constants, res stays null.
                Integer index = data.popIntValue(getIntegerTypeByLength(1));
                if (index != null && index >= 0 && index < values.length)
                {
                    res = values[index];
                }
                break;

            case "CommonResult":
                CommonResult[] commonResults = CommonResult.values();
                Integer index1 = data.popIntValue(getIntegerTypeByLength(1));
                if (index1 != null && index1 >= 0 && index1 < commonResults.length)
                {
                    res = commonResults[index1];
                }
                break;

            case "Boolean":
                int val = data.popIntValue(getIntegerTypeByLength(1));
                res = (val != 0);
                break;

            case "Void":
                res = null;
                break;

            case "BytesValue":
            {
                // A two-byte length prefix is followed by that many bytes, and the raw byte[] is
                // returned. popData truncates to what remains, so a prefix of 10 with only 4 bytes
                // left yields 4 bytes.
                int len = data.popIntValue(getIntegerTypeByLength(2));
                DecoderData dataVal = data.popData(len);
                res = dataVal.getValue();
            }
                break;

            case "StringValue":
            {
                // Uses the same framing as BytesValue, and the payload is decoded with the
                // platform default charset.
                int len = data.popIntValue(getIntegerTypeByLength(2));
                DecoderData dataVal = data.popData(len);
                res = new String(dataVal.getValue());

            }
                break;

            default:
                throw new ClassCastException("Cannot decode: " +cls.getSimpleName());
        }
        return res;
    }

    static Data dataEncode(Object obj)
    {
        Data data = null;
        // A null object encodes as an empty Data rather than null.
        if (obj == null)
        {
            return new Data();
        }
        String type = obj.getClass().getSimpleName();

        switch (type)
        {
            case "String":
                String val_string = (String)obj;
                // The buffer is sized by char count but filled from getBytes(). For "abc" the
                // buffer is 3 bytes; a string whose encoding is longer grows through
                // ensureCapacity. No length prefix is written, which matches the decode branch
                // that reads the whole buffer.
                data = EncoderData.newValue(val_string.length()).pushValue(val_string.getBytes());
                break;

            case "byte[]":
                byte[] v_s = (byte[])obj;
                // The result's offset starts at 0, so any later push into it writes over these
                // bytes from the start.
                data = new EncoderData(v_s);
                break;

            case "UInt32Value":
                UInt32Value val_uint32 = (UInt32Value) obj;
                data = EncoderData.newValue(val_uint32.getVal().intValue(), getIntegerTypeByLength(4));
                break;

            case "UInt16Value":
                UInt16Value val_uint16 = (UInt16Value) obj;
                data = EncoderData.newValue(val_uint16.getVal().intValue(), getIntegerTypeByLength(2));
                break;

            case "UInt8Value":
                UInt8Value val_uint8 = (UInt8Value) obj;
                data = EncoderData.newValue(val_uint8.getVal().intValue(), getIntegerTypeByLength(1));
                break;

            case "Int8Value":
                Int8Value val_int8 = (Int8Value) obj;
                data = EncoderData.newValue(val_int8.getVal().intValue(), Data.FORMAT_SINT8);
                break;

            case "SwitchState":
            {
                SwitchState state = (SwitchState )obj;
                // Writes one byte holding the enum ordinal; this is the same byte the decode
                // branch maps back through values().
                data = MutableData.opCode((byte )state.ordinal());
            }

            break;

            case "BytesValue":
            {
                BytesValue bytesValue = (BytesValue )obj;
                byte[] bytes = bytesValue.getVal();
                // Capacity is the payload plus the 2-byte prefix, so no growth happens. For
                // example, {0x0A, 0x0B} encodes to 4 bytes: the count 2 in the first two bytes,
                // then 0x0A 0x0B.
                EncoderData encoderData = EncoderData.newValue(bytes.length + 2 /*2 of length */);
                encoderData.pushValue(bytes.length, getIntegerTypeByLength(2))
                        .pushValue(bytes);
                data = encoderData;
            }
            break;

            // Same layout as BytesValue: the prefix holds the byte count of getBytes(), followed
            // by those bytes.
            case "StringValue":
            {
                StringValue stringValue = (StringValue )obj;
                String  valueString = stringValue.getVal();
                byte[] valueBytes = valueString.getBytes();
                EncoderData encoderData = EncoderData.newValue(valueBytes.length + 2 /*2 of length */) ;
                encoderData.pushValue(valueBytes.length, getIntegerTypeByLength(2))
                        .pushValue(valueBytes);
                data = encoderData;
            }
            break;

            default:
                // CommonResult, Boolean and Void are handled by dataDecode, but encoding any of
                // them reaches this throw.
                throw new ClassCastException("Cannot encode: " + type);
        }


        return data ;
    }

    /**
     * Only widths 1, 2 and 4 are accepted. Any other width, such as 3 or 8, throws
     * IllegalArgumentException, and dataDecode and dataEncode let it propagate.
     */
    static int getIntegerTypeByLength(int len)
    {
        int res = -1;

        switch (len)
        {
            case 1:
                res = Data.FORMAT_UINT8;
                break;
            case 2:
                res = Data.FORMAT_UINT16_LE;
                break;
            case 4:
                res =  Data.FORMAT_UINT32_LE;
                break;
                default:
                    throw new IllegalArgumentException("not a valid integer length");
        }

        return res;
    }


}
