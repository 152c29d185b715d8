/*
 * Integer constants naming charger states, coded zero through four in order.
 */
package com.ixvera.blesdk.common.value;

public interface BatteryInfo {
    int CHARGER_STATE_NORMAL = 0;
    int CHARGER_STATE_COMPLETED = 1;
    int CHARGER_STATE_ILLEGAL = 2;
    int CHARGER_STATE_SAFE_MODE = 3;
    int CHARGER_STATE_CHARGING = 4;
}
