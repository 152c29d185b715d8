/*
 * Keeps a list of BLE devices seen during scanning and publishes a subset, chosen by name, through
 * LiveData. deviceDiscovered adds new named devices or refreshes known ones. applyFilter rebuilds
 * the published list from name prefixes for the given scan type, and clear empties both lists. The
 * mutating methods are synchronized, but the LiveData value is set later by a main-dispatcher
 * coroutine. Devices found after a filter run appear only after applyFilter is called again.
 */
package com.velritra.run.intelligence.tlink_ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager
import no.nordicsemi.android.support.v18.scanner.ScanResult

class VelritraDevicesState {
    private val devices = mutableListOf<VelritraDiscoveredBluetoothDevice>()
    /**
     * Null means no filter has run since creation or the last clear, while an empty list means a
     * filter ran and matched nothing.
     */
    private val _filteredDevices = MutableLiveData<List<VelritraDiscoveredBluetoothDevice>?>(null)
    val filteredDevices: LiveData<List<VelritraDiscoveredBluetoothDevice>?> = _filteredDevices

    @Synchronized
    fun deviceDiscovered(result: ScanResult): Boolean {
        // A repeat result for a stored device updates that entry rather than adding a duplicate.
        val deviceIndex = indexOf(result)
        val velritraBluetoothDevice = if (deviceIndex == -1) {
            // Unknown results without a scan record or advertised name are neither stored nor
            // reported, though a later named result for the same device can still be added.
            val record = result.scanRecord ?: return false
            val deviceName = record.deviceName

            if (deviceName.isNullOrEmpty()) {
                return false
            }

            val newDevice = VelritraDiscoveredBluetoothDevice(result)
            devices.add(newDevice)
            newDevice
        } else {
            devices[deviceIndex]
        }

        // Runs for new entries too, right after construction.
        velritraBluetoothDevice.update(result)
        val current = _filteredDevices.value
        // A newly added device returns false until applyFilter runs again, and the published value
        // may trail a pending launch.
        return current?.contains(velritraBluetoothDevice) == true
    }

    @Synchronized
    fun applyFilter(type: VelritraBleManager.Type): Boolean {
        val tmp = mutableListOf<VelritraDiscoveredBluetoothDevice>()

        for (device in devices) {
            // Filters on the stored device's name, so entries with a null name are never
            // published.
            val name = device.name ?: continue
            // Any other scan type matches nothing, so an empty list is published.
            when (type){
                VelritraBleManager.Type.ECU_BINDING -> handleBindFilter(device,name, tmp)
                VelritraBleManager.Type.ECU -> handleNormalFilter(device,name, tmp)
                VelritraBleManager.Type.GPS -> handleGpsFilter(device,name, tmp)
                else -> {}
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            _filteredDevices.value = tmp
        }
        // Computed from the local list, so the result is known before observers receive the
        // update.
        return tmp.isNotEmpty()
    }

    private fun handleBindFilter(
        device: VelritraDiscoveredBluetoothDevice,
        deviceName: String,
        tmp: MutableList<VelritraDiscoveredBluetoothDevice>
    ) {
        // Filter by name when scanning for bind
        val velritraModel: List<String> = listOf(
            "VELRITRA_BEUOZB",
            "VELRITRA_AAIFDX",
            "VELRITRA_JIFSAD",
            "VELRITRA_HGSAIJ",
            "VELRITRA_JW",
            "VELRITRA_JLFBXW",
            "VELRITRA_BGPSBEOZB",
            "VELRITRA_BGPSJLBXW",
            "VELRITRA_BGPSYSACY",
            "VELRITRA_BGPSXIAIL"
        )
        // Prefix match, so "VELRITRA_JW" accepts every name starting with it.
        if (velritraModel.any { deviceName.startsWith(it) }) {
            tmp.add(device)
        }
    }

    private fun handleNormalFilter(
        device: VelritraDiscoveredBluetoothDevice,
        deviceName: String,
        tmp: MutableList<VelritraDiscoveredBluetoothDevice>
    ) {
        // Filter by name when scanning for ECU
        val velritraModel: List<String> = listOf(
            "TL_BEUOZB",
        )
        // Prefix match, as in the bind filter.
        if (velritraModel.any { deviceName.startsWith(it) }) {
            tmp.add(device)
        }
    }
    private fun handleGpsFilter(
        device: VelritraDiscoveredBluetoothDevice,
        deviceName: String,
        tmp: MutableList<VelritraDiscoveredBluetoothDevice>
    ) {
        if (deviceName.startsWith("TL_GPS"))
            tmp.add(device)

    }

    /**
     * Returns -1 when no entry matches, which deviceDiscovered treats as a new device.
     */
    private fun indexOf(result: ScanResult): Int {
        return devices.indexOfFirst {
            it.matches(result)
        }
    }

    @Synchronized
    fun clear() {
        devices.clear()
        // The device list is emptied at once, but filteredDevices turns null only when this
        // coroutine runs.
        CoroutineScope(Dispatchers.Main).launch {
            _filteredDevices.value = null
        }
    }
}
