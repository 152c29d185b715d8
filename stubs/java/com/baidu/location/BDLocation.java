/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a vendor AAR that no registry serves:
 * one fix as LocationClient reports it, made from an android.location.Location (and, when
 * asked for, the address Android's Geocoder gives for it).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    public static final int GPS_ACCURACY_UNKNOWN = 0;
    public static final int GPS_ACCURACY_GOOD = 1;
    public static final int GPS_ACCURACY_MID = 2;
    public static final int GPS_ACCURACY_BAD = 3;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private double altitude;
    private float radius;
    private int satelliteNumber;
    private String province;
    private String city;
    private String adCode;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * From the satellite fix's accuracy radius: good within 10 m, middling within 30 m; network
     * fixes have no satellite accuracy.
     */
    public int getGpsAccuracyStatus() {
        if (locType != TypeGpsLocation) {
            return GPS_ACCURACY_UNKNOWN;
        }
        return radius <= 10 ? GPS_ACCURACY_GOOD : radius <= 30 ? GPS_ACCURACY_MID : GPS_ACCURACY_BAD;
    }

    public int getGnssAccuracyStatus() {
        return getGpsAccuracyStatus();
    }
}
