package net.sytaren.baidumap.inter;

public interface OnNaviStatusCallback {

    void onExitRoutePlan();

    void onHomeClick();

    void onNaviExit(int status);

    void onNaviStart(int type);

    void onRefuseProtocol();

}
