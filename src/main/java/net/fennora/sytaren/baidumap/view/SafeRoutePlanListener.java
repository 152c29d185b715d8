package net.fennora.sytaren.baidumap.view;

import net.sytaren.baidumap.inter.RoutePlanListener;

public interface SafeRoutePlanListener extends RoutePlanListener {

    void onRoutePlanFailed(int errorCode, String errorMsg);

    void onRoutePlanStart();

    void onRoutePlanSuccess();

    @Override
    default void onParseRouteSuccess() {
    }

}
