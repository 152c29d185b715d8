/*
 * Sealed state with an empty Idel object and one case carrying a string.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class Gatt2001NotificationState {

    object Idel : Gatt2001NotificationState()

    data class getGatt2001NotificationStateBean(
        val bean: String,
    ) : Gatt2001NotificationState()
}
