package net.fennora.sytaren.baidumap.view;

public interface SafeRoutePlanListener {

    void onRoutePlanFailed(int errorCode, String errorMsg);

    void onRoutePlanStart();

    void onRoutePlanSuccess();

}
