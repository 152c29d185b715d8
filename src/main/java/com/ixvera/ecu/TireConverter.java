/*
 * Holds the one StatusTiresCodec, built when this class is initialized.
 */
package com.ixvera.ecu;

public abstract class TireConverter {

    public static final StatusTiresCodec codecs;

    static {
        codecs = new StatusTiresCodec();
    }

}
