/*
 * Runs an Android bound service that owns the AMap navigation instance and location client, and
 * relays their callbacks to the page layer reached through SQNavigationManage.getPageAction() and
 * to AMapNavigation. onCreate and onStartCommand create the navigation instance once and schedule
 * a timer that starts location every five minutes. Each location run stops itself after more than
 * ten fixes, and each fix updates the shared location and may trigger a throttled live-weather
 * search whose result is cached through setWeather. Route calculation stores a one-shot listener
 * that the SDK result callback answers. Starting navigation builds road navigation from the
 * current path, while stopping, arrival or end of emulation tear it down with the icon-check
 * thread. During the first ten seconds of a non-emulated navigation, navigation info is replayed
 * through a Handler, and device status events rebuild or destroy road navigation while navigating.
 */
package com.lorrilin.map.gaode.navigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import cn.cytefen.toast.Toasty;

import com.alibaba.idst.nui.NativeNui;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.util.WeatherUtil;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;
import com.lorrilin.map.common.constant.NavigationTripSession;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.navigation.ISQNavigationListener;
import com.lorrilin.map.common.navigation.SQNavigationService;
import com.lorrilin.map.common.navigation.ServiceBindListener;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.listener.SQCalculateRouteListener;
import com.lorrilin.map.gaode.manager.AMapJsonManager;
import com.lorrilin.map.gaode.naviicon.CheckIconThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements four listener interfaces, so the location client, the navigation SDK, weather search
 * and the device component all call back into this one instance and share the fields below, such
 * as lastAmaplocation, lastNaviLocation and the timestamps.
 */
public class AMapNavigationService extends SQNavigationService<SQLocation> implements AMapLocationListener, AMapNaviListener, WeatherSearch.OnWeatherSearchListener, OnDeviceStatusListener {

    private final String TAG = AMapNavigationService.class.getSimpleName();
    /**
     * Returned from every onBind; the connection built in bindService casts it back to reach this
     * service.
     */
    private Binder mServiceBinder = new AMapNavigationServiceBinder();
    //定位服务
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapNavi mAMapNavi;
    private ISQNavigationListener mNavigationListener;
    /**
     * A location run stops once locationCount exceeds this value, which happens on the 11th fix
     * after startLocation resets the count to 0.
     */
    private static final int LOCATION_COUNT_LIMIT = 10;
    //定位间隔时间
    public static final int LOCATION_INTERVAL_RIDING = 2000;
    /**
     * Intervals in milliseconds for setLocationIntervalDuration: the riding value gives 2 s
     * between fixes, the idle value 60 s.
     */
    public static final int LOCATION_INTERVAL_IDLE = 60000;
    /**
     * Starts at the idle interval; it is used only when the location client is first built and in
     * the comparison inside setLocationIntervalDuration.
     */
    private int mLocationInterval = LOCATION_INTERVAL_IDLE;
    //定位次数
    private int locationCount = 0;
    //定位定时器
    private Timer timer;
    private TimerTask timerTask;

    //本地定位信息
    public AMapLocation lastAmaplocation;

    //计算路线回调
    private SQCalculateRouteListener mCalculateRouteListener;

    //通知栏
    private Notification mNotification = null;
    private int NOTIFICATION_ID = 2001;

    /**
     * Latest navigation info kept for replay by mHandler; cleared whenever the replay window ends.
     */
    private NaviInfo lastNaviInfo;
    /**
     * Set in onStartNavi; onNaviInfoUpdate replays info only while fewer than 10 000 ms have
     * passed since this time.
     */
    private long mStartNaviTime;
    /**
     * Time of the last navigation fix allowed through to the weather search, which limits that
     * search to once per second from onLocationChange.
     */
    private long lastNaviUpdateTime = 0L;
    /**
     * Set only when a live-weather query returns code 1000; while a weather is cached,
     * searchLiveWeather sends no new query for 180 s after this time.
     */
    private long lastWeatherTime = 0L;
    /**
     * Last time sendScreenNotification ran; because it starts at 0, the first onNaviInfoUpdate
     * sends one at once, then at most one every 110 s.
     */
    private long screenOffTime = 0L;

    public class AMapNavigationServiceBinder extends Binder {
        public SQNavigationService getService() {
            return AMapNavigationService.this;
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not running, and returns the
     * connection the caller needs to unbind later. The listener is called only once the connection
     * is made, never from onServiceDisconnected.
     */
    public static ServiceConnection bindService(Context context, final ServiceBindListener mServiceBindListener) {
        final ServiceConnection mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast only works when the service runs in the caller's process, where Android
                // delivers the object returned by onBind as is.
                AMapNavigationServiceBinder mNavigationBinder = (AMapNavigationServiceBinder) service;
                if (null!=mServiceBindListener) {
                    mServiceBindListener.onServiceBindListener(mNavigationBinder.getService());
                }
            }
            @Override
            public void onServiceDisconnected(ComponentName name) { }
        };
        // 绑定启动
        context.bindService(new Intent(context, AMapNavigationService.class),
                mServiceConnection, Context.BIND_AUTO_CREATE);
        return mServiceConnection;
    }

    //启动导航
    @Override
    public void onStartNavi(int naviType) {
        mStartNaviTime = System.currentTimeMillis();
        SQNavigationManage.getPageAction().onStartNavi(naviType, naviType== 1);
        AMapNavigation.getNavigation().onTripSessionState(NavigationTripSession.STARTED);
        // Passing null makes initRoadNavi start road navigation at the path's first coordinate,
        // since no navigation fix is given here.
        initRoadNavi(null);
        // OpenCV
        if (null==checkIconThread){
            SQNavigationManage.getPageAction().onOpenCVInit();
            checkIconThread = new CheckIconThread();
            checkIconThread.start();
        }
    }

    public void startNavi(int naviType) {
        if (null==mAMapNavi)
            return;
        // The emulator speed is set before every start, ahead of startNavi.
        mAMapNavi.setEmulatorNaviSpeed(120);
        mAMapNavi.startNavi(naviType);
    }

    //初始化路线导航
    private void initRoadNavi(LatLng latLng){
        // Copies every coordinate of the current SDK path into SQLocation points and hands them to
        // the page with a start point: latLng when given, else the first path coordinate. With
        // latLng null, the path must therefore hold at least one point, and mAMapNavi must already
        // have a calculated path.
        List<ISQLocation> points = new ArrayList<>();
        AMapNaviPath path = mAMapNavi.getNaviPath();
        for (NaviLatLng naviLatLng : path.getCoordList())
            points.add(new SQLocation(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
        SQNavigationManage.getPageAction().roadNaviInit(this, points,null==latLng?new LatLng(points.get(0).getLatitude(), points.get(0).getLongitude()):latLng);
    }
    //销毁路线导航
    private void destroyRoadNavi(){
        SQNavigationManage.getPageAction().roadNaviDestroy();
    }

    @Override
    public void stopNavigation(){
        // Same teardown as onEndEmulatorNavi and onArriveDestination: road navigation and the icon
        // thread first, then the SDK navigation. The trip state is reported only while the page
        // still says it is navigating, and that flag is cleared before reporting, so repeated
        // teardown calls report once.
        destroyRoadNavi();
        releaseCheckIconThread();
        if (null!=mAMapNavi)
            mAMapNavi.stopNavi();
        if (SQNavigationManage.getPageAction().isInNaving()) {
            SQNavigationManage.getPageAction().setInNaving(false);
            AMapNavigation.getNavigation().onTripSessionState(NavigationTripSession.STOPPED);
        }
    }

    @Override
    public void onEndEmulatorNavi() {
        destroyRoadNavi();
        releaseCheckIconThread();
        if (null!=mAMapNavi)
            mAMapNavi.stopNavi();
        if (SQNavigationManage.getPageAction().isInNaving()) {
            SQNavigationManage.getPageAction().setInNaving(false);
            AMapNavigation.getNavigation().onTripSessionState(NavigationTripSession.STOPPED);
        }
    }

    @Override
    public void onArriveDestination() {
        // Differs from the other two teardown paths only in reporting ARRIVAL instead of STOPPED.
        destroyRoadNavi();
        releaseCheckIconThread();
        if (null!=mAMapNavi)
            mAMapNavi.stopNavi();
        if (SQNavigationManage.getPageAction().isInNaving()) {
            SQNavigationManage.getPageAction().setInNaving(false);
            AMapNavigation.getNavigation().onTripSessionState(NavigationTripSession.ARRIVAL);
        }
    }

    private void printLocation(AMapNaviLocation aMapNaviLocation){
        LogWrapper.v(TAG,"aMapNaviLocation.speed = "+aMapNaviLocation.getSpeed()
                +" - accuracy = "+aMapNaviLocation.getAccuracy()
                +" - locationType = "+aMapNaviLocation.getLocationType()
                +" - altitude = "+aMapNaviLocation.getAltitude()
                +" - coord = "+aMapNaviLocation.getCoord());
    }

    private int getBatteryRemainingLevel() {
        // Reads the remaining battery capacity as a percentage from the system BatteryManager.
        BatteryManager mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        return mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    private DeviceFunction getDeviceFunction(){
        //连接的设备信息
        return SQNavigationManage.getPageAction().getDeviceFunction();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix still pushes the previously stored location to AMapNavigation and tries a
        // weather search, then returns before counting.
        if (null!=aMapLocation) // 定位数据返回给UI位置
            setLocation(convertLocation(aMapLocation));
        AMapNavigation.getNavigation().onLocationChange(getLocation());
        // Runs before lastAmaplocation is updated, so the weather query uses the previous fix; the
        // first fix after the service starts has none and skips the search.
        searchLiveWeather();
        if (null==aMapLocation)
            return;
        lastAmaplocation = aMapLocation;
        StringBuilder sb = new StringBuilder();
        sb.append("location定位::").append(aMapLocation.getStreet())
                .append(" - ").append(aMapLocation.getAltitude())
                .append(" - ").append(aMapLocation.getLatitude())
                .append(" - ").append(aMapLocation.getLongitude());
        LogWrapper.v(TAG, sb.toString());

        locationCount = locationCount+1;
        LogWrapper.d(TAG, "onLocationChanged:: locationCount = "+locationCount);
        // Example: after startLocation sets locationCount to 0, fixes 1 through 10 pass; fix 11
        // makes it 11 > 10, which stops the client, drops background mode and resets the count.
        // The timer in execLocationTask starts the next run.
        if (locationCount>LOCATION_COUNT_LIMIT){ // 定位n次后，停止定位
            mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
            LogWrapper.d(TAG, "onLocationChanged:: stopLocation()");
            locationCount = 0;
        }
        // 定位数据返回给UI位置
        SQNavigationManage.getPageAction().onLocationChanged(getLocation());
    }

    //天气搜索
    private void searchLiveWeather() {
        if (null==lastAmaplocation)
            return;
        // Example: with a cached weather and the last successful query 120 s ago, 120000 < 180000,
        // so no query is sent; with no cached weather, a query is always sent.
        if (null!=getWeather() && System.currentTimeMillis()-lastWeatherTime< 180000L){
            LogWrapper.d(TAG, "searchLiveWeather time limit");
            return;
        }
        // Prefers the region code and falls back to the city name; the chosen value becomes the
        // query's city argument and is also passed to onWeatherWarning.
        String cityCode = "";
        if (!TextUtils.isEmpty(lastAmaplocation.getAdCode()))//返回区域编码
            cityCode = lastAmaplocation.getAdCode();
        else //返回城区名称
            cityCode = lastAmaplocation.getCity();
        SQNavigationManage.getPageAction().onWeatherWarning(cityCode);
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityCode, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = null;
        try {
            // If constructing WeatherSearch throws, this search is skipped and the next fix tries
            // again.
            mweathersearch = new WeatherSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        // The result arrives later in onWeatherLiveSearched on this same service, which was set as
        // the listener above.
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    private SQLocation convertLocation(AMapLocation aMapLocation){
        // Writes into the one shared mLocation object and returns it, so every setLocation call
        // receives the same instance, updated in place. The time stamp is the device clock at
        // conversion, not the fix time.
        if (null==mLocation)
            mLocation = new SQLocation();
        mLocation.setAddress(aMapLocation.getAddress());
        mLocation.setCity(aMapLocation.getCity());
        mLocation.setProvince(aMapLocation.getProvince());
        mLocation.setAdCode(aMapLocation.getAdCode());
        mLocation.setLatitude(aMapLocation.getLatitude());
        mLocation.setLongitude(aMapLocation.getLongitude());
        mLocation.setSpeed(aMapLocation.getSpeed());
        mLocation.setTime(System.currentTimeMillis());
        mLocation.setAltitude((int)aMapLocation.getAltitude());
        mLocation.setBearing(aMapLocation.getBearing());
        //返回值的单位是米
        mLocation.setAccuracy(aMapLocation.getAccuracy());

        mLocation.setStreet(aMapLocation.getStreet());
        return mLocation;
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Kept as the start point for road navigation after a reroute and after the device reports
        // status 2.
        lastNaviLocation = aMapNaviLocation;
        printLocation(aMapNaviLocation);
        // The page also receives the current coordinate as a "latitude,longitude" string.
        SQNavigationManage.getPageAction().setLocationCurr(aMapNaviLocation.getCoord().getLatitude() + "," + aMapNaviLocation.getCoord().getLongitude());
        setLocation(convertLocation(aMapNaviLocation));
        setNaviLocation(convertNaviLocation(aMapNaviLocation));
        AMapNavigation.getNavigation().onLocationChange(getLocation());
        // Location is forwarded on every navigation fix; only the weather search below is
        // throttled.
        SQNavigationManage.getPageAction().onNaviLocationChange(getLocation());
        // Example: fixes at 0.0 s, 0.6 s and 1.2 s; the first searches, the second returns here
        // because 600 < 1000, and the third searches again.
        if (System.currentTimeMillis()-lastNaviUpdateTime<1*1000){
            LogWrapper.d(TAG, "time limit");
            return;
        }
        lastNaviUpdateTime = System.currentTimeMillis();
        searchLiveWeather();
    }

    private SQLocation convertLocation(AMapNaviLocation aMapNaviLocation){
        if (null==mLocation)
            mLocation = new SQLocation();
        mLocation.setLatitude(aMapNaviLocation.getCoord().getLatitude());
        mLocation.setLongitude(aMapNaviLocation.getCoord().getLongitude());
        mLocation.setSpeed(aMapNaviLocation.getSpeed());
        mLocation.setTime(System.currentTimeMillis());
        // Altitude is left unchanged when the new integer value equals the stored one or is 0. For
        // example, with 45 stored, a new reading of 0.7 keeps 45, while 47.6 stores 47.
        if ((int)mLocation.getAltitude()!=(int)aMapNaviLocation.getAltitude() &&
                (int)aMapNaviLocation.getAltitude()!=0)
            mLocation.setAltitude((int)aMapNaviLocation.getAltitude());
        mLocation.setBearing(aMapNaviLocation.getBearing());
        //返回值的单位是米
        mLocation.setAccuracy(aMapNaviLocation.getAccuracy());
        return mLocation;
    }

    private SQLocation convertNaviLocation(AMapNaviLocation aMapNaviLocation){
        // Same mapping as the navigation convertLocation, but into the separate mNaviLocation, so
        // navigation and general location can be read apart.
        if (null==mNaviLocation)
            mNaviLocation = new SQLocation();
        mNaviLocation.setLatitude(aMapNaviLocation.getCoord().getLatitude());
        mNaviLocation.setLongitude(aMapNaviLocation.getCoord().getLongitude());
        mNaviLocation.setSpeed(aMapNaviLocation.getSpeed());
        mNaviLocation.setTime(System.currentTimeMillis());
        if ((int)mNaviLocation.getAltitude()!=(int)aMapNaviLocation.getAltitude() &&
                (int)aMapNaviLocation.getAltitude()!=0)
            mNaviLocation.setAltitude((int)aMapNaviLocation.getAltitude());
        mNaviLocation.setBearing(aMapNaviLocation.getBearing());
        //返回值的单位是米
        mNaviLocation.setAccuracy(aMapNaviLocation.getAccuracy());
        return mNaviLocation;
    }

    private AMapNaviLocation lastNaviLocation;
    @Override
    public void onReCalculateRouteForYaw() {
        // Only tells the page; the new route reaches it later through onCalculateRouteSuccess or
        // onCalculateRouteFailure.
        SQNavigationManage.getPageAction().roadNaviReCalculate();
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    //GPS开关状态回调
    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    //更新导航数据
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        long nowTime = System.currentTimeMillis();
        long intervalTime = nowTime - mStartNaviTime;
        LogWrapper.e(TAG, "onNaviInfoUpdate::"+SQNavigationManage.getPageAction().isInNaving()+" - "+SQNavigationManage.getPageAction().isEmulator() + " - "+intervalTime);
        // Replay happens only while navigating, not emulating, and within 10 s of onStartNavi.
        // Otherwise every pending message is removed and lastNaviInfo is cleared, which ends the
        // replay loop in mHandler.
        if (!SQNavigationManage.getPageAction().isInNaving() || SQNavigationManage.getPageAction().isEmulator() || intervalTime>=10000){
            //模拟导航不处理
            mHandler.removeCallbacksAndMessages(null);
            lastNaviInfo = null;
        }else{
            // A new info object cancels pending replays of the old one; a replay of the same
            // object (old == naviInfo) keeps them. Each call then queues one more message 2 s
            // ahead.
            NaviInfo old = lastNaviInfo;
            if (null!=old && old!=naviInfo) {
                mHandler.removeCallbacksAndMessages(null);
            }
            lastNaviInfo = naviInfo;
            sendNavi();
        }
        printInfo(naviInfo);
        long time = System.currentTimeMillis()-screenOffTime;
        // Example: 110 * 1000 = 110 000 ms, so screen notifications go out at most once every 110
        // s during navigation updates.
        if (time>110*1000){
            SQNavigationManage.getPageAction().sendScreenNotification(this);
            screenOffTime = System.currentTimeMillis();
        }
        // Icon checks run only while the icon thread exists, between onStartNavi and teardown;
        // info with no bitmap and icon type 0 is not queued.
        if (null==checkIconThread)
            return;
        //不检测的值
        if (null==naviInfo.getIconBitmap() && naviInfo.getIconType()==0)
            return;
        checkIconThread.addTask(naviInfo, System.currentTimeMillis());
    }

    /**
     * Only writes a debug log of the info's speed, distances, times, road names and icon type.
     */
    private void printInfo(NaviInfo naviInfo){
        StringBuilder sb = new StringBuilder();
        sb.append("onNaviInfoUpdate ---------------------------------").append("\n");
        sb.append("当前速度： " + naviInfo.getCurrentSpeed()).append("\n");
        sb.append("当前路段剩余距离： " + naviInfo.getCurStepRetainDistance()).append("m").append("\n");
        sb.append("当前路段剩余时间： " + naviInfo.getCurStepRetainTime()).append("s").append("\n");
        sb.append("当前路线名称： " + naviInfo.getCurrentRoadName()).append("\n");
        sb.append("下条路名： " + naviInfo.getNextRoadName()).append("\n");
        sb.append("路线剩余距离： " + naviInfo.getPathRetainDistance()).append("m").append("\n");
        sb.append("导航转向图标： " + naviInfo.getIconType()).append("\n");
        LogWrapper.d(TAG, sb.toString());
    }
    //服务区的更新回调
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
        ((AMapNavigation)AMapNavigation.getNavigation()).onServiceAreaUpdate(amapServiceAreaInfos);
    }

    private CheckIconThread checkIconThread;
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // Cross images are sent only during navigation, while hideCross below is forwarded
        // regardless.
        if (!SQNavigationManage.getPageAction().isInNaving())
            return;
        SQNavigationManage.getPageAction().sendCross(aMapNaviCross.getBitmap());
    }

    @Override
    public void hideCross() {
        SQNavigationManage.getPageAction().hideCross();
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) { }

    @Override
    public void hideModeCross() {
        // A model cross is never shown here, but hiding it uses the same page call as hideCross.
        SQNavigationManage.getPageAction().hideCross();
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) { }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        JSONObject jsonObject;
        // The older JSON form is used when there is no current device or its getCv value is empty;
        // hideLaneInfo passes the same test to AMapJsonManager as a flag.
        SqDevice sqDevice = SQNavigationManage.getPageAction().getCurrentSqDevice();
        if(sqDevice == null || TextUtils.isEmpty(sqDevice.getCv())){
            jsonObject = AMapJsonManager.sendLaneInfoOld(aMapLaneInfo);
        }else{
            jsonObject = AMapJsonManager.sendLaneInfo(aMapLaneInfo);
        }
        SQNavigationManage.getPageAction().sendMessage(jsonObject);
        LogWrapper.e("showLaneInfo", "----------------------------------------------------");
    }

    @Override
    public void hideLaneInfo() {
        SqDevice sqDevice = SQNavigationManage.getPageAction().getCurrentSqDevice();
        JSONObject jsonObject = AMapJsonManager.sendHideLaneInfo(sqDevice == null || TextUtils.isEmpty(sqDevice.getCv()));
        SQNavigationManage.getPageAction().sendMessage(jsonObject);
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) { }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) { }

    @Override
    public void onTrafficStatusUpdate() { }

    @Override
    public void onPlayRing(int i) { }

    @Override
    public void onCalculateRouteSuccess(int[] ints) { }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (null!=mCalculateRouteListener)
            mCalculateRouteListener.onCalculateRouteSuccess(aMapCalcRouteResult);
        mCalculateRouteListener = null;

        // Rebuilds the route points from the new path for the page, in the same way as
        // initRoadNavi.
        List<ISQLocation> points = new ArrayList<>();
        AMapNaviPath path = mAMapNavi.getNaviPath();
        for (NaviLatLng naviLatLng : path.getCoordList())
            points.add(new SQLocation(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
        // The last navigation fix, or the path's first point while none has arrived yet, as in
        // initRoadNavi.
        SQNavigationManage.getPageAction().roadNaviReCalculateSuccess(points, null==lastNaviLocation?new LatLng(points.get(0).getLatitude(), points.get(0).getLongitude()):new LatLng(lastNaviLocation.getCoord().getLatitude(), lastNaviLocation.getCoord().getLongitude()));
    }

    @Override
    public void onCalculateRouteFailure(int i) { }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Clears the one-shot listener as on success, then tells the page that recalculation
        // failed.
        if (null!=mCalculateRouteListener)
            mCalculateRouteListener.onCalculateRouteFailure(aMapCalcRouteResult);
        mCalculateRouteListener = null;
        SQNavigationManage.getPageAction().roadNaviReCalculateFail();
    }

    @Override
    public void notifyParallelRoad(int i) { }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) { }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) { }

    //GPS信号弱
    @Override
    public void onGpsSignalWeak(boolean b) {
        ((AMapNavigation)AMapNavigation.getNavigation()).onGpsSignalWeak(b);
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) { }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) { }

    @Override
    public void onInitNaviFailure() { }

    @Override
    public void onInitNaviSuccess() { }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) { }

    // 设置定位间隔
    public void setLocationIntervalDuration(int interval){
        // Location restarts only if no option exists yet or the option that startLocation last
        // applied has a different interval. For example, changing from 60000 to 2000 restarts
        // location, while setting the same value again does nothing when the intervals already
        // match.
        mLocationInterval = interval;
        if (null==mLocationOption || mLocationOption.getInterval()!=mLocationInterval){
            restartLocation();
        }
    }

    @Override
    public void onCreate() {
        // Creates navigation and the location timer, then listens for device status;
        // onStartCommand repeats this, and the null check in initNavi keeps a second instance from
        // being made.
        super.onCreate();
        LogWrapper.e(TAG, "onCreate");
        initNavi();
        DataComponent.addDeviceStatusListener(this);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first, so no scheduled run restarts location during teardown.
        // Location is stopped before its client is destroyed, and releaseNavi only detaches this
        // listener without destroying the SDK instance.
        cancelTimer();
        LogWrapper.e(TAG, "onDestroy");
        destroyRoadNavi();
        DataComponent.removeDeviceStatusListener(this);
        if (null!=mHandler)
            mHandler.removeCallbacksAndMessages(null);
        if (null!=deviceHandler)
            deviceHandler.removeCallbacks(null);
        //销毁时停止定位监听
        stopLocation();
        destroyLocation();
        releaseNavi();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogWrapper.e(TAG, "onStartCommand");
        initNavi();
        DataComponent.addDeviceStatusListener(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Always returns the same binder object, created with the service.
        return mServiceBinder;
    }

    @Override
    public void startNavigation(String startPoi, boolean route) {
        // A true route value maps to naviType 1, false to 2.
        startNavi(route? 1 : 2);
    }

    private void initNavi(){
        // Makes the method idempotent. Below, mAMapNavi is assigned before addAMapNaviListener
        // because that method does nothing while the field is null. stopNavi clears any navigation
        // left on the SDK instance, and execLocationTask starts periodic location.
        if (null!=mAMapNavi)
            return;
        Log.d(TAG, "initNavi ");
        mAMapNavi = createAMapNavi();
        addAMapNaviListener(this);
        setAMapNavi(mAMapNavi);
        mAMapNavi.stopNavi();
        execLocationTask();
    }

    private void execLocationTask(){
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                startLocation();
            }
        };
        // First run after 5 s, then every 300 000 ms (5 min). Each run calls startLocation on the
        // timer's thread, which begins a run that stops itself after 11 fixes.
        timer.schedule(timerTask, 5*1000, 5*60*1000);
    }

    private AMapNavi createAMapNavi(){
        // Returns the SDK instance for the application context. It returns null if getInstance
        // throws or if an instance is already held; callers here only call it while the field is
        // null.
        if (null == mAMapNavi){
            try {
                return AMapNavi.getInstance(getApplicationContext());
            } catch (AMapException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 设置导航对象
     */
    public void setAMapNavi(AMapNavi aMapNavi) {
        // Accepts null, which leaves the service without navigation. A non-null instance gets
        // inner voice on and text callback off, and the navigation listener is told through
        // onMapNaviCreate.
        mAMapNavi = aMapNavi;
        if (null==mAMapNavi)
            return;
        mAMapNavi.setUseInnerVoice(true, false);
        if (null!=mNavigationListener)
            mNavigationListener.onMapNaviCreate();
    }

    @Override
    public AMapNavi getMapNavi() {
        // Creates the instance on demand, so getNaviPath and the other getters below work even
        // after releaseNavi. This path does not register this service as navigation listener
        // again.
        if (null == mAMapNavi){
            mAMapNavi = createAMapNavi();
            setAMapNavi(mAMapNavi);
        }
        return mAMapNavi;
    }

    @Override
    public void releaseNavi(){
        // Drops this listener and the reference but leaves the SDK singleton alive; destroyNavi
        // additionally destroys it.
        if (null!=mAMapNavi) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi = null;
        }
    }
    @Override
    public void destroyNavi() {
        if (null==mAMapNavi)
            return;
        releaseNavi();
        //如果希望移除监听，请在destroy方法前执行removeAMapNaviListener
        AMapNavi.destroy();
    }

    //销毁定位
    public void destroyLocation(){
        if (null==mLocationClient)
            return;
        // Unregisters the listener, drops background mode and destroys the client; the next
        // startLocation builds a new one.
        LogWrapper.e(TAG, "destroyLocation");
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.disableBackgroundLocation(true);
        mLocationClient.onDestroy();
        mLocationClient = null;
    }

    @Override
    public void startSpeak(String text) {
        if (null==mAMapNavi)
            return;
        // Enables SDK speech and, for non-empty text, plays it with forced playback.
        mAMapNavi.startSpeak();
        if (!TextUtils.isEmpty(text))
            playTTS(text, true);
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (null==mAMapNavi)
            return;
        mAMapNavi.addAMapNaviListener(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        if (null==mAMapNavi)
            return;
        mAMapNavi.removeAMapNaviListener(listener);
    }



    // 开始GPS定位
    @Override
    public void startNaviGps() {
        if (null!=mAMapNavi)
            mAMapNavi.startGPS();
    }

    // 停止GPS定位
    @Override
    public void stopNaviGps() {
        if (null!=mAMapNavi)
            mAMapNavi.stopGPS();
    }

    private void restartLocation(){
        stopLocation();
        startLocation();
    }
    //开始定位
    @Override
    public void startLocation() {
        // Needs either fine or coarse location permission; without both, it returns with no
        // change.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The client is built once, from the current option and interval, and then reused; every
        // start afterwards applies LocationHelper.getDefaultOption() instead.
        if (null==mLocationClient){
            //初始化定位
            mLocationClient = LocationHelper.createLocationClient(getApplicationContext(), LocationHelper.createLocationOption(mLocationOption, mLocationInterval),
                    this);
        }
        if (null==mLocationClient)
            return;
        mLocationOption = LocationHelper.getDefaultOption();
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Resets the fix counter, so this run gets its full ten fixes before onLocationChanged
        // stops it.
        locationCount = 0;
        // Background location with the page's notification is enabled only while notifications are
        // enabled, navigation is running or riding is on; otherwise it is turned off.
        if (SQNavigationManage.getPageAction().notificationEnabled() || SQNavigationManage.getPageAction().isInNaving() || SQNavigationManage.getPageAction().isRiding())
            mLocationClient.enableBackgroundLocation(SQNavigationManage.getPageAction().getNotificationId(), SQNavigationManage.getPageAction().getNotification());
        else
            mLocationClient.disableBackgroundLocation(true);
    }

    @Override
    public void requestOnceLocation() {
        startLocation();
    }


    //停止定位
    @Override
    public void stopLocation() {
        // Background mode is dropped even when the client was not started.
        if (null!=mLocationClient) {
            if (mLocationClient.isStarted())
                mLocationClient.stopLocation();
            mLocationClient.disableBackgroundLocation(true);
        }
        if (null!=mNotification)
            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    @Override
    public boolean isTtsPlaying() {
        return AMapNavi.isTtsPlaying();
    }

    @Override
    public void stopSpeak() {
        if (null==mAMapNavi)
            return;
        mAMapNavi.stopSpeak();
        // The NativeNui speech is cancelled only in builds without FLAG_DEBUGGABLE.
        if (!isDebug(getApplicationContext()))
            NativeNui.GetInstance().cancelTts(null);
    }

    @Override
    public void startSpeak() {
        if (null==mAMapNavi)
            return;
        mAMapNavi.startSpeak();
    }

    public boolean calculateDriveRoute(List<NaviLatLng> startPoints, List<NaviLatLng> endPoints, List<NaviLatLng> wayPoints, int strategy,
                                       SQCalculateRouteListener calculateRouteListener){
        // Only one listener is kept; a second calculate call before the first result replaces it,
        // so the first listener never hears back.
        mCalculateRouteListener = calculateRouteListener;
        return mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }
    public boolean calculateRideRoute(NaviLatLng startPoint, NaviLatLng endPoint,
                                      SQCalculateRouteListener calculateRouteListener){
        mCalculateRouteListener = calculateRouteListener;
        return mAMapNavi.calculateRideRoute(startPoint, endPoint);
    }

    public AMapNaviPath getNaviPath(){
        return getMapNavi().getNaviPath();
    }

    public List<AMapTrafficStatus> getTrafficStatuses(){
        return getMapNavi().getTrafficStatuses(0,0);
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths(){
        return getMapNavi().getNaviPaths();
    }

    public void selectRouteId(int routeId){
        getMapNavi().selectRouteId(routeId);
    }

    public boolean playTTS(String text){
        if (null==mAMapNavi)
            return false;
        return mAMapNavi.playTTS(text, true);
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute){
        if (null==mAMapNavi)
            return 0;
        // Returns 0 when there is no navigation instance, otherwise the SDK's combined strategy
        // value for these five flags.
        return mAMapNavi.strategyConvert(avoidCongestion, avoidHighway, avoidCost, prioritiseHighway, multipleRoute);
    }

    @Override
    public boolean hasMapNavi() {
        boolean hasMapNavi = null!=mAMapNavi;
        Log.d(TAG, "hasMapNavi : "+!hasMapNavi);
        return hasMapNavi;
    }

    private void releaseCheckIconThread(){
        if (null==checkIconThread)
            return;
        // Checks for null both outside and inside the lock on the thread object; after release,
        // the field is cleared, so onNaviInfoUpdate stops queuing tasks.
        synchronized (checkIconThread){
            if (null==checkIconThread)
                return;
            checkIconThread.release();
            checkIconThread = null;
        }

    }

    private void onScreen(Context context){
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "on:Screen");
        wakeLock.acquire(3*1000);   //启动屏幕
        wakeLock.release(); //释放
    }

    //处理发送消息
    @Override
    public void handleNavigationMessage(Message msg) { }

    public void addParallelRoadListener(ParallelRoadListener listener){
        if (null==mAMapNavi)
            return;
        mAMapNavi.addParallelRoadListener(listener);
    }

    public void removeParallelRoadListener(ParallelRoadListener listener){
        if (null==mAMapNavi)
            return;
        mAMapNavi.removeParallelRoadListener(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callBackText){
        if (null==mAMapNavi)
            return;
        mAMapNavi.setUseInnerVoice(useInnerVoice, callBackText);
    }

    public void setScreenAlwaysBright(boolean alwaysBright){
        if (null==mAMapNavi)
            return;
        mAMapNavi.getNaviSetting().setScreenAlwaysBright(alwaysBright);
    }

    public boolean playTTS(String text, boolean forcePlay){
        if (null==mAMapNavi)
            return false;
        return mAMapNavi.playTTS(text, forcePlay);
    }

    //////// getter and setter
    public int getLocationInterval() {
        return mLocationInterval;
    }

    public ISQNavigationListener getNavigationListener() {
        return mNavigationListener;
    }

    public void setNavigationListener(ISQNavigationListener mNavigationListener) {
        this.mNavigationListener = mNavigationListener;
    }

    public boolean isLocationStarted(){
        // Returns false when no client exists yet, for example before the timer's first run at 5
        // s.
        if (null==mLocationClient)
            return false;
        return mLocationClient.isStarted();
    }

    //获取当前apk运行环境是否为测试版环境
    private boolean isDebug(Context context) {
        try {
            // True when FLAG_DEBUGGABLE is set; any exception while reading the flags counts as
            // not debuggable.
            int flag = context.getApplicationInfo().flags;
            return ((flag & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) { }
        return false;
    }

    private void sendNavi(){
        // Queues message 0 for 2 s later, which mHandler consumes.
        mHandler.sendEmptyMessageDelayed(0, 2*1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!SQNavigationManage.getPageAction().isInNaving())
                return;
            if (null!=lastNaviInfo){
                onNaviInfoUpdate(lastNaviInfo);
                if (null!=mHandler)
                    mHandler.sendEmptyMessageDelayed(0, 2*1000);
            }
        }
    };

    private void sendWeatherGetMessage(int delayed){
    }

    @Override
    public void sendWeather(){
        // With a cached weather, this sends it and the alarm color; without one, it asks for a
        // location, whose fixes lead to searchLiveWeather and then to a cached weather.
        if (null!=weather){
            SQNavigationManage.getPageAction().sendDiffWeather(weather, true);
            SQNavigationManage.getPageAction().sendAlarmColor(alarmColor);
        }else{
            requestOnceLocation();
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        LogWrapper.d(TAG, "WeatherLiveSearched:: "+localWeatherLiveResult+" - "+rCode);
        // Only code 1000 counts as a reply. lastWeatherTime is set even when the result is empty,
        // but the 180 s window only applies once a weather is cached.
        if (rCode == 1000) {
            lastWeatherTime = System.currentTimeMillis();
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherLive = localWeatherLiveResult.getLiveResult();
                LogWrapper.d(TAG, "onWeatherLiveSearched: 天气 = " + weatherLive.getCity() + " - " + weatherLive.getWeather()
                        + ", 温度 = " + weatherLive.getTemperature());
                // The weather text is mapped to a numeric code through WeatherUtil; setWeather
                // caches the result, which sendWeather and the search throttle read.
                int weatherCode = WeatherUtil.getWeatherCode(this, weatherLive.getWeather());
                Weather weather = new Weather(weatherLive.getCity(), weatherCode, weatherLive.getWeather(), weatherLive.getTemperature(), weatherLive.getWindPower());
                setWeather(weather);
                SQNavigationManage.getPageAction().onWeatherLiveSearched(weather);

            } else {
                Toasty.show(this, R.string.result_not_found);
            }
        } else {
            LogWrapper.d(TAG, "onWeatherLiveSearched: "+rCode);
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    private void cancelTimer(){
        // Cancels and drops both the task and the timer, so execLocationTask can schedule a fresh
        // pair; with neither present, it does nothing.
        if (null!=timerTask){
            timerTask.cancel();
            timerTask = null;
        }
        if (null!=timer){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private Handler deviceHandler;
    /**
     * Whether road navigation was active when the device last went from status 2 to 0; it starts
     * true, so the first status 2 during navigation rebuilds it.
     */
    private boolean isInRoadNavi = true;
    /**
     * Last status handled for the current device, either 2 or 0.
     */
    private int preDeviceState = 0;
    @Override
    public void onDeviceStatus(String mac, int status, int code) {
        // Events are handled only when their mac matches the stored current device, and only for
        // status 2 or 0.
        IDbSqDevice device = DataComponent.getIDevice().getCurrentDbSqDevice();
        if (status==2){
            if (null==device || !mac.equals(device.getDeviceMac()))
                return;
            //判断是否在路线导航中
            if (SQNavigationManage.getPageAction().isInNaving()){
                if (null==deviceHandler)
                    deviceHandler = new Handler();
                // Rebuilds road navigation if it was on at the last status 0, otherwise asks the
                // page to send a stop.
                if (isInRoadNavi){
                    // Without a navigation fix yet, initRoadNavi starts from the path's first point.
                    initRoadNavi(null==lastNaviLocation?null:new LatLng(lastNaviLocation.getCoord().getLatitude(), lastNaviLocation.getCoord().getLongitude()));
                }else{
                    SQNavigationManage.getPageAction().roadNaviSendStop();
                }
            }
            preDeviceState = 2;
        }else if (status==0){
            if (null==device || !mac.equals(device.getDeviceMac()))
                return;
            // Road-navigation state is recorded only on a change from 2 to 0 during navigation;
            // road navigation is then destroyed in every case.
            if (preDeviceState==2 && SQNavigationManage.getPageAction().isInNaving()){
                isInRoadNavi = SQNavigationManage.getPageAction().roadNaviIsIn();
            }
            SQNavigationManage.getPageAction().roadNaviDestroy();
            preDeviceState = 0;
        }
    }
}
