/*
 * Wraps a String as an IValue; getVal returns the stored reference unchanged, null included.
 */
package com.ixvera.blesdk.common.value;

public class StringValue implements IValue<String> {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getVal() {
        return value;
    }
}
