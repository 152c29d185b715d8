/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The route-result page's life cycle.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBNRouteResultManager {

    void onCreate(Context context);

    void onResume();

    void onPause();

    void onDestroy();
}
