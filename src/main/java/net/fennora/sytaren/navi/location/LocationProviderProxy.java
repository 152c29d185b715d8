package net.fennora.sytaren.navi.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.mideto.group.GroupManager;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's position for the AMap side. One-shot fixes (network or GPS) keep the last known
 * position; continuous GPS fixes go to the listeners started with {@link #startGps} until the
 * last one stops. The GPS switch is watched while any listener is registered.
 */
public class LocationProviderProxy {
    private static final String TAG = "LocationProviderProxy";
    private static final long GPS_INTERVAL = 1000L;
    private static final LocationProviderProxy INSTANCE = new LocationProviderProxy();

    /** Hears the GPS switch, the satellites in view and each fix while GPS runs. */
    public interface ILocationListener {
        void onGpsSwitchOpen();

        void onGpsLocationProvider(AMapLocation location);

        void onGpsSatellitesUpdate(int satellites);

        void onGpsSwitchClose();
    }

    private final List<ILocationListener> gpsListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClient gpsClient;
    private volatile LocationInfo currentLocation;
    private volatile float speed = -1f;
    private boolean gpsEnabled;
    private BroadcastReceiver gpsSwitchReceiver;

    private final AMapLocationListener gpsLocationListener = location -> {
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        currentLocation = new LocationInfo(location);
        speed = location.getSpeed();
        for (ILocationListener listener : gpsListeners) {
            listener.onGpsSatellitesUpdate(location.getSatellites());
            listener.onGpsLocationProvider(location);
        }
    };

    public static LocationProviderProxy get() {
        return INSTANCE;
    }

    private Context context() {
        return MainApplication.getInstance();
    }

    /** The last position known, or null before the first fix. */
    public LocationInfo getCurrentLocation() {
        return currentLocation;
    }

    /** The last speed in metres per second, -1 when unknown. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Takes one fix to learn the position, hearing nobody. */
    public void startLbsOnce() {
        startLbsOnce(null);
    }

    /** Takes one fix; the listener hears it (even a failed one) on the main thread. */
    public void startLbsOnce(AMapLocationListener listener) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(context());
        } catch (Exception e) {
            L.e(TAG, e);
            if (listener != null) {
                AMapLocation failed = new AMapLocation("lbs");
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
                handler.post(() -> listener.onLocationChanged(failed));
            }
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                currentLocation = new LocationInfo(location);
            }
            client.stopLocation();
            client.onDestroy();
            if (listener != null) {
                handler.post(() -> listener.onLocationChanged(location));
            }
        });
        client.startLocation();
    }

    /** Adds the listener and starts the GPS if it is not running. */
    public synchronized void startGps(ILocationListener listener) {
        if (listener != null && !gpsListeners.contains(listener)) {
            gpsListeners.add(listener);
        }
        watchGpsSwitch();
        if (gpsClient == null) {
            try {
                gpsClient = new AMapLocationClient(context());
            } catch (Exception e) {
                L.e(TAG, e);
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            option.setInterval(GPS_INTERVAL);
            option.setSensorEnable(true);
            gpsClient.setLocationOption(option);
            gpsClient.setLocationListener(gpsLocationListener);
        }
        if (!gpsClient.isStarted()) {
            gpsClient.startLocation();
        }
    }

    /** Removes the listener; the GPS stops with the last one. */
    public synchronized void stopGps(ILocationListener listener) {
        gpsListeners.remove(listener);
        if (gpsListeners.isEmpty()) {
            if (gpsClient != null) {
                gpsClient.stopLocation();
                gpsClient.onDestroy();
                gpsClient = null;
            }
            unwatchGpsSwitch();
        }
    }

    /** Starts the GPS again for the listeners still registered, e.g. when the app comes back. */
    public synchronized void resumeGps() {
        if (!gpsListeners.isEmpty()) {
            startGps(null);
        }
    }

    /** Shares the car's position with the group the user is in, when the group link is up. */
    public void sendImGpsLocation(AMapNaviLocation naviLocation) {
        if (naviLocation == null || naviLocation.getCoord() == null) {
            return;
        }
        try {
            if (!GroupManager.INSTANCE.get().isGroupConnected()) {
                return;
            }
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(naviLocation.getCoord().getLatitude());
            location.setLongitude(naviLocation.getCoord().getLongitude());
            location.setBearing(naviLocation.getBearing());
            location.setSpeed(naviLocation.getSpeed() / 3.6f);
            Long time = naviLocation.getTime();
            location.setTime(time != null ? time : System.currentTimeMillis());
            GroupManager.INSTANCE.get().reportLocation(location, null);
        } catch (RuntimeException e) {
            L.e(TAG, e);
        }
    }

    private void watchGpsSwitch() {
        if (gpsSwitchReceiver != null) {
            return;
        }
        Context context = context();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gpsSwitchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
                boolean enabled = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (enabled == gpsEnabled) {
                    return;
                }
                gpsEnabled = enabled;
                for (ILocationListener listener : gpsListeners) {
                    if (enabled) {
                        listener.onGpsSwitchOpen();
                    } else {
                        listener.onGpsSwitchClose();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(gpsSwitchReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(gpsSwitchReceiver, filter);
        }
    }

    private void unwatchGpsSwitch() {
        if (gpsSwitchReceiver != null) {
            try {
                context().unregisterReceiver(gpsSwitchReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            gpsSwitchReceiver = null;
        }
    }
}
