/*
 * Reads the current location from the navigation object held by SQNavigationManage, and converts
 * coordinates between the app's common LatLng type and the AMap map and navigation types. The
 * instance methods check that the navigation object, and its location where used, are non-null
 * before calling them. When they are missing, these methods do nothing or return an empty string
 * or null. Reverse geocoding is forwarded only when that navigation object is an AMapNavigation.
 * The static converters keep the input order and return a new empty list for null or empty input.
 */
package com.lorrilin.map.gaode.ui.amap.location;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.navigation.AMapNavigation;

import java.util.ArrayList;
import java.util.List;

public class AmapHelper {

    /**
     * Declared volatile so that a thread reading it outside the lock sees a fully constructed
     * instance.
     */
    private static volatile AmapHelper instance = null;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static synchronized AmapHelper getInstance() {
        if (instance == null) {
            synchronized (AmapHelper.class) {
                if (instance == null) {
                    instance = new AmapHelper();
                }
            }
        }
        return instance;
    }

    public void requestOnceLocation() {
        if (SQNavigationManage.getNavigation() != null) {
            SQNavigationManage.getNavigation().requestOnceLocation();
        }
    }

    public void releaseAmapLocationService(Context context) {
    }

    /**
     * Returns an empty string rather than null when no navigation or location is available, so
     * callers can use the result directly.
     */
    public String getCityName() {
        if (SQNavigationManage.getNavigation() != null && SQNavigationManage.getNavigation().getLocation() != null) {
            return SQNavigationManage.getNavigation().getLocation().getCity();
        }
        return "";
    }

    /**
     * Returns null when no navigation or location is available, so callers must check. Otherwise
     * it builds a new NaviLatLng from the current latitude and longitude.
     */
    public NaviLatLng getCurrentLatLng() {
        if (SQNavigationManage.getNavigation() != null && SQNavigationManage.getNavigation().getLocation() != null) {
            ISQLocation info = SQNavigationManage.getNavigation().getLocation();
            return new NaviLatLng(info.getLatitude(), info.getLongitude());
        }
        return null;
    }


    public void getAddressByLatLng(Context context, LatLonPoint latLonPoint, GeocodeSearch.OnGeocodeSearchListener listener) {
        // If the navigation is null or not an AMapNavigation, the instanceof test fails and the
        // listener is never called.
        if (SQNavigationManage.getNavigation() instanceof AMapNavigation) {
            ((AMapNavigation) SQNavigationManage.getNavigation()).getAddressByLatLng(context, latLonPoint, listener);
        }
    }

    /**
     * Each element goes through convertLatLng. A null element is not skipped and throws a
     * NullPointerException there.
     */
    public static List<com.amap.api.maps.model.LatLng> convertPoints(List<LatLng> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<com.amap.api.maps.model.LatLng> l = new ArrayList<>();
        for (LatLng latLng : list) {
            l.add(convertLatLng(latLng));
        }
        return l;
    }

    public static List<LatLng> convertCommonPoints(List<com.amap.api.maps.model.LatLng> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<LatLng> l = new ArrayList<>();
        for (com.amap.api.maps.model.LatLng latLng : list) {
            l.add(new LatLng(latLng.latitude, latLng.longitude));
        }
        return l;
    }

    public static List<LatLng> convertNaviCommonPoints(List<NaviLatLng> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<LatLng> l = new ArrayList<>();
        for (NaviLatLng latLng : list) {
            l.add(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
        }
        return l;
    }

    /**
     * The argument must be non-null, because its getters are called directly.
     */
    public static NaviLatLng convertNaviLatLng(LatLng l) {
        return new NaviLatLng(l.getLatitude(), l.getLongitude());
    }


    public static com.amap.api.maps.model.LatLng convertLatLng(LatLng latLng) {
        return new com.amap.api.maps.model.LatLng(latLng.getLatitude(), latLng.getLongitude());
    }
}
