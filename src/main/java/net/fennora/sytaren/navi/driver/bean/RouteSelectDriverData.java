package net.fennora.sytaren.navi.driver.bean;

import com.amap.api.navi.model.NaviLatLng;

/** What the route choice page needs: the destination's name and the two ends of the route. */
public class RouteSelectDriverData {
    private String address;
    private NaviLatLng start;
    private NaviLatLng end;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public NaviLatLng getStart() {
        return start;
    }

    public void setStart(NaviLatLng start) {
        this.start = start;
    }

    public NaviLatLng getEnd() {
        return end;
    }

    public void setEnd(NaviLatLng end) {
        this.end = end;
    }
}
