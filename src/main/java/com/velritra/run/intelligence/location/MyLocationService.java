/*
 * Runs the app's AMap location service: it owns one location client that reports fixes over
 * EventBus, and it configures and draws on whichever AMap a screen hands to it. A screen first
 * passes its map to initAMap, initControlAMap or initTrackPalyAMap; that map is kept in mAMap, and
 * every later marker, circle, polyline and camera method draws on it. Location fixes, camera
 * moves, reverse-geocoded addresses and playback progress all leave as BaseEvent posts told apart
 * by integer ids, so callers listen on EventBus instead of getting return values. The client and
 * its options are static, so they are shared by every instance until destroyLocation clears them.
 */
package com.velritra.run.intelligence.location;

import android.animation.ArgbEvaluator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelDetailBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe 定位服务
 */
public class MyLocationService extends Service {
    /**
     * Log tag used only by the forward-geocode failure branch; all other logging goes through
     * LogUtil with literal tags.
     */
    private static final String TAG = MyLocationService.class.getSimpleName();
    /**
     * Used only as the refresh interval of the blue-dot style; the location client's own options
     * never read it.
     */
    private static final int LOCATION_INTERVAL_TIME = 3 * 1000;     //定位时间间隔 3 秒
    /**
     * Shared handle to the running service, set by onCreate or by getInstant; callers use it
     * without binding.
     */
    public static MyLocationService mMyLocationService;

    /**
     * Static, so a client created by one instance is the one that stopLocation and destroyLocation
     * act on in any other; null means startLocation must build a new one.
     */
    public static AMapLocationClient mLocationClient = null;    //定位客户端
    public static AMapLocationClientOption mLocationOption = null;      //定位参数
    /**
     * Created once per process by initMyLocationStyle and then reused by every map passed to
     * initAMap or initTrackPalyAMap.
     */
    private static MyLocationStyle mMyLocationStyle;

    /**
     * Last fix whose error code was 0; stays null until the first successful fix and is never
     * cleared afterwards.
     */
    private AMapLocation mAMapLocation;
    /**
     * The map from the most recent init call; the drawing methods act on this one map, so a later
     * init call redirects all of them.
     */
    private AMap mAMap = null;

    /**
     * Created on the first doGeoCodeSearch and reused; if creation throws it stays null, so the
     * next call tries again.
     */
    private GeocodeSearch mGeocodeSearch = null;
    /**
     * A single options object reused by drawCircle; each call overwrites its center and radius
     * before adding a new circle.
     */
    private CircleOptions circleOptions = null;
    /**
     * Caller tag from the latest doGeoCodeSearch; the reverse-geocode callback reads whatever
     * value is stored when the result arrives.
     */
    private String locationResult = null;
    /**
     * Held from onCreate until onDestroy so the CPU keeps running for location updates while the
     * screen is off.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Returns the instance stored by onCreate when there is one; otherwise it constructs a plain
     * object and attaches the application context so getResources and getApplicationContext work.
     * Such an object has not run onCreate, so it has no wake lock, and it sets up neither the
     * style nor the client.
     */
    public static MyLocationService getInstant() {
        if (null == mMyLocationService) {
            mMyLocationService = new MyLocationService();
            mMyLocationService.attachBaseContext(VelritraApplication.getInstance().getApplicationContext());
        }
        return mMyLocationService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder, and every binder points back to this same service.
        return new MyLocationServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("app_location", "--------------------------------- onCreate");

        // Replaces any object getInstant made earlier, so later getInstant calls return the
        // system-created service.
        mMyLocationService = this;

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // PARTIAL_WAKE_LOCK keeps only the CPU awake; the screen and keyboard may still turn off.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }

        // 初始化定位样式
        initMyLocationStyle();

        // 初始化定位设置
        initLocationSettings();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the default start mode from Service; all setup happens in onCreate instead.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The client is stopped before it is destroyed, and the wake lock is released last, once
        // location work has ended.
        super.onDestroy();
        //停止定位
        stopLocation();
        //销毁定位客户端
        destroyLocation();

        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * 初始化定位样式
     */
    private void initMyLocationStyle() {
        // The style is static, so a second service instance reuses the one already built instead
        // of creating another.
        if (mMyLocationStyle != null) return;
        mMyLocationStyle = new MyLocationStyle();
        // 定位蓝点的展现模式
        mMyLocationStyle.myLocationType(4);
        // 连续定位模式下，可以自定义间隔时间
        mMyLocationStyle.interval(LOCATION_INTERVAL_TIME);
        // 定位样式设置坐标点以及精度信息圆的边框颜色与边框粗细。
        mMyLocationStyle.strokeWidth(5);
        // An alpha of 0 makes both the accuracy circle's border and its fill fully transparent, so
        // only the dot icon shows.
        mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置蓝色小圆点和定位精度范围圆圈的背景颜色
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
    }

    /**
     * 初始化高德地图
     */
    public void initAMap(AMap mAMap, Boolean isMyLocationEnabled) {

        // Stores the map so the drawing methods use it, and applies the shared style before the
        // location layer is switched on below.
        this.mAMap = mAMap;
        mAMap.setMyLocationStyle(mMyLocationStyle);//设置定位蓝点的Style
        mAMap.setTrafficEnabled(false);
        //设置地图默认类型,预期的值为：MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);

        //设置logo位置
        mAMap.getUiSettings().setLogoBottomMargin(100);

        // 设置默认定位按钮是否显示，默认显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);

        //true - 显示定位层并且可以触发定位,false - 隐藏定位层并且不可以触发定位,默认是false
        mAMap.setMyLocationEnabled(isMyLocationEnabled);

        // 设置地图放大缩小控件是否显示,true 显示,false 不显示
        mAMap.getUiSettings().setZoomControlsEnabled(false);

        // 设置以屏幕中心进行缩放,true 以屏幕中心缩放,false 以手势操作点位置缩放
        mAMap.getUiSettings().setZoomInByScreenCenter(true);

        // 缩放控件的位置
        mAMap.getUiSettings().setZoomPosition(2);

        // 手势缩放地图,true 可以放大缩放,false 不可以放大缩放
        mAMap.getUiSettings().setZoomGesturesEnabled(true);

        // 手势滑动地图,true 可以滑动,false 不可以滑动
        mAMap.getUiSettings().setScrollGesturesEnabled(true);

        // 手势旋转地图
        mAMap.getUiSettings().setRotateGesturesEnabled(true);

        // 倾斜手势
        mAMap.getUiSettings().setTiltGesturesEnabled(true);

        // 控制所有手势是否可用
        //true 操作地图 ,false 不可以操作地图
        mAMap.getUiSettings().setAllGesturesEnabled(true);

        // 设置此属性 手势以地图中心进行放大或缩小
        //true  以地图中心进行放大和缩小
        //false 以手势位置为中心进行放大或缩小
        mAMap.getUiSettings().setGestureScaleByMapCenter(true);
        // Starts at zoom 17 without animation; the camera listener added next then reports every
        // later camera change.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Camera moves on this map now post events 53 and 54 through mCameraChangeListener.
        mAMap.addOnCameraChangeListener(mCameraChangeListener);
    }

    /**
     * Sets up a map for display only: no location layer, and every gesture turned off, so the user
     * cannot pan, zoom, rotate or tilt it. It applies no style and adds no camera listener.
     */
    public void initControlAMap(AMap mAMap) {

        this.mAMap = mAMap;

        // Turned off here because this map shows a fixed position rather than the device's own.
        mAMap.setMyLocationEnabled(false);
        mAMap.setTrafficEnabled(false);
        //设置地图默认类型,预期的值为：MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);

        UiSettings uiSettings = mAMap.getUiSettings();
        //设置logo位置
        uiSettings.setLogoBottomMargin(40);
        // 设置默认定位按钮是否显示，默认显示
        uiSettings.setMyLocationButtonEnabled(false);

        // 设置地图放大缩小控件是否显示,true 显示,false 不显示
        uiSettings.setZoomControlsEnabled(false);
        // 设置以屏幕中心进行缩放,true 以屏幕中心缩放,false 以手势操作点位置缩放
        uiSettings.setZoomInByScreenCenter(false);
        // 缩放控件的位置
        uiSettings.setZoomPosition(2);

        // 手势缩放地图,true 可以放大缩放,false 不可以放大缩放
        uiSettings.setZoomGesturesEnabled(false);
        // 手势滑动地图,true 可以滑动,false 不可以滑动
        uiSettings.setScrollGesturesEnabled(false);
        // 手势旋转地图
        uiSettings.setRotateGesturesEnabled(false);
        // 倾斜手势
        uiSettings.setTiltGesturesEnabled(false);
        // 控制所有手势是否可用
        //true 操作地图 ,false 不可以操作地图
        uiSettings.setAllGesturesEnabled(false);
        // 设置此属性 手势以地图中心进行放大或缩小
        //true  以地图中心进行放大和缩小
        //false 以手势位置为中心进行放大或缩小
        uiSettings.setGestureScaleByMapCenter(false);
    }

    /**
     * Prepares a satellite map for replaying a route. It centers on the first point, draws a
     * green-to-red gradient line with start and end markers, then animates a car marker along the
     * points. The points list must not be empty, and its contents are changed by the replay setup
     * below.
     */
    public void initTrackPalyAMap(AMap mAMap, Boolean isMyLocationEnabled, List<LatLng> pointList) {

        this.mAMap = mAMap;
        mAMap.setMyLocationStyle(mMyLocationStyle);//设置定位蓝点的Style
        mAMap.setTrafficEnabled(true);
        //设置地图默认类型,预期的值为：MAP_TYPE_NORMAL, MAP_TYPE_SATELLITE
        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        // 设置默认定位按钮是否显示，默认显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);

        //true - 显示定位层并且可以触发定位,false - 隐藏定位层并且不可以触发定位,默认是false
        mAMap.setMyLocationEnabled(isMyLocationEnabled);

        // 设置地图放大缩小控件是否显示,true 显示,false 不显示
        mAMap.getUiSettings().setZoomControlsEnabled(false);

        // 设置以屏幕中心进行缩放,true 以屏幕中心缩放,false 以手势操作点位置缩放
        mAMap.getUiSettings().setZoomInByScreenCenter(true);

        // 缩放控件的位置
        mAMap.getUiSettings().setZoomPosition(2);

        // 手势缩放地图,true 可以放大缩放,false 不可以放大缩放
        mAMap.getUiSettings().setZoomGesturesEnabled(true);

        // 手势滑动地图,true 可以滑动,false 不可以滑动
        mAMap.getUiSettings().setScrollGesturesEnabled(true);

        // 手势旋转地图
        mAMap.getUiSettings().setRotateGesturesEnabled(true);

        // 倾斜手势
        mAMap.getUiSettings().setTiltGesturesEnabled(true);

        // 控制所有手势是否可用
        //true 操作地图 ,false 不可以操作地图
        mAMap.getUiSettings().setAllGesturesEnabled(true);

        // 设置此属性 手势以地图中心进行放大或缩小
        //true  以地图中心进行放大和缩小
        //false 以手势位置为中心进行放大或缩小
        mAMap.getUiSettings().setGestureScaleByMapCenter(true);

        mAMap.addOnCameraChangeListener(mCameraChangeListener);

        // CameraPosition takes target, zoom, tilt and bearing, so this gives zoom 17, no tilt and
        // a bearing of 30 degrees at the route's first point.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(pointList.get(0), 17, 0, 30));
        mAMap.moveCamera(mCameraUpdate);

        // With fewer than two points there is no line to draw or animate, so only the camera move
        // above happens.
        if (pointList != null && pointList.size() >= 2) {
            LatLng start = pointList.get(0);
            LatLng end = pointList.get(pointList.size() - 1);
            List<Integer> colors = new ArrayList<>();
            PolylineOptions mOptions = new PolylineOptions();
            ArgbEvaluator evaluator = new ArgbEvaluator();
            for (int i = 0; i < pointList.size(); i++) {
                // Point i gets a color i/size of the way from #42CB69 to #F11D2B. For 4 points the
                // fractions are 0, 0.25, 0.5 and 0.75.
                int color = (int) evaluator.evaluate((float) (i) / pointList.size(), Color.parseColor("#42CB69"), Color.parseColor("#F11D2B"));
                colors.add(color);
            }

            // One color per point, and useGradient blends between neighboring colors along each
            // segment.
            mOptions.colorValues(colors);
            mOptions.useGradient(true);
            mOptions.width(20);
            mOptions.addAll(pointList);
            Marker startOptions = mAMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_start_revision)));
            Marker endOptions = mAMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_end_revision)));
            mAMap.addMarker(startOptions.getOptions());
            mAMap.addMarker(endOptions.getOptions());
            mAMap.addPolyline(mOptions);
            mAMap.showBuildings(true);
            Marker carMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_play_car))
                    .anchor(0.5f, 0.5f));
            // The overlay moves the car marker along the points set below once startSmoothMove is
            // called.
            MovingPointOverlay overlay = new MovingPointOverlay(mAMap, carMarker);

            LatLng latlng = pointList.get(0);
            // Finds where the first point lies on the route. That index is overwritten with the
            // point itself, and the replay runs from there to the end.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(pointList, latlng);
            pointList.set(pair.first, latlng);
            // subList is a view over pointList, not a copy, so the caller's list is what the
            // overlay receives from this index on.
            List<LatLng> subList = pointList.subList(pair.first, pointList.size());
            overlay.setPoints(subList);
            overlay.setMoveListener(new MovingPointOverlay.MoveListener() {
                @Override
                public void move(double v) {
                    LogUtil.i("devLocation", "--------------------------------- v:" + v);
                    LogUtil.i("devLocation", "--------------------------------- v:" + overlay.getPosition().toString());
                    // Forwards each progress value from the overlay as event 888 so a screen can
                    // track the replay.
                    EventBus.getDefault().post(new BaseEvent(888, v));
                }
            });
            // Animation begins at once; nothing here stops it or keeps a reference to the overlay
            // afterwards.
            overlay.startSmoothMove();
        }
    }

    /**
     * 地图状态监听
     */
    private AMap.OnCameraChangeListener mCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Event 53 fires repeatedly while the camera is moving; event 54 fires once when the
            // move ends.
            EventBus.getDefault().post(new BaseEvent(53, cameraPosition));
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            EventBus.getDefault().post(new BaseEvent(54, cameraPosition));
        }
    };

    /**
     * 初始化定位设置
     */
    private void initLocationSettings() {
        // Builds the shared client once, when the service is created; startLocation rebuilds it
        // with the same options whenever it is null.
        LogUtil.i("app_location", "--------------------------------- initLocationSettings");

        // Privacy show and agree are recorded before the client is constructed, as the AMap
        // location SDK requires consent first.
        AMapLocationClient.updatePrivacyShow(VelritraApplication.getInstance().getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(VelritraApplication.getInstance().getApplicationContext(), true);

        try {

            // 初始化定位
            mLocationClient = new AMapLocationClient(VelritraApplication.getInstance().getApplicationContext());

            // 设置定位回调监听
            mLocationClient.setLocationListener(mMapLocationListener);

            // The options below are identical in startLocation; a change in one place needs the
            // same change in the other.
            mLocationOption = new AMapLocationClientOption();

            //初始化定位参数
            // 设置定位模式为Hight_Accuracy高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            // 设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            // 设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //设置是否开启缓存
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);// 运动场景
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            // A failure is only printed: mLocationClient may remain null, and startLocation then
            // tries to build it again.
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // The client is null after destroyLocation or after a failed setup; it is rebuilt here
        // without repeating the privacy calls, which were made in onCreate.
        if (mLocationClient == null) {


            try {
                // 初始化定位
                mLocationClient = new AMapLocationClient(VelritraApplication.getInstance().getApplicationContext());

                // 设置定位回调监听
                mLocationClient.setLocationListener(mMapLocationListener);
                mLocationOption = new AMapLocationClientOption();
                //初始化定位参数
                // 设置定位模式为Hight_Accuracy高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 获取最近3s内精度最高的一次定位结果
                mLocationOption.setOnceLocationLatest(true);
                // 设置是否返回地址信息（默认返回地址信息）
                mLocationOption.setNeedAddress(true);
                // 设置网络请求超时时间
                mLocationOption.setHttpTimeOut(20000);
                //设置是否开启缓存
                mLocationOption.setLocationCacheEnable(false);
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);// 运动场景
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtil.i("app_location", "--------------------------------- 启动定位");
        // The actual start runs on a new thread after about 100 ms, so this method returns before
        // locating begins.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                // Checked again after the sleep because destroyLocation may have cleared the
                // static client in the meantime; in that case nothing starts.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Only pauses updates; the client stays in place so a later startLocation can reuse it.
        if (mLocationClient == null) {
            return;
        }
        mLocationClient.stopLocation();
    }

    /**
     * 销毁定位客户端
     */
    public void destroyLocation() {
        if (mLocationClient == null) {
            return;
        }
        // onDestroy calls stopLocation before this. The static field is cleared afterwards, so
        // startLocation builds a new client.
        MyLocationService.mLocationClient.onDestroy();
        MyLocationService.mLocationClient = null;
    }


    /**
     * 逆地理编码查询,地址以事件 55 返回
     */
    public void doGeoCodeSearch(LatLng latLng) {
        doGeoCodeSearch(latLng, null);
    }

    /**
     * 逆地理编码查询
     */
    public void doGeoCodeSearch(LatLng latLng, String locationResult) {
        // The geocoder is built lazily. If construction throws, no query runs and no event is
        // posted for this call.
        if (mGeocodeSearch == null) {
            try {
                mGeocodeSearch = new GeocodeSearch(VelritraApplication.getInstance().getApplicationContext());
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
        }

        // The tag must be stored before the asynchronous query is sent, because the callback picks
        // its event id from this field.
        this.locationResult = locationResult;
        LogUtil.i("devLocation", "--------------------------------- locationResult:" + this.locationResult);
        mGeocodeSearch.setOnGeocodeSearchListener(mGeocodeSearchListener);
        // 第一个参数表示经纬度点、第二个参数表示范围多少米、第三个表示坐标系类型
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 20, GeocodeSearch.AMAP);
        // Returns at once; the address arrives later in
        // mGeocodeSearchListener.onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 描述:根据中心点位置移动地图
     */
    public void locationLatLng(LatLng ll) {
        // Zoom 15 with no tilt or bearing. A map must have been passed to one of the init methods
        // first, because mAMap is used directly.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(ll, 15, 0, 0));
        mAMap.moveCamera(mCameraUpdate);
    }

    /**
     * 定位结果监听
     */
    private AMapLocationListener mMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null callback argument is ignored; otherwise error code 0 means success and any
            // other code is posted as a failure.
            if (aMapLocation != null) {
                // Only successful fixes replace mAMapLocation, so getAMapLocation keeps returning
                // the last good fix after a failure.
                if (aMapLocation.getErrorCode() == 0) {
                    MyLocationService.this.mAMapLocation = aMapLocation;
                    EventBus.getDefault().post(new BaseEvent(51, aMapLocation));
                } else {
                    // 定位失败
                    EventBus.getDefault().post(new BaseEvent(52, aMapLocation));
                }
            }
        }
    };

    /**
     * 添加marker
     */
    public Marker addMarker(LatLng latlng, boolean isDraggable) {
        // Decodes the icon resource on every call and returns null when no map has been set.
        MarkerOptions keyOption = new MarkerOptions();
        keyOption.position(latlng);
        keyOption.draggable(isDraggable);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_img);
        keyOption.icon(BitmapDescriptorFactory.fromBitmap(bmp));

        if (mAMap == null) return null;
        return mAMap.addMarker(keyOption);
    }

    /**
     * 添加marker
     */
    public Marker addMarkerWithView(LatLng latlng, boolean isDraggable, String title) {
        MarkerOptions keyOption = new MarkerOptions();
        keyOption.position(latlng);
        keyOption.draggable(isDraggable);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_img);
        keyOption.icon(BitmapDescriptorFactory.fromBitmap(bmp));
        // The title is what addInfoWindowAdapter reads: a marker titled "end" gets the vehicle
        // texts, and any other title gets the start texts.
        keyOption.title(title);
        if (mAMap == null) return null;
       return mAMap.addMarker(keyOption);
    }

    /**
     * 添加marker
     */
    public Marker addMarkerWithViewBle(LatLng latlng, boolean isDraggable, String title) {
        MarkerOptions keyOption = new MarkerOptions();
        keyOption.position(latlng);
        keyOption.draggable(isDraggable);
        // Same as addMarkerWithView except for the icon resource.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_img_ble);
        keyOption.icon(BitmapDescriptorFactory.fromBitmap(bmp));
        keyOption.title(title);
        if (mAMap == null) return null;
        return mAMap.addMarker(keyOption);
    }

    /**
     * addInfoWindowAdapter 去自定义Marker气泡
     */
    public void addInfoWindowAdapter(Context context, String mStartAddress, String mEndAddress, String mStartTime, String mEndTime) {
        // Replaces any info-window adapter set earlier on the current map; the four strings are
        // captured here and shown on every later tap.
        LogUtil.i("dev_nordicsemi", "--------------------------------- mStartAddress: " + mStartAddress);
        if (mAMap == null) return;

        //给marker设置自定义适配器,即自定义样式
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                LogUtil.i("dev_nordicsemi", "--------------------------------- title: " + marker.getTitle());
                View v = LayoutInflater.from(context).inflate(R.layout.custom_info_car_location, null);
                TextView tv_title = v.findViewById(R.id.tv_title);
                TextView tv_time = v.findViewById(R.id.tv_time);
                TextView tv_address = v.findViewById(R.id.tv_address);
                // Compares the exact title "end"; a marker with a null or different title falls
                // through to the start values.
                if ("end".equals(marker.getTitle())) {
                    tv_title.setText("车辆位置");
                    tv_time.setText(mEndTime);
                    tv_address.setText(mEndAddress);
                } else {
                    tv_title.setText("我的位置");
                    tv_time.setText(mStartTime);
                    tv_address.setText(mStartAddress);
                }

                return v;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow returns a full view, so the window's contents are never requested
                // separately.
                return null;
            }

        });
    }

    /**
     * 绘制圆形
     */
    public void drawCircle(LatLng centerLatlng, double radius) {
        // Built once and reused, so every circle starts from the same options object with a new
        // center and radius.
        if (circleOptions == null) {
            circleOptions = new CircleOptions();
        }

        if (mAMap == null) return;
        // Adds a new circle on each call without removing earlier ones. The border and fill use
        // the same red at alpha 55 and alpha 16.
        mAMap.addCircle(circleOptions.center(centerLatlng).radius(radius)//半径
                .strokeColor(Color.argb(55, 0xf1, 0x1c, 0x2c))//线的颜色
                .fillColor(Color.argb(16, 0xf1, 0x1c, 0x2c)).strokeWidth(2));//填充的颜色
    }

    /**
     * 清除圆形
     */
    public void clearCircle() {
        if (mAMap == null) return;
        // clear removes every overlay on the map, including the markers and polylines drawn by the
        // other methods, not only circles.
        mAMap.clear();
    }

    /**
     * 绘制轨迹
     */
    public void addGraspTrace(List<LatLng> pointList) {
        // Needs at least two points to form a line; a smaller or null list draws nothing.
        if (pointList == null || pointList.size() < 2) return;

        // The first and last points carry the start and end markers; mAMap must already be set.
        LatLng start = pointList.get(0);
        LatLng end = pointList.get(pointList.size() - 1);

        // 绘制线条
        Polyline line = mAMap.addPolyline(new PolylineOptions().color(Color.argb(255, 93, 169, 255)).width(20).addAll(pointList));

        Marker startOption = mAMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_start)));
        Marker endOption = mAMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_end)));
        mAMap.addMarker(startOption.getOptions());
        mAMap.addMarker(endOption.getOptions());
        mAMap.addPolyline(line.getOptions());
    }

    /**
     * Converts stored trip records into TraceLocation points and asks the AMap trace service to
     * snap them to roads. The corrected points are drawn by addGraspTraceRevision when the service
     * finishes.
     */
    public void TraceLocationBean(List<DeviceTravelDetailBean> bmDataList) {
        if (bmDataList == null || bmDataList.size() < 2) return;

        LogUtil.i("app_map", "--------------------------------- 轨迹纠偏前: " + bmDataList.size());
        List<TraceLocation> mInputTraceList = new ArrayList<>();
        for (DeviceTravelDetailBean bean : bmDataList) {
            TraceLocation mTraceLocation = new TraceLocation();
            // Latitude, longitude and heading are parsed from strings, so a malformed value throws
            // a NumberFormatException out of this method.
            mTraceLocation.setLatitude(Double.valueOf(bean.getLat()));
            mTraceLocation.setLongitude(Double.valueOf(bean.getLng()));
            mTraceLocation.setBearing(Float.valueOf(bean.getHeading()));
            mTraceLocation.setTime(TimeUtil.parseStringTolong(bean.getReportTime()));
            mInputTraceList.add(mTraceLocation);
        }

        try {
            // Line id 1 identifies this request in the callbacks; only onFinished acts, and
            // failures or partial results are ignored.
            LBSTraceClient.getInstance(getApplicationContext()).queryProcessedTrace(1, mInputTraceList, 2, new TraceListener() {
                @Override
                public void onRequestFailed(int lineId, String errorInfo) {
                }

                @Override
                public void onTraceProcessing(int lineId, int index, List<LatLng> segments) {
                }

                @Override
                public void onFinished(int lineId, List<LatLng> linepoints, int distance, int watingtime) {
                    // Runs when the trace service finishes and draws the corrected route with the
                    // gradient style.
                    LogUtil.i("app_map", "--------------------------------- 轨迹纠偏后: " + linepoints.size());
                    addGraspTraceRevision(linepoints);
                }
            });
        } catch (Exception e) {
            // Any exception from starting the query is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

    // 高德地图轨迹纠偏
    public void addGraspTraceRevision(List<LatLng> pointList) {
        // Same two-point minimum as addGraspTrace, and the same green-to-red color per point as
        // the replay line, e.g. 0, 0.5 for two points.
        if (pointList == null || pointList.size() < 2) return;

        LatLng start = pointList.get(0);
        LatLng end = pointList.get(pointList.size() - 1);
        List<Integer> colors = new ArrayList<>();
        ArgbEvaluator evaluator = new ArgbEvaluator();
        for (int i = 0; i < pointList.size(); i++) {
            int color = (int) evaluator.evaluate((float) (i) / pointList.size(), Color.parseColor("#42CB69"), Color.parseColor("#F11D2B"));
            colors.add(color);
        }
        // 绘制线条
        Polyline line = mAMap.addPolyline(new PolylineOptions().useGradient(true).colorValues(colors).width(20).addAll(pointList));
        Marker startOption = mAMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_start_revision)));
        Marker endOption = mAMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_end_revision)));
        mAMap.addMarker(startOption.getOptions());
        mAMap.addMarker(endOption.getOptions());
        mAMap.addPolyline(line.getOptions());
    }

    /**
     * 绘制轨迹
     */
    public void addStartAndEndTrace(List<LatLng> pointList) {
        // No size check here: pointList must hold at least one point, and with one point the start
        // and end markers share a position.
        LatLngBounds.Builder mLatLngBuilder = new LatLngBounds.Builder();
        LatLng start = pointList.get(0);
        LatLng end = pointList.get(pointList.size() - 1);

        Polyline line = mAMap.addPolyline(new PolylineOptions().color(Color.argb(255, 93, 169, 255)).width(15).addAll(pointList));
        Marker startOption = mAMap.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_detailic_track_detail_start_bottom)));
        Marker endOption = mAMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_detailic_track_detail_end_bottom)));
        mAMap.addMarker(startOption.getOptions());
        mAMap.addMarker(endOption.getOptions());
        mAMap.addPolyline(line.getOptions());
    }

    /**
     * 转换成高德坐标
     */
    public LatLng coordinateToGaodeByType(double longitude, double latitude, CoordinateConverter.CoordType coord) {
        // The parameters take longitude first, while LatLng takes latitude first; for longitude
        // 116.4 and latitude 39.9 the source is LatLng(39.9, 116.4).
        LatLng sourceLatLng = new LatLng(latitude, longitude);
        CoordinateConverter converter = new CoordinateConverter(VelritraApplication.getInstance().getApplicationContext());
        // 待转换坐标类型
        converter.from(coord);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng);
        // 执行转换操作
        return converter.convert();
    }

    /**
     * Null until the first successful fix.
     */
    public AMapLocation getAMapLocation() {
        return mAMapLocation;
    }

    /**
     * Null on an instance made by getInstant if no service has run onCreate yet.
     */
    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    private GeocodeSearch.OnGeocodeSearchListener mGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            // 1000 is the AMap search success code; on success the first address's point is read.
            if (rCode == 1000) {
                List<GeocodeAddress> addressList = result.getGeocodeAddressList();
                if (addressList != null && addressList.size() > 0) {
                    LatLonPoint pos = addressList.get(0).getLatLonPoint();
                }
            } else {
                // 获取经纬度失败
                LogUtils.d(TAG, "获取坐标失败");
            }
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            //逆地理编码回调
            if (rCode == 1000) {

                // Posts nothing unless the search succeeded and a formatted address is present.
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    // The formatted address goes out under every event id below; the city name is
                    // sent only for the control screen tag.
                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    String cityName = result.getRegeocodeAddress().getCity();
                    LogUtil.i("devLocation", "--------------------------------- onRegeocodeSearched locationResult:" + locationResult);
                    LogUtil.i("devLocation", "--------------------------------- onRegeocodeSearched addressName:" + addressName);
                    LogUtil.i("devLocation", "--------------------------------- onRegeocodeSearched cityName:" + cityName);
                    // The tag passed to doGeoCodeSearch picks the event id. A search without a
                    // tag posts event 55; an unknown tag posts nothing.
                    if (locationResult == null) {
                        EventBus.getDefault().post(new BaseEvent(55, addressName));// 地址
                    } else {
                        switch (locationResult) {
                            case "ControlFragment":
                                EventBus.getDefault().post(new BaseEvent(881, addressName));//  控制 位置
                                // Event 56 carries the city and is posted right after the address
                                // event 881.
                                EventBus.getDefault().post(new BaseEvent(56, cityName));// 城市
                                break;
                            case "TrackDetailActivity":
                                EventBus.getDefault().post(new BaseEvent(882, addressName));//地址
                                break;
                            case "MyGarageActivity":
                                EventBus.getDefault().post(new BaseEvent(883, addressName));// 我的车库 位置
                                break;
                            case "AgainLocationActivity":
                                EventBus.getDefault().post(new BaseEvent(884, addressName));//再次位置 位置
                                break;
                            case "SalesOutletsActivity":
                                EventBus.getDefault().post(new BaseEvent(885, addressName));//地址
                                break;
                            case "CorrectLoactionFragment":
                                EventBus.getDefault().post(new BaseEvent(886, addressName));//地址
                                break;
                            case "SecurityLocationActivity":
                                EventBus.getDefault().post(new BaseEvent(887, addressName));
                                break;
                            case "SODetailFragment":
                                EventBus.getDefault().post(new BaseEvent(889, addressName));// 当前位置
                                break;

                        }
                    }
                }
            }
        }
    };


    /**
     * 定位服务binder
     */
    public class MyLocationServiceBinder extends Binder {
        /**
         * Lets a bound client call this service's public methods directly.
         */
        public MyLocationService getService() {
            return MyLocationService.this;
        }
    }
}
