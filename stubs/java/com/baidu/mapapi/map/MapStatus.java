/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * The camera of a BaiduMap: the point in the middle and, after a fit to bounds, those bounds and
 * the padding around them.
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
        this.target = target;
        this.bound = bound;
        this.padding = padding;
    }
}
