/*
 * Sealed state with an empty Idel object and three data cases, fe03, netWork and netWorkStatus,
 * each carrying one string.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class GpsNetWorkState {

    object Idel : GpsNetWorkState()

    data class fe03(
        val sub: String,
    ) : GpsNetWorkState()

    data class netWork(
        val sub: String,
    ) : GpsNetWorkState()

    data class netWorkStatus(
        val sub: String,
    ) : GpsNetWorkState()
}
