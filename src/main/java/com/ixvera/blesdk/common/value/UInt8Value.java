/*
 * Wraps an Integer in IntegerValue with the fixed argument 17.
 */
package com.ixvera.blesdk.common.value;

public class UInt8Value extends IntegerValue<Integer> {
    public UInt8Value(Integer value) {
        super(value, 17);
    }
}
