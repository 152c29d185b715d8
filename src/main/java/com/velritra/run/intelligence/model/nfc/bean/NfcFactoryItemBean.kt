/*
 * Declares a named NFC factory entry with a slot number and a use flag, defaulting to slot 1 and
 * enabled.
 */
package com.velritra.run.intelligence.model.nfc.bean

data class NfcFactoryItemBean(
    var name: String = "",
    var slot: Int = 1,
    var use: Boolean = true
)
