/*
 * Wraps the Baidu route-guidance view and passes lifecycle, zoom, road-condition and full-view
 * calls on to SytarenNaviViewPresenter. createNaviView builds a guidance config from its flags,
 * asks the presenter's route guide manager for the view, forces a portrait configuration and adds
 * the result as the first child. It then listens for route-preference changes, which trigger a
 * recalculation with the new preference. When the presenter's callback fires, the view clears its
 * children and the shared navigation info, then reports type 1 to the end listener. The screen is
 * kept on between onResume and onPause, and a main-looper handler times the automatic exit from
 * full view.
 */
package net.sytaren.baidumap.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

import net.sytaren.baidumap.base.BaseMapView;
import net.sytaren.baidumap.inter.RoutePreferenceChangeListener;
import net.sytaren.baidumap.model.NavigationInfo;
import net.sytaren.baidumap.presenter.SytarenNaviViewPresenter;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.DialogUtils;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

// 导航引导 View 的包装
public class SytarenNaviView extends BaseMapView {
    private static final String TAG = "SytarenNaviView";
    private SytarenNaviViewPresenter presenter;
    private ScreenTransView screenTransView;
    private View baiduNaviView;      // 百度导航引导 view
    /**
     * Used only to schedule and cancel the full-view exit runnable.
     */
    private Handler mHanlder = new Handler(Looper.getMainLooper());
    private final RoutePreferenceChangeListener mRoutePreferenceChangeListener
            = new RoutePreferenceChangeListener() {   // 路线偏好变化时重新规划路线
        @Override
        public void onRoutePreferenceChange() {
            reCalcRouteWithPrefer(BdRoutePlanManager.getInstance().getBdRoutePreference(getContext()));
        }
    };
    private OnNaviEndListener onNaviEndListener;  // 导航结束监听

    public SytarenNaviView(Context context) {
        this(context, null);
    }

    public SytarenNaviView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SytarenNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navi_baidu;
    }

    @Override
    protected void init() {
        presenter = new SytarenNaviViewPresenter();
        presenter.initProfessionalNaviSetting();   // 初始化专业导航设置
    }

    // 创建导航引导 view
    public void createNaviView(Context context, boolean isLand, boolean isFlexScreen, boolean isRealNavi) {
        // A null context also fails this check, so no guidance view is created and no end callback
        // is set.
        if (!(context instanceof FragmentActivity)) {
            L.e(TAG, "createNaviView error is not fragmentActivity");
            return;
        }
        // These flags reach the guidance manager through the BNGuideConfig params; full-screen
        // support is always turned off here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_realnavi", isRealNavi);
        bundle.putBoolean("add_map", isFlexScreen);
        bundle.putBoolean("is_support_full_screen", false);

        BNGuideConfig config = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        baiduNaviView = presenter.getRouteGuideManager().onCreate((FragmentActivity) context, config);
        // A fresh Configuration with only the orientation set is sent, so guidance is always
        // switched to portrait; isLand is only logged.
        Configuration newConfig = new Configuration();
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        presenter.getRouteGuideManager().onConfigurationChanged(newConfig);
        L.d(TAG, "createNaviView: " + String.format("[context %s, isLand %s]", context.getClass().getName(), isLand) + " ,baiduNaviView=" + baiduNaviView);
        // When onCreate returns null, nothing is added and no preference listener is registered,
        // but the end callback below is still set.
        if (baiduNaviView != null) {
            // Index 0 puts the guidance view first in drawing order, beneath any children from the
            // inflated layout.
            addView(baiduNaviView, 0);
            // 在 onDestroy 中移除此监听，否则内存会泄露
            BdRoutePlanManager.getInstance().addPreferenceChangeListener(mRoutePreferenceChangeListener);
        }
        presenter.setCallBack(() -> {

            // Clearing the views and the shared navigation info happens before the listener is
            // told, so the listener sees a finished state.
            removeAllViews();
            NavigationInfo.getNaviGationInfo().clear();

            if (onNaviEndListener != null) {
                onNaviEndListener.onNaviEnd(1);
            }
        });
    }

    @Override
    public void onStart() {
        L.d(TAG, "onStart: [] ");
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        L.d(TAG, "onResume: [] ");
        if (presenter != null) {
            presenter.onResume();
        }

        if (context instanceof Activity) {   // 导航时保持屏幕常亮
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // 全览模式设置，8 秒后自动退出全览
    public void fullView(boolean isFullView) {
        if (presenter != null) {
            // Removing any pending exit first means repeated calls restart the timer instead of
            // stacking it: calls at 0 s and 5 s leave full view at 13 s.
            mHanlder.removeCallbacks(runnable);
            mHanlder.postDelayed(runnable,1000 * 8);
            presenter.fullView(isFullView);
        }
    }

    // 重新规划路线
    public void reCalcRouteWithPrefer(int prefer) {
        if (presenter != null) {
            presenter.reCalcRouteWithPrefer(prefer);
        }
    }

    // 定时退出全览
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                // Removes any copy of itself still queued, then leaves full view.
                mHanlder.removeCallbacks(runnable);
                presenter.fullView(false);
            }
        }
    };

    public void zoomInMap() {
        if (presenter != null) {
            L.d(TAG, "Zoom Leve:" + presenter.getZoomLevel() + " , max=" + presenter.getMaxZoomLevel());
            // Zooms in only while the level is strictly below the maximum; at the maximum a toast
            // is shown instead.
            if (presenter.getZoomLevel() < presenter.getMaxZoomLevel()) {
                presenter.zoomInMap();
            } else {
                DialogUtils.INSTANCE.showToast(getContext(), getContext().getString(R.string.is_max_zoom_baidu));
            }
        }
    }

    public void zoomOutMap() {
        if (presenter != null) {
            L.d(TAG, "Zoom Leve:" + presenter.getZoomLevel() + " , min=" + presenter.getMinZoomLevel());
            if (presenter.getZoomLevel() > presenter.getMinZoomLevel()) {
                presenter.zoomOutMap();
            } else {
                DialogUtils.INSTANCE.showToast(getContext(), getContext().getString(R.string.is_min_zoom_baidu));
            }
        }
    }

    public void setRoadCondition(boolean isRoadCondition) {
        if (presenter != null) {
            presenter.setRoadCondition(isRoadCondition);
        }
    }

    public boolean getRoadCondition(){
        if (presenter != null) {
            return presenter.getRoadCondition();
        }
        // Reports road conditions as off when there is no presenter, while SytarenNaviLayout
        // reports on in the same case.
        return false;
    }

    @Override
    public void onPause() {
        L.d(TAG, "onPause: [] ");
        if (presenter != null) {
            presenter.onPause();
        }

        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        L.d(TAG, "onStop: [] ");
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy: [] ");
        // The timer is cancelled first so a pending full-view exit cannot run after teardown.
        mHanlder.removeCallbacks(runnable);
        if (presenter != null) {
            presenter.onDestroy();
        }

        BdRoutePlanManager.getInstance().removePreferenceChangeListener(mRoutePreferenceChangeListener);  // 清除关联
        baiduNaviView = null;
    }

    // 修改边距
    public void updateParams(int padding) {
        // Requires the view to be attached to a parent whose layout params are MarginLayoutParams;
        // otherwise the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (padding > 0) {
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
        } else {
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
        }
        // All four margins end up equal to padding: 16 gives 16 on every side, and 0 removes the
        // margins.
        layoutParams.topMargin = padding;
        layoutParams.bottomMargin = padding;
        setLayoutParams(layoutParams);
    }

    // 设置导航结束监听
    public void setOnNaviEndListener(OnNaviEndListener onNaviEndListener){
        this.onNaviEndListener = onNaviEndListener;
    }

    public interface OnNaviEndListener
    {
        void onNaviEnd(int type);
    }
}
