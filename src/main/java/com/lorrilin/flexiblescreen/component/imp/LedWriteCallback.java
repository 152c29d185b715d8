/*
 * Byte-level write channel to an LED device, with a readiness check.
 */
package com.lorrilin.flexiblescreen.component.imp;

public interface LedWriteCallback {

    boolean isWriteEnable();
    void writeValue(byte[] data);
}
