/*
 * Holds one battery's summary readings as ten String fields and passes them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel mirror each other, walking
 * the same fixed field order, and that order is the whole wire format, so CREATOR can rebuild an
 * equal object from what writeToParcel wrote. Getters and setters only read and replace fields;
 * nothing is parsed, checked or converted here.
 */
package com.velritra.run.intelligence.model.mine_battery_information.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryInfoBean implements Parcelable {
    /**
     * Every value, scores, counts and percentages included, is kept as text exactly as supplied;
     * any field may be null, and a null comes back as null after a Parcel round trip.
     */
    private String batteryScore;
    private String capacitance;
    private String consumePowerPercent;
    private String dumpEnergyPercent;
    private String dumpEnergyPercentLabel;
    private String loopCount;
    private String mileage;
    private String remainingMileage;
    private String temperature;
    private String voltage;

    /**
     * Leaves every field null until the setters fill them in one at a time.
     */
    public BatteryInfoBean() {
    }

    /**
     * Reads in the order writeToParcel writes, which is not declaration order: dumpEnergyPercent
     * first, voltage last. A Parcel carries no field names, so swapping two reads here would
     * silently put the mileage text into capacitance; a new field must go in at the same position
     * in both methods.
     */
    protected BatteryInfoBean(Parcel in) {
        dumpEnergyPercent = in.readString();
        remainingMileage = in.readString();
        mileage = in.readString();
        capacitance = in.readString();
        consumePowerPercent = in.readString();
        loopCount = in.readString();
        temperature = in.readString();
        batteryScore = in.readString();
        dumpEnergyPercentLabel = in.readString();
        voltage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dumpEnergyPercent);
        dest.writeString(remainingMileage);
        dest.writeString(mileage);
        dest.writeString(capacitance);
        dest.writeString(consumePowerPercent);
        dest.writeString(loopCount);
        dest.writeString(temperature);
        dest.writeString(batteryScore);
        dest.writeString(dumpEnergyPercentLabel);
        dest.writeString(voltage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to recreate the object; createFromParcel defers to
     * the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<BatteryInfoBean> CREATOR = new Creator<BatteryInfoBean>() {
        @Override
        public BatteryInfoBean createFromParcel(Parcel in) {
            return new BatteryInfoBean(in);
        }

        @Override
        public BatteryInfoBean[] newArray(int size) {
            return new BatteryInfoBean[size];
        }
    };

    public String getBatteryScore() {
        return batteryScore;
    }

    public String getCapacitance() {
        return capacitance;
    }

    public String getConsumePowerPercent() {
        return consumePowerPercent;
    }

    public String getDumpEnergyPercent() {
        return dumpEnergyPercent;
    }

    public String getDumpEnergyPercentLabel() {
        return dumpEnergyPercentLabel;
    }

    public String getLoopCount() {
        return loopCount;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRemainingMileage() {
        return remainingMileage;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setBatteryScore(String batteryScore) {
        this.batteryScore = batteryScore;
    }

    public void setCapacitance(String capacitance) {
        this.capacitance = capacitance;
    }

    public void setConsumePowerPercent(String consumePowerPercent) {
        this.consumePowerPercent = consumePowerPercent;
    }

    public void setDumpEnergyPercent(String dumpEnergyPercent) {
        this.dumpEnergyPercent = dumpEnergyPercent;
    }

    public void setDumpEnergyPercentLabel(String dumpEnergyPercentLabel) {
        this.dumpEnergyPercentLabel = dumpEnergyPercentLabel;
    }

    public void setLoopCount(String loopCount) {
        this.loopCount = loopCount;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRemainingMileage(String remainingMileage) {
        this.remainingMileage = remainingMileage;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
