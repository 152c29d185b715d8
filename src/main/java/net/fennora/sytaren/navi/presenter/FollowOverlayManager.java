/*
 * Wraps one CarFollowOverlay on a map view and forwards view-mode, lock, zoom, click and drawing
 * calls to it. Every forwarding method checks the overlay for null. After release, queries return
 * false or null and commands do nothing until createCarOverlay builds a new overlay. The three
 * orientation setters also write the static MirrorFollowDriver.carMode, which is state shared
 * outside this class.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.res.Resources;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import net.fennora.sytaren.navi.layer.driver.MirrorFollowDriver;
import net.fennora.sytaren.navi.presenter.overlay.CarFollowOverlay;

public class FollowOverlayManager {
    private TextureMapView mapView;
    private CarFollowOverlay overlay;
    private Resources resources;

    public FollowOverlayManager(TextureMapView mapView, Resources resources) {
        this.mapView = mapView;
        this.resources = resources;
        // The overlay exists from construction, so forwarding works immediately.
        createCarOverlay();
    }

    /**
     * Assigns a fresh overlay; call this after release to restore forwarding.
     */
    public void createCarOverlay() {
        overlay = new CarFollowOverlay(mapView, resources);
    }

    public boolean is3DMode() {
        return overlay != null && overlay.isIs3DMode();
    }

    public boolean isCarLock() {
        return overlay != null &&  overlay.isCarLock();
    }

    public boolean isHeadUp() {
        return overlay != null &&  overlay.isCarHeadUp();
    }

    public boolean preMapZoom() {
        return overlay != null &&  overlay.preMapZoom();
    }

    public void setCarLock(boolean carLock) {
        // The single-argument form always passes upToCenter as true.
        setCarLock(carLock, true);
    }

    public LatLng getCarPoint() {
        return overlay != null ? overlay.getCarPoint() : null;
    }

    public void onMapLoaded() {
        if (overlay != null) overlay.onMapLoaded();
    }

    public boolean onMarkerClick(Marker marker) {
        return overlay != null && overlay.onMarkerClick(marker);
    }

    public void pauseOverLay(boolean enable) {
        if (overlay != null) {
            overlay.pauseTimer(enable);
        }
    }

    /**
     * Nulling the field makes later calls no-ops and a repeated release harmless.
     */
    public void release() {
        if (overlay != null) {
            overlay.release();
            overlay = null;
        }
    }

    public void set3DMode() {
        if (overlay != null) {
            overlay.set3DMode();
            // carMode changes only when an overlay exists. set3DMode writes 3, setHeadUp writes 2
            // and setNorthUp writes 1.
            MirrorFollowDriver.carMode = 3;
        }
    }

    public void setCenterRatio(float x, float y) {
        if (overlay != null) overlay.setCenterRatio(x, y);
    }

    public void setHeadUp() {
        if (overlay != null)  {
            overlay.setCarHeadUp(true);
            MirrorFollowDriver.carMode = 2;
        }
    }

    public void setMapZoom(float zoom) {
        if (overlay != null) overlay.setMapZoom(zoom);
    }

    public void setNorthUp() {
        if (overlay != null) {
            overlay.setCarHeadUp(false);
            MirrorFollowDriver.carMode = 1;
        }
    }

    public void setCarLock(boolean carLock, boolean upToCenter) {
        if (overlay != null) overlay.setCarLock(carLock, upToCenter);
    }

    public void drawCarOverlay(double locX, double locY, float bearing) {
        // A zero in either coordinate is treated as no position and nothing is drawn.
        if (locX == 0 || locY== 0) {
            return;
        }
        if (overlay != null) {
            // Negative bearings are clamped to 0, so -5 draws facing 0. locX goes into LatLng's
            // latitude slot and locY into longitude.
            bearing = bearing < 0 ? 0 : bearing;
            overlay.draw(new LatLng(locX, locY), bearing);
        }
    }

    /**
     * Returns the live overlay, or null after release.
     */
    public CarFollowOverlay getmCarOverlay() {
        return overlay;
    }
}
