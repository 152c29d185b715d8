package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Device information queries (root filesystem version, Wi-Fi MAC, serial number, manufacturer).
// Each query sends an OTA frame over the socket and retries while waiting for the device's reply.
class OTAService1 {

    // 设备信息相关
    private var deviceRootfsVersion: String? = null
    private var deviceManufacturer: String? = null
    private var deviceSn: String? = null
    private var deviceMac: String? = null
    /**
     * Guards the four cached fields. It is held only around their reads and writes, never across
     * the waits or delay, since a suspending call cannot sit inside a synchronized block.
     */
    private val deviceInfoLock = Object()

    private var isConnected: Boolean = false

    /**
     * 获取设备Wi-Fi MAC地址
     * 发送OTA命令获取Wi-Fi MAC地址
     * @return Wi-Fi MAC地址，失败返回null
     */
    suspend fun getWifiMac(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的Wi-Fi MAC地址
        synchronized(deviceInfoLock) {
            // A cached value is returned without checking the connection. It stays until a later
            // query on this path clears it before sending.
            if (deviceMac != null) {
                return@withContext deviceMac
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3 ) {
            // If every attempt times out, the call spends about 3 × 3000 ms waiting plus 2 × 500
            // ms of delay, roughly 10 s in all.
            try {
                // 发送Wi-Fi MAC命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的Wi-Fi MAC
                    synchronized(deviceInfoLock) {
                        // Clearing before sending means a run of failed attempts leaves the cache
                        // empty, so the next call asks the device again instead of returning a
                        // stale MAC.
                        deviceMac = null
                    }

                    // The code byte passed here is passed again to waitForDeviceInfoResponse
                    // below, so both must change together.
                    val wifiFrame = createOtaFrame(4.toByte(), byteArrayOf())
                    val success = sendFrame(wifiFrame)

                    // Anything but true, including null, is a failed send. This branch and the
                    // not-connected branch skip the delay, so all three attempts can be used up at
                    // once and the call returns null.
                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val wifiMac = waitForDeviceInfoResponse(4.toByte(), 3000)

                        // An empty reply is treated like no reply and retried.
                        if (wifiMac != null && wifiMac.isNotEmpty()) {
                            // 格式化Wi-Fi MAC地址
                            val formattedWifiMac = formatMacAddress(wifiMac)

                            synchronized(deviceInfoLock) {
                                // The formatted MAC is what gets cached, so a cache hit returns
                                // the same form as a fresh reply.
                                deviceMac = formattedWifiMac
                            }
                            // 成功获取Wi-Fi MAC地址，返回
                            return@withContext formattedWifiMac
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    // An exception on the last attempt ends with null. Earlier ones wait 500 ms
                    // and retry.
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    
    /**
     * 获取设备SN
     * 发送OTA命令获取设备序列号
     * @return 设备SN，失败返回null
     */
    suspend fun getDeviceSn(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备SN
        synchronized(deviceInfoLock) {
            if (deviceSn != null) {
                return@withContext deviceSn
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            try {
                // 发送设备SN命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的设备SN
                    synchronized(deviceInfoLock) {
                        deviceSn = null
                    }

                    val snFrame = createOtaFrame(5.toByte(), byteArrayOf())
                    val success = sendFrame(snFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val sn = waitForDeviceInfoResponse(5.toByte(), 3000)

                        if (sn != null && sn.isNotEmpty()) {

                            synchronized(deviceInfoLock) {
                                deviceSn = sn
                            }
                            // 成功获取设备SN，返回
                            return@withContext sn
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }
    
    /**
     * 获取设备厂商信息
     * 发送OTA命令获取设备厂商信息
     * @return 设备厂商信息，失败返回null
     */
    suspend fun getDeviceManufacturer(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备厂商信息
        synchronized(deviceInfoLock) {
            if (deviceManufacturer != null) {
                return@withContext deviceManufacturer
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            try {
                // 发送设备厂商信息命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的设备厂商信息
                    synchronized(deviceInfoLock) {
                        deviceManufacturer = null
                    }

                    val manufacturerFrame = createOtaFrame(7.toByte(), byteArrayOf())
                    val success = sendFrame(manufacturerFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val manufacturer = waitForDeviceInfoResponse(7.toByte(), 3000)

                        if (manufacturer != null && manufacturer.isNotEmpty()) {

                            synchronized(deviceInfoLock) {
                                deviceManufacturer = manufacturer
                            }
                            // 成功获取设备厂商信息，返回
                            return@withContext manufacturer
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    
    /**
     * 获取设备根文件系统版本
     * 发送OTA命令获取板端根文件系统版本
     *
     * @return 设备根文件系统版本，失败返回null
     */
    suspend fun getDeviceVersion(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备版本
        synchronized(deviceInfoLock) {
            // This method never assigns deviceRootfsVersion, so a successful reply here is not
            // cached and the next call sends the frame again.
            if (deviceRootfsVersion != null) {
                return@withContext deviceRootfsVersion
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            // If every attempt times out, the call spends about 3 × 3000 ms waiting plus 2 × 300
            // ms of delay, roughly 9.6 s in all.
            try {
                // 发送设备版本命令
                if (isConnected && isSocketValid()) {
                    val versionFrame = createOtaFrame(6.toByte(), byteArrayOf())
                    val success = sendFrame(versionFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val version = waitForDeviceInfoResponse(6.toByte(), 3000)

                        // Only null counts as failure here. An empty version string is returned as
                        // is, while the other three queries retry on an empty reply.
                        if (version != null) {
                            // 成功获取设备版本，返回
                            return@withContext version
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(300)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(300)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }


}
