/*
 * Implements the map module's PageAction callbacks for the app, mostly by delegating to app
 * singletons such as ThinkRideApp, PreferencesManager, Riding, ConnectHelper and TireRideNotifier.
 * Location updates come in through onLocationChanged and onNaviLocationChange and leave as JSON
 * messages sent with ConnectHelper.sendToCurrent. Both paths share lastAltitudeTime to throttle
 * altitude pushes. A second strand drives the road-navigation projection: roadNaviInit builds a
 * NaviMapSender stored in ThinkRideApp, roadNaviReCalculate tears it down and asks the device for
 * a reroute, and roadNaviReCalculateSuccess rebuilds it from the context, locations and center
 * kept in this object's fields. RoadNaviCallback reads those same fields to restart the sender.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.data.util.WeatherUtil;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedConstant;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.component.PageAction;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.WeatherChangedEvent;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.ui.amap.navi.RoadNaviUIWrapper;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.cytefen.thinkride.ft.bean.amap.setting.NaviProjectionSettingActivity;
import com.cytefen.thinkride.ft.bean.amap.setting.NaviSettingActivity;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.go.GoActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.insidenavi.OfflineMapManagerActivity;
import com.cytefen.thinkride.ft.motornavi.MotorInfoActivity;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.record.RideRecordActivity;
import com.cytefen.thinkride.ft.record.TrackPlayActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

public class NaviPageAction implements PageAction {

    /**
     * Handed to OpenCVLoader by onOpenCVInit; built in the constructor with the application
     * context.
     */
    public LoaderCallbackInterface openCvCallback;
    /**
     * Listener attached to every NaviMapSender that roadNaviInit creates; it calls back into this
     * object to close or restart the sender.
     */
    public NaviMapSender.NaviListener roadNaviCallback;
    /**
     * Last start locations, context and center passed to roadNaviInit, kept so RoadNaviCallback
     * and roadNaviReCalculateSuccess can rebuild the sender without the caller. handleNaviLocation
     * also refreshes roadNaviCenter from the navigation's current location.
     */
    public List<ISQLocation> roadNaviLocations;
    public Context roadNaviContext;
    public LatLng roadNaviCenter;

    /**
     * Map view wrapper for the projection presentation. roadNaviUICreate creates it once and
     * roadNaviUIOnDismiss nulls it, so every roadNaviUI* method checks it for null first.
     */
    public RoadNaviUIWrapper roadNaviUI;

    /**
     * Wall-clock time of the last altitude message. onLocationChanged and handleNaviLocation both
     * read and write it, so the device gets at most one altitude push per 2000 ms across the two
     * paths.
     */
    public long lastAltitudeTime;
    /**
     * JSON text of the last turn-by-turn message sent; sendNaviInfo compares against it to skip an
     * identical payload. It starts empty, and JSONObject.toString() never returns an empty string,
     * so the first payload is always sent.
     */
    public String lastRouteJson;


    public NaviPageAction() {
        this.lastRouteJson= "";
        // getApp() reads ThinkRideApp's static application reference, so bindApplication must have
        // run before this object is built; initNavigation constructs it only after initialize has
        // bound the application.
        this.openCvCallback = new OpenCvLoaderCallback(getApp());
        this.roadNaviCallback = new RoadNaviCallback(this);
    }

    @Override
    public boolean isRiding() {
        return Riding.INSTANCE.inRiding();
    }

    @Override
    public String randomWeatherTipText() {
        return SpeechPromptUtil.getRandomSlipperyTip();
    }

    @Override
    public void requestFloatPermission(Activity act, SQOnPermissionCallback callback) {
        PermissionHelper.requestFloatPermission(act, callback);
    }

    @Override
    public Dialog requestLocationBackgroundDialog(Activity act, SQOnPermissionCallback callback) {
        return PermissionHelper.requestLocationBackgroundDialog(act, callback);
    }

    @Override
    public void toLocationService(Context context) {
        ThinkRideApp.toLocationService();
    }

    /**
     * A start from the home screen goes through DeviceWrapper; otherwise an inside-navi JSON
     * message goes to the current connected device. Either way ASR speech starts with overSpeech
     * true, which passes a null payload extra.
     */
    @Override
    public void sendInsideNavi(InsideNaviInfo info, boolean fromHome) {
        if (fromHome) {
            DeviceWrapper.INSTANCE.sendNavi_Inside_start(info);
        } else {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildInsideNaviInfo(info));
        }
        ThinkRideApp.getInstance().startAsrSpeech(true);
    }

    @Override
    public boolean getCarNumberTip() {
        return ThinkRideApp.carNumberTip;
    }

    @Override
    public void setCarNumberTip(boolean show) {
        ThinkRideApp.carNumberTip = show;
    }

    @Override
    public String getTemperatures() {
        return PreferencesManager.getTemperatures();
    }

    @Override
    public int getWeather() {
        return PreferencesManager.getWeather();
    }

    @Override
    public String getWeatherWarning() {
        return PreferencesManager.getWeatherWarning();
    }



    @Override
    public void hideCross() {
        TireRideNotifier.sendEmptyIcon();
    }

    @Override
    public boolean hasFlexDevice() {
        return ConnectHelper.getInstance().isEcologyConnected();
    }

    @Override
    public SqDevice getSavedSqDevice(String id) {
        return ConnectHelper.getInstance().getDeviceByMac(id);
    }

    @Override
    public int getShowType() {
        return DeviceMapConfig.getMapStyle2();
    }

    @Override
    public int getNavStepDistance() {
        return LedConstant.NAV_STEP_DISTANCE;
    }

    @Override
    public boolean isEmulator() {
        return Riding.INSTANCE.isEmulator();
    }

    @Override
    public void setIsEmulator(int in) {
        Riding.INSTANCE.setIsEmulator(in);
    }

    @Override
    public DaoSession getDaoSession() {
        return ThinkRideApp.getDaoSession();
    }

    @Override
    public int getBoardCastMode() {
        return PreferencesManager.getBoardCastMode();
    }

    @Override
    public void setBoardCastMode(int byKey) {
        PreferencesManager.setBoardCastMode(byKey);
    }

    @Override
    public boolean isHome(Activity current) {
        return current instanceof SQFrameActivity;
    }

    @Override
    public boolean isAvoidRestrictions() {
        return PreferencesManager.isAvoidRestrictions();
    }

    @Override
    public boolean getSimpleMapDialog() {
        return PreferencesManager.getSimpleMapDialog();
    }

    @Override
    public void saveSimpleMapDialog() {
        PreferencesManager.saveSimpleMapDialog();
    }

    @Override
    public boolean getRouteCollectTip() {
        return PreferencesManager.getRouteCollectTip();
    }

    @Override
    public void saveRouteCollectTip() {
        PreferencesManager.saveRouteCollectTip();
    }

    @Override
    public boolean getRouteCollectShareTip() {
        return PreferencesManager.getRouteCollectShareTip();
    }

    @Override
    public void saveRouteCollectShareTip() {
        PreferencesManager.saveRouteCollectShareTip();
    }

    @Override
    public boolean isSportFragment() {
        return Riding.INSTANCE.isSportFragment();
    }

    @Override
    public boolean isTracePlay(Activity topActivity) {
        return topActivity instanceof TrackPlayActivity;
    }

    @Override
    public void sendAlarmColor(String data) {
        WeatherManager.getInstance().pushWeatherWarning(data);

    }

    @Override
    public boolean sendDiffWeather(Weather weather, boolean force) {
        return WeatherManager.getInstance().pushWeather(weather, force);
    }

    @Override
    public boolean mapLocationPopupEnabled() {
        return FeatureSwitch.isHomeMapPopVisible();
    }

    @Override
    public boolean notificationEnabled() {
        return !ThinkRideApp.isNotificationDisabled();
    }

    @Override
    public boolean motorNavEnabled() {
        return BusinessUtil.motorNavEnabled();
    }

    @Override
    public void toMotorNavGoods(Context context) {
        MotorNavGoodActivity.start(context);
    }

    @Override
    public void toMotorInfo(Context context, boolean show) {
        MotorInfoActivity.start(context, show);
    }

    @Override
    public void setRouteType(int type) {
        ThinkRideApp.getInstance().setRouteType(type);
    }

    @Override
    public int getRouteType() {
        return ThinkRideApp.getInstance().getRouteType();
    }

    @Override
    public float getZoomLevelValue() {
        return DeviceMapConfig.getZoomLevel();
    }

    @Override
    public String getString(int resId) {
        return getApp().getString(resId);
    }

    @Override
    public String getToken() {
        return ThinkRideApp.getToken3();
    }

    @Override
    public boolean isCircle() {
        return DeviceMapConfig.isWifiShape2();
    }

    @Override
    public boolean isHorizontalScreenStand() {
        return DeviceMapConfig.isWifiShape0();
    }

    @Override
    public boolean isVerticalScreen() {
        return DeviceMapConfig.isWifiShape1();
    }

    @Override
    public boolean isPingPongScreen() {
        return DeviceMapConfig.isWifiShape3();
    }

    @Override
    public boolean isVerticalScreenBig() {
        return DeviceMapConfig.isWifiShape4();
    }

    @Override
    public boolean isVerticalScreenBigTaiLin() {
        return DeviceMapConfig.isWifiShape6();
    }

    @Override
    public boolean isHorizontalScreenBigTaiLin() {
        return DeviceMapConfig.isWifiShape7();
    }

    @Override
    public String getResourceString(Context act, int resId) {
        return ResourcesUtil.getString(act, resId);
    }

    /**
     * Leaving navigation (false) also releases the NaviMapSender BLE connector; entering only sets
     * the flag.
     */
    @Override
    public void setInNaving(boolean b) {
        ThinkRideApp.getInstance().setInNavi(b);
        if (!b) {
            NaviMapSender.releaseBleConnector();
        }
    }

    @Override
    public boolean projectionInNavigating() {// 导航中 是否投屏中
        return ThinkRideApp.isNavigatingOf(ThinkRideApp.getInstance());
    }

    /**
     * The TTS is queued only after SilentSoundPlayer has loaded its silent sound, and the pool
     * handed to the callback is released right after speaking, so each call loads and frees its
     * own pool.
     */
    @Override
    public void playOnce(String tts) {
        SilentSoundPlayer.loadSilent(ThinkRideApp.getApplication(), pool -> {
            SQNavigationManage.getNavigation().playTTS(tts, true);
            pool.release();
        });
    }

    @Override
    public boolean isSdk() {
        return FeatureSwitch.isNotCqsqBrand();
    }

    /**
     * True between roadNaviReCalculate and the matching success or fail callback. While it is set,
     * sendCross sends no junction icons and roadNaviReCalculateSuccess may rebuild the sender.
     * roadNaviDestroy also clears it.
     */
    public boolean recalculating = false;

    @Override
    public boolean roadNaviIsIn() {
        return ThinkRideApp.getRoadNavi() != null;
    }

    @Override
    public boolean roadNaviIsDark() {
        if (roadNaviUI != null) {
            return roadNaviUI.isDark();
        }
        return false;
    }

    /**
     * Creates the wrapper only once. Later calls made while a wrapper exists are ignored, even
     * with new arguments, until roadNaviUIOnDismiss clears it.
     */
    @Override
    public void roadNaviUICreate(Context mContext, Bundle savedInstanceState, Presentation presentation,
                                 List<ISQLocation> locations, LatLng centerPos, float zoomLevel) {
        if (roadNaviUI == null) {
            roadNaviUI = new RoadNaviUIWrapper(mContext, savedInstanceState,
                    presentation, locations, centerPos, zoomLevel);
        }
    }

    /**
     * Returns the fixed fallback 3.4 when no view wrapper exists.
     */
    @Override
    public double roadNaviUIGetScalePerPixel() {
        if (roadNaviUI != null) {
            return roadNaviUI.getScalePerPixel();
        }
        return 3.4;
    }

    /**
     * Dismissing nulls the wrapper, so the next roadNaviUICreate builds a fresh one.
     */
    @Override
    public void roadNaviUIOnDismiss() {
        if (roadNaviUI != null) {
            roadNaviUI.onDismiss();
            roadNaviUI = null;
        }
    }

    @Override
    public void roadNaviUIOnShow() {
        if (roadNaviUI != null) {
            roadNaviUI.onShow();
        }
    }

    @Override
    public void roadNaviUIScreenShot(TaskResult<Bitmap> bitmapCallback) {
        if (roadNaviUI != null) {
            roadNaviUI.screenShot(bitmapCallback);
        }
    }

    @Override
    public void roadNaviUISetNightMode() {
        if (roadNaviUI != null) {
            roadNaviUI.setNightMode();
        }
    }


    /**
     * Returns the phone's battery charge as a percentage from BATTERY_PROPERTY_CAPACITY.
     * handleNaviLocation sends it when the device reports battery support.
     */
    public final int getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) getApp().getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * A coordinate of exactly 0 on either axis counts as missing, and both are replaced by the
     * stored current location. For example (0, 116.4) moves the camera to the current location,
     * not to latitude 0. Nothing happens without a view wrapper.
     */
    @Override
    public void roadNaviUIMoveCamera(double lat, double lng, float zoomLevel) {
        if (roadNaviUI != null) {
            if (lat == 0 || lng == 0) {
                lat = getCurrentLocation().getLatitude();
                lng = getCurrentLocation().getLongitude();
            }
            roadNaviUI.moveCamera(lat, lng, zoomLevel);
        }
    }

    /**
     * Releases the sender and marks recalculating only if a sender exists, but sends the reroute
     * request to the device in every case. roadNaviReCalculateSuccess rebuilds the sender later.
     */
    @Override
    public void roadNaviReCalculate() {
        if (ThinkRideApp.getRoadNavi() != null) {
            recalculating = true;
            ThinkRideApp.getRoadNavi().release();
            ThinkRideApp.setRoadNavi(null);
        }
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRerouteRequest());// 发送路况修正请求
    }

    /**
     * Acts only while a recalculation is pending, so a late or unsolicited success does nothing.
     * It stores the new starts and center and reuses the context kept from the last roadNaviInit.
     */
    @Override
    public void roadNaviReCalculateSuccess(List<ISQLocation> starts, LatLng centerPos) {
        if (recalculating) {
            roadNaviLocations=starts;
            roadNaviCenter=centerPos;
            roadNaviInit(roadNaviContext, starts, centerPos);
            recalculating = false;
        }
    }

    @Override
    public void roadNaviReCalculateFail() {
        recalculating = false;
    }

    @Override
    public void onNaviLocationChange(ISQLocation location) {
        // 更新当前行进位置
        handleNaviLocation(location);
    }

    /**
     * Only fixes with error code 0 are posted on EventBus and forwarded. The last-device time
     * update and the weather-warning check run for every callback, failed fixes included.
     */
    @Override
    public void onLocationChanged(ISQLocation location) {
        LogWrapper.v("GlobalData", "定位回调:" + location);
        if (location.getErrorCode() == 0) {
            EventBus.getDefault().post(location);
            // The street name goes to the device only when its function set allows location for
            // the current retained data flow.
            if (getDeviceFunction().getLocation(SimCardManager.getCurrentRetainFlow())) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildLocation(location.getStreet()));
            }
            Riding.INSTANCE.setLocationCurr(location.getLatitude() + "," + location.getLongitude());
            // Unlike handleNaviLocation, this path skips a zero altitude. Throttle example: a push
            // at 10000 ms blocks one at 11500 ms, and the next fix after 12000 ms sends again.
            if (getDeviceFunction().getAltitude() && location.getAltitude() != 0.0
                    && System.currentTimeMillis() - lastAltitudeTime > 2000L) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildElevationAndPond((int) location.getAltitude(), 0, 0.0, 0, 0, 0));
                lastAltitudeTime = System.currentTimeMillis();
            }
        }
        HomeHelper.updateLastDeviceTime();
        HomeHelper.checkWeatherWarning();
    }

    /**
     * Clears a pending recalculation before releasing, so a success that arrives afterwards will
     * not rebuild the sender.
     */
    @Override
    public void roadNaviDestroy() {
        recalculating = false;
        if (ThinkRideApp.getRoadNavi() != null) {
            ThinkRideApp.getRoadNavi().release();
            ThinkRideApp.setRoadNavi(null);
        }
    }

    @Override
    public String getBitmapHash(Bitmap bitmap) {
        return StringUtil.bitmapHash(bitmap);
    }

    @Override
    public double calculateSimilarity(String s, String s1) {
        return StringUtil.similarity(s, s1);
    }

    @Override
    public int connectedDeviceStatus() {
        return DeviceStatusHelper.getConnectedStatus();
    }

    @Override
    public RideRecordEntity findRideRecord(int id) {
        return RideRecordManager.getInstance().getRecord(id);
    }

    @Override
    public void toOfflineMap(Context act) {
        OfflineMapManagerActivity.start(act);
    }

    @Override
    public void sendMessage(JSONObject data) {
        ConnectHelper.sendToCurrent(data);

    }
    /**
     * Junction icons are dropped while a road-navigation sender exists or a recalculation is
     * pending.
     */
    @Override
    public void sendCross(Bitmap bitmap) {
        if (ThinkRideApp.getInstance().hasRoadNavi()) {
            return;
        }
        if (recalculating) {
            return;
        }
        ConnectHelper.sendToCurrent(TireRideNotifier.buildIconMessage(bitmap));
    }

    /**
     * Returns without notifying when SystemUtils reports the context as unsupported. Otherwise it
     * reposts the app's running notification under notificationId and wakes the screen.
     */
    @Override
    public void sendScreenNotification(Context context) {
        if (!SystemUtils.isSupported(context)) {
            return;
        }
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.notify(ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification());
        WakeLockUtils.wakeUpScreen(context);
    }

    @Override
    public void setRecommend(boolean recommend) {
        PreferencesManager.setRecommend(recommend);
    }

    @Override
    public void setCurrentLocation(LatLng location) {
        ThinkRideApp.getInstance().setCurrentLocation(location);
    }

    @Override
    public void setAvoidCongestion(boolean avoidCongestion) {
        PreferencesManager.setAvoidCongestion(avoidCongestion);
    }

    @Override
    public void setNoHighWay(boolean noHighWay) {
        PreferencesManager.setNoHighWay(noHighWay);
    }

    @Override
    public void setHighSpeedPriority(boolean highSpeedPriority) {
        PreferencesManager.setHighSpeedPriority(highSpeedPriority);
    }

    @Override
    public void setFastest(boolean fastest) {
        PreferencesManager.setFastest(fastest);
    }

    @Override
    public void setRoadPriority(boolean roadPriority) {
        PreferencesManager.setRoadPriority(roadPriority);
    }

    @Override
    public void setLessCharge(boolean lessCharge) {
        PreferencesManager.setLessCharge(lessCharge);
    }

    @Override
    public boolean isOnline() {
        return LoginUtil.isLoggedIn();
    }

    @Override
    public CarType getCarType() {
        return PreferencesManager.getCarType();
    }

    @Override
    public void setUserCarType(int carType) {
        PreferencesManager.setUserCarType(carType);
    }

    @Override
    public Dialog showWhenUsingLocation(Activity act) {
        return PermissionHelper.showWhenUsingLocation(act);
    }

    @Override
    public void toNaviSetting(Context act) {
        NaviSettingActivity.start(act);
    }

    @Override
    public BaseAccount getAccount() {
        return ThinkRideApp.getAccount();
    }

    @Override
    public boolean getAvoidCongestion() {
        return PreferencesManager.getAvoidCongestion();
    }

    @Override
    public CarInfo getCarInfo() {
        return ThinkRideApp.getGlobal().getCarInfo();
    }

    @Override
    public SqDevice getCurrentSqDevice() {
        return ConnectHelper.getInstance().getCurrentDevice();
    }

    @Override
    public int getDayAndNightMode() {
        return PreferencesManager.getDayAndNightMode();
    }

    @Override
    public DeviceFunction getDeviceFunction() {
        return ConnectHelper.getCurrentFunction();
    }

    @Override
    public boolean getFastest() {
        return PreferencesManager.getFastest();
    }

    @Override
    public boolean getHighSpeedPriority() {
        return PreferencesManager.getHighSpeedPriority();
    }

    @Override
    public boolean getLessCharge() {
        return PreferencesManager.getLessCharge();
    }

    @Override
    public boolean getNoHighWay() {
        return PreferencesManager.getNoHighWay();
    }

    @Override
    public boolean getRecommend() {
        return PreferencesManager.getRecommend();
    }

    @Override
    public boolean getRoadPriority() {
        return PreferencesManager.getRoadPriority();
    }

    /**
     * Maps the route preferences to a numeric mode. It checks fastest first, then branches on
     * avoid-congestion, then tests high-speed priority, no-highway and less-charge in that order;
     * the first true flag wins. Example: fastest false, avoid congestion true, high speed false,
     * no highway true gives 15. Avoid congestion true with none of the three sub-flags falls
     * through to 10, the same value as fastest.
     */
    @Override
    public int getNaviParam() {
        if (PreferencesManager.getFastest()) {
            return 10;
        } else if (PreferencesManager.getAvoidCongestion()) {
            if (PreferencesManager.getHighSpeedPriority()) {
                return 20;
            } else if (PreferencesManager.getNoHighWay()) {
                return 15;
            } else if (PreferencesManager.getLessCharge()) {
                return 17;
            }
        } else {
            if (PreferencesManager.getHighSpeedPriority()) {
                return 19;
            } else if (PreferencesManager.getNoHighWay()) {
                return 13;
            } else if (PreferencesManager.getLessCharge()) {
                return 14;
            }
        }
        return 10;
    }

    @Override
    public Notification getNotification() {
        return ThinkRideApp.getInstance().buildNotification();
    }

    @Override
    public int getNotificationId() {
        return ThinkRideApp.notificationId;
    }

    @Override
    public boolean isGo(Activity activity) {
        return activity instanceof GoActivity;
    }

    @Override
    public boolean isRideRecord(Activity activity) {
        return activity instanceof RideRecordActivity;
    }

    @Override
    public boolean isActivityExist(Class<? extends Activity> cls) {
        return ThinkRideApp.getInstance().isActivityOpen(cls);
    }

    @Override
    public void toNaviProjectionSetting(Context context, String mac) {
        NaviProjectionSettingActivity.launch(context, mac);
    }

    /**
     * The getInstance() result is unused; the close request with argument 0 goes to the current
     * device.
     */
    @Override
    public void roadNaviSendStop() {
        ConnectHelper.getInstance();
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestClose(0));
    }

    /**
     * Riding data is updated here only in ride state 1; handleNaviLocation applies the same check.
     */
    @Override
    public void onUpdateRiding(ISQLocation iSQLocation) {
        Riding riding = Riding.INSTANCE;
        if (riding.getRideState() == 1) {
            riding.updateRiding(iSQLocation); // 更新骑行信息
        }
    }

    @Override
    public SqDevice getSavedSqDeviceTuc(String tuc) {
        return ConnectHelper.getInstance().getDeviceByTucInList(tuc);
    }

    @Override
    public LatLng getCurrentLocation() {
        return ThinkRideApp.getInstance().getCurrentLocation();
    }

    @Override
    public boolean isWifiOtaConnected() {
        return DeviceWrapper.INSTANCE.isOtaConnected();
    }

    @Override
    public String getCurrentAddress() {
        return ConnectHelper.getInstance().getDataAddress();
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void setLocationCurr(String loc) {
        Riding.INSTANCE.setLocationCurr(loc);
    }

    /**
     * Marks navigation active and posts ProjectionMessage(0); ThinkRideApp's trip-session listener
     * posts ProjectionMessage(1) when the session ends. A ride starts automatically only when the
     * start came from home, no ride is running, the device supports go-ride and debug mode is off.
     */
    @Override
    public void onStartNavi(int type, boolean fromHome) {
        LogWrapper.d("GlobalData", "onStartNavi: type is " + type + " - " + fromHome);
        EventtrackingHelper.addClickEvent("navi_start");
        ThinkRideApp.getInstance().setInNavi(true);
        // 发送投屏数据（开始导航）
        EventBus.getDefault().post(new ProjectionMessage(0));
        if ((fromHome) && (!Riding.INSTANCE.inRiding())
                && ConnectHelper.getCurrentFunction().getGoRide()
                && !RideConstant.isDebugMode) {
            ThinkRideApp.startRiding();
        }
    }

    @Override
    public void onWeatherWarning(String warning) {
        WeatherWarningFetcher.fetchWeatherWarning(warning);
    }

    /**
     * A running ride record (non-null record id) receives the weather text. The icon code and
     * temperature are stored before WeatherChangedEvent is posted, so subscribers read the new
     * values. The weather is then pushed with force true.
     */
    @Override
    public void onWeatherLiveSearched(Weather weather) {
        Long recordId = Riding.INSTANCE.getRecordId();
        if (recordId != null) {
            RideRecordManager.getInstance().updateWeather(recordId.longValue(), weather.getWeatherText());
        }
        int weatherIcon = WeatherUtil.getWeatherCode(getApp(), weather.getWeatherText());
        PreferencesManager.setWeather(weatherIcon);
        PreferencesManager.setTemperatures(weather.getTemperature());
        EventBus.getDefault().post(new WeatherChangedEvent());
        WeatherManager.getInstance().pushWeather(weather, true);
    }

    /**
     * Needs a device whose function set supports road navi and a BLE link to the current data
     * address. If reading the function set throws, it logs the error and returns without changing
     * state. Context, starts and center are saved before posting, and the sender is swapped on the
     * main thread: an existing one is destroyed first, which also clears recalculating.
     */
    @Override
    public void roadNaviInit(Context context, List<ISQLocation> starts, LatLng centerPos) {
        boolean roadNaviSupported;
        try {
            roadNaviSupported = ConnectHelper.getCurrentFunction().isRoadNavi();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (roadNaviSupported && ConnectHelper.getInstance().
                isBleConnected(ConnectHelper.getInstance().getDataAddress())) {
            roadNaviContext = context;
            roadNaviLocations = starts;
            roadNaviCenter = centerPos;
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (ThinkRideApp.getRoadNavi() != null) {
                        roadNaviDestroy();
                    }
                    ThinkRideApp.setRoadNavi(
                            new NaviMapSender(context, starts, centerPos));
                    ThinkRideApp.getRoadNavi().addListener(roadNaviCallback);
                }
            });
        }
    }

    @Override
    public boolean isInNaving() {
        return ThinkRideApp.getInstance().isInNavi();
    }

    @Override
    public void sendNaviInfo(long routeId, int navType, String routeName, String nextRoad, int naviAll, String naviEvent, int naviSegment, int naviSegmentAll, long nextRoadDistance, int carDriveWayCount){
        TireRideNotifier.sendNaviInfo(navType, routeName, nextRoad, naviAll, naviEvent, naviSegment, naviSegmentAll, nextRoadDistance, carDriveWayCount);
    }

    /**
     * Devices with an empty cv, and the case of no current device, get the legacy payload with the
     * address; others get the new format with a null address. In both branches a null build result
     * resets lastRouteJson so the next real payload is sent, and an identical payload is not
     * resent.
     */
    @Override
    public void sendNaviInfo(long routeId, int distanceRemaining, String address,
                             String nextRoad, int stepRemain, int icon, int laneCount) {
        LogWrapper.v("GlobalData", "导航地址更新::" + nextRoad + " - " + icon + " - " + laneCount);

        SqDevice current = SQNavigationManage.getPageAction().getCurrentSqDevice();
        if (TextUtils.isEmpty(current != null ? current.getCv() : "")) {// 老设备
            JSONObject info = TireRideNotifier.buildNaviInfo(distanceRemaining, address, nextRoad,
                    stepRemain, icon, laneCount);
            if (info == null) {
                lastRouteJson = "";
                return;
            }
            if (!info.toString().equals(lastRouteJson)) {
                ConnectHelper.sendToCurrent(info);
            }
            lastRouteJson = info.toString();
        } else {
            JSONObject info = TireRideNotifier.buildNaviInfoNew(distanceRemaining, null, nextRoad,
                    stepRemain, icon, laneCount);
            if (info == null) {
                lastRouteJson = "";
                return;
            }
            if (!info.toString().equals(lastRouteJson)) {
                ConnectHelper.sendToCurrent(info);
            }
            lastRouteJson = info.toString();
        }

    }

    @Override
    public String translateBitmapToEncodedString(Bitmap bm, int width) {
        return TireRideNotifier.encodeBitmap(bm, width);
    }


    @Override
    public void onActionSignal(String name, int arg1, int result) {
        FlexScreenComponent.getPageAction().onActionSignal(name, arg1, result);
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onNaviCancel() {
    }

    /**
     * Fixed default latitude, paired with getDefLongitude; neither reads any stored location.
     */
    @Override
    public double getDefLatitude() {
        return 39.909604;
    }

    @Override
    public double getDefLongitude() {
        return 116.397228;
    }

    /**
     * initDebug tries to load the bundled native OpenCV library. If that fails, initAsync asks the
     * OpenCV Manager for version 3.3.0 and reports through openCvCallback later; otherwise the
     * callback is told SUCCESS synchronously.
     */
    @Override
    public void onOpenCVInit() {
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_3_0, getApp(), openCvCallback);
        } else {
            openCvCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public Context getApp() {
        return ThinkRideApp.requireApplication();
    }

    /**
     * Runs for each navigation location. Device pushes go in this order: road-navi sender update,
     * altitude (throttled), then bearing, and emulated navigation stops there. Real fixes then
     * update the ride in state 1. With no ride running, a fix with accuracy worse than 10 is
     * dropped; for example accuracy 15 while idle sends nothing further.
     */
    public final void handleNaviLocation(ISQLocation location) {

        String strLocation=String.valueOf(location);
        boolean emulator=Riding.INSTANCE.isEmulator();
        Long recordId=Riding.INSTANCE.getRecordId();
        boolean in=Riding.INSTANCE.inRiding();
        float accuracy=location.getAccuracy();
        int screenInfo=Riding.INSTANCE.getScreenInfo();
        LogWrapper.e("GlobalData", "GPS 位置更新::"+strLocation+" - "+emulator+" - "+recordId+" - "+in+" - "+accuracy+" - "+screenInfo);
        Riding.INSTANCE.setLocationCurr(location.getLatitude() + "," + location.getLongitude());

        // The sender receives the navigation's own location, not the argument, and only while
        // navigating.
        if (SQNavigationManage.getNavigation().getNaviLocation() != null) {
            roadNaviCenter = new LatLng(
                    SQNavigationManage.getNavigation().getNaviLocation().getLatitude(),
                    SQNavigationManage.getNavigation().getNaviLocation().getLongitude());
        }
        if (ThinkRideApp.getRoadNavi() != null) {
            if (ThinkRideApp.getInstance().isInNavi()) {
                ThinkRideApp.getRoadNavi().onLocationChanged(SQNavigationManage.getNavigation().getNaviLocation());
            }
        }
        // No zero-altitude check here, unlike onLocationChanged.
        if (ConnectHelper.getCurrentFunction().getAltitude()
                && System.currentTimeMillis() - lastAltitudeTime > 2000) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildElevationAndPond((int) location.getAltitude(), 0, 0.0, 0, 0, 0));
            lastAltitudeTime = System.currentTimeMillis();
        }
        // 指南针
        if (ConnectHelper.getCurrentFunction().getDirection()) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildOrientation(location.getBearing()));
        }
        if (Riding.INSTANCE.isEmulator()) { // 模拟导航更新数据
            return;
        }

        // Emulated fixes have already returned above, so only real fixes update the ride.
        if (Riding.INSTANCE.getRideState() == 1) {
            Riding.INSTANCE.updateRiding(location); // 更新骑行信息
        }
        // 未在骑行且定位精度较差时不发送
        if (!Riding.INSTANCE.inRiding() && location.getAccuracy() > 10) {
            return;
        }
        // Screen info 1 adds subtotal mileage, current speed and phone battery to the messages
        // sent below.
        if (Riding.INSTANCE.getScreenInfo() == 1) {
            if (ConnectHelper.getCurrentFunction().getSubMileage()) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildSubTotalMileage((int) Riding.INSTANCE.getDistance().floatValue()));
            }
            if (ConnectHelper.getCurrentFunction().getSpeed()) {
                // Ride state 2 reports speed 0 whatever the GPS speed; otherwise Math.round turns,
                // for example, 12.6 into 13.
                if (Riding.INSTANCE.getRideState() == 2) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentSpeed(0));

                } else {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentSpeed(Math.round(location.getSpeed())));
                }
            }
            if (ConnectHelper.getCurrentFunction().getBattery()) {
                // 上传本机电量值 单独
                ConnectHelper.sendToCurrent(TireRideNotifier.buildBatteryCapacity(getBatteryLevel()));
            }
        }

        // The combined speed and max-speed message is sent whatever the screen info is.
        if (ConnectHelper.getCurrentFunction().getSpeed()) {
            if (Riding.INSTANCE.getRideState() == 2) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildSpeed(0, Riding.INSTANCE.getMaxSpeed().intValue()));
            } else {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildSpeed(Math.round(location.getSpeed()), Riding.INSTANCE.getMaxSpeed().intValue()));
            }
        }
        if (ConnectHelper.getCurrentFunction().getTotalMileage()) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildTotalMileage(Riding.INSTANCE.getSingleDigitMile()));
        }
    }

}
