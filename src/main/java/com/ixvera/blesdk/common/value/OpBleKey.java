/*
 * Immutable pair of an operation code and a sequence number.
 */
package com.ixvera.blesdk.common.value;

public class OpBleKey {
    public final OpCode op;
    public final int seq;

    public OpBleKey(OpCode op, int seq) {
        this.op = op;
        this.seq = seq;
    }
}
