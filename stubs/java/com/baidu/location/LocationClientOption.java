/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a vendor AAR that no registry serves:
 * the options LocationClient reads when it starts (providers, interval, coordinate system,
 * address and altitude).
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean needAltitude;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedAltitude(boolean needAltitude) {
        this.needAltitude = needAltitude;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
