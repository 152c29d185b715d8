/*
 * Enum of five values carried by the FindState.getFindBean case.
 */
package com.velritra.run.intelligence.tlink_ble

enum class FindStateBean {
    IDEL,
    FIND_UN,
    FIND_END, FIND_LOAD,FIND_FAILD
}
