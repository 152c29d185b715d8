/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * The map of a MapView: it keeps its overlays (in zIndex order) and its camera (zoom kept between
 * 4 and 21; in a following location mode it moves with the location given); nothing is drawn
 * and no touch reaches the polylines.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private OnPolylineClickListener polylineClickListener;
    private MapStatus mapStatus = new MapStatus(null, null, null);

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        Collections.sort(overlays, Comparator.comparingInt(o -> o.zIndex));
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.polylineClickListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            mapStatus = update.status;
        } else if (update != null && update.change != null) {
            MapStatus changed = update.change.apply(mapStatus);
            float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), changed.zoom));
            mapStatus = new MapStatus(changed.target, zoom, changed.rotate, changed.overlook, changed.bound, changed.padding);
        }
    }

    /** The camera; its target is null until the camera has been moved. */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    // The camera set at once, the location layer and the traffic layer, and the padding the
    // camera keeps clear.
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private final android.graphics.Rect viewPadding = new android.graphics.Rect();

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update);
    }

    public float getMinZoomLevel() {
        return 4;
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** Shows the location; in a following mode the camera centres on it. */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (myLocationEnabled && data != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            animateMapStatus(MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(data.latitude, data.longitude)));
        }
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        viewPadding.set(left, top, right, bottom);
    }
}
