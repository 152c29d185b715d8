/*
 * Describes a linked device by name, Bluetooth address and ecology type.
 */
package com.lorrilin.data.db;

public interface ILinkDevice {
    String getName();

    String getBleAddress();

    int getEcologyType();
}
