package net.sytaren.baidumap.inter;

public interface RoutePlanListener {

    void onParseRouteSuccess();

    void onRoutePlanFailed(int errorCode, String errMsg);
}
