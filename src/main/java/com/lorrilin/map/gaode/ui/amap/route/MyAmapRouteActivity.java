/*
 * Plans a route on a map before navigation starts. A start, optional pass points and a destination
 * arrive from launch extras, sticky input events, map long-presses or saved places. They are
 * stored in inputList and in the start/way/end coordinate lists. requestRoute asks the navi engine
 * for routes that match the selected vehicle type. onCalculateRouteSuccess draws each returned
 * path as a RouteOverLay keyed by route id, and changeRoute selects one. From there the user can
 * start phone navigation, hand the request to a connected device, or save or share the route
 * through the collect presenter. The int curViewStatus decides which panel is visible, and
 * setViewStatus is the only place that changes it.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.util.ClipboardChangeListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.constant.ScreenNaviConfig;
import com.lorrilin.map.common.event.EventCollectState;
import com.lorrilin.map.common.event.EventRefreshCollect;
import com.lorrilin.map.common.event.FrequentPlaceSortChangeEvent;
import com.lorrilin.map.common.event.InputCompleteEvent;
import com.lorrilin.map.common.event.NaviSettingChangeEvent;
import com.lorrilin.map.common.event.ProjectionPermissionRequireEvent;
import com.lorrilin.map.common.event.SpecialAddressDeletedEvent;
import com.lorrilin.map.common.event.WeatherChangedEvent;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.utils.MapCacheUtil;
import com.lorrilin.map.common.utils.NaviUtil;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.amap.adapter.RouteOverAdapter;
import com.lorrilin.map.gaode.ui.amap.adapter.SearchAlongWayAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.CollectionActivity;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlaceActivity;
import com.lorrilin.map.gaode.ui.amap.collection.event.FrequentPlaceInsertEvent;
import com.lorrilin.map.gaode.ui.amap.input.AddressInputActivity;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.mvp.MyRoadCollectContract;
import com.lorrilin.map.gaode.ui.amap.mvp.MyRoadCollectPresenter;
import com.lorrilin.map.gaode.ui.amap.navi.AddPassPointEvent;
import com.lorrilin.map.gaode.ui.amap.navi.NaviNaviActivity;
import com.lorrilin.map.gaode.ui.amap.navi.RestrictCityEntity;
import com.lorrilin.map.gaode.ui.amap.navi.RulesEntity;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchActivity;
import com.lorrilin.map.gaode.ui.dialog.MotorNavDialogDelegate;
import com.lorrilin.map.gaode.ui.dialog.MotorNavRenewDialogDelegate;
import com.lorrilin.map.gaode.ui.dialog.NavigationDialogDelegate;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.lorrilin.map.gaode.util.GDModelUtil;
import com.lorrilin.map.gaode.util.PermissionHelper;
import com.lorrilin.map.gaode.util.ShowDialogUtil;
import com.lorrilin.map.gaode.util.SystemUtil;
import com.lorrilin.map.gaode.util.WiFiHelper;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter View contracts, the class registers itself as navi listener,
 * restriction-info listener and location listener. Only the route-calculation callbacks, the
 * restriction result and the location callbacks do work here. Every other listener method further
 * down has an empty body.
 */
public class MyAmapRouteActivity extends BaseActivity<MyRoutePresenter> implements MyAmapRouteContract.View,
        AMapNaviListener, AMapNaviRestrictAreaInfoListener, INaviInfoCallback, MyRoadCollectContract.View, ISqLocationListener {

    /**
     * Launch extra key whose int value becomes entryWay. startNaviNoCheckPermission branches on
     * it: 0 and 2 navigate on the phone, 1 sends to the device, and 3 sends only when the device
     * has car navigation.
     */
    public static final String ENTRY_WAY = "entry_way";
    private static final String TARGET_ADDRESS = "address";
    private static final String START_INPUT = "start_input";
    private static final String END_INPUT = "end_input";
    private static final String FIND_CAR = "find_car";
    private static final String DEVICE = "device";
    /**
     * Base view status. Statuses 2 and 3 are written as STATUS_1 + 1 and STATUS_1 + 2, so changing
     * this value shifts both of them.
     */
    private static final int STATUS_1 = 1;

    /**
     * Read from the launch intent. When it is set, showNaviPathLabel calls navi(1) once the camera
     * has been fitted to the route, then clears the flag so later redraws do not start navigation
     * again.
     */
    boolean needNavi;
    private NaviLatLng endLatLng;
    private NaviLatLng startLatLng;

    /**
     * Static, so the value outlives this activity instance. Once the long-press tip is closed,
     * bindView hides the banner in every later instance within the same process.
     */
    public static boolean isLongPressHidden;
    public static String longPressTip = "";

    /**
     * Set by startNavi for real (type 1) navigation once the destination check passes. Nothing in
     * this class sets it back to false.
     */
    public static boolean isFlagNavi;
    RelativeLayout rlLongPress;
    TextView tvLongPressLabel;
    ImageButton ibLongPressTip;
    ImageView ibOfflineMap, ivNaviProjection;
    private LinearLayout llNetErr;
    ImageView weatherIv;
    RelativeLayout naviInfoView;
    ViewGroup routeInfoView;
    RelativeLayout searchView;
    MapView mMapView;
    TextView temperatureTv;
    RelativeLayout rlRouteLoading;
    RecyclerView routesRecyclerView;
    HorizontalScrollView settingInfoHs;
    LinearLayout passPointsView;
    LinearLayout searchInfoView;
    TextView settingHomeTv;
    TextView homeAddressTv;
    ImageView addPassPointIv;
    RelativeLayout searchResultView;
    TextView weatherWarningTv;
    RelativeLayout singleAddressView;
    LinearLayout weatherWarningView;
    TextView singleNavigationTv;
    TextView singleShareTv;
    ImageView searchAlongRouteIv;
    RecyclerView searchResultRecyclerView;
    TextView singleAddressNameTv;
    TextView singleAddressTv;
    LinearLayout addFrequentPlaceView;
    ImageView singleAddressCloseIv;
    TextView companyAddressTv;
    TextView settingCompanyTv;
    private MyRoadCollectPresenter collectPresenter;
    private ImageView collectIv;
    private TextView collectTv;
    /**
     * Server id of the saved route that is on screen; 0 means none. When it is above 0,
     * toHandleRoute shares or un-collects that record instead of uploading the route again.
     * doOnBackPressed and onCollectRoadDelete set it back to 0.
     */
    private int collectId;
    private AMap mAMap;
    private AMapNavi mAMapNavi;
    /**
     * Position in routeOverLays, not a route id. Every use turns it into an id with keyAt, so it
     * must stay below routeOverLays.size(). changeRoute resets it to 0 when it is out of range.
     */
    private int mRouteIndex;
    private InputMethodManager manager;
    private SqDevice sqDevice;
    private boolean isFindCar = false;
    private int entryWay = 0;
    /**
     * Set once entry way 3 has already acted without a dialog, or has played its long-distance
     * prompt. multiNaviTip and doSendNavi read it so that the automatic path runs only once.
     */
    private boolean speechPlayed = false;
    /**
     * Shared by onLocationChanged and onLocationListener. Whichever callback fires first moves the
     * camera and clears the flag, so the camera recentres only once per page.
     */
    private boolean mIsFirstLocation = true;
    private boolean isRouteSuccess = false;
    /**
     * Set by drawRoutes. changeRoute does nothing until at least one overlay has been drawn.
     */
    private boolean calculateSuccess = false;
    /**
     * Set by changeRoute once a route id has been selected on the navi engine. startNavi refuses
     * to open the navigation page while it is false.
     */
    private boolean chooseRouteSuccess = false;
    /**
     * Allows exactly one automatic retry after a failed calculation. requestRoute clears it for
     * each new request.
     */
    private boolean calculateAgain = false;
    /**
     * Start time of an along-route search that is still running; 0 means idle. The along-route
     * button ignores taps while it is non-zero, and showSearchAlongRouteResult resets it.
     */
    private long searchMillions = 0;
    private TextView tvPlanError;
    private View toNavi;
    private View toImitateNavi;
    private LatLng mCurrentLocation;
    private MyLocationStyle myLocationStyle;
    /**
     * These three lists are handed straight to calculateDriveRoute. Ride calculation and the motor
     * POI calculation use only their first elements. requestRoute rebuilds them on every request.
     */
    private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    /**
     * Keyword of the last destination that had coordinates. doSendNavi sends it as the destination
     * name.
     */
    private String dst;
    /**
     * Overlays keyed by route id. SparseArray keeps keys sorted, so position i always maps to
     * keyAt(i), and mRouteIndex relies on that ordering.
     */
    private SparseArray<RouteOverLay> routeOverLays = new SparseArray<>();
    private List<Polygon> mPolygonList = new ArrayList<>();
    private int poiType = 0;
    private ArrayList<AddressInput> inputList = new ArrayList<>();
    /**
     * lastViewStatus is the status that closing the along-route panels (5 and 6) returns to. See
     * setViewStatus for how it is kept.
     */
    private int curViewStatus = STATUS_1;
    private int lastViewStatus = STATUS_1;
    private boolean autoNavigation = true;
    /**
     * Indexed by weatherCode - 1. For example, code 1 picks icon_weather_1 and code 8 picks
     * icon_weather_8. showWeather hides the icon for codes outside 1 to 8.
     */
    private int[] weatherCodes = new int[]{
            R.drawable.icon_weather_1,
            R.drawable.icon_weather_2,
            R.drawable.icon_weather_3,
            R.drawable.icon_weather_4,
            R.drawable.icon_weather_5,
            R.drawable.icon_weather_6,
            R.drawable.icon_weather_7,
            R.drawable.icon_weather_8,
    };
    protected String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    TextView tvMotorNavTime;
    ConstraintLayout clMotorNav;
    ImageButton ibMotorNav;
    RelativeLayout rlRestrictRoot;
    TextView tvRestrictCarinfo;
    TextView tvCollectSetting;
    /**
     * Runs the one-second polling loop of handleSpeechNavi. onDestroy clears its queue so that no
     * pending poll runs after teardown.
     */
    private Handler mSpeechHandler = new Handler();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Same as the five-argument overload with isFindCar false; only the argument order differs.
     */
    public static void start(Context context, SqDevice device, boolean needNavi, int entryWay) {
        start(context, device, entryWay, false, needNavi);
    }

    public static void start(Context context, SqDevice device) {
        start(context, device, 0, false, false);
    }

    /**
     * Launch for a shared or collected route. If navigation is already running, the navigation
     * page opens instead and this activity does not start. onCreate reads the bundle_key_share_*
     * extras only when both the start and end inputs are present.
     */
    public static void start(
            Context context, AddressInput start, AddressInput end,
            int collectId, int fromType, long recordId,
            boolean isRoadCollect
    ) {
        if (SQNavigationManage.getPageAction().isInNaving()) {
            NaviNaviActivity.start(context);
            return;
        }

        Intent intent = new Intent(context, MyAmapRouteActivity.class);
        intent.putExtra("mac", SQNavigationManage.getPageAction().getCurrentAddress());
        intent.putExtra(ENTRY_WAY, 0);
        intent.putExtra("bundle_key_share_start", start);
        intent.putExtra("bundle_key_share_end", end);
        intent.putExtra("bundle_key_share_id", collectId);
        intent.putExtra("bundle_key_share_from_type", fromType);
        intent.putExtra("bundle_key_share_record_id", recordId);
        intent.putExtra("bundle_key_share_iscollect", isRoadCollect);
        context.startActivity(intent);
    }


    /**
     * The coordinate passed as start becomes the end_navi_latlng extra, so it is the destination.
     * onCreate then uses bundle_key_clipboard_navi to choose between requestRoute with an
     * AddressInput and autoCalculateRoute.
     */
    public static void start(Context context, SqDevice device, com.lorrilin.map.common.info.LatLng start, String destAddress, String targetAddress, int poiType, int entryWay, boolean isClipboardNavi, String endPoiId) {
        Intent intent = new Intent(context, MyAmapRouteActivity.class);
        if (device != null) {
            intent.putExtra("mac", device.getMac());
        }
        NaviLatLng end = new NaviLatLng(start.getLatitude(), start.getLongitude());
        intent.putExtra(ENTRY_WAY, entryWay);
        intent.putExtra("end_navi_latlng", end);
        intent.putExtra("bundle_key_dest_address", destAddress);
        intent.putExtra("end_navi_type", poiType);
        intent.putExtra(TARGET_ADDRESS, targetAddress);
        intent.putExtra("bundle_key_clipboard_navi", isClipboardNavi);
        intent.putExtra("endPoiId", endPoiId);

        context.startActivity(intent);
    }

    /**
     * Delegates with needNavi false.
     */
    public static void start(Context context, SqDevice device, int entryWay, boolean isFindCar) {
        start(context, device, entryWay, isFindCar, false);
    }

    public static void start(Context context, SqDevice device, int entryWay, boolean isFindCar, boolean needNavi) {
        Intent intent = new Intent(context, MyAmapRouteActivity.class);
        if (device != null) {
            intent.putExtra("mac", device.getMac());
        }
        intent.putExtra(ENTRY_WAY, entryWay);
        intent.putExtra(FIND_CAR, false);
        intent.putExtra("bundle_key_need_to_navi", needNavi);
        context.startActivity(intent);
    }

    /**
     * Carries prepared start and end inputs. onCreate sends them straight to requestRoute, and
     * FIND_CAR is written as true.
     */
    public static void start(Context context, SqDevice device, int entryWay, AddressInput start, AddressInput end) {
        Intent intent = new Intent(context, MyAmapRouteActivity.class);
        if (device != null) {
            intent.putExtra("mac", device.getMac());
        }
        intent.putExtra(ENTRY_WAY, entryWay);
        intent.putExtra(START_INPUT, start);
        intent.putExtra(END_INPUT, end);
        intent.putExtra(FIND_CAR, true);
        context.startActivity(intent);
    }

    /**
     * Registers the collect presenter as an extra presenter and keeps a field reference to it. The
     * main presenter is what this method returns, and it becomes mPresenter.
     */
    @Override
    protected MyRoutePresenter setPresenter() {
        addPresenter(collectPresenter = new MyRoadCollectPresenter());
        return new MyRoutePresenter();
    }

    /**
     * The order of steps matters here. Views must be bound before mMapView.onCreate, and the
     * MapView must be created before initMap calls getMap. setViewStatus also needs views that are
     * already bound. The intent decides the first route request, and the presenter queries then
     * fill the home, company, frequent places, settings, car type and weather panels through their
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_amap_route);

        bindView();
        mMapView.onCreate(savedInstanceState);
        initMap();
        setViewStatus(STATUS_1);

        initSearchResultRecyclerView();

        refreshNavTime();

        needNavi = getIntent().getBooleanExtra("bundle_key_need_to_navi", false);

        String mac = getIntent().getStringExtra("mac");
        sqDevice = SQNavigationManage.getPageAction().getSavedSqDevice(mac);

        isFindCar = getIntent().getBooleanExtra(FIND_CAR, false);
        entryWay = getIntent().getIntExtra(ENTRY_WAY, 0);
        AddressInput startInput = getIntent().getParcelableExtra(START_INPUT);
        AddressInput endInput = getIntent().getParcelableExtra(END_INPUT);
        AddressInput startNode = getIntent().getParcelableExtra("bundle_key_share_start");
        AddressInput endNode = getIntent().getParcelableExtra("bundle_key_share_end");
        collectId = getIntent().getIntExtra("bundle_key_share_id", 0);

        // Shared-route branch. The shared start is passed as the only pass point and the start
        // argument is null, so requestRoute begins from the current location. The shared line is
        // drawn first, so saveRoute later prefers sharePolyline over the calculated overlay.
        if (null != startNode && null != endNode) {
            if (collectId > 0) {
                setCollect(getIntent().getBooleanExtra("bundle_key_share_iscollect", false));
            }
            List<AddressInput> addressInputList = new ArrayList<>();
            addressInputList.add(startNode);
            drawShareRoute();
            requestRoute(null, endNode, addressInputList);

        } else {
            // An explicit end input is calculated right away. The end_navi_latlng check below
            // still runs afterwards.
            if (null != endInput) {
                requestRoute(startInput, endInput, null);
            }
            endLatLng = getIntent().getParcelableExtra("end_navi_latlng");
            if (null != endLatLng) {
                String destPoiId = getIntent().getStringExtra("endPoiId");
                // A clipboard launch builds an AddressInput of type 2 that carries the POI id,
                // then goes through requestRoute. Any other launch with a coordinate uses
                // autoCalculateRoute, which also starts the polling loop in handleSpeechNavi.
                if (getIntent().getBooleanExtra("bundle_key_clipboard_navi", false)) {
                    AddressInput endAddressInput = new AddressInput(2, getIntent().getStringExtra("bundle_key_dest_address"), getIntent().getStringExtra(TARGET_ADDRESS), new com.lorrilin.map.common.info.LatLng(
                            endLatLng.getLatitude(), endLatLng.getLongitude()));
                    endAddressInput.setPoiId(destPoiId);
                    requestRoute(null, endAddressInput, null);
                } else {
                    autoCalculateRoute(getIntent().getStringExtra("bundle_key_dest_address"), destPoiId);
                }
            }
        }
        mPresenter.queryAddedSpecialAddress(1);
        mPresenter.queryAddedSpecialAddress(2);
        mPresenter.queryFrequentPlaces();
        mPresenter.queryNaviSettings();
        mPresenter.queryUserCarType();
        mPresenter.queryWeather();

        // Refreshes account expiry. The reply comes back through onNavTime.
        requestNavInfo();

        if (offlineMapEnable()) {
            ibOfflineMap.setVisibility(View.VISIBLE);
        } else {
            ibOfflineMap.setVisibility(View.GONE);
        }
        handleNavSettingShow();
        if (!DataComponent.isIsFullSdk() && SQNavigationManage.getPageAction().getSimpleMapDialog()) {
            ShowDialogUtil.showSimpleMapDialog(this);
        }

        if (naviProjectionEnabled()) {
            mPresenter.screenConfigInfo();
        }

        // Paired with removeLocationListener in onDestroy. The first callback here recentres the
        // map through onLocationListener.
        SQNavigationManage.getNavigation().addLocationListener(this);
    }


    /**
     * Skipped entirely in SDK mode. Without a bound device the terminal value is an empty string.
     * The presenter reports back through onNavTime, which updates the shared account.
     */
    private void requestNavInfo() {
        if (SQNavigationManage.getPageAction().isSdk()) {
            return;
        }
        String tuc = "";
        if (null != sqDevice) {
            tuc = sqDevice.getTuc();
        }
        mPresenter.navTime(tuc, AMapNavi.getDeviceId(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Runs on every start, not only on first creation. It repeats the location permission prompt
     * and posts a projection-permission event whenever Wi-Fi is on but overlay drawing is not
     * allowed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initPermissionList();
        if (WiFiHelper.isWifiEnable(this) && !Settings.canDrawOverlays(this)) {
            EventBus.getDefault().post(new ProjectionPermissionRequireEvent(this));
        }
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
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Cancels pending speech polls first so they cannot touch the map after it is destroyed. It
     * then releases the marker, the route lists and the map view, and removes this listener from
     * the navi instance from AMapNavi.getInstance so that instance stops calling back into a
     * finished page.
     */
    @Override
    protected void onDestroy() {
        // With handler set to null, onCalculateRouteFailure sees the null check and skips its
        // retry post.
        if (handler != null) {
            handler = null;
        }
        if (mSpeechHandler != null) {
            mSpeechHandler.removeCallbacksAndMessages(null);
        }

        try {
            if (null != mMarker) {
                mMarker.remove();
                mMarker.destroy();
                mMarker = null;
            }
        } catch (Exception e) {
        }

        startList.clear();
        wayList.clear();
        endList.clear();
        routeOverLays.clear();

        try {
            if (mAMap != null) {
                mAMap = null;
            }
        } catch (Exception e) {

        }

        mMapView.onDestroy();
        mMapView = null;

        if (null != mAMapNavi) {
            mAMapNavi.removeAMapNaviListener(this);
        }

        manager = null;
        if (null != routeOverAdapter) {
            routeOverAdapter.getData().clear();
        }

        SQNavigationManage.getNavigation().removeLocationListener(this);

        super.onDestroy();
    }

    /**
     * In status 1 the page closes. In any other status back acts as "cancel": it drops the collect
     * state and the shared lines, restriction polygons, route overlays and long-press marker, then
     * returns to the search panel centred on the current location.
     */
    @Override
    protected void doOnBackPressed() {
        if (curViewStatus == STATUS_1) {
            super.doOnBackPressed();
        } else {
            collectId = 0;
            setCollect(false);
            if (!sharePolyline.isEmpty()) {
                for (Polyline polyline : sharePolyline) {
                    polyline.remove();
                }
                sharePolyline.clear();
            }
            removemPolygon();
            clearRoute();
            clearMarker();
            this.setViewStatus(STATUS_1);
            moveToCurrent();
        }
    }

    /**
     * Uses the location cached by the page action, not AmapHelper. It does nothing until both the
     * map and a location exist.
     */
    private void moveToCurrent() {
        if (null == mAMap) {
            return;
        }
        com.lorrilin.map.common.info.LatLng currentLatLng = SQNavigationManage.getPageAction().getCurrentLocation();
        if (null == currentLatLng) {
            return;
        }
        LogWrapper.e(TAG, "移动到当前定位---->>>> " + currentLatLng);
        LatLng latLng = new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * initNavigation runs first, before the navi instance is fetched. getMap and setUpMap run only
     * once per page. If getInstance throws, mAMapNavi stays null, and autoRequestRoute keeps
     * polling until it is set.
     */
    private void initMap() {
        SQNavigationManage.getNavigation().initNavigation(getApplicationContext());
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != mAMapNavi) {
            mAMapNavi.addAMapNaviListener(this);
        }
    }

    /**
     * Long-press lookups are allowed only in status 1 (search) and status 4 (a point is shown).
     * Each press stores its time and passes it to the presenter, and showLongClickedPoint drops
     * any reply whose time is no longer the latest one.
     */
    private void setUpMap() {
        doLocate();

        mAMap.getUiSettings().setZoomControlsEnabled(false);    // 放大缩小
        mAMap.getUiSettings().setCompassEnabled(true);          // 指南针

        mAMap.setMyLocationEnabled(true);

        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                if (curViewStatus != STATUS_1 && curViewStatus != 4) {
                    return;
                }
                longClickMillion = System.currentTimeMillis();
                mPresenter.searchByLatLng(MyAmapRouteActivity.this, latLng, longClickMillion);
            }
        });

        // 自定义定位蓝点图标
        myLocationStyle();
    }

    /**
     * The location marker is anchored at its centre with an invisible accuracy circle, because the
     * stroke width is 0 and the fill is transparent.
     */
    private void myLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        checkMyLocationIcon();
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationType(5);
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Returns early until the map reports a location style. Motor mode gets the motor icon and
     * every other type the default one. requestRoute and rePlanning call it so the icon follows
     * car-type changes.
     */
    private void checkMyLocationIcon() {
        if (null == mAMap.getMyLocationStyle()) {
            return;
        }
        int iconResId = R.drawable.location;

        if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
            iconResId = R.drawable.ic_nav_driving_motor;
        }
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(iconResId));
        mAMap.setMyLocationStyle(myLocationStyle);

        LogWrapper.e(TAG, "当前导航类型:: " + SQNavigationManage.getPageAction().getCarType() + " - " + iconResId);
    }

    /**
     * False without a bound device. Otherwise the answer comes from the device's function set.
     */
    private boolean offlineMapEnable() {
        if (sqDevice == null) {
            return false;
        }
        return DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey()).getShowOfflineMap();
    }

    /**
     * Two separate if-chains check the same id. The first handles motor, back, frequent-place
     * setup and route-preference buttons. The second handles navigation, addresses, car type,
     * along-route search and collecting. An id appears in only one chain.
     */
    public void onButtonClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ib_motor_nav) {
            EventtrackingHelper.addClickEvent("navi_moto_icon");
            CarInfo carInfo = SQNavigationManage.getPageAction().getCarInfo();
            String card = "";
            if (null != carInfo) {
                card = carInfo.getCard();
            }
            // An expired account gets the purchase dialog, where option 1 opens goods and option 2
            // opens motor info. An active account gets the renew dialog, where option 1 opens
            // motor info.
            if (SQNavigationManage.getPageAction().getAccount().isExpire()) {
                MotorNavDialogDelegate.show(this, card, i -> {
                    if (i == 1) {
                        SQNavigationManage.getPageAction().toMotorNavGoods(this);
                    } else if (i == 2) {
                        SQNavigationManage.getPageAction().toMotorInfo(this, false);
                    }
                });
            } else {
                MotorNavRenewDialogDelegate.show(this, card, i -> {
                    if (i == 1) {
                        SQNavigationManage.getPageAction().toMotorInfo(this, false);
                    }
                });
            }

        } else if (viewId == R.id.iv_address_back || viewId == R.id.iv_weather_back) {
            doOnBackPressed();
        } else if (viewId == R.id.ll_add_frequent_place) {
            AddFrequentPlaceActivity.start(this, 3);
        } else if (viewId == R.id.tv_setting_home) {
            AddFrequentPlaceActivity.start(this, 1);
        } else if (viewId == R.id.tv_setting_company_or_school) {
            AddFrequentPlaceActivity.start(this, 2);
        } else if (viewId == R.id.tv_navi_settings_1) {
            // checkWhetherRecommend runs before setNaviParams, so it reads each button's selected
            // state from before this tap is applied.
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(1);
        } else if (viewId == R.id.tv_navi_settings_2) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(2);
        } else if (viewId == R.id.tv_navi_settings_3) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(3);
        } else if (viewId == R.id.tv_navi_settings_4) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(4);
        } else if (viewId == R.id.tv_navi_settings_5) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(5);
        } else if (viewId == R.id.tv_navi_settings_6) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(6);
        } else if (viewId == R.id.tv_navi_settings_7) {
            checkWhetherRecommend(view);
            mPresenter.setNaviParams(7);
        }

        if (viewId == R.id.tv_start_navi) {
            // Both start buttons are ignored in status 2, while a calculation is still pending.
            if (curViewStatus != STATUS_1 + 1) {
                // For a route that already has a record, a disabled tip setting navigates
                // directly. Otherwise the dialog either navigates, if the route is collected, or
                // saves it first with navi set to true. onSaveRoad then calls navi(1) once the
                // save succeeds.
                if (collectId > 0) {
                    if (!SQNavigationManage.getPageAction().getRouteCollectShareTip()) {
                        navi(1);
                        return;
                    }
                    ShowDialogUtil.showNaviTipDialog(this, new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isRoadCollect) {
                                navi(1);
                            } else {
                                toHandleRoute(1, true);
                            }
                        }
                    });
                } else {
                    navi(1);
                }
            }
        } else if (viewId == R.id.tv_start_simulate_navi) {
            if (curViewStatus != STATUS_1 + 1) {
                navi(2);
            }
        } else if (viewId == R.id.ll_company_or_school_address) {
            // In motor mode with expired motor navigation, home and company show a toast instead
            // of calculating. gotoFrequentPlace applies the same guard.
            if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
                if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
                    showToast(getString(R.string.motor_nav_open_tip));
                    return;
                }
            }
            mPresenter.onSpecialAddressClicked(2);
        } else if (viewId == R.id.ll_home_address) {
            if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
                if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
                    showToast(getString(R.string.motor_nav_open_tip));
                    return;
                }
            }
            mPresenter.onSpecialAddressClicked(1);
        } else if (viewId == R.id.iv_add_pass_point) {
            reSetNaviAddress(1);
        } else if (viewId == R.id.iv_exchange_des) {
            reSetNaviAddress(2);
        } else if (viewId == R.id.ll_addresses) {
            reSetNaviAddress(3);
        } else if (viewId == R.id.tv_car) {
            mPresenter.setUserCarType(CarType.Car.getType());
            handleNavSettingShow();
        } else if (viewId == R.id.tv_bike) {
            mPresenter.setUserCarType(CarType.Bike.getType());
            handleNavSettingShow();
        } else if (viewId == R.id.tv_motor) {
            if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
                showToast(getString(R.string.motor_nav_open_tip));
                return;
            }
            mPresenter.setUserCarType(CarType.Motor.getType());
            handleNavSettingShow();
        } else if (viewId == R.id.tv_frequent_place_1) {
            gotoFrequentPlace(0);
        } else if (viewId == R.id.tv_frequent_place_2) {
            gotoFrequentPlace(1);
        } else if (viewId == R.id.tv_frequent_place_3) {
            gotoFrequentPlace(2);
        } else if (viewId == R.id.iv_single_address_close) {
            setViewStatus(STATUS_1);
            clearMarker();
        } else if (viewId == R.id.tv_single_navigation) {
            // Calculates from the current location to the long-pressed point. clearMarker removes
            // the pin afterwards.
            requestRoute(null, singleAddress, null);
            clearMarker();
        } else if (viewId == R.id.tv_single_share) {
            toShareAddress(view);
            clearMarker();
            setViewStatus(STATUS_1);
        } else if (viewId == R.id.ll_navi_setting) {
            SQNavigationManage.getPageAction().toNaviSetting(this);
        } else if (viewId == R.id.iv_search_along_route) {
            // A search already in progress blocks new ones. Status 5 opens the category panel, and
            // lastViewStatus keeps the status shown before it.
            if (searchMillions != 0) {
                LogWrapper.e("拦截", "已经在搜索了");
                return;
            }
            setViewStatus(5);
            freshMessage();
        } else if (viewId == R.id.iv_search_result_close || viewId == R.id.iv_search_close) {
            setViewStatus(lastViewStatus);
        } else if (viewId == R.id.ll_gas_station) {
            // Each category marks the search as in progress, returns to the previous panel and
            // queries along the active navi path. The result arrives in
            // showSearchAlongRouteResult, which clears searchMillions again.
            searchMillions = System.currentTimeMillis();
            setViewStatus(lastViewStatus);
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeGasStation);
            freshMessage();
        } else if (viewId == R.id.ll_service_area) {
            searchMillions = System.currentTimeMillis();
            setViewStatus(lastViewStatus);
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeServiceArea);
            freshMessage();
        } else if (viewId == R.id.ll_toilet) {
            searchMillions = System.currentTimeMillis();
            setViewStatus(lastViewStatus);
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeToilet);
            freshMessage();
        } else if (viewId == R.id.ll_cash_dispenser) {
            searchMillions = System.currentTimeMillis();
            setViewStatus(lastViewStatus);
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeATM);
            freshMessage();
        } else if (viewId == R.id.iv_do_locate) {
            doLocate();
        } else if (viewId == R.id.ib_offline_map) {
            // Connected-device status 0 stops here with a connect-first toast. Any other status
            // opens the offline map page.
            if (SQNavigationManage.getPageAction().connectedDeviceStatus() == 0) {
                showToast(getString(R.string.connect_device_first));
                return;
            }
            SQNavigationManage.getPageAction().toOfflineMap(this);
        } else if (viewId == R.id.iv_navi_projection) {
            // Without a device the projection settings open with an empty mac. With a device the
            // button works only when the device's function set has Wi-Fi and lacks car navigation.
            // An offline device is looked up with an empty function key.
            if (sqDevice == null) {
                EventtrackingHelper.addClickEvent("navi_projection_setting");
                SQNavigationManage.getPageAction().toNaviProjectionSetting(this, "");
                return;
            }
            DeviceFunction deviceFunction = DeviceFunctionManager.get((sqDevice != null && SQNavigationManage.getPageAction().isOnline()) ? sqDevice.getDeviceFunctionKey() : "");
            if (!deviceFunction.getWifi() || deviceFunction.getCarNavigation()) {
                return;
            }
            EventtrackingHelper.addClickEvent("navi_projection_setting");
            SQNavigationManage.getPageAction().toNaviProjectionSetting(this, sqDevice.getMac());
        } else if (viewId == R.id.ib_long_press_tip) {
            isLongPressHidden = true;
            rlLongPress.setVisibility(View.GONE);
        } else if (viewId == R.id.ll_collect) {
            // Collect is type 1 and share is type 0. Both go through toHandleRoute, which decides
            // whether a new upload is needed.
            toHandleRoute(1, false);
        } else if (viewId == R.id.ll_share) {
            toHandleRoute(0, false);
        } else if (viewId == R.id.tv_collect_setting) {
            CollectionActivity.start(this);
        }
    }

    /**
     * Lines drawn from a shared route string. While this list is non-empty, saveRoute uploads
     * these lines instead of the selected calculated route. doOnBackPressed removes them.
     */
    private List<Polyline> sharePolyline = new ArrayList<>();

    /**
     * Collects one or more point lists: every shared polyline if any exist, otherwise the selected
     * overlay's coordinates. If nothing is found it hides the loading dialog and stops. The points
     * are uploaded through RouteShareTool, and the returned routeId is sent to requestSaveRoute.
     */
    private void saveRoute(int type, boolean navi) {
        showLoadingDialog();
        List<List<NaviLatLng>> paths = new ArrayList<>();
        List<List<com.lorrilin.map.common.info.LatLng>> shar = new ArrayList<>();
        if (!sharePolyline.isEmpty()) {
            for (Polyline polyline : sharePolyline) {
                List<NaviLatLng> path = new ArrayList<>();
                for (LatLng latLng : polyline.getPoints()) {
                    NaviLatLng n = new NaviLatLng();
                    n.setLongitude(latLng.longitude);
                    n.setLatitude(latLng.latitude);
                    path.add(n);
                }
                paths.add(path);
            }
        } else if (mRouteIndex < routeOverLays.size()) {
            RouteOverLay currentLine = routeOverLays.get(routeOverLays.keyAt(mRouteIndex));
            AMapNaviPath path = currentLine.getAMapNaviPath();
            if (null != path) {
                paths.add(path.getCoordList());
            }
        }
        if (paths.isEmpty()) {
            hideLoadingDialog();
            return;
        }

        // Paths that convert to null or to an empty list are skipped, so the upload can contain
        // fewer segments than were drawn.
        for (List<NaviLatLng> path : paths) {
            List<com.lorrilin.map.common.info.LatLng> t = AmapHelper.convertNaviCommonPoints(path);
            if (t != null && !t.isEmpty()) {
                shar.add(t);
            }
        }
        RouteShareTool.saveRoute(shar, new RouteShareTool.ShareResultListener() {
            @Override
            public void onResult(boolean isSuccess, String routeId) {
                if (isSuccess) {
                    requestSaveRoute(type, routeId, navi);
                } else {
                    showToast(getString(R.string.saved_failed));
                    hideLoadingDialog();
                }
            }
        });
    }


    /**
     * With an existing record and no pending navigation, share (type 0) copies a link for
     * collectId, and collect (type 1) deletes the record if it is collected or saves it otherwise.
     * Every other case uploads and saves. onSaveRoad then finishes the share (from 0) or marks the
     * route collected (from 1).
     */
    private void toHandleRoute(int type, boolean navi) {
        if (collectId > 0 && !navi) {
            if (type == 0) {
                showLoadingDialog();
                toShareRoute(findViewById(R.id.ll_share), collectId);
            } else {
                if (isRoadCollect) {
                    showLoadingDialog();
                    collectPresenter.collectRoadDelete(collectId);
                } else {
                    saveRoute(type, navi);
                }
            }
        } else {
            saveRoute(type, navi);
        }
    }

    /**
     * The first and last entries of inputList are the endpoints. An entry without coordinates is
     * "my location" and takes the current fix's coordinates and address. Without a fix the save is
     * dropped and the loading dialog hidden. The type is passed through and returns as from in
     * onSaveRoad.
     */
    private void requestSaveRoute(int type, String path, boolean navi) {
        AddressInput startInput = inputList.get(0);
        AddressInput endInput = inputList.get(inputList.size() - 1);

        String startLat;
        String startLng;
        String startAddress;
        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (null == location) {
            hideLoadingDialog();
            return;
        }
        if (startInput.getNaviLatLng() == null) {
            startLat = String.valueOf(location.getLatitude());
            startLng = String.valueOf(location.getLongitude());
            startAddress = location.getAddress();
        } else {
            startLat = String.valueOf(startInput.getNaviLatLng().getLatitude());
            startLng = String.valueOf(startInput.getNaviLatLng().getLongitude());
            startAddress = startInput.getAddress();
        }

        String endLat;
        String endLng;
        String endAddress;
        if (endInput.getNaviLatLng() == null) {
            endLat = String.valueOf(location.getLatitude());
            endLng = String.valueOf(location.getLongitude());
            endAddress = location.getAddress();
        } else {
            endLat = String.valueOf(endInput.getNaviLatLng().getLatitude());
            endLng = String.valueOf(endInput.getNaviLatLng().getLongitude());
            endAddress = endInput.getAddress();
        }

        collectPresenter.saveRoad(
                startLat, startLng, startAddress,
                endLat, endLng, endAddress,
                path, null, type, navi
        );
    }

    /**
     * When the end has no coordinates, the share text uses the current fix's address, or an empty
     * string if there is no fix. The text is copied at once, and the system share sheet opens 500
     * ms later. The same delayed runnable hides the loading dialog the caller showed.
     */
    private void toShareRoute(View view, int routeId) {
        AddressInput endInput = inputList.get(inputList.size() - 1);

        String endAddress;
        if (endInput.getNaviLatLng() == null) {
            ISQLocation location = SQNavigationManage.getNavigation().getLocation();
            if (null == location) {
                endAddress = "";
            } else {
                endAddress = location.getAddress();
            }
        } else {
            endAddress = endInput.getAddress();
        }

        String content = getString(R.string.navi_share_route, GDModelUtil.getApplicationNameByPackageName(this, getPackageName()), endAddress, routeId);
        ClipboardChangeListener.setClipboardText(content);
        SystemUtil.copy(this, content);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                GDModelUtil.shareText(MyAmapRouteActivity.this, content);
            }
        }, 500);
    }

    /**
     * Needs a long-pressed point. The shared coordinates are narrowed to float in the text, so
     * they carry fewer digits than the stored doubles.
     */
    private void toShareAddress(View view) {
        if (null == singleAddress) {
            showToast(getString(R.string.failed_to_get_location_information));
            return;
        }
        EventtrackingHelper.addClickEvent("location_share");
        showToast(R.string.navi_share_token_copied);
        String content = getString(R.string.navi_share_content, GDModelUtil.getApplicationNameByPackageName(this, getPackageName()), singleAddress.getKeyword(),
                (float) singleAddress.getNaviLatLng().getLatitude(), (float) singleAddress.getNaviLatLng().getLongitude());
        ClipboardChangeListener.setClipboardText(content);
        SystemUtil.copy(this, content);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                GDModelUtil.shareText(MyAmapRouteActivity.this, content);
            }
        }, 500);
    }

    /**
     * Error code 0 is the only success case. Each fix updates mCurrentLocation. Only the first
     * one, and only if onLocationListener has not already used the flag, moves the camera and
     * appends the fix to startList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogWrapper.e(TAG, "onLocationChanged---->>>> " + mIsFirstLocation + " - " + aMapLocation);
        if (null == aMapLocation) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            mCurrentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (mIsFirstLocation) {
                mIsFirstLocation = false;
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (null != mAMap) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
                startLatLng = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                startList.add(startLatLng);
            }

        } else {
            LogWrapper.e(TAG, "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarTypeChanged(CarTypeChangedEvent event) {
        mPresenter.onUserCarTypeChanged(event.getType());
    }

    /**
     * Marker i matches adapter position i and shows label i + 1. The old selection gets a normal
     * marker again and the new one a blue marker, each built at the same position and stored in
     * the same slot so the list order stays aligned. An index of -1, or one outside the list, is
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlongWaySelectChanged(AlongWaySelectChangeEvent event) {
        synchronized (mMarkers) {
            int lastIndex = event.getOldPosition();
            int currIndex = event.getNewPosition();
            if (null == mMarkers) {
                return;
            }
            if (lastIndex >= 0 && lastIndex < mMarkers.size()) {
                MarkerOptions searchMarkerOption = mPresenter.createMarkerOptions(this, lastIndex + 1);
                searchMarkerOption.position(mMarkers.get(lastIndex).getPosition());
                mMarkers.get(lastIndex).destroy();
                mMarkers.get(lastIndex).remove();
                mMarkers.set(lastIndex, mAMap.addMarker(searchMarkerOption));
            }
            if (currIndex >= 0 && currIndex < mMarkers.size()) {
                MarkerOptions searchMarkerOption = mPresenter.createBlueMarkerOptions(this, currIndex + 1);
                searchMarkerOption.position(mMarkers.get(currIndex).getPosition());
                mMarkers.get(currIndex).destroy();
                mMarkers.get(currIndex).remove();
                mMarkers.set(currIndex, mAMap.addMarker(searchMarkerOption));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrequentPlaceSortChanged(FrequentPlaceSortChangeEvent event) {
        mPresenter.queryFrequentPlaces();
    }

    /**
     * Returns to the panel shown before the search. Bikes cannot take pass points. The chosen POI
     * becomes the only pass point, replacing any existing ones, so when the current path already
     * has waypoints a confirmation dialog comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPassPoint(AddPassPointEvent event) {
        setViewStatus(lastViewStatus);
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        if (carType == CarType.Bike) {
            return;
        }
        AMapNaviPath navi = ((AMapNavigation) SQNavigationManage.getNavigation()).getMapNavi().getNaviPath();
        if (null == navi) {
            return;
        }
        List<NaviLatLng> wayPoints = navi.getWayPoint();
        List<AddressInput> passPoints = new ArrayList<>();
        RoutePOIItem routePOIItem = event.getRoutePOIItem();
        passPoints.add(new AddressInput(3, routePOIItem.getTitle(), "",
                new com.lorrilin.map.common.info.LatLng(routePOIItem.getPoint().getLatitude(), routePOIItem.getPoint().getLongitude())));
        if (null == wayPoints || wayPoints.size() == 0) {
            requestRoute(inputList.get(0), inputList.get(inputList.size() - 1), passPoints);
        } else {
            ShowDialogUtil.showClearPassPointDialog(this, new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View viewInner) {
                    requestRoute(inputList.get(0), inputList.get(inputList.size() - 1), passPoints);
                }
            });
        }
    }

    /**
     * The stored string holds one segment per polyline, separated by "[end]" and a newline. Each
     * segment is parsed into points and drawn as a 56-px textured line, and the lines are kept in
     * sharePolyline. An empty string draws nothing.
     */
    private void drawShareRoute() {
        String path = RouteShareTool.getCurShareRouteStr();
        if (path.isEmpty()) {
            return;
        }
        String[] tempList = path.split("\\[end\\]\\" + "\n");
        for (String point : tempList) {
            List<LatLng> latLngs = AmapHelper.convertPoints(RouteShareTool.double2LatLng(RideRecordEntity.prepareTrail(point)));
            Polyline polyline = mAMap.addPolyline(new PolylineOptions().addAll(latLngs)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .width(56)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_share_route_texture)));
            sharePolyline.add(polyline);
        }
    }

    /**
     * Flattens the tilt so overlays are drawn top-down. The overlay is added with no traffic
     * colouring and no traffic lights; highlightSelectRoute turns traffic on for the selected
     * route only. Setting calculateSuccess lets changeRoute act.
     */
    private void drawRoutes(int routeId, AMapNaviPath path) {
        calculateSuccess = true;
        if (null != mAMap) {
            mAMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        }
        RouteOverLay routeOverLay = new RouteOverLay(mAMap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.setLightsVisible(false);//不绘制红绿灯
        routeOverLay.addToMap();
        routeOverLays.put(routeId, routeOverLay);
    }

    private RouteOverAdapter routeOverAdapter;

    /**
     * 显示导航路线描述
     */
    private void showNaviPathLabel() {

        if (routeOverLays.size() < 1) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        AMapNaviPath showNaviPath = null;
        LogWrapper.e("导航路线", "routeOverLays.size() is " + routeOverLays.size());
        if (null != routeOverAdapter) {
            routeOverAdapter.getData().clear();
            routeOverAdapter.notifyDataSetChanged();
        } else {
            routeOverAdapter = new RouteOverAdapter(R.layout.item_navi_path_desc, new ArrayList<>());
            routeOverAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (mRouteIndex == position) {
                        return;
                    }
                    changeRoute(position);

                }
            });
            routesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            routesRecyclerView.setAdapter(routeOverAdapter);
        }

        if (routeOverLays.size() == 1) {

            int time = mAMapNavi.getNaviPath().getAllTime();
            int length = mAMapNavi.getNaviPath().getAllLength();
            if (time < 3600) {
                stringBuilder.append(String.format(Locale.getDefault(), "%d分钟 ", time / 60));
            } else {
                stringBuilder.append(String.format(Locale.getDefault(), "%d小时%d分 ", time / 3600, time % 3600 / 60));
            }
            if (length < 1000) {
                stringBuilder.append(String.format(Locale.getDefault(), "%d米", length));
            } else {
                stringBuilder.append(String.format(Locale.getDefault(), "%.1f公里", length / (float) 1000));
            }
            showNaviPath = mAMapNavi.getNaviPath();

            List<RouteOverLay> mRouteOverLays = new ArrayList<>();
            int key = routeOverLays.keyAt(0);
            mRouteOverLays.add(routeOverLays.get(key));

            routeOverAdapter.getData().addAll(mRouteOverLays);
            routeOverAdapter.notifyDataSetChanged();
        } else {

            List<RouteOverLay> mRouteOverLays = new ArrayList<>();

            for (int i = 0; i < routeOverLays.size(); i++) {
                int key = routeOverLays.keyAt(i);
                mRouteOverLays.add(routeOverLays.get(key));
            }

            showNaviPath = routeOverLays.get(routeOverLays.keyAt(mRouteIndex)).getAMapNaviPath();

            routeOverAdapter.getData().addAll(mRouteOverLays);
            routeOverAdapter.notifyDataSetChanged();
        }
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append(String.format(Locale.getDefault(), "红绿灯%d个", showNaviPath.getLightList().size()));
        int tollCost = showNaviPath.getTollCost();
        if (tollCost > 0) {
            stringBuilder.append(String.format(Locale.getDefault(), " 过路费%d元", tollCost));
        }
        // Bounds include every input point. Bikes skip the middle entries because ride routes have
        // no pass points. An input without coordinates adds the current location, or nothing at
        // all if there is no fix.
        final LatLngBounds.Builder builder = LatLngBounds.builder();
        synchronized (inputList) {
            if (inputList != null && inputList.size() > 0) {
                for (int i = 0; i < inputList.size(); i++) {
                    AddressInput input = inputList.get(i);
                    if (SQNavigationManage.getPageAction().getCarType() == CarType.Bike && i > 0 && i < inputList.size() - 1) {
                        continue;
                    }
                    if (input.getNaviLatLng() == null) {
                        if (AmapHelper.getInstance().getCurrentLatLng() != null) {
                            builder.include(new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(),
                                    AmapHelper.getInstance().getCurrentLatLng().getLongitude()));
                        }
                    } else {
                        builder.include(new LatLng(input.getNaviLatLng().getLatitude(), input.getNaviLatLng().getLongitude()));
                    }
                }
            }
        }
        // Posted to the MapView so the bounds camera is applied after layout. The bottom padding
        // is larger for car and motor than for bike, and the auto-start from needNavi runs only
        // after this move.
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) getResources().getDimension(R.dimen.sqdp_15),
                        (int) getResources().getDimension(R.dimen.sqdp_15), (int) getResources().getDimension(SQNavigationManage.getPageAction().getCarType() == CarType.Bike ? R.dimen.sqdp_220 : R.dimen.sqdp_280),
                        (int) getResources().getDimension(R.dimen.sqdp_210));
                if (mAMap != null) {
                    mAMap.moveCamera(cameraUpdate);
                    if (needNavi) {
                        needNavi = false;
                        navi(1);
                    }
                }
            }
        });
    }

    /**
     * 更换路线，需要先取消之前的路线
     *
     * @param position 索引
     */
    public void changeRoute(int position) {
        // Example: with route ids 5, 7 and 9, position 1 selects id 7 on the engine. Every overlay
        // is first dropped to z-index -1 with traffic off, then id 7 is raised and coloured. A
        // position of 3 or more is reset to 0, so id 5 is chosen.
        this.mRouteIndex = position;
        // 选中路线的背景变深，其他路线背景变浅，路线变细
        // 开始导航选择路线, 必须按照初始算路返回的路线规划ID进行导航，而不是选择的数组索引
        if (!calculateSuccess) {
            return;
        }
        if (routeOverLays.size() == 1) {
            chooseRouteSuccess = true;
            highlightSelectRoute(routeOverLays.keyAt(0));
            mAMapNavi.selectRouteId(routeOverLays.keyAt(0));
        } else {
            if (mRouteIndex >= routeOverLays.size())
                mRouteIndex = 0;
            int id = routeOverLays.keyAt(mRouteIndex);
            mAMapNavi.selectRouteId(id);// 选中路线
            for (int i = 0; i < routeOverLays.size(); i++) {
                int key = routeOverLays.keyAt(i);
                routeOverLays.get(key).setZindex(-1);
                routeOverLays.get(key).setTrafficLine(false);
            }
            highlightSelectRoute(id);
            chooseRouteSuccess = true;
        }

        // Asks for restriction data on the now-selected path. onRestrictAreaInfoResult draws the
        // zones, and showNaviPathLabel rebuilds the list and fits the camera.
        mAMapNavi.getRestrictareaInfo(mAMapNavi.getNaviPath(), this);
        showNaviPathLabel();
    }

    /**
     * Raises the overlay to z-index 0 with traffic colours and zooms to it with padding of 75, 75,
     * 40 and 25 dp. Ids that are not present are ignored.
     */
    private void highlightSelectRoute(int id) {
        RouteOverLay routeOverLay = routeOverLays.get(id);
        if (routeOverLay != null) {
            // 选中路线高亮显示
            routeOverLay.setZindex(0);
            routeOverLay.setTrafficLine(true);
            routeOverLay.zoomToSpan(QMUIDisplayHelper.dp2px(this, 75), QMUIDisplayHelper.dp2px(this, 75), QMUIDisplayHelper.dp2px(this, 40), QMUIDisplayHelper.dp2px(this, 25), routeOverLay.getAMapNaviPath());
        }
    }

    /**
     * Removes every overlay from the map and empties the array. removeRouteOverlays does the same
     * with each removal wrapped in a try.
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverLays.size(); i++) {
            int key = routeOverLays.keyAt(i);
            routeOverLays.get(key).removeFromMap();
        }
        routeOverLays.clear();
    }

    /**
     * Every bound button is routed through onButtonClick. The address-input bar is the one id
     * handled only here, where it opens route search.
     */
    @Override
    public void onClick(View view) {
        onButtonClick(view);
        if (view.getId() == R.id.ll_address_input) {
            RouteSearchActivity.start(this);
        }
    }

    private void removemPolygon() {
        if (mPolygonList != null && mPolygonList.size() > 0) {
            for (Polygon polygon : mPolygonList) {
                polygon.remove();
            }
            mPolygonList.clear();
        }
    }


    @Override
    public void onCalculateRouteFailure(int i) {
        LogWrapper.e(TAG, "onCalculateRouteFailure====>>> " + i);
        if (entryWay == 3) {
            speechRouteFailed = true;
        }
        failureRouteInfoView(i);
    }

    /**
     * 算路失败时
     */
    private void failureRouteInfoView(int i) {
        rlRestrictRoot.setVisibility(View.GONE);
        if (i == 2 || i == 20) {
            routeInfoView.setVisibility(View.VISIBLE);
            routesRecyclerView.setVisibility(View.GONE);

            llNetErr.setVisibility(View.VISIBLE);
            toNavi.setClickable(false);
            toImitateNavi.setClickable(false);
        } else {
            return;
        }
        switch (i) {
            case 2:
                tvPlanError.setText(R.string.network_error);

                break;

            case 20:
                tvPlanError.setText(R.string.route_distance_too_long);
                // With entry way 3, the too-long case also plays a spoken message and sets
                // speechPlayed so the automatic send path does not speak again.
                if (entryWay == 3) {
                    speechPlayed = true;
                    SQNavigationManage.getNavigation().playTTS(ResourcesUtil.getString(R.string.cannt_plan_long_distance), true);
                }
                break;
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        LogWrapper.e(TAG, "算路成功");
        // Only calculations started by this page are handled. requestRoute, rePlanning and
        // autoCalculateRoute set route type 2 before calculating, and results with any other type
        // are ignored.
        if (SQNavigationManage.getPageAction().getRouteType() != 2) {
            LogWrapper.e(TAG, "算路成功类型：非手动");
            return;
        }
        LogWrapper.e(TAG, "算路成功类型：手动 routeType: " + aMapCalcRouteResult.getCalcRouteType());
        routesRecyclerView.setVisibility(View.VISIBLE);
        llNetErr.setVisibility(View.GONE);
        toNavi.setClickable(true);
        toImitateNavi.setClickable(true);
        isRouteSuccess = true;
        // Saves the inputs to history, switches to status 3 and clears the old overlays and
        // restriction polygons before drawing the new ones.
        mPresenter.saveHistory(inputList);
        setViewStatus(STATUS_1 + 2);
        removeRouteOverlays();
        removemPolygon();
        int[] ids = aMapCalcRouteResult.getRouteid();
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        if (paths == null) {
            LogWrapper.e(TAG, "路线数量：空");
            return;
        }
        LogWrapper.e(TAG, "---->> 计算路线:: " + paths.size() + " - " + mRouteIndex);
        LogWrapper.e(TAG, "路线数量：" + paths.size());
        // Ids are drawn in the order the result lists them. An id with no entry in the engine's
        // path map is skipped. changeRoute(0) then selects the smallest drawn id, because
        // SparseArray sorts its keys.
        for (int id : ids) {
            AMapNaviPath path = paths.get(id);
            if (path != null) {
                drawRoutes(id, path);
                LogWrapper.e(TAG, "算路>>> " + path.getLabelId() + " - " + path.getLabels() + " - " + path.getWayPoint() + " - " + path.getAllLength() + " - " + path.getAllTime() + " - " + path.getMainRoadInfo() + " - " + path.getStepsCount());
            }
        }
        changeRoute(0);
    }

    private void removeRouteOverlays() {
        try {
            for (int i = 0; i < routeOverLays.size(); i++) {
                int key = routeOverLays.keyAt(i);
                routeOverLays.get(key).removeFromMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        routeOverLays.clear();
    }

    /**
     * Retry rule: the first failure with a code other than 20 posts one rePlanning and sets
     * calculateAgain. A second failure, or any code 20, stops, clears the flag and hides the
     * loading view. Example: code 2 fails, a retry runs, the retry fails, and loading is hidden.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        LogWrapper.e(TAG, "算路失败，错误码：" + aMapCalcRouteResult.getErrorCode() + ", 描述：" + aMapCalcRouteResult.getErrorDescription() + ", 详情：" + aMapCalcRouteResult.getErrorDetail());
        if (SQNavigationManage.getPageAction().getRouteType() != 2) {
            return;
        }
        setViewStatus(STATUS_1 + 1);
        Log.e("路线规划失败", "错误码：" + aMapCalcRouteResult.getErrorCode() + " 详情：" + aMapCalcRouteResult.getErrorDetail());
        if (aMapCalcRouteResult.getErrorCode() == 20) {
            calculateAgain = true;
        }
        if (calculateAgain) {
            Log.e("路线规划失败", "已经两次，不再重新规划");
            calculateAgain = false;
            if (rlRouteLoading != null) {
                rlRouteLoading.setVisibility(View.GONE);
            }
        } else {
            Log.e("路线规划失败", "开始重新规划");
            // No retry once handler has been nulled in onDestroy or the page is finishing.
            if (handler == null || isFinishing() || isDestroyed()) {
                return;
            }
            handler.post(() -> rePlanning());
            calculateAgain = true;
        }
    }

    /**
     * Recalculates from stored state without reading any new input. Entry way 3 uses the
     * startLatLng and endLatLng fields set by autoCalculateRoute, and other entries use the lists.
     * Route type 2 is set again so the result is accepted. Car uses calculateDriveRoute, motor
     * uses the POI variant with no name or POI id, and bike needs both lists to be non-empty.
     */
    private void rePlanning() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        requestNavInfo();
        checkMyLocationIcon();
        SQNavigationManage.getPageAction().setRouteType(2);
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        if (entryWay == 3) {
            switch (carType) {
                case Car:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startLatLng, endLatLng, null, null, wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(Collections.singletonList(startLatLng), Collections.singletonList(endLatLng), wayList, mPresenter.getNaviParam());
                    }
                    break;
                case Bike:
                    mAMapNavi.calculateRideRoute(startLatLng, endLatLng);
                    break;
                case Motor:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startLatLng, endLatLng, null, null, wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(Collections.singletonList(startLatLng), Collections.singletonList(endLatLng), wayList, mPresenter.getNaviParam());
                    }
                    break;
            }
        } else {
            switch (carType) {
                case Car:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), null, null, wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                    }
                    break;
                case Bike:
                    if (startList.size() > 0 && endList.size() > 0) {
                        mAMapNavi.calculateRideRoute(startList.get(0), endList.get(0));
                    }
                    break;
                case Motor:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), null, null, wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                    }
                    break;
            }
        }
    }

    /**
     * Sticky, so an input completed before this page registered still arrives. Removing the sticky
     * event stops it from being delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInputComplete(InputCompleteEvent event) {
        EventBus.getDefault().removeStickyEvent(InputCompleteEvent.class);
        LogWrapper.e("开始算路：", "收到指令");
        autoRequestRoute(event);
    }

    /**
     * If the navi instance is not ready yet, the request is retried every 500 ms through handler.
     * Any exception, including one thrown when handler is null, is swallowed and the request is
     * dropped.
     */
    private void autoRequestRoute(InputCompleteEvent event) {
        try {
            if (null == mAMapNavi) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRequestRoute(event);
                    }
                }, 500);
                return;
            }
            requestRoute(event.getStartPoi(), event.getEndPoi(), event.getPassPoints());
        } catch (Exception e) {

        }
    }

    /**
     * Each code triggers one action. 147 reloads frequent places, 405 refreshes the expiry label
     * and 406 recalculates the current inputs. 431 and 432 attach and detach this navi listener.
     * 429 reloads the screen configs, and 430 takes an index from the event data, clears the
     * cached config and saves the matching screen config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent code) {
        switch (code.getCode()) {
            case 147:
                mPresenter.queryFrequentPlaces();
                break;
            case 405:
                refreshNavTime();
                break;
            case 406:
                requestNavRoute();
                break;
            case 431:
                if (null != mAMapNavi) {
                    mAMapNavi.addAMapNaviListener(this);
                }
                break;
            case 432:
                if (null != mAMapNavi) {
                    mAMapNavi.removeAMapNaviListener(this);
                }
                break;
            case 429:
                mPresenter.screenConfigInfo();
                break;
            case 430:
                Integer index = (Integer) code.getData();
                SQHttpCacheUtil.removeByTempTag("sq_http_cache_temp:cache_navi_config");
                NaviConfig config = ScreenNaviConfig.getNaviConfig(index);
                mPresenter.screenConfigSave(config.getScreenType(), config.getMapLevel(), config.getMapStyle());
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 reloads the frequent-place list. Any other type reloads that special address, where 1
     * is home and 2 is company, as showSpecialAddress maps them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionAdded(FrequentPlaceInsertEvent event) {
        if (event.getType() == 3) {
            mPresenter.queryFrequentPlaces();
        } else {
            mPresenter.queryAddedSpecialAddress(event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNaviSettingChanged(NaviSettingChangeEvent event) {
        mPresenter.queryNaviSettings();
        onNaviSettingsChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialAddressDeleted(SpecialAddressDeletedEvent event) {
        if (event.getType() == 3) {
            mPresenter.queryFrequentPlaces();
        } else {
            mPresenter.queryAddedSpecialAddress(event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherChanged(WeatherChangedEvent event) {
        mPresenter.queryWeather();
    }

    /**
     * Message 1 switches to status 3. The same handler also carries the rePlanning retry and
     * autoRequestRoute's 500 ms polls, and onDestroy sets it to null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setViewStatus(3);
                    break;
            }
        }
    };

    private Dialog mLocationDialog;

    /**
     * Shows the location prompt only when permission is missing, and never while an earlier prompt
     * is still on screen.
     */
    private void initPermissionList() {
        if (!PermissionHelper.hashLocationPermission(this)) {
            if (null != mLocationDialog && mLocationDialog.isShowing()) {
                return;
            }
            mLocationDialog = SQNavigationManage.getPageAction().showWhenUsingLocation(this);
        }
    }

    @Override
    public void setViewStatus(int status) {
        LogWrapper.e(TAG, "设置视图状态---->>> " + status);
        /*
         * 1:搜索框
         * 2:切换手动算路
         * 3:手动算路完成
         * 4：长按地图显示地点详情
         * 5：沿线搜索
         * 6：沿线搜索结果
         */
        if (curViewStatus != 5 && curViewStatus != 6) {
            // lastViewStatus is updated only when leaving a status other than 5 or 6. Example: 3 →
            // 5 saves 3, then 5 → 6 keeps 3, so closing the results with
            // setViewStatus(lastViewStatus) returns to 3 rather than 5.
            lastViewStatus = curViewStatus;
        }
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        this.curViewStatus = status;
        naviInfoView.setVisibility((status == STATUS_1 + 1) || (status == STATUS_1 + 2) ? View.VISIBLE : View.GONE);
        routeInfoView.setVisibility((status == STATUS_1 + 1) || (status == STATUS_1 + 2) ? View.VISIBLE : View.GONE);
        llNetErr.setVisibility(View.GONE);
        // The route list is hidden while calculating (2). The loading view is shown in every
        // status except 3, and the motor button is hidden in 2 and 3.
        routesRecyclerView.setVisibility((status == STATUS_1 + 1) ? View.GONE : View.VISIBLE);
        rlRouteLoading.setVisibility(status == STATUS_1 + 2 ? View.GONE : View.VISIBLE);
        boolean motorNavEnable = (status != STATUS_1 + 1 && status != STATUS_1 + 2) && SQNavigationManage.getPageAction().motorNavEnabled();
        clMotorNav.setVisibility(motorNavEnable ? View.VISIBLE : View.INVISIBLE);
        searchInfoView.setVisibility(status == STATUS_1 ? View.VISIBLE : View.GONE);
        singleAddressView.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        boolean canShow = carType == CarType.Car || carType == CarType.Motor;
        // Along-route search is offered only after a finished calculation and only for car or
        // motor.
        searchAlongRouteIv.setVisibility(status == STATUS_1 + 2 && canShow ? View.VISIBLE : View.GONE);
        searchView.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        searchResultView.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
        // Leaving status 6 removes every along-route marker from the end backwards, so the indexes
        // still to be removed stay valid, and empties the result list.
        if (status != 6) {
            for (int i = mMarkers.size() - 1; i >= 0; i--) {
                mMarkers.get(i).remove();
                mMarkers.get(i).destroy();
                mMarkers.remove(i);
            }
            if (null != alongWayAdapter) {
                alongWayAdapter.freshData(null);
            }
        }


    }

    @Override
    public void showSpecialAddress(int type, SpecialAddress specialAddress) {
        LogWrapper.e("查询特殊地址", "结果");
        if (type == 1) {
            settingHomeTv.setVisibility(specialAddress != null ? View.GONE : View.VISIBLE);
            homeAddressTv.setText(specialAddress == null ? getString(R.string.go_home) : specialAddress.getName());
        } else if (type == 2) {
            settingCompanyTv.setVisibility(specialAddress != null ? View.GONE : View.VISIBLE);
            companyAddressTv.setText(specialAddress == null ? getString(R.string.company_or_school) : specialAddress.getName());
        }
    }


    private List<FrequentPlace> mFrequentPlaces;

    @Override
    public void showFrequentPlaces(List<FrequentPlace> frequentPlaces) {
        mFrequentPlaces = frequentPlaces;
        int count = frequentPlaces == null ? 0 : frequentPlaces.size();
        addFrequentPlaceView.setVisibility(count >= 3 ? View.GONE : View.VISIBLE);

        for (int i = 0; i < frequentPlaceTvs.size(); i++) {
            frequentPlaceTvs.get(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
            frequentPlaceTvs.get(i).setText(i < count ? frequentPlaces.get(i).getName() : "");
        }
    }

    @Override
    public void requestRoute(AddressInput startInput, AddressInput endInput, List<AddressInput> passPoints) {
        rlRestrictRoot.setVisibility(View.GONE);
        setViewStatus(2);
        // A missing start, or one without coordinates, is labelled "my location". showNaviAddress,
        // startNavi and requestSaveRoute all detect that case by the missing coordinates or the
        // label.
        if (startInput == null) {
            startInput = new AddressInput(1);
            startInput.setKeyword(getString(R.string.my_location));
        }
        if (startInput.getNaviLatLng() == null) {
            startInput.setKeyword(getString(R.string.my_location));
        }
        if (endInput.getNaviLatLng() == null) {
            endInput.setKeyword(getString(R.string.my_location));
        }
        inputList.clear();
        inputList.add(startInput);
        if (null != passPoints && passPoints.size() > 0) {
            inputList.addAll(passPoints);
        }
        inputList.add(endInput);
        showNaviAddress(startInput, endInput, passPoints);

        calculateAgain = false;
        clearRoute();

        startList.clear();
        if (startInput != null && startInput.getNaviLatLng() != null) {
            startList.add(new NaviLatLng(startInput.getNaviLatLng().getLatitude(), startInput.getNaviLatLng().getLongitude()));
        } else {
            startList.add(AmapHelper.getInstance().getCurrentLatLng());
        }
        endList.clear();
        // Because a coordinate-less end was relabelled above, the else branch only sees ends that
        // have coordinates. dst is set only for such real destinations.
        if (endInput.getNaviLatLng() == null && !TextUtils.isEmpty(endInput.getKeyword()) && endInput.getKeyword().equals(getString(R.string.my_location))) {
            endList.add(AmapHelper.getInstance().getCurrentLatLng());
        } else {
            endList.add(new NaviLatLng(endInput.getNaviLatLng().getLatitude(), endInput.getNaviLatLng().getLongitude()));
            dst = endInput.getKeyword();
        }

        wayList.clear();
        // Every pass point must carry coordinates.
        if (null != passPoints) {
            for (AddressInput waypoint : passPoints) {
                wayList.add(new NaviLatLng(waypoint.getNaviLatLng().getLatitude(), waypoint.getNaviLatLng().getLongitude()));
            }
        }
        requestNavInfo();
        checkMyLocationIcon();
        SQNavigationManage.getPageAction().setRouteType(2);
        CarType carType = SQNavigationManage.getPageAction().getCarType();

        switch (carType) {
            case Car:
                AMapCarInfo carInfo = AMapUtil.getMapCarInfo();
                mAMapNavi.setCarInfo(carInfo);
                LogWrapper.e(TAG, "算路策略::: " + mPresenter.getNaviParam() + " - carType: " + carInfo.getCarType() + " - number: " + carInfo.getCarNumber());
                // The first motor calculation with no stored vehicle shows a one-time prompt, and
                // the tip flag is set before the dialog. Choice 0 calculates anyway; choice 1
                // opens the vehicle form without calculating.
                if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor &&
                        null == SQNavigationManage.getPageAction().getCarInfo() &&
                        !SQNavigationManage.getPageAction().getCarNumberTip()) {
                    SQNavigationManage.getPageAction().setCarNumberTip(true);
                    ChooseDialogDelegate.show(this, getString(R.string.motor_input_title), getString(R.string.motor_input_content), getString(R.string.add_delay), getString(R.string.add_now), new DialogCallback<Integer>() {
                        @Override
                        public void onResult(Integer arg) {
                            if (arg == 0) {
                                if (carType == CarType.Motor) {
                                    AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), endInput.getAddress(), endInput.getPoiId(), wayList, mPresenter.getNaviParam());
                                } else {
                                    mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                                }
                            } else if (arg == 1) {
                                SQNavigationManage.getPageAction().toMotorInfo(MyAmapRouteActivity.this, true);
                            }
                        }
                    });
                } else {
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), endInput.getAddress(), endInput.getPoiId(), wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                    }
                }
                break;
            case Bike:
                // Ride routes use only the first start and end. Pass points are kept in inputList
                // but not sent to the engine.
                mAMapNavi.calculateRideRoute(startList.get(0), endList.get(0));
                break;
            case Motor:
                AMapCarInfo carInfo1 = AMapUtil.getMapCarInfo();
                mAMapNavi.setCarInfo(carInfo1);
                LogWrapper.e(TAG, "算路策略::: " + mPresenter.getNaviParam() + " - carType: " + carInfo1.getCarType() + " - number: " + carInfo1.getCarNumber());
                if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor &&
                        null == SQNavigationManage.getPageAction().getCarInfo() &&
                        !SQNavigationManage.getPageAction().getCarNumberTip()) {
                    SQNavigationManage.getPageAction().setCarNumberTip(true);
                    ChooseDialogDelegate.show(this, getString(R.string.motor_input_title), getString(R.string.motor_input_content), getString(R.string.add_delay), getString(R.string.add_now), new DialogCallback<Integer>() {
                        @Override
                        public void onResult(Integer arg) {
                            if (arg == 0) {
                                if (carType == CarType.Motor) {
                                    AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), endInput.getAddress(), endInput.getPoiId(), wayList, mPresenter.getNaviParam());
                                } else {
                                    mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                                }
                            } else if (arg == 1) {
                                SQNavigationManage.getPageAction().toMotorInfo(MyAmapRouteActivity.this, true);
                            }
                        }
                    });
                } else {
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startList.get(0), endList.get(0), endInput.getAddress(), endInput.getPoiId(), wayList, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(startList, endList, wayList, mPresenter.getNaviParam());
                    }
                }
                break;
        }
    }

    /**
     * Bikes hide the preference row. Motor hides preferences 2, 6 and 7. The null-view check may
     * then turn on "recommend" when no visible preference remains selected.
     */
    private void handleNavSettingShow() {
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        if (carType == CarType.Bike) {
            settingInfoHs.setVisibility(View.GONE);
        } else {
            settingInfoHs.setVisibility(View.VISIBLE);
        }
        boolean isVisible = carType == CarType.Motor;
        findViewById(R.id.tv_navi_settings_2).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_navi_settings_6).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_navi_settings_7).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        checkWhetherRecommend(null);
    }

    @Override
    public void showNaviSettings(boolean group1, boolean group2, boolean group3, boolean group4, boolean group5, boolean group6, boolean avoidRoad) {
        int colorStroke = Color.parseColor("#999999");
        int resId = R.drawable.bg_3976ff_8dp;
        int resId2 = R.drawable.bg_edit_f6f6f6_8dp;
        naviSettingTvs.get(0).setBackgroundResource(group1 ? resId : resId2);
        naviSettingTvs.get(1).setBackgroundResource(group2 ? resId : resId2);
        naviSettingTvs.get(2).setBackgroundResource(group3 ? resId : resId2);
        naviSettingTvs.get(3).setBackgroundResource(group4 ? resId : resId2);
        naviSettingTvs.get(4).setBackgroundResource(group5 ? resId : resId2);
        naviSettingTvs.get(5).setBackgroundResource(group6 ? resId : resId2);
        naviSettingTvs.get(6).setBackgroundResource(avoidRoad ? resId : resId2);
        naviSettingTvs.get(0).setTextColor(group1 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(0).setSelected(group1);
        naviSettingTvs.get(1).setTextColor(group2 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(1).setSelected(group2);
        naviSettingTvs.get(2).setTextColor(group3 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(2).setSelected(group3);
        naviSettingTvs.get(3).setTextColor(group4 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(3).setSelected(group4);
        naviSettingTvs.get(4).setTextColor(group5 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(4).setSelected(group5);
        naviSettingTvs.get(5).setTextColor(group6 ? Color.WHITE : colorStroke);
        naviSettingTvs.get(5).setSelected(group6);
        naviSettingTvs.get(6).setTextColor(avoidRoad ? Color.WHITE : colorStroke);
        naviSettingTvs.get(6).setSelected(avoidRoad);
    }

    @Override
    public void onNaviSettingsChanged() {
        requestNavRoute();
    }

    /**
     * Recalculates the current inputs. Example: [A, B, C, D] becomes start A, pass points B and C,
     * end D. With two entries there are no pass points, and with fewer than two nothing happens.
     */
    private void requestNavRoute() {
        if (this.inputList.size() > 2) {
            //有途经点的 导航
            List<AddressInput> waylist = new ArrayList<>();
            for (int i = 1; i < inputList.size() - 1; i++) {
                waylist.add(inputList.get(i));
            }
            requestRoute(inputList.get(0), inputList.get(inputList.size() - 1), waylist);
        } else if (inputList.size() == 2) {
            // 无途经点 正常导航
            requestRoute(inputList.get(0), inputList.get(1), null);
        }
    }

    /**
     * Filled in bindView in a fixed order that other methods index into. naviAddressTvs holds 0
     * start, 1 end, 2 pass points, and carTypeTvs holds 0 car, 1 bike, 2 motor.
     */
    List<TextView> frequentPlaceTvs = new ArrayList<>();
    List<TextView> naviSettingTvs = new ArrayList<>();
    List<TextView> naviAddressTvs = new ArrayList<>();
    List<TextView> carTypeTvs = new ArrayList<>();

    @Override
    public void showNaviAddress(AddressInput start, AddressInput end, List<AddressInput> passPoints) {
        // The pass-point row is hidden for bikes even when pass points exist, matching how ride
        // calculation ignores them.
        passPointsView.setVisibility(passPoints == null || passPoints.size() == 0 || SQNavigationManage.getPageAction().getCarType() == CarType.Bike ? View.GONE : View.VISIBLE);
        String startStr = "";
        // A start without coordinates shows an empty field rather than its "my location" label.
        if (start != null && start.getNaviLatLng() != null) {
            startStr = start.getKeyword();
        }
        String endStr = end.getKeyword();
        LogWrapper.e(TAG, "显示起始点位置::" + startStr + " - " + endStr);
        // Pass points are listed after a count prefix and separated by a full-width semicolon.
        // With X and Y, the text has count 2 followed by "X；Y".
        if (passPoints != null && passPoints.size() > 0) {
            StringBuilder passTips = new StringBuilder("途经" + passPoints.size() + "地：");
            for (int i = 0, len = passPoints.size(); i <= len - 1; i++) {
                passTips.append(passPoints.get(i).getKeyword());
                if (i < len - 1) {
                    passTips.append("；");
                }
            }
            naviAddressTvs.get(2).setText(passTips.toString());
        } else {
            naviAddressTvs.get(2).setText("");
        }
        naviAddressTvs.get(0).setText(startStr);
        naviAddressTvs.get(1).setText(endStr);
    }

    @Override
    public void startNavi(int type) {
        if (type == 1) {
            AddressInput destAddress = inputList != null && (inputList).size() - 1 >= 0 ? (inputList.get((inputList).size() - 1)) : null;
            if (null == destAddress || TextUtils.isEmpty(destAddress.getKeyword())
                    || getString(R.string.my_location).equals(destAddress.getKeyword())) {
                Toasty.show(this, R.string.my_location_not_navi);
                return;
            }
            isFlagNavi = true;
        }
        if (!chooseRouteSuccess) {
            return;
        }
        startNaviPage(type);
        finish();
    }

    @Override
    public void doSpecialAddressClick(int type, SpecialAddress specialAddress) {
        if (specialAddress == null) {
            AddFrequentPlaceActivity.start(this, type);
        } else {
            if (null == AmapHelper.getInstance().getCurrentLatLng()) {
                Toasty.show(this, getString(R.string.locating));
                return;
            }
            if (!mPresenter.checkDistance(specialAddress)) {
                Toasty.show(this, getString(R.string.start_can_not_equals_end));
                return;
            }
            requestRoute(null,
                    new AddressInput(2, specialAddress.getName(), specialAddress.getAddress(), new com.lorrilin.map.common.info.LatLng(specialAddress.getLat(), specialAddress.getLng())), null);
        }
    }

    @Override
    public void reSetNaviAddress(int type) {
        if (type == 2) {
            if (inputList.size() < 2) {
                return;
            }

            mPresenter.checkExchangeStartAndDestination(inputList.get(inputList.size() - 1), inputList.get(0));
        } else {
            AddressInputActivity.start(MyAmapRouteActivity.this, type, inputList);
        }
    }

    @Override
    public void showUserCarType(int carType) {
        CarType type = CarType.get(carType);
        addPassPointIv.setVisibility(type == CarType.Bike ? View.GONE : View.VISIBLE);
        settingInfoHs.setVisibility(type == CarType.Bike ? View.GONE : View.VISIBLE);
        checkMyLocationIcon();
        if (null != carTypeTvs) {
            for (TextView carTypeTv : carTypeTvs) {
                carTypeTv.setBackgroundResource(R.drawable.bg_white_board_999999_12dp);
                carTypeTv.setTextColor(Color.parseColor("#999999"));
            }
            TextView selectView = null;
            switch (type) {
                case Car:
                    selectView = this.carTypeTvs.get(0);
                    break;
                case Bike:
                    selectView = this.carTypeTvs.get(1);
                    break;
                case Motor:
                    selectView = this.carTypeTvs.get(2);
                    break;
            }
            if (null != selectView) {
                selectView.setBackgroundResource(R.drawable.bg_3976ff_12_dp);
                selectView.setTextColor(Color.WHITE);
            }

        }
    }

    @Override
    public void gotoFrequentPlace(int index) {
        if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
            if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
                showToast(getString(R.string.motor_nav_open_tip));
                return;
            }
        }
        if (mFrequentPlaces == null || index >= mFrequentPlaces.size()) {
            return;
        }
        if (null == AmapHelper.getInstance().getCurrentLatLng()) {
            Toasty.show(this, getString(R.string.locating));
            return;
        }
        FrequentPlace frequentPlace = mFrequentPlaces.get(index);
        if (!mPresenter.checkDistance(frequentPlace)) {
            Toasty.show(this, getString(R.string.start_can_not_equals_end));
            return;
        }
        requestRoute(null,
                new AddressInput(2, frequentPlace.getName(), frequentPlace.getAddress(), new com.lorrilin.map.common.info.LatLng(frequentPlace.getLat(), frequentPlace.getLng())), null);
    }

    private long longClickMillion;
    private AddressInput singleAddress;
    private Marker mMarker;

    @Override
    public void showLongClickedPoint(long clickMillion, AddressInput addressInput) {
        if (longClickMillion != clickMillion) {//只显示最后一个长按结果
            return;
        }
        if (addressInput == null) {
            Toasty.show(this, getString(R.string.search_no_data));
            return;
        }
        singleAddress = addressInput;
        clearMarker();
        MarkerOptions searchMarkerOption = mPresenter.createSelectMarkerOptions(this, -1);
        mMarker = mAMap.addMarker(searchMarkerOption.position(new LatLng(
                addressInput.getNaviLatLng().getLatitude(), addressInput.getNaviLatLng().getLongitude())));
        singleAddressNameTv.setText(addressInput.getKeyword());
        singleAddressTv.setText(addressInput.getAddress());
        setViewStatus(4);
    }

    @Override
    public void clearMarker() {
        if (null != mMarker) {
            mMarker.remove();
            mMarker.destroy();
        }
    }

    @Override
    public void showWeather(int weatherCode, String wenDu, String shiDu) {
        weatherIv.setVisibility((weatherCode < 1 || weatherCode > 8) ? View.GONE : View.VISIBLE);
        if (weatherCode >= 1 && weatherCode <= 8) {
            weatherIv.setImageResource(weatherCodes[weatherCode - 1]);
        }
        temperatureTv.setText(TextUtils.isEmpty(wenDu) ? "" : (wenDu + "℃"));
        weatherWarningView.setVisibility(TextUtils.isEmpty(shiDu) ? View.GONE : View.VISIBLE);
        weatherWarningTv.setText(TextUtils.isEmpty(shiDu) ? "" : (shiDu + "预警"));
    }

    /**
     * Kept index-aligned with alongWayAdapter positions, so onAlongWaySelectChanged can swap the
     * marker for a given position.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    private SearchAlongWayAdapter alongWayAdapter;

    @Override
    public void initSearchResultRecyclerView() {
        alongWayAdapter = new SearchAlongWayAdapter(R.layout.item_search_along_way_result, new ArrayList<>());
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecyclerView.setAdapter(alongWayAdapter);
    }

    @Override
    public void showSearchAlongRouteResult(List<RoutePOIItem> routePOIItemList, int errerCode, RoutePOISearch.RoutePOISearchType type) {
        searchMillions = 0;
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            mMarkers.get(i).remove();
            mMarkers.get(i).destroy();
            mMarkers.remove(i);
        }
        alongWayAdapter.freshData(null);

        if (errerCode != 1000) {
            Toasty.show(this, getString(R.string.search_along_no_data));
            return;
        }
        if (routePOIItemList == null || routePOIItemList.size() == 0) {
            Toasty.show(this, getString(R.string.search_along_no_data));
            return;
        }
        setViewStatus(6);
        alongWayAdapter.freshData(routePOIItemList);

        if (null == mAMap) {
            return;
        }
        // Returning false leaves the map's default marker-click handling in place.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        for (int i = 0; i < routePOIItemList.size(); i++) {
            RoutePOIItem poi = routePOIItemList.get(i);
            MarkerOptions searchMarkerOption = mPresenter.createMarkerOptions(this, i + 1);
            searchMarkerOption.position(new LatLng(poi.getPoint().getLatitude(), poi.getPoint().getLongitude()));
            Marker marker = mAMap.addMarker(searchMarkerOption);
            mMarkers.add(marker);
        }
        // Old index -1 with new index 0 highlights the first result without resetting any earlier
        // marker.
        onAlongWaySelectChanged(new AlongWaySelectChangeEvent(-1, 0));
    }

    @Override
    public void showCheckExchangeStartAndDestinationResult(boolean isAllowed) {
        if (!isAllowed) {
            return;
        }
        List<AddressInput> waylist = new ArrayList<>();
        if (null == inputList) {
            return;
        }
        if (inputList.size() > 2) {
            for (int i = 1; i < inputList.size() - 1; i++) {
                waylist.add(inputList.get(i));
            }
        }
        requestRoute(inputList.get(inputList.size() - 1), inputList.get(0), waylist);
    }

    @Override
    public void freshMessage() {

    }

    @Override
    public void doLocate() {
        if (null == mAMap) {
            return;
        }
        //定位一次，且将视角移动到当前位置
        AmapHelper.getInstance().requestOnceLocation();
        if (null == AmapHelper.getInstance().getCurrentLatLng()) {
            return;
        }
        LatLng latLng = new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    public void navi(int type) {
        if (!hasBackgroundLocation(type)) {
            return;
        }

        checkFloatPermission(type);
    }

    /**
     * Without a bound device, navigation always starts on the phone. With a device, entryWay picks
     * the target. Values other than 0 to 3 do nothing.
     */
    private void startNaviNoCheckPermission(int type) {
        LogWrapper.e(TAG, "navi---->>> " + type + " - " + entryWay + " - " + sqDevice);
        if (sqDevice == null) {
            startNavi(type);
            return;
        }
        switch (entryWay) {
            case 0:
            case 2:
                startNavi(type);
                break;
            case 1:
                handleSendNavi(type);
                break;
            case 3:
                DeviceFunction deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
                if (deviceFunction.getCarNavigation()) {
                    handleSendNavi(type);
                } else {
                    // Devices without car navigation fall back to real navigation even when
                    // simulation was requested.
                    startNavi(1);
                }
                break;
        }
    }

    /**
     * A device without car navigation opens the navigation page directly with type 1, skipping
     * startNavi's destination and route checks. With car navigation, status 0 navigates on the
     * phone and any other status goes to multiNaviTip.
     */
    private void handleSendNavi(int type) {
        if (sqDevice == null) {
            startNaviPage(1);
            finish();
            return;
        }
        DeviceFunction deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
        if (deviceFunction.getCarNavigation()) {
            int deviceStatus = SQNavigationManage.getPageAction().connectedDeviceStatus();
            if (deviceStatus == 0) {
                startNavi(type);
            } else {
                multiNaviTip(type, deviceStatus);
            }
        } else {
            startNaviPage(1);
            finish();
        }
    }

    private void multiNaviTip(int type, int deviceStatus) {
        // The first send with entry way 3 goes to the device without asking. Later ones ask: 1
        // sends, 2 navigates on the phone.
        if (entryWay == 3 && !speechPlayed) {
            speechPlayed = true;
            doSendNavi(type, deviceStatus);
        } else {
            NavigationDialogDelegate.show(MyAmapRouteActivity.this, arg -> {
                if (arg == 1) {
                    doSendNavi(type, deviceStatus);
                } else if (arg == 2) {
                    startNavi(type);
                }
            });
        }
    }

    private void doSendNavi(int type, int deviceStatus) {
        // The distance limit compares the selected path length, in metres, with 600000, which is
        // 600 km. Entry way 3 speaks the refusal once and closes the page. Other entries show a
        // dialog and stay.
        RouteOverLay currentLine = routeOverLays.get(routeOverLays.keyAt(mRouteIndex));
        int needLength = currentLine.getAMapNaviPath().getAllLength();
        LogWrapper.e(TAG, "导航距离::: " + needLength);
        if (needLength > 600000.0F) {
            if (entryWay == 3 && !speechPlayed) {
                SQNavigationManage.getNavigation().playTTS(getString(R.string.navi_distance_too_long), true);
                finish();
            } else {
                TextDialogDelegate.show(MyAmapRouteActivity.this, "", getString(R.string.navi_distance_too_long), getString(R.string.i_know), null);
            }
            return;
        }
        // Encoding used for the send: simulation gives 0 and real navigation 1; car gives 0 and
        // other vehicles 1; avoiding restrictions gives 0. Size starts at 150 and is replaced by
        // the stored vehicle's displacement when a vehicle exists.
        int naviType = type == 2 ? 0 : 1;
        int carType = SQNavigationManage.getPageAction().getCarType() == CarType.Car ? 0 : 1;
        int restrictionFlag = SQNavigationManage.getPageAction().isAvoidRestrictions() ? 0 : 1;
        int dayAndNightMode = SQNavigationManage.getPageAction().getDayAndNightMode();
        int size = 150;
        String carCard = "";
        if (null != SQNavigationManage.getPageAction().getCarInfo()) {
            carCard = SQNavigationManage.getPageAction().getCarInfo().getCard();
            size = SQNavigationManage.getPageAction().getCarInfo().getDisplacement();
        }
        InsideNaviInfo naviInfo = new InsideNaviInfo(
                AmapHelper.convertNaviCommonPoints(startList),
                AmapHelper.convertNaviCommonPoints(wayList),
                AmapHelper.convertNaviCommonPoints(endList),
                mRouteIndex,
                mPresenter.getNaviParam(), dst, naviType, carType, restrictionFlag, carCard, size, dayAndNightMode);
        // Statuses 1 and 3 send with false, and status 2 sends with true. Each then plays the
        // summary and closes the page. Any other status sends nothing and leaves the page open.
        switch (deviceStatus) {
            case 1:
            case 3:
                SQNavigationManage.getPageAction().sendInsideNavi(naviInfo, false);
                playNaviVoice();
                finish();
                break;
            case 2:
                SQNavigationManage.getPageAction().sendInsideNavi(naviInfo, true);
                playNaviVoice();
                finish();
                break;
        }
    }

    /**
     * Used when the launch carried only a destination coordinate. It returns without doing
     * anything if there is no current fix. A negative strategy code skips calculation but still
     * records the inputs and starts polling. Motor passes the target text and POI id; car uses the
     * stored pass-point list.
     */
    private void autoCalculateRoute(String target, String endPoiId) {
        int STRATEGY_CODE = 0;
        try {
            STRATEGY_CODE = mAMapNavi.strategyConvert(true, false, false, false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (null == location) {
            return;
        }
        requestNavInfo();
        startLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
        LogWrapper.e(TAG, startLatLng.toString() + "\n" + endLatLng.toString());
        if (STRATEGY_CODE >= 0) {
            checkMyLocationIcon();
            SQNavigationManage.getPageAction().setRouteType(2);
            CarType carType = SQNavigationManage.getPageAction().getCarType();
            switch (carType) {
                case Car:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startLatLng, endLatLng, target, endPoiId, null, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(Collections.singletonList(startLatLng), Collections.singletonList(endLatLng),
                                wayList, mPresenter.getNaviParam());
                    }
                    break;
                case Bike:
                    mAMapNavi.calculateRideRoute(startLatLng, endLatLng);
                    break;
                case Motor:
                    mAMapNavi.setCarInfo(AMapUtil.getMapCarInfo());
                    if (carType == CarType.Motor) {
                        AMapUtil.calculateDriveRoutePoi(mAMapNavi, startLatLng, endLatLng, target, endPoiId, null, mPresenter.getNaviParam());
                    } else {
                        mAMapNavi.calculateDriveRoute(Collections.singletonList(startLatLng), Collections.singletonList(endLatLng),
                                wayList, mPresenter.getNaviParam());
                    }
                    break;
            }
        }

        // Appends "my location" and the target to inputList without clearing it first, then stores
        // the endpoints in the coordinate lists that rePlanning and doSendNavi read.
        AddressInput currentAddress = new AddressInput(1);
        currentAddress.setKeyword(getString(R.string.my_location));
        inputList.add(currentAddress);
        AddressInput searchAddress = new AddressInput(2, target, target, new com.lorrilin.map.common.info.LatLng(endLatLng.getLatitude(),
                endLatLng.getLongitude()));
        inputList.add(searchAddress);
        showNaviAddress(null, searchAddress, null);

        mRouteIndex = 0;
        startList.clear();
        endList.clear();
        startList.add(startLatLng);
        endList.add(endLatLng);
        handleSpeechNavi();
    }

    private boolean speechRouteFailed = false;

    /**
     * Polls once per second until an overlay exists, then sends or navigates with type 1. It stops
     * for good after a recorded calculation failure. Clearing the handler queue first keeps only
     * one polling chain alive.
     */
    private void handleSpeechNavi() {
        LogWrapper.e(TAG, "处理语音导航--->");
        mSpeechHandler.removeCallbacksAndMessages(null);
        mSpeechHandler.postDelayed(() -> {
            LogWrapper.e(TAG, "处理语音导航路线规划--->" + routeOverLays.size());
            if (routeOverLays.size() > 0) {
                handleSendNavi(1);
            } else if (speechRouteFailed) {
                return;
            } else {
                handleSpeechNavi();
            }
        }, 1000);
    }

    /**
     * Binds every view, routes all their clicks through onClick, and fills the indexed lists in
     * the order other methods expect. It also sets the initial visibility of the long-press
     * banner, the projection button, the motor chip, and the collect and share buttons, which are
     * hidden in full-SDK builds.
     */
    private void bindView() {
        llNetErr = (LinearLayout) findViewById(R.id.ll_net_err);
        weatherIv = (ImageView) findViewById(R.id.iv_weather);
        searchView = (RelativeLayout) findViewById(R.id.view_search);
        naviInfoView = (RelativeLayout) findViewById(R.id.rl_navi_info);
        routeInfoView = (ViewGroup) findViewById(R.id.rl_route_info);
        tvPlanError = findViewById(R.id.tv_plane_error);
        mMapView = (MapView) findViewById(R.id.amap_route_mapView);
        temperatureTv = (TextView) findViewById(R.id.tv_temperature);
        rlRouteLoading = (RelativeLayout) findViewById(R.id.rl_route_loading);
        routesRecyclerView = (RecyclerView) findViewById(R.id.rv_routes);
        settingInfoHs = (HorizontalScrollView) findViewById(R.id.hs_setting_info);
        passPointsView = (LinearLayout) findViewById(R.id.ll_pass_points);
        searchInfoView = (LinearLayout) findViewById(R.id.ll_search_info);
        settingHomeTv = (TextView) findViewById(R.id.tv_setting_home);
        homeAddressTv = (TextView) findViewById(R.id.tv_home_address);
        addPassPointIv = (ImageView) findViewById(R.id.iv_add_pass_point);
        singleAddressTv = (TextView) findViewById(R.id.tv_single_address);
        searchResultView = (RelativeLayout) findViewById(R.id.view_search_result);
        weatherWarningTv = (TextView) findViewById(R.id.tv_weather_warning);
        singleAddressView = (RelativeLayout) findViewById(R.id.ll_single_address);
        weatherWarningView = (LinearLayout) findViewById(R.id.ll_weather_warning);
        rlLongPress = findViewById(R.id.rl_long_press);
        tvLongPressLabel = findViewById(R.id.tv_long_press_label);
        ibLongPressTip = findViewById(R.id.ib_long_press_tip);

        singleNavigationTv = (TextView) findViewById(R.id.tv_single_navigation);
        singleShareTv = (TextView) findViewById(R.id.tv_single_share);
        searchAlongRouteIv = (ImageView) findViewById(R.id.iv_search_along_route);
        searchResultRecyclerView = (RecyclerView) findViewById(R.id.rv_search_result);
        singleAddressNameTv = (TextView) findViewById(R.id.tv_single_address_name);
        addFrequentPlaceView = (LinearLayout) findViewById(R.id.ll_add_frequent_place);
        singleAddressCloseIv = (ImageView) findViewById(R.id.iv_single_address_close);
        companyAddressTv = (TextView) findViewById(R.id.tv_company_or_school_address);
        settingCompanyTv = (TextView) findViewById(R.id.tv_setting_company_or_school);
        ibOfflineMap = (ImageView) findViewById(R.id.ib_offline_map);
        ivNaviProjection = (ImageView) findViewById(R.id.iv_navi_projection);
        clMotorNav = findViewById(R.id.cl_motor_nav);
        ibMotorNav = findViewById(R.id.ib_motor_nav);
        tvMotorNavTime = findViewById(R.id.tv_motor_nav_time);
        rlRestrictRoot = findViewById(R.id.rl_restrict_root);
        tvRestrictCarinfo = findViewById(R.id.tv_restrict_carinfo);
        tvCollectSetting = findViewById(R.id.tv_collect_setting);

        frequentPlaceTvs.add((TextView) findViewById(R.id.tv_frequent_place_1));
        frequentPlaceTvs.add((TextView) findViewById(R.id.tv_frequent_place_2));
        frequentPlaceTvs.add((TextView) findViewById(R.id.tv_frequent_place_3));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_1));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_2));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_3));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_4));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_5));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_6));
        naviSettingTvs.add((TextView) findViewById(R.id.tv_navi_settings_7));
        naviAddressTvs.add((TextView) findViewById(R.id.tv_address_start));
        naviAddressTvs.add((TextView) findViewById(R.id.tv_address_end));
        naviAddressTvs.add((TextView) findViewById(R.id.tv_address_pass));
        carTypeTvs.add((TextView) findViewById(R.id.tv_car));
        carTypeTvs.add((TextView) findViewById(R.id.tv_bike));
        carTypeTvs.add((TextView) findViewById(R.id.tv_motor));

        ibOfflineMap.setOnClickListener(this);
        ivNaviProjection.setOnClickListener(this);
        findViewById(R.id.ll_company_or_school_address).setOnClickListener(this);
        findViewById(R.id.tv_single_navigation).setOnClickListener(this);
        findViewById(R.id.tv_single_share).setOnClickListener(this);
        findViewById(R.id.iv_address_back).setOnClickListener(this);
        findViewById(R.id.iv_single_address_close).setOnClickListener(this);
        findViewById(R.id.ll_addresses).setOnClickListener(this);
        findViewById(R.id.tv_frequent_place_3).setOnClickListener(this);
        findViewById(R.id.tv_setting_company_or_school).setOnClickListener(this);
        findViewById(R.id.iv_search_along_route).setOnClickListener(this);
        findViewById(R.id.tv_frequent_place_2).setOnClickListener(this);
        findViewById(R.id.tv_frequent_place_1).setOnClickListener(this);
        findViewById(R.id.iv_do_locate).setOnClickListener(this);
        findViewById(R.id.iv_search_close).setOnClickListener(this);
        findViewById(R.id.ll_add_frequent_place).setOnClickListener(this);
        findViewById(R.id.ll_navi_setting).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_5).setOnClickListener(this);
        findViewById(R.id.ll_toilet).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_6).setOnClickListener(this);
        findViewById(R.id.ll_cash_dispenser).setOnClickListener(this);
        findViewById(R.id.ll_address_input).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_7).setOnClickListener(this);
        findViewById(R.id.iv_add_pass_point).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_1).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_2).setOnClickListener(this);
        findViewById(R.id.tv_car).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_3).setOnClickListener(this);
        findViewById(R.id.tv_navi_settings_4).setOnClickListener(this);
        findViewById(R.id.ll_home_address).setOnClickListener(this);
        findViewById(R.id.ll_gas_station).setOnClickListener(this);
        findViewById(R.id.tv_bike).setOnClickListener(this);
        findViewById(R.id.tv_motor).setOnClickListener(this);
        findViewById(R.id.ll_service_area).setOnClickListener(this);
        findViewById(R.id.iv_weather_back).setOnClickListener(this);
        findViewById(R.id.tv_setting_home).setOnClickListener(this);
        findViewById(R.id.iv_search_result_close).setOnClickListener(this);
        findViewById(R.id.iv_exchange_des).setOnClickListener(this);
        findViewById(R.id.cl_motor_nav).setOnClickListener(this);
        findViewById(R.id.ib_motor_nav).setOnClickListener(this);
        findViewById(R.id.ib_long_press_tip).setOnClickListener(this);
        findViewById(R.id.tv_collect_setting).setOnClickListener(this);
        toImitateNavi = findViewById(R.id.tv_start_simulate_navi);
        toNavi = findViewById(R.id.tv_start_navi);
        toNavi.setOnClickListener(this);
        toImitateNavi.setOnClickListener(this);

        if (isLongPressHidden || TextUtils.isEmpty(longPressTip)) {
            rlLongPress.setVisibility(View.GONE);
        } else {
            rlLongPress.setVisibility(View.VISIBLE);
            tvLongPressLabel.setText(longPressTip);
        }

        configNaviProjection();

        if (!SQNavigationManage.getPageAction().motorNavEnabled()) {
            findViewById(R.id.tv_motor).setVisibility(View.GONE);
        }

        View llCollect = findViewById(R.id.ll_collect);
        llCollect.setOnClickListener(this);
        llCollect.setVisibility(!DataComponent.isIsFullSdk() ? View.VISIBLE : View.GONE);
        View llShare = findViewById(R.id.ll_share);
        llShare.setOnClickListener(this);
        llShare.setVisibility(!DataComponent.isIsFullSdk() ? View.VISIBLE : View.GONE);
        singleShareTv.setVisibility(DataComponent.isIsFullSdk() ? View.GONE : View.VISIBLE);
        collectIv = findViewById(R.id.iv_collect);
        collectTv = findViewById(R.id.tv_collect);
    }

    /**
     * With no device the button is shown and opens projection settings without a mac. With a
     * device, naviProjectionEnabled decides, and a refusal hides the button.
     */
    private void configNaviProjection() {
        if (sqDevice == null) {
            ivNaviProjection.setVisibility(View.VISIBLE);
            return;
        }

        if (!naviProjectionEnabled()) {
            ivNaviProjection.setVisibility(View.GONE);
            return;
        }

        ivNaviProjection.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the projection icon when the function set lacks Wi-Fi or has car navigation.
     * Calling it has a visible side effect even when only the boolean is wanted. An offline device
     * is looked up with an empty function key.
     */
    private boolean naviProjectionEnabled() {
        if (sqDevice == null) {
            return false;
        }
        DeviceFunction deviceFunction = DeviceFunctionManager.get((sqDevice != null && SQNavigationManage.getPageAction().isOnline()) ? sqDevice.getDeviceFunctionKey() : "");
        if (!deviceFunction.getWifi() || deviceFunction.getCarNavigation()) {
            ivNaviProjection.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    private void refreshNavTime() {
        // The motor expiry label is shown only while the account is not expired. onNavTime and
        // message 405 call this again.
        if (SQNavigationManage.getPageAction().getAccount().isExpire()) {
            tvMotorNavTime.setVisibility(View.INVISIBLE);
        } else {
            tvMotorNavTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts visible selected preferences in their state from before the tap. Tapping an
     * unselected one turns recommend off. Tapping a selected one other than preference 1, when
     * fewer than two are selected, turns it on. Example: only preference 3 selected and tapped
     * gives count 1, so recommend turns on. With no view and nothing selected, preference 1 is
     * selected.
     */
    private void checkWhetherRecommend(View view) {
        int count = 0;
        for (View v : naviSettingTvs) {
            if (v.isSelected() && v.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        if (view != null) {
            if (view.isSelected()) {
                if (count < 2 && view.getId() != R.id.tv_navi_settings_1) {
                    SQNavigationManage.getPageAction().setRecommend(true);
                }
            } else {
                SQNavigationManage.getPageAction().setRecommend(false);
            }
        } else {
            if (count == 0) {
                SQNavigationManage.getPageAction().setRecommend(true);
                mPresenter.setNaviParams(1);
            }
        }
    }

    private void playNaviVoice() {
        // Runs only for launches that set end_navi_type to 0 or more, which only the coordinate
        // start overload writes. It speaks the length and time of the first listed route.
        String targetAddress = getIntent().getStringExtra(TARGET_ADDRESS);
        String dst = getIntent().getStringExtra("bundle_key_dest_address");
        int type = getIntent().getIntExtra("end_navi_type", -1);
        if (type < 0) {
            return;
        }
        if (routeOverAdapter != null && routeOverAdapter.getItemCount() > 0) {
            AMapNaviPath showNaviPath = routeOverAdapter.getItem(0).getAMapNaviPath();
            AMapUtil.playVoice(NaviUtil.getNaviVoiceStr(type, dst, targetAddress, showNaviPath.getAllLength(), showNaviPath.getAllTime()));
        }
    }

    private void startNaviPage(int type) {
        // Passes the find-car flag read from the launch intent.
        NaviNaviActivity.start(this, type, isFindCar);
    }

    @Override
    public void onNavTime(String tuc, String deviceId, boolean isExpire, long carExpireTime, long userExpireTime) {
        LogWrapper.e(TAG, "导航过期时间：： " + tuc + " - " + deviceId + " - " + isExpire + " - " + carExpireTime + " - " + userExpireTime);
        BaseAccount account = SQNavigationManage.getPageAction().getAccount();
        account.setTerminalId(tuc);
        account.setDeviceId(deviceId);
        account.setExpire(isExpire);
        account.setCarExpireTime(carExpireTime);
        account.setUserExpireTime(userExpireTime);

        refreshNavTime();
    }

    private boolean hasBackgroundLocation(int type) {
        // Returns true only when background location is already granted. Otherwise it shows the
        // request dialog and returns false, and the dialog's callback continues the chain itself.
        if (SQPermissionUtil.isGranted(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            return true;
        }
        SQNavigationManage.getPageAction().requestLocationBackgroundDialog(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                checkFloatPermission(type);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                checkFloatPermission(type);
            }
        });
        return false;
    }

    private void checkFloatPermission(int type) {
        // Only a grant continues; a refused overlay permission ends the start without feedback
        // from this class.
        if (SQPermissionUtil.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
            startNaviNoCheckPermission(type);
        } else {
            SQNavigationManage.getPageAction().requestFloatPermission(this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    startNaviNoCheckPermission(type);
                }
            });
        }
    }

    @Override
    public void onRestrictAreaInfoResult(boolean success, String jsonData, String errorDesc) {
        LogWrapper.e(TAG, "onRestrictAreaInfoResult() called with: success = [" + success + "], errorDesc = [" + errorDesc + "], jsonData = [" + jsonData + "]");
        if (success) {
            try {
                List<RestrictCityEntity> rests = RestrictCityEntity.parseJson(jsonData);
                if (rests.size() > 0) {
                    bindDetailInfo(rests.get(0));
                    tvRestrictCarinfo.setText(getString(R.string.restrict_drive) + " " + AMapUtil.getMapCarInfo().getCarNumber());
                    rlRestrictRoot.setVisibility(View.VISIBLE);
                } else {
                    rlRestrictRoot.setVisibility(View.GONE);
                }
                for (RestrictCityEntity rest : rests) {
                    if (rest.getRules().size() > 0) {
                        for (RulesEntity rulesEntity : rest.getRules()) {
                            for (List<LatLng> list : rulesEntity.getPolygonList()) {
                                PolygonOptions polygonOptions = new PolygonOptions();
                                int fillColor = Color.argb(26, 255, 136, 134);
                                int strokeColor = Color.argb(255, 255, 171, 171);
                                polygonOptions.addAll(list).fillColor(fillColor).strokeColor(strokeColor).strokeWidth(5);
                                Polygon polygon = mAMap.addPolygon(polygonOptions);
                                mPolygonList.add(polygon);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rlRestrictRoot.setVisibility(View.GONE);
            LogWrapper.e(TAG, "限行回调描述:: " + errorDesc);
        }
    }

    private void bindDetailInfo(RestrictCityEntity rest) {
        // Builds one HTML block per rule (time, area, description) and writes the rendered text to
        // the log.
        StringBuffer buffer = new StringBuffer();
        if (rest != null && rest.getRules() != null && !rest.getRules().isEmpty()) {
            for (RulesEntity rule : rest.getRules()) {
                buffer.append("限行时间：").append(rule.getTime()).append("<br/>");
                buffer.append("限行区域：");
                buffer.append(rule.getSummary()).append("<br/>");
                buffer.append("限行规定：");
                buffer.append(rule.getDesc()).append("<br/><br/><br/>");
            }
        }
        Spanned spanned = Html.fromHtml(buffer.toString());
        LogWrapper.e(TAG, "限行数据::: " + spanned);
    }

    @Override
    public void onScreenConfigInfo(List<NaviConfig> configList) {
        MapCacheUtil.saveScreenConfig(null == configList || configList.size() == 0 ? "" : new Gson().toJson(configList));
        if (null == configList) {
            return;
        }
        ScreenNaviConfig.setConfigList(configList);
    }

    @Override
    public void onScreenConfigSave(boolean result) {
        LogWrapper.e(TAG, "投屏导航配置设置结果::" + result);
        if (result) {
            mPresenter.screenConfigInfo();
        }
    }

    /**
     * From here to onGpsSignalWeak, the listener and callback methods are required by the
     * implemented interfaces and have empty bodies. The custom view getters return null.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onSaveRoad(int rid, int from, boolean navi) {
        hideLoadingDialog();
        if (from == 1 && rid > 0) {
            collectId = rid;
            EventBus.getDefault().post(new EventCollectState(rid));
            int type = getIntent().getIntExtra("bundle_key_share_from_type", -1);
            if (type == 0) {
                // The record id extra is a long narrowed to int before the lookup.
                int recordId = (int) getIntent().getLongExtra("bundle_key_share_record_id", -1);
                if (recordId > 0) {
                    RideRecordEntity entity = SQNavigationManage.getPageAction().findRideRecord(recordId);
                    entity.setCollectId(collectId);
                    SQNavigationManage.getPageAction().getDaoSession().getRideRecordEntityDao().update(entity);
                }
            }
            setCollect(true);
            if (navi) {
                navi(1);
            }
        } else if (from == 0 && rid > 0) {
            toShareRoute(findViewById(R.id.ll_share), rid);
        }
    }


    private void setCollect(boolean isCollect) {
        // Keeps the flag and the collect button's label and star icon in step. toHandleRoute and
        // the start-button dialog read the flag.
        this.isRoadCollect = isCollect;
        collectTv.setText(getString(isCollect ? R.string.select_status_on : R.string.route_collect_route));
        collectIv.setImageResource(isCollect ? R.drawable.ic_goods_star_check : R.drawable.ic_goods_star_uncheck);
    }

    boolean isRoadCollect = false;

    @Override
    public void onCollectRoadDetail(MyCollectRoadDetail detail, boolean isNavi) {

    }

    @Override
    public void onCollectRoadListSuccess(BasePageBean<MyRoadCollect> resp) {

    }

    @Override
    public void onCollectRoadListFailed() {

    }

    @Override
    public void onCollectRoadDelete(boolean success, int rid) {
        hideLoadingDialog();
        if (success) {
            int type = getIntent().getIntExtra("bundle_key_share_from_type", -1);
            if (type == 0) {
                int recordId = (int) getIntent().getLongExtra("bundle_key_share_record_id", -1);
                if (recordId > 0) {
                    RideRecordEntity entity = SQNavigationManage.getPageAction().findRideRecord(recordId);
                    entity.setCollectId(null);
                    SQNavigationManage.getPageAction().getDaoSession().getRideRecordEntityDao().update(entity);
                }
            }
            EventBus.getDefault().post(new EventCollectState(null));
            EventBus.getDefault().post(new EventRefreshCollect());
            collectId = 0;
            setCollect(false);
        }
    }

    @Override
    public void onCollectRoadRename(boolean isSuccess, MyRoadCollect updateCollect) {

    }

    @Override
    public void onLocationListener(int type, ISQLocation location) {
        if (mIsFirstLocation) {
            mIsFirstLocation = false;
            moveToCurrent();
        }
    }
}
