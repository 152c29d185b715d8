/*
 * Two-value on/off flag used by every field of the sound switch bean.
 */
package com.velritra.run.intelligence.tlink_ble

enum class SwitchState {
    ON,

    OFF
}
