package net.sytaren.baidumap.route;

import android.content.Context;

import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.utils.SpUtil;
import net.sytaren.baidumap.event.ListenerImp;

/**
 * Route planning for the car: the route preference (kept in preferences, told to listeners when
 * it changes) and the listeners of the route plans.
 */
public class BdRoutePlanManager {
    public static final String SP_KEY = "car_route_preference";

    private final ListenerImp<BMapBridge.RoutePlanListener> routePlanListeners = new ListenerImp<>();
    private final ListenerImp<BMapBridge.RoutePreferenceChangeListener> preferenceChangeListeners = new ListenerImp<>();

    private static class Holder {
        static final BdRoutePlanManager INSTANCE = new BdRoutePlanManager();
    }

    public static BdRoutePlanManager getInstance() {
        return Holder.INSTANCE;
    }

    public void addRoutePlanCallBack(BMapBridge.RoutePlanListener callBack) {
        routePlanListeners.addListener(callBack);
    }

    public void removeRoutePlanCallBack(BMapBridge.RoutePlanListener callBack) {
        routePlanListeners.removeListener(callBack);
    }

    public void addPreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack) {
        preferenceChangeListeners.addListener(callBack);
    }

    public void removePreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack) {
        preferenceChangeListeners.removeListener(callBack);
    }

    /** The stored route preference's value (BMapBridge.Preference), the default when none was chosen. */
    public int getBdRoutePreference(Context context) {
        return SpUtil.getInt(context, SP_KEY, BMapBridge.NaviPreference.DEFAULT.value);
    }
}
