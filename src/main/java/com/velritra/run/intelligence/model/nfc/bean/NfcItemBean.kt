/*
 * Declares a named NFC entry paired with a slot number, where the slot defaults to zero.
 */
package com.velritra.run.intelligence.model.nfc.bean

data class NfcItemBean(
    var name: String = "",
    var slot: Int = 0
)
