/*
 * Holds serial, model, MAC address, Bluetooth name and rootfs, kernel, UI and MCU version strings;
 * each defaults to empty.
 */
package com.velritra.run.intelligence.yyota.ownner.data

data class InstrumentInfo(
    var tftSn: String = "",
    var tftModel: String = "",
    var tftMacAddress: String = "",
    var tftBltName: String = "",
    var tftRootfsVersion: String = "",
    var tftKernelVersion: String = "",
    var tftUiVersion: String = "",
    var tftMcuVersion: String = "",
)
