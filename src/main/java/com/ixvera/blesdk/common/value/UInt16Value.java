/*
 * Wraps an Integer in IntegerValue with the fixed argument 18 (the 8- and 32-bit wrappers pass 17
 * and 20).
 */
package com.ixvera.blesdk.common.value;

public class UInt16Value extends IntegerValue<Integer> {
    public UInt16Value(Integer value) {
        super(value, 18);
    }
}
