/*
 * Two connection states; ordinal 0 is DeviceDisconnect, ordinal 1 is DeviceConnect.
 */
package com.pelvivo.enummanager;

public enum DeviceConnectStatus {
    DeviceDisconnect,
    DeviceConnect,
}
