/*
 * Wraps one ChairStateBean value in a ChairState subclass.
 */
package com.velritra.run.intelligence.tlink_ble

open class ChairState {
    data class getChairBean(val bean: ChairStateBean) : ChairState()
}
