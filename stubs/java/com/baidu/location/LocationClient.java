/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a vendor AAR that no registry serves.
 * It reports the phone's own location from Android's LocationManager: once started it asks the
 * GPS provider (when the option opens GPS) and the network provider for updates at the option's
 * interval, turns each android.location.Location into a BDLocation (WGS-84 moved to GCJ-02 when
 * that coordinate type is asked for, the city and province from Android's Geocoder when the
 * address is asked for) and hands it to the registered listeners on the main thread. Without
 * location permission or any provider, the listeners get one fix of type TypeCriteriaException.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private ExecutorService geocoding;
    private volatile boolean started;
    private volatile BDLocation lastKnownLocation;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        int requested = 0;
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        for (String provider : providers) {
            if (!permitted || locationManager == null || !locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f,
                        providerListener, Looper.getMainLooper());
                requested++;
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        if (requested == 0) {
            BDLocation failure = new BDLocation();
            failure.setLocType(BDLocation.TypeCriteriaException);
            mainHandler.post(() -> deliver(failure));
        } else if (newest != null) {
            report(newest);
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(providerListener);
        }
        if (geocoding != null) {
            geocoding.shutdownNow();
            geocoding = null;
        }
    }

    private void report(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        double[] point = "gcj02".equalsIgnoreCase(option.coorType)
                ? wgs84ToGcj02(location.getLatitude(), location.getLongitude())
                : new double[]{location.getLatitude(), location.getLongitude()};
        bdLocation.setLatitude(point[0]);
        bdLocation.setLongitude(point[1]);
        bdLocation.setRadius(location.getAccuracy());
        if (option.needAltitude && location.hasAltitude()) {
            bdLocation.setAltitude(location.getAltitude());
        }
        Bundle extras = location.getExtras();
        if (extras != null) {
            bdLocation.setSatelliteNumber(extras.getInt("satellites", 0));
        }
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(bdLocation);
            return;
        }
        if (geocoding == null) {
            geocoding = Executors.newSingleThreadExecutor();
        }
        geocoding.execute(() -> {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.setCity(address.getLocality());
                    bdLocation.setProvince(address.getAdminArea());
                }
            } catch (Exception e) {
                // no address for this fix
            }
            mainHandler.post(() -> deliver(bdLocation));
        });
    }

    private void deliver(BDLocation bdLocation) {
        if (!started) {
            return;
        }
        if (bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
            lastKnownLocation = bdLocation;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    /**
     * The published WGS-84 to GCJ-02 offset (Krasovsky ellipsoid); points outside China's bounding
     * box are left as they are.
     */
    static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
