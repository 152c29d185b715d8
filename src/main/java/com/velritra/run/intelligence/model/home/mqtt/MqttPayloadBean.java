/*
 * Mutable holder for one device status report, with fields for identity, sequence, speed, defence
 * and ACC states and their error flags, two long time values, BLE pairing results and MAC, and
 * mute status. Each private field is read and written only through its plain getter and setter,
 * which do no checks or conversion, so a caller can fill or read it one field at a time. Every
 * field keeps the Java default until it is set, except the two BLE pairing results.
 */
package com.velritra.run.intelligence.model.home.mqtt;

public class MqttPayloadBean {
    private String imei;
    private int seq;
    private int speed;
    private String defenceStatus;
    private String ACC;
    private int bikeSetSourceValue;
    private int defenceErrorStatus;
    private int accErrorStatus;
    /**
     * speedtime and acc0time are the only long fields, and the code gives them no unit.
     */
    private long speedtime;
    private long acc0time;
    /**
     * This starts at -1 instead of the int default 0, so a reader can tell a result that was never
     * filled in from a real result of 0.
     */
    private int blePairingCodeSetResult = -1;
    private String bleMac;
    /**
     * This uses the same -1 initial value as blePairingCodeSetResult, for the same reason.
     */
    private int blePairingResult = -1;
    private int muteStatus;

    public String getACC() {
        return ACC;
    }

    public long getAcc0time() {
        return acc0time;
    }

    public int getAccErrorStatus() {
        return accErrorStatus;
    }

    public int getBikeSetSourceValue() {
        return bikeSetSourceValue;
    }

    public String getBleMac() {
        return bleMac;
    }

    public int getBlePairingCodeSetResult() {
        return blePairingCodeSetResult;
    }

    public int getBlePairingResult() {
        return blePairingResult;
    }

    public int getDefenceErrorStatus() {
        return defenceErrorStatus;
    }

    public String getDefenceStatus() {
        return defenceStatus;
    }

    public String getImei() {
        return imei;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public int getSeq() {
        return seq;
    }

    public int getSpeed() {
        return speed;
    }

    public long getSpeedtime() {
        return speedtime;
    }

    /**
     * The accessor pair keeps the field's upper-case name, getACC and setACC, so tools that map
     * fields by accessor name see the property as ACC.
     */
    public void setACC(String ACC) {
        this.ACC = ACC;
    }

    public void setAcc0time(long acc0time) {
        this.acc0time = acc0time;
    }

    public void setAccErrorStatus(int accErrorStatus) {
        this.accErrorStatus = accErrorStatus;
    }

    public void setBikeSetSourceValue(int bikeSetSourceValue) {
        this.bikeSetSourceValue = bikeSetSourceValue;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setBlePairingCodeSetResult(int blePairingCodeSetResult) {
        this.blePairingCodeSetResult = blePairingCodeSetResult;
    }

    public void setBlePairingResult(int blePairingResult) {
        this.blePairingResult = blePairingResult;
    }

    public void setDefenceErrorStatus(int defenceErrorStatus) {
        this.defenceErrorStatus = defenceErrorStatus;
    }

    public void setDefenceStatus(String defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedtime(long speedtime) {
        this.speedtime = speedtime;
    }
}
