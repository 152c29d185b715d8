package net.sytaren.baidumap.route;

public interface RoutePlanListener {

    void onParseRouteSuccess();

    void onRoutePlanFailed(int errorCode, String errMsg);

}
