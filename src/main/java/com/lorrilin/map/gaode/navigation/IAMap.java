/*
 * Map contract for registering weak-GPS-signal listeners and receiving the current weak-signal
 * state.
 */
package com.lorrilin.map.gaode.navigation;

import com.lorrilin.map.gaode.listener.GpsSignalWeakListener;

public interface IAMap {
    void addGpsSignalWeakListener(GpsSignalWeakListener listener);
    void removeGpsSignalWeakListener(GpsSignalWeakListener listener);
    void onGpsSignalWeak(boolean gpsSignalWeak);
}
