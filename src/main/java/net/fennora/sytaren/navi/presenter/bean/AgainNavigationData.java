package net.fennora.sytaren.navi.presenter.bean;

import com.amap.api.navi.model.NaviLatLng;

/** A new route to navigate once the current navigation has stopped. */
public class AgainNavigationData {
    private int order_id;
    private NaviLatLng start;
    private NaviLatLng end;
    private String address;
    private String classFrom;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassFrom() {
        return classFrom;
    }

    public void setClassFrom(String classFrom) {
        this.classFrom = classFrom;
    }
}
