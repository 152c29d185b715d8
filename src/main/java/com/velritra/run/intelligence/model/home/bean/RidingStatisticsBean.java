/*
 * Holds ride statistics as eleven strings: mileage for the day, week, month, year and in total,
 * ride count and riding time, maximum and average speed, and two carbon figures. No units or
 * number parsing are applied here. It is Parcelable: writeToParcel and the Parcel constructor
 * share one field order, so the object passes between Android components unchanged.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RidingStatisticsBean implements Parcelable {
    /**
     * Values that look numeric are strings, so any arithmetic or comparison needs parsing and must
     * handle null or non-numeric text.
     */
    private String dayMileage;
    private String carbonSaving;
    private String ridingTime;
    private String weekMileage;
    private String carbonAbsorption;
    private String ridingCount;
    private String monthsMileage;
    private String yearMileage;
    private String maxSpeed;
    private String totalMileage;
    private String avgSpeed;

    /**
     * Reads the eleven strings in the same order writeToParcel writes them. When adding a field,
     * place it at the same position on both sides.
     */
    protected RidingStatisticsBean(Parcel in) {
        dayMileage = in.readString();
        carbonSaving = in.readString();
        ridingTime = in.readString();
        weekMileage = in.readString();
        carbonAbsorption = in.readString();
        ridingCount = in.readString();
        monthsMileage = in.readString();
        yearMileage = in.readString();
        maxSpeed = in.readString();
        totalMileage = in.readString();
        avgSpeed = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayMileage);
        dest.writeString(carbonSaving);
        dest.writeString(ridingTime);
        dest.writeString(weekMileage);
        dest.writeString(carbonAbsorption);
        dest.writeString(ridingCount);
        dest.writeString(monthsMileage);
        dest.writeString(yearMileage);
        dest.writeString(maxSpeed);
        dest.writeString(totalMileage);
        dest.writeString(avgSpeed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android finds the field named CREATOR to rebuild single instances
     * and arrays.
     */
    public static final Creator<RidingStatisticsBean> CREATOR = new Creator<RidingStatisticsBean>() {
        @Override
        public RidingStatisticsBean createFromParcel(Parcel in) {
            return new RidingStatisticsBean(in);
        }

        @Override
        public RidingStatisticsBean[] newArray(int size) {
            return new RidingStatisticsBean[size];
        }
    };

    /**
     * Accessors pass stored values through untouched; no derived figures such as averages are
     * computed here.
     */
    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getCarbonAbsorption() {
        return carbonAbsorption;
    }

    public String getCarbonSaving() {
        return carbonSaving;
    }

    public String getDayMileage() {
        return dayMileage;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getMonthsMileage() {
        return monthsMileage;
    }

    public String getRidingCount() {
        return ridingCount;
    }

    public String getRidingTime() {
        return ridingTime;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public String getWeekMileage() {
        return weekMileage;
    }

    public String getYearMileage() {
        return yearMileage;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setCarbonAbsorption(String carbonAbsorption) {
        this.carbonAbsorption = carbonAbsorption;
    }

    public void setCarbonSaving(String carbonSaving) {
        this.carbonSaving = carbonSaving;
    }

    public void setDayMileage(String dayMileage) {
        this.dayMileage = dayMileage;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMonthsMileage(String monthsMileage) {
        this.monthsMileage = monthsMileage;
    }

    public void setRidingCount(String ridingCount) {
        this.ridingCount = ridingCount;
    }

    public void setRidingTime(String ridingTime) {
        this.ridingTime = ridingTime;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setWeekMileage(String weekMileage) {
        this.weekMileage = weekMileage;
    }

    public void setYearMileage(String yearMileage) {
        this.yearMileage = yearMileage;
    }
}
