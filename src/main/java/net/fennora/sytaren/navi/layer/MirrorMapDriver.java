/*
 * Base for screens laid over a shared map. It holds the inflated view, the container that supplies
 * context and resources, an arguments bundle, and a result code and bundle set through setResult.
 * Map access goes through a weakly held host, so map getters return null or false, and camera
 * helpers do nothing, before the host is set or once it is gone. finish delegates to the manager's
 * pop, and onDestroy clears the manager and marks the driver destroyed.
 */
package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;

import java.lang.ref.WeakReference;

import net.fennora.sytaren.common.base.mirror.anim.Anim;
import net.fennora.sytaren.navi.MapContants;
import net.fennora.sytaren.navi.layer.helper.MirrorImHelper;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;

public abstract class MirrorMapDriver implements MapContants {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public abstract Anim getEnterAnim();

    public abstract Anim getExitAnim();

    /**
     * Package-private, so other classes in this package can assign these fields; getContext and
     * getResources return null until container is set.
     */
    ViewGroup container;
    View view;
    Bundle arguments = new Bundle();

    MirrorMapDriverManager driverManager;
    /**
     * Weak so a driver does not keep its host alive; each getter below reads it again and falls
     * back to null or false.
     */
    WeakReference<MirrorMapDriverHost> hostRef;

    /**
     * Both start at Integer.MAX_VALUE until assigned; setResult overwrites resultCode and
     * resultData together.
     */
    int pendingRequestCode = Integer.MAX_VALUE;
    int resultCode = Integer.MAX_VALUE;

    Bundle resultData;

    private boolean destroyed = false;

    public View getView() {
        return view;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * set the driver result
     *
     * @param resultCode code
     */
    public final void setResult(int resultCode) {
        // Shorthand that also clears any earlier result data, since it passes null.
        setResult(resultCode, null);
    }

    /**
     * set the driver result
     *
     * @param resultCode code
     * @param resultData result data
     */
    public final void setResult(int resultCode, Bundle resultData) {
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    /**
     * Returns false unless a subclass overrides it, as onBackPressed does.
     */
    public boolean onLayerResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Pops through the manager; after onDestroy the manager is null and this does nothing.
     */
    public void finish() {
        if (driverManager != null) {
            driverManager.pop();
        }
    }

    public void onDestroy() {
        destroyed = true;
        this.driverManager = null;
    }

    public Context getContext() {
        if (container != null) return container.getContext();
        return null;
    }

    /**
     * Returns null rather than throwing when no container supplies resources.
     */
    public String getString(int resId) {
        Resources resources = getResources();
        if (resources != null) return resources.getString(resId);
        return null;
    }

    public Resources getResources() {
        if (container != null) return container.getResources();
        return null;
    }

    /**
     * whether mirror map driver is destroy.
     *
     * @return boolean
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    public FollowOverlayManager getFollowOverLay() {
        if (hostRef != null) {
            MirrorMapDriverHost host = hostRef.get();
            if (host != null) return host.getFollowOverLay();
        }
        return null;
    }

    public MirrorImHelper getImHelper() {
        if (hostRef != null) {
            MirrorMapDriverHost host = hostRef.get();
            if (host != null) return host.getImHelper();
        }
        return null;
    }

    public boolean isMapLoaded() {
        if (hostRef != null) {
            MirrorMapDriverHost host = hostRef.get();
            if (host != null) return host.isMapLoaded();
        }
        return false;
    }

    public MirrorMapDriverManager getDriverManager() {
        return driverManager;
    }

    /**
     * obtain this map view.
     *
     * @return MirrorMapView instance
     */
    public MirrorMapView getMapView() {
        if (hostRef != null) {
            MirrorMapDriverHost host = hostRef.get();
            if (host != null) return host.getMapView();
        }
        return null;
    }

    /**
     * obtain this amap instance.
     *
     * @return amap instance
     */
    public AMap getAMap() {
        // MirrorMapView is assignable to TextureMapView, so the AMap comes from the host's map
        // view and is null when either is missing.
        TextureMapView mapView = getMapView();
        if (mapView != null) return mapView.getMap();
        return null;
    }

    protected void moveToPoint(LatLng latLng, float zoom) {
        AMap map = getAMap();
        // newLatLngZoom sets the centre and zoom in a single jump; the overload below uses
        // changeLatLng and keeps the current zoom.
        if (map != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    protected void moveToPoint(LatLng latLng) {
        AMap map = getAMap();
        if (map != null) map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    protected void animateToPoint(LatLng latLng, long anim) {
        AMap map = getAMap();
        // anim is the animation duration in milliseconds; no completion callback is passed.
        if (map != null) map.animateCamera(CameraUpdateFactory.changeLatLng(latLng), anim, null);
    }


}
