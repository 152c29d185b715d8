/*
 * Holds one shared SimpleFrameCodec, created once when the class is initialized.
 */
package com.ixvera.ecu;

public abstract class SimpleFrameCodecHolder {

    public static final SimpleFrameCodec codec = new SimpleFrameCodec();

}
