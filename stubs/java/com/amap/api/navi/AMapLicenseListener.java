/*
 * Stand-in for com.amap.api.navi.AMapLicenseListener of the customised AMap navigation SDK
 * (motorbike-navigation licence), which no registry serves: the callback of a licence bind or unbind.
 */
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapLicenseState;

public interface AMapLicenseListener {

    void onLicenseChanged(AMapLicenseState state, int result, String extResult);
}
