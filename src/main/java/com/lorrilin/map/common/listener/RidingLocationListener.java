/*
 * Location callback for debug mode that takes an Android Location. It adds to the ISQLocation
 * callback it inherits.
 */
package com.lorrilin.map.common.listener;

import android.location.Location;

/**
 * 调试模式下使用
 */
public interface RidingLocationListener extends ISqLocationListener {
    void onRidingLocationListener(Location location);

}
