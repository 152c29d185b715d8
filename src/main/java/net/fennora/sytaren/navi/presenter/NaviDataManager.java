/*
 * Runs AMap navigation for the app: it plans routes, starts and stops guided navigation, and runs
 * follow and aimless modes. It sends every navigation event on to registered UI callbacks, the TTS
 * callback, the navigation bar and a connected car over PXC. Planning goes planRoutes →
 * calculateRoute → onPlanMultipleRoutesSuccess or onRouteFailure, which pass results to the stored
 * IPlanRoutesListener. startNavigation then selects one route id, and onStartNavigation sets the
 * static navigating flag that most other methods check. During navigation the location, navi-info,
 * cross and lane callbacks update the cached currentLocation, naviInfo and laneInfo and push them
 * to callbacks and the car HUD. Follow and aimless modes share one GPS listener and are refused
 * while navigating, and listener fan-out goes through dispatch, which posts to the main thread and
 * walks a snapshot of weakly held listeners.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import cn.trinea.android.common.util.FileUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.reflect.AMapReflectUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.bridge.NaviDataBridge;
import net.fennora.sytaren.bridge.NavigationStatusBridge;
import net.fennora.sytaren.common.Constant;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.common.entity.EcMotoAuthUser;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.common.field.Motion;
import net.fennora.sytaren.common.field.NewMotion;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.bean.NavigationCompleteData;
import net.fennora.sytaren.navi.driver.bean.RouteData;
import net.fennora.sytaren.navi.helper.NaviInfoManagerHelper;
import net.fennora.sytaren.navi.hud.HUDManager;
import net.fennora.sytaren.navi.inter.GeographicInfoListener;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.bean.AgainNavigationData;
import net.fennora.sytaren.navi.presenter.bean.ServiceAreaInfo;
import net.fennora.sytaren.navi.presenter.inter.INaviDataManager;
import net.fennora.sytaren.navi.presenter.inter.callback.INavigationBarCallback;
import net.fennora.sytaren.navi.presenter.inter.callback.NavigationDataCallback;
import net.fennora.sytaren.navi.presenter.inter.callback.NavigationTtsCallback;
import net.fennora.sytaren.navi.presenter.inter.listener.IAgainPlanRouteListener;
import net.fennora.sytaren.navi.presenter.inter.listener.IAimlessModeListener;
import net.fennora.sytaren.navi.presenter.inter.listener.IFollowLocationListener;
import net.fennora.sytaren.navi.presenter.inter.listener.IPlanRoutesListener;
import net.fennora.sytaren.navi.presenter.model.NaviDataManagerModel;
import net.fennora.sytaren.navi.state.ActionFrom;
import net.fennora.sytaren.navi.state.CarType;
import net.fennora.sytaren.navi.state.NavigationPage;
import net.fennora.sytaren.navi.state.NavigationStopType;
import net.fennora.sytaren.navi.state.RoutePlanType;
import net.fennora.sytaren.navi.utils.AMapLicenseUtil;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.navi.utils.NaviRingPlayUtil;
import net.fennora.sytaren.navi.utils.NavigationUtil;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_NAVI_STATUS;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_PHONE_HUDINFO;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_PHONE_HUDINFO_LANE_GUIDANCE_PICTURE;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.utils.BitmapCompressUtils;
import net.fennora.sytaren.utils.BluetoothUtil;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.MyUuid;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.SpUtil;
import net.fennora.sytaren.utils.ViewConvertUtils;

public class NaviDataManager implements INaviDataManager {
    public static final int WAY_POINT_MAX_SIZE = 3;
    /**
     * Overlay that is currently turning model-cross data into a bitmap. onShowModeCross removes
     * any earlier one before adding a new one, and OnCreateBitmapListener removes it once the
     * bitmap arrives, so at most one is kept.
     */
    public CrossOverlay tempCo;
    /**
     * Set to null by destroy(), so the next get() builds a new manager whose appContext, handler
     * and licenseUtil stay null until init() runs again.
     */
    private static NaviDataManager instance;
    /**
     * Static and shared by all instances. Only onStartNavigation sets it true;
     * onNavigationComplete and destroy set it false. isOnNavigation also reports false when the
     * map engine's previous map type is Bd, whatever this flag holds.
     */
    private static final AtomicBoolean navigating = new AtomicBoolean(false);
    /**
     * True from the moment calculateRoute or againPlanRoutes issues a calculation. It is cleared
     * by onPlanMultipleRoutesSuccess, onRouteFailure, onNavigationComplete, or the 30 s
     * checkPlanningRunnable.
     */
    private final AtomicBoolean planning = new AtomicBoolean(false);
    /**
     * Inverse of the flag given to onGpsSignalWeak. sendHudInfo2Car copies it into the HUD packet
     * as the signal intensity.
     */
    private final AtomicBoolean gpsSignalGood = new AtomicBoolean(true);
    private boolean followMode = false;
    private boolean aimlessMode = false;
    /**
     * Becomes true once a non-null aimless statistics update arrives and is reset by startAimless.
     * onPlayNavigationText speaks aimless prompts only after it is set.
     */
    private boolean aimlessStatisticsReady = false;
    private AMapNavi aMapNavi;
    private Context appContext;
    /**
     * Last lane guidance shown. refreshNavigationData replays it to callbacks; onHideLaneInfo and
     * onNavigationComplete clear it.
     */
    private AMapLaneInfo laneInfo;
    /**
     * Main-looper handler created by init. refreshNavigationLater and stopNavigation clear all of
     * its messages, so at most one delayed refresh is pending at a time.
     */
    private Handler handler;
    private INavigationBarCallback navigationBarCallback;
    private GeographicInfoListener geographicInfoListener;
    private BroadcastReceiver locationReceiver;
    private NavigationPathData pathData;
    private SearchAddress endAddress;
    /**
     * Drives refreshSpeedInfo's GPS open/closed callbacks. It is updated by the GPS switch
     * callbacks and re-read from the system in onStartNavigation.
     */
    private boolean gpsOpen;
    /**
     * Last provider state seen by LocationReceiver, seeded in init. The receiver compares against
     * it so it reacts only to real changes.
     */
    private boolean gpsEnabled;
    private IPlanRoutesListener planRoutesListener;
    private IAgainPlanRouteListener againPlanRouteListener;
    /**
     * Set by againPlanRoutes before it recalculates. It is cleared by the plan result, or consumed
     * by the next onReCalculateRouteForYaw so that the user-requested replan is not counted as a
     * yaw.
     */
    private boolean againPlanPending;
    /**
     * Follow, aimless and data listeners are held through WeakReference. Collected entries are
     * skipped at dispatch time but are not pruned from these vectors here.
     */
    private final Vector<WeakReference<IFollowLocationListener>> followListeners = new Vector<>();
    private final Vector<WeakReference<IAimlessModeListener>> aimlessListeners = new Vector<>();
    private final Vector<WeakReference<NavigationDataCallback>> dataCallbacks = new Vector<>();
    private NavigationTtsCallback ttsCallback;
    private RoutePlanType routePlanType = RoutePlanType.NORMAL;
    /**
     * Counts yaw recalculations not caused by againPlanRoutes. It is reset to 0 when navigation
     * completes.
     */
    private int yawCount = 0;
    private AMapNaviLocation currentLocation;
    /**
     * One mutable instance, updated in place by onNaviInfoUpdate, updateCameraInfo and
     * onServiceAreaUpdate and reset at completion. Callbacks and HUD packets all read this same
     * object.
     */
    private final NavigationInfo naviInfo = new NavigationInfo();
    /**
     * Set when onShowModeCross starts building a picture. onHideModeCross sends the car a hide
     * command only while it is set, and clears it as it does so.
     */
    private final AtomicBoolean roadPictureShown = new AtomicBoolean(false);
    /**
     * True when the SDK reports navi type 2, which the start log names as emulator navigation. In
     * that case speed comes from Constant.EMULATOR_NAVIGATION_SPEED instead of location fixes.
     */
    private boolean emulatorNavi;
    /**
     * Five-second window opened by setReadyToNaviByVoice. While it is open, startAimless refuses
     * to start.
     */
    private boolean readyToNaviByVoice = false;
    /**
     * Watchdog for stale speed. onLocationChange re-arms message 1 for 2500 ms on every moving
     * fix, so if fixes stop for 2.5 s the UI and LocationProviderProxy receive speed -1 (unknown).
     * A fix with speed 0 only cancels the pending message, which leaves the last shown value in
     * place.
     */
    private final Handler speedTimeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                super.handleMessage(msg);
            } else {
                L.d(INaviDataManager.TAG, "speed callback timeOut");
                NaviDataManager.dispatch(NaviDataManager.this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onUpdateSpeed(-1.0f);
                    }
                });
                LocationProviderProxy.get().setSpeed(-1.0f);
            }
        }
    };
    /**
     * Set from outside. When true, throttled navi updates are also forwarded to
     * NaviDataBridge.onNaviUpdate.
     */
    private boolean canSendBleHudInfo = false;
    /**
     * Scheduled 30 s after each againPlanRoutes call. If a recalculation during navigation still
     * has not reported back by then, it clears planning so isPlaning stops returning true.
     */
    private final Runnable checkPlanningRunnable = new Runnable() {
        public void run() {
            L.d(INaviDataManager.TAG, "isPlaning = " + NaviDataManager.this.planning.get() + ", isOnNavigation = " + NaviDataManager.isOnNavigation());
            if (NaviDataManager.this.isPlaning() && NaviDataManager.isOnNavigation()) {
                NaviDataManager.this.planning.set(false);
            }
        }
    };
    /**
     * Starts at construction time, so the first HUD send from onNaviInfoUpdate needs more than 500
     * ms to have passed since the manager was created.
     */
    private long lastHudSendTime = System.currentTimeMillis();

    private AMapLicenseUtil licenseUtil;
    /**
     * True once a location with speed is available during navigation. updateNavigationInfoView
     * hides the bar while it is false.
     */
    private boolean hasLocationSpeed;

    /**
     * Last satellite count reported. onGpsSignalWeak sets it to 0 or 4, GPS switch-off sets it to
     * 0, and refreshNavigationData only replays it when it is positive.
     */
    private int satelliteCount;
    private NaviRingPlayUtil ringPlayUtil;
    /**
     * The single GPS listener used by navigation, follow and aimless modes. Every startGps and
     * stopGps call in this class passes this instance, so LocationProviderProxy sees one
     * subscriber whatever mode is active.
     */
    private final LocationProviderProxy.ILocationListener gpsLocationListener = new LocationProviderProxy.ILocationListener() {
        @Override
        public void onGpsSwitchOpen() {
            NaviDataManager.this.gpsOpen = true;
            NaviDataManager.this.refreshSpeedInfo();
            // GPS is restarted only if some mode still needs fixes. Switching GPS on while idle
            // just updates gpsOpen and the speed UI.
            if (NaviDataManager.this.followMode || NaviDataManager.this.aimlessMode || NaviDataManager.isOnNavigation()) {
                LocationProviderProxy.get().startGps(NaviDataManager.this.gpsLocationListener);
            }
        }

        @Override
        public void onGpsLocationProvider(AMapLocation location) {
            // During navigation or aimless mode the raw fix goes into the SDK as extra GPS data;
            // calculateRoute and startAimless enable setIsUseExtraGPSData(true) for this. Follow
            // mode has no SDK session, so it builds the location itself.
            if (NaviDataManager.isOnNavigation() || NaviDataManager.this.aimlessMode) {
                if (NaviDataManager.this.aMapNavi != null) {
                    try {
                        NaviDataManager.this.aMapNavi.setExtraGPSData(2, location);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (NaviDataManager.this.followMode) {
                NaviDataManager.this.currentLocation = new AMapNaviLocation();
                NaviDataManager.this.currentLocation.setCoord(new NaviLatLng(location.getLatitude(), location.getLongitude()));
                NaviDataManager.this.currentLocation.setAccuracy(location.getAccuracy());
                NaviDataManager.this.currentLocation.setAltitude(location.getAltitude());
                // AMapLocation speed is in m/s and is stored here in km/h; for example 10 m/s
                // becomes 36.
                NaviDataManager.this.currentLocation.setSpeed(location.getSpeed() * 3.6f);
                NaviDataManager.this.currentLocation.setBearing(location.getBearing());
                NaviDataManager.this.currentLocation.setTime(location.getTime());
                NaviDataManager.dispatch(NaviDataManager.this.followListeners, new Dispatcher<IFollowLocationListener>() {
                    public void callback(IFollowLocationListener callback) {
                        callback.onGpsLocationProvider(NaviDataManager.this.currentLocation);
                    }
                });
                LocationProviderProxy.get().sendImGpsLocation(NaviDataManager.this.currentLocation);
            }
        }

        @Override
        public void onGpsSatellitesUpdate(int satellites) {
            // Stored before dispatching because the dispatch runs later on the main thread and
            // reads the field, not the argument.
            NaviDataManager.this.satelliteCount = satellites;
            NaviDataManager.dispatch(NaviDataManager.this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onUpdateSatellites(NaviDataManager.this.satelliteCount);
                }
            });
        }

        @Override
        public void onGpsSwitchClose() {
            // Clears location and satellites before refreshSpeedInfo so the navigation UI switches
            // to its GPS-closed state. Only the listener group of the active mode (aimless first,
            // otherwise follow) is told.
            NaviDataManager.this.gpsOpen = false;
            NaviDataManager.this.currentLocation = null;
            NaviDataManager.this.satelliteCount = 0;
            NaviDataManager.this.refreshSpeedInfo();
            LocationProviderProxy.get().stopGps(NaviDataManager.this.gpsLocationListener);
            if (NaviDataManager.this.aimlessMode) {
                NaviDataManager.dispatch(NaviDataManager.this.aimlessListeners, new Dispatcher<IAimlessModeListener>() {
                    public void callback(IAimlessModeListener callback) {
                        callback.onGpsSwitchClose();
                    }
                });
            } else if (NaviDataManager.this.followMode) {
                NaviDataManager.dispatch(NaviDataManager.this.followListeners, new Dispatcher<IFollowLocationListener>() {
                    public void callback(IFollowLocationListener callback) {
                        callback.onGpsSwitchClose();
                    }
                });
            }
        }
    };
    /**
     * These SDK listener adapters are built with this manager and are added to and removed from
     * aMapNavi in calculateRoute, startAimless, onNavigationComplete, stopAimless and
     * destroyAMapNavi.
     */
    private final AMapNaviListener naviListener = new AMapNaviListenerImpl(this);
    private final ParallelRoadListenerImpl parallelRoadListener = new ParallelRoadListenerImpl(this);
    private final AMapAimlessModeListenerImpl aimlessModeListener = new AMapAimlessModeListenerImpl(this);
    private final NavigationSetting navigationSetting = new NavigationSetting(MainApplication.getInstance());
    /**
     * Tracks navigation time. startNavigationInternal starts it; onNavigationComplete and destroy
     * stop it.
     */
    private final NaviDataManagerModel model = new NaviDataManagerModel(this);

    private NaviDataManager() {
    }

    /**
     * Goes through get(), so calling it after destroy() creates a new manager.
     */
    public static NavigationSetting setting() {
        return get().navigationSetting;
    }

    /**
     * Shorthand for dispatching to every live listener rather than only the top one.
     */
    private static <T> void dispatch(List<WeakReference<T>> callbackList, Dispatcher<T> dispatcher) {
        dispatch(callbackList, dispatcher, false);
    }

    /**
     * Always posts to the main thread, even when already on it. The listener list is read only
     * when the runnable runs, so callbacks registered in between are included.
     */
    private static <T> void dispatch(final List<WeakReference<T>> callbackList, final Dispatcher<T> dispatcher, final boolean top) {
        CBThreadPoolExecutor.runOnMainThread(new Runnable() {
            public void run() {
                dispatchInternal(callbackList, top, dispatcher);
            }
        });
    }

    /**
     * Reloads the car number, but pushes the new setting to callbacks only during navigation.
     */
    public void onCarNumberSettingChanged() {
        this.navigationSetting.reloadCarNumber();
        if (isOnNavigation()) {
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                }
            });
        }
    }

    /**
     * Looks only at the first live entry and returns whether callback is that entry; collected
     * entries before it are skipped. With no live entries it returns false. registerDataCallback
     * puts a callback at the front when given an index other than -1.
     */
    public boolean isOnTop(NavigationDataCallback callback) {
        for (WeakReference<NavigationDataCallback> item : this.dataCallbacks) {
            if (item == null || item.get() == null) {
                L.d(TAG, "isOnTop callback = null");
            } else {
                return callback == item.get();
            }
        }
        return false;
    }

    public boolean isPlaning() {
        return this.planning.get();
    }

    /**
     * False before init(), because licenseUtil is created there.
     */
    public boolean isBindMotoDriver() {
        AMapLicenseUtil aMapLicenseUtil = this.licenseUtil;
        return aMapLicenseUtil != null && aMapLicenseUtil.isBindMoto();
    }

    public static void setTtsPlaying(boolean playing) {
        AMapNavi.setTtsPlaying(playing);
    }

    /**
     * Lets the caller show a navigation protocol screen before the first navigation.
     * startNavigation is final so that the stored flag, readyStartNavigation and the real start
     * always happen in that order.
     */
    public abstract static class NaviProtocolCallback {
        public abstract void showNaviProtocol();

        public void readyStartNavigation() {
        }

        public final void startNavigation(int strategy, NaviLatLng destination, boolean fromCar) {
            // Recording acceptance first means later startNavigation calls skip showNaviProtocol
            // and start directly.
            SpUtil.put(NaviDataManager.get().appContext, "SHOW_NAVI_PROTOCOL", Boolean.FALSE);
            readyStartNavigation();
            NaviDataManager.get().startNavigationInternal(strategy, destination, fromCar);
        }
    }

    /**
     * Lazily creates the instance. The method is already synchronized, so the inner locked check
     * repeats the same guard.
     */
    public static synchronized NaviDataManager get() {
        if (instance == null) {
            synchronized (NaviDataManager.class) {
                if (instance == null) {
                    instance = new NaviDataManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void refreshNavigationData() {
        if (isOnNavigation()) {
            L.d(TAG, "refreshNavigationData() ->>>>>");
            refreshSpeedInfo();
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onNaviInfoUpdate(NaviDataManager.this.pathData, NaviDataManager.this.currentLocation, NaviDataManager.this.naviInfo);
                    callback.onTrafficStatusUpdate(NaviDataManager.this.pathData, NaviDataManager.this.naviInfo);
                    if (NaviDataManager.this.satelliteCount > 0) {
                        callback.onUpdateSatellites(NaviDataManager.this.satelliteCount);
                    }
                    callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                    if (NaviDataManager.this.laneInfo != null) {
                        callback.onShowLaneInfo(NaviDataManager.this.laneInfo);
                    }
                }
            });
            updateNavigationInfoView();
            return;
        }
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.noNavigation();
            }
        });
    }

    @Override
    public void destroy() {
        navigating.set(false);
        clearPathData();
        this.navigationSetting.onDestroy();
        LocationProviderProxy.get().stopGps(this.gpsLocationListener);
        destroyAMapNavi();
        this.model.stopRecordNavigationTime();
        // Uses the same lock as init's registration block, so registering and unregistering the
        // receiver cannot interleave.
        synchronized (this) {
            if (!(this.appContext == null || this.locationReceiver == null)) {
                try {
                    this.appContext.unregisterReceiver(this.locationReceiver);
                    this.locationReceiver = null;
                } catch (Exception e) {
                    L.e(TAG, e);
                }
            }
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        // After this, get() returns a new instance and the current object should not be used
        // again.
        instance = null;
        this.readyToNaviByVoice = false;
    }

    /**
     * The SDK teardown runs on a worker thread. The field is set to null inside the runnable, so
     * aMapNavi stays non-null for a short time after this method returns.
     */
    private void destroyAMapNavi() {
        if (this.aMapNavi != null) {
            CBThreadPoolExecutor.runOnSubThread(new Runnable() {
                public void run() {
                    try {
                        long start = System.currentTimeMillis();
                        NaviDataManager.this.aMapNavi.removeAMapNaviListener(NaviDataManager.this.naviListener);
                        NaviDataManager.this.aMapNavi.removeParallelRoadListener(NaviDataManager.this.parallelRoadListener);
                        NaviDataManager.this.aMapNavi.removeAimlessModeListener(NaviDataManager.this.aimlessModeListener);
                        NaviDataManager.this.aMapNavi = null;
                        AMapNavi.destroy();
                        L.d(INaviDataManager.TAG, "destroyAMapNavi() cost: " + (System.currentTimeMillis() - start));
                    } catch (Exception e) {
                        L.e(INaviDataManager.TAG, e);
                    }
                }
            });
        }
    }

    /**
     * Sent only when the car is connected and has asked for phone HUD data. While navigating the
     * packet carries status 0 and the current guidance; otherwise status 1 tells the car there is
     * no navigation.
     */
    public void sendHudInfo2Car() {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isPhoneHUDDownload2Car()) {
            ECP_P2C_PHONE_HUDINFO hudinfo = new ECP_P2C_PHONE_HUDINFO(this.appContext);
            ECP_P2C_PHONE_HUDINFO.HUDINFO info2Car = new ECP_P2C_PHONE_HUDINFO.HUDINFO();
            hudinfo.setHudinfo(info2Car);
            if (isOnNavigation()) {
                info2Car.setStatus(0);
                // Bearing is truncated to an int, e.g. 271.8 becomes 271. Without a location the
                // direction field is left at its default.
                if (this.currentLocation != null) {
                    info2Car.setCarDirection((int) this.currentLocation.getBearing());
                }
                List<AMapNaviCameraInfo> cameraInfo = this.naviInfo.getCameraInfo();
                if (cameraInfo != null) {
                    if (cameraInfo.size() > 0) {
                        Iterator<AMapNaviCameraInfo> it = cameraInfo.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            AMapNaviCameraInfo aMapNaviCameraInfo = it.next();
                            int cameraType = aMapNaviCameraInfo.getCameraType();
                            int cameraSpeed = aMapNaviCameraInfo.getCameraSpeed();
                            int cameraDistance = aMapNaviCameraInfo.getCameraDistance();
                            // Only the first camera in list order whose type is 5 or less is
                            // copied; later cameras and higher types are ignored.
                            if (cameraType <= 5) {
                                info2Car.setCameraType(cameraType);
                                info2Car.setCameraSpeed(cameraSpeed);
                                info2Car.setCameraDistance(cameraDistance);
                                break;
                            }
                        }
                    }
                }
                info2Car.setCurrentRoad(this.naviInfo.getCurrentRoadName());
                info2Car.setNaviIcon(HUDManager.convertPxcSendIcon(this.naviInfo.getCrossIconType()));
                info2Car.setNextRoad(this.naviInfo.getNextRoadName());
                info2Car.setRoadRemainingDistance(this.naviInfo.getCurStepRetainDistance());
                info2Car.setRoadRemainingTime(this.naviInfo.getCurStepRetainTime());
                info2Car.setDestinationRemainingDistance(this.naviInfo.getRetainAllDistance());
                info2Car.setDestinationRemainingTime(this.naviInfo.getRetainAllTime());
                info2Car.setSignalIntensity(this.gpsSignalGood.get());
                // A navigating packet is sent only if isValid() passes; the idle packet at the end
                // is sent without that check.
                if (hudinfo.isValid()) {
                    pxcForCar.addSendCmdIfConnected(hudinfo);
                    return;
                }
                return;
            }
            info2Car.setStatus(1);
            pxcForCar.addSendCmdIfConnected(hudinfo);
        }
    }

    public void sendNavigationStatus2Car() {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting()) {
            ECP_P2C_NAVI_STATUS status = new ECP_P2C_NAVI_STATUS(this.appContext);
            status.setNaviStatus(isOnNavigation());
            pxcForCar.addSendCmdIfConnected(status);
        }
    }

    /**
     * Sends a road junction picture to the car after scaling it by 0.5, but only when the car is
     * connected and has enabled road picture download.
     */
    public void sendShowRoadPicture2Car(Bitmap bitmap) {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (!pxcForCar.isConnecting() || !pxcForCar.isDownloadRoadPicture2Car()) {
            L.e(TAG, "sendShowRoadPicture2Car: !(pxcForCar.isConnecting() && pxcForCar.isDownloadRoadPicture2Car())");
            return;
        }
        L.w(TAG, "send");
        Bitmap bitmap2 = BitmapCompressUtils.scaleBitmap(bitmap, 0.5f);
        ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE pxcPhoneHudinfoRoadJunctionPicture = new ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE(this.appContext);
        pxcPhoneHudinfoRoadJunctionPicture.show(bitmap2);
        pxcForCar.addSendCmdIfConnected(pxcPhoneHudinfoRoadJunctionPicture);
    }

    /**
     * Same connection and download checks as the show command, so show and hide reach the car
     * under the same conditions.
     */
    public void sendHideRoadPicture2Car() {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (!pxcForCar.isConnecting() || !pxcForCar.isDownloadRoadPicture2Car()) {
            L.e(TAG, "sendHideRoadPicture2Car: !(pxcForCar.isConnecting() && pxcForCar.isDownloadRoadPicture2Car())");
            return;
        }
        L.w(TAG, "hide");
        ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE pxcPhoneHudinfoRoadJunctionPicture = new ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE(this.appContext);
        pxcPhoneHudinfoRoadJunctionPicture.hide();
        pxcForCar.addSendCmdIfConnected(pxcPhoneHudinfoRoadJunctionPicture);
    }

    @Override
    public void planRoutes(Context context, NaviLatLng start, NaviLatLng end, List<NaviLatLng> wayPointList, IPlanRoutesListener callback) {
        planRoutes(context, start, end, null, wayPointList, callback);
    }

    /**
     * Both head-up setters save the setting and then let refreshNavigationSetting tell callbacks
     * once the save completes.
     */
    public void setHeadUp_3D(boolean headUp_3D) {
        L.d(TAG, "setHeadUp_3D = " + headUp_3D);
        this.navigationSetting.setHeadUp_3d(headUp_3D);
        refreshNavigationSetting();
    }

    public boolean isHeadUp_3D() {
        return this.navigationSetting.isHeadUp_3d();
    }

    public void setHeadUp(boolean headUp) {
        L.d(TAG, "setHeadUp = " + headUp);
        this.navigationSetting.setHeadUp(headUp);
        refreshNavigationSetting();
    }

    public boolean isHeadUp() {
        return this.navigationSetting.isHeadUp();
    }

    @Override
    public void refreshNavigationSetting() {
        // notifyNaviSettingUpdated runs only when NavigationSetting invokes the refresh callback.
        this.navigationSetting.refresh(this::notifyNaviSettingUpdated);
    }

    public void resetRoutesListener() {
        this.planRoutesListener = null;
    }

    /**
     * Only the first call, while appContext is null, does any work. Later calls, including ones
     * with a different supportNaviMode, only log. The provider broadcast receiver is registered at
     * most once per manager.
     */
    public void init(Context context, int supportNaviMode) {
        long start = System.currentTimeMillis();
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
            setSupportNaviMode(supportNaviMode);
            synchronized (this) {
                if (!(this.appContext == null || this.locationReceiver != null)) {
                    this.gpsEnabled = NetUtils.isOpenGPS(this.appContext);
                    this.locationReceiver = new LocationReceiver();
                    if (Build.VERSION.SDK_INT >= 26) {
                        // 2 = Context.RECEIVER_EXPORTED
                        this.appContext.registerReceiver(this.locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"), 2);
                    } else {
                        this.appContext.registerReceiver(this.locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
                    }
                }
            }
            // Handler, ring player and license helper exist only after init, and methods such as
            // isBindMotoDriver and planRoutes rely on them.
            this.handler = new Handler(Looper.getMainLooper());
            this.ringPlayUtil = new NaviRingPlayUtil();
            this.licenseUtil = new AMapLicenseUtil();
        }
        L.d(TAG, "init() mode: " + supportNaviMode + " cost: " + (System.currentTimeMillis() - start) + " deviceid : " + AMapNavi.getDeviceId(this.appContext));
    }

    public void planRoutes(Context context, NaviLatLng start, NaviLatLng end, String destinationPOIID, List<NaviLatLng> wayPointList, IPlanRoutesListener callback) {
        planRoutes(context, start, end, destinationPOIID, wayPointList, false, callback);
    }

    /**
     * The result comes back asynchronously. onPlanMultipleRoutesSuccess or onRouteFailure hand it
     * to the callback stored by calculateRoute, while early failures (no network, no SDK instance,
     * license binding failure) call the callback directly.
     */
    public void planRoutes(Context context, NaviLatLng start, NaviLatLng end, String destinationPOIID, List<NaviLatLng> wayPointList, boolean needBinding, final IPlanRoutesListener callback) {
        if (!NetUtils.isOpenNetWork(context)) {
            callback.planFailure(-1, context.getString(R.string.stander_network_avoid));
            return;
        }
        // Old path data is dropped before planning starts, so getPathStartPoint and
        // getPathEndPoint return null until a route is started.
        clearPathData();
        // Tells the caller whether this plan goes through the licensed moto flow.
        callback.prePlan(this.licenseUtil.supportLicense() && this.navigationSetting.isMotoType());
        final List<NaviPoi> wayPoints;
        // An empty or null waypoint list becomes null, so the SDK receives no waypoints instead of
        // an empty list.
        if (wayPointList != null && wayPointList.size() > 0) {
            wayPoints = new ArrayList<>();
            for (NaviLatLng wayPoint : wayPointList) {
                wayPoints.add(new NaviPoi("途径", new LatLng(wayPoint.getLatitude(), wayPoint.getLongitude()), null));
            }
        } else {
            wayPoints = null;
        }
        // A test coordinate pair from NavigationUtil overrides both endpoints and drops
        // destinationPOIID; otherwise the given start and end are used.
        Pair<NaviLatLng, NaviLatLng> testCoordinate = NavigationUtil.getTestCoordinate();
        final NaviPoi startPoint;
        final NaviPoi endPoint;
        if (testCoordinate == null) {
            startPoint = new NaviPoi("起点", new LatLng(start.getLatitude(), start.getLongitude()), null);
            endPoint = new NaviPoi("终点", new LatLng(end.getLatitude(), end.getLongitude()), destinationPOIID);
        } else {
            startPoint = new NaviPoi("起点", new LatLng(((NaviLatLng) testCoordinate.first).getLatitude(), ((NaviLatLng) testCoordinate.first).getLongitude()), null);
            endPoint = new NaviPoi("终点", new LatLng(((NaviLatLng) testCoordinate.second).getLatitude(), ((NaviLatLng) testCoordinate.second).getLongitude()), null);
        }
        L.d(TAG, "_planRoutes() distance: " + MapUtil.calculateTowPointDistance(startPoint, endPoint));
        long start3 = System.currentTimeMillis();
        try {
            this.aMapNavi = AMapNavi.getInstance(context);
        } catch (AMapException e) {
            L.e(TAG, e);
        }
        L.d(TAG, "AMapNavi newInstance cost: " + (System.currentTimeMillis() - start3));
        // Code 911 is used here for the case where the SDK instance could not be created.
        if (this.aMapNavi == null) {
            callback.planFailure(911, "planRoutes() AMapNavi is null");
        } else if (this.navigationSetting.isMotoType()) {
            this.licenseUtil.setupBinding(this.aMapNavi, needBinding, new AMapLicenseUtil.OnResultCallBack() {

                @Override
                public void onSuccess() {
                    NaviDataManager.this.calculateRoute(startPoint, endPoint, wayPoints, callback);
                }

                @Override
                public void onFailure(int code, String msg) {
                    callback.planFailure(code, msg);
                }
            });
        } else {
            calculateRoute(startPoint, endPoint, wayPoints, callback);
        }
    }

    /**
     * Stores the listener, attaches the SDK listeners, configures the SDK and issues the
     * calculation; it returns before any result. It throws if aMapNavi is null, which planRoutes
     * checks before calling it.
     */
    private void calculateRoute(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPoints, IPlanRoutesListener callback) {
        if (this.aMapNavi != null) {
            this.planRoutesListener = callback;
            this.aMapNavi.addAMapNaviListener(this.naviListener);
            this.aMapNavi.addParallelRoadListener(this.parallelRoadListener);
            this.aMapNavi.setMultipleRouteNaviMode(true);
            this.aMapNavi.setIsUseExtraGPSData(true);
            // With TTS broadcast handled by the navigation SDK its inner voice is enabled;
            // otherwise the SDK voice is off and text is delivered through onPlayNavigationText.
            if (KeyConfig.sdkConfig().supportBroadcastTTSByNav()) {
                this.aMapNavi.setUseInnerVoice(true, false);
            } else {
                this.aMapNavi.setUseInnerVoice(false, true);
            }
            // Both socket and connection timeouts are 5000 ms for route requests.
            this.aMapNavi.setSoTimeout(5000);
            this.aMapNavi.setConnectionTimeout(5000);
            // Car details such as plate and restrictions come from the current settings, so
            // calculated routes respect them.
            AMapCarInfo restrictionsAMapCarInfo = this.navigationSetting.getRestrictionsCarInfo();
            L.d(TAG, "_planRoutes() restrictionsAMapCarInfo：" + restrictionsAMapCarInfo);
            this.aMapNavi.setCarInfo(restrictionsAMapCarInfo);
            this.aMapNavi.getNaviSetting().setScreenAlwaysBright(false);
            Object[] objArr = new Object[4];
            // Bicycle routing uses the ride API with the multiple-route strategy; other types use
            // the drive API with the strategy from routeStrategy().
            if (this.navigationSetting.isBicycleType()) {
                boolean ret = this.aMapNavi.calculateRideRoute(startPoint, wayPoints, endPoint, TravelStrategy.MULTIPLE);
                objArr[0] = NavigationUtil.formatNaviPoi(startPoint);
                objArr[1] = NavigationUtil.formatNaviPoi(wayPoints);
                objArr[2] = NavigationUtil.formatNaviPoi(endPoint);
                objArr[3] = ret;
                L.d(TAG, String.format("_planRoutes() start:%s, way:%s, end:%s, mAMapNavi.calculateRideRoute() ret:%s", objArr));
            } else {
                boolean ret2 = this.aMapNavi.calculateDriveRoute(startPoint, endPoint, wayPoints, routeStrategy());
                objArr[0] = NavigationUtil.formatNaviPoi(startPoint);
                objArr[1] = NavigationUtil.formatNaviPoi(wayPoints);
                objArr[2] = NavigationUtil.formatNaviPoi(endPoint);
                objArr[3] = ret2;
                L.d(TAG, String.format("_planRoutes() start:%s, way:%s, end:%s, mAMapNavi.calculateDriveRoute() ret:%s", objArr));
            }
            // Set after the request is issued; the success and failure callbacks clear it.
            this.planning.set(true);
            return;
        }
        throw new RuntimeException("mAMapNavi is null");
    }

    public void setNavigationTtsCallback(NavigationTtsCallback navigationTtsCallback) {
        this.ttsCallback = navigationTtsCallback;
    }

    public void setLocationListener(GeographicInfoListener geographicInfoListener2) {
        this.geographicInfoListener = geographicInfoListener2;
    }

    public void setSupportNaviMode(int supportNaviMode) {
        L.d(TAG, "setSupportNaviMode() mode: " + supportNaviMode);
        this.navigationSetting.setSupportNaviMode(supportNaviMode);
    }

    public List<Boolean> getPathStrategyList() {
        return this.navigationSetting.getPathStrategyList();
    }

    /**
     * Returns null when not navigating, so callers must handle null.
     */
    public List<ServiceAreaInfo> getServiceAreaInfo() {
        if (isOnNavigation()) {
            return this.naviInfo.getServiceAreaInfo();
        }
        return null;
    }

    /**
     * Adds a callback only if the same instance is not already held. Index -1 appends to the end,
     * which is where top-only dispatch reads; any other index inserts at position 0 whatever its
     * value. A null or duplicate callback is only logged, together with the current list.
     */
    public synchronized void registerDataCallback(int index, NavigationDataCallback dataCallback) {
        if (dataCallback != null) {
            boolean registered = false;
            for (WeakReference<NavigationDataCallback> item : this.dataCallbacks) {
                if (!(item == null || item.get() == null || item.get() != dataCallback)) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                if (index == -1) {
                    this.dataCallbacks.add(new WeakReference<>(dataCallback));
                } else {
                    this.dataCallbacks.add(0, new WeakReference<>(dataCallback));
                }
                return;
            }
        }
        L.d(TAG, "skip add callback = " + dataCallback);
        for (WeakReference<NavigationDataCallback> item2 : this.dataCallbacks) {
            if (item2 == null || item2.get() == null) {
                L.d(TAG, "printAllItem callback = " + null);
            } else {
                L.d(TAG, "printAllItem callback = " + item2.get());
            }
        }
    }

    public synchronized void registerDataCallback(NavigationDataCallback dataCallback) {
        registerDataCallback(-1, dataCallback);
    }

    /**
     * Removes only the first entry whose referent equals the callback and stops there. Collected
     * entries stay in the list.
     */
    public synchronized void unRegisterDataCallback(NavigationDataCallback dataCallback) {
        if (dataCallback != null) {
            int i = 0;
            while (true) {
                if (i >= this.dataCallbacks.size()) {
                    break;
                }
                WeakReference<NavigationDataCallback> item = this.dataCallbacks.get(i);
                if (item != null) {
                    NavigationDataCallback callback = item.get();
                    if (callback != null && callback.equals(dataCallback)) {
                        this.dataCallbacks.remove(item);
                        break;
                    }
                }
                i++;
            }
        }
    }

    public synchronized void setNavigationBarCallback(INavigationBarCallback navigationBarCallback2) {
        this.navigationBarCallback = navigationBarCallback2;
    }

    /**
     * Checked by almost every event path in this class to decide whether navigation data should
     * flow.
     */
    public static boolean isOnNavigation() {
        if (MapEngineController.get().isPreMapTypeBd()) {
            return false;
        }
        return navigating.get();
    }

    public void setMapMode(ThemeMode mapMode2) {
        this.navigationSetting.setMapMode(mapMode2);
    }

    private void notifyNaviSettingUpdated() {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
            }
        });
    }

    /**
     * The map (non-navigation) traffic setting can change only while not navigating, and the
     * navigation one only while navigating; a call in the other state does nothing. isTrafficOpen
     * reads the matching setting for the current state.
     */
    public void setMapTrafficOpen(boolean open) {
        if (!isOnNavigation()) {
            this.navigationSetting.setCurrentTrafficOpen(open);
            L.d(TAG, "setMapTrafficOpen mNaviDataCallbackContainer = " + this.dataCallbacks);
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                }
            });
        }
    }

    public void setNavTrafficOpen(boolean open) {
        if (isOnNavigation()) {
            this.navigationSetting.setNavTrafficOpen(open);
            L.d(TAG, "setNavTrafficOpen mNaviDataCallbackContainer = " + this.dataCallbacks);
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                }
            });
        }
    }

    public boolean isTrafficOpen() {
        if (isOnNavigation()) {
            return this.navigationSetting.isNaviTrafficOpen();
        }
        return this.navigationSetting.isCurrentTrafficOpen();
    }

    @Override
    public void setBroadcastMode(int broadcastMode, ActionFrom actionFrom) {
        this.navigationSetting.setBroadcastMode(broadcastMode, this::applyBroadcastMode);
    }

    public void setCanStartSendBleHudInfo(boolean canStartSendBleHudInfo) {
        L.d(TAG, "setCanStartSendBleHudInfo :  canStartSendBleHudInfo = " + canStartSendBleHudInfo);
        this.canSendBleHudInfo = canStartSendBleHudInfo;
    }

    /**
     * The setting value is mapped to an SDK mode: setting 1 gives 2, any other value gives 1. The
     * onStartNavigation log names SDK mode 2 as DETAIL and 1 as CONCISE. The SDK is changed only
     * during navigation, and when the setting is mute the TTS callback is also told to mute.
     */
    private void applyBroadcastMode() {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
            }
        });
        if (this.aMapNavi == null) {
            L.e(TAG, "setBroadcastMode() mAMapNavi is null");
            return;
        }
        int mode = this.navigationSetting.broadcastMode() == 1 ? 2 : 1;
        if (isOnNavigation()) {
            this.aMapNavi.setBroadcastMode(mode);
            if (this.navigationSetting.isBroadcastMute() && this.ttsCallback != null) {
                this.ttsCallback.onBroadcastMute();
            }
        }
    }

    /**
     * Clears every pending message on the shared handler before posting, so a newer request
     * replaces an older one. The refresh checks navigation again when it fires, so it does nothing
     * if navigation has stopped.
     */
    private void refreshNavigationLater(long delay) {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    if (NaviDataManager.isOnNavigation() && NaviDataManager.this.aMapNavi != null) {
                        L.d(INaviDataManager.TAG, "refreshNavigation() ->>");
                        NaviDataManager.this.aMapNavi.refreshNaviInfo();
                    }
                }
            }, delay);
        }
    }

    /**
     * Does nothing when no TTS callback is set.
     */
    private void playTts(int level, String msg) {
        if (this.ttsCallback != null) {
            this.ttsCallback.onPlayTts(level, msg);
        }
    }

    /**
     * The bar shows only when a location speed exists and the current step has 0 to 300 m left.
     * For example 250 shows it, while 301 or -1 hides it.
     */
    private void updateNavigationInfoView() {
        if (this.navigationBarCallback != null) {
            int distance = this.naviInfo.getCurStepRetainDistance();
            if (this.hasLocationSpeed) {
                if (distance >= 0 && distance <= 300) {
                    this.navigationBarCallback.onNavigationInfoUpdate(this.naviInfo);
                } else {
                    this.navigationBarCallback.onNavigationInfoHide();
                }
            } else {
                this.navigationBarCallback.onNavigationInfoHide();
            }
        }
    }

    /**
     * Moto settings map to a fixed code through calculateMotoStrategy. Car settings are turned
     * into a strategy by the SDK's strategyConvert from five flags. It throws when aMapNavi is
     * null, so callers must create the SDK first.
     */
    private int routeStrategy() {
        int strategy;
        if (this.aMapNavi != null) {
            if (this.navigationSetting.isMotoType()) {
                MotoPathStrategy strategy2 = this.navigationSetting.getMotoSettings().getPathStrategy();
                boolean smartRecommend = strategy2.isSmartRecommend();
                boolean avoidHighSpeed = strategy2.isAvoidHighSpeed();
                boolean avoidCost = strategy2.isAvoidCost();
                boolean priorityHighSpeed = strategy2.isPriorityHighSpeed();
                strategy = calculateMotoStrategy(strategy2);
                Object[] objArr = new Object[5];
                objArr[0] = smartRecommend;
                objArr[1] = avoidHighSpeed;
                objArr[2] = avoidCost;
                objArr[3] = priorityHighSpeed;
                objArr[4] = strategy;
                L.d(TAG, String.format("moto getRouteStrategy() smartRecommend:%s, avoidHighway:%s, avoidCost:%s, prioritiseHighway:%s, strategy:%s", objArr));
            } else {
                PathStrategy strategy3 = this.navigationSetting.getCarSettings().getPathStrategy();
                boolean avoidCongestion = strategy3.computeAvoidCongestion();
                boolean avoidHighSpeed = strategy3.isAvoidHighSpeed();
                boolean avoidCost = strategy3.isAvoidCost();
                boolean priorityHighSpeed = strategy3.isPriorityHighSpeed();
                boolean multiPath = strategy3.isMultiPath();
                strategy = this.aMapNavi.strategyConvert(avoidCongestion, avoidHighSpeed, avoidCost, priorityHighSpeed, multiPath);
                L.d(TAG, String.format("car getRouteStrategy() settingPathStrategy:%s avoidCongestion:%s avoidHighway:%s avoidCost:%s prioritiseHighway:%s multipleRoute:%s, mAMapNavi.strategyConvert() strategy:%s", strategy3, avoidCongestion, avoidHighSpeed, avoidCost, priorityHighSpeed, multiPath, strategy));
            }
            return strategy;
        }
        throw new RuntimeException("getRouteStrategy() mAMapNavi null");
    }

    /**
     * Type 1 returns the remaining time, type 2 the remaining distance, and any other type 0.
     */
    public int getPreviewTimeOrDistance(int type) {
        if (type == 1) {
            return this.naviInfo.getRetainAllTime();
        }
        if (type == 2) {
            return this.naviInfo.getRetainAllDistance();
        }
        return 0;
    }

    /**
     * Returns an empty string when either remaining distance or time is 0 or less. A time below 60
     * uses the distance-only text; otherwise both formatted values fill the template.
     */
    public String getPreviewTTS() {
        int distance = this.naviInfo.getRetainAllDistance();
        int time = this.naviInfo.getRetainAllTime();
        if (distance <= 0 || time <= 0) {
            return "";
        }
        String distanceStr = MapUtil.getNaviFormatDistance(this.appContext, distance);
        if (time < 60) {
            return String.format(this.appContext.getResources().getString(R.string.retain_distance_no_time), distanceStr);
        }
        return String.format(this.appContext.getResources().getString(R.string.retain_distance_and_time), new Object[]{distanceStr, MapUtil.getPhoneNaviFormatTime(this.appContext, time)});
    }

    public SearchAddress getEndAddress() {
        return this.endAddress;
    }

    public void setEndAddress(SearchAddress address) {
        this.endAddress = address;
    }

    /**
     * During navigation it sends the emulator speed, the GPS open or closed state when there is no
     * location (and marks no location speed), or the current speed. Outside navigation it does
     * nothing.
     */
    private void refreshSpeedInfo() {
        if (isOnNavigation()) {
            if (this.emulatorNavi) {
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onUpdateSpeed(Constant.EMULATOR_NAVIGATION_SPEED);
                    }
                });
            } else if (this.currentLocation == null) {
                this.hasLocationSpeed = false;
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        if (NaviDataManager.this.gpsOpen) {
                            callback.onGpsOpen();
                        } else {
                            callback.onGpsClose();
                        }
                    }
                });
            } else {
                this.hasLocationSpeed = true;
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onUpdateSpeed(NaviDataManager.this.currentLocation.getSpeed());
                    }
                });
            }
        }
    }

    /**
     * With a protocol callback, the stored flag (default true) decides between showing the
     * protocol and starting. Without one, navigation starts at once with no protocol check.
     */
    public void startNavigation(int strategy, NaviLatLng endPoint, NaviProtocolCallback callback, boolean fromCar) {
        if (callback != null) {
            if (SpUtil.getBoolean(this.appContext, "SHOW_NAVI_PROTOCOL", true)) {
                callback.showNaviProtocol();
            } else {
                callback.startNavigation(strategy, endPoint, fromCar);
            }
        } else {
            startNavigationInternal(strategy, endPoint, fromCar);
        }
    }

    /**
     * Needs a completed plan, since it selects one of the planned route ids. navigating is not set
     * here; the SDK's onStartNavigation callback does that.
     */
    private void startNavigationInternal(int strategy, NaviLatLng endPoint, final boolean fromCar) {
        if (this.aMapNavi != null) {
            if (!isOnNavigation()) {
                if (this.aMapNavi.selectRouteId(strategy)) {
                    AMapNaviPath path = this.aMapNavi.getNaviPath();
                    if (path == null) {
                        return;
                    }
                    // Path data is created on demand because planRoutes clears it before every
                    // plan.
                    if (this.pathData == null) {
                        this.pathData = new NavigationPathData(this.appContext);
                    }
                    this.pathData.setPath(path);
                    // Starting navigation ends aimless and follow mode. Their listeners are
                    // dropped without being told, because navigation takes over the shared GPS
                    // listener.
                    if (this.aimlessMode) {
                        this.aimlessMode = false;
                        this.aimlessListeners.clear();
                        this.aMapNavi.removeAimlessModeListener(this.aimlessModeListener);
                        this.aMapNavi.stopAimlessMode();
                    }
                    if (this.followMode) {
                        this.followMode = false;
                        this.followListeners.clear();
                    }
                    LocationProviderProxy.get().startGps(this.gpsLocationListener);
                    this.aMapNavi.setTrafficStatusUpdateEnabled(true);
                    // The debug emulate flag picks startNavi(2) with a fixed emulator speed;
                    // otherwise startNavi(1), which the log names GPS.
                    if (DebugManager.get().isEmulateNavigation()) {
                        this.aMapNavi.setEmulatorNaviSpeed(Constant.EMULATOR_NAVIGATION_SPEED);
                        L.d(TAG, "startNavi(NaviType.EMULATOR) ret: " + this.aMapNavi.startNavi(2));
                    } else {
                        L.d(TAG, "mAMapNavi.startNavi(NaviType.GPS) ret: " + this.aMapNavi.startNavi(1));
                    }
                    this.model.startRecordNavigationTime();
                    CBThreadPoolExecutor.runOnMainThread(new Runnable() {
                        public void run() {
                            NavigationStatusBridge.getImpl().onStartAmapNavi(fromCar);
                        }
                    });
                    return;
                }
                L.w(TAG, String.format("startNavigation()->>> mAMapNavi.selectRouteId(%s) error", strategy));
                return;
            }
            L.w(TAG, "startNavigation() return because isOnNavigation");
            return;
        }
        L.w(TAG, "startNavigation() mAMapNavi is null");
    }

    public void stopNavigation(NavigationPage page, NavigationStopType type) {
        stopNavigation(page, type, null);
    }

    @Override
    public void stopNavigation(NavigationPage stopPage, NavigationStopType type, AgainNavigationData againNavigationData) {
        String stopTypeStr;
        if (this.aMapNavi == null) {
            L.w(TAG, "stopNavigation() mAMapNavi is null");
            return;
        }
        L.ps(TAG, "stopNavigation: " + type);
        // The analytics label depends only on the enum ordinal: ordinal 0 gets the first label,
        // all others the second. Ordinals 1 and 3 also tell the TTS callback that navigation
        // stopped.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 3) {
                if (this.ttsCallback != null) {
                    this.ttsCallback.onNavigationStop();
                }
            }
            stopTypeStr = "手动";
        } else {
            stopTypeStr = "自动";
        }
        MobclickAgent.onAction(NewMotion.NAVI_NAVIGATING_FINISHTYPE, stopTypeStr);
        this.aMapNavi.stopNavi();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        final NavigationStopType navigationStopType = type;
        final AgainNavigationData againNavigationData2 = againNavigationData;
        CBThreadPoolExecutor.runOnMainThread(new Runnable() {
            public void run() {
                NavigationCompleteData data = new NavigationCompleteData();
                data.setAuto(navigationStopType == NavigationStopType.AUTO);
                data.setAgainNaviData(againNavigationData2);
                data.setModel(null);
                NaviDataManager.this.onNavigationComplete(data);
                // Only CLICK and ASR stops are reported to the status bridge, with a flag that is
                // true for ASR.
                if (navigationStopType == NavigationStopType.CLICK || navigationStopType == NavigationStopType.ASR) {
                    NavigationStatusBridge.getImpl().onStopAmapNavi(navigationStopType == NavigationStopType.ASR);
                }
            }
        });
        // No end message is spoken for REFUSE_NAVI_PROTOCOL, PXC, AUTO or ASR stops; every other
        // type speaks it at level 3.
        if (type != NavigationStopType.REFUSE_NAVI_PROTOCOL && type != NavigationStopType.PXC && type != NavigationStopType.AUTO && type != NavigationStopType.ASR) {
            playTts(3, this.appContext.getString(R.string.navigation_end));
        }
    }

    private void clearPathData() {
        if (this.pathData != null) {
            this.pathData = null;
        }
    }

    /**
     * Opens a 5 s window during which startAimless is refused. A later call schedules a second
     * reset, so the earlier timer can end a window the newer call opened.
     */
    public void setReadyToNaviByVoice() {
        this.readyToNaviByVoice = true;
        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(new Runnable() {
            public void run() {
                if (NaviDataManager.this.readyToNaviByVoice) {
                    L.e(INaviDataManager.TAG, "reset isReadyToNaviByVoice");
                    NaviDataManager.this.readyToNaviByVoice = false;
                }
            }
        }, 5000);
    }

    @Override
    public void onNavigationComplete(final NavigationCompleteData data) {
        navigating.set(false);
        this.yawCount = 0;
        this.routePlanType = RoutePlanType.NORMAL;
        this.currentLocation = null;
        this.laneInfo = null;
        this.naviInfo.reset();
        this.readyToNaviByVoice = false;
        clearPathData();
        if (this.aMapNavi != null) {
            this.aMapNavi.removeAMapNaviListener(this.naviListener);
            this.aMapNavi.removeParallelRoadListener(this.parallelRoadListener);
        }
        this.model.stopRecordNavigationTime();
        LocationProviderProxy.get().stopGps(this.gpsLocationListener);
        onHideCross();
        onHideModeCross();
        long start = System.currentTimeMillis();
        // The true argument means only the last registered callback handles completion.
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                long start = System.currentTimeMillis();
                callback.onNavigationComplete(data);
                L.v(INaviDataManager.TAG, "onNavigationComplete() dispatchData2TopCallback() callback: " + callback + " cost: " + (System.currentTimeMillis() - start));
            }
        }, true);
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                long start = System.currentTimeMillis();
                // Runs once per callback, so the speed info is cleared repeatedly when several
                // callbacks are registered.
                NaviInfoManagerHelper.getInstance().clearNaviSpeedInfo();
                callback.onNavigationFinish(data.getAgainNaviData());
                L.v(INaviDataManager.TAG, "onNavigationFinish() dispatchData2AllCallback callback: " + callback + " cost: " + (System.currentTimeMillis() - start));
            }
        });
        if (this.navigationBarCallback != null) {
            this.navigationBarCallback.onNavigationStop();
        }
        sendNavigationStatus2Car();
        sendHudInfo2Car();
        NaviDataBridge.getImpl().onNavigationComplete();
        if (this.planning.get()) {
            this.planning.set(false);
            L.e(TAG, "clear planing state");
        }
        L.d(TAG, "onNavigationComplete() cost: " + (System.currentTimeMillis() - start));
    }

    // When top is set, only the last callback in the list receives the data.
    private static <T> void dispatchInternal(List<WeakReference<T>> list, boolean top, Dispatcher<T> dispatcher) {
        if (list.size() > 0) {
            // The snapshot lets callbacks register or unregister while dispatch runs without
            // changing the loop. An empty list does nothing, and a collected top reference means
            // nobody is called.
            ArrayList<WeakReference<T>> callbacks = new ArrayList<>(list);
            if (top) {
                WeakReference<T> topWeakRef = callbacks.get(callbacks.size() - 1);
                if (topWeakRef != null) {
                    T callback = topWeakRef.get();
                    if (callback != null) {
                        dispatcher.callback(callback);
                    }
                }
            } else {
                for (WeakReference<T> weakReference : callbacks) {
                    if (weakReference != null) {
                        T callback2 = weakReference.get();
                        if (callback2 != null) {
                            dispatcher.callback(callback2);
                        }
                    }
                }
            }
        }
    }

    /**
     * One call per listener. Each dispatch site wraps what it sends in an anonymous Dispatcher.
     */
    private interface Dispatcher<T> {
        void callback(T t);
    }

    /**
     * Static form of playTts for anonymous listeners in this class.
     */
    static void playTts(NaviDataManager impl, int level, String msg) {
        NavigationTtsCallback callback = impl.ttsCallback;
        if (callback != null) {
            callback.onPlayTts(level, msg);
        }
    }

    /**
     * Reads the GPS provider state on each PROVIDERS_CHANGED broadcast and turns real changes into
     * the shared listener's switch-open or switch-close callbacks, as if the location layer had
     * reported them.
     */
    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals("android.location.PROVIDERS_CHANGED")) {
                    try {
                        LocationManager locationManager = (LocationManager) context.getSystemService("location");
                        boolean gpsEnable = false;
                        if (locationManager != null) {
                            gpsEnable = locationManager.isProviderEnabled("gps");
                        }
                        // Broadcasts that do not change the GPS state, such as network provider
                        // toggles, are ignored.
                        if (gpsEnable != NaviDataManager.this.gpsEnabled) {
                            NaviDataManager.this.gpsEnabled = gpsEnable;
                            if (gpsEnable) {
                                NaviDataManager.this.gpsLocationListener.onGpsSwitchOpen();
                            } else {
                                NaviDataManager.this.gpsLocationListener.onGpsSwitchClose();
                            }
                        }
                    } catch (Exception e) {
                        L.e(INaviDataManager.TAG, e);
                    }
                }
            }
        }
    }

    /**
     * Handles the bitmap built from model-cross data. The overlay has done its job once the bitmap
     * arrives, so it is removed either way.
     */
    private class OnCreateBitmapListener implements CrossOverlay.GenerateCrossImageListener {
        @Override
        public void onGenerateComplete(final Bitmap bitmap, int code) {
            L.d(INaviDataManager.TAG, "onGenerateComplete bitmap = " + bitmap.getWidth() + "  " + bitmap.getHeight());
            if (NaviDataManager.this.tempCo != null) {
                NaviDataManager.this.tempCo.remove();
                NaviDataManager.this.tempCo = null;
            }
            // Code 0 means the image was built: callbacks get the bitmap and the car gets the
            // picture. Any other code hides the model cross and the car picture.
            if (code == 0) {
                NaviDataManager.dispatch(NaviDataManager.this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onShowModelCross(bitmap);
                    }
                });
            } else {
                NaviDataManager.dispatch(NaviDataManager.this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        NaviDataManager.this.onHideModeCross();
                    }
                });
            }
            if (code == 0) {
                NaviDataManager.this.sendShowRoadPicture2Car(bitmap);
            } else {
                NaviDataManager.this.sendHideRoadPicture2Car();
            }
        }
    }

    /**
     * Tells callbacks about the new settings. If the caller gave no runnable, it replans only
     * during navigation; if the caller gave one, that runnable replaces the default.
     */
    private void afterPathStrategyChange(Runnable againRouteRunnable) {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
            }
        });
        if (againRouteRunnable == null) {
            if (isOnNavigation()) {
                againPlanRoutes();
            }
            return;
        }
        againRouteRunnable.run();
    }

    public void updatePathStrategy(PathStrategy pathStrategy) {
        updatePathStrategy(pathStrategy, null);
    }

    /**
     * Does nothing for a null or unchanged strategy. Otherwise the follow-up runs once the car
     * settings have saved the strategy.
     */
    public void updatePathStrategy(PathStrategy pathStrategy, final Runnable afterStrategyChangeRunnable) {
        if (pathStrategy != null) {
            CarSettings carSettings = this.navigationSetting.getCarSettings();
            if (carSettings.differentPathStrategy(pathStrategy)) {
                carSettings.setPathStrategy(pathStrategy, new Runnable() {
                    public void run() {
                        NaviDataManager.this.afterPathStrategyChange(afterStrategyChangeRunnable);
                    }
                });
            }
        }
    }

    /**
     * Restriction and car number changes are applied right away. A strategy change runs the
     * follow-up from its save callback; otherwise the follow-up runs at once. Nothing happens when
     * none of the three changed.
     */
    public void updateAgainRouteSetting(PathStrategy pathStrategy, boolean restrictions, final String carNumber2, final Runnable afterStrategyChangeRunnable) {
        if (pathStrategy != null) {
            CarSettings carSettings = this.navigationSetting.getCarSettings();
            boolean differentPathStrategy = carSettings.differentPathStrategy(pathStrategy);
            boolean differentRestrictions = carSettings.differentRestrictions(restrictions);
            boolean differentCarNumber = carSettings.differentCarNumber(carNumber2);
            if (differentPathStrategy || differentRestrictions || differentCarNumber) {
                Runnable settingChangedRunnable = new Runnable() {
                    public void run() {
                        NaviDataManager.this.afterSettingChange(afterStrategyChangeRunnable);
                    }
                };
                if (differentRestrictions) {
                    carSettings.setRestrictions(restrictions);
                }
                if (differentCarNumber) {
                    carSettings.setCarNumber(carNumber2);
                }
                if (differentPathStrategy) {
                    carSettings.setPathStrategy(pathStrategy, settingChangedRunnable);
                } else {
                    settingChangedRunnable.run();
                }
            }
        }
    }

    private void afterSettingChange(Runnable runnable) {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
            }
        });
        if (runnable == null) {
            if (isOnNavigation()) {
                againPlanRoutes();
            }
            return;
        }
        runnable.run();
    }

    /**
     * Moto strategy is saved synchronously, so callbacks are told and the replan or runnable runs
     * straight after the save.
     */
    public void updateMotoAgainRouteSetting(MotoPathStrategy pathStrategy, final Runnable afterStrategyChangeRunnable) {
        if (pathStrategy != null) {
            MotoSettings settings = this.navigationSetting.getMotoSettings();
            boolean differentPathStrategy = settings.differentPathStrategy(pathStrategy);
            if (differentPathStrategy) {
                settings.setPathStrategy(pathStrategy);
            }
            if (differentPathStrategy) {
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                    }
                });
                if (afterStrategyChangeRunnable == null) {
                    if (isOnNavigation()) {
                        againPlanRoutes();
                    }
                    return;
                }
                afterStrategyChangeRunnable.run();
            }
        }
    }

    /**
     * Each changed moto field is saved on its own. One notification and one replan (or the
     * runnable) follow if any of the four changed.
     */
    public void updateMotoAgainRouteSetting(MotoPathStrategy pathStrategy, boolean restrictions, String carNumber, int motorcycleCC, final Runnable afterStrategyChangeRunnable) {
        MotoPathStrategy motoPathStrategy = pathStrategy;
        if (motoPathStrategy != null) {
            MotoSettings settings = this.navigationSetting.getMotoSettings();
            boolean differentPathStrategy = settings.differentPathStrategy(pathStrategy);
            boolean differentRestrictions = settings.differentRestrictions(restrictions);
            boolean differentCarNumber = settings.differentCarNumber(carNumber);
            boolean differentMotorcycleCC = settings.differentMotorcycleCC(motorcycleCC);
            if (differentPathStrategy) {
                settings.setPathStrategy(motoPathStrategy);
            }
            if (differentRestrictions) {
                settings.setRestrictions(restrictions);
            }
            if (differentCarNumber) {
                settings.setCarNumber(carNumber);
            }
            if (differentMotorcycleCC) {
                settings.setMotorcycleCC(motorcycleCC);
            }
            if (differentPathStrategy || differentRestrictions || differentCarNumber || differentMotorcycleCC) {
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
                    }
                });
                if (afterStrategyChangeRunnable == null) {
                    if (isOnNavigation()) {
                        againPlanRoutes();
                    }
                    return;
                }
                afterStrategyChangeRunnable.run();
            }
        }
    }

    /**
     * Unlike the update methods, this always notifies and always replans during navigation, even
     * if the number did not change.
     */
    public void setCarNumber(String flag, String str) {
        this.navigationSetting.setCarNumber(flag, str);
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateNaviSetting(NaviDataManager.this.navigationSetting);
            }
        });
        if (isOnNavigation()) {
            againPlanRoutes();
        }
    }

    @Override
    public void setCurrentCarType(CarType carType) {
        this.navigationSetting.setCurrentCarType(carType);
    }

    public static boolean supportMotoDriver() {
        return setting().supportMotoDriver();
    }

    /**
     * Changes detection only while aimless mode is active and the SDK exists.
     */
    public void setAimlessMode(int mode) {
        if (this.aMapNavi != null && this.aimlessMode) {
            this.aMapNavi.startAimlessMode(mode);
            L.d(TAG, "setAimlessMode() mode: " + aimlessModeName(mode));
        }
    }

    /**
     * Used only for logging; unknown modes log as an empty name.
     */
    private static String aimlessModeName(int mode) {
        if (mode == 3) {
            return "CAMERA_AND_SPECIALROAD_DETECTED";
        }
        if (mode == 2) {
            return "SPECIALROAD_DETECTED";
        }
        if (mode == 1) {
            return "CAMERA_DETECTED";
        }
        return "";
    }

    @Override
    public void notifyParallelRoad(final AMapNaviParallelRoadStatus status) {
        if (isOnNavigation()) {
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.notifyParallelRoad(status);
                }
            });
        }
    }

    /**
     * Asks the SDK to speak current guidance; the result is only logged.
     */
    public void readNaviInfo() {
        if (isOnNavigation() && this.aMapNavi != null) {
            L.d(TAG, "mAMapNavi.readNaviInfo() ret: " + this.aMapNavi.readNaviInfo());
        }
    }

    public void onActivityStart() {
        if (isOnNavigation()) {
            LocationProviderProxy.get().resumeGps();
        }
    }

    /**
     * Sends switchParallelRoad(1) when the parallel flag is non-zero, and switchElevatedRoad sends
     * 2 when the elevated flag is non-zero. A null status or a zero flag does nothing.
     */
    public void switchParallelRoad(AMapNaviParallelRoadStatus status) {
        if (isOnNavigation() && this.aMapNavi != null && status != null && status.getmParallelRoadStatusFlag() != 0) {
            this.aMapNavi.switchParallelRoad(1);
            L.d(TAG, "mAMapNavi.switchParallelRoad(1)");
        }
    }

    public void switchElevatedRoad(AMapNaviParallelRoadStatus status) {
        if (isOnNavigation() && this.aMapNavi != null && status != null && status.getmElevatedRoadStatusFlag() != 0) {
            this.aMapNavi.switchParallelRoad(2);
            L.d(TAG, "mAMapNavi.switchParallelRoad(2)");
        }
    }

    @Override
    public void onShowCross(final AMapNaviCross cross) {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isDownloadRoadPicture2Car() && cross != null) {
            Bitmap bitmap = cross.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                sendShowRoadPicture2Car(bitmap);
            }
        }
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onShowCross(cross);
            }
        });
    }

    @Override
    public void onHideCross() {
        // The hide command is checked against the same connection state that
        // sendHideRoadPicture2Car checks again.
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isDownloadRoadPicture2Car()) {
            sendHideRoadPicture2Car();
        }
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onHideCross();
            }
        });
    }

    @Override
    public void onShowModeCross(final AMapModelCross cross) {
        if (cross != null) {
            final byte[] picBuf = cross.getPicBuf1();
            if (picBuf != null && picBuf.length > 0) {
                ArrayList<WeakReference<NavigationDataCallback>> callbacks = new ArrayList<>(this.dataCallbacks);
                for (int size = callbacks.size() - 1; size >= 0; size--) {
                    NavigationDataCallback callback = callbacks.get(size).get();
                    L.d(TAG, "onShowModeCross i = " + size + ", callback = " + callback);
                    if (callback != null) {
                        AMap aMap = callback.getVisibleNaviPageAMap();
                        L.d(TAG, "onShowModeCross aMap = " + aMap);
                        if (aMap != null) {
                            if (this.tempCo != null) {
                                this.tempCo.remove();
                                this.tempCo = null;
                            }
                            // The overlay area is fixed at 1000 by 640. If no options can be
                            // built, the method still returns without trying other callbacks.
                            CrossOverlayOptions npo = AMapReflectUtil.getModelCrossOverlayOptions(this.appContext, aMap, new Rect(0, 0, 1000, 640));
                            if (npo != null) {
                                this.roadPictureShown.set(true);
                                this.tempCo = aMap.addCrossOverlay(npo);
                                this.tempCo.setImageMode(true);
                                this.tempCo.setData(picBuf);
                                this.tempCo.setGenerateCrossImageListener(new OnCreateBitmapListener());
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onHideModeCross() {
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isDownloadRoadPicture2Car() && this.roadPictureShown.get()) {
            this.roadPictureShown.set(false);
            sendHideRoadPicture2Car();
        }
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onHideModelCross();
            }
        });
    }

    public void onUpdateLockStatus() {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateLockStatus();
            }
        });
    }

    @Override
    public void onStartNavigation(int naviType) {
        this.satelliteCount = 0;
        L.d(TAG, "onStartNavigation() isOnNavigation: " + isOnNavigation() + " naviType: " + naviType);
        if (naviType != 1) {
            if (naviType != 2) {
                return;
            }
        }
        this.emulatorNavi = naviType == 2;
        if (this.aMapNavi == null) {
            L.e(TAG, "onStartNavigation() mAMapNavi is null");
            return;
        }
        if (this.pathData != null) {
            this.pathData.setPath(this.aMapNavi.getNaviPath());
        }
        if (!isOnNavigation()) {
            navigating.set(true);
            int broadcastMode = this.navigationSetting.getAMapBroadcastMode();
            boolean ret = this.aMapNavi.setBroadcastMode(broadcastMode);
            L.d(TAG, "onStartNavigation() mAMapNavi setAMapNaviBroadcastMode: " + (broadcastMode == 2 ? "BroadcastMode.DETAIL" : broadcastMode == 1 ? "BroadcastMode.CONCISE" : "") + " ret: " + ret);
            // Without a navigation fix yet, the last known proxy location seeds currentLocation
            // with only coordinates and time, so speed stays 0 until a real fix arrives.
            if (this.currentLocation == null) {
                LocationInfo info = LocationProviderProxy.get().getCurrentLocation();
                if (info != null) {
                    this.currentLocation = new AMapNaviLocation();
                    this.currentLocation.setCoord(new NaviLatLng(info.latitude, info.longitude));
                    this.currentLocation.setTime(info.time);
                }
            }
            String deletedCarId = MyUuid.getUuid(this.appContext) + "-" + System.currentTimeMillis();
            // Callbacks hear onNavigationStart only when startNavigationInternal created the path
            // data.
            if (this.pathData != null) {
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        long start = System.currentTimeMillis();
                        callback.onNavigationStart(NaviDataManager.this.pathData);
                        L.v(INaviDataManager.TAG, "onStartNavigation() callback: " + callback + " cost: " + (System.currentTimeMillis() - start));
                    }
                });
            }
            if (this.navigationBarCallback != null) {
                this.navigationBarCallback.onNavigationStart();
            }
            sendNavigationStatus2Car();
            PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
            // If the car is connected, does not take phone TTS audio, and Bluetooth audio is
            // connected, the car is asked for the A2DP channel. The request carries whether the
            // original player is playing.
            if (pxcForCar.isConnecting() && !pxcForCar.isPhoneTTSAudioDownload2Car() && BluetoothUtil.isBlueToothA2DPConnectedOrHeadsetConnected()) {
                pxcForCar.sendAcquireBtA2dpCommand("startNavi", MusicPlayerStatusManager.isOriginalPlaying());
            }
        }
        // Asks the SDK to refresh navi info 600 ms after start.
        refreshNavigationLater(600);
        this.gpsOpen = NetUtils.isOpenGPS(this.appContext);
        refreshSpeedInfo();
        onTrafficStatusUpdate();
        this.readyToNaviByVoice = false;
        MobclickAgent.onAction(NewMotion.GLOBAL_NAVIGATION, Motion.MAP_NAVIGATION.toString());
        MobclickAgent.onAction(NewMotion.GLOBAL_CONNECTED_USE_FUNCTION, NewMotion.GLOBAL_NAVIGATION.toString() + (MediaProjectService.isDataReceiving() ? "-Connected" : "-NotConnected"));
    }

    @Override
    public void updateAimlessModeStatistics(final AimLessModeStat aimLessModeStatistics) {
        this.aimlessStatisticsReady = aimLessModeStatistics != null;
        dispatch(this.aimlessListeners, new Dispatcher<IAimlessModeListener>() {
            public void callback(IAimlessModeListener callback) {
                callback.updateAimlessModeStatistics(aimLessModeStatistics);
            }
        });
    }

    @Override
    public void updateAimlessModeCongestionInfo(final AimLessModeCongestionInfo congestionInfo) {
        dispatch(this.aimlessListeners, new Dispatcher<IAimlessModeListener>() {
            public void callback(IAimlessModeListener callback) {
                callback.updateAimlessModeCongestionInfo(congestionInfo);
            }
        });
    }

    @Override
    public void onGpsSignalWeak(boolean bGoodOrBad) {
        this.gpsSignalGood.set(!bGoodOrBad);
        this.gpsLocationListener.onGpsSatellitesUpdate(bGoodOrBad ? 0 : 4);
    }

    @Override
    public void updateCameraInfo(final AMapNaviCameraInfo[] amapCameraInfo) {
        this.naviInfo.setCameraInfos(amapCameraInfo);
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateCamera(amapCameraInfo);
            }
        });
    }

    @Override
    public void updateIntervalCameraInfo(final AMapNaviCameraInfo curInfo, final AMapNaviCameraInfo nextInfo, final int nextSegmentRemainDis) {
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onUpdateIntervalCameraInfo(curInfo, nextInfo, nextSegmentRemainDis);
            }
        });
    }

    @Override
    public void onServiceAreaUpdate(final AMapServiceAreaInfo[] amapServiceAreaInfo) {
        this.naviInfo.setServiceAreaInfos(amapServiceAreaInfo);
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onServiceAreaUpdate(amapServiceAreaInfo);
            }
        });
    }

    @Override
    public void onEmulatorNavigationFinish() {
        get().stopNavigation(NavigationPage.HOME_WIDGET, NavigationStopType.AUTO);
    }

    @Override
    public void onArriveDestination() {
        get().stopNavigation(NavigationPage.HOME_WIDGET, NavigationStopType.AUTO);
        CBThreadPoolExecutor.runOnMainThread(new Runnable() {
            public void run() {
                NavigationStatusBridge.getImpl().onAmapNaviEnd();
            }
        });
    }

    @Override
    public void onRecordNavigationTimeArrive() {
        if (isOnNavigation()) {
            playTts(2, MainApplication.getInstance().getString(EngineManager.isIFlytek() ? R.string.navigation_time_arrive_for_ifytek : R.string.navigation_time_arrive));
        }
    }

    @Override
    public void onPlanMultipleRoutesSuccess(AMapCalcRouteResult result) {
        this.planning.set(false);
        if (this.aMapNavi == null) {
            L.w(TAG, "onPlanMultipleRoutesSuccess() mAMapNavi is null");
            return;
        }
        int resultCode = result.getErrorCode();
        L.d(TAG, "onPlanMultipleRoutesSuccess() isOnNavigation: " + isOnNavigation());
        if (isOnNavigation()) {
            AMapNaviPath path = this.aMapNavi.getNaviPath();
            if (path == null) {
                L.w(TAG, "startNavigation() naviPath is null");
                return;
            }
            if (this.pathData == null) {
                this.pathData = new NavigationPathData(this.appContext);
            }
            this.pathData.setPath(path);
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onNaviInfoUpdate(NaviDataManager.this.pathData, NaviDataManager.this.currentLocation, NaviDataManager.this.naviInfo);
                }
            });
            // A finished yaw replan puts the plan type back to NORMAL.
            if (this.routePlanType == RoutePlanType.YAW) {
                this.routePlanType = RoutePlanType.NORMAL;
            }
            if (this.againPlanRouteListener != null) {
                this.againPlanRouteListener.onAgainPlanSuccess();
                this.againPlanRouteListener = null;
                this.againPlanPending = false;
            }
        } else if (resultCode != 0) {
            onRouteFailure(result);
        } else {
            HashMap<Integer, AMapNaviPath> paths = this.aMapNavi.getNaviPaths();
            L.d("terra", "onCalculateRouteSuccess: naviPaths = " + paths.toString());
            if (paths.isEmpty()) {
                // The SDK reported success with no paths, so this is rewritten as error -999.
                // onRouteFailure then uses its generic failure message.
                result.setErrorCode(-999);
                onRouteFailure(result);
                return;
            }
            ArrayList<RouteData> datas = new ArrayList<>();
            for (Map.Entry<Integer, AMapNaviPath> entry : paths.entrySet()) {
                Integer routeId = entry.getKey();
                AMapNaviPath path2 = entry.getValue();
                RouteData data = new RouteData();
                data.setRouteId(routeId);
                data.setAMapNaviPath(path2);
                data.setAllTime(this.appContext, path2.getAllTime());
                data.setAllDistance(this.appContext, path2.getAllLength());
                data.setTrafficStatuses(path2.getTrafficStatuses());
                data.setPoints(path2.getCoordList());
                data.setTrafficLightCount(path2.getTrafficLightCount());
                data.setTollCost(path2.getTollCost());
                data.setEngineType(this.aMapNavi.getEngineType());
                data.setStrategyText(path2.getLabels());
                datas.add(data);
                AMapRestrictionInfo restrictionInfo = path2.getRestrictionInfo();
                if (restrictionInfo != null) {
                    L.d(TAG, String.format("restrictionTitle:%s,titleType:%s,cityCode:%s,tips:%s", restrictionInfo.getRestrictionTitle(), restrictionInfo.getTitleType(), restrictionInfo.getCityCode(), restrictionInfo.getTips()));
                }
                List<AMapNaviForbiddenInfo> mNaviForbiddenInfos = path2.getForbiddenInfos();
                if (mNaviForbiddenInfos != null && mNaviForbiddenInfos.size() > 0) {
                    Iterator<AMapNaviForbiddenInfo> it2 = mNaviForbiddenInfos.iterator();
                    while (it2.hasNext()) {
                        AMapNaviForbiddenInfo info = it2.next();
                        String carType = info.carType;
                        String forbiddenTime = info.forbiddenTime;
                        int forbiddenType = info.forbiddenType;
                        L.d(TAG, String.format("roadName:%s,forbiddenType:%s,forbiddenTime:%s,carType:%s", info.roadName, forbiddenType, forbiddenTime, carType));
                    }
                }
                L.d(TAG, String.format("routeId:%s,allTime:%s,allLength:%s,labels:%s", routeId, path2.getAllTime(), path2.getAllLength(), path2.getLabels()));
            }
            // The listener is used once and then cleared, so a later result with no new planRoutes
            // call reaches nobody.
            if (this.planRoutesListener != null) {
                this.planRoutesListener.planSuccess(datas);
                this.planRoutesListener = null;
            }
        }
    }

    @Override
    public void onTrafficStatusUpdate() {
        if (isOnNavigation() && this.pathData != null && this.aMapNavi != null) {
            AMapNaviPath naviPath = this.aMapNavi.getNaviPath();
            if (naviPath != null) {
                this.pathData.setPath(naviPath);
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        callback.onTrafficStatusUpdate(NaviDataManager.this.pathData, NaviDataManager.this.naviInfo);
                    }
                });
                updateNavigationInfoView();
            }
        }
    }

    @Override
    public AMapNaviLocation getCurrentLocation() {
        return this.currentLocation;
    }

    public NavigationSetting getNavigationSetting() {
        return this.navigationSetting;
    }

    public LatLng getPathStartPoint() {
        if (this.pathData != null) {
            return this.pathData.getStartPoint();
        }
        return null;
    }

    public LatLng getPathEndPoint() {
        if (this.pathData != null) {
            return this.pathData.getEndPoint();
        }
        return null;
    }

    /**
     * Builds a new LatLng on every call; null when there is no location or coordinate.
     */
    public LatLng getCurrentPoint() {
        if (this.currentLocation != null) {
            NaviLatLng naviLatLng = this.currentLocation.getCoord();
            if (naviLatLng != null) {
                return new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
            }
        }
        return null;
    }

    @Override
    public void onUpdateAimlessModeElecCameraInfo(final AMapNaviTrafficFacilityInfo[] aMapTrafficFacilityInfos) {
        dispatch(this.aimlessListeners, new Dispatcher<IAimlessModeListener>() {
            public void callback(IAimlessModeListener callback) {
                callback.onUpdateAimlessModeElecCameraInfo(aMapTrafficFacilityInfos);
            }
        });
    }

    @Override
    public void onUpdateCarUpwards(final boolean navigation, final boolean hasUpwards) {
        dispatch(this.followListeners, new Dispatcher<IFollowLocationListener>() {
            public void callback(IFollowLocationListener callback) {
                callback.onUpdateCarUpwards(navigation, hasUpwards);
            }
        });
    }

    @Override
    public void onUpdateTrafficFacility(final AMapNaviTrafficFacilityInfo[] amapTrafficFacilityInfo) {
        dispatch(this.aimlessListeners, new Dispatcher<IAimlessModeListener>() {
            public void callback(IAimlessModeListener callback) {
                callback.onUpdateTrafficFacility(amapTrafficFacilityInfo);
            }
        });
    }

    public void setMotoAuthUser(EcMotoAuthUser user, String licenseNumFromCar) {
        if (this.licenseUtil != null) {
            this.licenseUtil.setMotoAuthUser(user, licenseNumFromCar);
        } else {
            L.e(TAG, "setMotoAuthUser() not init");
        }
    }

    /**
     * The first true flag wins: avoid high speed gives 2002, then avoid cost 2004, then priority
     * high speed 2003, otherwise 2001. With both avoid flags set the result is 2002.
     */
    public int calculateMotoStrategy(MotoPathStrategy pathStrategy2) {
        if (pathStrategy2.isAvoidHighSpeed()) {
            return 2002;
        }
        if (pathStrategy2.isAvoidCost()) {
            return 2004;
        }
        if (pathStrategy2.isPriorityHighSpeed()) {
            return 2003;
        }
        return 2001;
    }

    @Override
    public void againPlanRoutes() {
        againPlanRoutes(this.appContext);
    }

    /**
     * Replans the active navigation with the current car info and strategy, speaking progress and
     * failures through the TTS callback. Errors go through onRouteFailure, which calls
     * onAgainPlanFailure; error 3 gets the GPS-specific text.
     */
    public void againPlanRoutes(final Context context) {
        IAgainPlanRouteListener listener = new IAgainPlanRouteListener() {
            @Override
            public void onPrePlan() {
                TTSPresenter.getPresenter(MainApplication.getInstance()).stopSpeak();
                NaviDataManager.playTts(NaviDataManager.this, 3, context.getString(R.string.replanning_routes));
            }

            @Override
            public void onAgainPlanSuccess() {
            }

            @Override
            public void onAgainPlanFailure(int errorCode, String description) {
                if (errorCode == 3) {
                    NaviDataManager.playTts(NaviDataManager.this, 1, context.getString(R.string.recommend_fast_route_gps_fail));
                } else {
                    NaviDataManager.playTts(NaviDataManager.this, 1, context.getString(R.string.recommend_fast_route_fail));
                }
            }
        };
        if (this.aMapNavi == null) {
            listener.onAgainPlanFailure(911, "againPlanRoutes() mAMapNavi is null");
            return;
        }
        // The pending flag is set before recalculation so the yaw callback the SDK may raise for
        // it is not counted. The listener is stored first so the result callbacks can find it.
        this.againPlanPending = true;
        listener.onPrePlan();
        this.againPlanRouteListener = listener;
        AMapCarInfo aMapCarInfo = this.navigationSetting.getRestrictionsCarInfo();
        L.d(TAG, "againPlanRoutes() restrictionsAMapCarInfo：" + aMapCarInfo);
        this.aMapNavi.setCarInfo(aMapCarInfo);
        boolean ret = this.aMapNavi.reCalculateRoute(routeStrategy());
        L.d(TAG, "mAMapNavi.reCalculateRoute() ret: " + ret);
        this.planning.set(true);
        // Removing the earlier check before scheduling means repeated replans keep one 30 s timer
        // that restarts from the latest call.
        CBThreadPoolExecutor.getThreadPoolExecutor().removeExecuteDelay(this.checkPlanningRunnable);
        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(this.checkPlanningRunnable, 30000);
    }

    @Override
    public void onLocationChange(final AMapNaviLocation location) {
        LocationProviderProxy.get().sendImGpsLocation(location);
        this.currentLocation = location;
        if (this.aimlessMode) {
            ArrayList<WeakReference<IAimlessModeListener>> listeners = new ArrayList<>(this.aimlessListeners);
            for (WeakReference<IAimlessModeListener> item : listeners) {
                IFollowLocationListener callback = item.get();
                if (callback != null) {
                    callback.onGpsLocationProvider(location);
                }
            }
        } else if (!this.emulatorNavi && isOnNavigation()) {
            this.hasLocationSpeed = true;
            this.speedTimeoutHandler.removeMessages(1);
            if (location.getSpeed() > 0.0f) {
                this.speedTimeoutHandler.sendEmptyMessageDelayed(1, 2500L);
            }
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onUpdateSpeed(location.getSpeed());
                }
            });
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo2) {
        // Does nothing outside navigation. Otherwise it updates naviInfo, informs callbacks and
        // the bar, and forwards to the car at most once per 500 ms.
        if (isOnNavigation()) {
            this.naviInfo.update(naviInfo2);
            dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                public void callback(NavigationDataCallback callback) {
                    callback.onNaviInfoUpdate(NaviDataManager.this.pathData, NaviDataManager.this.currentLocation, NaviDataManager.this.naviInfo);
                }
            });
            if (this.emulatorNavi) {
                dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
                    public void callback(NavigationDataCallback callback) {
                        // In emulator navigation the shown speed is 100 on LHU builds and the
                        // emulator constant otherwise.
                        callback.onUpdateSpeed(Config.isLHU() ? 100.0f : Constant.EMULATOR_NAVIGATION_SPEED);
                    }
                });
            }
            updateNavigationInfoView();
            long start = System.currentTimeMillis();
            // For example, updates 300 ms apart send at most every second one. With the last send
            // at 0, an update at 300 is skipped and one at 600 is sent.
            if (start - this.lastHudSendTime > 500) {
                this.lastHudSendTime = start;
                sendHudInfo2Car();
                if (this.canSendBleHudInfo) {
                    NaviDataBridge.getImpl().onNaviUpdate(naviInfo2);
                }
            }
            MapEngineController.get().switchNaviEngine(10);
        }
    }

    @Override
    public void onPlayRing(int errorCode) {
        if (this.ttsCallback != null && this.ringPlayUtil != null) {
            NaviRingPlayUtil.RingData ringData = this.ringPlayUtil.getRingData(this.appContext, errorCode);
            if (ringData != null && ringData.data != null && ringData.data.length > 0) {
                this.ttsCallback.onPlayRing(ringData);
            }
        }
    }

    @Override
    public void onPlayNavigationText(int level, String text) {
        if (this.followMode) {
            return;
        }
        if (isOnNavigation() || this.aimlessMode && this.aimlessStatisticsReady) {
            if (this.navigationSetting.isBroadcastMute()) {
                return;
            }
            if (this.ttsCallback != null) {
                this.ttsCallback.onPlayTts(level, text);
            }
        }
    }

    @Override
    public void onShowLaneInfo(final AMapLaneInfo info) {
        this.laneInfo = info;
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onShowLaneInfo(info);
            }
        });
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isEnableDownloadLaneGuidancePicture()) {
            DriveWayView driveWayView = new DriveWayView(this.appContext);
            driveWayView.loadDriveWayBitmap(info);
            Bitmap bitmap = ViewConvertUtils.convertViewToBitmap(driveWayView);
            if (bitmap != null) {
                // The bitmap goes through a JPEG file named laneInfo and is decoded again, so the
                // car receives the compressed version.
                File imageFile = BitmapCompressUtils.convertJpg(bitmap, "laneInfo");
                L.d(TAG, "onShowLaneInfo size : imageFile = " + FileUtils.readableFileSize(imageFile.length()));
                Bitmap laneBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                PXCForCar pxcForCar2 = PXCService.getInstance(this.appContext).getPXCForCar();
                ECP_P2C_PHONE_HUDINFO_LANE_GUIDANCE_PICTURE pxcPhoneHudinfoLaneGuidancePicture = new ECP_P2C_PHONE_HUDINFO_LANE_GUIDANCE_PICTURE(this.appContext);
                pxcPhoneHudinfoLaneGuidancePicture.show(laneBitmap);
                pxcForCar2.addSendCmdIfConnected(pxcPhoneHudinfoLaneGuidancePicture);
            }
        }
    }

    @Override
    public void onShowLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void onHideLaneInfo() {
        this.laneInfo = null;
        dispatch(this.dataCallbacks, new Dispatcher<NavigationDataCallback>() {
            public void callback(NavigationDataCallback callback) {
                callback.onHideLaneInfo();
            }
        });
        PXCForCar pxcForCar = PXCService.getInstance(this.appContext).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isEnableDownloadLaneGuidancePicture()) {
            PXCForCar pxcForCar2 = PXCService.getInstance(this.appContext).getPXCForCar();
            ECP_P2C_PHONE_HUDINFO_LANE_GUIDANCE_PICTURE pxcPhoneHudinfoLaneGuidancePicture = new ECP_P2C_PHONE_HUDINFO_LANE_GUIDANCE_PICTURE(this.appContext);
            pxcPhoneHudinfoLaneGuidancePicture.hide();
            pxcForCar2.addSendCmdIfConnected(pxcPhoneHudinfoLaneGuidancePicture);
        }
    }

    @Override
    public void onRouteFailure(AMapCalcRouteResult result) {
        L.p(TAG, "planRoutes---->>>>>>>>>>> failure result:" + GsonUtils.toJson(result));
        int errorCode = result.getErrorCode();
        int stringId = R.string.multiple_route_plan_failure;
        switch (errorCode) {
            case 3:
                stringId = R.string.error_start_point;
                break;
            case 6:
                stringId = R.string.error_end_point;
                break;
            case 20:
                stringId = R.string.error_path_too_long;
                break;
        }
        String errorDescribe = this.appContext.getString(stringId);
        if (isOnNavigation()) {
            if (this.againPlanRouteListener != null) {
                this.againPlanRouteListener.onAgainPlanFailure(errorCode, errorDescribe);
                this.againPlanRouteListener = null;
                this.againPlanPending = false;
            }
        } else if (this.planRoutesListener != null) {
            this.planRoutesListener.planFailure(errorCode, errorDescribe);
            this.planRoutesListener = null;
        }
        this.planning.set(false);
    }

    @Override
    public void onReCalculateRouteForYaw() {
        if (this.againPlanPending) {
            this.againPlanPending = false;
            return;
        }
        this.routePlanType = RoutePlanType.YAW;
        this.yawCount++;
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public boolean startFollow(final IFollowLocationListener listener) {
        if (isOnNavigation()) {
            L.w(TAG, "startFollow() return because onNavigation");
            return false;
        } else if (this.aimlessMode) {
            L.w(TAG, "startFollow() return because onAimless");
            return false;
        } else {
            Iterator<WeakReference<IFollowLocationListener>> it = this.followListeners.iterator();
            while (true) {
                if (!it.hasNext()) {
                    this.followListeners.add(new WeakReference<>(listener));
                    break;
                }
                WeakReference<IFollowLocationListener> item = it.next();
                if (item != null) {
                    IFollowLocationListener callback = item.get();
                    if (callback != null && callback.equals(listener)) {
                        break;
                    }
                }
            }
            if (!this.followMode) {
                this.followMode = true;
                this.speedTimeoutHandler.removeMessages(1);
                LocationProviderProxy.get().startGps(this.gpsLocationListener);
                L.d(TAG, "startFollow()");
            }
            return true;
        }
    }

    /**
     * Removes one matching listener and ends follow mode when the list is empty. Unlike stopFollow
     * it does not check the mode and does not call stopGps.
     */
    public void removeFollowListener(IFollowLocationListener listener) {
        Iterator<WeakReference<IFollowLocationListener>> it = this.followListeners.iterator();
        while (it.hasNext()) {
            IFollowLocationListener callback = it.next().get();
            if (callback != null && callback.equals(listener)) {
                it.remove();
                break;
            }
        }
        if (this.followListeners.size() <= 0) {
            this.currentLocation = null;
            this.followMode = false;
            L.d(TAG, "removeFollowListener()");
        }
    }

    @Override
    public void stopFollow(final IFollowLocationListener listener) {
        if (isOnNavigation()) {
            L.w(TAG, "stopFollow() return because onNavigation isOnFollow: " + this.followMode);
        } else if (this.aimlessMode) {
            L.w(TAG, "stopFollow() return because onAimless isOnFollow: " + this.followMode);
        } else if (this.followMode) {
            Iterator<WeakReference<IFollowLocationListener>> it = this.followListeners.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                IFollowLocationListener callback = it.next().get();
                if (callback != null && callback.equals(listener)) {
                    it.remove();
                    break;
                }
            }
            if (this.followListeners.size() <= 0) {
                LocationProviderProxy.get().stopGps(this.gpsLocationListener);
                this.currentLocation = null;
                this.followMode = false;
                L.d(TAG, "stopFollow()");
            }
        }
    }

    @Override
    public boolean startAimless(int aimlessModeFlag, final IAimlessModeListener listener) {
        if (isOnNavigation()) {
            L.w(TAG, "startAimlessMode() return because onNavigation");
            return false;
        } else if (this.readyToNaviByVoice) {
            L.w(TAG, "startAimlessMode() return because isReadyToNaviByVoice");
            return false;
        } else {
            Iterator<WeakReference<IAimlessModeListener>> it = this.aimlessListeners.iterator();
            while (true) {
                if (!it.hasNext()) {
                    this.aimlessListeners.add(new WeakReference<>(listener));
                    break;
                }
                WeakReference<IAimlessModeListener> item = it.next();
                if (item != null) {
                    IAimlessModeListener callback = item.get();
                    if (callback != null && callback.equals(listener)) {
                        break;
                    }
                }
            }
            if (!this.aimlessMode) {
                this.aimlessMode = true;
                // Reset so aimless voice prompts wait for fresh statistics in each session.
                this.aimlessStatisticsReady = false;
                this.speedTimeoutHandler.removeMessages(1);
                long start = System.currentTimeMillis();
                try {
                    this.aMapNavi = AMapNavi.getInstance(this.appContext);
                } catch (AMapException e) {
                    L.e(TAG, e);
                }
                L.v(TAG, "AMapNavi newInstance cost: " + (System.currentTimeMillis() - start));
                if (this.aMapNavi == null) {
                    L.e(TAG, "AMapNavi newInstance null");
                    return false;
                }
                this.aMapNavi.addAimlessModeListener(this.aimlessModeListener);
                this.aMapNavi.addAMapNaviListener(this.naviListener);
                this.aMapNavi.setIsUseExtraGPSData(true);
                if (KeyConfig.sdkConfig().supportBroadcastTTSByNav()) {
                    this.aMapNavi.setUseInnerVoice(false, true);
                } else {
                    this.aMapNavi.setUseInnerVoice(false, true);
                }
                this.aMapNavi.setSoTimeout(5000);
                this.aMapNavi.setConnectionTimeout(5000);
                this.aMapNavi.startAimlessMode(aimlessModeFlag);
                this.aMapNavi.getNaviSetting().setScreenAlwaysBright(false);
                L.d(TAG, "startAimless() mode: " + aimlessModeName(aimlessModeFlag));
                LocationProviderProxy.get().startGps(this.gpsLocationListener);
            }
            return true;
        }
    }

    @Override
    public void stopAimless(final IAimlessModeListener listener) {
        if (isOnNavigation()) {
            L.w(TAG, "stopAimless() return because onNavigation");
        } else if (this.aimlessMode) {
            Iterator<WeakReference<IAimlessModeListener>> it = this.aimlessListeners.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                IAimlessModeListener callback = it.next().get();
                if (callback != null && callback.equals(listener)) {
                    it.remove();
                    break;
                }
            }
            if (this.aimlessListeners.size() <= 0) {
                if (!this.followMode) {
                    LocationProviderProxy.get().stopGps(this.gpsLocationListener);
                }
                this.currentLocation = null;
                this.aimlessMode = false;
                L.d(TAG, "stopAimless() isPlaning: " + isPlaning() + ", isOnFollow:" + this.followMode);
                if (this.aMapNavi != null) {
                    this.aMapNavi.removeAimlessModeListener(this.aimlessModeListener);
                    this.aMapNavi.stopAimlessMode();
                }
            }
        }
    }
}
