/*
 * Lists the int codes for the connection state: none, BLE, Wi-Fi, or both, from 0 to 3.
 */
package com.pelnorex.thinkride.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {ConnectStatus.None
        , ConnectStatus.Ble
        , ConnectStatus.WiFi
        , ConnectStatus.Ble_WiFi})
@Retention(RetentionPolicy.SOURCE)
public @interface ConnectStatus {
    int None = 0;
    int Ble = 1;
    int WiFi = 2;
    // 3 equals Ble | WiFi (1 | 2), but without flag = true lint treats all four codes as plain
    // values, not combinable flags.
    int Ble_WiFi = 3;
}
