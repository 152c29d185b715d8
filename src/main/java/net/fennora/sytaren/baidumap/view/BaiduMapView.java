/*
 * Hosts the Baidu map screen inside one home view and switches it between two frame containers: a
 * browsing map and a navigation layout. The navigation layout is the phone-side one, or a mirror
 * layout when the view's context is a VirtualContext. Route-plan and navigation-status callbacks
 * drive the switching: planning shows the navigation container, a failed type 1 plan or an exit
 * returns to the map, navigation start tears down the map, and navigation exit reports its status
 * and rebuilds the map. Host lifecycle calls go to whichever child views currently exist, and the
 * child fields are null whenever that part is torn down. The naviStarted flag pairs each reported
 * start with at most one exit report.
 */
package net.fennora.sytaren.baidumap.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.communication.DataInputManager;
import net.sytaren.baidumap.inter.BaiduViewChangeListener;
import net.sytaren.baidumap.inter.OnNaviStatusCallback;
import net.sytaren.baidumap.inter.RoutePlanListener;
import net.sytaren.baidumap.inter.RoutePreferenceChangeListener;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.utils.ViewScaleUtils;
import net.sytaren.baidumap.view.SytarenMapView;
import net.sytaren.baidumap.view.SytarenNaviLayout;
import net.sytaren.baidumap.view.SearchSpeechView;
import net.sytaren.baidumap.view.mirror.SytarenMirrorNaviLayout;
import net.sytaren.baidumap.view.mirror.MirrorSearchView;
import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.baidumap.BMapDataController;
import net.fennora.sytaren.baidumap.GroupInfoController;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.bridge.NavigationStatusBridge;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.base.IVirtualHomeView;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.VirtualContext;
import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.common.eventbus.EventCenter;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.view.BaiduMapChoiceViewProxy;
import net.fennora.sytaren.permission.CheckingNotificationBarPermission;
import net.fennora.sytaren.permission.CheckingPermissionEntityUtils;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.LocationPermissionManager;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.PermissionRequestManager;
import net.fennora.sytaren.utils.Protocol;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaiduMapView extends IVirtualHomeView {

    /**
     * Created lazily by showMap and set back to null by destroyMap and onDestroy, so the public
     * methods below null-check it to tell whether the browsing map is live.
     */
    private SytarenMapView mapView;
    /**
     * Only built by showNaviContent on a non-mirror context; destroyNaviContent clears it before
     * the layout's own teardown.
     */
    private SytarenNaviLayout naviLayout;
    private FrameLayout mapContainer;
    private FrameLayout naviContainer;
    /**
     * Only built by showMirrorNaviContent when the context is a VirtualContext; released in
     * destroyMirrorNaviContent.
     */
    private SytarenMirrorNaviLayout mirrorNaviLayout;
    /**
     * One-shot flags, so density scaling is applied to each container at most once for the life of
     * this view.
     */
    private boolean firstMirrorScale = true;
    private boolean firstMapScale = true;
    /**
     * Vertical target point as a fraction of display height, passed to the mirror layout's
     * setTargetScreen; starts at 0.85 and is recomputed from the safe area when one is known.
     */
    private float mapCenterHeightRatio = 0.85f;
    /**
     * True between onResume and onPause/onDestroy; exposed through getIsOnResume.
     */
    private boolean resumed; // 是否是在显示
    // 当前是否已上报导航开始
    private final AtomicBoolean naviStarted = new AtomicBoolean(false);

    /**
     * Added each time showMap creates a new map and removed by destroyMap and onDestroy, so
     * route-plan callbacks arrive only while a browsing map exists.
     */
    private final RoutePlanListener routePlanListener = new SafeRoutePlanListener() {
        @Override
        public void onRoutePlanStart() {
            // showNaviContent returns at once in mirror mode or when the navi container is already
            // visible, so repeated plan starts do not rebuild the layout.
            showNaviContent();
        }

        @Override
        public void onRoutePlanSuccess() {

        }

        @Override
        public void onRoutePlanFailed(int errorCode, String errorMsg) {
            // Only a failed plan of type 1 falls back to the map; other plan types leave the
            // navigation container as it is.
            if (BdRoutePlanManager.getInstance().getType() == 1) {
                showMap();
                // release is true here because navigation never began, so a layout left in route
                // preview is paused, stopped and destroyed by destroyNaviContent.
                destroyNaviContent(BaiduMapView.this, true);
            }
        }
    };

    /**
     * Registered with BdNaviDataManager in initView and unregistered in onDestroy.
     */
    private final OnNaviStatusCallback naviStatusCallback = new OnNaviStatusCallback() {
        @Override
        public void onExitRoutePlan() {
            L.d(TAG_MAP, "onExitRoutePlan");
            showMap();
            // Leaving the route plan before navigation, so the preview layout is released rather
            // than left to tear itself down.
            destroyNaviContent(BaiduMapView.this, true);
        }

        @Override
        public void onHomeClick() {
            NaviBridge.getImpl().onBackHomeClick();
        }

        @Override
        public void onNaviStart(int type) {
            L.d(TAG_MAP, "onNaviStart");
            // Marked before the view swap so that a later onNaviExit finds naviStarted set and
            // reports the matching end or stop.
            markNaviStarted(BaiduMapView.this, type);
            // On a phone context this returns at once and the layout already shown by
            // showNaviContent stays; on a mirror context it builds the mirror navigation layout.
            showMirrorNaviContent();
            // destroyMap also removes routePlanListener, so route-plan callbacks stop during
            // navigation until showMap creates a new map.
            destroyMap(BaiduMapView.this);

            // 关闭语音
            if (VoicePresenter.getPresenter().isAlive()) {
                VoiceStateProxy.get().destroyVoice();
            }
            //显示hud调试工具
            showHudDebugIcon();
        }

        @Override
        public void onNaviExit(int status) {
            L.d(TAG_MAP, "onNaviExit");
            // Reported first, while naviStarted still holds the start; then the map is rebuilt and
            // both navigation layouts are dropped, with release false because, per
            // destroyNaviContent, the layout tears itself down on a navi exit.
            handleNaviExitStatus(status);
            showMap();
            destroyMirrorNaviContent(BaiduMapView.this);
            destroyNaviContent(BaiduMapView.this, false);
        }

        @Override
        public void onRefuseProtocol() {
            // mapView is null during navigation because onNaviStart destroyed it, hence the check.
            if (mapView != null) {
                mapView.onRefuseProtocol();
            }
        }
    };

    private final RoutePreferenceChangeListener routePreferenceListener = new RoutePreferenceChangeListener() {
        @Override
        public void onRoutePreferenceChange() {
            // The replanning prompt is spoken only while navigating; a preference change during
            // route preview is silent.
            if (SytarenBaiduMapSdk.isNavigation) {
                EngineBaiduBridge.getImpl().onPlayTTSText(getContext().getString(R.string.replanning_routes), 1, "");
            }
        }
    };

    private final BaiduViewChangeListener viewChangeListener = new BaiduViewChangeListener() {
        @Override
        public void onTopViewChanged(BaseFloatChildView floatChildView) {
            L.d(TAG_MAP, "onTopViewChanged topView = " + floatChildView);
            if (floatChildView instanceof SearchSpeechView || floatChildView instanceof MirrorSearchView) {
                //车机和名车都有这个控件，所以放在同一个接口
                choiceViewProxy.registerSpeechChoiceAction();
                speechChoiceRegistered = true;
                if (floatChildView instanceof MirrorSearchView) {
                    // Same group-info shutdown that showMirrorNaviContent performs, done here when
                    // the mirror search view comes to the top.
                    GroupInfoController.get().exitSeeAll();
                    GroupInfoController.get().stopOnMirrorLooper();
                }
            } else {
                if (speechChoiceRegistered) {
                    speechChoiceRegistered = false;
                    choiceViewProxy.unRegisterSpeechChoiceAction();
                    VoiceBridge.getImpl().unRegisterMulSpeechChoiceAction(choiceViewProxy);
                }
            }
        }
    };
    private boolean speechChoiceRegistered = false;

    /**
     * Fetched in the constructor after initView.
     */
    private BaiduMapChoiceViewProxy choiceViewProxy;

    public BaiduMapView(Context context) {
        this(context, null);
    }

    public BaiduMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view first because initView looks up both containers by id;
     * initView then shows the map or navigation, and only afterwards are EventBus registration and
     * the choice proxy set up.
     */
    public BaiduMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        initView();
        EventBus.getDefault().register(this);
        choiceViewProxy = BaiduMapChoiceViewProxy.getProxy();
    }

    private void initView() {
        L.d(TAG_MAP, "init" + " getContext() = " + getContext().getClass().getSimpleName());
        mapContainer = findViewById(R.id.fl_map_container);
        naviContainer = findViewById(R.id.fl_navi_container);
        L.d(TAG_MAP, "showStatus isNavigation:" + SytarenBaiduMapSdk.isNavigation);
        // The SDK's static navigation flag decides the first screen, so a view created while
        // navigation is already running opens straight into the matching navigation layout.
        if (SytarenBaiduMapSdk.isNavigation) {
            if (isMirror()) {
                showMirrorNaviContent();
            } else {
                showNaviContent();
            }
        } else {
            showMap();
        }
        MapEngineController.get().setPreMapTypeBd();
        // Paired with the unregister in onDestroy.
        BdNaviDataManager.get().registerNaviStatusCallback(naviStatusCallback);
    }

    public int getLayoutId() {
        L.d(TAG_MAP, "getLayoutId " + " OrientationManager.get().isLand(getContext())" + " = " + OrientationManager.get().isLand(getContext()));
        // Both layouts must contain fl_map_container and fl_navi_container, since initView looks
        // them up without null checks.
        return OrientationManager.get().isLand(getContext()) ? R.layout.layer_baidu_navi_land : R.layout.layer_baidu_navi_port;
    }

    public boolean isMirror() {
        // Mirror mode is defined only by the context type; most show, scale and reporting paths
        // below branch on this.
        return getContext() instanceof VirtualContext;
    }

    @Override
    public void onNavigationMapFragmentCreate() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        L.d(TAG_MAP, "onCreate");
    }

    @Override
    public void onStart() {
        L.d(TAG_MAP, "onStart");
        if (mapView != null) {
            mapView.onStart();
        }
        if (naviLayout != null) {
            naviLayout.onStart();
        }
        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onStart();
        }
    }

    @Override
    public void onStop() {
        L.d(TAG_MAP, "onStop");
        if (mapView != null) {
            mapView.onStop();
        }
        if (naviLayout != null) {
            naviLayout.onStop();
        }
        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onStop();
        }
    }

    @Override
    public void onPause() {
        L.d(TAG_MAP, "onPause");
        resumed = false;
        // While a permission request is in progress the map's pause is skipped; the navigation
        // layouts are still forwarded.
        if (mapView != null && !PermissionRequestManager.getManager().isRequestState()) {
            mapView.onPause();
        }
        if (naviLayout != null) {
            naviLayout.onPause();
        }

        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        L.d(TAG_MAP, "onResume");
        resumed = true;
        // Same rule as onPause: the map is not resumed during a permission request.
        if (mapView != null && !PermissionRequestManager.getManager().isRequestState()) {
            mapView.onResume();
        }
        if (naviLayout != null) {
            naviLayout.onResume();
        }

        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onResume();
        }
    }

    @Override
    public void onDestroy() {
        L.d(TAG_MAP, "onDestroy");
        resumed = false;
        // Guarded so that a second onDestroy does not try to unregister again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 如果退出App时处于导航状态
        if (SytarenBaiduMapSdk.isNavigation) {
            // Status 1 leads to onStopBmapNavi(false) if a start was reported and this is not
            // mirror mode.
            handleNaviExitStatus(1);
        }

        BdNaviDataManager.get().unregisterNaviStatusCallback(naviStatusCallback);
        BdRoutePlanManager.getInstance().removeRoutePlanCallBack(routePlanListener);
        if (mapView != null) {
            mapView.removeViewChangeListener(viewChangeListener);
            mapView.onDestroy();
            mapView = null;
        }
        if (naviLayout != null) {
            naviLayout.onDestroy();
            naviLayout = null;
            // Removed only when a navi layout existed, because showNaviContent adds this listener
            // together with creating the layout.
            BdRoutePlanManager.getInstance().removePreferenceChangeListener(routePreferenceListener);
        }
        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onDestroy();
            mirrorNaviLayout = null;
        }
    }

    private void showMap() {
        L.d(TAG_MAP, "showMap" + " sytarenMapView=" + mapView);
        // Already showing: returns before the resume, location reset and permission check, and
        // before the orientation flag is updated.
        if (mapContainer.getVisibility() == View.VISIBLE) {
            L.d(TAG_MAP, "showMap:  flMapContainer is visible");
            return;
        }
        if (!isMirror()) {
            // The SDK's landscape flag is refreshed only for the phone context, from that
            // context's orientation.
            SytarenBaiduMapSdk.island = OrientationManager.get().isLand(getContext());
        }
        mapContainer.setVisibility(View.VISIBLE);
        naviContainer.setVisibility(View.GONE);
        // An existing map is reused; a new one is created only on the first show or after
        // destroyMap or onDestroy cleared the field.
        if (mapView == null) {
            mapContainer.removeAllViews();
            mapView = new SytarenMapView(getContext());
            mapContainer.addView(mapView);
            mapView.createMap(isMirror() ? 2 : 1);
            mapView.showScaleControl(!isMirror());
            mapView.addViewChangeListener(viewChangeListener);
            // Added with each new map and removed in destroyMap, keeping the registration paired
            // with the map's lifetime.
            BdRoutePlanManager.getInstance().addRoutePlanCallBack(routePlanListener);
            if (mapView.getFloatContainer() != null) {
                if (isMirror()) {
                    // In mirror mode the map's float container is scaled by 0.7 via
                    // scaleViewForRight.
                    ViewScaleUtils.scaleViewForRight(mapView.getFloatContainer(), 0.7f);
                }
            }
        }
        // Resumed and re-located on every show, including when an existing map is reused.
        mapView.onResume();
        mapView.resetLocation();
        // Only mirror mode clears the flag; on a phone getBaiduMapScale would return 1 anyway.
        // Example: phone density 3.0 against context density 1.5 gives scale 2.0, so the map
        // container is sized by 2.0 × 0.7 = 1.4; equal densities give 1 and nothing is scaled.
        if (firstMapScale) {
            if (isMirror()) {
                firstMapScale = false;
                float baiduMapScale = getBaiduMapScale();
                if (baiduMapScale != 1) {
                    ViewScaleUtils.autoSizeScale(mapContainer, baiduMapScale * 0.7f);
                }
            }
        }
        // Runs on every new show of the map, so location starts, or permission is asked, whenever
        // the map returns.
        checkLocationPermission();

    }

    private void showNaviContent() {
        if (isMirror()) {
            L.d(TAG_MAP, "showNaviContent isMirror is true");
            return;
        }
        L.d(TAG_MAP, "showNaviContent" + " naviViewLayout=" + naviLayout);
        if (naviContainer.getVisibility() == View.VISIBLE) {
            L.e(TAG_MAP, "showNaviContent: is showing");
            return;
        }
        L.d(TAG_MAP, "showNaviContent");
        mapContainer.setVisibility(View.GONE);
        naviContainer.setVisibility(View.VISIBLE);
        // The navigation layout is built on the top activity, not on this view's context; with no
        // activity the container is shown empty and naviLayout stays null.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d(TAG_MAP, "onRoutePlanSuccess activity = " + activity);
        if (activity != null && naviLayout == null) {
            naviContainer.removeAllViews();
            naviLayout = new SytarenNaviLayout(activity);
            naviContainer.addView(naviLayout);
            // The last argument is false while emulated navigation is on.
            naviLayout.setNaviConfig(activity, OrientationManager.get().isLand(getContext()), !DebugManager.get().isEmulateNavigation());
            BdRoutePlanManager.getInstance().addPreferenceChangeListener(routePreferenceListener);
        }

        // Started and resumed on every show, including when the layout already existed.
        if (naviLayout != null) {
            naviLayout.onStart();
            naviLayout.onResume();
        }
    }

    private void showMirrorNaviContent() {
        if (!isMirror()) {
            L.d(TAG_MAP, "showMirrorNaviContent isMirror is false");
            return;
        }
        // Runs before the visibility check, so group info is stopped even when the navigation
        // container is already showing.
        GroupInfoController.get().exitSeeAll();
        GroupInfoController.get().stopOnMirrorLooper();
        L.d(TAG_MAP, "showMirrorNaviContent" + " mirrorNaviLayout=" + mirrorNaviLayout);
        if (naviContainer.getVisibility() == View.VISIBLE) {
            L.e(TAG_MAP, "showMirrorNaviContent: is showing");
            return;
        }
        L.d(TAG_MAP, "showMirrorNaviContent");
        mapContainer.setVisibility(View.GONE);
        naviContainer.setVisibility(View.VISIBLE);
        // Unlike the map, no 0.7 factor is applied: phone density 3.0 against context density 1.5
        // scales the navigation container by 2.0.
        if (firstMirrorScale) {
            if (isMirror()) {
                firstMirrorScale = false;
                float baiduMapScale = getBaiduMapScale();
                if (baiduMapScale != 1) {
                    ViewScaleUtils.autoSizeScale(naviContainer, baiduMapScale);
                }
            }
        }
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d(TAG_MAP, "onRoutePlanSuccess activity = " + activity);
        if (activity != null && mirrorNaviLayout == null) {
            naviContainer.removeAllViews();
            mirrorNaviLayout = new SytarenMirrorNaviLayout(activity);
            naviContainer.addView(mirrorNaviLayout);
        }
        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.onStart();
            mirrorNaviLayout.onResume();
        }
        // 名车中心点: x = 0.5f, y 默认在屏幕高度的百分之八十五.
        MediaProjectService mediaProjectService = MediaProjectService.getInstance();
        Protocol.ViewAreaConfig viewAreaConfig = mediaProjectService.getViewAreaConfig();

        Protocol.ReqConfigCapture capture = mediaProjectService.getReqConfigCapture();
        // Only simple-layout or circular screens get a target point. Example: safe area height
        // 600, origin Y 100, display height 800 gives (600 × 0.85 + 100) / 800 = 0.7625; without a
        // safe area it is 0.85. Without a capture config, a display rect or a nonzero device
        // height the previous ratio is kept.
        if (viewAreaConfig != null && (OrientationManager.isSimpleLayout() || OrientationManager.isScreenCircle())) {
            Rect displayRect = viewAreaConfig.getDisplayRect();
            if (capture != null && displayRect != null
                    && capture.getDeviceHeight() != 0) {
                if (viewAreaConfig.getSafeArea() == null) {
                    mapCenterHeightRatio = 0.85f;
                } else {
                    mapCenterHeightRatio = ((float) viewAreaConfig.getSafeArea().getHeight() * 0.85f + viewAreaConfig.getSafeArea().getOriginY()) / viewAreaConfig.getDisPlayHeight();
                }
            }
            if (mirrorNaviLayout != null) {
                L.d(TAG_MAP, "mapCenterPointHeightRatio = " + mapCenterHeightRatio);
                mirrorNaviLayout.setTargetScreen(0.5f, mapCenterHeightRatio);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter<Bundle> eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == 1605) {
                Bundle bundle = eventCenter.getData();
                if (bundle != null) {
                    String carNumberProvince = bundle.getString("KEY_CAR_NUMBER_PROVINCE", "");
                    String carNumber = bundle.getString("KEY_CAR_NUMBER", "");
                    int motoType = bundle.getInt("KEY_MOTO_MOTORCYCLE_CC", 0);
                    DataInputManager.get().onCarNumCallBack(carNumberProvince + carNumber, motoType);
                }
            }
        }
    }

    /**
     * Returns true when the back press was consumed. While navigating with a phone layout it is
     * not consumed; in route preview the plan is exited; otherwise the browsing map decides.
     */
    public boolean onBackPressed() {
        if (naviLayout != null) {
            if (SytarenBaiduMapSdk.isNavigation) {
                return false;
            }
            naviLayout.onExitRoutePlan();
            return true;
        }
        if (mapView != null) {
            return mapView.onBackPressed();
        }
        return false;
    }

    /**
     * The browsing map takes precedence; the phone navigation layout is zoomed only when there is
     * no map, and the mirror layout is never zoomed here.
     */
    public void zoomIn() {
        L.d(TAG_MAP, "zoomIn()");
        if (mapView != null) {
            mapView.zoomIn();
        } else if (naviLayout != null) {
            naviLayout.zoomInMap();
        }
    }

    public void zoomOut() {
        L.d(TAG_MAP, "zoomOut()");
        if (mapView != null) {
            mapView.zoomOut();
        } else if (naviLayout != null) {
            naviLayout.zoomOutMap();
        }
    }

    /**
     * False when no browsing map exists, as during navigation.
     */
    public boolean isMapOnMax() {
        if (mapView != null) {
            L.d(TAG_MAP, "isMapOnMax");
            return mapView.isMapOnMax();
        }
        return false;
    }

    public boolean isMapOnMin() {
        if (mapView != null) {
            return mapView.isMapOnMin();
        }
        return false;
    }

    public void setPreference(String preference) {
        L.d(TAG_MAP, "setPreference:" + preference);
        if (mapView != null) {
            mapView.setPreference(preference);
        }
    }


    public void setCarVisual(int carVisualType) {
        L.d(TAG_MAP, "setCarVisual:" + carVisualType);
        if (mapView != null) {
            mapView.setCarHead(carVisualType);
        }
    }

    public void onTraffic(boolean traffic) {
        L.d(TAG_MAP, "onTraffic()");
        if (mapView != null) {
            mapView.onTraffic(traffic);
        }
    }

    private static final String TAG_MAP = "BaiduMapView";

    private void handleNaviExitStatus(int status) {
        // 镜像模式不在此处上报
        if (!isMirror() && naviStarted.get()) {
            if (naviStarted.get()) {
                naviStarted.set(false);
            }
            if (status == 0) {
                if (DebugManager.get().isEmulateNavigation()) {
                    L.d(TAG_MAP, "bmap emulate navigation end");
                } else {
                    NavigationStatusBridge.getImpl().onBmapNaviEnd();
                }
            } else if (status == 1 || status == 3) {
                NavigationStatusBridge.getImpl().onStopBmapNavi(false);
            } else if (status == 2) {
                NavigationStatusBridge.getImpl().onStopBmapNavi(true);
            }
        }
    }

    //获取状态
    public boolean getRoadCondition() {
        // Defaults to true when there is no phone navigation layout.
        if (naviLayout != null) {
            return naviLayout.getRoadCondition();
        }
        return true;
    }

    //设置开关
    public void setRoadCondition(boolean isOpen) {
        if (naviLayout != null) {
            naviLayout.setRoadCondition(isOpen);
        }
    }

    private void checkLocationPermission() {
        // check permission
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d(TAG_MAP, "activity:" + activity);
        if (activity != null) {
            if (PermissionCheck.checkPermissionGrant(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
                BdLocationManager.get().startLocation(activity);
                // 定位已授权，申请后台定位, Android Q
                requestBackgroundLocation();
                return;
            }

            // The callback may run after this method returns; it reuses the activity captured
            // above and starts location only on grant.
            PermissionCheck.startCheckPermission(13, granted -> {
                if (granted) {
                    BdLocationManager.get().startLocation(activity);
                    // 申请后台定位, Android Q
                    requestBackgroundLocation();
                }
            });
            return;
        }
        L.w(TAG_MAP, "activity is null");
    }

    private void requestBackgroundLocation() {
        // Background location is requested only in mirror mode, on Android Q or later, when the
        // context is not an Activity and a top activity exists.
        if (!(getContext() instanceof VirtualContext)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean onPhone = getContext() instanceof Activity;
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null && !onPhone) {
                // 申请后台定位
                LocationPermissionManager.getInstance().requestBackgroundLocationPermission(activity, granted -> {
                    // 定位成功后检测通知权限
                    if (PermissionCheck.checkPermissionGrant(activity, PermissionCheck.getRequestPermissions(8))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On Android 13 or later the notification permission check runs only
                            // while isIsRequestedForAndroid13 is false.
                            if (!CheckingNotificationBarPermission.isIsRequestedForAndroid13()) {
                                PermissionCheck.checkFennoRaPermissions(CheckingPermissionEntityUtils.getCheckingPermissionFromType(getContext(), 18),
                                        granted1 -> L.d(TAG_MAP, "NOTIFICATION_BAR permission = " + granted1));
                            }
                        }
                    }
                });
            } else {
                L.d(TAG_MAP, "activity:" + activity + ", onPhone:" + onPhone);
            }
        }
    }

    private float getBaiduMapScale() {
        // Ratio of the phone activity's density to this view's context density; it is 1 outside
        // mirror mode or without a top activity.
        if (!isMirror()) {
            L.d(TAG_MAP, "getBaiduMapScale isMirror is false");
            return 1;
        }
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            L.d(TAG_MAP, "getBaiduMapScale 手机 metrics = " + metrics);
            L.d(TAG_MAP, "getBaiduMapScale 车机 metrics = " + getContext().getResources().getDisplayMetrics());
            float scale = metrics.density / getContext().getResources().getDisplayMetrics().density;
            L.d(TAG_MAP, "getBaiduMapScale scale = " + scale);
            return scale;
        }
        return 1;
    }

    /**
     * Static helper called from the callbacks; in mirror mode nothing is marked or reported, and
     * type 2 is reported as true.
     */
    static void markNaviStarted(BaiduMapView baiduMapView, int type) {
        final BaiduMapView view = baiduMapView;
        if (!view.isMirror()) {
            view.naviStarted.set(true);
            NavigationStatusBridge.getImpl().onStartBmapNavi(type == 2);
        }
    }

    static void destroyNaviContent(BaiduMapView baiduMapView, boolean release) {
        final BaiduMapView view = baiduMapView;
        L.d(TAG_MAP, "destroyNaviContent");
        // The container is emptied and hidden even when no layout exists; the preference listener
        // is removed only when a layout exists.
        view.naviContainer.removeAllViews();
        view.naviContainer.setVisibility(View.GONE);
        if (view.naviLayout != null) {
            SytarenNaviLayout naviLayout = view.naviLayout;
            // Cleared first: the layout's onDestroy reports a navi exit, which comes back here.
            view.naviLayout = null;
            BdRoutePlanManager.getInstance().removePreferenceChangeListener(view.routePreferenceListener);
            // A layout in navigation, or one reporting a navi exit, tears itself down (onNaviEnd,
            // onExitRoutePlan); one left in route preview is released here.
            if (release && !SytarenBaiduMapSdk.isNavigation) {
                naviLayout.onPause();
                naviLayout.onStop();
                naviLayout.onDestroy();
            }
        }
    }

    /**
     * Forwarded only to the phone navigation layout; ignored in mirror mode or when the map is
     * showing.
     */
    public void updateParams(int demand) {
        if (naviLayout != null) {
            naviLayout.updateParams(demand);
        }
    }

    /**
     * This overload targets the phone layout with true; the boolean overload below targets the
     * mirror layout.
     */
    public void fullView() {
        if (naviLayout != null) {
            naviLayout.fullView(true);
        }
    }

    public boolean isOnNavi() {
        return SytarenBaiduMapSdk.isNavigation;
    }

    public void fullView(boolean b) {
        if (mirrorNaviLayout != null) {
            mirrorNaviLayout.fullView(b);
        }
    }

    public void continueNavi() {
        // Delegates to the route manager with this view's context; it does not change which
        // container is shown.
        BdRoutePlanManager.getInstance().planRouteContinue(getContext());
    }

    private void showHudDebugIcon() {
        // Only on phone contexts with the debug HUD flag on. Each call adds a new half-height
        // panel, and any tap on it removes it.
        if (isMirror()) {
            return;
        }
        boolean showHudIcon = DebugManager.get().isShowHudIcon();
        if (!showHudIcon) {
            return;
        }
        View hudContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_debug_hud_icon, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(), getHeight() / 2);
        removeView(hudContainer);
        addView(hudContainer, params);
        hudContainer.findViewById(R.id.tv_close);
        hudContainer.setOnClickListener(v -> removeView(hudContainer));
        ListView listView = hudContainer.findViewById(R.id.lv_hud_list);
        List<Map<String, String>> data = new ArrayList<>();
        SimpleAdapter adapter = new SimpleAdapter(getContext(), data, R.layout.item_hud_debug,
                new String[]{"key", "index"},
                new int[]{R.id.text1, R.id.text2});
        listView.setAdapter(adapter);
        // Replaces any earlier HUD listener; each update is posted to the main thread and inserted
        // at index 0, so the newest entry is listed first.
        BMapDataController.get().setHudDebugListener(new BMapDataController.HudDebugListener() {
            @Override
            public void onHudInfoChange(String hudKey, String iconIndex) {
                L.d(TAG_MAP, "onHudInfoChange hudKey=" + hudKey + " ,iconIndex=" + iconIndex);
                CBThreadPoolExecutor.runOnMainThread(() -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("key", hudKey);
                    map.put("index", iconIndex);
                    data.add(0, map);
                    adapter.notifyDataSetChanged();
                });
            }
        });
    }

    public boolean getIsOnResume() {
        return resumed;
    }

    /**
     * Removes routePlanListener along with the map, so showMap must create a new map, and re-add
     * the listener, before route-plan callbacks resume.
     */
    static void destroyMap(BaiduMapView baiduMapView) {
        final BaiduMapView view = baiduMapView;
        L.d(TAG_MAP, "destroyMap sytarenMapView=" + view.mapView);
        view.mapContainer.removeAllViews();
        view.mapContainer.setVisibility(View.GONE);
        if (view.mapView != null) {
            BdRoutePlanManager.getInstance().removeRoutePlanCallBack(view.routePlanListener);
            view.mapView.onPause();
            view.mapView.onDestroy();
            view.mapView = null;
        }
    }

    static void destroyMirrorNaviContent(BaiduMapView baiduMapView) {
        final BaiduMapView view = baiduMapView;
        // Unlike destroyNaviContent, the mirror layout is always paused, stopped and destroyed
        // here, then its field is cleared.
        view.naviContainer.removeAllViews();
        view.naviContainer.setVisibility(View.GONE);
        if (view.mirrorNaviLayout != null) {
            view.mirrorNaviLayout.onPause();
            view.mirrorNaviLayout.onStop();
            view.mirrorNaviLayout.onDestroy();
            view.mirrorNaviLayout = null;
        }
    }
}
