package com.renmelor.tailingdvrsdk.listener;

/**
 * The interface WiFi connection change listener
 */
public interface OnConnectionChangeListener {
    /**
     * Get the Wifi connection callback
     */
    void onConnected();

    /**
     * Called when the Wifi connection is lost
     */
    void onDisconnected();
}
