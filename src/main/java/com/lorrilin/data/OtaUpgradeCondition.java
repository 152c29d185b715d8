/*
 * Describes which conditions must hold before an over-the-air upgrade may start, read from JSON by
 * Gson with defaults for any missing keys. Three int flags switch the gear, speed and power checks
 * on or off. `isGearEnabled` and `isSpeedEnabled` read their flag first and fall back to true when
 * it is off. The power minimums are only stored and returned here. Text tips for each condition
 * travel alongside in `OtaTips`.
 */
package com.lorrilin.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class OtaUpgradeCondition implements Serializable {
    /**
     * Shared default instance; its fields can still be changed through the setters, so any change
     * is seen by every user of `INSTANCE`.
     */
    public static final OtaUpgradeCondition INSTANCE = new OtaUpgradeCondition();

    /**
     * Each flag counts as on only when it equals exactly 1 (see `isCheckPower` and the others); 0,
     * 2 or -1 all turn the check off.
     */
    @SerializedName("checkPower")
    private int checkPower = 1;

    @SerializedName("checkSpeed")
    private int checkSpeed = 1;

    @SerializedName("checkGear")
    private int checkGear = 1;

    @SerializedName("minPowerFuelVehicle")
    private int minPowerFuelVehicle = 0;

    @SerializedName("minPowerChargingVehicle")
    private int minPowerChargingVehicle = 40;

    @SerializedName("minPowerBatteryVehicle")
    private int minPowerBatteryVehicle = 80;

    /**
     * With the default of 0 and the speed check on, only a speed of 0 or less passes
     * `isSpeedEnabled`.
     */
    @SerializedName("speedLimit")
    private int speedLimit = 0;

    /**
     * Default allowed values for `isGearPosition`; a JSON "gearPosition" array replaces the whole
     * list and does not merge with it.
     */
    @SerializedName("gearPosition")
    private int[] gearPosition = new int[]{-1, 0, 0xff};

    @SerializedName("tips")
    private OtaTips otaTips;

    // CHECKSTYLE:OFF
    @Override
    public String toString() {
        return "OtaUpgradeCondition{" +
                "checkPower=" + checkPower +
                ", checkSpeed=" + checkSpeed +
                ", checkGear=" + checkGear +
                ", minPowerFuelVehicle=" + minPowerFuelVehicle +
                ", minPowerChargingVehicle=" + minPowerChargingVehicle +
                ", minPowerBatteryVehicle=" + minPowerBatteryVehicle +
                ", speedLimit=" + speedLimit +
                ", gearPosition=" + Arrays.toString(gearPosition) +
                ", otaTips=" + otaTips +
                '}';
    }
    // CHECKSTYLE:ON

    public boolean isGearPosition(int position) {
        // A null list allows no gear, so `isGearEnabled` returns false for every position while
        // `checkGear` is 1.
        if (gearPosition == null) {
            return false;
        }

        // Linear search; an empty array returns false, and repeated values do no harm.
        for (int p : gearPosition) {
            if (position == p) {
                return true;
            }
        }

        return false;
    }

    public boolean isGearEnabled(int position) {
        boolean ret = true;

        // When the gear check is off, every position passes; e.g. with `checkGear` 0,
        // `isGearEnabled(5)` returns true.
        if (isCheckGear()) {
            ret = isGearPosition(position);
        }

        return ret;
    }

    public boolean isSpeedEnabled(int speed) {
        boolean ret = true;

        if (isCheckSpeed()) {
            // Inclusive limit: with `speedLimit` 10, a speed of 10 passes and 11 fails.
            ret = speed <= speedLimit ? true : false;
        }

        return ret;
    }

    public int getCheckGear() {
        return checkGear;
    }

    public int getCheckPower() {
        return checkPower;
    }

    public int getCheckSpeed() {
        return checkSpeed;
    }

    /**
     * Returns the stored array itself, so writes to it change this condition.
     */
    public int[] getGearPosition() {
        return gearPosition;
    }

    public int getMinPowerBatteryVehicle() {
        return minPowerBatteryVehicle;
    }

    public int getMinPowerChargingVehicle() {
        return minPowerChargingVehicle;
    }

    public int getMinPowerFuelVehicle() {
        return minPowerFuelVehicle;
    }

    public OtaTips getOtaTips() {
        return otaTips;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public boolean isCheckGear() {
        return checkGear == 1;
    }

    public boolean isCheckPower() {
        return checkPower == 1;
    }

    public boolean isCheckSpeed() {
        return checkSpeed == 1;
    }

    public void setCheckGear(int checkGear) {
        this.checkGear = checkGear;
    }

    public void setCheckPower(int checkPower) {
        this.checkPower = checkPower;
    }

    public void setCheckSpeed(int checkSpeed) {
        this.checkSpeed = checkSpeed;
    }

    public void setGearPosition(int[] gearPosition) {
        this.gearPosition = gearPosition;
    }

    public void setMinPowerBatteryVehicle(int minPowerBatteryVehicle) {
        this.minPowerBatteryVehicle = minPowerBatteryVehicle;
    }

    public void setMinPowerChargingVehicle(int minPowerChargingVehicle) {
        this.minPowerChargingVehicle = minPowerChargingVehicle;
    }

    public void setMinPowerFuelVehicle(int minPowerFuelVehicle) {
        this.minPowerFuelVehicle = minPowerFuelVehicle;
    }

    public void setOtaTips(OtaTips otaTips) {
        this.otaTips = otaTips;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }
}
