package net.sytaren.baidumap.route;

import android.content.Context;

import net.fennora.sytaren.bridge.BMapBridge;

/**
 * The route planner of one vehicle: plans a route between two points with a preference, draws
 * the routes found and tells its listeners how planning went.
 */
public interface IRoutePlanManager {

    void addRoutePlanCallBack(BMapBridge.RoutePlanListener callBack);

    void removeRoutePlanCallBack(BMapBridge.RoutePlanListener callBack);

    void addPreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack);

    void removePreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack);

    /** A null preference reloads the stored one. */
    void setPreference(BMapBridge.Preference preference);

    void setRoutePlanMargin(int left, int top, int right, int bottom);

    void onPlanRoute(Context context, BMapBridge.RoutePlanInfo routePlanInfo);

    /** Plans again to the last destination of the history. */
    void planRouteContinue(Context context, boolean isAuto);

    void onRefreshRoutePlan(Context context);

    void onResetRoutePlanInfo();

    void onClearRoutePlan();

    boolean isRefreshPlaning();

    void onRoutePlanSelect(int index);

    BMapBridge.RoutePlanInfo getRoutePlanInfo();

    void setRouteClickedListener(BMapBridge.RouteClickedListener routeClickedListener);
}
