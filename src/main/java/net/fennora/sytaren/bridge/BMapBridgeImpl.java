/*
 * Carries out BMapBridge's map calls on whichever EcActivity is on screen; BMapBridge's
 * constructor finds this class by appending Impl to its own class name. Most methods take the top
 * activity from ActivityStackManager, and when that is not an EcActivity they try
 * CheckFrontAppUtils.getCurrentActivity() instead; if neither is one, the call does nothing or
 * returns a default. The hide, show-container, show-gone and is-shown methods use only the stack
 * top. The two virtual-map queries ask MapEngineController rather than an activity.
 */
package net.fennora.sytaren.bridge;

import android.app.Activity;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.EcActivity;
import net.fennora.sytaren.common.utils.CheckFrontAppUtils;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.utils.L;

public class BMapBridgeImpl implements BMapBridgeInterface {

    /**
     * A null top also fails the instanceof test, so a missing top falls through to the foreground
     * activity as well.
     */
    @Override
    public void fullView() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        // The else binds to the inner if, so the method returns only when neither activity is an
        // EcActivity; the cast below is reached only once activity holds one.
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).fullView();
    }

    /**
     * Returns true, not false, when no EcActivity is found, unlike the other queries in this
     * class.
     */
    @Override
    public boolean getRoadCondition() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return true;
        return ((EcActivity) activity).getRoadCondition();
    }

    /**
     * Uses only the stack top with no fallback: a null top is logged, and a top that is not an
     * EcActivity is ignored without a log.
     */
    @Override
    public void hideBaiduMapView() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            L.e("BMapBridgeImpl", "showBaiduMapView: [top is null]");
            return;
        }
        if(activity instanceof EcActivity){
            ((EcActivity) activity).hideBaiduMapView();
        }
    }

    /**
     * False when the top is null or is not an EcActivity; it never falls back to the foreground
     * activity.
     */
    @Override
    public boolean isBaiduMapViewShow() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if (activity == null)
            return false;
        if(activity instanceof EcActivity)
            return ((EcActivity) activity).isBaiduMapViewShow();
        return false;
    }

    /**
     * Forwards to EcActivity.isMapOnMax on the phone-side activity; false when no EcActivity is
     * found by either lookup.
     */
    @Override
    public boolean isMapPhoneOnMax() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return false;
        return ((EcActivity) activity).isMapOnMax();
    }

    @Override
    public boolean isMapPhoneOnMin() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return false;
        return ((EcActivity) activity).isMapOnMin();
    }

    /**
     * The virtual display's map lives in MapEngineController, not in an activity; with no map view
     * yet it reports false without asking the controller.
     */
    @Override
    public boolean isMapVirtualOnMax() {
        if (MapEngineController.get().getMapView() != null) {
            return MapEngineController.get().isMapOnMax();
        }
        return false;
    }

    /**
     * Same guard as isMapVirtualOnMax: false until MapEngineController has a map view.
     */
    @Override
    public boolean isMapVirtualOnMin() {
        if (MapEngineController.get().getMapView() != null) {
            return MapEngineController.get().isMapOnMin();
        }
        return false;
    }

    @Override
    public void onTraffic(boolean isSteady) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).onTraffic(isSteady);
    }

    /**
     * A null top is logged but does not end the method: the lookup still goes on to the foreground
     * activity, which may be an EcActivity.
     */
    @Override
    public void setCarVisual(int type) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if(activity == null)
            L.e("BMapBridgeImpl", "setCarVisual: [top is null]");
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).setCarVisual(type);
    }

    @Override
    public void setRoadCondition(boolean enable) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d("BMapBridgeImpl", "top:" + activity);
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).setRoadCondition(enable);
    }

    /**
     * Like hideBaiduMapView, only the stack top is used, and a non-EcActivity top is silently
     * skipped.
     */
    @Override
    public void showBaiduMapContainer() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            L.e("BMapBridgeImpl", "showBaiduMapView: [top is null]");
            return;
        }
        if (activity instanceof EcActivity) {
            ((EcActivity) activity).showBaiduMapContainer();
        }
    }

    /**
     * A null top returns at once, skipping the fallback; a non-null top that is not an EcActivity
     * still falls back to the foreground activity.
     */
    @Override
    public void showBaiduMapView() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            L.e("BMapBridgeImpl", "showBaiduMapView: [top is null]");
            return;
        }
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).showBaiduMapView();
    }

    /**
     * Only the stack top is used; a null top is logged, any other non-EcActivity top is ignored.
     */
    @Override
    public void showGoneBaiduMapView() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            L.e("BMapBridgeImpl", "showBaiduMapView: [top is null]");
            return;
        }
        if(activity instanceof EcActivity){
            ((EcActivity) activity).showGoneBaiduMapView();
        }
    }

    /**
     * As in setCarVisual, the null log does not stop the fallback lookup.
     */
    @Override
    public void zoomIn() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if(activity == null)
            L.e("BMapBridgeImpl", "zoomIn: [top is null]");
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).zoomIn();
    }

    /**
     * Same lookup as zoomIn; returns without zooming when neither activity is an EcActivity.
     */
    @Override
    public void zoomOut() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if(activity == null)
            L.e("BMapBridgeImpl", "zoomOut: [top is null]");
        if(!(activity instanceof EcActivity))
            if(CheckFrontAppUtils.getCurrentActivity() instanceof EcActivity)
                activity = CheckFrontAppUtils.getCurrentActivity();
            else
                return;
        ((EcActivity) activity).zoomOut();
    }
}
