/*
 * Runs the turn-by-turn navigation screen, built on an AMapNaviView and the shared AMapNavi
 * engine, and adds along-route search, waypoints, service areas and junction images on top.
 * Navigation callbacks from the base activity are passed to NaviPresenter for parsing and copied
 * into ProjectionTempData. setViewStatus switches between three panels. A Handler with delayed
 * messages returns the screen to the navigation panel after idle time, hides the waypoint banner
 * and clears service-area rows. EventBus events stop navigation, change day/night mode, re-plan
 * the route and move the selected search marker; registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.AMapModeCrossOverlay;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.DayNightModeChangedEvent;
import com.lorrilin.map.common.event.NaviCancelEvent;
import com.lorrilin.map.common.event.NaviSettingChangeEvent;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.map.common.listener.InitNavigationSuccessListener;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.MapOptions;
import com.lorrilin.map.gaode.ui.amap.adapter.SearchAlongWayAdapter;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.navi.bean.MileAndTime;
import com.lorrilin.map.gaode.ui.amap.route.AlongWaySelectChangeEvent;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.ui.projection.ProjectionTempData;
import com.lorrilin.map.gaode.ui.projection.adapter.ServerAreaAdapter;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.lorrilin.map.gaode.util.ShowDialogUtil;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaviNaviActivity extends BaseNaviActivity implements NaviContract.View, IBaseView, View.OnClickListener {

    /**
     * Intent extra holding the int passed to AMapNavi.startNavi; when it is missing, both onCreate
     * and onCalculateRouteSuccess use 1.
     */
    public static final String NAVI_TYPE = "navi_type";
    /**
     * Boolean extra read into isFindCar in onCreate; when true, the back key stops navigation and
     * runs cancel cleanup before leaving.
     */
    private static final String FIND_CAR = "find_car";
    private static final String DEVICE = "device";
    /**
     * These three codes act both as setViewStatus values and as Handler message codes. As view
     * states, STATUS_1 shows the navigation info panel, STATUS_2 the search category panel and
     * SERCIE_3 the result list. As messages, STATUS_1 resets to the navigation panel, STATUS_2
     * hides the waypoint banner and SERCIE_3 empties the service-area list.
     */
    private static final int STATUS_1 = 1;
    private static final int STATUS_2 = 2;
    private static final int SERCIE_3 = 3;
    /**
     * Zoom level applied on create, when the resume prompt is tapped, and when the camera centres
     * on a selected search marker.
     */
    private static final int ZOOM = 17;
    /**
     * Overlay created by sendModeCross; hideModeCross removes it and sets the field back to null.
     */
    CrossOverlay bitmapExtractCross;
    ImageView ivFullCable;
    LinearLayout lnExitConfirm;
    RelativeLayout searchView;
    RecyclerView rvList;
    LinearLayout naviInfoView;
    TextView mileAndTimeTv;
    TextView arriveTimeTv;
    RelativeLayout searchResultView;
    LinearLayout addPointSucceessView;
    RecyclerView searchResultRecyclerView;
    TextView tvResumeNavi;
    ImageView searchAlongRouteIv;
    private ServerAreaAdapter adapter;
    private AMapModeCrossOverlay mModeCrossView;
    private NaviPresenter mPresenter;
    private SearchAlongWayAdapter alongWayAdapter;
    private ReCalculateDriveRouteDialog progressDialog;
    private boolean isFindCar = false;
    /**
     * Along-route search markers kept in result order: index i matches list row i and shows the
     * label i + 1. They are removed, destroyed and dropped when the view leaves SERCIE_3, when a
     * new search result arrives, or when a route recalculation succeeds.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    /**
     * Set only when a waypoint is added to a route that has no waypoints yet;
     * onCalculateRouteSuccess reads it to show the success banner, and both route callbacks reset
     * it.
     */
    private boolean isAddPassPoint = false;
    /**
     * Start time of the search in progress, or 0 when none is running; a non-zero value blocks
     * reopening the search panel until showSearchAlongRouteResult resets it.
     */
    private long searchMillions = 0;
    /**
     * Last mode reported by onNaviViewShowMode; while it is 3, showOrHideSearchIv keeps the
     * full-view button hidden.
     */
    private int showNaviMode = 1;
    /**
     * The no-argument constructor binds to the Looper of the constructing thread, which is the UI
     * thread for an activity field, so handleMessage can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_1:
                    setViewStatus(STATUS_1);
                    break;
                case STATUS_2:
                    addPointSucceessView.setVisibility(View.GONE);
                    break;
                case SERCIE_3:
                    showServiceAreaInfo(false, null);
                    break;
            }
        }
    };

    /**
     * Each touch cancels the pending STATUS_1 reset and, while the search panel or result list is
     * open, schedules it again 10 s later. The panel therefore closes only after 10 s with no
     * touch. handler is null after onDestroy, so the timer work is skipped then.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler != null) {
            handler.removeMessages(STATUS_1);
            if (searchResultView.getVisibility() == View.VISIBLE || searchView.getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessageDelayed(STATUS_1, 10000);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public NaviPresenter setPresenter() {
        return new NaviPresenter();
    }

    /**
     * If the navigation engine is not created yet, opens the location service page and registers a
     * one-shot listener that launches this activity after initialisation succeeds and then clears
     * itself; otherwise starts the activity at once.
     */
    public static void start(final Context context) {
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            SQNavigationManage.getPageAction().toLocationService(context);
            SQNavigationManage.setInitNavigationSuccessListener(new InitNavigationSuccessListener() {
                @Override
                public void onInitNavigationSuccessListener() {
                    Intent intent = new Intent(context, NaviNaviActivity.class);
                    context.startActivity(intent);
                    SQNavigationManage.setInitNavigationSuccessListener(null);
                }
            });
        } else {
            context.startActivity(new Intent(context, NaviNaviActivity.class));
        }
    }

    /**
     * Uses the same deferred launch as start(Context). Only the direct path passes mode to
     * setIsEmulator and puts mode and isFindCar into the extras. In the deferred path the intent
     * has no extras, so onCreate uses navi type 1 and isFindCar false.
     */
    public static void start(final Context context, int mode, boolean isFindCar) {
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            SQNavigationManage.getPageAction().toLocationService(context);
            SQNavigationManage.setInitNavigationSuccessListener(new InitNavigationSuccessListener() {
                @Override
                public void onInitNavigationSuccessListener() {
                    Intent intent = new Intent(context, NaviNaviActivity.class);
                    context.startActivity(intent);
                    SQNavigationManage.setInitNavigationSuccessListener(null);
                }
            });
        } else {
            SQNavigationManage.getPageAction().setIsEmulator(mode);
            Intent intent = new Intent(context, NaviNaviActivity.class);
            intent.putExtra(NAVI_TYPE, mode);
            intent.putExtra(FIND_CAR, isFindCar);
            context.startActivity(intent);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.activity_navi, null);
        setContentView(inflate);
        // Must run before initSearchResultRecyclerView and setViewStatus below, because both use
        // the views bound here.
        bindView();
        isFindCar = getIntent().getBooleanExtra(FIND_CAR, false);
        mPresenter = setPresenter();
        mPresenter.attach(this);

        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mTrafficBar = (TrafficProgressBar) findViewById(R.id.traffic_bar);
        initSearchResultRecyclerView();
        // Opens on the navigation panel. mMarkers is still empty, so nothing is cleared;
        // alongWayAdapter already exists from the line above.
        setViewStatus(STATUS_1);
        //自定义 title bar
        initTopBar();
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // Day/night mode 2 forces night, 0 lets the view switch by itself, and any other value
        // leaves both options off; onDayNightModeChanged repeats this mapping.
        viewOptions.setNaviNight(SQNavigationManage.getPageAction().getDayAndNightMode() == 2);
        viewOptions.setAutoLockCar(true);
        viewOptions.setCompassEnabled(false);
        viewOptions.setRouteListButtonShow(true);
        viewOptions.setAutoNaviViewNightMode(SQNavigationManage.getPageAction().getDayAndNightMode() == 0);
        // The view's own traffic bar is enabled only when the layout has no traffic_bar view.
        viewOptions.setTrafficBarEnabled(mTrafficBar == null);
        // This call comes after the earlier setRouteListButtonShow(true), so the route list button
        // ends up hidden.
        viewOptions.setRouteListButtonShow(false);
        viewOptions.setLeaderLineEnabled(Color.RED);
        MapOptions.setMapOptions(viewOptions);
        //摩托车
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        // The motorcycle car icon is used only for the Motor car type when the account's motor
        // navigation has not expired; otherwise the default icon stays.
        if (carType == CarType.Motor && !SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
            viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_nav_driving_motor));
        }
        mAMapNaviView.setViewOptions(viewOptions);
        mAMapNaviView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mModeCrossView = new AMapModeCrossOverlay(this, mAMapNaviView.getMap());
        // These listeners are removed again on arrival, on cancel, at the end of emulation and in
        // onDestroy.
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.addParallelRoadListener(this);

        // Navigation starts only when no projection session is already navigating and a location
        // is known; otherwise the view attaches to the current state without starting again.
        if (!SQNavigationManage.getPageAction().projectionInNavigating()) {
            //投射时，重复打开地图页面时，不需要重新开启导航了
            if (SQNavigationManage.getNavigation().getLocation() != null) {
                LogWrapper.e("导航视图", "开始导航");
                mAMapNavi.startNavi(getIntent()
                        .getIntExtra(NAVI_TYPE, 1));
            }
        }

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }

        rvList = findViewById(R.id.rv_server_area);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServerAreaAdapter(R.layout.item_server_area_phone_app, new ArrayList<>());
        rvList.setAdapter(adapter);

        mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
    }

    /**
     * Splits the shared route string on "[end]" followed by a newline, giving one trail per piece.
     * Each piece is parsed into points, converted to map coordinates and drawn as a 56-pixel
     * polyline with round caps and joins and a texture. An empty string draws nothing.
     */
    private void drawShareRoute() {
        String curShareRouteStr = RouteShareTool.getCurShareRouteStr();
        if (curShareRouteStr.isEmpty()) return;
        AMap map = mAMapNaviView.getMap();
        String[] spilt = curShareRouteStr.split("\\[end\\]\\\n");
        for (String trail : spilt) {
            List<LatLng> latLngs = AmapHelper.convertPoints(
                    RouteShareTool.double2LatLng(RideRecordEntity.prepareTrail(trail)));
            map.addPolyline(new PolylineOptions().addAll(latLngs)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .width(56)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_share_route_texture)));
        }
    }

    /**
     * 初始化top bar
     */
    private void initTopBar() {
        // The divider is made transparent, and the back button only finishes this activity; it
        // does not stop navigation.
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(0);
        //左侧返回按钮
        topBar.addLeftImageButton(R.drawable.sq_icon_back_light, QMUIViewHelper.generateViewId()).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Time of the last onResume, or 0 while paused; onPause uses it to measure how long the screen
     * stayed in the foreground.
     */
    private long onResumeTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        onResumeTime = System.currentTimeMillis();
        // Event type 1 reports time since navigation began minus the foreground time collected so
        // far, which is the time spent away. Example: started 100000 ms ago with 60000 ms in the
        // foreground gives 40000.
        EventtrackingHelper.addNaviEvent(1,
                System.currentTimeMillis() - SQNavigationManage.etNaviStartTime - SQNavigationManage.etNaviFrontTime,
                SQNavigationManage.etNaviStartTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        // Event type 0 reports this foreground stint, which is then added to etNaviFrontTime so
        // that the next onResume subtracts it.
        EventtrackingHelper.addNaviEvent(0, System.currentTimeMillis() - onResumeTime,
                SQNavigationManage.etNaviStartTime);
        SQNavigationManage.etNaviFrontTime += System.currentTimeMillis() - onResumeTime;
        onResumeTime = 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reloads the vertical margin from resources so the traffic bar uses the dimension for the
        // new configuration.
        int margin = getResources().getDimensionPixelSize(R.dimen.traffic_bar_margin_v);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTrafficBar.getLayoutParams();
        params.topMargin = margin;
        params.bottomMargin = margin;
        mTrafficBar.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Only in find-car mode does back stop navigation and run the cancel cleanup before the
        // activity finishes.
        if (isFindCar) {
            SQNavigationManage.getNavigation().stopNavigation();
            onNaviCancel();
        }
        super.onBackPressed();
    }

    //region 导航回调
    //region 导航相关回调
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
    }

    @Override
    public void onStartNavi(int type) {//开始导航
        LogWrapper.d(TAG, "onStartNavi: type is " + type);
        super.onStartNavi(type);
    }

    @Override
    public void onArriveDestination() {//到达目的地
        LogWrapper.e(TAG, "onArriveDestination: ");
        // Listeners are detached before the base handling, so no further engine callbacks reach
        // this activity.
        removeMapListener();
        super.onArriveDestination();
    }

    @Override
    public void onNaviCancel() {//结束导航
        LogWrapper.d(TAG, "onNaviCancel: ");
        EventtrackingHelper.addClickEvent("navi_stop");
        // Resets the emulator flag to -1, clears the route screen's navigation flag, detaches
        // listeners, then posts NaviCancelEvent for other subscribers.
        SQNavigationManage.getPageAction().setIsEmulator(-1);
        MyAmapRouteActivity.isFlagNavi = false;
        removeMapListener();
        EventBus.getDefault()
                .post(new NaviCancelEvent());
        super.onNaviCancel();
    }

    private void removeMapListener() {
        // Any exception during removal is printed and swallowed, so arrival and cancel handling
        // still run to the end.
        try {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.removeParallelRoadListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // Runs after a recalculation: hides the progress dialog, shows the banner only if this
        // recalculation came from adding a first waypoint, then clears the search markers and
        // list.
        hideReCalculateDriveRouteDialog();
        if (isAddPassPoint) {
            showAddPassPointSucceess();
        }
        isAddPassPoint = false;
        // 重新计算导航成功，清除沿途搜索的覆盖物
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            mMarkers.get(i)
                    .remove();
            mMarkers.get(i)
                    .destroy();
            mMarkers.remove(i);
        }
        alongWayAdapter.freshData(null);
        // Requires the result to hold at least one route id; the first id is selected and
        // navigation restarts with the intent's navi type.
        mAMapNavi.selectRouteId(aMapCalcRouteResult.getRouteid()[0]);
        mAMapNavi.startNavi(getIntent()
                .getIntExtra(NAVI_TYPE, 1));
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteFailure(aMapCalcRouteResult);

        hideReCalculateDriveRouteDialog();
        isAddPassPoint = false;
    }

    @Override
    public void onEndEmulatorNavi() {
        super.onEndEmulatorNavi();
        LogWrapper.e(TAG, "onArriveDestination: ");
        // When emulated navigation ends, listeners are detached the same way as on arrival.
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.removeParallelRoadListener(this);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        super.onNaviInfoUpdate(naviinfo);
        // Each update goes to the presenter for parsing and is also stored for projection.
        mPresenter.parseNaviInfo(naviinfo);
        ProjectionTempData.setNaviInfo(naviinfo);

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogWrapper.d(TAG, "showCross: " + aMapNaviCross.getWidth() + ", " + aMapNaviCross.getHeight());

        // While a junction image is shown, the traffic bar and the service-area list are hidden;
        // hideCross restores both and clears the stored cross.
        showOrHideTrafficBar(false);
        ProjectionTempData.setMapNaviCross(aMapNaviCross);

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        LogWrapper.e(TAG, "showModeCross: ");
        showOrHideTrafficBar(false);
        // Besides hiding the bar, the 3D junction data is rendered through sendModeCross and
        // stored for projection.
        sendModeCross(aMapModelCross);
        ProjectionTempData.setMapModelCross(aMapModelCross);

    }

    @Override
    public boolean onNaviBackClick() {
        return super.onNaviBackClick();
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
        super.showLaneInfo(laneInfo);
        LogWrapper.e("showLaneInfo", "----------------------------------------------------");
        // Lane info is stored while shown; hideLaneInfo resets it to null.
        ProjectionTempData.setMapLaneInfo(laneInfo);

    }

    @Override
    public void hideLaneInfo() {
        super.hideLaneInfo();
        ProjectionTempData.setMapLaneInfo(null);

    }

    @Override
    public void hideModeCross() {
        super.hideModeCross();
        // Clears the stored 3D junction, brings back the traffic bar and removes the overlay that
        // sendModeCross created.
        ProjectionTempData.setMapModelCross(null);
        showOrHideTrafficBar(true);
        if (bitmapExtractCross != null) {
            bitmapExtractCross.remove();
            bitmapExtractCross = null;
        }

    }

    @Override
    public void hideCross() {
        super.hideCross();
        ProjectionTempData.setMapNaviCross(null);
        showOrHideTrafficBar(true);

    }

    //endregion 导航相关回调

    //endregion 导航回调
    @Override
    public void onDestroy() {
        if (mModeCrossView != null) {
            mModeCrossView = null;
        }
        // Pending messages are dropped and the handler is set to null, which makes
        // dispatchTouchEvent skip its timer work after this point.
        if (handler != null) {
            handler.removeMessages(STATUS_1);
            handler.removeMessages(STATUS_2);
            handler.removeMessages(SERCIE_3);
            handler = null;
        }
        mPresenter.detach();
        mPresenter = null;
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.removeParallelRoadListener(this);
        mAMapNavi = null;
        // Unregistered before super.onDestroy so no more events reach a destroyed screen.
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showToast(String toastText) {

    }

    @Override
    public void showToast(int toastTextId) {

    }

    @Override
    public void showSuccessToast(String toastText) {

    }

    @Override
    public void showSuccessToast(int toastTextId) {

    }

    @Override
    public void showErrorToast(String toastText) {

    }

    @Override
    public void showErrorToast(int toastTextId) {

    }

    @Override
    public void showLongToast(String toastText) {

    }

    @Override
    public void showLongToast(int toastTextId) {

    }

    @Override
    public void permissionGranted(String permission) {

    }

    @Override
    public void permissionDenied(String permission) {
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishNavi(StopNaviEvent navi) {
        // A StopNaviEvent resets the emulator flag to -1 and closes this screen.
        SQNavigationManage.getPageAction().setIsEmulator(-1);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNaviSettingChanged(NaviSettingChangeEvent event) {
        // A settings change is handed to the presenter's addPassPoint with a null item.
        mPresenter.addPassPoint(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightModeChanged(DayNightModeChangedEvent event) {
        // The event can arrive before the navi view exists, so it is ignored in that case;
        // otherwise the same day/night mapping as onCreate is applied.
        if (mAMapNaviView == null) return;
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setNaviNight(SQNavigationManage.getPageAction().getDayAndNightMode() == 2);
        viewOptions.setAutoNaviViewNightMode(SQNavigationManage.getPageAction().getDayAndNightMode() == 0);
        mAMapNaviView.setViewOptions(viewOptions);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlongWaySelectChanged(AlongWaySelectChangeEvent event) {
        // Marker icons are rebuilt rather than changed: options are created at the same position,
        // the old marker is destroyed and removed, and the new one is stored at the same index.
        // Indices outside the list, such as -1 for no selection, are skipped. Example: moving from
        // row 0 to row 1 gives marker 0 the default label 1 and marker 1 the blue label 2, then
        // centres the camera on it.
        synchronized (mMarkers) {
            int oldPosition = event.getOldPosition();
            int newPosition = event.getNewPosition();
            if (mMarkers == null) return;
            // 原来选中的是哪个，就将这个恢复成默认图片
            if (oldPosition >= 0 && oldPosition < mMarkers.size()) {
                MarkerOptions options = mPresenter.createMarkerOptions(this, oldPosition + 1);
                options.position(mMarkers.get(oldPosition)
                        .getPosition());
                // 删除 marker 覆盖物
                mMarkers.get(oldPosition)
                        .destroy();
                mMarkers.get(oldPosition)
                        .remove();
                mMarkers.set(oldPosition, mAMapNaviView.getMap()
                        .addMarker(options));
            }

            if (newPosition >= 0 && newPosition < mMarkers.size()) {
                MarkerOptions newOptions = mPresenter.createBlueMarkerOptions(this, newPosition + 1);
                LatLng position = mMarkers.get(newPosition)
                        .getPosition();
                newOptions.position(position);
                // 删除 marker 覆盖物
                mMarkers.get(newPosition)
                        .destroy();
                mMarkers.get(newPosition)
                        .remove();
                mMarkers.set(newPosition, mAMapNaviView.getMap()
                        .addMarker(newOptions));
                mAMapNaviView.getMap()
                        .moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectionEvent(ProjectionMessage message) {
        // Status 1 from a projection message closes this screen.
        if (message.getStatus() == 1) {
            finish();
        }
    }
    //endregion EventBus

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            // While a search is in progress, the search icon does nothing, so overlapping
            // along-route queries cannot start.
            if (searchMillions != 0) {
                LogWrapper.e("拦截", "已经在搜索了");
                return;
            }
            // 展开沿途搜索页面
            setViewStatus(STATUS_2);
            freshMessage();
        } else if (id == R.id.ll_exit_navi) {
            // Exit only reveals the confirm bar; navigation stops when the confirm button is
            // pressed.
            lnExitConfirm.setVisibility(View.VISIBLE);

        } else if (id == R.id.tv_exit_confirm) {
            // Stops the engine and then runs the same cleanup as an engine cancel.
            SQNavigationManage.getNavigation().stopNavigation();
            onNaviCancel();
        } else if (id == R.id.tv_exit_cancel) {
            lnExitConfirm.setVisibility(View.GONE);

        } else if (id == R.id.iv_navi_setting) {
            SQNavigationManage.getPageAction().toNaviSetting(this);
        } else if (id == R.id.iv_search_result_close || id == R.id.iv_search_close) {
            setViewStatus(STATUS_1);
            handler.removeMessages(STATUS_1);
        } else if (id == R.id.ll_gas_station) {
            // Each category records the search start time, queries POIs along the current route
            // and restarts the 10 s idle timer; results come back through
            // showSearchAlongRouteResult.
            searchMillions = System.currentTimeMillis();
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeGasStation);
            freshMessage();
        } else if (id == R.id.ll_service_area) {
            searchMillions = System.currentTimeMillis();
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeServiceArea);
            freshMessage();
        } else if (id == R.id.ll_toilet) {
            searchMillions = System.currentTimeMillis();
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeToilet);
            freshMessage();
        } else if (id == R.id.ll_cash_dispenser) {
            searchMillions = System.currentTimeMillis();
            mPresenter.queryAlongRoute(this, mAMapNavi, RoutePOISearch.RoutePOISearchType.TypeATM);
            freshMessage();
        } else if (id == R.id.iv_add_pass_point_succeess_close) {
            hideAddPassPointSucceess();
        } else if (id == R.id.tv_resume) {
            // Switches back to show mode 1 and resets the zoom to ZOOM.
            mAMapNaviView.setShowMode(1);
            mAMapNaviView.getMap()
                    .moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
        } else if (id == R.id.iv_full_cable) {
            // If the resume prompt is visible, the map is unlocked and the tap returns to mode 1;
            // otherwise a tap in navi mode 0 or 1 switches to mode 2.
            if (tvResumeNavi.getVisibility() == View.VISIBLE) {
                mAMapNaviView.setShowMode(1);
            } else {
                if (mAMapNaviView.getNaviMode() == 1 || mAMapNaviView.getNaviMode() == 0) {
                    mAMapNaviView.setShowMode(2);
                }
            }
        }
    }

    @Override
    public void onLockMap(boolean b) {
        super.onLockMap(b);
        // When locked, the resume prompt is hidden and the mileage and arrival text are shown;
        // when unlocked, the reverse. INVISIBLE keeps the text's layout space.
        tvResumeNavi.setVisibility(b ? View.GONE : View.VISIBLE);
        mileAndTimeTv.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        arriveTimeTv.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNaviViewShowMode(int mode) {
        super.onNaviViewShowMode(mode);
        showNaviMode = mode;
        // 隐藏掉引导全览按钮
        ivFullCable.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        ivFullCable.setImageResource(mode == 1 ? R.drawable.ic_full_cable : R.drawable.ic_full_cable_exit);
    }

    /**
     * 设置途经点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPassPoint(AddPassPointEvent event) {
        // Always returns to the navigation panel first. The request is then ignored in bike mode,
        // when the navigation is not an AMapNavigation, or when there is no engine or path.
        handler.removeMessages(STATUS_1);
        setViewStatus(STATUS_1);

        CarType carType = SQNavigationManage.getPageAction().getCarType();
        if (carType == CarType.Bike) {
            //在骑车模式下禁用途径点设置
            return;
        }

        AMapNavi mapNavi;
        try {
            mapNavi = ((AMapNavigation) SQNavigationManage.getNavigation()).getMapNavi();
        } catch (Exception e) {
            return;
        }
        if (mapNavi == null) {
            return;
        }
        AMapNaviPath path = mapNavi.getNaviPath();
        if (path == null) {
            return;
        }
        List<NaviLatLng> naviLatLngList = path.getWayPoint();
        // With no existing waypoints, the point is added directly and isAddPassPoint is set so the
        // next successful recalculation shows the banner.
        if (naviLatLngList == null || naviLatLngList.size() == 0) {
            isAddPassPoint = true;
            mPresenter.addPassPoint(event.getRoutePOIItem());
            return;
        }
        // With existing waypoints, the user is asked to clear them first; the add runs only on
        // confirm, and this path leaves isAddPassPoint unset.
        ShowDialogUtil.showClearPassPointDialog(this, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.addPassPoint(event.getRoutePOIItem());
            }
        });

    }

    private void showOrHideSearchIv(boolean show) {
        searchAlongRouteIv.setVisibility(show ? View.VISIBLE : View.GONE);
        // The full-view button needs both the show flag and a show mode other than 3.
        ivFullCable.setVisibility(show && showNaviMode != 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewStatus(int status) {
        // The search icon appears only in STATUS_1 for the Car or Motor car type. Statuses 1, 2
        // and 3 each show exactly one panel; any other value hides all three.
        CarType carType = SQNavigationManage.getPageAction().getCarType();
        showOrHideSearchIv(status == STATUS_1 && (carType == CarType.Car || carType == CarType.Motor));

        naviInfoView.setVisibility(status == STATUS_1 ? View.VISIBLE : View.GONE);
        searchView.setVisibility(status == STATUS_2 ? View.VISIBLE : View.GONE);
        searchResultView.setVisibility(status == SERCIE_3 ? View.VISIBLE : View.GONE);
        // Leaving the result state always wipes the markers and the list, so markers exist only
        // while SERCIE_3 is shown.
        if (status != SERCIE_3) {
            for (int i = mMarkers.size() - 1; i >= 0; i--) {
                mMarkers.get(i)
                        .remove();
                mMarkers.get(i)
                        .destroy();
                mMarkers.remove(i);
            }
            if (alongWayAdapter != null) alongWayAdapter.freshData(null);
        }
    }

    @Override
    public void initSearchResultRecyclerView() {
        // Must run before any setViewStatus call that clears the list or before results are
        // pushed.
        alongWayAdapter = new SearchAlongWayAdapter(R.layout.item_search_along_way_result, new ArrayList<>());

        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecyclerView.setAdapter(alongWayAdapter);
    }

    @Override
    public void showSearchAlongRouteResult(List<RoutePOIItem> pois, int code, RoutePOISearch.RoutePOISearchType type) {
        // Clearing searchMillions lets the search icon work again, whatever the outcome. Old
        // markers and rows are removed before the new result is handled.
        this.searchMillions = 0;
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            mMarkers.get(i)
                    .destroy();
            mMarkers.get(i)
                    .remove();
            mMarkers.remove(i);
        }
        alongWayAdapter.freshData(null);
        // 1000 is the route POI search success code. An empty list or any other code shows the
        // no-data toast and leaves the panel unchanged.
        if(code == 1000){
            if (pois == null || pois.size() == 0) {
                Toasty.show(this, getString(R.string.search_along_no_data));
                return;
            }
            // Switching to SERCIE_3 before adding markers matters, because any other status would
            // remove them straight away.
            setViewStatus(SERCIE_3);
            // 显示沿途搜索的结果
            alongWayAdapter.freshData(pois);
            AMap map = mAMapNaviView.getMap();
            // Returning false keeps the map's default marker click handling.
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return false;
                }
            });
            // 添加覆盖物
            for (int i = 0; i < pois.size(); i++) {
                RoutePOIItem item = pois.get(i);
                MarkerOptions options = mPresenter.createMarkerOptions(this, i + 1);
                options.position(new LatLng(item.getPoint()
                        .getLatitude(), item.getPoint()
                        .getLongitude()));
                Marker marker = map.addMarker(options);

                mMarkers.add(marker);
            }
            // Selects the first result: no old index, new index 0, so it turns blue and the camera
            // centres on it.
            onAlongWaySelectChanged(new AlongWaySelectChangeEvent(-1, 0));
        }else {
            Toasty.show(this, getString(R.string.search_along_no_data));
        }

    }

    @Override
    public void freshMileAndTime(MileAndTime mileAndTime) {
        // Joins distance, unit and remaining time with no separators, then shows the arrival time
        // followed by the arrive label.
        mileAndTimeTv.setText(mileAndTime.getDistance() + mileAndTime.getUnite() + mileAndTime.getRetainTime());
        arriveTimeTv.setText(mileAndTime.getArriveTime() + getString(R.string.arrive));
    }

    @Override
    public void showReCalculateDriveRouteDialog() {
        // The dialog is created on first use and reused afterwards.
        if (progressDialog == null) {
            progressDialog = new ReCalculateDriveRouteDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideReCalculateDriveRouteDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog == null || !progressDialog.isShowing()) return;
        progressDialog.dismiss();
    }

    @Override
    public void showAddPassPointSucceess() {
        // Posting STATUS_2 hides the banner after 5000 ms unless the close button cancels it
        // first.
        addPointSucceessView.setVisibility(View.VISIBLE);
        // 设置5s 后自动隐藏
        handler.sendEmptyMessageDelayed(STATUS_2, 5 * 1000);
    }

    @Override
    public void hideAddPassPointSucceess() {
        addPointSucceessView.setVisibility(View.GONE);
        // Removing the pending STATUS_2 stops a late hide from acting on a banner that is shown
        // again later.
        handler.removeMessages(STATUS_2);
    }

    @Override
    public void freshMessage() {
        handler.removeMessages(STATUS_1);
        handler.sendEmptyMessageDelayed(STATUS_1, 10000);
    }

    public void sendModeCross(AMapModelCross modelCross) {
        // Creates a cross overlay from the arrow resource and stores it in bitmapExtractCross so
        // hideModeCross can remove it later.
        bitmapExtractCross = mAMapNaviView.getMap()
                .addCrossOverlay(new CrossOverlayOptions().setRes(
                        BitmapFactory.decodeResource(getResources(), R.drawable.amap_navi_vector3d_arrow_in)));
        // The listener is attached before setData so the generated image is caught; a resId of -1
        // means nothing is sent.
        bitmapExtractCross.setGenerateCrossImageListener(new CrossOverlay.GenerateCrossImageListener() {
            @Override
            public void onGenerateComplete(Bitmap bitmap, int resId) {
                if (resId == -1) return;
                SQNavigationManage.getPageAction().sendCross(bitmap);
            }
        });
        bitmapExtractCross.setImageMode(true);
        // Image mode renders the data into a bitmap; the first picture buffer of the model cross
        // is the data used.
        bitmapExtractCross.setData(modelCross.getPicBuf1());
    }

    /**
     * Binds the views used by the other methods and routes every tappable control to onClick.
     */
    private void bindView() {
        ivFullCable = (ImageView) findViewById(R.id.iv_full_cable);
        searchView = (RelativeLayout) findViewById(R.id.view_search);
        arriveTimeTv = (TextView) findViewById(R.id.tv_arrive_time);
        naviInfoView = (LinearLayout) findViewById(R.id.view_navi_info);
        searchAlongRouteIv = (ImageView) findViewById(R.id.iv_search);
        mileAndTimeTv = (TextView) findViewById(R.id.tv_mile_and_time);
        searchResultView = (RelativeLayout) findViewById(R.id.view_search_result);
        searchResultRecyclerView = (RecyclerView) findViewById(R.id.rv_search_result);
        addPointSucceessView = (LinearLayout) findViewById(R.id.ll_add_point_succeess);
        tvResumeNavi = (TextView) findViewById(R.id.tv_resume);
        lnExitConfirm = (LinearLayout) findViewById(R.id.ln_exit_confirm);
        findViewById(R.id.ll_toilet).setOnClickListener(this);
        findViewById(R.id.iv_add_pass_point_succeess_close).setOnClickListener(this);
        findViewById(R.id.ll_cash_dispenser).setOnClickListener(this);
        findViewById(R.id.ll_service_area).setOnClickListener(this);
        findViewById(R.id.ll_gas_station).setOnClickListener(this);
        findViewById(R.id.iv_search_close).setOnClickListener(this);
        findViewById(R.id.iv_navi_setting).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_search_result_close).setOnClickListener(this);
        findViewById(R.id.ll_exit_navi).setOnClickListener(this);
        findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
        tvResumeNavi.setOnClickListener(this);
        ivFullCable.setOnClickListener(this);
    }

    private void showServiceAreaInfo(boolean hasInfo, List<AMapServiceAreaInfo> list) {
        // Does nothing once the activity is finishing or destroyed, or before the adapter exists.
        if (isDestroyed() || isFinishing() || adapter == null) {
            return;
        }
        // With info, the rows are replaced and a clear is scheduled 3000 ms later, restarted on
        // each update. Example: updates at 0 s and 2 s clear at 5 s. Without info, the rows are
        // cleared at once.
        if (hasInfo) {
            handler.removeMessages(SERCIE_3);
            handler.sendEmptyMessageDelayed(SERCIE_3, 3000);
            adapter.getData()
                    .clear();
            adapter.getData()
                    .addAll(list);
        } else {
            adapter.getData()
                    .clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
        super.onServiceAreaUpdate(amapServiceAreaInfo);
        List<AMapServiceAreaInfo> parseAreaInfoList = AMapUtil.parseAreaInfoList(amapServiceAreaInfo);
        // A null parse result counts as no info and clears the list; the projection copy is set to
        // null whatever the result.
        showServiceAreaInfo(parseAreaInfoList != null, parseAreaInfoList);
        ProjectionTempData.setMapServiceAreaInfos(null);
    }
    @Override
    public void showOrHideTrafficBar(boolean visible) {
        super.showOrHideTrafficBar(visible);
        // The service-area list is shown and hidden together with the traffic bar.
        rvList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
