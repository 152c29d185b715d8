package net.fennora.sytaren.bridge;

import com.amap.api.navi.model.NaviInfo;

import net.fennora.sytaren.utils.L;

/**
 * The navigation data the module hands on; the car gets it through the module's own HUD commands,
 * so it is only logged here.
 */
public class NaviDataBridge {
    private static final String TAG = "NaviDataBridge";
    private static final NaviDataBridge sInstance = new NaviDataBridge();

    public static NaviDataBridge getImpl() {
        return sInstance;
    }

    public void onNaviUpdate(NaviInfo naviInfo) {
        L.v(TAG, "navi update: " + naviInfo.getCurrentRoadName() + " " + naviInfo.getPathRetainDistance());
    }

    public void onNavigationComplete() {
        L.d(TAG, "navigation complete");
    }
}
