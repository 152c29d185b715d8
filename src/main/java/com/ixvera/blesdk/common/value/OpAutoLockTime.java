/*
 * Pairs an operation code with an auto-lock time value.
 */
package com.ixvera.blesdk.common.value;

public class OpAutoLockTime {
    public final OpCode code;
    public final int time;

    public OpAutoLockTime(OpCode code, int time) {
        this.code = code;
        this.time = time;
    }
}
