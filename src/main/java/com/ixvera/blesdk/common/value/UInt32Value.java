/*
 * Wraps an Integer or Long in IntegerValue with the fixed argument 20.
 */
package com.ixvera.blesdk.common.value;

public class UInt32Value extends IntegerValue<Integer> {
    public UInt32Value(Integer value) {
        super(value, 20);
    }

    /**
     * intValue keeps only the low 32 bits, so 4294967295L becomes -1, and a null Long throws.
     */
    public UInt32Value(Long value) {
        super(value.intValue(), 20);
    }
}
