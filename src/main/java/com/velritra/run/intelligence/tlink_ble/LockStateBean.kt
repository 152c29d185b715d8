/*
 * Enum of eight values carried by the LockState.getLockBean case.
 */
package com.velritra.run.intelligence.tlink_ble

enum class LockStateBean {
    IDEL,
    LOCK_UN,
    LOCK_LOAD, LOCK_END, LOCK_FAILD, UNLOCK_LOAD, UNLOCK_END, UNLOCK_FAILD
}
