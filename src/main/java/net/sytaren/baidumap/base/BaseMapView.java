package net.sytaren.baidumap.base;

public interface BaseMapView {

    int getLayoutId();

    void init();

    void onDestroy();

    void onExitRoutePlan();

    void onPause();

    void onResume();

    void onStart();

    void onStartNavi(boolean isSpeechRoutePlan);

    void onStop();
}
