/*
 * Serializable battery record holding protocol number, IMEI, spec, capacitance and a list of
 * detail entries, all defaulting to empty.
 */
package com.velritra.run.intelligence.model.battery

import java.io.Serializable

data class TlvBattery (
    var protocolNumber: String = "",
    var imei: String = "",
    var details: MutableList<TlvBatteryInfo> = arrayListOf(),
    var batterySpec: String = "",
    var batteryCapacitance: String = "",

): Serializable
