/*
 * Implements the app's navigation facade on the AMap SDK by binding to AMapNavigationService and
 * forwarding location, TTS, navigation, weather and GPS calls to it. Search, reverse geocoding,
 * route calculation and page launches go straight to AMap search classes, helper utilities or
 * activity start methods. Calls that reach the service are guarded by isServiceReady and do
 * nothing, or return false, null or an empty value, until the bind callback has stored the
 * service. init must run first: it keeps the listener and records privacy consent before binding,
 * and the bind callback passes that listener to the service. Route results come back through one
 * shared MyMapNaviListener, which either reports the first route id to a projection listener or
 * selects that route and starts navigation.
 */
package com.lorrilin.map.gaode.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;

import com.alibaba.idst.nui.NativeNui;
import com.amap.api.maps.AMapUtils;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.base.VoiceCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;
import com.lorrilin.map.common.bean.SQSearchResult;
import com.lorrilin.map.common.bean.SqAddress;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.component.PageAction;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.listener.ActionEventsListener;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.listener.VoiceListener;
import com.lorrilin.map.common.navigation.ISQNavigationListener;
import com.lorrilin.map.common.navigation.OnCalculateDriveListener;
import com.lorrilin.map.common.navigation.SQBaseNavigation;
import com.lorrilin.map.common.utils.MockLocationUtil;
import com.lorrilin.map.common.utils.NaviUtil;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.listener.GpsSignalWeakListener;
import com.lorrilin.map.gaode.listener.LaneInfoListener;
import com.lorrilin.map.gaode.listener.MyMapNaviListener;
import com.lorrilin.map.gaode.listener.ServiceAreaUpdateListener;
import com.lorrilin.map.gaode.ui.amap.collection.CollectionActivity;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputActivity;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.map.AmapFragment;
import com.lorrilin.map.gaode.ui.amap.map.FindCarMapFragment;
import com.lorrilin.map.gaode.ui.amap.navi.LicenseManager;
import com.lorrilin.map.gaode.ui.amap.navi.NaviNaviActivity;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.ui.projection.view.ProjectionViewWrapper;
import com.lorrilin.map.gaode.ui.searchVechive.VechiveLocationActivity;
import com.lorrilin.map.gaode.ui.security.SecurityWarningMapActivity;
import com.lorrilin.map.gaode.ui.tbox.FenceSetMapActivity;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.lorrilin.map.gaode.util.OfflineMapHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Location updates arrive as SQLocation through onLocationChange, which caches the address parts
 * and forwards each fix to the base class's location listeners.
 */
public class AMapNavigation extends SQBaseNavigation<SQLocation> implements IAMap {
    /**
     * Bound service. It is null until the bind callback runs and null again after a successful
     * releaseNavigation; isServiceReady is only a null test on this field.
     */
    private AMapNavigationService mNavigationService;
    /**
     * Each of these three lists is created on first add and stays null if nothing registers, which
     * the notify methods treat the same as an empty list.
     */
    private List<GpsSignalWeakListener> gpsSignalWeakListeners;
    private List<ServiceAreaUpdateListener> serviceAreaUpdateListeners;
    private List<LaneInfoListener>          laneInfoListeners;
    /**
     * Last point used by the mock ride thread: seeded from the current location when mocking
     * starts, replaced by each mocked step, and cleared when mocking stops.
     */
    ISQLocation mockLocation;
    /**
     * Reaches the service only inside setNavigationService, so it has to be set before the bind
     * completes to be handed on.
     */
    private ISQNavigationListener mListener;
    /**
     * Connection returned by bindService; releaseNavigation needs it to unbind and returns early
     * while it is null.
     */
    private       ServiceConnection      mNavigationServiceConnection;
    private final String                 TAG = AMapNavigation.class.getSimpleName();
    /**
     * Receives the first route id when the calculation was started by
     * calculateDriveRouteForProjection.
     */
    OnCalculateDriveListener mCalculateDriveListener;
    /**
     * The single route listener added to AMapNavi. While it is non-null, setupNaviListener adds no
     * other, so its captured mode and destination name stay those of the call that created it.
     */
    MyMapNaviListener mNaviListener;

    /**
     * Bind callback: stores the service, gives it the listener kept by init, fires the base
     * class's init-success callback if one is set, then asks for a single location fix.
     */
    private void setNavigationService(AMapNavigationService navigationService) {
        mNavigationService = navigationService;
        mNavigationService.setNavigationListener(mListener);

        // The field was just assigned, so the readiness test passes here unless the cast service
        // was null; in practice this only guards against a missing callback.
        if (isServiceReady() && initNavigationSuccessListener != null) {
            initNavigationSuccessListener.onInitNavigationSuccessListener();
        }
        requestOnceLocation();
    }

    /**
     * Null whenever the service is not bound, so callers such as getAllLength, setBroadcastMode
     * and startCalculateRoute test the result before use.
     */
    @Override
    public AMapNavi getMapNavi() {
        if (isServiceReady()){
            return getNavigationService().getMapNavi();
        }else {
            return null;
        }
    }

    @Override
    public void setScreenAlwaysBright(boolean isOn) {
        if (!isServiceReady()) return;
        getNavigationService().setScreenAlwaysBright(isOn);
    }

    /**
     * Opens the route page for a saved route. Coordinates are parsed from the bean's strings, so a
     * null or non-numeric value throws inside the try, is printed, and no page opens.
     */
    @Override
    public void toMapRoute(Context context, MyCollectRoadDetail bean, String shareUrl) {
        try {
            //路线分享
            RouteShareTool.setCurShareRouteStr(shareUrl);
            AddressInput startAddressInput = new AddressInput(3);
            AddressInput endAddressInput = new AddressInput(2);
            //获取起始地址
            LatLng latLng = new LatLng();
            latLng.setLatitude(Double.parseDouble(bean.getStartLat()));
            latLng.setLongitude(Double.parseDouble(bean.getStartLon()));
            startAddressInput.setNaviLatLng(latLng);
            startAddressInput.setAddress(bean.getStartAddress());
            startAddressInput.setKeyword(bean.getStartAddress());
            //获取目的地址
            LatLng naviLatLng = new LatLng();
            naviLatLng.setLatitude(Double.parseDouble(bean.getEndLat()));
            naviLatLng.setLongitude(Double.parseDouble(bean.getEndLon()));
            endAddressInput.setAddress(bean.getEndAddress());
            endAddressInput.setKeyword(bean.getEndAddress());
            endAddressInput.setNaviLatLng(naviLatLng);
            // Both inputs use the saved address as keyword and as address text; the saved route's
            // id goes in as the route id argument.
            MyAmapRouteActivity.start(context, startAddressInput, endAddressInput, bean.getId(),
                    -2, -2, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the following toMapRoute overloads pass their arguments unchanged to the matching
     * MyAmapRouteActivity.start overload.
     */
    @Override
    public void toMapRoute(Context context, AddressInput start, AddressInput end, int myType, int routeType, long routeId, boolean isNavigation) {
        MyAmapRouteActivity.start(context, start, end, myType, routeType, routeId, isNavigation);
    }

    @Override
    public void toMapRoute(Context context, SqDevice device, LatLng naviLatLng, String sname, String ename, int myType, int routeType, boolean isRoutPlaning, String useShareUrl) {

        MyAmapRouteActivity.start(context, device, naviLatLng, sname, ename, myType, routeType, isRoutPlaning,useShareUrl);
    }

    @Override
    public void toMapRoute(Context context, SqDevice dbDevice, boolean isShareClient, int startMode) {
        MyAmapRouteActivity.start(context, dbDevice, isShareClient, startMode);
    }


    @Override
    public void toMapRoute(Context context, SqDevice dbDevice, int myType, AddressInput start, AddressInput end) {
        MyAmapRouteActivity.start(context, dbDevice, myType, start, end);
    }

    @Override
    public void toMapRoute(Context context, SqDevice dbDevice, int myType, boolean enable) {
        MyAmapRouteActivity.start(context, dbDevice, myType, enable);
    }

    @Override
    public void toMapRoute(Context context, SqDevice dbDevice) {
         MyAmapRouteActivity.start(context, dbDevice);
    }

    /**
     *调用高德导航
     */
    @Override
    public void toNavigation(Context context) {
        // Starts the navigation activity directly, without checking whether the service is bound.
        NaviNaviActivity.start(context);
    }


    /**
     * 实时导航 tts
     *
     * @param content            播放的语句
     * @param interruptCurrentTTS 是否停止当前的播放
     * @return 是否成功的加入播放队列
     */
    @Override
    public boolean playTTS(String content, boolean interruptCurrentTTS) {
        // Returns false, meaning nothing was queued, when the service is not bound.
        if (!isServiceReady()) return false;
        return getNavigationService().playTTS(content, interruptCurrentTTS);
    }


    /**
     * 播放语音
     *
     * @param content 播放内容
     */
    @Override
    public void playTts(String content, VoiceListener listener) {
        if (!isServiceReady()) return;
    }

    /**
     * 是否在播放
     */
    @Override
    public boolean isTtsPlaying() {
        // Reports not playing when the service is not bound.
        if (!isServiceReady()) return false;
        return getNavigationService().isTtsPlaying();
    }


    /**
     * 停止语音播放
     */
    @Override
    public void stopSpeak() {
        // stopSpeak and startSpeak are silent no-ops when the service is not bound.
        if (!isServiceReady()) return;
        getNavigationService().stopSpeak();
    }

    /**
     * 开启语音播放
     */
    @Override
    public void startSpeak() {
        if (!isServiceReady()) return;
        getNavigationService().startSpeak();
    }

    /**
     * 初始化
     *
     * @param context  context
     * @param listener 监听器
     */
    @Override
    public void init(Context context, ISQNavigationListener listener) {
        // Order matters: the listener is stored before binding so setNavigationService can pass it
        // on, and privacy consent is recorded before the service is bound.
        Log.e("init",TAG);
        this.mListener = listener;
        privacyAgreed(context);
        initNavigation(context);
    }


    /**
     * Tells the AMap SDK the privacy notice was shown and accepted; all three flags are passed as
     * true.
     */
    @Override
    public void privacyAgreed(Context context) {
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);
    }
    /**
     * 连接到导航服务
     */
    @Override
    public void initNavigation(Context context) {
        // Once bound, a repeated call returns here, so init can be called again without a second
        // bind; the test only sees a bind that has already completed.
        if (isServiceReady()) {
            return;
        }
        // bindService returns the connection at once, while the service object arrives later
        // through the lambda, which casts it and runs setNavigationService.
        mNavigationServiceConnection = AMapNavigationService.bindService(context, service -> setNavigationService((AMapNavigationService) service));
    }

    /**
     * 关闭导航服务
     */
    @Override
    public void releaseNavigation(Context context) {
        // Stops location and navigation inside the service, unbinds, stops the service and clears
        // the field so isServiceReady becomes false. An exception at any step skips the rest
        // silently, and the field then stays set.
        if (!isServiceReady()) {
            return;
        }
        if (mNavigationServiceConnection == null) {
            return;
        }
        try {
            mNavigationService.stopLocation();
            mNavigationService.stopNavigation();
            mNavigationService.stopSelf();
            context.unbindService(mNavigationServiceConnection);
            Intent intent = new Intent(context, AMapNavigationService.class);
            // The stop intent carries an event extra with the value stop.
            intent.putExtra("event", "stop");
            context.stopService(intent);
            mNavigationService = null;
        } catch (Exception ignore) {
        }
    }

    /**
     * 查询天气
     */
    @Override
    public void queryWeather(Context context, String cityname, boolean requestByGPS) {
        // Builds a live-weather query, not a forecast, for the named city.
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityname, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = null;
        try {
            // Creating WeatherSearch can throw; on failure the stack trace is printed and no
            // request is sent.
            mweathersearch = new WeatherSearch(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {

            /**
             * 实时天气查询回调
             *
             * @param weatherLiveResult 实时天气播报结果
             * @param rCode             错误码
             */
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        weatherLiveResult.getLiveResult();
                    }
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        // The request is asynchronous; the listener runs later, and only its live-weather callback
        // checks the result code.
        mweathersearch.searchWeatherAsyn();
    }

    @Override
    public Weather getWeather() {
        // Returns the service's Weather object, or null while unbound.
        if (!isServiceReady()) return null;
        return getNavigationService().getWeather();
    }

    @Override
    public String getAlarmColor() {
        if (!isServiceReady()) return "";
        return "";
    }

    @Override
    public ISQLocation getLocation() {
     // Logs and returns null while unbound; otherwise the service's current location is returned.
     if (!isServiceReady()) {
            LogWrapper.e(TAG, "getLocation not ");
            return null;
        }
       return getNavigationService().getLocation();
    }

    @Override
    public ISQLocation getNaviLocation() {
        // Same guard as getLocation, but it reads the service's navigation location instead.
        if (!isServiceReady()) {
            LogWrapper.e(TAG, "getLocation not ");
            return null;
        }
        return getNavigationService().getNaviLocation();
    }

    @Override
    public void requestOnceLocation() {
        // The bind callback also calls this, so one fix is requested as soon as the service is
        // stored.
        if (!isServiceReady()) return;
        getNavigationService().requestOnceLocation();
    }

    @Override
    public void startLocation() {
        if (!isServiceReady()) return;
        getNavigationService().startLocation();
    }

    @Override
    public void startNavigation(boolean calculateSuccess) {
        // Forwards an empty destination name to the service when none is given.
        if (!isServiceReady()) return;
        getNavigationService().startNavigation("", calculateSuccess);
    }

    @Override
    public void startNavigation(String destName, boolean calculateSuccess) {
        if (!isServiceReady()) return;
        getNavigationService().startNavigation(destName, calculateSuccess);
    }

    /**
     * 停止定位
     */
    @Override
    public void stopLocation() {
        if (!isServiceReady()) return;
        getNavigationService().stopLocation();
    }

    /**
     * 暂停导航
     */
    @Override
    public void stopNavigation() {
        if (!isServiceReady()) return;
        getNavigationService().stopNavigation();
    }

    /**
     * 计算两个坐标之间的距离
     */
    @Override
    public double calculateLineDistance(LatLng startLatLng, LatLng endLatLng) {
        // Converts both app LatLng values to AMap map LatLng and lets AMapUtils compute the
        // straight-line distance; no route is involved, and the float result widens to double.
        return AMapUtils.calculateLineDistance(
                new com.amap.api.maps.model.LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()),
                new com.amap.api.maps.model.LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
    }

    /**
     * 地址变化监听
     */
    @Override
    public void onLocationChange(SQLocation location) {
        // Caches the address parts of a non-null fix, then notifies each registered location
        // listener, pruning null entries through the iterator during the same pass.
        if (location != null) {
            setAddress(location.getProvince(), location.getCity(), location.getStreet(), location.getAddress(), location.getStreetNum());
        }
        if (locationListeners == null || locationListeners.size() == 0) {
            return;
        }

        Iterator<ISqLocationListener> iterator = locationListeners.iterator();
        while (iterator.hasNext()) {
            ISqLocationListener listener = iterator.next();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            // A null location is still forwarded, with error code -1 in place of a fix's own code.
            listener.onLocationListener(location == null ? -1 : location.getErrorCode(), location);
        }
    }

    /**
     * Reuses one SqAddress and creates it only on first use; every field is overwritten, so a null
     * part from a new fix replaces the earlier value.
     */
    public void setAddress(String province, String city, String street, String address, String street_num) {
        if (mAddress == null) {
            mAddress = new SqAddress();
        }
        this.mAddress.setProvince(province);
        this.mAddress.setCity(city);
        this.mAddress.setStreet(street);
        this.mAddress.setAddress(address);
        this.mAddress.setStreetNum(street_num);
    }


    /**
     * Duplicates are skipped by the equals-based contains check; a null listener can be added once
     * and is ignored when notifying.
     */
    @Override
    public void addGpsSignalWeakListener(GpsSignalWeakListener listener) {
        if (gpsSignalWeakListeners == null) gpsSignalWeakListeners = new ArrayList<>();
        if (!gpsSignalWeakListeners.contains(listener)) gpsSignalWeakListeners.add(listener);
    }

    /**
     * Removes the given listener by identity and, in the same pass, any null entries.
     */
    @Override
    public void removeGpsSignalWeakListener(GpsSignalWeakListener listener) {
        if (gpsSignalWeakListeners == null) return;
        Iterator<GpsSignalWeakListener> iterator = gpsSignalWeakListeners.iterator();
        while (iterator.hasNext()) {
            GpsSignalWeakListener next = iterator.next();
            if (next == null || next == listener) {
                iterator.remove();
                continue;
            }
        }
    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {
        // Does nothing when no list exists yet or it is empty; delivery runs on the caller's
        // thread.
        if (gpsSignalWeakListeners == null || gpsSignalWeakListeners.size() == 0) return;
        for (GpsSignalWeakListener listener : gpsSignalWeakListeners) {
            if (listener == null) continue;
            listener.onGpsSignalWeak(isWeak);
        }
    }

    /**
     * Same lazy, duplicate-free registration as the GPS listeners; showLaneInfo and hideLaneInfo
     * fan out to this list.
     */
    public void addLaneInfoListener(LaneInfoListener listener) {
        if (laneInfoListeners == null) laneInfoListeners = new ArrayList<>();
        if (!laneInfoListeners.contains(listener)) laneInfoListeners.add(listener);
    }

    /**
     * Removes the listener by identity and drops null entries in the same pass.
     */
    public void removeLaneInfoListener(LaneInfoListener listener) {
        if (laneInfoListeners == null) return;
        Iterator<LaneInfoListener> iterator = laneInfoListeners.iterator();
        while (iterator.hasNext()) {
            LaneInfoListener next = iterator.next();
            if (next == null || next == listener) {
                iterator.remove();
                continue;
            }
        }
    }

    /**
     * Passes the lane info object unchanged to each non-null listener.
     */
    public void showLaneInfo(AMapLaneInfo laneInfo) {
        if (laneInfoListeners == null || laneInfoListeners.size() == 0) return;
        for (LaneInfoListener listener : laneInfoListeners) {
            if (listener == null) continue;
            listener.showLaneInfo(laneInfo);
        }
    }

    /**
     * Tells each non-null lane listener to hide its lane display; no lane data is passed.
     */
    public void hideLaneInfo() {
        if (laneInfoListeners == null || laneInfoListeners.size() == 0) return;
        for (LaneInfoListener listener : laneInfoListeners) {
            if (listener == null) continue;
            listener.hideLaneInfo();
        }
    }

    /**
     * 监听启用服务区
     * @param listener 服务区更新监听器
     */
    public void addServiceAreaUpdateListener(ServiceAreaUpdateListener listener) {
        // Same lazy, duplicate-free registration as the other listener lists.
        if (serviceAreaUpdateListeners == null) serviceAreaUpdateListeners = new ArrayList<>();
        if (!serviceAreaUpdateListeners.contains(listener)) serviceAreaUpdateListeners.add(listener);
    }

    public void removeServiceAreaUpdateListener(ServiceAreaUpdateListener listener) {
        if (serviceAreaUpdateListeners == null) return;
        Iterator<ServiceAreaUpdateListener> iterator = serviceAreaUpdateListeners.iterator();
        while (iterator.hasNext()) {
            ServiceAreaUpdateListener next = iterator.next();
            if (next == null || next == listener) {
                iterator.remove();
                continue;
            }
        }
    }

    /**
     * Passes the whole service-area array unchanged to each registered listener.
     */
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
        if (serviceAreaUpdateListeners == null || serviceAreaUpdateListeners.size() == 0) return;
        for (ServiceAreaUpdateListener listener : serviceAreaUpdateListeners) {
            listener.onServiceAreaUpdate(amapServiceAreaInfos);
        }
    }


    /**
     * Total length of the current navigation path from AMapNavi; 0 when the service or AMapNavi is
     * missing.
     */
    @Override
    public int getAllLength() {
        int allLength = 0;
        if (getMapNavi() == null) {
            return allLength;
        }
        allLength = getMapNavi().getNaviPath().getAllLength();
        return allLength;
    }

    @Override
    public boolean hasMapNavi() {
        if (!isServiceReady()) return false;
        return getNavigationService().hasMapNavi();
    }

    @Override
    public void startSpeak(String content) {
        if (!isServiceReady()) return;
        getNavigationService().startSpeak(content);
    }

    /**
     * Reverse-geocodes the point with a 500 radius in the AMap coordinate system and sends the
     * result to the caller's listener. An AMapException from the GeocodeSearch constructor is
     * rethrown unchecked.
     */
    public void getAddressByLatLng(Context context, LatLonPoint latLonPoint, GeocodeSearch.OnGeocodeSearchListener listener){
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(listener);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Turning mocking on seeds mockLocation from the current location and starts a thread that
     * pushes a mocked riding update to the page action about once a second. Turning it off clears
     * the seed and returns before any thread starts.
     */
    @Override
    public void setMockLocation(boolean mock) {
        isMocking = mock;
        LogWrapper.e(TAG,"模拟骑行数据::"+isMocking);
        if (!isMocking) {
            mockLocation = null;
            return;
        }else {
            mockLocation = SQNavigationManage.getNavigation().getLocation();
            LogWrapper.e(TAG,"开始模拟数据::"+mockLocation);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isMocking is read on each pass, so setting it false ends the loop within one
                // sleep. While the seed is null the thread keeps running but publishes nothing,
                // and an interrupt ends it with a RuntimeException.
                while (isMocking) {
                    if (mockLocation!=null){
                        // Each step is derived from the previous mocked point, not from the real
                        // location, so the ride keeps moving on from where the last step ended.
                        ISQLocation newLocation = MockLocationUtil.mockLocation(mockLocation);
                        SQNavigationManage.getPageAction().onUpdateRiding(newLocation);
                        mockLocation = newLocation;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();
    }




    /**
     * 地址解析
     *
     * @param taskResult 返回的结果
     */
    @Override
    public void reGeocode(Context context, LatLng latLng, TaskResult<SqRegeocodeAddress> taskResult) {
        // Builds a reverse-geocode query with a 500 radius and passes the converted address to
        // taskResult. Any exception during setup is swallowed, and taskResult is then never
        // called.
        try {
            LatLonPoint latLonPoint = new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
            GeocodeSearch geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // The result code is not read; makeAddress fills in empty strings when the
                    // result carries no address.
                    taskResult.result(makeAddress(result));
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 转换成地址
     */
    private SqRegeocodeAddress makeAddress(RegeocodeResult regeocodeResult) {
        // Every field starts as an empty string, so a result with no address still yields a
        // complete SqRegeocodeAddress. Only street is replaced by an empty string when null;
        // country, province and formatted address are copied as AMap returns them.
        String country = "";
        String province = "";
        String street = "";
        String formatAddress = "";
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            country = regeocodeAddress.getCountry();
            province = regeocodeAddress.getProvince();
            formatAddress = regeocodeAddress.getFormatAddress();
            // Example: an address whose street-number part is null keeps street as an empty string
            // while province and the formatted address are still copied.
            if (regeocodeAddress.getStreetNumber() != null) {
                street = regeocodeAddress.getStreetNumber().getStreet();
                if (street == null) {
                    street = "";
                }
            }
        }
        SqRegeocodeAddress regeocode = new SqRegeocodeAddress();
        regeocode.setProvince(province);
        regeocode.setCountry(country);
        regeocode.setFormatAddress(formatAddress);
        regeocode.setStreet(street);
        return regeocode;
    }

    @Override
    public void destroyNavi() {
        // destroyNavi and releaseNavi forward to the service and are no-ops while it is unbound.
        if (!isServiceReady()) return;
        getNavigationService().destroyNavi();
    }

    @Override
    public void releaseNavi() {
        if (!isServiceReady()) return;
        getNavigationService().releaseNavi();
    }

    @Override
    public void setBroadcastMode(int mode) {
        // Needs both a bound service and a non-null AMapNavi; the mode value goes to AMap
        // unchanged.
        if (!isServiceReady()) return;
        AMapNavi mapNavi = getNavigationService().getMapNavi();
        if (mapNavi == null) return;
        mapNavi.setBroadcastMode(mode);
    }


    @Override
    public void playVoice(String content, VoiceCallback callback) {
        // Has no readiness check and goes to AMapUtil directly; playVoiceInControl below does the
        // same.
        AMapUtil.playVoice(content, callback);
    }

    @Override
    public void playVoiceInControl(String content) {
        AMapUtil.playVoiceInControl(content);
    }

    /**
     * 按关键字搜索地址
     */
    @Override
    public void searchAddressByKey(Context context, LatLng latLng, String searchKey, long originAddressKey, boolean originTextChanged, TaskResult<SQSearchResult> taskResult) {
        // Looks up the current city from AmapHelper and delegates to the overload below.
        String city = AmapHelper.getInstance().getCityName();

        searchAddressByKey(context, latLng, city, searchKey, originAddressKey, originTextChanged, taskResult);
    }

    @Override
    public void searchAddressByKey(Context context, LatLng latLng, String city, String searchKey, long originAddressKey, boolean originTextChanged, TaskResult<SQSearchResult> taskResult) {
        // Runs an AMap input-tips query for the key and reports only the first tip that has
        // coordinates.
        InputtipsQuery inputQuery = new InputtipsQuery(searchKey, AmapHelper.getInstance().getCityName());
        Inputtips inputTips = new Inputtips(context, inputQuery);
        // Without a latLng the query is not tied to a position.
        if (latLng != null) {
            LatLonPoint llp = new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
            inputQuery.setLocation(llp);
        }
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tip, int rCode) {
                LogWrapper.e("搜索结果","result is "+rCode);
                LatLng destLatLng = null;
                String poiid = null;
                String destName = null;
                String address = null;
                // Skips tips without a point and stops at the first one that has one, so later
                // matches are never reported.
                for (Tip destTip : tip) {
                    LatLonPoint point = destTip.getPoint();
                    if (point == null) continue;
                    destName = destTip.getName();
                    address = destTip.getAddress();
                    LogWrapper.e(TAG, "destTip::  - " + point);
                    destLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                    poiid = destTip.getPoiID();
                    break;
                }
                // When no tip has a point, destination, address, id and name all stay null, but a
                // result is still delivered along with the original latLng.
                SQSearchResult ret = new SQSearchResult(latLng, destLatLng, address, poiid, destName);
                taskResult.result(ret);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 按关键字搜索位置
     */
    @Override
    public void searchByKeyWord(Context context, String keyWord, TaskResult<Pair<List<LocationSearchResultEntity>, Integer>> result) {

        // Converts each tip that has coordinates into a LocationSearchResultEntity and returns the
        // list paired with AMap's result code, so a search with no located tips yields an empty
        // list plus the code.
        AMapUtil.searchByKeyWord(context, keyWord, new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                List<LocationSearchResultEntity> entityList = new ArrayList<>();
                for (Tip tip : list) {
                    if (tip.getPoint() != null) {
                        LocationSearchResultEntity entity = new LocationSearchResultEntity();
                        String address = tip.getAddress();
                        // Falls back to the district when the tip's address is empty, so such a
                        // tip still shows a location line.
                        if (TextUtils.isEmpty(address)) {
                            address = tip.getDistrict();
                        }
                        entity.setAddress(address);
                        entity.setName(tip.getName());
                        entity.setLat(tip.getPoint().getLatitude());
                        entity.setLng(tip.getPoint().getLongitude());
                        entityList.add(entity);

                    }
                }
                result.result(new Pair<>(entityList, rCode));

            }
        });
    }


    /**
     * 是否语音播报
     */
    @Override
    public void setNaviPlayerVoiceStatus(int mode) {
        // Goes to AMapUtil directly, without a readiness check.
        AMapUtil.setNaviPlayerVoiceStatus(mode);
    }

    /**
     * 创建导航地图界面
     */
    @Override
    public IMapFragment makeMapFragment() {
        // Each call returns a new fragment; neither map fragment is cached here.
        return new AmapFragment();
    }

    @Override
    public IMapFragment makeFindCarMapFragment() {
        return new FindCarMapFragment();
    }

    @Override
    public IProjectionViewWrapper makeProjectionViewWrapper(Context context, LayoutInflater inflater) {
        // Each call returns a new projection view wrapper built from the given context and
        // inflater.
        return new ProjectionViewWrapper(context, inflater);
    }

    @Override
    public void enterToAddFrequentPage(Context context, int requestAddTag) {
    }

    /**
     * 响应导航路径规划页
     */
    @Override
    public void enterToPathPlanningPage(Context context) {
    }

    /**
     * 响应导航页
     */
    @Override
    public void enterToNavigationPage(Context context) {
    }

    /**
     * 开始搜索起点和终点
     *
     * @param startLatLng      起点
     * @param destinationLatLng 终点
     */
    @Override
    public void startCalculateRoute(LatLng startLatLng, LatLng destinationLatLng, String destinationID, String destinationName) {

        // Both points are required and AMapNavi must exist. The route listener is attached in
        // auto-start mode, then the page's car type decides which AMap calculation runs. AMapNavi
        // is read through the navigation from SQNavigationManage, and the cast requires it to be
        // an AMapNavigation.
        if (startLatLng == null) return;
        if (destinationLatLng == null) return;
        AMapNavigation navigation = (AMapNavigation) SQNavigationManage.getNavigation();
        AMapNavi mapNavi = navigation.getMapNavi();
        if (mapNavi == null) return;
        setupNaviListener(mapNavi, false, destinationName);
        NaviLatLng start = AmapHelper.convertNaviLatLng(startLatLng);
        NaviLatLng end = AmapHelper.convertNaviLatLng(destinationLatLng);

        PageAction pageAction = SQNavigationManage.getPageAction();
        // The route type is set to 1 before calculating; the projection path sets the same value.
        pageAction.setRouteType(1);
        CarType carType = pageAction.getCarType();
        switch (carType) {
            case Car:
            case Motor:
                AMapCarInfo carInfo = AMapUtil.getMapCarInfo();
                // A motorcycle account whose motor navigation has expired gets car type "0" on its
                // car info before the calculation.
                if (carType == CarType.Motor && pageAction.getAccount().isMotorNavExpire()) {
                    carInfo.setCarType("0");
                }
                mapNavi.setCarInfo(carInfo);
                LogWrapper.e(TAG, "执行算路----->>>" + carType + " - " + mapNavi);

                // Motorcycles go through AMapUtil's POI-based drive calculation with the
                // destination id. Cars call calculateDriveRoute with one start, one end, no
                // waypoints and the page's strategy.
                if (carType == CarType.Motor) {
                    AMapUtil.calculateDriveRoutePoi(mapNavi, start, end, null, destinationID, null, pageAction.getNaviParam());
                } else {
                    mapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), new ArrayList<>(), pageAction.getNaviParam());
                }
                break;
            // Bikes use riding calculation, which takes no strategy or car info; any other car
            // type calculates nothing.
            case Bike:
                mapNavi.calculateRideRoute(start, end);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupLicense(Context context, String apiKey, String licenseV) {
        // Hands the key and license value to the LicenseManager singleton.
        LicenseManager.getInstance().setupLicense(context, apiKey, licenseV);
    }

    @Override
    public void toAddressInput(Context context, int myType, ArrayList<AddressInput> data) {
        AddressInputActivity.start(context, myType, data);
    }

    @Override
    public void toCollect(Context context) {
        CollectionActivity.start(context);
    }

    @Override
    public void setActionEventsListener(ActionEventsListener actionEventsListener) {
    }

    /**
     * 获取当前城市名
     */
    @Override
    public String getCityName() {
        // Same city source as the short searchAddressByKey overload uses.
        return AmapHelper.getInstance().getCityName();
    }

    /**
     * 添加高德地图导航回调
     */
    private void setupNaviListener(AMapNavi mapNavi, boolean needSelectRouteByMyself, String destinationName) {
        // Adds one listener, kept in mNaviListener; later calls return at once until
        // removeCalculateDriveListener clears it. To switch between projection and normal
        // calculation, remove the listener first so the new flags are captured.
        if (mNaviListener != null) return;
        mapNavi.addAMapNaviListener(mNaviListener = new MyMapNaviListener() {
            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

                int[] routeIds = aMapCalcRouteResult.getRouteid();
                LogWrapper.e(TAG, "路线规划成功:: - " + needSelectRouteByMyself + " - " + destinationName + " - " + Arrays.toString(routeIds));

                // Nothing happens when AMap reports no route ids.
                if (routeIds == null || routeIds.length == 0) return;

                // Uses the first route id AMap returns, whichever mode is active.
                int routeId = routeIds[0];
                // Projection mode only reports the id to mCalculateDriveListener; the listener
                // starts nothing itself.
                if (needSelectRouteByMyself) {
                    //选择要开启导航的路径规划
                    if (mCalculateDriveListener != null) {
                        mCalculateDriveListener.onCalculateDrive(routeId);
                    }
                } else {
                    // With no current device, the function lookup uses an empty key.
                    IDbSqDevice dbDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
                    DeviceFunction functionByModel = DeviceFunctionManager.get(dbDevice == null ? "" : dbDevice.getDeviceFunctionKey());
                    HashMap<Integer, AMapNaviPath> mapNaviPathList = mapNavi.getNaviPaths();
                    AMapNaviPath mapNaviPath = mapNaviPathList.get(routeId);
                    int allLength = mapNaviPath.getAllLength();
                    // When the device function supports car navigation and the path is longer than
                    // 600000, a spoken message plays and navigation does not start. For example, a
                    // 650000 path on such a device stops here, while a 550000 one goes on.
                    if (functionByModel.getCarNavigation() && allLength > 600000) {
                        SQNavigationManage.getNavigation().playTTS(ResourcesUtil.getString(R.string.navi_distance_too_long), true);
                        return;
                    }

                    // A length-and-time announcement plays only when destinationName is empty and
                    // the chosen path exists. With a name, or with no path for the id, the route
                    // is selected and started without it.
                    if (TextUtils.isEmpty(destinationName)) {
                        if (mapNaviPathList.isEmpty() || mapNaviPathList.get(routeId) == null) {
                            mapNavi.selectRouteId(routeId);
                            mapNavi.startNavi(1);
                        } else {
                            int allTime = mapNaviPath.getAllTime();
                            // NaviUtil builds the spoken text from the path's total length and
                            // time; the name argument is the empty destinationName.
                            String text = NaviUtil.getNaviVoiceStr(0, destinationName, "", allLength, allTime);
                            AMapUtil.playVoice(text);
                            mapNavi.selectRouteId(routeId);
                            mapNavi.startNavi(1);
                        }
                    } else {
                        mapNavi.selectRouteId(routeId);
                        mapNavi.startNavi(1);
                    }
                }
            }
        });
    }

    /**
     * 投屏使用的 - 算路功能
     *
     * @param startLat 起始位置纬度
     * @param startLng 起始位置经度
     * @param endLat   目的地纬度
     * @param endLng   目的地经度
     */
    @Override
    public void calculateDriveRouteForProjection(double startLat, double startLng, double endLat, double endLng, OnCalculateDriveListener listener) {

        // Stores the projection listener, attaches the shared route listener in report-only mode,
        // and asks AMap for a drive route with strategy 13 and no waypoints. The id arrives
        // asynchronously through onCalculateRouteSuccess.
        AMapNavi mapNavi = getMapNavi();
        if (mapNavi == null) return;

        // Set before the listener is attached, so the first success callback already finds it.
        this.mCalculateDriveListener = listener;
        setupNaviListener(mapNavi, true, "");

        SQNavigationManage.getPageAction().setRouteType(1);
        NaviLatLng start = new NaviLatLng(startLat, startLng);
        NaviLatLng end = new NaviLatLng(endLat, endLng);
        mapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), null, 13);
    }

    /**
     * 移除监听器
     */
    @Override
    public void removeCalculateDriveListener() {
        // Detaching clears mNaviListener so the next setupNaviListener call registers a fresh
        // listener with its own flags. If AMapNavi is gone, the field is left as it is.
        AMapNavi mapNavi = getMapNavi();
        if (mapNavi == null) return;

        if (mNaviListener == null) return;

        mapNavi.removeAMapNaviListener(mNaviListener);
        mNaviListener = null;
    }

    /**
     * 取消播报
     */
    @Override
    public void cancelTts(String s) {
        // cancelTts and setParamTts go to the NativeNui singleton, not to the navigation service.
        NativeNui.GetInstance().cancelTts(s);
    }

    /**
     * 设置播报相关参数
     */
    @Override
    public void setParamTts(String key, String value) {
        NativeNui.GetInstance().setparamTts(key, value);
    }

    /**
     * 获取高德地图设备id
     */
    @Override
    public String getNaviDeviceId(Context context) {
        // Static AMap call, so it works whether or not the service is bound.
        return AMapNavi.getDeviceId(context);
    }

    /**
     * 跳转安防警报地图页
     */
    @Override
    public void toSecurityWarningMapPage(Context context, String title, String isAlarm, List<SecurityWarning> datas, int position, int alarmType, int remainderTime,
                                         int index, long sendTime, boolean isDefending) {
        // Passes all alarm-page arguments through unchanged to the activity's start method.
        SecurityWarningMapActivity.start(context, title, isAlarm, datas, position, alarmType, remainderTime, index, sendTime,isDefending);
    }

    /**
     * 获取离线地图城市列表
     */
    @Override
    public List<OfflineCity> getOfflineMapCityListUpdate(Context context) {
        // Delegates the offline city list to OfflineMapHelper.
        return OfflineMapHelper.getOfflineMapCityListUpdate(context);
    }

    /**
     * 跳转车辆位置页面
     */
    @Override
    public void toVechiveLocationPage(Context context, String licensePlatecode, SecurityLocation location, double color[]) {
        VechiveLocationActivity.start(context, licensePlatecode, location, color);
    }

    /**
     * Picks a route strategy code from the page's flags, checking them in a fixed order and taking
     * the first that is true; 15 is kept when no flag matches.
     */
    @Override
    public int getNaviParam() {

        int param = 15;   //推荐路线
        PageAction pageAction = SQNavigationManage.getPageAction();
        // Motorcycles use their own set of codes. For example, recommend false, highSpeedPriority
        // true and noHighWay true gives 2003, because flags after the first true one are ignored.
        if (pageAction.getCarType().getType() == CarType.Motor.getType()) {
            if (pageAction.getRecommend()) {
                param = 2001;
            } else if (pageAction.getHighSpeedPriority()) {
                param = 2003;
            } else if (pageAction.getNoHighWay()) {
                param = 2002;
            } else if (pageAction.getLessCharge()) {
                param = 2004;
            }
        } else {

            // For other types, fastest wins over avoidCongestion and gives 10. avoidCongestion
            // combines with one more flag: with highSpeedPriority it gives 20, with lessCharge 17,
            // and with noHighWay or none of them it stays 15.
            if (pageAction.getRecommend()) {
                param = 15;
            } else if (pageAction.getFastest()) {
                param = 10;
            } else if (pageAction.getAvoidCongestion()) {
                if (pageAction.getHighSpeedPriority()) {
                    param = 20;
                } else if (pageAction.getNoHighWay()) {
                    param = 15;
                } else if (pageAction.getLessCharge()) {
                    param = 17;
                }
            } else if (pageAction.getHighSpeedPriority()) {
                param = 19;
            } else if (pageAction.getNoHighWay()) {
                param = 13;
            } else if (pageAction.getLessCharge()) {
                param = 14;
            }
        }
        return param;
    }

    /**
     * 1 圆型电子围栏
     * 2 矩型电子围栏
     * 3 多边形电子围栏
     * 4 行政区域电子围栏
     * @param activity 入口页面
     * @param fenceType 区域类型：1圆型电子围栏 2矩型电子围栏 3多边形电子围栏 4行政区域电子围栏。
     * @param r                 区域半径
     */
    @Override
    public void toFenceSetPage(Activity activity, String vehicleId, int status, int fenceType, double lon, double lat, int r) {
        // Passes lon before lat, in the same order as the activity's start method.
        FenceSetMapActivity.start(activity, vehicleId, status, fenceType, lon, lat, r);
    }

    @Override
    public Intent makeSecurityWarningMapIntent(Context context) {
        // Returns an unstarted intent so the caller can add extras or flags before launching it.
        return new Intent(context, SecurityWarningMapActivity.class);
    }

    /**
     * 推送天气
     */
    @Override
    public void sendWeather() {
        if (!isServiceReady()) return;
        // Reads the field directly; the readiness check has already ruled out null.
        mNavigationService.sendWeather();
    }

    /**
     * 设置报警颜色
     */
    @Override
    public void setAlarmColor(String alarmColor) {
        if (!isServiceReady()) return;
        // Same direct field use as sendWeather, after the same readiness check.
        mNavigationService.setAlarmColor(alarmColor);
    }

    /**
     * 开启导航GPS
     */
    @Override
    public void startNaviGps() {
        if (!isServiceReady()) return;
        // startNaviGps and stopNaviGps are no-ops while the service is unbound.
        getNavigationService().startNaviGps();
    }

    /**
     * 停止导航GPS
     */
    @Override
    public void stopNaviGps() {
        if (!isServiceReady()) return;
        getNavigationService().stopNaviGps();
    }

    private AMapNavigationService getNavigationService(){
        // Plain getter that can return null, so callers test isServiceReady first.
        return mNavigationService;
    }

    public boolean isServiceReady(){
        // True from the bind callback until releaseNavigation clears the field.
        return mNavigationService!=null;
    }
}
