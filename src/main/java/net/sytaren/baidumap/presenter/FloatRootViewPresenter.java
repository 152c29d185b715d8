package net.sytaren.baidumap.presenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MyLocationConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.inter.OnMapUpdateListener;
import net.sytaren.baidumap.inter.OnMapZoomCallBack;
import net.sytaren.baidumap.utils.FloatRootManager;
import net.fennora.sytaren.common.base.mirror.VirtualContext;
import net.fennora.sytaren.utils.L;

/**
 * The stack of views floating over one map (the phone's or the car's): a view added goes on top
 * of its host's container, a view removed leaves it, and the host hears of the new top view.
 */
public class FloatRootViewPresenter {
    private static final String TAG = "FloatRootViewPresenter";

    private final ViewHost host;
    private final List<BaseFloatChildView> views = new ArrayList<>();

    /**
     * What the floating views ask of the map under them; set by the map.
     */
    public OnMapUpdateListener mapUpdateListener;

    public FloatRootViewPresenter(ViewHost host) {
        this.host = host;
        FloatRootManager.get().setRootViewPresenter(this, host.getContainer().getContext() instanceof VirtualContext);
    }

    public BaseFloatChildView getTopView() {
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    public void addView(BaseFloatChildView view) {
        addView(view, null, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addView(BaseFloatChildView view, Bundle arguments, FrameLayout.LayoutParams params) {
        if (view == null || views.contains(view)) {
            return;
        }
        L.d(TAG, "addView " + view.selfTag());
        BaseFloatChildView oldTop = getTopView();
        if (oldTop != null) {
            oldTop.onPause();
        }
        view.presenter = this;
        views.add(view);
        host.getContainer().addView(view, params);
        view.onAdded(arguments);
        view.onResume();
        host.onViewAdd(view);
    }

    public void removeView(BaseFloatChildView view) {
        if (view == null || !views.contains(view)) {
            return;
        }
        L.d(TAG, "removeView " + view.selfTag());
        boolean wasTop = view == getTopView();
        if (wasTop) {
            view.onPause();
        }
        views.remove(view);
        host.getContainer().removeView(view);
        view.onRemoved();
        BaseFloatChildView top = getTopView();
        if (wasTop && top != null) {
            top.onResume();
        }
        host.onViewRemove(top);
    }

    public void removeAllView() {
        while (!views.isEmpty()) {
            removeView(getTopView());
        }
    }

    /**
     * Removes every view above the first one (the flow view that follows the location).
     */
    public void popReserveFollow() {
        while (views.size() > 1) {
            removeView(getTopView());
        }
    }

    /**
     * Tells each floating view that follows the map's zoom that the location mode changed.
     */
    public void onLocationModeChanged(MyLocationConfiguration.LocationMode locationMode) {
        for (BaseFloatChildView view : new ArrayList<>(views)) {
            if (view instanceof OnMapZoomCallBack) {
                ((OnMapZoomCallBack) view).onLocationModeChanged(locationMode);
            }
        }
    }
}
