/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * Makes camera changes.
 */
package com.baidu.mapapi.map;

import android.graphics.Rect;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Centres the camera on the bounds, kept with the padding (pixels) to leave around them. */
    public static MapStatusUpdate newLatLngZoom(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (bounds == null) {
            return new MapStatusUpdate(null);
        }
        return new MapStatusUpdate(new MapStatus(bounds.getCenter(), bounds,
                new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)));
    }
}
