/*
 * Carries one riding statistics result from RideCountViewModel to RideCountFragment, which passes
 * it to the layout binding. Every value is kept as a String, so this class does no parsing, unit
 * conversion or formatting. Any field can be null if the source left it unset.
 */
package com.velritra.run.intelligence.model.mine_ride_count.bean;

/**
 * A plain holder with no validation; setters accept any value, including null or an empty string.
 */
public class RidingDetailBean {

    /**
     * The mileage fields cover day, week, month, year and total periods; each is independent and
     * is not summed or checked against the others here.
     */
    private String weekMileage;
    private String ridingTime;
    private String maxSpeed;
    /**
     * These carbon values arrive precomputed, and nothing here derives them from mileage.
     */
    private String carbonAbsorption;
    private String monthsMileage;
    private String dayMileage;
    private String yearMileage;
    private String carbonSaving;
    /**
     * Kept as a String like the rest, so a count cannot be compared numerically without parsing
     * first.
     */
    private String ridingCount;
    private String avgSpeed;
    private String totalMileage;

    public String getWeekMileage() {
        return weekMileage;
    }

    public String getRidingTime() {
        return ridingTime;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getCarbonAbsorption() {
        return carbonAbsorption;
    }

    public String getMonthsMileage() {
        return monthsMileage;
    }

    public String getDayMileage() {
        return dayMileage;
    }

    public String getYearMileage() {
        return yearMileage;
    }

    public String getCarbonSaving() {
        return carbonSaving;
    }

    public String getRidingCount() {
        return ridingCount;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setWeekMileage(String weekMileage) {
        this.weekMileage = weekMileage;
    }

    public void setRidingTime(String ridingTime) {
        this.ridingTime = ridingTime;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setCarbonAbsorption(String carbonAbsorption) {
        this.carbonAbsorption = carbonAbsorption;
    }

    public void setMonthsMileage(String monthsMileage) {
        this.monthsMileage = monthsMileage;
    }

    public void setDayMileage(String dayMileage) {
        this.dayMileage = dayMileage;
    }

    public void setYearMileage(String yearMileage) {
        this.yearMileage = yearMileage;
    }

    public void setCarbonSaving(String carbonSaving) {
        this.carbonSaving = carbonSaving;
    }

    public void setRidingCount(String ridingCount) {
        this.ridingCount = ridingCount;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }
}
