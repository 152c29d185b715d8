package net.fennora.sytaren.common.base;

/**
 * Told when the list of Wi-Fi Direct devices found nearby changed.
 */
public interface WifiDirectCallBack {
    void postEventBusDeviceChange();
}
