/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The turn-by-turn guidance.
 */
package com.baidu.navisdk.adapter;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public interface IBNRouteGuideManager {

    interface OnChangeRouteListener {
        void onChangeRoute(boolean success);
    }

    void setNaviListener(IBNaviListener listener);

    /** The guidance view, or null when guidance can't start. */
    View onCreate(FragmentActivity activity, BNGuideConfig config);

    void onConfigurationChanged(Configuration configuration);

    void stopNavi();

    /** 0 when the road ahead has no main road, side road or bridge to change to. */
    int getMainSideBridgeType();

    void changeRouteByMainSideBridge(int type, OnChangeRouteListener listener);

    // The guidance page's life cycle, full view, zoom and replanning.
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void fullView(boolean fullView);

    void zoomIn();

    void zoomOut();

    int getZoomLevel();

    int getMaxZoomLevel();

    int getMinZoomLevel();

    /** Plans the route being guided again with the given preference. */
    void reCalcRouteWithPrefer(int preference);
}
