/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The small guidance map shown on the car's screen.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.view.View;

public interface IBNMiniMapViewManager {

    /** The small map's view, or null when guidance can't draw one. */
    View onCreate(Context context);

    void setNaviMode(int naviMode);

    void offset(long x, long y);

    void fullView(boolean fullView);
}
