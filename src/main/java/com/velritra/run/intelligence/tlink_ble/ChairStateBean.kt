/*
 * Fixed set of five chair states, wrapped by ChairState.getChairBean.
 */
package com.velritra.run.intelligence.tlink_ble

enum class ChairStateBean {
    IDEL,
    CHAIR_UN,
    CHAIR_END,
    CHAIR_LOAD,
    CHAIR_FAILD
}
