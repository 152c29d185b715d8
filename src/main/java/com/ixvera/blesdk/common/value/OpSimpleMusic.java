/*
 * Immutable music request made of a type code and an optional byte payload.
 */
package com.ixvera.blesdk.common.value;

public class OpSimpleMusic {
    public final int type;
    public final byte[] data;

    /**
     * Leaves data null.
     */
    public OpSimpleMusic(int type) {
        this(type, null);
    }

    public OpSimpleMusic(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

}
