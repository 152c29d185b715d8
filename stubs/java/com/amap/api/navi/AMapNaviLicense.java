/*
 * Stand-in for the licence members of AMapNavi in the customised AMap navigation SDK
 * (motorbike-navigation licence: setupLicense, unBindDeviceLicense, unBindDeviceLicenseSync,
 * setLicenseNativeLibLog), which the served AMapNavi lacks. Its licence server can't be had here,
 * so every bind and unbind is refused.
 */
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapLicenseState;

public final class AMapNaviLicense {

    private static final int REFUSED = 1;

    private AMapNaviLicense() {
    }

    public static void setLicenseNativeLibLog(AMapNavi navi, boolean isDebug) {
    }

    public static void setupLicense(AMapNavi navi, String licenseKey, String licenseValue, AMapLicenseListener listener) {
        listener.onLicenseChanged(AMapLicenseState.BIND_FAIL, REFUSED, "licence refused: " + licenseKey);
    }

    public static int unBindDeviceLicenseSync(AMapNavi navi, String licenseKey) {
        return REFUSED;
    }

    public static void unBindDeviceLicense(AMapNavi navi, String licenseKey, AMapLicenseListener listener) {
        listener.onLicenseChanged(AMapLicenseState.UNBIND_FAIL, REFUSED, "licence refused: " + licenseKey);
    }
}
