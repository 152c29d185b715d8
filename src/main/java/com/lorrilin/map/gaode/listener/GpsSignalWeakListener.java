package com.lorrilin.map.gaode.listener;

/**
 * The method has the same signature as AMapNaviListener.onGpsSignalWeak, so one implementation can
 * serve both interfaces.
 */
public interface GpsSignalWeakListener{

    /**
     * 信号强度回调
     *
     * @param weak false 表示强 true表示弱
     */
    void onGpsSignalWeak(boolean weak);

}
