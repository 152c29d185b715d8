/*
 * Builds the main floating map page: home, satellite-signal, traffic, limit, direction, zoom and
 * location controls. Map actions go to presenter.mapUpdateListener, and direction mode goes to the
 * settings manager. Settings and location-signal listeners are registered in initPresenter and
 * initView and removed in onRemoved. After its first layout, and again on each location reset, the
 * view reports to the listener the map area left free by the history panel. Group markers are
 * added in onResume and cleared in onPause, but only while this page is the presenter's top view.
 */
package net.sytaren.baidumap.view.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.MyLocationConfiguration;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.OnBackPressedListener;
import net.sytaren.baidumap.inter.OnMapZoomCallBack;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdMapSettingManager;
import net.sytaren.baidumap.utils.BdSearchManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.DisplayUtil;
import net.fennora.sytaren.utils.SpUtil;
import net.sytaren.baidumap.view.SytarenMapView;
import net.sytaren.baidumap.view.MapSettingView;
import net.sytaren.baidumap.view.SearchDestinationView;
import net.sytaren.baidumap.view.SearchHistoryView;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

/**
 * 地图浮窗界面
 */
public class FloatFlowView extends BaseFloatChildView implements View.OnClickListener
        , BdMapSettingManager.MapSettingChangeListener, OnBackPressedListener, OnMapZoomCallBack {
    public static final String TAG = "FloatFlowView";

    @Override
    protected void initPresenter() {
        // 这里添加地图设置监听
        BdMapSettingManager.getInstance().addListener(this);
    }

    @Override
    protected int getLayoutId() {
        // SytarenBaiduMapSdk.island true picks the land layout, otherwise the port layout. The
        // same flag decides in the bounds code whether the history panel is to the left of the map
        // area or above it.
        return SytarenBaiduMapSdk.island ?
                R.layout.layout_float_flow_land : R.layout.layout_float_flow_port;
    }

    @Override
    public void goneItemWhenBottom() {
        // Only hides the destination view. onResume makes it visible again once this page is back
        // on top.
        if (destinationView != null) {
            destinationView.setVisibility(View.GONE);
        }
    }

    public FloatFlowView(Context context) {
        this(context, null);
    }

    public FloatFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SearchDestinationView destinationView;
    private SearchHistoryView historyView;

    private ImageView iv_home_page;
    private ImageView iv_satellite;
    private ImageView iv_traffic;
    private ImageView iv_limmit;
    private ImageView iv_direction;

    private ConstraintLayout layout_top;  // 顶部左边的组合布局
    private ConstraintLayout layout_right;  // 右边的组合布局

    private ImageView iv_zoom_in;  // 放大 zoom = in/+   值越大，地图显示效果越精细。
    private ImageView iv_zoom_out;  // 缩小 zoom = out/-  值越小，地图显示效果越模糊。
    private LinearLayout layout_location;  // 定位

    @Override
    protected void initView(Context context) {
        destinationView = findViewById(R.id.searchDestinationView);
        historyView = findViewById(R.id.searchHistoryView);

        iv_home_page = findViewById(R.id.iv_home_page);
        iv_home_page.setOnClickListener(this);

        iv_satellite = findViewById(R.id.iv_satellite);
        // Sets the initial icon from the current signal state. Later changes arrive through
        // mLocationCallback below.
        iv_satellite.setImageResource(BdLocationManager.get().ifSignalIsGood() ? R.drawable.baidu_button_ic_sat_norm_day : R.drawable.baidu_button_ic_sat_weak);
        iv_satellite.setOnClickListener(this);

        iv_traffic = findViewById(R.id.iv_traffic);
        iv_traffic.setOnClickListener(this);

        iv_limmit = findViewById(R.id.iv_limmit);
        iv_limmit.setOnClickListener(this);
        iv_home_page = findViewById(R.id.iv_home_page);
        iv_home_page.setOnClickListener(this);
        // Initial traffic and limit icons come from the settings manager. Later changes arrive
        // through onChangeTrafficEnabled and onChangeLimitSwitch, because this view is registered
        // as its listener.
        iv_traffic.setImageResource(BdMapSettingManager.getInstance().isTrafficEnabled() ? R.drawable.baidu_button_ic_tmc_on : R.drawable.baidu_button_ic_tmc_off);
        iv_limmit.setImageResource(BdMapSettingManager.getInstance().isLimitSwitch() ? R.drawable.baidu_button_ic_ltd_weak : R.drawable.baidu_button_ic_ltd);

        iv_direction = findViewById(R.id.iv_direction);
        iv_direction.setOnClickListener(this);

        layout_top = findViewById(R.id.layout_top);
        layout_right = findViewById(R.id.layout_right);

        iv_zoom_in = findViewById(R.id.iv_zoom_in);
        iv_zoom_out = findViewById(R.id.iv_zoom_out);

        iv_zoom_in.setOnClickListener(this);
        iv_zoom_out.setOnClickListener(this);

        layout_location = findViewById(R.id.layout_location);
        layout_location.setOnClickListener(this);

        // A true flag shows the normal satellite icon and false shows the weak one. The null check
        // guards a callback that fires before the view is found.
        mLocationCallback = flag -> {
            if (iv_satellite != null) {
                iv_satellite.setImageResource(flag ? R.drawable.baidu_button_ic_sat_norm_day : R.drawable.baidu_button_ic_sat_weak);
            }
        };
        // Registered here and removed in onRemoved. Without that removal the manager would keep
        // calling into a detached view.
        BdLocationManager.get().addLocationCallback(mLocationCallback);
        if (!isMirror()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the bounds are reported once, after
                    // the first layout, not on every layout pass.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (presenter.mapUpdateListener != null) {
                        int mMiddleWidth = getMeasuredWidth();
                        int mHeight = getMeasuredHeight();
                        int top = 0;
                        int left = 0;
                        // In the island layout the map area starts at the history panel's right
                        // edge. Otherwise it starts below the panel plus DisplayUtil.dp2Px(10).
                        // For example, a panel bottom of 300 and a dp2Px result of 20 give top =
                        // 320 and left = 0.
                        if (SytarenBaiduMapSdk.island) {
                            left = historyView.getRight();
                        } else {
                            top = historyView.getBottom() + DisplayUtil.dp2Px(getContext(), 10.0F);
                        }
                        presenter.mapUpdateListener.onSetMapBounds(left, top, mMiddleWidth, mHeight);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_home_page) {
            EngineBaiduBridge.getImpl().onHomeBtnClick(getContext());
        } else if (id == R.id.iv_direction) {
            // Cycles the mode with (m % 3) + 1: 1→2, 2→3, 3→1, and 0 also becomes 1. The icon
            // updates at once, then the new mode is handed to the settings manager.
            int mapDirectionMode = SytarenMapView.mDirectionMode;
            mapDirectionMode = (mapDirectionMode % 3) + 1;
            setDirectionModeResource(mapDirectionMode);
            BdMapSettingManager.getInstance().setMapDirectionMode(mapDirectionMode);
        } else if (id == R.id.iv_zoom_in) {
            if (presenter.mapUpdateListener != null) {
                presenter.mapUpdateListener.onZoomIn();
            }
        } else if (id == R.id.iv_zoom_out) {
            if (presenter.mapUpdateListener != null) {
                presenter.mapUpdateListener.onZoomOut();
            }
        } else if (id == R.id.layout_location) {
            resetLocation();
        } else if (v == iv_satellite || v == iv_traffic || v == iv_limmit) {
            SpUtil.put(getContext(), "IS_FORM_CARD", false);
            openMapSetting();
        }
    }

    /**
     * 打开地图设置界面
     */
    private void openMapSetting() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the settings page fills the container. It
        // is pushed through the presenter with no arguments.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        presenter.addView(new MapSettingView(getContext()), null, params);
    }

    public void onHideHistoryView() {
        if (historyView != null) {
            historyView.historyBottomClick();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed while this page is on top or when there is no top view. Otherwise
        // the top child page decides.
        BaseFloatChildView topView = this.presenter.getTopView();
        if (topView != null) {
            if (topView instanceof FloatFlowView) {
                return false;
            } else {
                return topView.onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onAdded(Bundle arguments) {
        super.onAdded(arguments);
        L.d(TAG, "onAdded this.presenter1 = " + this.presenter);
        // Gives both child views the same presenter this page received, so they can push and pop
        // pages themselves.
        if (destinationView != null) {
            destinationView.presenter = presenter;
        }
        if (historyView != null) {
            historyView.presenter = presenter;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(TAG, ": onResume ");
        // Destination visibility and group markers apply only while this page is on top. onPause
        // clears the markers with the same argument 1 under the same check, keeping add and clear
        // paired.
        if (presenter.getTopView() instanceof FloatFlowView) {
            if (destinationView != null) {
                destinationView.setVisibility(View.VISIBLE);
            }
            BdSearchManager.get().onAddGroupMarkers(1);
        }

        // The direction icon is refreshed from SytarenMapView.mDirectionMode on each resume,
        // because the mode may have changed while another page was on top.
        setDirectionModeResource(SytarenMapView.mDirectionMode);
        if (historyView != null) {
            historyView.updateHistoryPoiInfos();  // 更新历史记录
            historyView.updateFavoritePoiInfos();
        }
    }

    /**
     * Mode 2 shows the 2D icon and mode 3 the 3D icon. Any other value, including 1, falls back to
     * the 2d_n icon.
     */
    public void setDirectionModeResource(int mapDirectionMode) {
        if (mapDirectionMode == 2) {
            iv_direction.setImageResource(R.drawable.baidu_button_ic_2d_vpu);
        } else if (mapDirectionMode == 3) {
            iv_direction.setImageResource(R.drawable.baidu_button_ic_3d_vpu);
        } else {
            iv_direction.setImageResource(R.drawable.baidu_button_ic_2d_n);
        }
    }

    @Override
    public void onPause() {
        if (presenter.getTopView() instanceof FloatFlowView) {
            BdSearchManager.get().onClearGroupMarkers(1);
        }
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        // Undoes the registrations made in initPresenter and initView. It is the only place they
        // are removed.
        BdMapSettingManager.getInstance().removeListener(this);
        if (mLocationCallback != null) {
            BdLocationManager.get().removeLocationCallback(mLocationCallback);
        }
    }

    @Override
    public void onChangeTrafficEnabled(boolean newState) {
        iv_traffic.setImageResource(newState ? R.drawable.baidu_button_ic_tmc_on : R.drawable.baidu_button_ic_tmc_off);
    }

    @Override
    public void onChangeLimitSwitch(boolean newState) {
        iv_limmit.setImageResource(newState ? R.drawable.baidu_button_ic_ltd_weak : R.drawable.baidu_button_ic_ltd);
    }

    @Override
    public void onLocationModeChanged(MyLocationConfiguration.LocationMode mode) {
        // The location button shows only in NORMAL mode. It hides in any other mode, such as the
        // FOLLOWING mode that resetLocation requests.
        layout_location.setVisibility(mode == MyLocationConfiguration.LocationMode.NORMAL ? VISIBLE : GONE);
    }

    @Override
    public void onUpdateHistory(StoragePoiInfo storagePoiInfo) {
        if (historyView != null) {
            historyView.onUpdateHistory(storagePoiInfo);
        }
    }

    private BdLocationManager.LocationCallback mLocationCallback;

    @Override
    public void resetLocation() {
        L.ps(TAG, "resetLocation()");
        // post runs the work after pending layout, so the measured size and the history panel's
        // edges are current. Bounds are sent before the switch to FOLLOWING, using the same rule
        // as the first-layout listener.
        post(() -> {
            int mMiddleWidth = getMeasuredWidth();
            int mHeight = getMeasuredHeight();
            int top = 0;
            int left = 0;
            if (SytarenBaiduMapSdk.island) {
                left = historyView.getRight();
            } else {
                top = historyView.getBottom() + DisplayUtil.dp2Px(getContext(), 10.0F);
            }
            if (presenter.mapUpdateListener != null) {
                presenter.mapUpdateListener.onSetMapBounds(left, top, mMiddleWidth, mHeight);
            }

            if (presenter.mapUpdateListener != null) {
                presenter.mapUpdateListener.onSetLocationMode(MyLocationConfiguration.LocationMode.FOLLOWING);
            }
        });
    }

    @Override
    public void callBackZoomLevel(float curLevel, float maxZoomLevel, float minZoomLevel) {
        // Switched onto the main thread because the zoom callback may come from elsewhere and view
        // state must change on the UI thread. Levels are compared for exact float equality. If max
        // equals min, the first branch wins: zoom-in is disabled and zoom-out is enabled.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            if (curLevel == maxZoomLevel) {
                iv_zoom_in.setEnabled(false);
                iv_zoom_out.setEnabled(true);
            } else if (curLevel == minZoomLevel) {
                iv_zoom_out.setEnabled(false);
                iv_zoom_in.setEnabled(true);
            } else {
                iv_zoom_in.setEnabled(true);
                iv_zoom_out.setEnabled(true);
            }
        });
    }

    @Override
    public void onMapDirectionModeChange(int modelId) {
        setDirectionModeResource(modelId);
    }

    /**
     * Returns this page itself. FloatRootView hands it out only when its default view is a
     * FloatFlowView.
     */
    public OnMapZoomCallBack getMapZoomCallBack() {
        return this;
    }

    @Override
    public String selfTag() {
        return TAG;
    }
}
