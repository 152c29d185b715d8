/*
 * Capability and firmware read results, each a subclass carrying its payload; since the base class
 * is open, not sealed, a when over them needs an else branch.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.tlink_ble.bean.AlarmAbilityBean
import com.velritra.run.intelligence.tlink_ble.bean.AlarmAbilityBeanQgj

open class CapacityDataState {
    data class readAbilityQgj(val alarmAbilityBeanQgj: AlarmAbilityBeanQgj) : CapacityDataState()
    data class readFirmwareVersion(val str: String) : CapacityDataState()
    data class readFirmwareVersionQgj(val str: String) : CapacityDataState()
    data class readfeb2Ability(val alarmAbilityBean: AlarmAbilityBean) : CapacityDataState()
    /**
     * Idel carries no data, so it is one shared object.
     */
    object Idel : CapacityDataState()
}
