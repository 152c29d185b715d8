package com.velritra.run.intelligence.velritra_ble.ble_radar.data

import androidx.lifecycle.LiveData
import com.velritra.run.intelligence.model.util.LogUtil
import no.nordicsemi.android.support.v18.scanner.ScanResult

class RadarDevicesLiveData : LiveData<List<RadarDiscoveredBluetoothDevice>>() {
    private val devices: MutableList<RadarDiscoveredBluetoothDevice> = ArrayList()
    private var filteredDevices: List<RadarDiscoveredBluetoothDevice>? = null
    /**
     * 当过滤范围里有该设备,就返回true,否则返回false
     * */
    @Synchronized
    fun deviceDiscovered(result: ScanResult): Boolean {
        var device: RadarDiscoveredBluetoothDevice
        val index = indexOf(result)
        if( index == -1){
            //没有的话,创建一个新的设备信息到 devices 里面
            device = RadarDiscoveredBluetoothDevice(result)
            devices.add(device)
        }else{
            //有的话,直接找到设备
            device = devices[index]
        }

       //刷新设备参数
        device.update(result)

        //当过滤范围有值,且设备是在过滤范围内的,就返回true
        //如果过滤范围没值 或者 当前设备无法在过滤范围下找到的话,就返回false
        if(filteredDevices != null&&filteredDevices!!.contains(device)){
            // filteredDevices is a snapshot from the last applyFilter, so a device first added
            // here counts only after applyFilter runs again.
            return true
        }
        return false

    }

    @Synchronized
    fun clear() {
        devices.clear()
        filteredDevices = null
        // Observers receive null here, not an empty list.
        postValue(null)
    }

    /**
     * Finds the device in the cache. If the device has already been discovered, an index of
     * that device in the devices list will be returned. Otherwise -1 is returned.
     */
    private fun indexOf(result: ScanResult): Int {
        var index = 0
        for (device in devices) {
            // The first matching entry wins, and the scan is linear in the number of cached
            // devices.
            if (device.matches(result)) return index
            index++
        }
        return -1
    }

    /**
     * Filters the devices. Only those with the name starting with TL_BSD will
     * be shown.
     */
    @Synchronized
    fun applyFilter(): Boolean {
        // A new list is built on each call, so a list already posted is not changed by later
        // filtering.
        val filteredDevices: MutableList<RadarDiscoveredBluetoothDevice> = ArrayList()
        for (device in devices) {
            LogUtil.i("velritra_radar_ble","================== applyFilter device name:${device.name} address:${device.address}")
            if (device.name == null || device.name == null || device.name!!.length == 0 || !device.name!!.startsWith("TL_BSD")) continue
            filteredDevices.add(device)
        }
        this.filteredDevices = filteredDevices
        postValue(this.filteredDevices)
        // Returns false when no cached name starts with "TL_BSD", including when the cache is
        // empty.
        return this.filteredDevices!!.isNotEmpty()
    }

}
