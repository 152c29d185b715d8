/*
 * Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions (com.huawei.hms:scanplus, not served): the
 * options of a scan; none are set by the app.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
