/*
 * Stand-in for Huawei Scan Kit's ScanUtil (com.huawei.hms:scanplus, not served). There is no scan
 * screen here, so starting a scan opens nothing and answers that the kit is missing; no result
 * comes back to onActivityResult.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    /** Answer code: no scan screen is available. */
    public static final int ERROR_NO_SCAN_KIT = -1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_SCAN_KIT;
    }
}
