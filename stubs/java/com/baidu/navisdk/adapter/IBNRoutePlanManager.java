/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The route planner of a drive. Its routing service can't be had here: a plan is the straight
 * line from the first point to the last, the only route there is; a plan with fewer than two
 * points fails. The handler gets the start, then the success or the failure.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

import java.util.List;

public interface IBNRoutePlanManager {

    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_ROUTE_PLAN_CANCELED = 1004;

    /** Starts a plan through the given points; false when it can't start. */
    boolean routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extra, Handler handler);

    void cancelRoutePlan();

    /** The routes of the last plan that succeeded, none after a cancel. */
    BNRoutePlanInfos getRoutePlanInfos();
}
