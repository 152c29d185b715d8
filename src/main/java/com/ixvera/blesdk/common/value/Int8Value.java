/*
 * An IntegerValue with format code 33 fixed for every instance.
 */
package com.ixvera.blesdk.common.value;

public class Int8Value extends IntegerValue<Integer> {
    public Int8Value(Integer val) {
        super(val, 33);
    }
}
