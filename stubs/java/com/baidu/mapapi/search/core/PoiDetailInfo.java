/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The details of one point of interest.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {

    public String name;
    public String uid;
    public String address;
    public LatLng location;

    @Override
    public String toString() {
        return "PoiDetailInfo{name='" + name + "', uid='" + uid + "', address='" + address + "', location=" + location + "}";
    }
}
