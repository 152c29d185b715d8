/*
 * Wraps the location SDK's LocationClient and the device orientation sensor in one lazily created
 * singleton that holds the latest position, heading, city and related fields. Two listener sets
 * keep it running: registering an ApiLocationCallBack or a BdLocationCallBack starts location, and
 * removing the last listener of both sets stops it. Each accepted SDK fix or heading change
 * rebuilds myLocationData and passes it through callBackLocation. That method sends throttled
 * distance notices to BdLocationCallBack listeners and forwards every update to
 * ApiLocationCallBack listeners. The last fix and city are cached in shared preferences and
 * replayed on the next start, flagged as local.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.utils.SpUtil;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.event.ListenerImp;
import net.sytaren.baidumap.inter.ApiLocationCallBack;
import net.sytaren.baidumap.inter.BdLocationCallBack;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class BdLocationManager implements SensorEventListener {

    private static final String TAG = "BdLocationManager";
    /**
     * Volatile so the double-checked locking in get() publishes a fully constructed instance to
     * other threads.
     */
    private static volatile BdLocationManager mInstance;
    private static final String SP_KEY_BD_LOCATION = "sp_key_bd_location";
    private static final String SP_KEY_BD_CITY = "sp_key_bd_city";

    private LocationClient mLocClient;
    /**
     * One shared listener object, so unRegisterLocationListener in stopLocation removes exactly
     * the object that startLocation registered.
     */
    private final MyLocationListener myListener = new MyLocationListener();

    /**
     * Latest combined position and heading, or null until a cache load, an accepted fix or a
     * sensor change fills it; stopLocation leaves it in place, so getters keep returning the last
     * position after stopping.
     */
    private MyLocationData myLocationData;

    /**
     * Rebuilt on every accepted fix and cleared by stopLocation.
     */
    private BNRoutePlanNode locationPlanNode;
    // 定位相关
    private SensorManager mSensorManager;
    /**
     * Heading in degrees at the last reported sensor update; starting at 0 means the first reading
     * more than 1 degree from 0 triggers an update.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private double mAltitude = 0.0;
    /**
     * Default city, kept until a cache load or a fix supplies a non-empty city.
     */
    private String mCurrentCity = "北京";
    private String mCurrentAdCode;
    private String mProvince = "";
    private float mCurrentAccracy;

    private int mSatelliteNumber;

    /**
     * Copy-on-write so the loop in callBackLocation iterates a snapshot while listeners are added
     * or removed.
     */
    private final List<ApiLocationCallBack> locationListeners = new CopyOnWriteArrayList<>();
    public static BdLocationManager get() {
        if (mInstance == null) {
            synchronized (BdLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new BdLocationManager();
                }
            }
        }
        return mInstance;
    }

    private BdLocationManager() {
    }

    /**
     * Position that produced the last onLocationChange notice; starting at 0,0 means the first
     * throttled update is measured from that point.
     */
    private double mLastLatitude = 0.0;
    private double mLastLongitude = 0.0;
    // 地图定位结果回调
    private final ListenerImp<BdLocationCallBack> locationCallBack = new ListenerImp<>();

    /**
     * Registers for heading updates only while mSensorManager is null; stopLocation resets it, so
     * a later start registers again instead of adding a second registration.
     */
    private void initSensor(Context context) {
        L.d(TAG, "init: ");
        if (mSensorManager == null) {
            // 注册方向传感器
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            mSensorManager.registerListener(this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Starts the client at most once per start/stop cycle: the client is created once and reused,
     * and options are applied only when it is not already started. Exceptions are logged and
     * swallowed, so a failure shows only as a missing onLocationStatus(true).
     */
    public void startLocation(Context context) {
        L.d(TAG, "startLocation: mLocClient = " + mLocClient);
        // Runs on every call, including when the client is already running, so each registration
        // re-sends the cached position to all ApiLocationCallBack listeners with isFromLocal true
        // and overwrites myLocationData with it.
        loadCacheLocation(context);
        try {
            if (mLocClient == null) {
                mLocClient = new LocationClient(context);
                mLocClient.registerLocationListener(myListener);
            }
            if (!mLocClient.isStarted()) {
                initSensor(context);
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setCoorType("gcj02");// 设置国测局坐标系
                // A fix roughly every second while started, which is the rate onReceiveLocation
                // and the throttle in onLocationChanged work against.
                option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
                // 设置定位结果包含地址信息
                option.setIsNeedAddress(true);
                // 设置高精度定位模式
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setIsNeedAltitude(true);
                mLocClient.setLocOption(option);
                mLocClient.start();
                // Sent only when the client is actually started here, not on repeated calls while
                // it is running.
                locationCallBack.notifyAll(locationCallBack -> locationCallBack.onLocationStatus(true));
            }
        } catch (Exception e) {
            L.e(TAG, "init: e " + e);

        }
    }

    /**
     * Sends the false status before teardown. Nulling mLocClient makes onReceiveLocation drop late
     * callbacks and makes the next startLocation build a fresh client. Nulling mSensorManager lets
     * initSensor register again.
     */
    public void stopLocation() {
        L.d(TAG, "stopLocation");
        if (mLocClient != null) {
            locationCallBack.notifyAll(locationCallBack -> locationCallBack.onLocationStatus(false));
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
            mLocClient = null;
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
                mSensorManager = null;
            }
            locationPlanNode = null;
            L.d(TAG, "set locationPlanNode null");
        }
    }

    /**
     * Only latitude and longitude are copied, under the provider name "BDL"; null when no data is
     * held yet.
     */
    public Location getCurrentLocation() {
        if (myLocationData != null) {
            Location location = new Location("BDL");
            location.setLatitude(myLocationData.latitude);
            location.setLongitude(myLocationData.longitude);
            return location;
        }
        return null;
    }

    /**
     * Returns 0 when no data is held, the same value as a real zero coordinate;
     * isEmptyLocationNode tells the two apart.
     */
    public double getLatitude() {
        if (myLocationData != null) {
            return myLocationData.latitude;
        }
        return 0;
    }

    public double getLongitude() {
        if (myLocationData != null) {
            return myLocationData.longitude;
        }
        return 0;
    }

    /**
     * A duplicate is not added twice. After a non-null listener is added or found, the size check
     * always passes, so every non-null registration calls startLocation.
     */
    public void registerListener(ApiLocationCallBack listener) {
        L.d(TAG, "registerListener: listener = " + listener);
        if (listener == null) return;
        if (!locationListeners.contains(listener)) {
            locationListeners.add(listener);
        }
        L.d(TAG, "registerListener: l = " + locationListeners.size());
        if (locationListeners.size() > 0) {
            startLocation(MainApplication.getInstance());
        }
    }

    public void unRegisterListener(ApiLocationCallBack listener) {
        L.d(TAG, "unRegisterListener: listener = " + listener);
        if (listener == null) return;
        locationListeners.remove(listener);
        L.d(TAG, "unRegisterListener: l = " + locationListeners.size());
        // Stops only when both listener sets are empty, so a remaining BdLocationCallBack keeps
        // location running.
        if (mLocClient != null && locationListeners.size() == 0 && locationCallBack.size() == 0) {
            L.d(TAG, "unRegisterListener mLocClient != null");
            stopLocation();
        }
    }

    /**
     * Runs the throttled distance check first, then hands every update, whether cached,
     * sensor-only or a fix, to every ApiLocationCallBack.
     */
    private void callBackLocation(MyLocationData locationData, boolean isFromLocal) {
        onLocationChanged(locationData);
        for (ApiLocationCallBack locationCallback : locationListeners) {
            locationCallback.onReceiveLocation(locationData, isFromLocal);
        }
    }

    private long lastLocationChangedTime = 0;

    /**
     * Returns early when no BdLocationCallBack listens. Example: with the last notice at 1000 ms,
     * updates at 1500 and 1900 ms are skipped and one at 1900 ms or later passes (1900 − 1000 >
     * 800). The time stamp moves even when the distance is 5 or less, which opens a new 800 ms
     * window. The reference point moves only on a notice, so slow drift adds up until it passes 5.
     */
    private void onLocationChanged(MyLocationData locationData) {
        if (locationCallBack.size() == 0) return;
        long curTime = SystemClock.elapsedRealtime();
        if (curTime - lastLocationChangedTime > 800) {
            lastLocationChangedTime = curTime;
            double dis = DistanceUtil.getDistance(new LatLng(mLastLatitude, mLastLongitude),
                    new LatLng(locationData.latitude, locationData.longitude));
            L.d(TAG, "onLocationChanged distance=" + dis);
            // 单位米
            if (dis > 5) {
                mLastLatitude = locationData.latitude;
                mLastLongitude = locationData.longitude;
                locationCallBack.notifyAll(callback -> callback.onLocationChange(locationData.latitude, locationData.longitude));
            }
        }
    }

    /**
     * Starts location after adding, just as registerListener does; removeCallbackListener holds
     * the matching stop condition.
     */
    public void addCallbackListener(BdLocationCallBack callback) {
        locationCallBack.addListener(callback);
        if (locationCallBack.size() > 0) {
            startLocation(MainApplication.getInstance());
        }
    }

    public void removeCallbackListener(BdLocationCallBack callback) {
        locationCallBack.removeListener(callback);
        if (mLocClient != null && locationListeners.size() == 0 && locationCallBack.size() == 0) {
            stopLocation();
        }
    }

    /**
     * Only a heading change of more than 1 degree from the last reported heading triggers an
     * update. lastX is updated only when an update fires, so a slow turn accumulates until it
     * passes 1 degree.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For the orientation sensor, values[0] is the azimuth in degrees, clockwise from north.
        double x = sensorEvent.values[0];
        // Example: with lastX at 10.0, a reading of 10.8 is ignored and 11.2 fires and sets lastX
        // to 11.2. Going from 359.5 to 0.3 differs by 359.2, so crossing north always fires.
        if (Math.abs(x - lastX) > 1.0) {
            // The cast truncates, so 11.7 is reported as 11.
            mCurrentDirection = (int) x;
            // Until the first SDK fix, the position already held in myLocationData (for example
            // from a cache load) is kept.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection)    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(myLocationData != null ? myLocationData.latitude : mCurrentLat)
                    .longitude(myLocationData != null ? myLocationData.longitude : mCurrentLon).build();
            // Heading-only updates are reported as live, not local.
            callBackLocation(myLocationData, false);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        L.d(TAG, "onAccuracyChanged() sensorAccuracy=" + i);

    }

    /**
     * Empty values are skipped, so a failed JSON conversion or an empty city leaves the previous
     * cached entry in place.
     */
    private void saveCacheLocation(MyLocationData location, String city) {
        String jsonLocation = convertJson(location);
        if (!TextUtils.isEmpty(jsonLocation)) {
            SpUtil.put(MainApplication.getInstance(), SP_KEY_BD_LOCATION, jsonLocation);
        }
        if (!TextUtils.isEmpty(city)) {
            SpUtil.put(MainApplication.getInstance(), SP_KEY_BD_CITY, city);
        }
    }

    /**
     * Restores the position and city saved by saveCacheLocation; a missing or unparsable entry
     * leaves myLocationData and mCurrentCity unchanged.
     */
    private void loadCacheLocation(Context context) {
        String Location = SpUtil.getString(context, SP_KEY_BD_LOCATION, null);
        if (!TextUtils.isEmpty(Location)) {
            myLocationData = convertLocation(Location);
            if (myLocationData != null) {
                callBackLocation(myLocationData, true);
            }
        }
        String City = SpUtil.getString(context, SP_KEY_BD_CITY, null);
        if (!TextUtils.isEmpty(City)) {
            mCurrentCity = City;
        }
    }

    /**
     * Speed and satellite count are written but not read back by convertLocation; returns null for
     * a null input or a JSON error.
     */
    private String convertJson(MyLocationData obj) {
        if (obj != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("latitude", obj.latitude);
                jsonObject.put("longitude", obj.longitude);
                jsonObject.put("speed", obj.speed);
                jsonObject.put("direction", obj.direction);
                jsonObject.put("accuracy", obj.accuracy);
                jsonObject.put("satellitesNum", obj.satellitesNum);
                return jsonObject.toString();
            } catch (JSONException e) {
                L.e(TAG, e.toString());
            }
        }
        return null;
    }

    /**
     * Missing doubles come back as NaN through optDouble, but a missing direction makes getInt
     * throw; that is caught and null is returned, so the cache is ignored.
     */
    private MyLocationData convertLocation(String jsonObject) {
        try {
            if (jsonObject != null && jsonObject.length() > 0) {
                JSONObject jsonData = new JSONObject(jsonObject);
                return new MyLocationData.Builder()
                        .accuracy((float) jsonData.optDouble("accuracy"))
                        .direction(jsonData.getInt("direction"))
                        .latitude(jsonData.optDouble("latitude"))
                        .longitude(jsonData.optDouble("longitude")).build();
            }
        } catch (Exception e) {
            L.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * Only network and GPS fix types are accepted; any other type returns before any field
         * changes.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            L.d(TAG, "onReceiveLocation: location = " + GsonUtils.toJson(location));
            // A null mLocClient means stopLocation already ran, so a late callback is dropped.
            if (location == null || mLocClient == null) {
                L.e(TAG, "location==nul or mLocClient==null");
                return;
            }
            //网络定位
            if (location.getLocType() != BDLocation.TypeNetWorkLocation &&
                    //GPS定位
                    location.getLocType() != BDLocation.TypeGpsLocation) {
                L.e(TAG, "location.getLocType() is " + location.getLocType());
                return;
            }

            mCurrentLat = location.getLatitude();

            mProvince = location.getProvince();

            mCurrentLon = location.getLongitude();
            mAltitude = location.getAltitude();

            // Near-zero values such as 1e-12 are stored as exactly 0.0.
            if (Math.abs(mAltitude) < 1e-10) {
                mAltitude = 0.0;
            }
            // getCity may return null. An empty city keeps the previous value, and
            // saveCacheLocation skips writing an empty city.
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                mCurrentCity = city;
            }
            // The ad code and province are stored as returned, including null.
            mCurrentAdCode = location.getAdCode();
            mCurrentAccracy = location.getRadius();
            mSatelliteNumber = location.getSatelliteNumber();
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection)    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // The cache is written before listeners run, so a start triggered from a callback
            // replays this fix.
            saveCacheLocation(myLocationData, mCurrentCity);
            callBackLocation(myLocationData, false);
            locationPlanNode = new BNRoutePlanNode.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            L.d(TAG, "onReceiveLocation: mCurrentAccracy=" + mCurrentAccracy + " ,mSatelliteNumber=" + mSatelliteNumber);
            // Diagnostic logging only; no state depends on it.
            if (mLocClient != null && mLocClient.getLastKnownLocation() != null) {
                L.d(TAG, "onReceiveLocation: gpsAccuracyStatus=" + mLocClient.getLastKnownLocation().getGpsAccuracyStatus()
                        + " gnssAccuracyStatus=" + mLocClient.getLastKnownLocation().getGnssAccuracyStatus());
            }
            L.d(TAG, "locationCallback list is: " + mLocationCallbackList.size());
            // Called on every accepted fix, even when the signal level has not changed.
            for (LocationCallback locationCallback : mLocationCallbackList) {
                locationCallback.onSignalLevelChanged(ifSignalIsGood());
            }

            // 只有监听了回调并且回调的listener个数为0时停止定位
            if (mLocClient != null && locationListeners.size() == 0 && locationCallBack.size() == 0) {
                // Covers listeners removed while a fix was being delivered.
                stopLocation();
            }
        }
    }

    /**
     * A plain list: the same callback added twice is called twice per fix.
     */
    private final List<LocationCallback> mLocationCallbackList = new ArrayList<>();

    public void addLocationCallback(LocationCallback callback){
        mLocationCallbackList.add(callback);
        L.d(TAG, "addLocationCallback: "+callback);
    }

    public void removeLocationCallback(LocationCallback callback){
        mLocationCallbackList.remove(callback);
        L.d(TAG, "removeLocationCallback: "+callback);
    }
    /**
     * Example: 5 satellites count as good and 4 do not; it stays 0 and reports false until the
     * first accepted fix.
     */
    public boolean ifSignalIsGood(){
        // 收星数大于4时视为信号良好
        return mSatelliteNumber > 4;
    }

    public interface LocationCallback{
        void onSignalLevelChanged(boolean isGood);
    }

    public double getAltitude() {
        return mAltitude;
    }

    public String getCurrentAdCode() {
        return mCurrentAdCode;
    }

    public String getCurrentCity() {
        return mCurrentCity;
    }

    public double getCurrentLat() {
        return mCurrentLat;
    }

    public double getCurrentLon() {
        return mCurrentLon;
    }

    public BNRoutePlanNode getLocationNode() {
        return locationPlanNode;
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Checks myLocationData, not locationPlanNode, so cached or sensor-only data also counts as
     * non-empty.
     */
    public boolean isEmptyLocationNode() {
        return myLocationData == null;
    }

}
