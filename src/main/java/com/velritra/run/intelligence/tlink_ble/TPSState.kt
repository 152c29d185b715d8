/*
 * Tire pressure sensor results as subclasses: Idel, a boolean add-mode flag, an integer add status
 * with its sensor list, a plain sensor list, or a string result.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.model.tire_pressure.bean.TirePressureSensorInfoOwnner

open class TPSState {
    object Idel : TPSState()

    data class getAddModeStatus(val status: Boolean) : TPSState()

    data class getAddStatus(
        val status: Int,
        val bean: List<TirePressureSensorInfoOwnner>
    ) : TPSState()

    data class getTpsList(val bean: List<TirePressureSensorInfoOwnner>) : TPSState()

    data class setTpsResult(val result: String) : TPSState()

}
