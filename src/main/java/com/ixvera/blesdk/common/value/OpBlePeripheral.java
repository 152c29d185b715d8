/*
 * Immutable description of an operation on a BLE peripheral: its type, operation code, sequence
 * number and MAC bytes.
 */
package com.ixvera.blesdk.common.value;

public class OpBlePeripheral {
    public enum BleType {BLEKEY};

    public final BleType type;
    public final OpCode op;
    public final int seq;
    public final byte[] mac;

    public OpBlePeripheral(BleType type, OpCode op, int seq, byte[] mac) {
        this.type = type;
        this.op = op;
        this.seq = seq;
        this.mac = mac;
    }
}
