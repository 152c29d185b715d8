/*
 * Holds one shared empty indication map, created once when the class is initialized.
 */
package com.ixvera.ecu;

public abstract class CodecMapHolder {

    public static final EmptyCodecMap map = new EmptyCodecMap();

}
