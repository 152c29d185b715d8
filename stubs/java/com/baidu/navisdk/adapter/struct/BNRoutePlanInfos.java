/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The routes of a plan, one tab each.
 */
package com.baidu.navisdk.adapter.struct;

import java.util.ArrayList;
import java.util.List;

public class BNRoutePlanInfos {

    private final List<RouteTabInfo> routeTabInfos = new ArrayList<>();

    public List<RouteTabInfo> getRouteTabInfos() {
        return routeTabInfos;
    }

    public static class RouteTabInfo {
    }
}
