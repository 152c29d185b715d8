/*
 * The static block runs when the class is first used and configures AMapReflectUtil only if
 * LicenseManager is on the classpath. A missing class is logged, and the settings are left
 * unchanged.
 */
package net.fennora.sytaren.navi.utils;

import com.amap.api.reflect.AMapReflectUtil;

import net.sytaren.engine.map.R;
import net.fennora.sytaren.utils.L;

public class CFMOTOAMapLicenseUtil {
    static {
        try {
            Class.forName("com.amap.apis.utils.core.license.LicenseManager");
            AMapReflectUtil.setPackagePrefix("com.amap.api.col.3nsl.");
            AMapReflectUtil.setResourcesUtilClassName("ig");
            AMapReflectUtil.setModelCrossRes(R.drawable.amap_navi_lbs_sou6);
            L.d("CFMOTOAMapLicenseUtil", "support amap 1.40 cfmoto package");
        } catch (ClassNotFoundException e) {
            L.e("CFMOTOAMapLicenseUtil", "not support new cfmoto moto navi");
        }
    }

    /**
     * Does nothing by itself apart from logging. Calling it forces the static block above to run
     * first.
     */
    public static void init() {
        L.e("CFMOTOAMapLicenseUtil", "init");
    }

}
