package net.fennora.sytaren.navi.driver.bean;

import com.amap.api.maps.model.LatLng;

/** The destination a group room shares: where it is, where the sharer was, and its name and district. */
public class RoomDestination {
    private LatLng point;
    private LatLng currentPoint;
    private String name;
    private String district;

    public RoomDestination() {
    }

    public RoomDestination(LatLng point, LatLng currentPoint, String name, String district) {
        this.point = point;
        this.currentPoint = currentPoint;
        this.name = name;
        this.district = district;
    }

    public LatLng getPoint() {
        return point;
    }

    public LatLng getCurrentPoint() {
        return currentPoint;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }
}
