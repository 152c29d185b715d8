/*
 * Copies the position, broadcast type, distance in metres and speed limit out of an
 * AMapNaviTrafficFacilityInfo into a plain snapshot. There are no setters, so the values are fixed
 * once the constructor has run. getPoint turns the stored coordinates into a LatLng for map use.
 */
package net.fennora.sytaren.navi.driver.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;

/**
 * 路况设施信息
 */

public class FollowTrafficFacility {


    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;


    /**
     * 播报类型
     */
    private int type = -1;

    /**
     * 距离，单位是米
     */
    private int distance = 0;
    /**
     * 限速
     */
    private int limitSpeed = 0;

    /**
     * The SDK's Y coordinate becomes latitude and its X coordinate becomes longitude; swapping
     * them would put the point at the mirrored position. The defaults of -1 and 0 are overwritten
     * here because this is the only constructor.
     */
    public FollowTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacility) {
        this.latitude = aMapNaviTrafficFacility.getCoorY();
        this.longitude = aMapNaviTrafficFacility.getCoorX();
        this.type = aMapNaviTrafficFacility.getBroadcastType();
        this.distance = aMapNaviTrafficFacility.getDistance();
        this.limitSpeed = aMapNaviTrafficFacility.getLimitSpeed();
    }


    /**
     * Builds a new LatLng on every call from the stored latitude and longitude, passed in that
     * order.
     */
    public LatLng getPoint() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "FollowTrafficFacility{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", type=" + type +
                ", distance=" + distance +
                ", limitSpeed=" + limitSpeed +
                '}';
    }

    public int getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getType() {
        return type;
    }
}
