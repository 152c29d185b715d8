package net.sytaren.baidumap.inter;

import net.fennora.sytaren.bridge.BMapBridge;

/**
 * A route plan listener of the map's pages, which take a failure as a code and a message: the
 * bridge's failure reasons reach them as the reason's number and name.
 */
public interface RoutePlanListener extends BMapBridge.RoutePlanListener {

    void onParseRouteSuccess();

    void onRoutePlanFailed(int errorCode, String errMsg);

    @Override
    default void onRoutePlanFailed(BMapBridge.RoutePlanError routePlanError) {
        onRoutePlanFailed(routePlanError.ordinal(), routePlanError.name());
    }
}
