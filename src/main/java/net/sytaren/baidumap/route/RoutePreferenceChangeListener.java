package net.sytaren.baidumap.route;

public interface RoutePreferenceChangeListener {

    void onRoutePreferenceChange();

}
