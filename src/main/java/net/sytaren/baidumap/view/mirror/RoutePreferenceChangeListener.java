package net.sytaren.baidumap.view.mirror;

public interface RoutePreferenceChangeListener {

    void onRoutePreferenceChange();

}
