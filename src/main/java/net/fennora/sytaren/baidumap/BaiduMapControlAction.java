package net.fennora.sytaren.baidumap;

import android.location.Location;

import net.fennora.sytaren.mapengine.inter.IMapControlAction;
import net.sytaren.baidumap.inter.OnNaviStatusCallback;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * The state of the Baidu navigation, followed through its status callbacks: navigating from its
 * start to its exit, planning until it navigates or leaves the route plan.
 */
public class BaiduMapControlAction implements IMapControlAction, OnNaviStatusCallback {
    private volatile boolean navigating;
    private volatile boolean planning;

    public BaiduMapControlAction() {
        BdNaviDataManager.get().registerNaviStatusCallback(this);
    }

    @Override
    public Location getCurrentLocation() {
        return BdLocationManager.get().getCurrentLocation();
    }

    @Override
    public boolean isOnNavigation() {
        return navigating;
    }

    @Override
    public boolean isPlaning() {
        return planning;
    }

    /** Marks a route plan as begun (it ends with the navigation's start or the plan's exit). */
    public void onRoutePlanStart() {
        planning = true;
    }

    @Override
    public void onExitRoutePlan() {
        planning = false;
    }

    @Override
    public void onHomeClick() {
    }

    @Override
    public void onNaviExit(int status) {
        navigating = false;
    }

    @Override
    public void onNaviStart(int type) {
        planning = false;
        navigating = true;
    }

    @Override
    public void onRefuseProtocol() {
        navigating = false;
        planning = false;
    }
}
