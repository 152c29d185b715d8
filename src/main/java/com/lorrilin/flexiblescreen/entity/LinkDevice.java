/*
 * Implements ILinkDevice as a plain holder of a linked device's name, BLE address and ecology
 * type. The interface getters return the fields directly, and the setters replace them without
 * checks.
 */
package com.lorrilin.flexiblescreen.entity;

import com.lorrilin.data.db.ILinkDevice;

/**
 * 关联设备
 */
public class LinkDevice implements ILinkDevice {

    public String name;
    public String bleAddress;
    public int ecologyType;

    /**
     * Stores all three values as given, with no null or format check on the address.
     */
    public LinkDevice(String name, String bleAddress, int ecologyType) {
        this.name = name;
        this.bleAddress = bleAddress;
        this.ecologyType = ecologyType;
    }

    @Override
    public String toString() {
        // Prints all three fields in constructor order.
        return "LinkDevice{" +
                "name='" + name + '\'' +
                ", bleAddress='" + bleAddress + '\'' +
                ", ecologyType=" + ecologyType +
                '}';
    }

    @Override
    public String getBleAddress() {
        return bleAddress;
    }

    @Override
    public int getEcologyType() {
        return ecologyType;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setEcologyType(int ecologyType) {
        this.ecologyType = ecologyType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
