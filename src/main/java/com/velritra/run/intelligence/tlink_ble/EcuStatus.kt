/*
 * Three fixed ECU modes: ECU_CHECK, ECU_LIMIT and ECU_IDEL.
 */
package com.velritra.run.intelligence.tlink_ble

enum class EcuStatus {
    ECU_CHECK,ECU_LIMIT,ECU_IDEL
}
