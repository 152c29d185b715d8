/*
 * Stand-in for com.amap.api.navi.enums.AMapLicenseState of the customised AMap navigation SDK
 * (motorbike-navigation licence), which no registry serves: the outcome of a licence bind or unbind.
 */
package com.amap.api.navi.enums;

public enum AMapLicenseState {
    BIND_SUCCESS,
    BIND_FAIL,
    UNBIND_SUCCESS,
    UNBIND_FAIL
}
