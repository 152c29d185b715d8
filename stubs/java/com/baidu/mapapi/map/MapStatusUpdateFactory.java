/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * Makes camera changes.
 */
package com.baidu.mapapi.map;

import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Centres the camera on the bounds, kept with the padding (pixels) to leave around them. */
    public static MapStatusUpdate newLatLngZoom(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (bounds == null) {
            return new MapStatusUpdate((MapStatus) null);
        }
        return new MapStatusUpdate(new MapStatus(bounds.getCenter(), bounds,
                new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)));
    }

    // Changes of the current camera: its zoom, its centre, or both; or a whole new camera.
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(current.target, zoom, current.rotate, current.overlook, null, null));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(current -> new MapStatus(target, current.zoom, current.rotate, current.overlook, null, null));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(target, zoom, current.rotate, current.overlook, null, null));
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
