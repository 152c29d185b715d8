/*
 * Callback that receives the new NavigationTripSession whenever the state of the navigation trip
 * changes.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.constant.NavigationTripSession;

/**
 * 导航行程状态变化回调
 */
public interface TripSessionStateListener {

    void onTripSessionStateListener(NavigationTripSession session);
}
