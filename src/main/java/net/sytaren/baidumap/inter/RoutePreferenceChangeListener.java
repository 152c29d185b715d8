package net.sytaren.baidumap.inter;

import net.fennora.sytaren.bridge.BMapBridge;

public interface RoutePreferenceChangeListener extends BMapBridge.RoutePreferenceChangeListener {

    void onRoutePreferenceChange();

}
