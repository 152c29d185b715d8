/*
 * Holds one shared IndicationRegistry, created once when the class is initialized.
 */
package com.ixvera.ecu;

public abstract class IndicationRegistryHolder {

    public static final IndicationRegistry registry = new IndicationRegistry();

}
