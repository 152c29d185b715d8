/*
 * Converts coordinates and Android Location objects into the map module's LatLng and ISQLocation
 * types.
 */
package com.lorrilin.map.common.utils;

import android.location.Location;

import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;
import com.lorrilin.map.common.info.LatLng;

public class MapUtil {
    
    public static LatLng makePoint(double lat, double lon) {
        return new LatLng(lat, lon);
    }

    public static ISQLocation makeLocation(Location location) {
        // Only latitude and longitude are carried over. The fix time becomes 0, and a null
        // location throws.
        return makeLocation(location.getLatitude(), location.getLongitude(), 0L);
    }

    public static ISQLocation makeLocation(LatLng latLng) {
        return makeLocation(latLng.getLatitude(), latLng.getLongitude(), 0L);
    }

    /**
     * Every other SQLocation constructor argument is a zero or an empty string, so only the
     * position and gpsTime carry information.
     */
    public static ISQLocation makeLocation(double lat, double lon, long gpsTime) {
        return new SQLocation(
                lat,
                lon,
                0,
                0.0f,
                0.0f,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                gpsTime
        );
    }
}
