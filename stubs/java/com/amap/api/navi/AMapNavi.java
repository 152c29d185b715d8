/*
 * Stand-in for com.amap.api.navi.AMapNavi of the served AMap navigation SDK (navi-3dmap), whose
 * route engine is an Android Arm native library with AMap's road data behind it, which can't be
 * had here. The rest of the served SDK (models, listeners, overlays, settings) stays. A route is
 * the line through the points it is given (start, pass points, end), its length the sum of their
 * distances and its time that length at a plain speed for the mode (driving or riding); one route
 * is answered per request, through the listeners' route callbacks on the main thread. The engine
 * follows the phone's GPS (Android's LocationManager) while it exists, reporting each fix as its
 * location; in navigation it tracks the car along the route (from the GPS fixes, or moved at the
 * emulator speed in emulated navigation) and reports the next point, the remaining distance and
 * time, the pass points reached and the arrival. No road names, lanes, crossings, cameras,
 * traffic or restrictions: the lists are empty and the queries answer nothing. TTS plays nothing.
 * The motorbike-navigation licence members hand on to AMapNaviLicense, which refuses every bind.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.enums.EngineType;
import com.amap.api.navi.enums.IconType;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningErrCode;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {

    /** Plain travel speeds (km/h) that route times are worked out at. */
    static final int DRIVE_SPEED = 40;
    static final int RIDE_SPEED = 15;
    /** A point counts as reached within this many metres. */
    static final float REACHED = 20f;

    private static AMapNavi instance;
    private static boolean ttsPlaying;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private static final List<AMapNaviView> VIEWS = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private final LocationListener gps = this::onGpsFix;
    private NaviSetting naviSetting;
    private Route path;
    private int lastRouteId;
    private int engineType = EngineType.AE8;
    private int naviType = NaviType.NONE;
    private int emulatorSpeed = 60;
    private boolean gpsOn;
    private AMapNaviLocation location;
    private NaviInfo naviInfo;
    /** Leg of the route the car is on (from point leg to point leg + 1), and metres covered in emulation. */
    private int leg;
    private float emulated;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
        startGPS();
    }

    /** One engine an application: a new application (a restarted process) gets a new one. */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance != null && instance.context != context.getApplicationContext()) {
            destroy();
        }
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.stopGPS();
            instance.listeners.clear();
            instance = null;
        }
    }

    static AMapNavi current() {
        return instance;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isTtsPlaying() {
        return ttsPlaying;
    }

    public static void setTtsPlaying(boolean playing) {
        ttsPlaying = playing;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** No road network: there are no parallel roads or aimless-mode statistics to report. */
    public void addParallelRoadListener(ParallelRoadListener listener) {
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
    }

    public void addAimlessModeListener(AimlessModeListener listener) {
    }

    public void removeAimlessModeListener(AimlessModeListener listener) {
    }

    static void addView(AMapNaviView view) {
        VIEWS.add(view);
    }

    static void removeView(AMapNaviView view) {
        VIEWS.remove(view);
    }

    // region route

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        engineType = EngineType.AE8;
        return plan(first(from), wayPoints, first(to), null, DRIVE_SPEED);
    }

    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        engineType = EngineType.AE8;
        return plan(point(from), points(wayPoints), point(to), to == null ? null : to.getName(), DRIVE_SPEED);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        engineType = EngineType.RTBT;
        return plan(from, null, to, null, RIDE_SPEED);
    }

    public boolean calculateRideRoute(NaviPoi from, List<NaviPoi> wayPoints, NaviPoi to, TravelStrategy strategy) {
        engineType = EngineType.RTBT;
        return plan(point(from), points(wayPoints), point(to), to == null ? null : to.getName(), RIDE_SPEED);
    }

    /** Plans again from where the car is to what is left of the route. */
    public boolean reCalculateRoute(int strategy) {
        if (path == null) {
            return false;
        }
        NaviLatLng from = location == null ? path.points.get(0) : location.getCoord();
        List<NaviLatLng> left = new ArrayList<>(path.points.subList(Math.min(leg + 1, path.points.size() - 1), path.points.size() - 1));
        return plan(from, left, path.getEndPoint(), path.endName, path.speed);
    }

    private boolean plan(NaviLatLng from, List<NaviLatLng> wayPoints, NaviLatLng to, String endName, int speed) {
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        result.setCalcRouteType(0);
        if (from == null || to == null) {
            int code = from == null ? PathPlanningErrCode.ERROR_STARTPOINT : PathPlanningErrCode.ERROR_ENDPOINT;
            result.setErrorCode(code);
            result.setErrorDescription(from == null ? "no start point" : "no end point");
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(code);
                    listener.onCalculateRouteFailure(result);
                }
            });
            return true;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to);
        Route route = new Route(++lastRouteId, points, speed, endName);
        int[] ids = {route.id};
        result.setErrorCode(0);
        result.setRouteid(ids);
        handler.post(() -> {
            paths.clear();
            paths.put(route.id, route);
            path = route;
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(result);
            }
            redraw();
        });
        return true;
    }

    private static NaviLatLng first(List<NaviLatLng> points) {
        return points == null || points.isEmpty() ? null : points.get(0);
    }

    private static NaviLatLng point(NaviPoi poi) {
        return poi == null || poi.getCoordinate() == null ? null : new NaviLatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    private static List<NaviLatLng> points(List<NaviPoi> pois) {
        List<NaviLatLng> points = new ArrayList<>();
        if (pois != null) {
            for (NaviPoi poi : pois) {
                points.add(point(poi));
            }
        }
        return points;
    }

    static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>(paths);
    }

    public boolean selectRouteId(int id) {
        AMapNaviPath selected = paths.get(id);
        if (selected == null) {
            return false;
        }
        path = (Route) selected;
        return true;
    }

    /** The five preferences as bits, in the order they are given. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean getRestrictareaInfo(AMapNaviPath path, AMapNaviRestrictAreaInfoListener listener) {
        return false;
    }

    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        return new ArrayList<>();
    }

    public int getEngineType() {
        return engineType;
    }

    public int getNaviType() {
        return naviType;
    }

    // endregion

    // region navigation

    public boolean startNavi(int type) {
        if (path == null) {
            return false;
        }
        handler.removeCallbacks(emulate);
        naviType = type;
        leg = 0;
        emulated = 0;
        for (AMapNaviListener listener : listeners) {
            listener.onStartNavi(type);
        }
        if (type == NaviType.EMULATOR) {
            track(path.points.get(0));
            handler.postDelayed(emulate, 1000);
        } else {
            startGPS();
            track(location == null ? path.points.get(0) : location.getCoord());
        }
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(emulate);
        naviType = NaviType.NONE;
        naviInfo = null;
        redraw();
    }

    private final Runnable emulate = new Runnable() {
        @Override
        public void run() {
            if (naviType != NaviType.EMULATOR || path == null) {
                return;
            }
            emulated = Math.min(path.getAllLength(), emulated + emulatorSpeed / 3.6f);
            NaviLatLng at = path.at(emulated);
            report(at, emulatorSpeed / 3.6f);
            track(at);
            if (emulated >= path.getAllLength()) {
                naviType = NaviType.NONE;
                for (AMapNaviListener listener : listeners) {
                    listener.onEndEmulatorNavi();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** Moves the car to the given point of the route: the leg it is on, the next point and what is left. */
    private void track(NaviLatLng at) {
        List<NaviLatLng> points = path.points;
        float toNext = distance(at, points.get(leg + 1));
        while (toNext < REACHED) {
            leg++;
            if (leg == points.size() - 1) {
                naviInfo = info(at, 0, 0);
                redraw();
                if (naviType == NaviType.GPS) {
                    naviType = NaviType.NONE;
                    for (AMapNaviListener listener : listeners) {
                        listener.onArriveDestination();
                    }
                }
                return;
            }
            for (AMapNaviListener listener : listeners) {
                listener.onArrivedWayPoint(leg - 1);
            }
            toNext = distance(at, points.get(leg + 1));
        }
        float left = toNext;
        for (int i = leg + 1; i < points.size() - 1; i++) {
            left += path.legs[i];
        }
        naviInfo = info(at, (int) toNext, (int) left);
        for (AMapNaviListener listener : listeners) {
            listener.onNaviInfoUpdate(naviInfo);
        }
        redraw();
    }

    private NaviInfo info(NaviLatLng at, int toNext, int left) {
        NaviInfo info = new NaviInfo();
        info.setPathId(path.id);
        info.setNaviType(naviType);
        info.setCurStep(leg);
        info.setCurPoint(leg);
        info.setCurStepRetainDistance(toNext);
        info.setCurStepRetainTime(path.seconds(toNext));
        info.setPathRetainDistance(left);
        info.setPathRetainTime(path.seconds(left));
        boolean last = leg + 1 >= path.points.size() - 1;
        info.setIconType(last ? IconType.ARRIVED_DESTINATION : IconType.ARRIVED_WAYPOINT);
        info.setNextRoadName(last ? (path.endName == null ? "终点" : path.endName) : "途经点" + (leg + 1));
        info.setCurrentRoadName("");
        info.setCurrentSpeed(location == null ? 0 : (int) (location.getSpeed() * 3.6f));
        return info;
    }

    public boolean readNaviInfo() {
        return naviInfo != null;
    }

    public void refreshNaviInfo() {
        if (naviInfo != null) {
            for (AMapNaviListener listener : listeners) {
                listener.onNaviInfoUpdate(naviInfo);
            }
        }
    }

    NaviInfo naviInfo() {
        return naviInfo;
    }

    AMapNaviLocation location() {
        return location;
    }

    private void redraw() {
        for (AMapNaviView view : VIEWS) {
            view.postInvalidate();
        }
    }

    // endregion

    // region location

    public boolean startGPS() {
        if (gpsOn) {
            return true;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gps, Looper.getMainLooper());
            gpsOn = true;
        } catch (SecurityException | IllegalArgumentException noGps) {
            gpsOn = false;
        }
        return gpsOn;
    }

    public boolean stopGPS() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gps);
        gpsOn = false;
        return true;
    }

    public void setIsUseExtraGPSData(boolean use) {
    }

    /** A fix handed in by the app (the location client's), taken as a GPS fix. */
    public void setExtraGPSData(int type, Location fix) {
        onGpsFix(fix);
    }

    private void onGpsFix(Location fix) {
        NaviLatLng at = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        report(at, fix.getSpeed());
        if (naviType == NaviType.GPS && path != null) {
            track(at);
        }
    }

    private void report(NaviLatLng at, float speed) {
        AMapNaviLocation fix = new AMapNaviLocation();
        fix.setCoord(at);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        fix.setCurStepIndex(leg);
        fix.setMatchStatus(naviType == NaviType.NONE ? 0 : 1);
        location = fix;
        for (AMapNaviListener listener : listeners) {
            listener.onLocationChange(fix);
        }
        redraw();
    }

    // endregion

    // region settings kept

    public NaviSetting getNaviSetting() {
        if (naviSetting == null) {
            // The served settings take the engine's control as a second argument, a class with no Java name; there is none.
            try {
                naviSetting = (NaviSetting) NaviSetting.class.getConstructors()[0].newInstance(context, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return naviSetting;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public boolean setBroadcastMode(int mode) {
        return true;
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callBackText) {
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
    }

    public void setTrafficStatusUpdateEnabled(boolean enabled) {
    }

    public void setConnectionTimeout(int millis) {
    }

    public void setSoTimeout(int millis) {
    }

    public void startAimlessMode(int mode) {
    }

    public void stopAimlessMode() {
    }

    public void switchParallelRoad(int type) {
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }

    public boolean playTTS(String text, boolean forcePlay) {
        return false;
    }

    // endregion

    // region motorbike-navigation licence

    public void setLicenseNativeLibLog(boolean isDebug) {
        AMapNaviLicense.setLicenseNativeLibLog(this, isDebug);
    }

    public void setupLicense(String licenseKey, String licenseValue, AMapLicenseListener listener) {
        AMapNaviLicense.setupLicense(this, licenseKey, licenseValue, listener);
    }

    public void unBindDeviceLicense(String licenseKey, AMapLicenseListener listener) {
        AMapNaviLicense.unBindDeviceLicense(this, licenseKey, listener);
    }

    // endregion

    /** A calculated route: the given points joined in order, with the length of each leg. */
    static final class Route extends AMapNaviPath {
        final int id;
        final List<NaviLatLng> points;
        final float[] legs;
        final int speed;
        final String endName;
        private final int length;

        Route(int id, List<NaviLatLng> points, int speed, String endName) {
            this.id = id;
            this.points = Collections.unmodifiableList(points);
            this.speed = speed;
            this.endName = endName;
            legs = new float[points.size() - 1];
            float sum = 0;
            for (int i = 0; i < legs.length; i++) {
                legs[i] = distance(points.get(i), points.get(i + 1));
                sum += legs[i];
            }
            length = Math.round(sum);
        }

        int seconds(float metres) {
            return Math.round(metres / (speed / 3.6f));
        }

        /** The point the given metres along the route. */
        NaviLatLng at(float metres) {
            for (int i = 0; i < legs.length; i++) {
                if (metres <= legs[i] && legs[i] > 0) {
                    float f = metres / legs[i];
                    NaviLatLng a = points.get(i), b = points.get(i + 1);
                    return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                            a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
                }
                metres -= legs[i];
            }
            return getEndPoint();
        }

        @Override public long getPathid() { return id; }
        @Override public List<NaviLatLng> getCoordList() { return points; }
        @Override public NaviLatLng getStartPoint() { return points.get(0); }
        @Override public NaviLatLng getEndPoint() { return points.get(points.size() - 1); }
        @Override public List<NaviLatLng> getWayPoint() { return points.subList(1, points.size() - 1); }
        @Override public int getAllLength() { return length; }
        @Override public int getAllTime() { return seconds(length); }
        @Override public int getStepsCount() { return legs.length; }

        /** One step a leg, on one link of its two points. */
        @Override
        public List<AMapNaviStep> getSteps() {
            List<AMapNaviStep> steps = new ArrayList<>();
            for (int i = 0; i < legs.length; i++) {
                List<NaviLatLng> coords = points.subList(i, i + 2);
                AMapNaviLink link = new AMapNaviLink();
                link.setCoords(coords);
                link.setLength(Math.round(legs[i]));
                link.setTime(seconds(legs[i]));
                link.setRoadName("");
                AMapNaviStep step = new AMapNaviStep();
                step.setStartIndex(i);
                step.setEndIndex(i + 1);
                step.setCoords(coords);
                step.setLinks(Collections.singletonList(link));
                step.setLength(link.getLength());
                step.setTime(link.getTime());
                step.setIconType(i == legs.length - 1 ? IconType.ARRIVED_DESTINATION : IconType.ARRIVED_WAYPOINT);
                step.setIsArriveWayPoint(i < legs.length - 1);
                steps.add(step);
            }
            return steps;
        }
        @Override public List<NaviLatLng> getLightList() { return new ArrayList<>(); }
        @Override public List<AMapTrafficStatus> getTrafficStatuses() { return new ArrayList<>(); }
        @Override public String getLabels() { return ""; }

        @Override
        public LatLngBounds getBoundsForPath() {
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (NaviLatLng point : points) {
                bounds.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            return bounds.build();
        }
    }
}
