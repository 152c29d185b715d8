/*
 * Lets the user pick a point on a map by long-pressing it, then hands that point back to the
 * launching activity. startActivity opens the screen for a result; onCreate binds the views,
 * passes the saved state to the MapView, and sets up the top bar and the map. A long press stamps
 * the current time and asks the presenter to look up the address. showLongClickedPoint drops any
 * answer whose stamp is stale, then places a single marker and fills the result panel. The
 * navigation button packs the stored address, keyword and point into a Tip under the extra "data"
 * and finishes with RESULT_OK. Location fixes arrive through EventBus in onLocationChanged and
 * reach the map's location dot through the listener that the map hands over in activate.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteContract;
import com.lorrilin.map.gaode.ui.amap.route.MyRoutePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapInputActivity extends BaseActivity<MyRoutePresenter> implements LocationSource, MyAmapRouteContract.View {
    /**
     * Request code used by startActivity, so the caller can match the returned Tip to this picker.
     */
    public static final int REQUEST_CODE = 15;
    QMUITopBarLayout topBar;
    MapView mMapView;
    RelativeLayout rlLongPress;
    TextView tvLongPressLabel;
    ImageButton ibLongPressTip;
    TextView singleAddressNameTv;
    TextView singleAddressTv;
    RelativeLayout resultRL;
    /**
     * Null until initMap runs; doLocate returns early while it is null.
     */
    private AMap mAMap;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged forwards fixes
     * only while it is set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private Marker mMarker;
    /**
     * Last successful fix; activate uses it to center the camera.
     */
    private LatLng mCurrentLocation;
    private MyLocationStyle myLocationStyle;
    /**
     * address, keyword and latLonPoint stay null until showLongClickedPoint accepts a result; the
     * navigation button copies them into the returned Tip.
     */
    private String address;
    private String keyword;
    private LatLonPoint latLonPoint;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MapInputActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected MyRoutePresenter setPresenter() {
        return new MyRoutePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_input);
        bindView();
        // The MapView must get onCreate with the saved state after bindView has assigned it and
        // before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initTopBar();
        initMap();
    }

    private void bindView() {
        topBar = findViewById(R.id.top_bar);
        rlLongPress = findViewById(R.id.rl_long_press);
        tvLongPressLabel = findViewById(R.id.tv_long_press_label);
        ibLongPressTip = findViewById(R.id.ib_long_press_tip);
        mMapView = findViewById(R.id.amap_route_mapView);
        singleAddressNameTv = findViewById(R.id.tv_single_address_name);
        singleAddressTv = findViewById(R.id.tv_single_address);
        resultRL = findViewById(R.id.rl_search_result);
        findViewById(R.id.iv_do_locate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLocate();
            }
        });

        findViewById(R.id.iv_single_address_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultRL.setVisibility(View.GONE);
            }
        });

        // Ends the picker with the values from the last accepted long press, returned as a Tip
        // under the extra "data".
        findViewById(R.id.tv_single_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Tip tip = new Tip();
                tip.setAddress(address);
                tip.setName(keyword);
                tip.setPostion(latLonPoint);
                intent.putExtra("data", tip);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ibLongPressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static flag, so a dismissed banner stays hidden for later instances of this
                // screen and of the route screen.
                MyAmapRouteActivity.isLongPressHidden = true;
                rlLongPress.setVisibility(View.GONE);
            }
        });
        // The banner appears only if it has not been dismissed and RideConstant.longPressTip is
        // non-empty; the text shown comes from map_input_tip, not from longPressTip.
        if (!MyAmapRouteActivity.isLongPressHidden && !TextUtils.isEmpty(RideConstant.longPressTip)) {
            rlLongPress.setVisibility(View.VISIBLE);
            tvLongPressLabel.setText(getString(R.string.map_input_tip));
        } else {
            rlLongPress.setVisibility(View.GONE);
        }
    }

    public TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText("地图选点");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The guard ensures the map is fetched and configured only once.
     */
    private void initMap() {
        if (mAMap == null) {
            // 创建地图
            mAMap = mMapView.getMap();
            // 设置定位监听
            setUpMap();
        }
    }

    private void setUpMap() {
        // mAMap is already assigned at this point, so doLocate does not return early for lack of a
        // map.
        doLocate();
        // 设置定位资源
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setZoomControlsEnabled(false);// 禁放大缩小
        mAMap.getUiSettings().setCompassEnabled(true);// 显示指南针
        mAMap.setMyLocationEnabled(true);// 启动定位图层
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // The timestamp identifies this press; showLongClickedPoint compares against it to
                // ignore lookups from earlier presses.
                longClickMillion = System.currentTimeMillis();
                mPresenter.searchByLatLng(MapInputActivity.this, latLng, longClickMillion);
            }
        });
        myLocationStyle();
    }

    private void myLocationStyle() {
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        checkMyLocationIcon();
        myLocationStyle.strokeWidth(0);// 定位蓝点精度圈边框线的宽度,设置0时无边框
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 定位蓝点精度范围的填充颜色
        myLocationStyle.anchor(0.5f, 0.5f);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationStyle(myLocationStyle.myLocationType(5)); // 定位蓝点的显示模式
    }

    /**
     * Chooses the motor icon when the current car type is Motor and the generic location drawable
     * otherwise; it does nothing when the map reports no location style.
     */
    private void checkMyLocationIcon() {
        if (mAMap.getMyLocationStyle() == null) {
            return;
        }
        int carType;
        if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
            carType = R.drawable.ic_nav_driving_motor;
        } else {
            carType = R.drawable.location;
        }
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(carType)); //自定义定位蓝点图标
        mAMap.setMyLocationStyle(myLocationStyle);
        LogWrapper.e(TAG, "当前导航类型:: " + SQNavigationManage.getPageAction().getCarType() + " - " + carType);
    }

    /**
     * 定位结果回调函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored until activate has supplied a listener; a non-zero error code leaves
        // mCurrentLocation and the map dot unchanged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                mListener.onLocationChanged(amapLocation);
                // Stored so that a later activate can center the camera on it.
                mCurrentLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        LogWrapper.d(TAG, "activate: ");
        mListener = listener;
        // The camera moves only if a fix has already arrived; otherwise it stays put until
        // doLocate or a later fix.
        if (mCurrentLocation != null) {
            if (null != mAMap) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLng(mCurrentLocation));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * This and the other empty contract methods do nothing here; this screen uses only the
     * long-press, marker and locate parts of the view contract.
     */
    @Override
    public void showNaviAddress(AddressInput start, AddressInput goal, List<AddressInput> middleList) {
    }

    @Override
    public void freshMessage() {
    }

    @Override
    public void startNavi(int naviType) {
    }

    @Override
    public void initSearchResultRecyclerView() {

    }

    /**
     * Time of the latest long press; it is 0 before any press.
     */
    private long longClickMillion;

    @Override
    public void showLongClickedPoint(long currentClickedTime, AddressInput addressInput) {
        // Example: a press at 1000 ms is followed by one at 1500 ms. The first answer carries
        // 1000, which is not 1500, so it is dropped and only the newer press can update the
        // screen.
        if (longClickMillion != currentClickedTime) {
            return;
        }
        // A null result means the lookup found nothing; the toast appears and the previous marker
        // and panel stay as they were.
        if (addressInput == null) {
            Toasty.show(this, getString(R.string.search_no_data));
            return;
        }
        // Removes the previous pin so only one selection marker is on the map.
        clearMarker();
        MarkerOptions markerOptions = mPresenter.createSelectMarkerOptions(this, -1);
        // The stored point and the marker both use the result's navigation coordinates, not the
        // raw long-press position.
        latLonPoint = new LatLonPoint(addressInput.getNaviLatLng().getLatitude(), addressInput.getNaviLatLng().getLongitude());
        mMarker = mAMap.addMarker(markerOptions.position(new LatLng(addressInput.getNaviLatLng().getLatitude(), addressInput.getNaviLatLng().getLongitude())));
        resultRL.setVisibility(View.VISIBLE);
        address = addressInput.getAddress();
        keyword = addressInput.getKeyword();
        singleAddressNameTv.setText(addressInput.getKeyword());
        singleAddressTv.setText(addressInput.getAddress());
    }

    @Override
    public void clearMarker() {
        // Takes the marker off the map and then destroys it; the field itself keeps its reference.
        if (null != mMarker) {
            mMarker.remove();
            mMarker.destroy();
        }
    }

    @Override
    public void showWeather(int resId, String degree, String humidity) {
    }

    @Override
    public void doLocate() {
        // Asks for a one-off fix, then centers at zoom 16 on the helper's current position. If the
        // helper has no position yet, it returns without moving, and the fix arrives later through
        // onLocationChanged.
        if (mAMap == null) {
            return;
        }
        AmapHelper.getInstance().requestOnceLocation();
        if (AmapHelper.getInstance().getCurrentLatLng() == null) {
            return;
        }
        LatLng tcenterLatLng = new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(),
                AmapHelper.getInstance().getCurrentLatLng().getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tcenterLatLng, 16));
    }

    @Override
    public void deactivate() {
        // With the listener cleared, onLocationChanged stops forwarding fixes to the map.
        mListener = null;
    }

    @Override
    public void requestRoute(AddressInput startInput, AddressInput endInput, List<AddressInput> passInputs) {
    }

    @Override
    public void doSpecialAddressClick(int specialAddressType, SpecialAddress specialAddress) {
    }

    @Override
    public void showSpecialAddress(int specialAddressType, SpecialAddress specialAddress) {
    }

    @Override
    public void showFrequentPlaces(List<FrequentPlace> frequentPlaces) {

    }

    @Override
    public void showNaviSettings(boolean isInit, boolean isShowTraffic, boolean isShowSPEED, boolean isShowLight, boolean isShowTravel, boolean isShowTruck, boolean isShowCrossMap) {
    }

    @Override
    public void reSetNaviAddress(int morePassAddressPosition) {

    }

    @Override
    public void gotoFrequentPlace(int frequentPlaceId) {
    }

    @Override
    public void onNaviSettingsChanged() {
    }

    @Override
    public void onScreenConfigInfo(List<NaviConfig> configs) {
    }

    @Override
    public void onScreenConfigSave(boolean success) {
    }

    @Override
    public void onNavTime(String passDistance, String passTime, boolean arrived, long totalDistance, long totalTime) {
    }

    @Override
    public void navi(int naviType) {
    }

    @Override
    public void showCheckExchangeStartAndDestinationResult(boolean canExchange) {
    }

    @Override
    public void showUserCarType(int drivingType) {
    }

    @Override
    public void showSearchAlongRouteResult(List<RoutePOIItem> poiItems, int resultCode, RoutePOISearch.RoutePOISearchType searchType) {
    }

    @Override
    public void setViewStatus(int viewStatus) {
    }
}
