/*
 * Receives each status change that DataComponent.onDeviceStatusListener fans out, with the device
 * id, type and status codes.
 */
package com.lorrilin.data.component.listener;

public interface OnDeviceStatusListener {
    void onDeviceStatus(String deviceId, int type, int status);
}
