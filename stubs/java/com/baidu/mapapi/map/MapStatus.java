/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * The camera of a BaiduMap: the point in the middle, the zoom level, the rotation and tilt
 * (degrees) and, after a fit to bounds, those bounds and the padding around them.
 */
package com.baidu.mapapi.map;

import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLng target;
    public final LatLngBounds bound;
    public final Rect padding;

    MapStatus(LatLng target, LatLngBounds bound, Rect padding) {
        this(target, DEFAULT_ZOOM, 0, 0, bound, padding);
    }

    // The zoom level, rotation and tilt, and a builder that changes them.
    static final float DEFAULT_ZOOM = 15;

    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float rotate, float overlook, LatLngBounds bound, Rect padding) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
        this.bound = bound;
        this.padding = padding;
    }

    public static final class Builder {
        private final MapStatus from;
        private float rotate;
        private float overlook;

        public Builder(MapStatus from) {
            this.from = from;
            this.rotate = from.rotate;
            this.overlook = from.overlook;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(from.target, from.zoom, rotate, overlook, from.bound, from.padding);
        }
    }
}
