/*
 * Wraps a byte array as an IValue, so ResponseData unwraps it to the raw array.
 */
package com.ixvera.blesdk.common.value;

public class BytesValue implements IValue<byte[]> {
    final public byte[] bytes;
    public BytesValue(byte[] data) {
        this.bytes = data;
    }

    @Override
    public byte[] getVal() {
        return bytes;
    }
}
