package net.fennora.sytaren.navi.map_license;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.AMapLicenseState;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Whether the paid maps are activated on this car: 0 the Baidu map, 1 the AMap. A map becomes
 * active only when its licence is bound for the car; until then the pages that need it wait.
 * Those waiting register a callback of the map's type and hear how the activation ended.
 */
public class MapLicenseManager {
    private static final String TAG = "MapLicenseManager";
    public static final int TYPE_BAIDU = 0;
    public static final int TYPE_AMAP = 1;
    private static MapLicenseManager manager;

    private final boolean[] active = new boolean[2];
    private final boolean[] activating = new boolean[2];
    private final List<ActivateCallBackImpl> callbacks = new ArrayList<>();

    /**
     * Hears the end of the activation of the map of its type.
     */
    public abstract static class ActivateCallBackImpl {
        final int type;

        public ActivateCallBackImpl(int type) {
            this.type = type;
        }

        /**
         * True when the callback is done and can be dropped.
         */
        public abstract boolean callActivate(boolean isSuccess);
    }

    public static synchronized MapLicenseManager getManager() {
        if (manager == null) {
            manager = new MapLicenseManager();
        }
        return manager;
    }

    public synchronized boolean isActiveAmap() {
        return active[TYPE_AMAP];
    }

    public synchronized boolean isActiveBaiduMap() {
        return active[TYPE_BAIDU];
    }

    public synchronized boolean isBaiduActivating() {
        return activating[TYPE_BAIDU];
    }

    public synchronized void registerActiveCallBack(ActivateCallBackImpl callBack) {
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
    }

    /**
     * Binds the licence of the callback's map to the car; the callback hears the result.
     */
    public void activeMap(ActivateCallBackImpl callBack) {
        int type = callBack.type;
        synchronized (this) {
            registerActiveCallBack(callBack);
            if (activating[type]) {
                return;
            }
            activating[type] = true;
        }
        String deviceId = SpUtil.getCarHuid(MainApplication.getInstance());
        try {
            AMapNavi.getInstance(MainApplication.getInstance()).setupLicense(deviceId, "map_active_" + type,
                    (state, result, extResult) -> {
                        L.d(TAG, "activeMap type=" + type + " state=" + state + " result=" + result + " " + extResult);
                        onActivateResult(type, state == AMapLicenseState.BIND_SUCCESS);
                    });
        } catch (Exception e) {
            L.e(TAG, e);
            onActivateResult(type, false);
        }
    }

    private void onActivateResult(int type, boolean success) {
        List<ActivateCallBackImpl> toCall = new ArrayList<>();
        synchronized (this) {
            activating[type] = false;
            active[type] = success;
            for (ActivateCallBackImpl callBack : callbacks) {
                if (callBack.type == type) {
                    toCall.add(callBack);
                }
            }
        }
        for (ActivateCallBackImpl callBack : toCall) {
            if (callBack.callActivate(success)) {
                synchronized (this) {
                    callbacks.remove(callBack);
                }
            }
        }
    }
}
