/*
 * Holds one shared ExtendedFrameCodec, created once when the class is initialized.
 */
package com.ixvera.ecu;

public abstract class ExtendedFrameCodecHolder {

    public static final ExtendedFrameCodec codec = new ExtendedFrameCodec();

}
