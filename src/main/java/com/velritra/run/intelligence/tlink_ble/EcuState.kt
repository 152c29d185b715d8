/*
 * Read, write and switch results for the ECU, each a subclass of the open EcuState carrying its
 * own payload.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.tlink_ble.bean.EcuAbilityBean
import com.velritra.run.intelligence.tlink_ble.bean.EcuStatusBean

open class EcuState {
    data class readfcc1Sataus(val ecuStatusBean: EcuStatusBean) : EcuState()
    data class readfbb1Sataus(val ecuStatusBean: EcuStatusBean) : EcuState()
    data class readFbb2Str(val str: String) : EcuState()
    data class readfcc1Ability(val ecuAbilityBean: EcuAbilityBean) : EcuState()
    data class readfbb1Ability(val ecuAbilityBean: EcuAbilityBean) : EcuState()

    /**
     * Write variants reuse the read variants' payload types, so only the subclass tells a read
     * result from a write result.
     */
    data class writefcc1Sataus(val ecuStatusBean: EcuStatusBean) : EcuState()
    data class writefbb1Sataus(val ecuStatusBean: EcuStatusBean) : EcuState()
    data class writeFbb2Str(val str: String) : EcuState()
    /**
     * These two carry a SwitchState instead of a status bean.
     */
    data class ecuLimit(val state: SwitchState) : EcuState()
    data class ecuCheck(val state: SwitchState) : EcuState()

    /**
     * GattNull and Idel carry no payload, so each is a single object.
     */
    object GattNull : EcuState()
    object Idel : EcuState()
}
