/*
 * Answers device-state questions before Bluetooth work starts: whether the Bluetooth adapter is on
 * and whether GPS location is enabled. It also holds a hex formatter like the one in AESUtils. All
 * members are static, so they are called on the class without an instance.
 */
package com.velritra.run.intelligence.tlink_ble.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

/**
 * description: 蓝牙的基础信息类,如判断是否开启蓝牙,gps等
 */
class BleUtil {


    companion object {

        @JvmStatic
        fun isBleEnabled(): Boolean {
            // A device with no Bluetooth hardware has no default adapter, and this reports false.
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null) {
                return defaultAdapter.isEnabled
            }
            return false
        }

        @JvmStatic
        fun byteArrayToHexStr(byteArray: ByteArray?): String? {
            val hexDigits = "0123456789ABCDEF".toCharArray()
            if (byteArray == null) {
                return null
            }
            val resultCharArray = CharArray(byteArray!!.size * 2)
            var index = 0
            for (b in byteArray) {
                resultCharArray[index++] = hexDigits[b.toInt() and 0xf0 ushr 4]
                resultCharArray[index++] = hexDigits[b.toInt() and 0xf]
            }
            return String(resultCharArray)
        }

        /**
         * 检查GPS是否打开
         *
         * @return true 表示开启
         */
        @JvmStatic
        fun checkGPSIsOpen(activity: Activity): Boolean {
            val locationManager: LocationManager = activity
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 通过GPS卫星定位
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }


}
