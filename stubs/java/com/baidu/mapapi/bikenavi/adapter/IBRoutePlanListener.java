/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * Told how a route plan went.
 */
package com.baidu.mapapi.bikenavi.adapter;

import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;

public interface IBRoutePlanListener {

    void onRoutePlanStart();

    void onRoutePlanSuccess();

    void onRoutePlanFail(BikeRoutePlanError error);
}
