/*
 * Holds a nullable on/off value per sound trigger plus an all flag; every field defaults to ON, so
 * a bean built without arguments reports everything enabled.
 */
package com.velritra.run.intelligence.tlink_ble

data class SoundSwitchStateBean(
    var powerOn: SwitchState? = SwitchState.ON,
    var powerOff: SwitchState? = SwitchState.ON,
    var lock: SwitchState? = SwitchState.ON,
    var unlock: SwitchState? = SwitchState.ON,
    var speed: SwitchState? = SwitchState.ON,
    var induction: SwitchState? = SwitchState.ON,
    var all: SwitchState? = SwitchState.ON,
)
