/*
 * Callback telling listeners whether the GPS signal is currently weak.
 */
package com.lorrilin.map.common.listener;

public interface GpsSignalWeakListener {
    void onGpsSignalWeak(boolean isSignalWeak);
}
