/*
 * Base for integer wrappers that pair a value with a format code; getVal returns the stored
 * Integer cast to T.
 */
package com.ixvera.blesdk.common.value;

public abstract class IntegerValue<T> implements IValue {
    public final Integer value;
    public final int format;

    public IntegerValue(Integer val, int format) {
        value = val;
        this.format = format;
    }
    public int getFormat() {
        return format;
    }

    @Override
    public T getVal() {
        return (T) value;
    }
}
