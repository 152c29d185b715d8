package net.fennora.sytaren.navi.model;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

/** A position fix with the forms the map and the navigation take, and its place names. */
public class LocationInfo {
    public final double latitude;
    public final double longitude;
    public final long time;
    public final float speed;
    public final float bearing;
    public final LatLng point;
    public final NaviLatLng naviPoint;
    public final String city;
    public final String cityCode;
    public final String adCode;
    public final String address;
    /** 0 for a fix, 1 while a search runs, 404 when it failed (errorDescription says why). */
    public final int code;
    public final String errorDescription;

    public LocationInfo(AMapLocation location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.time = location.getTime();
        this.speed = location.getSpeed();
        this.bearing = location.getBearing();
        this.point = new LatLng(latitude, longitude);
        this.naviPoint = new NaviLatLng(latitude, longitude);
        this.city = location.getCity();
        this.cityCode = location.getCityCode();
        this.adCode = location.getAdCode();
        this.address = location.getAddress();
        this.code = location.getErrorCode() == 0 ? 0 : 404;
        this.errorDescription = location.getErrorInfo();
    }

    /** A search's state with no position. */
    public LocationInfo(int code, String errorDescription) {
        this.latitude = 0;
        this.longitude = 0;
        this.time = System.currentTimeMillis();
        this.speed = 0;
        this.bearing = 0;
        this.point = null;
        this.naviPoint = null;
        this.city = null;
        this.cityCode = null;
        this.adCode = null;
        this.address = null;
        this.code = code;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "LocationInfo{" + latitude + "," + longitude + ", time=" + time + ", city=" + city + '}';
    }
}
