/*
 * Picks a location provider, GPS when enabled and otherwise network, and returns the last location
 * that provider cached, or null when no provider has been chosen; it makes no new location
 * request, so the result can be old or null.
 */
package com.velritra.run.intelligence.model.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.velritra.run.intelligence.application.VelritraApplication;

import java.util.List;

public class MyLocationUtil {

    /**
     * Static and never reset, so a provider chosen in an earlier call is used again when neither
     * GPS nor network is enabled now.
     */
    private static String provider = null;

    /**
     * 获取最后已知的位置，优先使用GPS，其次使用网络定位
     */
    public static Location getMyLocation() {
        LocationManager locationManager = (LocationManager) VelritraApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider != null) {
            @SuppressLint("MissingPermission")
            Location location = locationManager.getLastKnownLocation(provider);
            return location;
        }
        return null;
    }
}
