/*
 * Builds and drives the in-car mirror navigation guide panel: createRootView inflates a landscape
 * or portrait layout, looks up its child views through a shared IViewFinder, wires the buttons and
 * returns the root view. The IGuidePanel callbacks then push guidance, speed, remaining-trip,
 * road, bridge, highway, signal and theme updates into those views. createRootView must run before
 * any other method, because mView and mViewFinder are set only there. Full-view and
 * preference-picker state live in fields shared by the click handlers and the callbacks. The
 * constructor registers a preference listener that only release removes.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.base.adapter.IViewFinder;
import net.sytaren.baidumap.base.adapter.ViewFinder;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.OnAnimationCallback;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdMapUtils;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.utils.DialogUtils;
import net.sytaren.baidumap.utils.GuideUtils;
import net.sytaren.baidumap.view.BatteryView;
import net.sytaren.baidumap.view.ViewUtils;
import net.sytaren.baidumap.view.mirror.car.GuideDistanceView;
import net.sytaren.baidumap.view.mirror.car.GuideHudView;
import net.sytaren.baidumap.view.mirror.car.GuideSettingView;
import net.sytaren.baidumap.view.mirror.car.GuideStateCarView;
import net.sytaren.baidumap.view.mirror.guide.GuideHighwayView;
import net.sytaren.baidumap.view.mirror.guide.GuideSpeedView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DisplayUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;

public class GuidePanelCar implements IGuidePanel {

    private static final String TAG = "GuidePanelCar";
    private GuideStateCarView mGuidePanelInfoState;
    private GuideSpeedView mGuidePanelSpeed;
    /**
     * Formats the arrival clock in onRemainInfoUpdate as 24-hour "HH:mm" text.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    // GPS和时间布局
    private View llTimeGps;
    private BatteryView vBatteryView;
    // 是否显示偏好
    public boolean showPreference = false;
    private GuideHudView mGuideHudView;
    // 全览视图安全区域
    private final Rect mFullViewMarginSize = new Rect();
    // 当前是否全览视图
    private final AtomicBoolean isFullViewState = new AtomicBoolean(false);
    private GuideSettingView mGuideSettingView;
    private GuideDistanceView mGuideDistanceView;
    /**
     * Set in createRootView; every view lookup, text and visibility change in this class goes
     * through it.
     */
    private IViewFinder mViewFinder;
    private View mView;
    // 卫星信号是否良好
    private boolean isSignalGood;
    // 导航信息收起展开回调
    private final OnAnimationCallback onAnimationCallback = new OnAnimationCallback() {

        @Override
        public void onAnimationEnd(int displayedChild) {
            L.d(TAG, "onGuidePanelInfoCallback onAnimationEnd displayedChild=" + displayedChild);
            if (displayedChild == 0) {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_guide);
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_guide);
            } else {
                mViewFinder.setBackgroundResource(R.id.rl_background, R.drawable.bg_mirror_navi_info_top_moto);
                mViewFinder.setBackgroundResource(R.id.rl_background_n, R.drawable.bg_mirror_navi_info_top_moto);
            }
            if (displayedChild == 2) {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.VISIBLE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.GONE);
                // In landscape, child 2 also hides the distance view and asks onHighWayInfoUpdate
                // to refresh. That method ignores the HIDE passed here and clears the panels only
                // when the state view reports enlarge shown or the stored highway action is HIDE.
                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    GuidePanelCar.this.onHighWayInfoUpdate(BMapBridge.Action.HIDE.value,
                            BdNaviDataManager.get().getNavigationInfo().getHighwayPanelModel());
                    mViewFinder.setVisibility(R.id.iv_guide_distance, View.INVISIBLE);
                }
            } else {
                mViewFinder.setVisibility(R.id.rl_hud_narrow, View.GONE);
                mViewFinder.setVisibility(R.id.rl_hud_none, View.VISIBLE);
                if (EngineBaiduBridge.getImpl().isMirrorLand()) {
                    GuidePanelCar.this.onHighWayInfoUpdate(BMapBridge.Action.SHOW.value,
                            BdNaviDataManager.get().getNavigationInfo().getHighwayPanelModel());
                    mViewFinder.setVisibility(R.id.iv_guide_distance, View.VISIBLE);
                }
            }
        }
    };

    /**
     * May stay null; while it is, the full-view click does nothing and onGuideViewModeChanged
     * reports no bounds.
     */
    private OnGuidePanelUpdateListener mListener;
    // 高速信息面板
    private GuideHighwayView mGuideTopHighwayView;

    /**
     * Receives the model's bottom panel with an extra argument of 1, while the top view gets the
     * single-argument form.
     */
    private GuideHighwayView mGuideBottomHighwayView;
    // 偏好选项改变回调
    private final BMapBridge.RoutePreferenceChangeListener mRoutePreferenceChangeListener = () -> showPreference(false);

    /**
     * The registration made here outlives the panel until release unregisters it, so every
     * instance needs a matching release call.
     */
    public GuidePanelCar() {
        BMapBridge.get().registerPreferenceCallback(mRoutePreferenceChangeListener);
    }

    /**
     * Throws NullPointerException if called before createRootView has set mView.
     */
    public Context getContext() {
        return mView.getContext();
    }

    public boolean isFullView() {
        return isFullViewState.get();
    }

    @Override
    public View createRootView(Context context) {
        // The layout is chosen once from isMirrorLand, so a change of orientation needs a new root
        // view. A null parent means the root's XML layout params are not applied.
        mView = LayoutInflater.from(context).inflate(EngineBaiduBridge.getImpl().isMirrorLand() ? R.layout.navi_guide_car_land : R.layout.navi_guide_car_port, null);
        mViewFinder = ViewFinder.create(mView);
        vBatteryView = mViewFinder.getView(R.id.iv_battery);
        mGuidePanelInfoState = mViewFinder.getView(R.id.iv_guide_state);
        mGuidePanelInfoState.setOnAnimationCallback(onAnimationCallback);
        mGuidePanelSpeed = mViewFinder.getView(R.id.iv_guide_speed);
        llTimeGps = mViewFinder.getView(R.id.ll_time_gps);

        mGuideSettingView = mViewFinder.getView(R.id.iv_guide_setting_view);
        mGuideDistanceView = mViewFinder.getView(R.id.iv_guide_distance);
        mGuideTopHighwayView = mViewFinder.getView(R.id.iv_guide_highway_top);
        mGuideBottomHighwayView = mViewFinder.getView(R.id.iv_guide_highway_bottom);
        // Preselects the current route preference when a route plan exists; without one, the
        // picker starts with no selection.
        BMapBridge.RoutePlanInfo routePlanInfo = BMapBridge.get().getRoutePlanInfo();
        if (routePlanInfo != null) {
            mGuideSettingView.setSelectedView(routePlanInfo.preference.getName());
        }
        // 名字转换

        mGuideSettingView.setOnViewSelected((view, selected) -> {
            // Deselection events and non-TextView children are ignored, so each pick triggers
            // exactly one setPreference.
            if (!(view instanceof TextView) || !selected){
                return;
            }
            TextView textView = (TextView) view;
            L.d(TAG, "setPreference tag=" + textView.getText().toString());
            // The preference is resolved from the label text through nameNaviPreferenceOf, so the
            // labels must match the names it knows.
            BMapBridge.get().setPreference(BMapBridge.get().nameNaviPreferenceOf(textView.getText().toString()));
            // Also hides the picker directly; when the preference listener then calls
            // showPreference(false) again, the flag check makes that second call a no-op.
            showPreference(false);
        });
        mGuideSettingView.setOnViewBack(view -> showPreference(false));
        mViewFinder.setOnClickListener(R.id.iv_guide_home, view -> BdNaviDataManager.get().getNaviStatusListener().onHomeClick(4));
        mViewFinder.setOnClickListener(R.id.iv_guide_full_view, view -> {
            // Without a listener the toggle is skipped entirely, so the icon and state never drift
            // from what the listener knows.
            if (mListener == null){
                return;
            }
            // Flips the state and icon first, then reports the new value, so the listener sees the
            // state after the toggle.
            setFullView(!isFullViewState.get());
            mListener.fullView(isFullViewState.get());

        });
        mViewFinder.setOnClickListener(R.id.iv_guide_setting, view -> showPreference(true));
        mViewFinder.setOnClickListener(R.id.iv_guide_stop, view -> BMapBridge.get().stopNavigation(BMapBridge.StopType.CLICK));
        // With no network the user only gets a toast. Otherwise both buttons hide until the next
        // onMainSideBridgeUpdate, and the current type is mapped to a request: 5 or 6 sends 4, 10
        // sends 8, and any other type is sent back unchanged.
        mViewFinder.setOnClickListener(R.id.iv_guide_bridge, view -> {
            if (!NetUtils.isOpenNetWork(MainApplication.getInstance())) {
                DialogUtils.INSTANCE.showToast(MainApplication.getInstance(), MainApplication.getInstance().getString(R.string.map_sdk_no_network));
                return;
            }
            mViewFinder.setVisibility(R.id.iv_guide_bridge, View.GONE);
            mViewFinder.setVisibility(R.id.iv_guide_road, View.GONE);
            int mainSideBridge = BaiduNaviManagerFactory.getRouteGuideManager().getMainSideBridgeType();
            if (mainSideBridge == 5 || mainSideBridge == 6) {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(4, null);
            } else if (mainSideBridge == 10) {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(8, null);
            } else {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(mainSideBridge, null);
            }
        });
        // Same network check and hiding as the bridge button, with a different mapping: 5 sends 1,
        // 6 sends 2, 10 sends 2, and any other type is passed through.
        mViewFinder.setOnClickListener(R.id.iv_guide_road, view -> {
            if (!NetUtils.isOpenNetWork(MainApplication.getInstance())) {
                DialogUtils.INSTANCE.showToast(MainApplication.getInstance(), MainApplication.getInstance().getString(R.string.map_sdk_no_network));
                return;
            }
            mViewFinder.setVisibility(R.id.iv_guide_bridge, View.GONE);
            mViewFinder.setVisibility(R.id.iv_guide_road, View.GONE);
            int mainSideBridge = BaiduNaviManagerFactory.getRouteGuideManager().getMainSideBridgeType();
            if (mainSideBridge == 5) {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(1, null);
            } else if (mainSideBridge == 6) {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(2, null);
            } else if (mainSideBridge == 10) {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(2, null);
            } else {
                BaiduNaviManagerFactory.getRouteGuideManager().changeRouteByMainSideBridge(mainSideBridge, null);
            }
        });
        // 设置卫星信号图标
        Theme mapTheme = ThemeManager.get().getMapTheme();
        // Seeds the satellite icon from the location manager; onSignalLevelChanged keeps it
        // current afterwards.
        isSignalGood = BdLocationManager.get().ifSignalIsGood();
        mViewFinder.setImageDrawable(R.id.iv_satellite, mapTheme.drawable(getContext(), isSignalGood ? R.drawable.baidu_button_ic_sat_norm_day : R.drawable.baidu_button_ic_sat_weak));
        // Any touch on the panel leaves the enlarge view. Returning false lets the child buttons
        // still receive the event.
        mView.setOnTouchListener((view, motionEvent) -> {
            // 恢复非放大图状态
            loadEnlargeNone();
            return false;
        });
        // Waits for layout so that positions and the measured height are real. The enlarge limit
        // is the height minus 80dp and 60dp; for example, a 720px panel at density 2 gives 720 -
        // 160 - 120 = 440px.
        ViewUtils.ensureViewLayoutComplete(mView, () -> {
            setLlTimeGps();
            int height = mView.getMeasuredHeight();
            if (mGuidePanelInfoState != null) {
                mGuidePanelInfoState.setEnlargeMaxHeight(
                        height - DisplayUtil.dp2Px(getContext(), 80) - DisplayUtil.dp2Px(getContext(), 60));
            }
        });
        return mView;
    }

    @Override
    public void release() {
        BMapBridge.get().unregisterPreferenceCallback(mRoutePreferenceChangeListener);
        if (mGuidePanelInfoState != null) {
            mGuidePanelInfoState.release();
            mGuidePanelInfoState = null;
        }
    }

    /**
     * Hides the time/GPS block when its left edge lies left of the speed view's right edge; for
     * example, a left of 280 against a right of 300 gives INVISIBLE. INVISIBLE keeps the block's
     * space in the layout.
     */
    public void setLlTimeGps() {
        if (mGuidePanelSpeed == null) {
            return;
        }
        int speedRight = mGuidePanelSpeed.getRight();
        int timeGpsLeft = llTimeGps.getLeft();
        L.d(TAG, "setLlTimeGps: speedRight:" + speedRight + " timeGpsLeft:" + timeGpsLeft);
        llTimeGps.setVisibility(timeGpsLeft < speedRight ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Updates state and icon without notifying the listener; only the button's click handler calls
     * fullView.
     */
    public void setFullView(boolean isFullView) {
        isFullViewState.set(isFullView);
        setFull();
    }

    private void setFull() {
        boolean isFull = isFullViewState.get();
        Theme mapTheme = ThemeManager.get().getMapTheme();
        mViewFinder.setImageResource(R.id.iv_guide_full_view, mapTheme.drawable(getContext(), isFull ? R.drawable.baidu_button_ic_epo : R.drawable.baidu_button_ic_ov));
    }

    /**
     * 恢复非放大图状态
     */
    private void loadEnlargeNone() {
        // Child 2 of the state view is treated as the enlarge display; any other child leaves the
        // view unchanged.
        if (mGuidePanelInfoState != null && mGuidePanelInfoState.getDisplayedChild() == 2) {
            L.d(TAG, "loadEnlargeNone");
            mGuidePanelInfoState.loadNaviNone();
        }
    }


    /**
     * 显示偏好选择
     *
     * @param isShow 显示偏好
     */
    public void showPreference(boolean isShow) {
        // Acts only when the requested state differs and a route plan exists. With no plan, the
        // flag and visibility stay as they were. Before showing, it re-selects the current
        // preference so the picker matches the route.
        L.d(TAG, "showPreference isShow=" + isShow + " ,preference=" + showPreference);
        BMapBridge.RoutePlanInfo routePlanInfo = BMapBridge.get().getRoutePlanInfo();
        if (showPreference != isShow && routePlanInfo != null) {
            showPreference = isShow;
            mGuideSettingView.setSelectedView(routePlanInfo.preference.getName());

            mGuideSettingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
        if (mGuidePanelInfoState != null) {
            mGuidePanelInfoState.loadEnlarge();
        }
    }

    @Override
    public void onLaneInfoUpdate(int type, List<BNavLineInfo> navLineInfos) {
        if (mGuidePanelInfoState != null) {
            mGuidePanelInfoState.loadLaneInfo();
        }

    }

    @Override
    public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo guideInfo) {
        // The formatted distance is split by GuideUtils.getSpannable into a number part (true) and
        // a unit part (false), and each part is written to both the normal and the "_n" views.
        int crossDistance = guideInfo.getDistance();
        String crossDistanceText = BdMapUtils.getFormatNaviDistance(getContext(), crossDistance);
        String crossDistanceTextNumber = GuideUtils.getSpannable(crossDistanceText, true);
        String crossDistanceTextUnit = GuideUtils.getSpannable(crossDistanceText, false);
        Bitmap turnIcon = guideInfo.getTurnIcon();
        String roadName = guideInfo.getRoadName();
        boolean isExit = guideInfo.isExitRoad();
        L.d(TAG, "onGuideInfoUpdate crossDistance=" + crossDistanceText + " , nextCrossText=" + crossDistanceTextNumber + " , " +
                "spanUnitText=" + crossDistanceTextUnit + " ,distance=" + crossDistance + " ,turnIcon=" + turnIcon);
        // 当距离为0的时候
        if (crossDistance == 0) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, "现在");
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, "现在");
            mViewFinder.setText(R.id.tv_next_cross_span, "");
            mViewFinder.setText(R.id.tv_next_cross_span_n, "");
        } else if (!TextUtils.isEmpty(crossDistanceTextNumber) && !TextUtils.isEmpty(crossDistanceTextUnit)) {
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge, crossDistanceTextNumber);
            mViewFinder.setText(R.id.tv_next_cross_distance_enlarge_n, crossDistanceTextNumber);
            mViewFinder.setText(R.id.tv_next_cross_span, crossDistanceTextUnit);
            mViewFinder.setText(R.id.tv_next_cross_span_n, crossDistanceTextUnit);
        }

        // A null icon or empty road name keeps the previous value instead of blanking the view.
        if (turnIcon != null) {
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge, turnIcon);
            mViewFinder.setImageResource(R.id.iv_next_cross_enlarge_n, turnIcon);
        }
        if (!TextUtils.isEmpty(roadName)) {
            mViewFinder.setText(R.id.tv_next_road_name_enlarge, roadName);
            mViewFinder.setText(R.id.tv_next_road_name_enlarge_n, roadName);
        }
        // The enter/exit label is written to one view only, chosen from isExitRoad.
        mViewFinder.setText(R.id.tv_next_cross_enter, isExit ? "驶出" : "进入");
    }

    @Override
    public void onSpeedUpdate(int currentSpeed, int overSpeed) {
        // Whenever overSpeed is above zero, that number is shown in the limit view; zero or less
        // hides the view.
        mGuidePanelSpeed.setSpeed(currentSpeed, overSpeed);

        if (overSpeed > 0) {
            mViewFinder.setVisibility(R.id.tv_speed_limit, View.VISIBLE);
            mViewFinder.setText(R.id.tv_speed_limit, String.valueOf(overSpeed));

        } else {
            mViewFinder.setVisibility(R.id.tv_speed_limit, View.GONE);
        }
    }

    @Override
    public void onSignalLevelChanged(boolean isSignalGood, boolean isEnterSignal) {
        this.isSignalGood = isSignalGood;
        setSateLite(ThemeManager.get().getMapTheme());
    }

    private void setSateLite(Theme mapTheme) {
        if (isSignalGood) {
            mViewFinder.setImageResource(R.id.iv_satellite, mapTheme.drawable(getContext(), R.drawable.baidu_button_ic_sat_norm_day));
        } else {
            mViewFinder.setImageResource(R.id.iv_satellite, mapTheme.drawable(getContext(), R.drawable.baidu_button_ic_sat_weak));
        }
    }


    @Override
    public void onRemainInfoUpdate(int distance, int time) {
        // Any exception is only logged, so views updated before the failure keep their new text
        // and the rest keep their old text.
        try {
            String retainDistance = BdMapUtils.getFormatNaviDistance(getContext(), distance);
            String retainTime = BdMapUtils.getCarNaviFormatTime(getContext(), time, true);
            L.d(TAG, "onRemainInfoUpdate retainDistance=" + retainDistance + " , retainTime=" + retainTime);
            // The formatted distance is split at "/" into a value and a label; without a "/", both
            // distance views stay unchanged.
            if (retainDistance.contains("/")) {
                String[] distanceData = retainDistance.split("/");
                mViewFinder.setText(R.id.tv_distance, distanceData[0]);
                mViewFinder.setText(R.id.tv_distance_label, distanceData[1]);
            }
            // 含小时时：10小时及以上只显示小时，否则显示“时:分”；不含小时时只显示分钟
            if (!TextUtils.isEmpty(retainTime)) {
                // A time string with exactly one "-" is shown in hour form: for example, getHour 2
                // and getMinute 5 give "2:05", and getHour 12 gives just "12". Any other split
                // shows minutes only.
                String[] temp = retainTime.split("-");
                if (temp.length == 2) {
                    int hour = BdMapUtils.getHour(time);
                    int minute = BdMapUtils.getMinute(time);

                    if (hour >= 10) {
                        mViewFinder.setText(R.id.tv_time_minute, String.valueOf(hour));
                    } else {
                        mViewFinder.setText(R.id.tv_time_minute, hour + ":" + (minute < 10 ? "0" + minute : minute));
                    }
                    mViewFinder.setText(R.id.tv_time_minute_label, R.string.hour_car);
                } else {
                    mViewFinder.setText(R.id.tv_time_minute, String.valueOf(BdMapUtils.getMinute(time)));
                    mViewFinder.setText(R.id.tv_time_minute_label, R.string.minute_car);
                }
            }
            // Arrival is now plus the remaining seconds; for example, 14:50 plus 1800 seconds
            // shows 15:20.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.SECOND, time);
            String timeText = mTimeFormat.format(c.getTime());
            mViewFinder.setText(R.id.tv_time, timeText);
            mViewFinder.setText(R.id.tv_time_label, "到达");
        } catch (Exception e){
            L.e(TAG, "onRemainInfoUpdate exception" + e.toString());
        }
    }

    @Override
    public void onRoadNameUpdate(String roadName) {
        mViewFinder.setText(R.id.tv_current_road_name, roadName);
    }

    @Override
    public void onMainSideBridgeUpdate(int bridgeType) {
        // Zero or negative types hide both buttons. Types outside the switch, such as 3, 7 or 9,
        // leave the buttons as they were.
        if (bridgeType <= 0) {
            mViewFinder.setVisibility(R.id.iv_guide_bridge, View.GONE);
            mViewFinder.setVisibility(R.id.iv_guide_road, View.GONE);
            return;
        }
        // 按类型设置主辅路、桥上桥下切换按钮
        switch (bridgeType) {
            case 1:
                mViewFinder.setImageDrawable(R.id.iv_guide_road, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_mainroad));
                mViewFinder.setVisibility(R.id.iv_guide_road, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.GONE);
                break;
            case 2:
                mViewFinder.setImageDrawable(R.id.iv_guide_road, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_sar));
                mViewFinder.setVisibility(R.id.iv_guide_road, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.GONE);
                break;
            case 4:
                mViewFinder.setImageDrawable(R.id.iv_guide_bridge, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_onbridge));
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_road, View.GONE);
                break;
            case 5:
                mViewFinder.setImageDrawable(R.id.iv_guide_road, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_mainroad));
                mViewFinder.setImageDrawable(R.id.iv_guide_bridge, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_onbridge));
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_road, View.VISIBLE);
                break;
            case 6:
                mViewFinder.setImageDrawable(R.id.iv_guide_bridge, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_onbridge));
                mViewFinder.setImageDrawable(R.id.iv_guide_road, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_sar));
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_road, View.VISIBLE);
                break;
            case 8:
                mViewFinder.setImageDrawable(R.id.iv_guide_bridge, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_underbridge));
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_road, View.GONE);
                break;
            case 10:
                mViewFinder.setImageDrawable(R.id.iv_guide_road, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_sar));
                mViewFinder.setImageDrawable(R.id.iv_guide_bridge, ThemeManager.get().getMapTheme().drawable(getContext(),
                        R.drawable.baidu_button_map_ic_underbridge));
                mViewFinder.setVisibility(R.id.iv_guide_bridge, View.VISIBLE);
                mViewFinder.setVisibility(R.id.iv_guide_road, View.VISIBLE);
                break;
        }
    }

    @Override
    public void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel highway) {
        // Both parameters are ignored; the model and action come from the data manager. The panels
        // are cleared when enlarge is shown or the action is HIDE. Otherwise they are filled only
        // when both model and action are non-null, and a null action leaves them untouched.
        BMapBridge.NavigationInfo navigationInfo = BdNaviDataManager.get().getNavigationInfo();
        BMapBridge.HighwayPanelModel highwayPanelModel = navigationInfo.getHighwayPanelModel();
        BMapBridge.Action highwayAction = navigationInfo.getHighwayAction();
        if ((mGuidePanelInfoState != null && mGuidePanelInfoState.isShowEnlarge()) || BMapBridge.Action.HIDE == highwayAction) {
            if (mGuideTopHighwayView != null) {
                mGuideTopHighwayView.setHighwayPanelInfo(null);
            }
            if (mGuideBottomHighwayView != null) {
                mGuideBottomHighwayView.setHighwayPanelInfo(null);
            }
        } else if (highwayPanelModel != null && highwayAction != null) {
            BMapBridge.HighwayPanelInfo topPanelInfo = highwayPanelModel.getTopPanel();
            if (mGuideTopHighwayView != null) {
                mGuideTopHighwayView.setHighwayPanelInfo(topPanelInfo);
            }
            BMapBridge.HighwayPanelInfo bottomPanelInfo = highwayPanelModel.getBottomPanel();
            if (mGuideBottomHighwayView != null) {
                mGuideBottomHighwayView.setHighwayPanelInfo(bottomPanelInfo, 1);
            }
        }
    }


    @Override
    public void onGuideViewModeChanged(int viewMode) {
        if (mView == null) {
            L.e(TAG, "onGuideViewModeChanged mView is null");
            return;
        }
        // Posting defers the measurement until after the pending layout pass. The map bounds run
        // from the background's right edge to the stop button's left edge. Mode 2 passes 0 as the
        // final argument, and every other mode passes the measured height.
        mView.post(() -> {
            int leftWidth = mViewFinder.getView(R.id.rl_background_layout).getRight();
            int rightWidth = mViewFinder.getView(R.id.iv_guide_stop).getLeft();
            int measuredHeight = mView.getMeasuredHeight();
            if (viewMode == 2) {
                if (mListener != null) {
                    mListener.onSetMapBounds(leftWidth, 0, rightWidth, measuredHeight, mView.getMeasuredWidth(), 0);
                }
            } else {
                if (mListener != null) {
                    int bottom = mView.getMeasuredHeight();
                    mListener.onSetMapBounds(leftWidth, 0, rightWidth, measuredHeight, mView.getMeasuredWidth(), bottom);
                }
            }
        });
    }

    @Override
    public Rect getFullViewMarginSize() {
        // For example, at density 2 the minimum margin is 48px, so the bottom margin is 120 + 48 =
        // 168px and the right margin is 100 + 48 = 148px in both orientations.
        int minMargin = DisplayUtil.dp2Px(getContext(), 24);
        if (EngineBaiduBridge.getImpl().isMirrorLand()) {
            // Landscape clears the area right of the background and below the speed view. Portrait
            // uses a plain left margin and clears the area below the background instead.
            int marginLeft = mViewFinder.getView(R.id.rl_background_layout).getRight() + minMargin;
            int marginTop = mViewFinder.getView(R.id.iv_guide_speed).getBottom() + minMargin;
            int marginBottom = DisplayUtil.dp2Px(getContext(), 60) + minMargin;
            int marginRight = DisplayUtil.dp2Px(getContext(), 50) + minMargin;
            mFullViewMarginSize.left = marginLeft;
            mFullViewMarginSize.top = marginTop;
            mFullViewMarginSize.right = marginRight;
            mFullViewMarginSize.bottom = marginBottom;
            return mFullViewMarginSize;
        } else {
            int marginLeft = minMargin;
            int marginTop = mViewFinder.getView(R.id.rl_background_layout).getBottom() + minMargin;
            int marginBottom = DisplayUtil.dp2Px(getContext(), 60) + minMargin;
            int marginRight = DisplayUtil.dp2Px(getContext(), 50) + minMargin;
            mFullViewMarginSize.left = marginLeft;
            mFullViewMarginSize.top = marginTop;
            mFullViewMarginSize.right = marginRight;
            mFullViewMarginSize.bottom = marginBottom;
            return mFullViewMarginSize;
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // hud更新
        if (mGuideHudView != null) {
            // The HUD view always gets the forced dark theme, whatever theme is passed in.
            mGuideHudView.onThemeChanged(ThemeManager.get().forceGetDarkTheme());
        }
        mGuideSettingView.onThemeChanged(theme);
        mGuideDistanceView.onThemeChanged(theme);
        mViewFinder.setTextColor(R.id.tv_current_time, theme.color(R.color.b_c_t1));
        vBatteryView.setBatteryColor(theme.color(R.color.c_t1));
        mViewFinder.setBackground(R.id.iv_guide_stop, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        mViewFinder.setBackground(R.id.iv_guide_setting, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        mViewFinder.setBackground(R.id.iv_guide_full_view, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        mViewFinder.setBackground(R.id.iv_guide_home, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        mViewFinder.setBackground(R.id.iv_guide_bridge, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        mViewFinder.setBackground(R.id.iv_guide_road, theme.drawable(getContext(), R.drawable.theme_search_card_bg));
        // 退出
        mViewFinder.setImageDrawable(R.id.iv_guide_stop, theme.drawable(getContext(), R.drawable.baidu_button_ic_xn));
        mViewFinder.setImageDrawable(R.id.iv_guide_setting, theme.drawable(getContext(), R.drawable.baidu_button_ic_setting));
        // Writes the overview icon regardless of state; the later setFull call replaces it with
        // the icon that matches the current full-view state, so it must stay after this line.
        mViewFinder.setImageDrawable(R.id.iv_guide_full_view, theme.drawable(getContext(), R.drawable.baidu_button_ic_ov));
        mViewFinder.setImageDrawable(R.id.iv_guide_home, theme.drawable(getContext(), R.drawable.baidu_button_ic_go_home));
        // Re-queries the SDK's current bridge type so the bridge and road icons are redrawn from
        // the new theme.
        onMainSideBridgeUpdate(BaiduNaviManagerFactory.getRouteGuideManager().getMainSideBridgeType());
        mViewFinder.setBackground(R.id.ll_time_gps, theme.drawable(getContext(), R.drawable.bg_mirror_navi_info_text_bg));
        mViewFinder.setBackground(R.id.ll_current_road_info, theme.drawable(getContext(), R.drawable.bg_mirror_navi_info_text_bg));
        // 当前时间
        mViewFinder.setTextColor(R.id.tv_current_time, theme.color(R.color.c_t1));
        // 限速
        mViewFinder.setBackground(R.id.tv_speed_limit, theme.drawable(getContext(), R.drawable.guide_speed_bg_high));
        mViewFinder.setTextColor(R.id.tv_speed_limit, theme.color(R.color.c_t20));
        // 道路名称
        mViewFinder.setTextColor(R.id.tv_current_road_name, theme.color(R.color.c_t1));
        // 全览
        setFull();
        // 卫星
        setSateLite(theme);
    }

    @Override
    public void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
        this.mListener = listener;
    }


}
