/*
 * Lets a value object expose its inner value, which ResponseData unwraps.
 */
package com.ixvera.blesdk.common.value;

public interface IValue<T> {
    T getVal();
}
