package net.sytaren.baidumap.inter;

/**
 * Hears whether the location runs, and each move of more than a few metres.
 */
public interface BdLocationCallBack {

    void onLocationStatus(boolean isStarted);

    void onLocationChange(double latitude, double longitude);
}
