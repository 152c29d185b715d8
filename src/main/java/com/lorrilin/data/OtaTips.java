/*
 * Holds the text tips for an over-the-air upgrade, one per checked condition (gear, speed,
 * battery, auto power off, safety reminder and two transfer cases), mapped from JSON through Gson.
 * Each key is read by the `@SerializedName` on the matching field, so the JSON names must match
 * these strings exactly. The class is a plain holder: getters and setters only read and write the
 * fields, and no checks run here. It is `Serializable`, so it can be passed whole wherever Java
 * serialization is used.
 */
package com.lorrilin.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtaTips implements Serializable {

    /**
     * Any of these keys missing from the JSON leaves its field null, so callers of each getter
     * must handle null.
     */
    @SerializedName("gear")
    private Tip gear;

    @SerializedName("speed")
    private Tip speed;

    @SerializedName("battery")
    private Tip battery;

    @SerializedName("autoPowerOff")
    private Tip autoPowerOff;

    @SerializedName("safeReminder")
    private Tip safeReminder;

    @SerializedName("systemMcuTransfer")
    private Tip systemMcuTransfer;

    @SerializedName("bluetoothTransfer")
    private Tip bluetoothTransfer;

    // CHECKSTYLE:OFF
    @Override
    public String toString() {
        // Builds a debug string from each tip's own `toString`; a null tip prints as "null"
        // instead of throwing.
        return "OtaTips{" +
                "gear=" + gear +
                ", speed=" + speed +
                ", battery=" + battery +
                ", autoPowerOff=" + autoPowerOff +
                ", safeReminder=" + safeReminder +
                ", systemMcuTransfer=" + systemMcuTransfer +
                ", bluetoothTransfer=" + bluetoothTransfer +
                '}';
    }
    // CHECKSTYLE:ON

    public Tip getAutoPowerOff() {
        return autoPowerOff;
    }

    public Tip getBattery() {
        return battery;
    }

    public Tip getBluetoothTransfer() {
        return bluetoothTransfer;
    }

    public Tip getGear() {
        return gear;
    }

    public Tip getSafeReminder() {
        return safeReminder;
    }

    public Tip getSpeed() {
        return speed;
    }

    public Tip getSystemMcuTransfer() {
        return systemMcuTransfer;
    }

    public void setAutoPowerOff(Tip autoPowerOff) {
        this.autoPowerOff = autoPowerOff;
    }

    public void setBattery(Tip battery) {
        this.battery = battery;
    }

    public void setBluetoothTransfer(Tip bluetoothTransfer) {
        this.bluetoothTransfer = bluetoothTransfer;
    }

    public void setGear(Tip gear) {
        this.gear = gear;
    }

    public void setSafeReminder(Tip safeReminder) {
        this.safeReminder = safeReminder;
    }

    public void setSpeed(Tip speed) {
        this.speed = speed;
    }

    public void setSystemMcuTransfer(Tip systemMcuTransfer) {
        this.systemMcuTransfer = systemMcuTransfer;
    }
}
