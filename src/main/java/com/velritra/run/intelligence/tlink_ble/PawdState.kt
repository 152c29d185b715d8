package com.velritra.run.intelligence.tlink_ble

/**
 * Replies to the password frames over feb6: check (B53501) and set (B53502). bean is the result
 * byte in hex, "01" when the device accepted the frame; status is false when the reply carried no
 * result byte.
 */
open class PawdState {
    object Idel : PawdState()

    data class checkPawd(val status: Boolean, val bean: String) : PawdState()

    data class setPawd(val status: Boolean, val bean: String) : PawdState()
}
