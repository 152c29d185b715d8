/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * The address found for a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;

    ReverseGeoCodeResult(ERRORNO error, LatLng location) {
        this.error = error;
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    /** No address is found here. */
    public String getAddress() {
        return null;
    }
}
