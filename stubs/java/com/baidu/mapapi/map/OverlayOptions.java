/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * What BaiduMap.addOverlay makes an overlay from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
