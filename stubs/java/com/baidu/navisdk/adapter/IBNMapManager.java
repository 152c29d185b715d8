/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The one map view the navigation draws on, hung into a layout by attach.
 */
package com.baidu.navisdk.adapter;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;

public interface IBNMapManager {

    /** Null until the map has been attached once. */
    MapView getMapView();

    void attach(ViewGroup parent);

    void detach(ViewGroup parent);

    /** Removes the route lines from the map. */
    void clearRouteLayer();
}
