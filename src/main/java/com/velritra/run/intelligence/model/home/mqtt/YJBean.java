/*
 * Mutable pair of a mac string and a pinCode string, each set and read through its own getter and
 * setter.
 */
package com.velritra.run.intelligence.model.home.mqtt;

public class YJBean {
    private String mac;
    private String pinCode;

    public String getMac() {
        return mac;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
