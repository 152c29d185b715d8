/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * A shape on a BaiduMap: it stays on the map's list of overlays until it is removed or the map is
 * cleared. No map is drawn here.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
