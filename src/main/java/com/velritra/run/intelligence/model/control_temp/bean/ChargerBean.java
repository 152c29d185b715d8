/*
 * Plain holder for one charger status report, which Gson fills from the JSON string the charger
 * check screen receives and which is then bound to that screen's layout. Gson fills fields by
 * matching JSON keys to these field names, so renaming a field stops it from being filled, and
 * keys with no matching field are ignored. Every value is kept as a String, including current,
 * voltage, temperature and the timestamp parts, so no number parsing happens here. A missing key
 * leaves its field null.
 */
package com.velritra.run.intelligence.model.control_temp.bean;

public class ChargerBean {
    /**
     * The report's timestamp arrives split across year, month, day, hour, min and sec, each a
     * separate string; nothing in this class combines them.
     */
    private String day;
    private String hour;
    private String imei;
    private String indicatorLightStatus;
    private String min;
    private String month;
    private String productKey;
    private String realTimeOutputCurrent;
    private String realTimeOutputVoltage;
    private String sec;
    private String status;
    private String temperature;
    private String thisChargingTime;
    private String turnGreenLightFunc;
    private String year;

    /**
     * No-argument constructor; the charger view model uses it to create an empty instance, so the
     * layout has a non-null bean before any report arrives.
     */
    public ChargerBean() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIndicatorLightStatus() {
        return indicatorLightStatus;
    }

    public void setIndicatorLightStatus(String indicatorLightStatus) {
        this.indicatorLightStatus = indicatorLightStatus;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getRealTimeOutputCurrent() {
        return realTimeOutputCurrent;
    }

    public void setRealTimeOutputCurrent(String realTimeOutputCurrent) {
        this.realTimeOutputCurrent = realTimeOutputCurrent;
    }

    public String getRealTimeOutputVoltage() {
        return realTimeOutputVoltage;
    }

    public void setRealTimeOutputVoltage(String realTimeOutputVoltage) {
        this.realTimeOutputVoltage = realTimeOutputVoltage;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getThisChargingTime() {
        return thisChargingTime;
    }

    public void setThisChargingTime(String thisChargingTime) {
        this.thisChargingTime = thisChargingTime;
    }

    public String getTurnGreenLightFunc() {
        return turnGreenLightFunc;
    }

    public void setTurnGreenLightFunc(String turnGreenLightFunc) {
        this.turnGreenLightFunc = turnGreenLightFunc;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
