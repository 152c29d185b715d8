/*
 * Starts an update from a content Uri or a file path, or aborts it.
 */
package com.ixvera.ota;

import android.net.Uri;

import com.ixvera.blesdk.scan.ScannedDevice;

public interface OtaController {
    void startFromUri(ScannedDevice device, Uri intent);
    void startFromPath(ScannedDevice device, String file);
    void abort();
}
