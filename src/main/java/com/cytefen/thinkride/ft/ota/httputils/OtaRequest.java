package com.cytefen.thinkride.ft.ota.httputils;

import unnamed.LogRecordApiClient;
import unnamed.OtaTaskManager;

/**
 * OTA requests of the screens. The task reports are the ones OtaTaskManager sends.
 */
public class OtaRequest {

    public static void reportResult(String version, String task, int status) {
        OtaTaskManager.reportTaskStatus(version, task, status);
    }

    /**
     * A report the device sends on its own is uploaded as one log line with its MAC and version.
     */
    public static void uploadDeviceReport(String mac, String version, String report) {
        LogRecordApiClient.uploadLog(mac + "  |  " + version + "  |  " + report);
    }
}
