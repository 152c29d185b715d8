package com.velritra.run.intelligence.tlink_ble

object BatteryInfo {
    /**
     * CHARGER_STATE_IDEL 未充电
     * CHARGER_STATE_NORMAL 普通充电
     * CHARGER_STATE_ILLEGAL 非法充电
     * CHARGER_STATE_SAFE_MODE 安全模式
     * CHARGER_STATE_COMPLETED 充电完成
     *  CHARGER_STATE_CHARGING 充电中
     */
    const val CHARGER_STATE_IDEL = -1
    /**
     * Codes do not follow declaration order: COMPLETED is 1 and ILLEGAL is 2.
     */
    const val CHARGER_STATE_NORMAL = 0
    const val CHARGER_STATE_ILLEGAL = 2
    const val CHARGER_STATE_SAFE_MODE = 3
    const val CHARGER_STATE_COMPLETED = 1
    const val CHARGER_STATE_CHARGING = 4
}
