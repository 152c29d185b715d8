package com.velritra.run.intelligence.tlink_ble

//开机/熄火  isPowerOn
//开锁/闭锁  isLock
//声音  isMute
//app/车身
//剩余电池电量百分比 voltagePercentage
//是否soc soc
//电池电压  voltageValue
sealed class BikeStatusState {

    object Idel : BikeStatusState()

    /**
     * Wraps a whole BikeStateBean, so every field can be null and must be checked.
     */
    data class getBikeStateBean(val bean: BikeStateBean) : BikeStatusState()
}
