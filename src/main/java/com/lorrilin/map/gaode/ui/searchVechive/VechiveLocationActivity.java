/*
 * Shows a vehicle's last known position on an AMap map with a marker, its address, its timestamp
 * and the straight-line distance from the phone, and lets the user start route navigation or share
 * the position. onCreate reads the device key and a SecurityLocation from the intent, and may
 * replace the location's coordinates with a simulated position. setup and loadData then fill the
 * views, and startLocation begins phone location updates. For real positions, a main-thread
 * Handler asks the server for the car's location every six seconds, and each response goes through
 * updateLocation, which reloads only when the timestamp differs. Reverse geocoding fills in a
 * missing address asynchronously, and onDestroy stops the location client and clears the Handler's
 * queue.
 */
package com.lorrilin.map.gaode.ui.searchVechive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.google.gson.JsonObject;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.ClipboardChangeListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.FindLocationBean;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.http.IGpsApi;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.util.GDModelUtil;
import com.lorrilin.map.gaode.util.SystemUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * 车辆当前位置
 */
public class VechiveLocationActivity extends BaseToolbarActivity implements AMap.InfoWindowAdapter, AMapLocationListener {

    private static final String TAG = "VechiveLocationActivity";

    /**
     * Builds the launch intent. tuc selects the saved device and endInput is the starting vehicle
     * location. A non-null virtualPosition marks a simulated position: a two-element array is read
     * as latitude then longitude, and any other length puts the position at 0,0.
     */
    public static void start(Context context, String tuc, SecurityLocation endInput, double[] virtualPosition) {
        Intent intent = new Intent(context, VechiveLocationActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra(END_INPUT, endInput);
        intent.putExtra("virtual_position", virtualPosition);
        context.startActivity(intent);
    }

    Button btnNavi;
    Button btnShare;
    TextView tvGpsStatus;

    /**
     * Intent extra key shared by start and onCreate for the SecurityLocation parcelable.
     */
    private static final String END_INPUT = "end_input";

    /**
     * Destination handed to route navigation. It is created on the first loadData and updated in
     * place afterwards, so its LatLng object is reused.
     */
    private AddressInput endInput;
    /**
     * Separate copy of endInput's coordinates used for the camera, the marker and the distance.
     * refreshDistance does nothing while this is null.
     */
    private LatLng mDestLocation;
    private AMap mAMap;

    /**
     * The single vehicle marker. It is created once and then moved, so repeated refreshes do not
     * stack markers.
     */
    private Marker mLocationMarker;
    private MarkerOptions mLocationMarkerOption;
    /**
     * popwindow偏移X
     */
    private int windowOffsetX = 0;
    /**
     * popwindow偏移Y ;
     */
    private int windowOffsetY = -10;
    /**
     * 自定义infowinfow窗口
     */
    private View mInfoWindow;

    /**
     * Phone's own location client. It is built lazily in startLocation and torn down in onDestroy.
     */
    private AMapLocationClient mLocationClient;


    MapView mMapView;

    TextView tvLocationAddress;
    TextView tvLocationDistance;
    /**
     * 定位时间
     */
    TextView tvLastLocationTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vechive;
    }

    private SecurityLocation securityLocation;
    private SqDevice sqDevice;

    //模拟震报 值为 0,0 或不等于null选其一 若值为null 则是普通轨迹查询
    private boolean mIsVirtualLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets onCreate before initMap calls getMap, so this runs ahead of setup.
        mMapView.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String tuc = intent.getStringExtra("tuc");

        // Device looked up by tuc among saved devices; a null result closes the screen below.
        sqDevice = SQNavigationManage.getPageAction().getSavedSqDeviceTuc(tuc);
        securityLocation = intent.getParcelableExtra(END_INPUT);
        double[] virtualPosition = intent.getDoubleArrayExtra("virtual_position");


        // Simulation applies only when both the array and a location were passed. In that case the
        // data-time row is hidden as well.
        if (virtualPosition != null && securityLocation != null) {

            findViewById(R.id.ll_data_time).setVisibility(View.GONE);

            //用于隐藏 数据时间
            mIsVirtualLocation = true;
            // For example, {30.5, 114.3} gives latitude 30.5 and longitude 114.3, while an empty
            // array gives 0,0.
            if (virtualPosition.length == 2) {
                securityLocation.setLatitude(virtualPosition[0]);
                securityLocation.setLongitude(virtualPosition[1]);
            } else {
                securityLocation.setLongitude(0);
                securityLocation.setLatitude(0);
            }
        }

        // sqDevice is needed for requests and navigation, and securityLocation for every view
        // refresh, so the screen closes without either.
        if (sqDevice == null || securityLocation == null) {
            finish();
            return;
        }

        // setup runs before startLocation so the map and views exist when location callbacks
        // arrive and call refreshDistance.
        setup();
        startLocation();


        // Simulated positions return before the Handler is created, so mHandler stays null and no
        // server polling happens; onDestroy checks for that null.
        if (mIsVirtualLocation) {
            //模拟震报 直接不发送定位
            return;
        }


        //每隔6秒请求一次车辆定位
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Each message sends one request and schedules the next one six seconds later. The
                // resulting loop stops only when onDestroy clears the Handler.
                requestCarLocation();
                mHandler.sendEmptyMessageDelayed(0, 1000 * 6);
            }
        };


        // With no address, the first request goes out at once behind a loading dialog, which
        // requestCarLocation's callbacks hide. Otherwise the passed location stays on screen and
        // the first poll waits six seconds.
        if (TextUtils.isEmpty(securityLocation.getFeature())) {
            //没有定位地址 立即请求

            showLoadingDialog();

            mHandler.sendEmptyMessageDelayed(0, 0);

        } else {
            //有安全历史记录定位
            mHandler.sendEmptyMessageDelayed(0, 1000 * 6);
        }


    }

    private void setup() {
        //设置标题文本
        tvTitle.setText(R.string.locate_car);

        // Replaces the -10 default with a pixel offset from resources. This must happen before any
        // marker is built, because the offset is applied only when the marker options are first
        // created.
        windowOffsetY = getResources().getDimensionPixelSize(R.dimen.map_pop_window_offset_y);

        initMap();
        loadData(securityLocation);
    }

    /**
     * Refresh path used at start and for every new location. It stores the location, syncs
     * endInput, recomputes mDestLocation, then redraws the marker, the texts and the distance.
     * Reverse geocoding starts only when the location has no feature text.
     */
    private void loadData(SecurityLocation sl) {
        securityLocation = sl;

        if (endInput == null) {
            // The feature text becomes the keyword and getAddressName supplies the displayed
            // address.
            endInput = new AddressInput(2, securityLocation.getFeature(), securityLocation.getAddressName(this), new LatLng(securityLocation.getLatitude(), securityLocation.getLongitude()));

        } else {
            endInput.setKeyword(securityLocation.getFeature());
            endInput.setAddress(securityLocation.getAddressName(this));
            endInput.getNaviLatLng().setLatitude(securityLocation.getLatitude());
            endInput.getNaviLatLng().setLongitude(securityLocation.getLongitude());
        }

        // A new LatLng, so later edits to endInput's coordinates do not move mDestLocation until
        // the next loadData.
        mDestLocation = new LatLng(endInput.getNaviLatLng().getLatitude(), endInput.getNaviLatLng().getLongitude());

        refreshMapLocation();

        refreshDistance();

        //没有定位地址 通过逆地理编码获取
        if (TextUtils.isEmpty(sl.getFeature())) {
            // The address arrives asynchronously. The listener writes it back into
            // securityLocation and endInput and redraws the map.
            updateLocationAddress(sl.getLatitude(), sl.getLongitude());
        }

    }

    private void updateLocationAddress(double latitude, double longitude) {
        try {
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // Reverse-geocodes within a 500 metre radius, using the coordinate type string as
            // passed.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, "autonavi");
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // An error code, a null result or a missing address only gets logged, and the
                    // previously shown text stays.
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        LogWrapper.e(TAG, "onRegeocodeSearched: code " + i);
                        return;
                    }
                    String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // Stored on securityLocation so the share text includes it, and on endInput so
                    // the label and the navigation destination carry it.
                    securityLocation.setFeature(address);

                    endInput.setAddress(address);
                    endInput.setKeyword(address);

                    refreshMapLocation();
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (Exception e) {
            // Failures while building or running the search are logged, and the screen keeps its
            // current address.
            LogWrapper.e(TAG, "updateLocationAddress: " + e);
        }
    }

    /**
     * 刷新地图标记
     */
    private void refreshMapLocation() {

        // The no-GPS notice is shown only when hasGpsSignal reports false.
        if (securityLocation.hasGpsSignal()) {
            tvGpsStatus.setVisibility(View.GONE);
        } else {
            tvGpsStatus.setVisibility(View.VISIBLE);
        }

        tvLocationAddress.setText(endInput.getAddress());

        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.last_location_datetime_format), Locale.getDefault());
        // getDatetime is treated as seconds since the epoch. Multiplying by 1000L gives
        // milliseconds in long arithmetic, so 100 seconds becomes 100000 ms.
        String t = sdf.format(new Date(securityLocation.getDatetime() * 1000L));
        tvLastLocationTime.setText(t);


        // 地理坐标中心点
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(mDestLocation.getLatitude(), mDestLocation.getLongitude()), 14));

        // 添加Marker显示定位位置
        addLocationMarker(mDestLocation, endInput.getAddress());
    }

    /**
     * 刷新当前距离
     */
    private void refreshDistance() {
        // Null only before the first loadData.
        if (mDestLocation == null) {
            return;
        }

        // getCurrentLocation is the phone position stored by onLocationChanged. The distance is
        // treated as metres and divided by 1000, so 2345 shows as "2.3" followed by the kilometre
        // unit.
        float dis = (float) SQNavigationManage.getNavigation().calculateLineDistance(SQNavigationManage.getPageAction().getCurrentLocation(), new LatLng(mDestLocation.getLatitude(), mDestLocation.getLongitude()));
        tvLocationDistance.setText(String.format("%.1f" + getString(R.string.kilometre_unit), dis / 1000));
    }

    private void startLocation() {
        LogWrapper.d(TAG, "startLocation: ");
        // The client is built only once; later calls just restart it.
        if (mLocationClient == null) {
            try {
                // A construction failure is printed and leaves the client null, and then no phone
                // location is collected.
                mLocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (mLocationClient == null) {
                return;
            }

            //设置定位参数
            mLocationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            mLocationClient.setLocationListener(this);
        }

        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy updates every 2000 ms, with sensors and address. Each update
        // lands in onLocationChanged.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setSensorEnable(true);//设置是否使用传感器
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        return mOption;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_navi) {
            // Navigation starts from the phone's position when one is known. If there is none,
            // startInput stays null and the route screen gets only the destination.
            LatLng current = SQNavigationManage.getPageAction().getCurrentLocation();

            AddressInput startInput = null;
            if (current != null) {
                //计算当前位置和车辆的直线距离
                LatLng endLatLng = new LatLng(mDestLocation.getLatitude(), mDestLocation.getLongitude());
                float dis = (float) SQNavigationManage.getNavigation().calculateLineDistance(current, endLatLng);
                // For example, 80 m shows the same-place tip and stops, while 150 m opens the
                // route screen.
                if (dis < 100) {
                    showToast(R.string.start_dest_same_tip);
                    return;
                }
                startInput = new AddressInput(1, getString(R.string.my_location), "", new LatLng(current.getLatitude(), current.getLongitude()));
            }

            // endInput carries the vehicle's latest coordinates and address as the destination.
            MyAmapRouteActivity.start(this,sqDevice, 2, startInput, endInput);
        } else if (id == R.id.btn_share) {
            toShareAddress(view);
        }
    }

    /**
     * 分享地址
     */
    private void toShareAddress(View view) {
        // Shows a failure toast instead of sharing when no location is held.
        if (securityLocation == null) {
            showToast(getString(R.string.failed_to_get_location_information));
        } else {

            // Reports the copy before the share text is built and handed to both clipboard
            // helpers.
            showToast(R.string.navi_share_token_copied);
            //拷贝令牌
            final String shareTxt = getString(R.string.navi_share_car_content,
                    GDModelUtil.getApplicationNameByPackageName(this, getPackageName()),
                    securityLocation.getFeature(),
                    (float) securityLocation.getLatitude(),
                    (float) securityLocation.getLongitude());
            //设置剪切板
            ClipboardChangeListener.setClipboardText(shareTxt);

            SystemUtil.copy(this, shareTxt);

            // Posted on the clicked view, so the share sheet opens on the main thread half a
            // second after the toast and the copy.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GDModelUtil.shareText(VechiveLocationActivity.this, shareTxt);
                }
            }, 500);

        }
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Only the first call fetches the map and applies the settings.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置地图放大缩小按钮位置
        mAMap.getUiSettings().setZoomPosition(1);
        // The phone's own position is not drawn, so the vehicle marker is the only location shown.
        mAMap.setMyLocationEnabled(false);
        // 自定义infowindow窗口, 改变title,snipet位置
        mAMap.setInfoWindowAdapter(this);

        //设置地图类型
        mAMap.setMapType(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Map view state is saved before the base class writes its own state.
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the map view is destroyed, the listener is detached before stopping so
        // no late fix reaches refreshDistance, and the Handler queue is cleared to end the
        // six-second loop.
        mMapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.setLocationListener(null);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * The first call builds options with a motorcycle icon centred on the point and the info
     * window offset. Later calls only move the marker and change its title and snippet.
     * showInfoWindow each time makes getInfoWindow and render redraw the label with the new
     * snippet.
     */
    private void addLocationMarker(LatLng target, String title) {
        LogWrapper.e(TAG, "addLocationMarker---> " + title + " - " + target);
        if (mLocationMarkerOption == null) {
            mLocationMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_motorcycle))
                    .position(new com.amap.api.maps.model.LatLng(target.getLatitude(), target.getLongitude()))
                    .anchor(0.5f, 0.5f)
                    .snippet(title)
                    .setInfoWindowOffset(this.windowOffsetX, this.windowOffsetY)
                    .draggable(false);
            mLocationMarker = mAMap.addMarker(mLocationMarkerOption);
        } else {
            mLocationMarker.setPosition(new com.amap.api.maps.model.LatLng(target.getLatitude(), target.getLongitude()));
            mLocationMarker.setTitle(title);
            mLocationMarker.setSnippet(title);
        }

        mLocationMarker.showInfoWindow();
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // A 0,0 fix is treated as no fix, so it never overwrites the stored phone position.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return;
        }

        // Stored in shared state so refreshDistance and onViewClicked read the same phone
        // position.
        SQNavigationManage.getPageAction().setCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        LogWrapper.e(TAG, "获取到定位:: " + location.getLatitude() + " - " + location.getLongitude());

        //获取当前位置，并计算距离
        refreshDistance();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null here, because getInfoWindow supplies the whole window view.
        return null;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated once. The layout is chosen from the GPS status at the first show, and later
        // calls only re-render the title.
        if (mInfoWindow == null) {
            int rid = R.layout.location_info_window_not_point;

            if (!securityLocation.hasGpsSignal()) {
                rid = R.layout.location_info_window_no_gps;
            }

            mInfoWindow = LayoutInflater.from(this)
                    .inflate(rid, null);
        }
        render(marker, mInfoWindow);
        return mInfoWindow;
    }

    /**
     * 自定义infowinfow窗口
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {


        // The title comes from the snippet, which addLocationMarker sets to the address. An empty
        // or null snippet shows blank text.
        String title = marker.getSnippet();
        TextView titleUi = view.findViewById(R.id.title);

        if (!TextUtils.isEmpty(title)) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
    }


    @Override
    public void bindView() {
        // Looks up all views, then routes both buttons through onClick to onViewClicked.
        btnNavi = (Button) findViewById(R.id.btn_navi);
        btnShare = (Button) findViewById(R.id.btn_share);
        tvGpsStatus = (TextView) findViewById(R.id.tv_gps_status);
        mMapView = (MapView) findViewById(R.id.amap_route_mapView);
        tvLocationAddress = (TextView) findViewById(R.id.tv_location_address);
        tvLocationDistance = (TextView) findViewById(R.id.tv_location_distance);
        tvLastLocationTime = (TextView) findViewById(R.id.tv_last_location_time);


        btnNavi.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    protected BasePresenter setPresenter() {
        return null;
    }


    /**
     * Main-thread EventBus subscriber that requestCarLocation also calls directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocation(SecurityLocation location) {
        if (location == null) {
            return;
        }
        // 刷新界面
        if (location.getDatetime() == securityLocation.getDatetime()) {
            return;
        }
        loadData(location);
    }

    private Disposable mDisposable;
    private Handler mHandler;


    /**
     * Builds the find-car request from the user token and the device's tuc. The request runs on an
     * io thread and delivers on the main thread.
     */
    private void requestCarLocation() {
        Flowable<JsonObject> flowable = DataComponent
                .getIHttp()
                .getGpsApi(IGpsApi.class)
                .findCar(DataComponent.getIUser().getToken(), sqDevice.getTuc(), 0)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });

        // Disposes any request still in flight so only the newest response updates the screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mDisposable = flowable
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<FindLocationBean>>() {
                    @Override
                    public void onResponse(BaseBean<FindLocationBean> response) {
                        // The activity may be closing when the response arrives, so UI work is
                        // skipped.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        hideLoadingDialog();

                        // On a server failure its message is toasted; the loading dialog is
                        // already hidden.
                        if (!response.isSuccess()) {
                            Toasty.show(getContext(), response.getMsg());
                            return;
                        }

                        FindLocationBean body = response.getData();
                        if (body == null) {
                            return;
                        }

                        // Builds a SecurityLocation from the string coordinates and other fields.
                        // updateLocation then compares its datetime with the shown one.
                        SecurityLocation loc = new SecurityLocation();
                        loc.setLatitude(NumberUtil.strToDouble(body.getLatitude()));
                        loc.setLongitude(NumberUtil.strToDouble(body.getLongitude()));
                        loc.setDatetime(body.getCreateTime());
                        loc.setBattery(body.getBattery());
                        loc.setType(body.getType());
                        loc.setUniqueCode(body.getCode());
                        loc.setIsPrev(body.getIsPrev());

                        updateLocation(loc);

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // An error only hides the dialog. Polling goes on because the Handler
                        // reschedules regardless of the outcome.
                        hideLoadingDialog();
                    }
                });


    }
}
