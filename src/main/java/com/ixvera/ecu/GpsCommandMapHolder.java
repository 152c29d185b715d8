/*
 * Holds one shared GpsCommandMap, built once when the class is initialized.
 */
package com.ixvera.ecu;

public abstract class GpsCommandMapHolder {

    public static final GpsCommandMap commandMap = new GpsCommandMap();

}
