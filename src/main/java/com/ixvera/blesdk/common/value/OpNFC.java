/*
 * Immutable pair of an NFC source type, factory or user, and an int value.
 */
package com.ixvera.blesdk.common.value;

public class OpNFC {
    public enum Type {
        FACTORY, USER
    }

    public final Type type;
    public final int data;

    public OpNFC(Type type, int data) {
        this.type = type;
        this.data = data;
    }
}
