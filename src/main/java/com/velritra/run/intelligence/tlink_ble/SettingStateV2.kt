/*
 * Models settings replies as a sealed set of cases. Idel holds no data. The get… cases hold
 * SwitchState values read back, and the temple cases also hold Int values. The set… cases hold one
 * Boolean for a change reply. Because the class is sealed, a when over it can be exhaustive, so
 * adding a case forces every such when to handle it.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class SettingStateV2 {
    /**
     * The only case with no fields, so one shared instance serves every use.
     */
    object Idel : SettingStateV2()

    // 坐垫感应总开关
    data class getCushionInductionBean constructor(
        val sitStatus: SwitchState,
        val powerStatus: SwitchState
    ) : SettingStateV2()

    // 坐垫感应总开关 修改通知返回
    data class setCushionInductionStatus constructor(
        val status: Boolean
    ) : SettingStateV2()

    // 镜腿感应总开关
    data class getTempleInductionBean constructor(
        val status: SwitchState,
        val time:Int
    ) : SettingStateV2()

    // 镜腿感应总开关 修改通知返回
    data class setTempleInductionStatus constructor(
        val status: Boolean
    ) : SettingStateV2()

    // 镜腿感应v2
    data class getTempleInductionBeanV2 constructor(
        val ek1: SwitchState,
        val ek2: SwitchState,
        val ek3: Int
    ) : SettingStateV2()

    // 车把锁 通知返回
    data class getHandlebarLockBean constructor(
        val status: SwitchState
    ) : SettingStateV2()

    // 车把锁 修改通知返回
    data class setHandlebarLockStatus constructor(
        val status: Boolean
    ) : SettingStateV2()

    // 坐姿检测 通知返回
    data class getPostureDetectionsBean constructor(
        val status: SwitchState
    ) : SettingStateV2()

    // 坐姿检测 修改通知返回
    data class setPostureDetectionsStatus constructor(
        val status: Boolean
    ) : SettingStateV2()

    // 光感灯 通知返回
    data class getLightSensorBean constructor(
        val status: SwitchState
    ) : SettingStateV2()

    // 光感灯   通知返回修改返回
    data class setLightSensorStatus constructor(
        val status: Boolean
    ) : SettingStateV2()
}
