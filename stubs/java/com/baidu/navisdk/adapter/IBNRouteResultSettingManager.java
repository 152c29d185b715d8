/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The route-result page's settings.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBNRouteResultSettingManager {

    void setRealRoadCondition(Context context, boolean show);
}
