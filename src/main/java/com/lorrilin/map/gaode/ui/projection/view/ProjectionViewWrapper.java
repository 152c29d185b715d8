/*
 * Wraps an AMap MapView and an AMapNaviView in a projection layout and draws a custom navigation
 * overlay on top of them: turn icon, next road, distances, lanes, intersection images, service
 * areas, traffic bar and arrival time. The root and overlay layouts are chosen from the screen
 * mode and show type in SQNavigationManage.getPageAction(). AMapNavi callbacks mostly pack their
 * data into coded ProjectionFreshEvent objects and post them on EventBus, and freshMap applies
 * them to the views on the main thread. ProjectionMessage events switch between plain map and
 * navigation view, reload the overlay or rezoom, and onDismiss tears everything down.
 */
package com.lorrilin.map.gaode.ui.projection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapExitDirectionInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.autonavi.base.ae.gmap.gloverlay.AVectorCrossAttr;
import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.DayNightModeChangedEvent;
import com.lorrilin.map.common.navigation.ISQNavigation;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.event.ProjectionFreshEvent;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.MapOptions;
import com.lorrilin.map.gaode.ui.amap.navi.bean.MileAndTime;
import com.lorrilin.map.gaode.ui.projection.ProjectionTempData;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.lorrilin.map.gaode.view.DriveWayLinear;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提供高德驾车导航自定义视图以及地图的包装
 */
public class ProjectionViewWrapper implements AMapNaviListener, IProjectionViewWrapper {

    private static final String TAG = "ProjectionViewWrapper";
    /**
     * 高德地图视图
     */
    private MapView mapView;
    /**
     * 高德地图对象
     */
    private AMap aMap;
    /**
     * 高德导航视图
     */
    private AMapNaviView aMapNaviView;
    /**
     * 高德导航视图配置
     */
    private AMapNaviViewOptions naviViewOptions;

    /**
     * 自定义导航页容器
     */
    private View customNavigatingUI;
    /**
     * Cross overlay on the navigation map that renders model intersections into bitmaps.
     * showModeCross replaces it, and hideCross and destroyNavi remove it and set it back to null.
     */
    private CrossOverlay bitmapExtractCross;
    /**
     * 车道信息左侧的view
     */
    private DriveWayLinear driveWayView;

    /**
     * 车道信息右侧的view
     */
    private DriveWayLinear driveWayViewExtra;

    /**
     * Pattern with one decimal place. It is only used for distances of at least 1000 m after
     * dividing by 1000, so 12340 m becomes "12.3".
     */
    private static final String FORMAT_DOUBLE = "#.0";

    /**
     * gps _view
     */
    private LinearLayout gpsWeakView;

    /**
     * mapview对应的maker
     */
    private Marker marker;
    /**
     * Unit and label strings that freshMileAndTime and freshMap concatenate into the
     * remaining-distance, arrival-time and service-area texts.
     */
    private static final String KILOMETRE_UNIT = "公里";
    private static final String METRE_UNIT = "米";
    private static final String HOUR_UNIT = "小时";
    private static final String MINUTE_UNIT = "分";
    private static final String ARRIVE = "到达";
    private static final String UHF = "预计";
    private static final String LEFT_TIME = "剩余";
    /**
     * Longest next-road name shown in full. Longer names are cut to this many characters and
     * ELLIPSIS is appended.
     */
    private static final int MAX_ROAD_NAME_LENGTH = 10;
    private static final String ELLIPSIS = "..";

    /**
     * Overlay views are looked up from rootView in initCustomNaviUI and
     * initServerAreaRecyclerView. After doInflate replaces the overlay they point at removed views
     * until those methods run again.
     */
    private ZoomInIntersectionView zoomInIntersectionView;
    private FixNextTurnTipView nextTurnTipView;
    private CustomTrafficBar progressBar;
    private TextView nextRodeDistanceTv;
    private TextView distanceUnitTv;
    private TextView nextRodeNameTv;
    private ImageView crossIv;
    private View mileAndTimeLl;
    private TextView mileAndTimeTv;
    private TextView timeTv;
    private ImageView gpsWeakIv;
    private RelativeLayout imageRl;
    private ViewGroup viewServerArea;
    private TextView tvServerAreaName;
    private TextView tvServerAreaMile;
    private TextView tvServerAreaMileUnit;
    private ViewGroup viewFeeStation;
    private TextView tvFeeStationName;
    private TextView tvFeeStationMile;
    private TextView tvFeeStationUnit;

    /**
     * Held weakly so the wrapper does not keep the Context alive. freshNaviInfo skips the distance
     * update once the Context has been collected.
     */
    private final WeakReference<Context> contextWeakReference;
    /**
     * Container whose children doInflate replaces. It belongs to rootView and survives every
     * re-inflation.
     */
    private RelativeLayout projectionContainer;

    /**
     * True while doInflate swaps the overlay, and freshMap drops every event while it is set. It
     * starts true, so events posted before the first doInflate finishes are ignored.
     */
    private volatile boolean isInflating = true;

    private LayoutInflater mInflater;
    private View rootView;

    /// 缩放比例
    public static float scale = 1;

    /**
     * Runs TaskTODO on its own background thread to hide the service-area panel. onDismiss cancels
     * it, and after that it accepts no further schedule calls.
     */
    Timer timer = new Timer();

    /**
     * The pending hide task. onServiceAreaUpdate cancels it before scheduling a new one, so only
     * the latest update's timeout fires.
     */
    private TaskTODO timerTask = null;

    /**
     * Builds the whole view tree at once. It picks the root layout by screen mode, fills the
     * overlay and sets up both maps. When navigation is already running, it replays the last
     * values cached in ProjectionTempData, so a newly created projection shows the current state
     * instead of waiting for the next callback.
     */
    public ProjectionViewWrapper(Context context, LayoutInflater inflater) {
        this.mInflater = inflater;
        contextWeakReference = new WeakReference<>(context);
        // The screen-mode checks run in this order and the first true one wins. Both vertical-big
        // variants share one root layout. Every branch looks up view_projection_container, so each
        // root layout must provide that id.
        if (SQNavigationManage.getPageAction().isCircle()) {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout_circle, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        } else if (SQNavigationManage.getPageAction().isPingPongScreen()) {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout_ping_pong, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        } else if (SQNavigationManage.getPageAction().isVerticalScreen()) {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout_vertical, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        } else if (SQNavigationManage.getPageAction().isVerticalScreenBig() || SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout_vertical_big, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        } else if (SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin()) {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout_horizontal_big, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        } else {
            rootView = mInflater.inflate(R.layout.fragment_projection_layout, null);
            projectionContainer = (RelativeLayout) rootView.findViewById(R.id.view_projection_container);
        }

        // doInflate must run before onProjectionViewCreated, because setupCustomNaviUI inside it
        // looks up overlay views that exist only once the container has been filled.
        doInflate();
        onProjectionViewCreated(context);

        // The cached values go through the same listener methods as live callbacks, so they are
        // posted as ProjectionFreshEvent and drawn by freshMap. The EventBus registration in
        // onProjectionViewCreated has already happened at this point.
        if (SQNavigationManage.getPageAction().isInNaving()) {
            if (ProjectionTempData.naviInfo != null) {
                this.onNaviInfoUpdate(ProjectionTempData.naviInfo);
            }
            if (ProjectionTempData.aMapServiceAreaInfos != null) {
                this.onServiceAreaUpdate(ProjectionTempData.aMapServiceAreaInfos);
            }
            if (ProjectionTempData.aMapNaviCross != null) {
                this.showCross(ProjectionTempData.aMapNaviCross);
            }
            if (ProjectionTempData.aMapModelCross != null) {
                this.showModeCross(ProjectionTempData.aMapModelCross);
            }
            if (ProjectionTempData.aMapLaneInfo != null) {
                this.showLaneInfo(ProjectionTempData.aMapLaneInfo);
            }
            // The GPS state is replayed without a null check. A false flag therefore still sends
            // code 8 and resets the GPS indicator.
            this.onGpsSignalWeak(ProjectionTempData.onGpsSignalWeak);
        }
    }

    /**
     * Replaces the overlay in projectionContainer with the layout for the current screen mode and
     * show type. Show types 1 to 5 select the full, simple, large-lane, large-pointer and simplest
     * layouts by name, and any other value leaves the container empty. Callers must look the views
     * up again afterwards, as onProjectionEvent does with setupCustomNaviUI.
     */
    public void doInflate() {
        LogWrapper.e(TAG, "执行布局解析");
        isInflating = true;
        // Backgrounds of the old leaf views are dropped before the views are removed; see
        // releaseView.
        releaseView(projectionContainer);
        projectionContainer.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // showType is read once so that the log line and every switch below use the same value.
        int showType = SQNavigationManage.getPageAction().getShowType();
        LogWrapper.e(TAG, "showType====>>>" + showType + " - " + params);
        if (SQNavigationManage.getPageAction().isCircle()) {
            LogWrapper.e(TAG, "Circle");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_circle, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_circle_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_circle_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_circle_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_circle_simplest, null), params);
                    break;
                default:
                    break;
            }
        } else if (SQNavigationManage.getPageAction().isPingPongScreen()) {
            LogWrapper.e(TAG, "PingPong");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_ping_pong, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_ping_pong_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_ping_pong_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_ping_pong_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_ping_pong_simplest, null), params);
                    break;
                default:
                    break;
            }
        } else if (SQNavigationManage.getPageAction().isVerticalScreen()) {
            LogWrapper.e(TAG, "Vertical");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_simplest, null), params);
                    break;
                default:
                    break;
            }
        } else if (SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            LogWrapper.e(TAG, "VerticalBigTailin");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.tai_lin_layout_projection_vertical_big, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.tai_lin_layout_projection_vertical_big_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.tai_lin_layout_projection_vertical_big_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.tai_lin_layout_projection_vertical_big_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.tai_lin_layout_projection_vertical_big_simplest, null), params);
                    break;
                default:
                    break;
            }
            // Only the two TaiLin modes scale the freshly inflated overlay by the static scale;
            // the other modes keep layout sizes as written. With scale 1 the call returns
            // immediately.
            scaleViewAndChildren(projectionContainer, scale);
        } else if (SQNavigationManage.getPageAction().isVerticalScreenBig()) {
            LogWrapper.e(TAG, "VerticalBig");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_big, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_big_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_big_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_big_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_vertical_big_simplest, null), params);
                    break;
                default:
                    break;
            }
        } else if (SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin()) {
            LogWrapper.e(TAG, "Horizontal big");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.tl_layout_projection_rect_7_horizontal, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.tl_layout_projection_rect_simple_7_horizontal, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.tl_layout_projection_rect_large_lane_7_horizontal, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.tl_layout_projection_rect_large_pointer_7_horizontal, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.tl_layout_projection_rect_simplest_7_horizontal, null), params);
                    break;
                default:
                    break;
            }
            scaleViewAndChildren(projectionContainer, scale);
        } else {
            LogWrapper.e(TAG, "Horizontal");
            switch (showType) {
                case 1:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_rect, null), params);
                    break;
                case 2:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_rect_simple, null), params);
                    break;
                case 3:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_rect_large_lane, null), params);
                    break;
                case 4:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_rect_large_pointer, null), params);
                    break;
                case 5:
                    projectionContainer.addView(mInflater.inflate(R.layout.layout_projection_rect_simplest, null), params);
                    break;
                default:
                    break;
            }
        }
        // Debug mode makes the overlay translucent, so the map stays visible behind the sample
        // data from configDebugData.
        if (RideConstant.isDebugMode) {
            projectionContainer.setAlpha(DEBUG_ALPHA);
        } else {
            projectionContainer.setAlpha(1);
        }
        // Cleared last, so freshMap resumes handling events only after the new views are attached.
        isInflating = false;
    }

    private final float DEBUG_ALPHA = 0.8f;

    /**
     * 对指定视图及其所有子视图进行缩放，同时调整每个视图的边距。
     *
     * @param view 指定视图
     * @param scale     缩放比例
     */
    public void scaleViewAndChildren(View view, float scale) {
        // Walks the tree depth-first and scales children before their parent. Fixed sizes,
        // margins, padding, minimum width and TextView text size are multiplied and truncated to
        // int. With scale 1.5, a 100 px width becomes 150 and a 7 px margin becomes 10.
        if (view == null || scale == 1.0f) {  // 如果没有需要缩放的视图或比例为1，直接返回
            return;
        }
        // Map views and everything inside them are left unscaled. Returning here also skips the
        // map view's own layout params and padding.
        if (view instanceof AMapNaviView) {
            return;
        }
        if (view instanceof MapView) {
            return;
        }
        if (view instanceof ViewGroup) {  // 如果视图是一个ViewGroup，获取其所有子视图并递归缩放
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                scaleViewAndChildren(child, scale);
            }
        }

        // 对当前视图进行缩放
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // Only positive sizes are scaled. MATCH_PARENT and WRAP_CONTENT are negative constants
            // and would be corrupted by multiplication.
            if (layoutParams.width > 0) {
                layoutParams.width = (int) (layoutParams.width * scale);
            }
            if (layoutParams.height > 0) {
                layoutParams.height = (int) (layoutParams.height * scale);
            }
            view.setLayoutParams(layoutParams);
        }

        // 调整边距
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.leftMargin = (int) (marginLayoutParams.leftMargin * scale);
            marginLayoutParams.rightMargin = (int) (marginLayoutParams.rightMargin * scale);
            marginLayoutParams.topMargin = (int) (marginLayoutParams.topMargin * scale);
            marginLayoutParams.bottomMargin = (int) (marginLayoutParams.bottomMargin * scale);
            view.setLayoutParams(marginLayoutParams);
        }

        // 如果是文本视图，调整文本大小
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize returns pixels, so the size is written back in COMPLEX_UNIT_PX. Using sp
            // would apply the display scaling a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }

        // 调整内边距
        int paddingLeft = (int) (view.getPaddingLeft() * scale);
        int paddingTop = (int) (view.getPaddingTop() * scale);
        int paddingRight = (int) (view.getPaddingRight() * scale);
        int paddingBottom = (int) (view.getPaddingBottom() * scale);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // 调整最小宽度
        int newWidth = (int) (view.getMinimumWidth() * scale);
        view.setMinimumWidth(newWidth);
    }

    /**
     * Runs once the overlay exists. It finds the plain MapView, registers on EventBus, creates
     * both map views without saved state and configures the navigation view's options.
     * setupCustomNaviUI later reads those options through naviViewOptions.
     */
    public void onProjectionViewCreated(Context context) {
        mapView = (MapView) rootView.findViewById(R.id.map);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mapView.onCreate(null);
        setUpMap();

        aMapNaviView = (AMapNaviView) rootView.findViewById(R.id.projection_navi_view);
        aMapNaviView.onCreate(null);

        AMapNaviViewOptions viewOptions = aMapNaviView.getViewOptions();
        // Day/night mode 2 forces the night style and mode 0 lets the SDK switch automatically.
        // Any other value sets both flags false.
        viewOptions.setNaviNight(SQNavigationManage.getPageAction().getDayAndNightMode() == 2);
        viewOptions.setAutoNaviViewNightMode(SQNavigationManage.getPageAction().getDayAndNightMode() == 0);
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_navi_car_circle));
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.navi_direction));
        //自定义摩托车启动图标
        if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor && !SQNavigationManage.getPageAction().getAccount().isMotorNavExpire()) {
            viewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nav_driving_motor));
        }
        // MapOptions adjusts the same options object before it is pushed to the view, so its
        // settings apply on top of the ones set above.
        MapOptions.setMapOptions(viewOptions);
        aMapNaviView.setViewOptions(viewOptions);
        // Kept for setupCustomNaviUI, which passes this object to setRouteLine.
        this.naviViewOptions = viewOptions;
        setupCustomNaviUI();
        debugTimer(context);
    }

    /**
     * 创建调试用的时间显示控件
     *
     * @param context Context，必要参数
     */
    private void debugTimer(Context context) {
        // Creates a new bold, 20sp, black-on-yellow TextView on each call. tvTime therefore refers
        // to the one built by the latest onProjectionViewCreated.
        tvTime = new TextView(context);
        tvTime.setId(View.generateViewId());
        // 设置布局参数，例如宽度和高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvTime.setLayoutParams(layoutParams);
        // 设置文本大小
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 设置文本颜色
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.black));
        // 设置文本样式（加粗）
        tvTime.setTypeface(Typeface.DEFAULT_BOLD);
        // 设置背景颜色（例如黄色）
        tvTime.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
    }

    /**
     * Cancelled together with timer in onDismiss.
     */
    Timer timer1 = new Timer();
    /**
     * Formats a clock time with hours, minutes, seconds and milliseconds, for example "14:05:09
     * 123".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss SSS");
    TextView tvTime;

    /**
     * Looks up the traffic bar and lane views in the current overlay and sizes the lane images per
     * screen mode. It then applies the zoom, shows or hides the overlay, and fills or clears it
     * through configDebugData. It must run after every doInflate, because the views it touches are
     * replaced there.
     */
    private void setupCustomNaviUI() {
        progressBar = rootView.findViewById(R.id.traffic_bar);
        driveWayView = rootView.findViewById(R.id.custom_navi_info_driveWayView);
        driveWayViewExtra = rootView.findViewById(R.id.custom_navi_info_driveWayView_extra);
        // Despite its name, this flag only compares showType with 3 and ignores the screen mode.
        // The 1.35x lane enlargement below therefore applies to the large-lane show type in every
        // mode.
        boolean horizontalScreenBigTaiLin = SQNavigationManage.getPageAction().getShowType() == 3;
        if (SQNavigationManage.getPageAction().isCircle()) {
            // Circle mode sets a route line width of 65 and gives the lane bar a background, 22 px
            // side padding and 33x45 lane images.
            setRouteLine(naviViewOptions, 0);
            driveWayView.setBackgroundResource(R.drawable.navi_bg);
            driveWayView.setPadding(22, 0, 22, 0);
            driveWayView.setImgWH(aMapNaviView.getContext(), 33, 45);
        }
        if (SQNavigationManage.getPageAction().isVerticalScreen() || SQNavigationManage.getPageAction().isVerticalScreenBig() || SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            setRouteLine(naviViewOptions, 0);
        } else {
            // In the TaiLin modes, lane images start at 16x22 multiplied by scale and truncated.
            // With scale 1.5 that gives 24x33.
            if (SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin()) {
                if (driveWayView != null) {
                    driveWayView.setImgWH(aMapNaviView.getContext(), (int) (16f * scale), (int) (22f * scale));
                }
                if (driveWayViewExtra != null) {
                    driveWayViewExtra.setImgWH(aMapNaviView.getContext(), (int) (16f * scale), (int) (22f * scale));
                }
            }
        }
        if (SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            if (driveWayView != null) {
                driveWayView.setImgWH(aMapNaviView.getContext(), (int) (16f * scale), (int) (22f * scale));
            }
            if (driveWayViewExtra != null) {
                driveWayViewExtra.setImgWH(aMapNaviView.getContext(), (int) (16f * scale), (int) (22f * scale));
            }
        }

        if (horizontalScreenBigTaiLin) {
            if (driveWayView != null) {
                // Multiplies the lane view's current image size by 1.35 and truncates, so 24
                // becomes 32 and 33 becomes 44. Because it scales whatever size is current, it
                // compounds with the TaiLin sizing applied above.
                driveWayView.setImgWH(aMapNaviView.getContext(), (int) (driveWayView.getIMG_WIDTH() * 1.35f), (int) (driveWayView.getIMG_HEIGHT() * 1.35f));
            }
            if (driveWayViewExtra != null) {
                driveWayViewExtra.setImgWH(aMapNaviView.getContext(), (int) (driveWayViewExtra.getIMG_WIDTH() * 1.35f), (int) (driveWayViewExtra.getIMG_HEIGHT() * 1.35f));
            }
        }
        // The navigation map starts at the configured zoom level. moveZoomLevel reapplies it when
        // the level changes.
        aMapNaviView.getMap().moveCamera(CameraUpdateFactory.zoomTo(SQNavigationManage.getPageAction().getZoomLevelValue()));

        // Outside debug mode the overlay starts invisible. initAndShowNavi, or the first event
        // freshMap accepts, makes it visible.
        customNavigatingUI = rootView.findViewById(R.id.overlay_container);
        initCustomNaviUI();
        if (RideConstant.isDebugMode) {
            customNavigatingUI.setVisibility(View.VISIBLE);
        } else {
            customNavigatingUI.setVisibility(View.INVISIBLE);
        }
        // Any exception thrown while filling or clearing the overlay views is swallowed, so setup
        // still finishes.
        try {
            configDebugData();
        } catch (Exception ignored) {

        }
    }

    /**
     * Outside debug mode, resets the overlay to a neutral state: default turn icon, empty texts,
     * and hidden GPS, service-area and fee-station panels. In debug mode, fills every view with
     * sample values so the layout can be inspected without a running navigation. freshMap ignores
     * events in debug mode, so these samples stay on screen.
     */
    private void configDebugData() {
        if (!RideConstant.isDebugMode) {
            if (nextTurnTipView != null) {
                nextTurnTipView.setImageResource(R.drawable.img_navi_show_turn_normal);
            }
            nextRodeDistanceTv.setText("");
            nextRodeNameTv.setText("");
            gpsWeakView.setVisibility(View.INVISIBLE);
            crossIv.setAlpha(1F);
            viewServerArea.setVisibility(View.INVISIBLE);
            viewFeeStation.setVisibility(View.INVISIBLE);
            tvServerAreaName.setText("");
            tvServerAreaMile.setText("");
            tvServerAreaMileUnit.setText("");
            tvFeeStationName.setText("");
            tvFeeStationMile.setText("");
            tvFeeStationUnit.setText("");
            timeTv.setText("");
            mileAndTimeTv.setText("");
            return;
        }
        // The sample has a laneCount of 3, matching the three entries in each lane array. The same
        // info is drawn into both lane views.
        AMapLaneInfo laneInfo = new AMapLaneInfo();
        laneInfo.backgroundLane = new int[]{0, 3, 2,};
        laneInfo.frontLane = new int[]{0, 255, 255,};
        laneInfo.setLaneTypeId(0);
        laneInfo.laneCount = 3;
        driveWayView.setVisibility(View.VISIBLE);
        driveWayView.buildDriveWay(laneInfo);
        if (driveWayViewExtra != null) {
            driveWayViewExtra.buildDriveWay(laneInfo);
        }
        if (nextTurnTipView != null) {
            nextTurnTipView.setImageResource(R.drawable.img_navi_show_turn_normal);
        }
        nextRodeDistanceTv.setText("500.5");
        distanceUnitTv.setText(METRE_UNIT);
        nextRodeNameTv.setText("无名道路");
        gpsWeakView.setVisibility(View.VISIBLE);
        crossIv.setAlpha(0.5f);
        crossIv.setImageResource(R.drawable.img_navi_image_placeholder);
        if (mileAndTimeTv != null) {
            mileAndTimeTv.setText("剩余10.8公里 22分钟");
        }
        viewServerArea.setVisibility(View.VISIBLE);
        viewFeeStation.setVisibility(View.VISIBLE);
        tvServerAreaName.setText("江北机场");
        tvServerAreaMile.setText("10.8");
        tvServerAreaMileUnit.setText(KILOMETRE_UNIT);
        tvFeeStationName.setText("G5001重庆绕城高速");
        tvFeeStationMile.setText("10.8");
        tvFeeStationUnit.setText(KILOMETRE_UNIT);
        timeTv.setText("预计12:30到达");
    }

    /**
     * Runs only once, because later calls find aMap already set. It hides the zoom buttons,
     * enables the my-location layer with the custom style and applies the configured zoom.
     */
    private void setUpMap() {
        if (aMap != null) {
            return;
        }
        aMap = mapView.getMap();
        //隐藏放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
        moveZoomLevel();
    }

    /**
     * Applies the configured zoom level to the plain map and to the navigation map, skipping
     * whichever is not created yet. ProjectionMessage status 3 calls this when the level changes.
     */
    private void moveZoomLevel() {
        LogWrapper.e(TAG, "执行缩放::" + SQNavigationManage.getPageAction().getZoomLevelValue());
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(SQNavigationManage.getPageAction().getZoomLevelValue()));
        }
        if (aMapNaviView != null && aMapNaviView.getMap() != null) {
            aMapNaviView.getMap().moveCamera(CameraUpdateFactory.zoomTo(SQNavigationManage.getPageAction().getZoomLevelValue()));
        }
    }

    /**
     * 设置自定义的定位小蓝点
     */
    private void setupLocationStyle() {
        if (aMap == null) {
            return;
        }
        // A zero stroke and a fill with alpha 0 make the accuracy circle invisible, leaving only
        // the icon_gps_point icon.
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_point));
        myLocationStyle.myLocationType(2);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
    }

    @Override
    public void setIsNaving(boolean isNaving) {
        // In debug mode the navigation view is always shown, whatever the caller passes.
        if (RideConstant.isDebugMode) {
            isNaving = true;
        }
        LogWrapper.e(TAG, "设置导航状态:: - " + isNaving);
        if (isNaving) {
            initAndShowNavi();
        } else {
            // The visibility swap is posted to the navigation view's message queue so it runs on
            // the main thread. Unlike destroyNavi, this branch neither removes the listener nor
            // clears the overlay.
            if (aMapNaviView != null) {
                aMapNaviView.post(() -> {
                    aMapNaviView.setVisibility(View.INVISIBLE);
                    mapView.setVisibility(View.VISIBLE);
                });
            }
        }
    }

    @Override
    public void onDismiss() {
        // Final teardown. Timers are cancelled first, so no TaskTODO posts events during teardown.
        // The navi listener is then removed so callbacks stop, and both map views are paused and
        // destroyed. A cancelled Timer rejects new tasks, so the instance cannot be reused after
        // this.
        timer1.cancel();
        timer.cancel();
        removeMapNaviListener();
        if (mapView != null) {
            mapView.onPause();
            mapView.onDestroy();
        }
        if (aMapNaviView != null) {
            aMapNaviView.onPause();
            aMapNaviView.onDestroy();
        }
        if (aMap != null) {
            aMap.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onConnected() {
        // Resumes both map views. It pairs with the onPause and onDestroy calls in onDismiss.
        if (mapView != null) {
            mapView.onResume();
        }
        if (aMapNaviView != null) {
            aMapNaviView.onResume();
        }
    }

    @Override
    public View getView() {
        // Returns the root built in the constructor. It stays the same instance across
        // re-inflations, since doInflate only swaps the container's children.
        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectionEvent(ProjectionMessage message) {
        // Status 0 shows navigation, 1 ends it, 4 rebuilds the overlay and 3 rezooms; other
        // statuses are ignored. For status 4 the order matters: doInflate replaces the overlay,
        // setupCustomNaviUI finds and configures the new views, and refreshCenterPoint reapplies
        // the car position for the possibly changed screen mode.
        switch (message.getStatus()) {
            // 导航中
            case 0:
                initAndShowNavi();
                break;
            // 导航结束
            case 1:
                destroyNavi();
                break;
            // 重新加载布局
            case 4:
                doInflate();
                setupCustomNaviUI();
                refreshCenterPoint();
                break;
            // 修改缩放比例
            case 3:
                moveZoomLevel();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightModeChanged(DayNightModeChangedEvent event) {
        if (aMapNaviView == null) {
            return;
        }
        // Uses the same mode mapping as onProjectionViewCreated. naviChangeUi reads the night flag
        // back from the view options, so it must run after setViewOptions.
        AMapNaviViewOptions options = aMapNaviView.getViewOptions();
        options.setNaviNight(SQNavigationManage.getPageAction().getDayAndNightMode() == 2);
        options.setAutoNaviViewNightMode(SQNavigationManage.getPageAction().getDayAndNightMode() == 0);
        aMapNaviView.setViewOptions(options);
        naviChangeUi();
    }


    /**
     * Switches from the plain map to the navigation view. The visibility changes are posted to
     * each view's queue, while the rest runs at once. It finds the overlay views again, places the
     * car, hides the SDK's built-in navigation layout, resumes the view once its map has loaded,
     * and subscribes to AMapNavi callbacks.
     */
    private void initAndShowNavi() {
        if (aMapNaviView == null) {
            return;
        }
        aMapNaviView.post(new Runnable() {
            @Override
            public void run() {
                LogWrapper.e("导航投屏控制", "可见");
                aMapNaviView.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.GONE);
            }
        });
        customNavigatingUI.post(new Runnable() {
            @Override
            public void run() {
                customNavigatingUI.setVisibility(View.VISIBLE);
            }
        });
        initCustomNaviUI();
        refreshCenterPoint();
        hideNaviViewLayout();
        aMapNaviView.setOnMapLoadedListener(() -> {
            LogWrapper.d(TAG, "onMapLoaded: ");
            aMapNaviView.onResume();
        });
        addMapNaviListener();
    }

    private void addMapNaviListener() {
        // Subscribes only when the active navigation is an AMapNavigation with a non-null
        // AMapNavi. Otherwise no callbacks arrive and the overlay keeps its current content.
        ISQNavigation navigation = SQNavigationManage.getNavigation();
        if (!(navigation instanceof AMapNavigation)) {
            return;
        }
        AMapNavi mapNavi = ((AMapNavigation) navigation).getMapNavi();
        if (mapNavi != null) {
            mapNavi.addAMapNaviListener(this);
        }
    }

    private void removeMapNaviListener() {
        // Mirrors addMapNaviListener with the same guards, so it does nothing for other navigation
        // implementations.
        ISQNavigation navigation = SQNavigationManage.getNavigation();
        if (!(navigation instanceof AMapNavigation)) {
            return;
        }
        AMapNavi mapNavi = ((AMapNavigation) navigation).getMapNavi();
        if (mapNavi != null) {
            mapNavi.removeAMapNaviListener(this);
        }
    }

    /**
     * Sets getCenterPoint as the car's anchor in the navigation view. It is rerun after layout
     * changes, because the overlay covers different parts of the screen in each mode.
     */
    private void refreshCenterPoint() {
        if (aMapNaviView == null) {
            return;
        }
        double[] centerPoint = getCenterPoint();
        AMapNaviViewOptions viewOptions = aMapNaviView.getViewOptions();
        viewOptions.setPointToCenter(centerPoint[0], centerPoint[1]);
        aMapNaviView.setViewOptions(viewOptions);
    }

    /**
     * Returns x and y as fractions of the view where the car is drawn, starting from 0.5 and 0.72.
     * Mode checks run in the same order as in doInflate. In plain horizontal mode, show type 2
     * gives 0.7/0.75, moving the car right of centre, while show type 5 gives 0.5/0.75.
     */
    private double[] getCenterPoint() {
        double x = 0.5;
        double y = 0.72;
        if (SQNavigationManage.getPageAction().isCircle()) {
            if (SQNavigationManage.getPageAction().getShowType() != 5) {
                y = 0.65;
            }
        } else if (SQNavigationManage.getPageAction().isPingPongScreen()) {
            if (SQNavigationManage.getPageAction().getShowType() != 5) {
                y = 0.60;
            }
        } else if (SQNavigationManage.getPageAction().isVerticalScreen()) {
            y = 0.72;
        } else if (SQNavigationManage.getPageAction().isVerticalScreenBig()) {
            y = 0.71;
        } else if (SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            y = 0.69;
        } else if (SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin()) {
            x = 0.7;
            y = 0.69;
        } else {
            y = 0.75;
            if (SQNavigationManage.getPageAction().getShowType() != 5) {
                x = 0.7;
            }
        }
        return new double[]{x, y};
    }

    @Override
    public void onPlayRing(int type) {

    }

    /**
     * 初始化自定义导航界面的控件：方向指示图标、下一路口路名、下一路口距离、路口放大图、服务区等
     */
    private void initCustomNaviUI() {
        // Every lookup goes through rootView, so it finds the views of whichever overlay doInflate
        // attached last. tv_time and tv_mile_and_time are used without a null check, so every
        // overlay layout must contain them.
        imageRl = rootView.findViewById(R.id.rl_image);
        nextTurnTipView = rootView.findViewById(R.id.icon_next_turn_tip);
        // Outside debug mode, the navigation view drives the turn icon itself through
        // setLazyNextTurnTipView. The bitmap is cleared so that no earlier icon shows before the
        // SDK sets one.
        if (!RideConstant.isDebugMode) {
            aMapNaviView.setLazyNextTurnTipView(nextTurnTipView);
            if (nextTurnTipView != null) {
                nextTurnTipView.setImageBitmap(null);
            }
        }
        nextRodeDistanceTv = rootView.findViewById(R.id.text_next_road_distance);
        distanceUnitTv = rootView.findViewById(R.id.text_next_road_distance_unit);
        nextRodeNameTv = rootView.findViewById(R.id.text_next_road_name);
        TextView enterTv = rootView.findViewById(R.id.tv_enter);
        if (enterTv != null) {
            enterTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        zoomInIntersectionView = rootView.findViewById(R.id.custom_navi_info_crossView);
        crossIv = rootView.findViewById(R.id.cross_iv);
        mileAndTimeLl = rootView.findViewById(R.id.ll_mile_and_time);
        mileAndTimeTv = rootView.findViewById(R.id.tv_mile_and_time);
        timeTv = rootView.findViewById(R.id.tv_time);
        timeTv.setTypeface(timeTv.getTypeface(), Typeface.BOLD);
        // mileAndTimeTv takes timeTv's typeface, which is already bold, so both texts use the same
        // face.
        mileAndTimeTv.setTypeface(timeTv.getTypeface(), Typeface.BOLD);
        if (nextRodeNameTv != null) {
            nextRodeNameTv.setTypeface(nextRodeNameTv.getTypeface(), Typeface.BOLD);
        }
        if (enterTv != null) {
            enterTv.setTypeface(enterTv.getTypeface(), Typeface.BOLD);
        }
        if (nextRodeDistanceTv != null) {
            nextRodeDistanceTv.setTypeface(nextRodeDistanceTv.getTypeface(), Typeface.BOLD);
        }
        gpsWeakIv = rootView.findViewById(R.id.iv_gps_weak);
        initServerAreaRecyclerView();
        // 竖屏时底部留出额外间距
        if (SQNavigationManage.getPageAction().isVerticalScreen()) {
            mileAndTimeLl.setPadding(mileAndTimeLl.getPaddingLeft(), mileAndTimeLl.getPaddingTop(), mileAndTimeLl.getPaddingRight(), QMUIDisplayHelper.dp2px(getView().getContext(), 50));
        }

        // naviChangeUi runs last because it recolours mileAndTimeLl, mileAndTimeTv and timeTv,
        // which must already be looked up.
        gpsWeakView = rootView.findViewById(R.id.ll_gps_weak);
        naviChangeUi();
    }

    /**
     * Fetches the service-area and fee-station panel views. freshMap code 9 fills one panel and
     * code 10 hides both.
     */
    private void initServerAreaRecyclerView() {
        viewServerArea = rootView.findViewById(R.id.view_server_area);
        tvServerAreaName = rootView.findViewById(R.id.tv_server_area_name);
        tvServerAreaMile = rootView.findViewById(R.id.tv_server_area_mile);
        tvServerAreaMileUnit = rootView.findViewById(R.id.tv_server_area_mile_unit);
        viewFeeStation = rootView.findViewById(R.id.view_fee_station);
        tvFeeStationName = rootView.findViewById(R.id.tv_fee_station_name);
        tvFeeStationMile = rootView.findViewById(R.id.tv_fee_station_mile);
        tvFeeStationUnit = rootView.findViewById(R.id.tv_fee_station_unit);
    }

    /**
     * Ends the navigation display on ProjectionMessage status 1. It stops callbacks, hides the
     * lanes, recycles the cross resources, shows the plain map, hides both cross images and
     * removes the model-cross overlay. The map views stay alive for a later status 0.
     */
    private void destroyNavi() {
        removeMapNaviListener();
        destroyCustomNaviUI();
        if (customNavigatingUI != null) {
            customNavigatingUI.setVisibility(View.INVISIBLE);
        }
        if (aMapNaviView != null) {
            LogWrapper.e("导航投屏控制", "销毁");
            aMapNaviView.setVisibility(View.INVISIBLE);
        }
        if (mapView != null) {
            mapView.setVisibility(View.VISIBLE);
        }
        hideOrShowCrossIcon(false, false);
        if (bitmapExtractCross != null) {
            bitmapExtractCross.remove();
            bitmapExtractCross = null;
        }
    }

    private void hideNaviViewLayout() {
        LogWrapper.e(TAG, "隐藏导航界面图标::");
        // setLayoutVisible(false) hides the SDK's own navigation panels, so only the custom
        // overlay appears.
        AMapNaviViewOptions viewOptions = aMapNaviView.getViewOptions();
        viewOptions.setLayoutVisible(false);
        aMapNaviView.setViewOptions(viewOptions);
    }

    private void destroyCustomNaviUI() {
        // The extra lane view is hidden only inside the check for the main one. If the main view
        // is absent, the extra one is left as it is.
        if (driveWayView != null) {
            driveWayView.hide();
            if (driveWayViewExtra != null) {
                driveWayViewExtra.hide();
            }
        }
        if (zoomInIntersectionView != null) {
            zoomInIntersectionView.recycleResource();
        }
    }


    /**
     * AMap相关事件
     * ********************************************************/

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Text fields are updated through a code-3 event that freshMap handles, while the traffic
        // bar is updated directly here. If AMapNavi reports no traffic statuses, the bar is given
        // a single status-1 segment covering the whole route length.
        ProjectionFreshEvent event = new ProjectionFreshEvent(3);
        event.setNaviInfo(naviInfo);
        EventBus.getDefault().post(event);
        if (progressBar != null) {
            ISQNavigation navigation = SQNavigationManage.getNavigation();
            if (!(navigation instanceof AMapNavigation)) {
                return;
            }
            AMapNavi mapNavi = ((AMapNavigation) navigation).getMapNavi();
            if (mapNavi == null) {
                return;
            }
            int allLength = SQNavigationManage.getNavigation().getAllLength();
            // A null result is replaced with an empty list, so the empty check below covers both
            // cases.
            List<AMapTrafficStatus> statuses = mapNavi.getTrafficStatuses(0, 0);
            if (statuses == null) {
                statuses = new ArrayList<>();
            }
            if (statuses.size() == 0) {
                AMapTrafficStatus trafficStatus = new AMapTrafficStatus();
                trafficStatus.setLength(allLength);
                trafficStatus.setLinkIndex(0);
                trafficStatus.setStatus(1);
                statuses.add(trafficStatus);
            }
            progressBar.update(allLength, naviInfo.getPathRetainDistance(), statuses);
        }
    }

    /**
     * 定时隐藏服务区/收费站信息
     */
    public class TaskTODO extends TimerTask {
        @Override
        public void run() {
            // Posts code 10 from the timer thread. EventBus delivers it to freshMap on the main
            // thread, which hides both panels and restores the traffic bar.
            ProjectionFreshEvent event = new ProjectionFreshEvent(10);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        // When parsing yields null or an empty list, nothing happens and any pending hide task
        // keeps running. Otherwise the 3-second hide timeout restarts: updates at 0 s and 2 s
        // leave only the second task, so the panel hides at 5 s.
        List<AMapServiceAreaInfo> aMapServiceAreaInfoList = AMapUtil.parseAreaInfoList(aMapServiceAreaInfos);
        if (aMapServiceAreaInfoList == null || aMapServiceAreaInfoList.isEmpty()) {
            return;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TaskTODO();
        timer.schedule(timerTask, 3000);
        ProjectionFreshEvent event = new ProjectionFreshEvent(9);
        event.setaMapServiceAreaInfoList(aMapServiceAreaInfoList);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // The real-scene intersection travels as code 4, and freshMap draws it into
        // zoomInIntersectionView.
        ProjectionFreshEvent event = new ProjectionFreshEvent(4);
        event.setaMapNaviCross(aMapNaviCross);
        EventBus.getDefault().post(event);
        LogWrapper.e(TAG, "AMapNaviCross showCross: ");
    }

    @Override
    public void hideCross() {
        // Also removes the model-cross overlay before posting code 5, which hides both cross
        // images.
        if (bitmapExtractCross != null) {
            bitmapExtractCross.remove();
            bitmapExtractCross = null;
        }
        EventBus.getDefault().post(new ProjectionFreshEvent(5));
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        // Renders a model intersection into a bitmap. The render area depends on the mode: 460x320
        // for vertical TaiLin, 438x318 for horizontal TaiLin and 680x500 otherwise. Any previous
        // overlay is removed first, so only one exists at a time.
        AVectorCrossAttr vectorCrossAttr = new AVectorCrossAttr();
        if (SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
            vectorCrossAttr.stAreaRect = new Rect(0, 0, 460, 320);
        } else if (SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin()) {
            vectorCrossAttr.stAreaRect = new Rect(0, 0, 438, 318);
        } else {
            vectorCrossAttr.stAreaRect = new Rect(0, 0, 680, 500);
        }
        if (bitmapExtractCross != null) {
            bitmapExtractCross.remove();
        }
        bitmapExtractCross = aMapNaviView.getMap().addCrossOverlay(new CrossOverlayOptions()
                .setAttribute(vectorCrossAttr)
                .setRes(
                        BitmapFactory.decodeResource(
                                aMapNaviView.getResources(),
                                R.drawable.amap_navi_vector3d_arrow_in)));

        bitmapExtractCross.setGenerateCrossImageListener(new CrossOverlay.GenerateCrossImageListener() {
            @Override
            public void onGenerateComplete(Bitmap bitmap, int requestType) {
                // Callbacks with requestType -1 are skipped and post nothing.
                if (requestType == -1) {
                    return;
                }
                ProjectionFreshEvent event = new ProjectionFreshEvent(6);
                event.setaMapModelCross(aMapModelCross);
                event.setModelCrossBitmap(bitmap);
                EventBus.getDefault().post(event);
            }
        });
        // The listener and image mode are set before setData hands picBuf1 to the overlay, so the
        // listener is in place when generation completes.
        bitmapExtractCross.setImageMode(true);
        bitmapExtractCross.setData(aMapModelCross.getPicBuf1());
    }

    @Override
    public void hideModeCross() {
        // Only hides the images, via code 7. The overlay stays until the next showModeCross,
        // hideCross or destroyNavi.
        EventBus.getDefault().post(new ProjectionFreshEvent(7));
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfo, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        LogWrapper.e("全屏导航", "车道信息");
        // Lane info travels as code 2. freshMap builds it into both lane views.
        ProjectionFreshEvent event = new ProjectionFreshEvent(2);
        event.setaMapLaneInfo(aMapLaneInfo);
        EventBus.getDefault().post(event);
    }

    @Override
    public void hideLaneInfo() {
        // Code 1 makes freshMap hide both lane views.
        EventBus.getDefault().post(new ProjectionFreshEvent(1));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        // Code 8 carries the flag. How freshMap shows it depends on the screen mode.
        ProjectionFreshEvent event = new ProjectionFreshEvent(8);
        event.setGpsWeak(b);
        EventBus.getDefault().post(event);
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshMap(ProjectionFreshEvent event) {
        // The single main-thread entry for overlay updates, keyed by event code. Events are
        // dropped while inflating, in debug mode (so the sample data stays) and before the overlay
        // exists.
        if (isInflating) {
            return;
        }
        if (RideConstant.isDebugMode) {
            return;
        }
        if (customNavigatingUI == null) {
            return;
        }
        // Each accepted event makes the overlay visible, including the events that hide lanes or
        // cross images.
        customNavigatingUI.setVisibility(View.VISIBLE);
        if (event.getCode() == 1) {
            // 隐藏车道信息
            driveWayView.hide();
            driveWayView.setVisibility(View.INVISIBLE);
            if (driveWayViewExtra != null) {
                driveWayViewExtra.hide();
                driveWayViewExtra.setVisibility(View.INVISIBLE);
            }
        } else if (event.getCode() == 2) {
            // 显示车道信息
            driveWayView.setVisibility(View.VISIBLE);
            driveWayView.buildDriveWay(event.getaMapLaneInfo());
            if (driveWayViewExtra != null) {
                driveWayViewExtra.setVisibility(View.VISIBLE);
                driveWayViewExtra.buildDriveWay(event.getaMapLaneInfo());
            }
            // While a cross-image panel is visible, the main lane view is set GONE so the two do
            // not overlap. The extra lane view is left alone.
            checkVerticalScreenBigDriveWayExtra();
        } else if (event.getCode() == 3) {
            // 导航信息更新
            freshNaviInfo(event.getNaviInfo());
            freshMileAndTime(event.getNaviInfo());
        } else if (event.getCode() == 4) {
            // 显示实景路口放大图
            hideOrShowCrossIcon(true, false);
            // The view is made visible before the real intersection bitmap is set on it.
            zoomInIntersectionView.setIntersectionBitMap(event.getaMapNaviCross());
            checkVerticalScreenBigDriveWayExtra();
        } else if (event.getCode() == 5) {
            hideOrShowCrossIcon(false, false);
            checkVerticalScreenBigDriveWayExtra();
        } else if (event.getCode() == 6) {
            // 显示模型路口放大图
            hideOrShowCrossIcon(false, true);
            crossIv.setImageBitmap(event.getModelCrossBitmap());
            checkVerticalScreenBigDriveWayExtra();
        } else if (event.getCode() == 7) {
            hideOrShowCrossIcon(false, false);
            checkVerticalScreenBigDriveWayExtra();
        } else if (event.getCode() == 8) {
            // GPS信号强弱
            if (SQNavigationManage.getPageAction().isPingPongScreen()) {
                // Ping-pong and vertical modes keep the icon visible and swap between the normal
                // and weak drawables. The other modes show or hide the whole GPS-weak panel
                // instead.
                gpsWeakIv.setImageResource(event.isGpsWeak() ? R.drawable.icon_gps_weak_ping_pong : R.drawable.icon_gps_normal_ping_pong);
            } else if (SQNavigationManage.getPageAction().isVerticalScreen() || SQNavigationManage.getPageAction().isVerticalScreenBig() || SQNavigationManage.getPageAction().isVerticalScreenBigTaiLin()) {
                gpsWeakIv.setImageResource(event.isGpsWeak() ? R.drawable.icon_gps_weak : R.drawable.icon_gps_normal);
            } else {
                gpsWeakView.setVisibility(event.isGpsWeak() ? View.VISIBLE : View.GONE);
            }
        } else if (event.getCode() == 9) {
            // 服务区/收费站信息
            List<AMapServiceAreaInfo> aMapServiceAreaInfoList = event.getaMapServiceAreaInfoList();
            if (aMapServiceAreaInfoList == null || aMapServiceAreaInfoList.isEmpty()) {
                // An empty list restores the traffic bar, except in ping-pong mode, where these
                // codes never touch the bar.
                if (!SQNavigationManage.getPageAction().isPingPongScreen()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (!SQNavigationManage.getPageAction().isPingPongScreen()) {
                progressBar.setVisibility(View.GONE);
            }
            // Only the first entry is shown. 2500 m gives "2.5" 公里, 800 m gives "800" 米 and 1000 m
            // gives "1.0" 公里. Type 0 fills the service-area panel and any other type fills the
            // fee-station panel; the other panel keeps its earlier content.
            AMapServiceAreaInfo areaInfo = aMapServiceAreaInfoList.get(0);
            int length = areaInfo.getRemainDist();
            String distanceStr;
            if (length >= 1000) {
                distanceStr = new DecimalFormat("#.0").format(1.0 * length / 1000);
            } else {
                distanceStr = String.valueOf(length);
            }
            String unit;
            if (length >= 1000) {
                unit = KILOMETRE_UNIT;
            } else {
                unit = METRE_UNIT;
            }
            if (areaInfo.getType() == 0) {
                tvServerAreaName.setText(areaInfo.getName());
                tvServerAreaMile.setText(distanceStr);
                tvServerAreaMileUnit.setText(unit);
                viewServerArea.setVisibility(View.VISIBLE);
            } else {
                tvFeeStationName.setText(areaInfo.getName());
                tvFeeStationMile.setText(distanceStr);
                tvFeeStationUnit.setText(unit);
                viewFeeStation.setVisibility(View.VISIBLE);
            }
        } else if (event.getCode() == 10) {
            // 隐藏服务区/收费站信息
            viewServerArea.setVisibility(View.INVISIBLE);
            viewFeeStation.setVisibility(View.INVISIBLE);
            if (!SQNavigationManage.getPageAction().isPingPongScreen()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds "剩余<distance><unit>  <time>" and "预计HH:mm到达". Under 1000 m the distance stays in
     * metres, e.g. "850米"; 12340 m gives "12.3公里". 3725 s is 1 hour and 2 minutes, giving "1小时2分",
     * and 3600 s gives "1小时". Under 60 s both parts are 0, so the minute is forced to 1, giving
     * "1分".
     */
    private void freshMileAndTime(NaviInfo date) {
        int pathRetainDistance = date.getPathRetainDistance();
        MileAndTime mileAndTime = new MileAndTime();
        String distanceStr;
        if (pathRetainDistance < 1000) {
            distanceStr = String.valueOf(pathRetainDistance);
        } else {
            DecimalFormat df = new DecimalFormat(FORMAT_DOUBLE);
            double afterDouble = (double) pathRetainDistance / (double) 1000;
            distanceStr = df.format(afterDouble);
        }
        mileAndTime.setUnite(pathRetainDistance >= 1000 ? KILOMETRE_UNIT : METRE_UNIT);
        mileAndTime.setDistance(distanceStr);
        int restTime = date.getPathRetainTime();
        int hour = restTime / 3600;
        int min = ((restTime - hour * 3600) / 60);
        String time = "";
        if (hour > 0) {
            time += hour;
            time += HOUR_UNIT;
        }
        if (min == 0 && hour == 0) {
            min = 1;
        }
        if (min > 0) {
            time += min;
            time += MINUTE_UNIT;
        }
        mileAndTime.setRetainTime(time);
        long now = System.currentTimeMillis();
        // The arrival time is now plus the remaining seconds, formatted as HH:mm in the default
        // time zone. With 1800 s left at 14:10, this gives "预计14:40到达".
        long arriveTime = now + restTime * 1000;
        mileAndTime.setArriveTime(new SimpleDateFormat("HH:mm").format(arriveTime));
        String mileAndTimeStr = LEFT_TIME + mileAndTime.getDistance() + mileAndTime.getUnite() + "  " + mileAndTime.getRetainTime();
        mileAndTimeTv.setText(mileAndTimeStr);
        String arriveTimeStr = UHF + mileAndTime.getArriveTime() + ARRIVE;
        if (timeTv != null) {
            timeTv.setText(arriveTimeStr);
        }
    }

    /**
     * Builds the next-road label. With exit direction info, it is "[first exit name]" followed by
     * the first direction, falling back to the next road name when both are absent. Without exit
     * info, the next road name is used. Anything longer than 10 characters is cut to 10 characters
     * plus "..".
     */
    public void freshNaviInfo(NaviInfo naviInfo) {
        aMapNaviView.setVisibility(View.VISIBLE);
        AMapExitDirectionInfo exitDirectionInfo = naviInfo.getExitDirectionInfo();
        if (exitDirectionInfo != null) {
            StringBuilder roadName = new StringBuilder();
            String[] exitName = exitDirectionInfo.getExitNameInfo();
            if (exitName != null && exitName.length > 0) {
                roadName.append("[").append(exitName[0]).append("]");
            }
            String[] dirs = exitDirectionInfo.getDirectionInfo();
            if (dirs != null && dirs.length > 0) {
                roadName.append(dirs[0]);
            }
            if (roadName.length() > MAX_ROAD_NAME_LENGTH) {
                nextRodeNameTv.setText(roadName.substring(0, MAX_ROAD_NAME_LENGTH) + ELLIPSIS);
            } else if (TextUtils.isEmpty(roadName)) {
                nextRodeNameTv.setText(naviInfo.getNextRoadName());
            } else {
                nextRodeNameTv.setText(roadName);
            }
        } else {
            if (naviInfo.getNextRoadName() != null && naviInfo.getNextRoadName().length() > MAX_ROAD_NAME_LENGTH) {
                nextRodeNameTv.setText(naviInfo.getNextRoadName().substring(0, MAX_ROAD_NAME_LENGTH) + ELLIPSIS);
            } else {
                nextRodeNameTv.setText(naviInfo.getNextRoadName());
            }
        }

        int segRemainDis = naviInfo.getCurStepRetainDistance();
        // A negative step distance leaves the distance text unchanged. The road name above has
        // already been updated by then.
        if (segRemainDis < 0) {
            return;
        }
        Context context = contextWeakReference.get();
        if (context != null) {
            String distanceStr;
            // 0 m shows the navi_now string with no unit. 350 m shows "350" with metre_unit. 2360
            // m is floored to "2.3", and 3020 m gives "3.0", shown as "3". Flooring means 2399 m
            // shows 2.3, not 2.4.
            if (segRemainDis == 0) {
                distanceStr = context.getString(R.string.navi_now);
                distanceUnitTv.setText("");
                nextRodeDistanceTv.setText(distanceStr);
            } else if (segRemainDis < 1000) {
                distanceStr = String.format("%s", segRemainDis);
                distanceUnitTv.setText(context.getString(R.string.metre_unit));
                nextRodeDistanceTv.setText(distanceStr);
            } else {
                distanceStr = String.format(Locale.getDefault(), "%.1f", Math.floor(segRemainDis / 1000.0 * 10.0) / 10.0);
                if (distanceStr != null && distanceStr.endsWith(".0")) {
                    nextRodeDistanceTv.setText(distanceStr.substring(0, distanceStr.length() - 2));
                } else {
                    nextRodeDistanceTv.setText(distanceStr);
                }
                distanceUnitTv.setText(context.getString(R.string.kilometre_unit));
            }
        }
    }

    /**
     * 控制路口放大图的显示隐藏
     *
     * @param isReal  真实路口是否显示
     * @param isModel 模型路口是否显示
     */
    private void hideOrShowCrossIcon(boolean isReal, boolean isModel) {
        // Results: (true, false) shows imageRl and the real view and hides the model view. (false,
        // true) does the reverse, and (false, false) hides all three. The first block sets both
        // children to the combined state; the two checks below then narrow it to the matching one.
        if (imageRl != null) {
            imageRl.setVisibility(isReal || isModel ? View.VISIBLE : View.GONE);
            zoomInIntersectionView.setVisibility(isReal || isModel ? View.VISIBLE : View.GONE);
            crossIv.setVisibility(isReal || isModel ? View.VISIBLE : View.GONE);
        }
        if (zoomInIntersectionView != null) {
            zoomInIntersectionView.setVisibility(isReal ? View.VISIBLE : View.GONE);
        }
        if (crossIv != null) {
            crossIv.setVisibility(isModel ? View.VISIBLE : View.GONE);
        }
    }

    private void setRouteLine(AMapNaviViewOptions options, int mode) {
        // Existing RouteOverlayOptions are reused, or new ones are created. A positive mode is
        // taken as the line width, otherwise 65 is used; current callers pass 0.
        RouteOverlayOptions routeOverlayOptions = options.getRouteOverlayOptions();
        if (routeOverlayOptions == null) {
            routeOverlayOptions = new RouteOverlayOptions();
        }
        if (mode > 0) {
            routeOverlayOptions.setLineWidth(mode);
        } else {
            routeOverlayOptions.setLineWidth(65);
        }
        options.setRouteOverlayOptions(routeOverlayOptions);
        // Sets the car icon to the circle icon, replacing any car bitmap already on these options,
        // including the motorcycle icon set in onProjectionViewCreated.
        options.setCarBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.icon_navi_car_circle));
        options.setFourCornersBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.navi_direction));
        options.setStartPointBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.navi_start));
        options.setEndPointBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.navi_end));
        options.setWayPointBitmap(BitmapFactory.decodeResource(rootView.getContext().getResources(), R.drawable.navi_center));
    }

    private void showMapView() {
        mapView.setVisibility(View.VISIBLE);
        ISQLocation locationInfo = SQNavigationManage.getNavigation().getLocation();
        if (locationInfo != null) {
            LatLng latLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            addMarker(latLng);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(AMapLocation event) {
        // Location events move the marker only while the plain map is visible. During navigation
        // the navigation view draws the car instead.
        if (mapView == null || mapView.getVisibility() != View.VISIBLE) {
            return;
        }
        LatLng latLng = new LatLng(event.getLatitude(), event.getLongitude());
        addMarker(latLng);
    }

    public void addMarker(LatLng latLng) {
        // The marker is created once, on the plain map, and only moved afterwards.
        if (marker != null) {
            marker.setPosition(latLng);
            return;
        }
        // An anchor of 0.5, 0.5 centres the icon on the position. The marker is added to aMap, the
        // plain map.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_point))
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .draggable(false);
        marker = aMap.addMarker(markerOptions);
    }

    /**
     * 回收布局资源
     *
     * @param view 需要回收的根布局
     */
    private void releaseView(ViewGroup view) {
        // Recurses through the tree, but only leaf views lose their backgrounds; nested ViewGroups
        // keep their own. No view is removed here, since doInflate calls removeAllViews
        // afterwards.
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = view.getChildAt(i);
            if (childAt != null) {
                if (childAt instanceof ViewGroup) {
                    releaseView((ViewGroup) childAt);
                } else {
                    childAt.setBackground(null);
                }
            }
        }
    }

    private void checkVerticalScreenBigDriveWayExtra() {
        // Never restores the lane view. The next code-2 event sets it VISIBLE before checking
        // again. imageRl is used without a null check, so every overlay must contain rl_image.
        if (imageRl.getVisibility() == View.VISIBLE) {
            driveWayView.setVisibility(View.GONE);
        }
    }

    /**
     * 遍历改变View的大小
     *
     * @param view 要处理的父View
     */
    private void forView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                forView(childView); // 递归调用处理子项
            } else {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                layoutParams.width = (int) (layoutParams.width * 1.1F);
                childView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 对TextView设置统一的字体大小
     *
     * @param textViews 要设置字体大小的View
     */
    private void viewScaleTextSize(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                if (textView.getTag() == null) {
                    textView.setTag("");
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                }
            }
        }
    }

    private void naviChangeUi() {
        // Only the horizontal TaiLin and horizontal-stand modes recolour the panel, despite the
        // isVertical flag name. Night mode gives a dark panel with white text; day mode gives a
        // white panel with #2C2C2C text. The traffic-bar text colour follows the same night flag.
        if (aMapNaviView == null) {
            return;
        }
        Context context = aMapNaviView.getContext();
        boolean isVertical = SQNavigationManage.getPageAction().isHorizontalScreenBigTaiLin() || SQNavigationManage.getPageAction().isHorizontalScreenStand();
        if (!isVertical) {
            return;
        }
        boolean nightMode = aMapNaviView.getViewOptions().isNaviNight();
        if (nightMode) {
            mileAndTimeLl.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_navi_time_black_8px));
            mileAndTimeTv.setTextColor(Color.WHITE);
            timeTv.setTextColor(Color.WHITE);
        } else {
            mileAndTimeLl.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_8px));
            mileAndTimeTv.setTextColor(Color.parseColor("#2C2C2C"));
            timeTv.setTextColor(Color.parseColor("#2C2C2C"));
        }
        if (progressBar != null) {
            progressBar.setBarTextColor(!aMapNaviView.getViewOptions().isNaviNight() ? Color.parseColor("#2C2C2C") : Color.WHITE);
        }
    }
}
