/*
 * Mutable holder for a command sent to a device: the command string and imei together with blePT,
 * phoneUUID and pinCode. Each field is reached through a plain getter and setter with no checks.
 */
package com.velritra.run.intelligence.model.home.mqtt;

public class MqttYJBean {
    /**
     * blePT stays at the int default 0 when setBlePT is never called.
     */
    private int blePT;
    private String command;
    private String imei;
    private String phoneUUID;
    private String pinCode;

    public int getBlePT() {
        return blePT;
    }

    public String getCommand() {
        return command;
    }

    public String getImei() {
        return imei;
    }

    public String getPhoneUUID() {
        return phoneUUID;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setBlePT(int blePT) {
        this.blePT = blePT;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhoneUUID(String phoneUUID) {
        this.phoneUUID = phoneUUID;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
