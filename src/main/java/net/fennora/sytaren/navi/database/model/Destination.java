/*
 * Holds one destination of an order: identifiers, name, address and coordinates, kept both as raw
 * doubles and as map-library point objects (LatLng and NaviLatLng). The full constructor always
 * builds both point objects, but setLocation builds them only when
 * NaviBridge.getImpl().enableNavi() is true. An object made with the no-arg constructor can
 * therefore return null from getPoint and getLocation.
 */
package net.fennora.sytaren.navi.database.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import net.fennora.sytaren.bridge.NaviBridge;

public class Destination {

    private int orderId;
    private String serviceId;
    private String destAddress;
    private String destName;
    private double longitude;
    private double latitude;
    private LatLng point;

    /**
     * Always stores the raw doubles. When enableNavi() is false, point and location keep their
     * previous values, which are null if they were never set.
     */
    public void setLocation(double latitude, double longitude) {
        if (NaviBridge.getImpl().enableNavi()) {
            this.location = new NaviLatLng(latitude, longitude);
            this.point = new LatLng(latitude, longitude);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private NaviLatLng location;

    public Destination() {
    }

    /**
     * Unlike setLocation, this builds point and location every time. For example, (30.5, 114.3)
     * gives both objects at those coordinates.
     */
    public Destination(int order_id, String service_id, String dest_name, String dest_address, double latitude, double longitude) {
        this.orderId = order_id;
        this.serviceId = service_id;
        this.destName = dest_name;
        this.destAddress = dest_address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.point = new LatLng(this.latitude,this.longitude);
        this.location = new NaviLatLng(this.latitude, this.longitude);
    }

    public String getDest_address() {
        return destAddress;
    }

    public String getDest_name() {
        return destName;
    }

    public double getLatitude() {
        return latitude;
    }

    public NaviLatLng getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrder_id() {
        return orderId;
    }

    public LatLng getPoint() {
        return point;
    }

    public String getService_id() {
        return serviceId;
    }

    public void setDest_address(String dest_address) {
        this.destAddress = dest_address;
    }

    public void setDest_name(String dest_name) {
        this.destName = dest_name;
    }

    public void setOrder_id(int order_id) {
        this.orderId = order_id;
    }

    public void setService_id(String service_id) {
        this.serviceId = service_id;
    }

}
