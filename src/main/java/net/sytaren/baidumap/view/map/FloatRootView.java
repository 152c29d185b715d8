/*
 * Root container for the floating map pages. FloatRootViewPresenter keeps the page stack and adds
 * pages into this layout through the ViewHost given to it. Each push or pop reports the new top
 * page, which is passed on to registered listeners and decides whether the default base page stays
 * visible. adDefaultFloatView chooses that base page, and resume, pause, back and zoom-callback
 * requests are forwarded to it or to the top page.
 */
package net.sytaren.baidumap.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MyLocationConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.inter.BaiduViewChangeListener;
import net.sytaren.baidumap.inter.OnBackPressedListener;
import net.sytaren.baidumap.inter.OnMapUpdateListener;
import net.sytaren.baidumap.inter.OnMapZoomCallBack;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;
import net.sytaren.baidumap.presenter.ViewHost;
import net.sytaren.baidumap.utils.StoragePoiManager;
import net.sytaren.baidumap.view.MapSettingView;
import net.sytaren.baidumap.view.SearchNearbyView;
import net.sytaren.baidumap.view.group.GroupTalkView;
import net.fennora.sytaren.utils.L;

/**
 * 浮窗组装所有界面
 */
public class FloatRootView extends FrameLayout implements OnBackPressedListener {

    private static final String TAG = "FloatRootView";

    private final FloatRootViewPresenter floatRootViewPresenter;

    public FloatRootView(Context context) {
        this(context, null);
    }

    public FloatRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both add and remove report the resulting top page to onTopViewChange. getContainer
        // returns this layout, so the presenter places pages here.
        ViewHost host = new ViewHost() {
            @Override
            public void onViewAdd(BaseFloatChildView topView) {
                L.d("FloatRootView", "onViewAdd  = " + topView);
                onTopViewChange(topView);
            }

            @Override
            public void onViewRemove(BaseFloatChildView topView) {
                L.d("FloatRootView", "onViewRemove = " + topView);
                onTopViewChange(topView);
            }

            @Override
            public ViewGroup getContainer() {
                return FloatRootView.this;
            }
        };

        floatRootViewPresenter = new FloatRootViewPresenter(host);

        StoragePoiManager.get().init(context);
    }

    /**
     * Every read and write synchronizes on the list itself, so add, remove and notify never
     * interleave.
     */
    private final List<BaiduViewChangeListener> viewChangeListeners = new ArrayList<>();

    private void notifyTopViewChanges(BaseFloatChildView topView) {
        synchronized (viewChangeListeners) {
            for (BaiduViewChangeListener viewChangeListener : viewChangeListeners) {
                if (viewChangeListener != null) {
                    // Null entries are skipped. Each call is wrapped, so a listener that throws is
                    // logged and the rest are still notified.
                    try {
                        viewChangeListener.onTopViewChanged(topView);
                    } catch (Exception e) {
                        L.d(TAG, "e = " + e);
                    }
                }
            }
        }
    }

    private void onTopViewChange(BaseFloatChildView topView) {
        notifyTopViewChanges(topView);
        if (topView instanceof FloatFlowView || topView instanceof MapSettingView) {
            // FloatFlowView 与 MapSettingView 不改变 view 的显示
        } else {
            // 走到这里 说明界面 是底部弹出界面（目的地详情 搜索界面---）
            L.d(TAG, "topView:" + topView);
            // view is the default base page, not the presenter's top page. It is null before
            // adDefaultFloatView runs or after type 2.
            if (null != view) {
                if (topView instanceof SearchNearbyView
                        || topView instanceof GroupTalkView
                        || topView == null) {
                    // topView == null 说明是返回到地图界面
                    view.setVisibility(VISIBLE);
                } else {
                    // 这里是有底部界面弹出的时候，FLowView 设置为gone
                    view.setVisibility(View.GONE);
                }

            }
        }
    }

    private BaseFloatChildView view = null;

    public void adDefaultFloatView(int type) {
        L.d(TAG, "adDefaultFloatView type=" + type);
        // Type 1 sets up the map flow page and type 4 the group talk page. Type 2 clears every
        // page and forgets the default. Any other value changes nothing.
        switch (type) {
            case 1:
                view = new FloatFlowView(getContext());
                floatRootViewPresenter.addView(view);
                break;
            case 2:
                view = null;
                floatRootViewPresenter.removeAllView();
                break;
            case 4:
                view = new GroupTalkView(getContext());
                floatRootViewPresenter.addView(view);
                break;
        }
    }

    public View getTopView() {
        return floatRootViewPresenter.getTopView();
    }

    public void onHideHistoryView() {
        if (view != null && view instanceof FloatFlowView) {
            ((FloatFlowView) view).onHideHistoryView();
        }
    }

    public void popReserveFollow() {
        if (floatRootViewPresenter != null) {
            floatRootViewPresenter.popReserveFollow();
        }
    }

    public void addViewChangeListener(BaiduViewChangeListener baiduViewChangeListener) {
        synchronized (viewChangeListeners) {
            // Duplicates, judged by equals, are ignored, so one listener is never notified twice
            // per change.
            if (!viewChangeListeners.contains(baiduViewChangeListener)) {
                viewChangeListeners.add(baiduViewChangeListener);
            }
        }
    }

    public void removeViewChangeListener(BaiduViewChangeListener baiduViewChangeListener) {
        synchronized (viewChangeListeners) {
            viewChangeListeners.remove(baiduViewChangeListener);
        }
    }

    public void onResume() {
        // The default page resumes first, then the top page. If the top page is the default page
        // itself, it receives onResume twice.
        if (view != null) {
            view.onResume();
        }
        if (floatRootViewPresenter.getTopView() != null) {
            floatRootViewPresenter.getTopView().onResume();
        }
    }

    public void onPause() {
        // Pauses in the reverse order of onResume: the top page first, then the default page.
        if (floatRootViewPresenter.getTopView() != null) {
            floatRootViewPresenter.getTopView().onPause();
        }
        if (view != null) {
            view.onPause();
        }
    }

    public void onDestroy() {

    }

    public void setOnMapUpdateListener(OnMapUpdateListener listener) {
        floatRootViewPresenter.mapUpdateListener = listener;
    }

    public void onLocationModeChanged(MyLocationConfiguration.LocationMode locationMode) {
        floatRootViewPresenter.onLocationModeChanged(locationMode);
    }

    @Override
    public boolean onBackPressed() {
        // Back goes only to the default page. A FloatFlowView default then forwards it to the
        // presenter's top page. With no default page, back is not consumed.
        if (view != null) {
            return view.onBackPressed();
        }
        return false;
    }

    public OnMapZoomCallBack getMapZoomCallBack() {
        // Returns null unless the default page is a FloatFlowView, for example after type 2 or
        // type 4.
        if (view != null && view instanceof FloatFlowView) {
            return ((FloatFlowView) view).getMapZoomCallBack();
        }
        return null;
    }

    public FloatRootViewPresenter getFloatRootViewPresenter () {
        return floatRootViewPresenter;
    }
}
