/*
 * Mutable record pairing a device identifier with integer light and sound states.
 */
package com.velritra.run.intelligence.velritra_ble.device_data

/**
 * Being a data class, equality and hashing use all three vars.
 */
data class DeviceState(
    var deviceId:String,
    var LightState:Int,
    var SoundState:Int

)
