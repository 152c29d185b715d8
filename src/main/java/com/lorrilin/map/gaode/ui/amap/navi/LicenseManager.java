/*
 * Lazily created singleton that wraps the AMapNaviLicense calls and also acts as their listener.
 * Each call passes the AMapNavi instance for the given context. Bind and unbind results arrive
 * asynchronously in onLicenseChanged, which updates isLicenseSuccess. AMapException from every
 * call is caught: the void methods do nothing, and the synchronous unbind returns 1.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapLicenseListener;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviLicense;
import com.amap.api.navi.enums.AMapLicenseState;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;

public class LicenseManager implements AMapLicenseListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile LicenseManager mLicenseManager = null;
    private static final String TAG = "LicenseManager";

    /**
     * Starts as false and changes only in onLicenseChanged.
     */
    private boolean isLicenseSuccess = false;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        if (mLicenseManager == null) {
            synchronized (LicenseManager.class) {
                if (mLicenseManager == null) {
                    mLicenseManager = new LicenseManager();
                }
            }
        }
        return mLicenseManager;
    }

    /**
     * 设置证书动态库加载过程是否输出日志
     */
    public void setLicenseNativeLibLog(Context context,boolean isDebug) {
        try {
            AMapNaviLicense.setLicenseNativeLibLog(AMapNavi.getInstance(context), isDebug);
        } catch (AMapException e) {
        }
    }

    /**
     * 注册证书，绑定到设备
     * @param context  {@link Context}
     * @param licenseKey 证书key
     * @param licenseValue 证书value
     */
    public void setupLicense(Context context, String licenseKey, String licenseValue) {
        // When motor navigation is disabled, no license setup happens and no callback follows, so
        // the flag keeps its current value.
        if (!SQNavigationManage.getPageAction().motorNavEnabled()) {
            return;
        }
        try {
            Log.e(TAG,"调用授权:: " + licenseKey);
            AMapNaviLicense.setupLicense(AMapNavi.getInstance(context), licenseKey, licenseValue, this);
        } catch (AMapException e) {
        }

    }

    public int unBindDeviceLicenseSync(Context context,String licenseKey) {
        try {
            return AMapNaviLicense.unBindDeviceLicenseSync(AMapNavi.getInstance(context), licenseKey);
        } catch (AMapException e) {
            // 1 is returned on exception; otherwise the SDK's own result code is passed through.
            return 1;
        }
    }

    public void unBindDeviceLicense(Context context,String licenseKey) {
        try {
            AMapNaviLicense.unBindDeviceLicense(AMapNavi.getInstance(context), licenseKey, this);
        } catch (AMapException e) {
        }
    }

    @Override
    public void onLicenseChanged(AMapLicenseState state, int result, String extResult) {
        LogWrapper.e(TAG,"授权结果:: " + state + " - " + result + " - " + extResult);
        // BIND_SUCCESS sets the flag; BIND_FAIL and UNBIND_SUCCESS clear it; UNBIND_FAIL and any
        // other state leave it unchanged.
        if (state == AMapLicenseState.BIND_SUCCESS) {
            isLicenseSuccess = true;
        } else if (state == AMapLicenseState.BIND_FAIL) {
            isLicenseSuccess = false;
        } else if (state == AMapLicenseState.UNBIND_SUCCESS) {
            isLicenseSuccess = false;
        }else if (state == AMapLicenseState.UNBIND_FAIL) {

        }
    }

    public boolean isLicenseSuccess() {
        return isLicenseSuccess;
    }


}
