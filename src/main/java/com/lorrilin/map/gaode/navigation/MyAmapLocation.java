/*
 * Wraps an AMap location so it can be passed where the common ISQLocation type is expected,
 * exposing its coordinates as a LatLng.
 */
package com.lorrilin.map.gaode.navigation;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;

public class MyAmapLocation extends AMapLocation implements ISQLocation {

    public MyAmapLocation(String s) {
        super(s);
    }

    public MyAmapLocation(Location location) {
        super(location);
    }

    public MyAmapLocation(AMapLocation aMapLocation) {
        super(aMapLocation);
    }

    @Override
    public LatLng getCoord() {
        // Builds a new LatLng on each call, from latitude and then longitude.
        return new LatLng(getLatitude(),getLongitude());
    }
}
