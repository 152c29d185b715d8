/*
 * Runs a firmware upgrade of a BLE-connected device. Once the login state reports LOGIN, the
 * firmware named in the activity's IntentMsg is downloaded with OkHttp, checked against a hash
 * when one is given, and then streamed to the device in framed packets. Control passes through
 * EventBus (a finished download posts a path event that calls entryOad), through LiveData
 * observers on TLinkBleManager (ready/end states and hex-string notifications), and through the
 * Handler, whose message 2 sends the first packet and message 3 each later one. Only one frame is
 * in flight at a time: each frame is sent after the device acknowledges the previous one. The
 * handler and the observers share the file bytes, its length, the packet size and the packet index
 * as mutable fields, and these must be set in that order before message 2.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.FileUtils
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityGpsOtaBleBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.util.ByteUtils
import com.velritra.run.intelligence.model.util.FileHashManager
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.SdUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.tlink_ble.BleOtaState4G
import com.velritra.run.intelligence.tlink_ble.Gatt2001NotificationState
import com.velritra.run.intelligence.tlink_ble.LoginStatus
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteOrder
import java.util.zip.CRC32

import me.jessyan.progressmanager.ProgressManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.and

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the upgrade screen. It keeps the whole transfer state in its own fields, so only
 * one upgrade runs per instance.
 */
class GpsOtaBleFragment : BaseFragment() {

    companion object {
        /**
         * Holds the instance handed out by getInstance; onDestroy clears it only when it points to
         * the fragment being destroyed.
         */
        private var instance: GpsOtaBleFragment? = null

        /**
         * Double-checked locking: the unsynchronized read returns an existing instance cheaply,
         * and the second read inside the lock stops two threads from each creating one.
         */
        fun getInstance(): GpsOtaBleFragment =
            instance ?: synchronized(this) {
                instance ?: GpsOtaBleFragment().also { instance = it }
            }
    }

    /**
     * These lateinit fields are assigned in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: GpsOtaBleViewModel
    lateinit var mBinding: ActivityGpsOtaBleBinding
    lateinit var okHttpClient: OkHttpClient
    lateinit var tLinkBleManager: TLinkBleManager
    lateinit var intentMsg: IntentMsg

    /**
     * Assigned in addEventListener and removed in onDestroy, so onDestroy depends on
     * addEventListener having run first.
     */
    lateinit var bleOtaState4GObserver: Observer<BleOtaState4G>
    lateinit var gatt2001NotificationObserver: Observer<Gatt2001NotificationState>

    /**
     * The whole firmware image, loaded by entryOad. Every packet copies its payload from here, and
     * the final CRC32 covers all of it.
     */
    var updateFile: ByteArray? = null
    /**
     * Index of the packet currently being sent. It is reset to 0 when the packet-size reply
     * arrives and is incremented on each acknowledgement, so the packet's byte offset is always
     * ota_data_size * send_size.
     */
    var ota_data_size = 0
    /**
     * Byte count of updateFile. It fills the size command, sets the packet count and sizes the
     * last packet.
     */
    var fileLength = 0

    /**
     * Total number of packets, computed in message 2 as fileLength divided by send_size, rounded
     * up.
     */
    var packetLength = 0


    /**
     * fileLength / send_size rounded down, used only as the progress denominator. For 200000 bytes
     * at 498 per packet it is 401, while packetLength is 402.
     */
    var send_data = 0
    /**
     * Payload bytes per packet: 64, 128, 256 or 498, chosen from the device's ECFB06 reply. Every
     * when block below branches on it.
     */
    var send_size = 0
    /**
     * Reusable ten-byte size frame. Bytes 3 to 8 are overwritten in the ECFA02 handler before it
     * is sent, so the zeros here are placeholders.
     */
    var size_command =
        byteArrayOf(
            0xEC.toByte(),
            0xFB.toByte(),
            0x05.toByte(),
            0x2.toByte(),
            0x0.toByte(),
            0x0.toByte(),
            0x0.toByte(),
            0x0.toByte(),
            0x0.toByte(),
            0x68.toByte()
        )
    /**
     * The frame most recently built. It is reallocated for each packet because the last packet and
     * the CRC frame differ in length.
     */
    lateinit var sendBuf_connect: ByteArray

    /**
     * Bound to the looper of the thread that constructs the fragment; myLooper()!! throws if that
     * thread has none. It handles the packet messages and also runs UI work posted from the OkHttp
     * callback threads.
     */
    var handler: Handler = object : Handler(Looper.myLooper()!!) {
        // Messages 2 and 3 both build a frame and write it. Any other what value is ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Runs each time the device acknowledges a packet with ECF502 and status 00. It
                // reports progress for the packet just acknowledged, advances the index, and then
                // sends a full packet, the short last packet, or the CRC frame.
                3 -> {
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- ota_data_size: ${((ota_data_size.toDouble() / send_data) * 100).toInt()}"
                    )
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- ota_data_size: 总共${send_data}个包,第${ota_data_size}个包"
                    )
                    // Worked value: with send_data 401 and ota_data_size 200, 200 / 401 * 100 =
                    // 49.87, which toInt truncates to 49, shown as "49%".
                    mViewModel.upgradeStr.set("${((ota_data_size.toDouble() / send_data) * 100).toInt()}%")
                    mViewModel.progress.set(((ota_data_size.toDouble() / send_data) * 100).toInt())

                    // The index is advanced before the frame is built, so the branches below
                    // compare the next packet's index against packetLength - 1.
                    ota_data_size++
                    if (ota_data_size < packetLength - 1) {
                        // Frames for 64 and 128 have an eight-byte header: EC, F5, one length
                        // byte, the byte parsed from "FE", and a four-byte big-endian offset,
                        // followed by the payload, a checksum and the end byte. The length byte
                        // equals payload + 5 (0x45 = 69 = 64 + 5, 0x85 = 133 = 128 + 5), the same
                        // rule the last packet applies as lastFile + 5.
                        when (send_size) {
                            64 -> {
                                sendBuf_connect = ByteArray(send_size + 8 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    8,
                                    send_size
                                )
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                sendBuf_connect[2] = 0x45.toByte()
                                sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                                // The offset goes out big-endian. For index 3 at 128 bytes the
                                // offset is 384 = 0x00000180, giving 00 00 01 80 in bytes 4 to 7.
                                sendBuf_connect[4] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[5] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size and 0xFF).toByte()
                                // Masking with 255 and converting back with toByte yields the
                                // original signed byte, so the sum is of signed values. Only the
                                // low eight bits survive the final toByte, so signed or unsigned
                                // gives the same checksum.
                                var sum = 0
                                for (i in 8 until 8 + send_size) {
                                    sum += (sendBuf_connect[i] and 255).toByte()
                                }
                                // The checksum is the low byte of bytes 1 through 7 plus the
                                // payload sum; byte 0 and the end byte are left out. A total of
                                // 0x1A3, for example, stores 0xA3.
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            128 -> {
                                sendBuf_connect = ByteArray(send_size + 8 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    8,
                                    send_size
                                )
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                sendBuf_connect[2] = 0x85.toByte()
                                sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[4] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[5] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size and 0xFF).toByte()
                                var sum = 0
                                for (i in 8 until 8 + send_size) {
                                    sum += (sendBuf_connect[i] and 255).toByte()
                                }
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            // Frames for 256 and 498 carry a two-byte length in bytes 2 and 3, so
                            // the header grows to nine bytes and the payload starts at index 9.
                            // The length is 0x0105 = 261 = 256 + 5 and 0x01F7 = 503 = 498 + 5. The
                            // offset moves to bytes 5 to 8, and the checksum covers bytes 1 to 8.
                            256 -> {
                                sendBuf_connect = ByteArray(send_size + 9 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    9,
                                    send_size
                                )
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                sendBuf_connect[2] = 0x1.toByte()
                                sendBuf_connect[3] = 0x5.toByte()
                                sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[5] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[8] = (ota_data_size * send_size and 0xFF).toByte()
                                var sum = 0
                                for (i in 9 until 9 + send_size) {
                                    sum += (sendBuf_connect[i] and 255).toByte()
                                }
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sendBuf_connect[8] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            498 -> {
                                sendBuf_connect = ByteArray(send_size + 9 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    9,
                                    send_size
                                )
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                sendBuf_connect[2] = 0x1.toByte()
                                sendBuf_connect[3] = 0xF7.toByte()
                                sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[5] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[8] = (ota_data_size * send_size and 0xFF).toByte()
                                var sum = 0
                                for (i in 9 until 9 + send_size) {
                                    sum += (sendBuf_connect[i] and 255).toByte()
                                }
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sendBuf_connect[8] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                        }

                        // Nothing else is sent until the device's ECF502 reply queues the next
                        // message 3.
                        tLinkBleManager.writeListen(sendBuf_connect)
                    } else if (ota_data_size == packetLength - 1) {
                        // 发送 最后不够一包的数据包
                        val lastFile: Int =
                            fileLength - send_size * ota_data_size
                        // lastFile is what remains after the full packets. For example, 200000 -
                        // 498 * 401 = 302. When fileLength divides evenly, lastFile equals
                        // send_size.
                        when (send_size) {
                            64 -> {
                                sendBuf_connect = ByteArray(lastFile + 8 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    8,
                                    lastFile
                                )
                                // This sums the signed payload bytes directly; the low eight bits
                                // match the masked sum used for full packets.
                                var sum = 0
                                for (i in 8 until 8 + lastFile) {
                                    sum += sendBuf_connect[i]
                                }
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                // The single length byte is lastFile + 5. For the 64 and 128 sizes
                                // lastFile is at most send_size, so the value is at most 133 and
                                // fits in one byte.
                                sendBuf_connect[2] = (lastFile + 5).toByte()
                                sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[4] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[5] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size and 0xFF).toByte()
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            128 -> {
                                sendBuf_connect = ByteArray(lastFile + 8 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    8,
                                    lastFile
                                )
                                var sum = 0
                                for (i in 8 until 8 + lastFile) {
                                    sum += sendBuf_connect[i]
                                }
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                sendBuf_connect[2] = (lastFile + 5).toByte()
                                sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[4] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[5] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size and 0xFF).toByte()
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            256 -> {
                                sendBuf_connect = ByteArray(lastFile + 9 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    9,
                                    lastFile
                                )
                                var sum = 0
                                for (i in 9 until 9 + lastFile) {
                                    sum += sendBuf_connect[i]
                                }
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                LogUtil.i(
                                    "velritra_sound_set",
                                    "最后一包--------------------------------- (lastFile+5): ${lastFile + 5}"
                                )
                                // Above 255 the length is split into two bytes by
                                // ByteUtils.decimalTo2ByteArray with big-endian order. For
                                // example, lastFile 302 gives 307 = 0x0133, written as 01 33.
                                // Otherwise the high byte is 00 and the low byte holds the value.
                                if (lastFile + 5 > 255) {
                                    val array: ByteArray =
                                        ByteUtils.decimalTo2ByteArray(
                                            lastFile + 5,
                                            ByteOrder.BIG_ENDIAN
                                        )
                                    sendBuf_connect[2] = array[0]
                                    sendBuf_connect[3] = array[1]
                                } else {
                                    sendBuf_connect[2] = 0x0.toByte()
                                    sendBuf_connect[3] = (lastFile + 5).toByte()
                                }
                                sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[5] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[8] = (ota_data_size * send_size and 0xFF).toByte()
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sendBuf_connect[8] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                            498 -> {
                                sendBuf_connect = ByteArray(lastFile + 9 + 2)
                                System.arraycopy(
                                    updateFile!!,
                                    ota_data_size * send_size,
                                    sendBuf_connect,
                                    9,
                                    lastFile
                                )
                                var sum = 0
                                for (i in 9 until 9 + lastFile) {
                                    sum += sendBuf_connect[i]
                                }
                                sendBuf_connect[0] = 0xEC.toByte()
                                sendBuf_connect[1] = 0xF5.toByte()
                                LogUtil.i(
                                    "velritra_sound_set",
                                    "最后一包--------------------------------- (lastFile+5): ${lastFile + 5}"
                                )
                                if (lastFile + 5 > 255) {
                                    val array: ByteArray =
                                        ByteUtils.decimalTo2ByteArray(
                                            lastFile + 5,
                                            ByteOrder.BIG_ENDIAN
                                        )
                                    sendBuf_connect[2] = array[0]
                                    sendBuf_connect[3] = array[1]
                                } else {
                                    sendBuf_connect[2] = 0x0.toByte()
                                    sendBuf_connect[3] = (lastFile + 5).toByte()
                                }
                                sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                                sendBuf_connect[5] = (ota_data_size * send_size shr 24).toByte()
                                sendBuf_connect[6] = (ota_data_size * send_size shr 16).toByte()
                                sendBuf_connect[7] = (ota_data_size * send_size shr 8).toByte()
                                sendBuf_connect[8] = (ota_data_size * send_size and 0xFF).toByte()
                                sendBuf_connect[sendBuf_connect.size - 2] =
                                    (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7] + sendBuf_connect[8] + sum).toByte()
                                sendBuf_connect[sendBuf_connect.size - 1] =
                                    0x68.toByte() // 结束字符
                            }
                        }

                        // The device's acknowledgement of this last packet triggers one more
                        // message 3, which takes the CRC branch below.
                        tLinkBleManager.writeListen(sendBuf_connect)
                    } else if (ota_data_size > packetLength - 1) {

                        // 数据发送完毕，发送校验码
                        // 如果想要校验数据是否发送正确，可做CRC校验，cmd=0xfd
                        sendBuf_connect = ByteArray(8 + 2)
                        // Reached once the index passes the last packet. The frame holds the CRC32
                        // of the whole image in big-endian bytes 4 to 7, a fixed 5 in byte 2, the
                        // checksum of bytes 1 to 7 in byte 8 and the end byte in byte 9. The
                        // device answers with ECFD02.
                        val crc = CRC32()
                        crc.update(updateFile)
                        sendBuf_connect[0] = 0xEC.toByte()
                        sendBuf_connect[1] = 0xFD.toByte()
                        sendBuf_connect[2] = (5).toByte()
                        sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                        // crc.value is a Long in the range 0 to 0xFFFFFFFF. Each shift then
                        // toInt().toByte() keeps exactly one of its four bytes.
                        sendBuf_connect[4] = (crc.value shr 24).toInt().toByte()
                        sendBuf_connect[5] = (crc.value shr 16).toInt().toByte()
                        sendBuf_connect[6] = (crc.value shr 8).toInt().toByte()
                        sendBuf_connect[7] = (crc.value and 0xFF).toByte()

                        sendBuf_connect[sendBuf_connect.size - 2] =
                            (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sendBuf_connect[5] + sendBuf_connect[6] + sendBuf_connect[7]).toByte()

                        sendBuf_connect[9] = 0x68.toByte() // 结束字符

                        tLinkBleManager.writeListen(sendBuf_connect)
                    }
                }

                // Sent once, right after the packet-size reply has set send_size and reset the
                // index to 0. It computes the packet count and sends packet 0 from the start of
                // the file.
                2 -> {
                    // Ceiling division. For 200000 bytes at 498, 401 full packets plus a remainder
                    // of 302 gives 402 packets, indexed 0 to 401.
                    packetLength = fileLength / send_size + if (fileLength % send_size == 0) 0 else 1

                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- fileLength: ${fileLength}"
                    )
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- ota_data_size: ${ota_data_size}"
                    )
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- ota_data_size: ${((ota_data_size.toDouble() / send_data) * 100).toInt()}"
                    )
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- ota_data_size: 总共${send_data}个包,第${ota_data_size}个包"
                    )
                    mViewModel.upgradeStr.set("${((ota_data_size.toDouble() / send_data) * 100).toInt()}%")
                    mViewModel.progress.set(((ota_data_size.toDouble() / send_data) * 100).toInt())

                    // Packet 0 uses the same layouts as message 3. Its checksum adds only the
                    // bytes before the offset, but the offset bytes are all zero at index 0, so
                    // the result equals the general formula.
                    when (send_size) {
                        64 -> {
                            sendBuf_connect = ByteArray(send_size + 8 + 2)
                            System.arraycopy(updateFile!!, 0, sendBuf_connect, 8, send_size)

                            sendBuf_connect[0] = 0xEC.toByte()
                            sendBuf_connect[1] = 0xF5.toByte()
                            sendBuf_connect[2] = 0x45.toByte()
                            sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                            sendBuf_connect[4] = (send_size * ota_data_size shr 24).toByte()
                            sendBuf_connect[5] = (send_size * ota_data_size shr 16).toByte()
                            sendBuf_connect[6] = (send_size * ota_data_size shr 8).toByte()
                            sendBuf_connect[7] = (send_size * ota_data_size and 0xFF).toByte()
                            var sum = 0
                            for (i in 8 until 8 + send_size) {
                                sum += (sendBuf_connect[i] and 255).toByte()
                            }
                            sendBuf_connect[sendBuf_connect.size - 2] =
                                (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sum).toByte()
                            sendBuf_connect[sendBuf_connect.size - 1] = 0x68.toByte() // 结束字符
                        }
                        128 -> {
                            sendBuf_connect = ByteArray(send_size + 8 + 2)
                            System.arraycopy(updateFile!!, 0, sendBuf_connect, 8, send_size)

                            sendBuf_connect[0] = 0xEC.toByte()
                            sendBuf_connect[1] = 0xF5.toByte()
                            sendBuf_connect[2] = 0x85.toByte()
                            sendBuf_connect[3] = ByteUtils.hexToByte("FE")
                            sendBuf_connect[4] = (send_size * ota_data_size shr 24).toByte()
                            sendBuf_connect[5] = (send_size * ota_data_size shr 16).toByte()
                            sendBuf_connect[6] = (send_size * ota_data_size shr 8).toByte()
                            sendBuf_connect[7] = (send_size * ota_data_size and 0xFF).toByte()
                            var sum = 0
                            for (i in 8 until 8 + send_size) {
                                sum += (sendBuf_connect[i] and 255).toByte()
                            }
                            sendBuf_connect[sendBuf_connect.size - 2] =
                                (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sum).toByte()
                            sendBuf_connect[sendBuf_connect.size - 1] = 0x68.toByte() // 结束字符
                        }
                        256 -> {
                            sendBuf_connect = ByteArray(send_size + 9 + 2)
                            System.arraycopy(updateFile!!, 0, sendBuf_connect, 9, send_size)

                            sendBuf_connect[0] = 0xEC.toByte()
                            sendBuf_connect[1] = 0xF5.toByte()
                            sendBuf_connect[2] = 0x1.toByte()
                            sendBuf_connect[3] = 0x5.toByte()
                            sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                            sendBuf_connect[5] = (send_size * ota_data_size shr 24).toByte()
                            sendBuf_connect[6] = (send_size * ota_data_size shr 16).toByte()
                            sendBuf_connect[7] = (send_size * ota_data_size shr 8).toByte()
                            sendBuf_connect[8] = (send_size * ota_data_size and 0xFF).toByte()
                            var sum = 0
                            for (i in 9 until 9 + send_size) {
                                sum += (sendBuf_connect[i] and 255).toByte()
                            }
                            sendBuf_connect[sendBuf_connect.size - 2] =
                                (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sum).toByte()
                            sendBuf_connect[sendBuf_connect.size - 1] = 0x68.toByte() // 结束字符
                        }
                        498 -> {
                            sendBuf_connect = ByteArray(send_size + 9 + 2)
                            System.arraycopy(updateFile!!, 0, sendBuf_connect, 9, send_size)

                            sendBuf_connect[0] = 0xEC.toByte()
                            sendBuf_connect[1] = 0xF5.toByte()
                            sendBuf_connect[2] = 0x1.toByte()
                            sendBuf_connect[3] = 0xF7.toByte()
                            sendBuf_connect[4] = ByteUtils.hexToByte("FE")
                            sendBuf_connect[5] = (send_size * ota_data_size shr 24).toByte()
                            sendBuf_connect[6] = (send_size * ota_data_size shr 16).toByte()
                            sendBuf_connect[7] = (send_size * ota_data_size shr 8).toByte()
                            sendBuf_connect[8] = (send_size * ota_data_size and 0xFF).toByte()
                            var sum = 0
                            for (i in 9 until 9 + send_size) {
                                sum += (sendBuf_connect[i] and 255).toByte()
                            }
                            sendBuf_connect[sendBuf_connect.size - 2] =
                                (sendBuf_connect[1] + sendBuf_connect[2] + sendBuf_connect[3] + sendBuf_connect[4] + sum).toByte()
                            sendBuf_connect[sendBuf_connect.size - 1] = 0x68.toByte() // 结束字符
                        }
                    }
                    // The device's ECF502 acknowledgement of this packet triggers message 3, which
                    // advances to index 1.
                    tLinkBleManager.writeListen(sendBuf_connect)
                }
            }
        }
    }

    /**
     * Inflates the binding and wires it to the ViewModel. It takes the shared TLinkBleManager from
     * the application and builds an OkHttp client wrapped by ProgressManager. It then registers
     * with EventBus, which onDestroy undoes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityGpsOtaBleBinding.inflate(inflater, container, false)
        mViewModel =
            ViewModelProvider(this).get(GpsOtaBleViewModel::class.java)
        mBinding.viewModel = mViewModel
        tLinkBleManager = VelritraApplication.getInstance().tLinkBleManager
        okHttpClient =
            ProgressManager.getInstance().with(
                OkHttpClient.Builder()
            ).build()
        // The activity must have been started with an IntentMsg extra; the !! throws otherwise.
        // Its updateListData supplies the download URL, file name, hash and version used by
        // update().
        intentMsg = requireActivity().intent.getParcelableExtra("IntentMsg")!!
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData)

        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The transparent status bar settings are reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    /**
     * Connects the ViewModel's one-shot UI events and the BLE observers. The login observer at the
     * end is what starts the download.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows whatever contentIfNotHandled returns for the current event.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        // Finishes the host activity, falling back to mActivity when activity is null.
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })


        // Device notifications arrive as hex strings and are dispatched by their first three
        // bytes. Characters 8 to 10 are the fifth byte, where each reply carries its status or
        // code.
        gatt2001NotificationObserver = Observer<Gatt2001NotificationState> {
            LogUtil.i("ota_gps_ble", "--> gatt2001NotificationState rsp: ${it}")
            if (it !is Gatt2001NotificationState.getGatt2001NotificationStateBean) return@Observer

            LogUtil.i("zxu_nordicsemi", "---------------------------------  msg2001: ${it.bean}")
            val msg2001 = it.bean
            // Reply to the start command. Status 00 sends the size frame: the byte parsed from
            // "FE", fileLength in big-endian bytes 4 to 7, and the checksum of bytes 1 to 7 in
            // byte 8. For example, 200000 = 0x00030D40 gives 00 03 0D 40. Any other status only
            // shows a toast.
            if (msg2001.startsWith("ECFA02")) {
                if (msg2001.substring(8, 10) == "00") {
                    size_command[3] = ByteUtils.hexToByte("FE")
                    size_command[4] = (fileLength shr 24).toByte()
                    size_command[5] = (fileLength shr 16).toByte()
                    size_command[6] = (fileLength shr 8).toByte()
                    size_command[7] = (fileLength and 0xFF).toByte()
                    size_command[8] =
                        (size_command[1] + size_command[2] + size_command[3] + size_command[4] + size_command[5] + size_command[6] + size_command[7]).toByte()
                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- AAC to WAV 转换成功 size_command :${StringUtils.bytesToHex(size_command)}"
                    )
                    tLinkBleManager.writeListen(size_command)
                } else {
                    VelritraToast.show(activity, "下发升级指令失败")
                }
            } else if (msg2001.startsWith("ECFB06")) {
                // Reply naming the packet size. Codes 01 to 04 map to 64, 128, 256 and 498 bytes,
                // and send_data is recomputed for that size.
                val sub89 = msg2001.substring(8, 10)
                LogUtil.i(
                    "velritra_sound_set",
                    "--------------------------------- sub89:${sub89}"
                )
                when (sub89) {
                    "01" -> {
                        send_size = 64
                        send_data = fileLength / send_size
                    }
                    "02" -> {
                        send_size = 128
                        send_data = fileLength / send_size
                    }
                    "03" -> {
                        send_size = 256
                        send_data = fileLength / send_size
                    }
                    "04" -> {
                        send_size = 498
                        send_data = fileLength / send_size
                    }
                }
                // The index is reset before message 2 so the first packet starts at offset 0,
                // including when the handshake is repeated.
                ota_data_size = 0
                val message = Message.obtain()
                message.what = 2
                handler.sendMessage(message)
            } else if (msg2001.startsWith("ECF502")) {
                // 数据包写入之后的返回
                val sub89 = msg2001.substring(8, 10)
                // Acknowledgement of a packet. 00 moves on to the next packet through message 3.
                if (sub89 == "00") {
                    val message = Message.obtain()
                    message.what = 3
                    handler.sendMessage(message)
                } else {
                    // A failed write drops any queued packet messages, marks the status as 4 and
                    // deletes the downloaded file, so a retry must download again.
                    handler.removeCallbacksAndMessages(null)
                    mViewModel.modelStatus.set(4)
                    VelritraToast.show(activity, "文件写入失败")
                    // 升级失败, 删除本地升级文件
                    FileUtils.delete(mViewModel.file.get())
                    mViewModel.file.set(null)
                }
            } else if (msg2001.startsWith("ECFD02")) {
                // 数据包写入校验之后的返回
                val sub89 = msg2001.substring(8, 10)
                // Reply to the CRC frame. The local file is deleted in both branches; only a
                // failed check sets status 4, and success is reported later through the endOta
                // state.
                if (sub89 == "00") {
                    VelritraToast.show(activity, "固件校验成功")
                    // 删除本地升级文件
                    FileUtils.delete(mViewModel.file.get())
                    mViewModel.file.set(null)
                } else {
                    mViewModel.modelStatus.set(4)
                    VelritraToast.show(activity, "固件校验失败")
                    // 升级失败, 删除本地升级文件
                    FileUtils.delete(mViewModel.file.get())
                    mViewModel.file.set(null)
                }
            }
        }

        // Handles the ready and end states of the upgrade reported by TLinkBleManager.
        bleOtaState4GObserver = Observer<BleOtaState4G> {
            LogUtil.i("ota_gps_ble", "--> bleOtaState4G rsp: ${it}")

            if (it is BleOtaState4G.readyOta) {
                // Status 01 means the device will accept the upgrade, so the start frame is sent.
                // Its seventh byte is taken from the last two characters returned by
                // StringUtils.hexAdd("FE").
                if (it.status == "01") {
                    val s = StringUtils.hexAdd("FE")
                    val a1 = s.substring(s.length - 2)
                    val startota =
                        byteArrayOf(
                            0xEC.toByte(),
                            0xFA.toByte(),
                            0x03.toByte(),
                            ByteUtils.hexToByte("FE"),
                            0x11.toByte(),
                            0x22.toByte(),
                            ByteUtils.hexToByte(a1),
                            0x68.toByte()
                        )

                    LogUtil.i(
                        "velritra_sound_set",
                        "--------------------------------- AAC to WAV 转换成功 startota :${
                            StringUtils.bytesToHex(
                                startota
                            )
                        }"
                    )
                    // The device answers this frame with the ECFA02 notification handled above.
                    tLinkBleManager.writeListen(startota)
                } else {
                    VelritraToast.show(activity, "暂不支持更换")
                }
            }
            if (it is BleOtaState4G.endOta) {
                // Status 10 counts as success: the version is updated, status becomes 3 and
                // progress is shown as 100. Events 339 and 353 are posted, and this fragment
                // itself handles 353 by showing the success popup. endOta4G is called in both
                // branches.
                if (it.status == "10") {
                    mViewModel.updateFirmVersion()
                    mViewModel.modelStatus.set(3)
                    mViewModel.upgradeStr.set("已升级到最新版本")
                    mViewModel.progress.set(100)
                    EventBus.getDefault().post(BaseEvent(339))
                    EventBus.getDefault().post(BaseEvent(353))
                } else {
                    mViewModel.modelStatus.set(4)
                    VelritraToast.show(activity, "数据校验失败，升级失败")
                }
                tLinkBleManager.endOta4G()
            }
        }

        // These observers are not tied to a lifecycle, which is why onDestroy removes them
        // explicitly.
        tLinkBleManager.gatt2001NotificationState.observeForever(gatt2001NotificationObserver)
        tLinkBleManager.bleOtaState4G.observeForever(bleOtaState4GObserver)

        // Observed with the activity as lifecycle owner. Each LOGIN emission calls update(), which
        // starts a fresh download.
        tLinkBleManager.loginConnectState.loginState.observe(requireActivity()) {
            LogUtil.i("ota_gps_ble", "--> getLoginConnectState rsp: ${it}")
            mViewModel.bleConnectStatus.set(it)
            if (it === LoginStatus.LOGIN) {
                update()
            }
        }
    }

    /**
     * Checks the download URL, sets status 2 and downloads the firmware asynchronously. The result
     * arrives as EventBus event 787 carrying the file path, or 790 on a hash mismatch.
     */
    fun update() {
        // qgjFirmWareUpdateBean is expected to have been set in onCreateView; the !! throws if it
        // is null.
        if (StringUtils.isEmptyString(mViewModel.qgjFirmWareUpdateBean.get()!!.downloadUrl)) {
            VelritraToast.show(activity, "固件下载地址不能为空")
            return
        }
        LogUtil.i(
            "zxuqgj",
            "--------------------------------- update getDownloadUrl: ${mViewModel.qgjFirmWareUpdateBean.get()!!.downloadUrl}"
        )
        mViewModel.modelStatus.set(2)
        val request: Request = Request.Builder()
            .url(mViewModel.qgjFirmWareUpdateBean.get()!!.downloadUrl)
            .build()
        // OkHttp runs these callbacks on its own threads, so every ViewModel or toast change is
        // posted to the handler.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override // 下载是异步执行
            fun onFailure(call: Call, e: IOException) {
                LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败")
                handler.post {
                    mViewModel.modelStatus.set(4)
                    activity?.let { VelritraToast.show(it, "下载失败") }
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                LogUtil.i("zxuqgj", "--------------------------------- response:${response}")
                LogUtil.i("zxuqgj", "--------------------------------- response:${response.code}")
                LogUtil.i(
                    "zxuqgj",
                    "--------------------------------- response.headers:${response.headers.get("Content-Type")}"
                )
                // A non-200 response is closed and reported with a toast only; modelStatus stays
                // at 2.
                if (response.code != 200) {
                    response.close()
                    handler.post { activity?.let { VelritraToast.show(it, "response == null || response.code() != 200") } }
                    return
                }
                // The Content-Type must equal exactly "application/octet-stream". A value with
                // parameters appended, such as a charset, is rejected.
                if (StringUtils.isEmptyString(response.headers
                        .get("Content-Type")) || !(response.headers
                        .get("Content-Type") == "application/octet-stream")
                ) {
                    response.close()
                    handler.post { activity?.let { VelritraToast.show(it, "Content-Type != application/octet-stream") } }
                    return
                }
                var `is`: InputStream? = null
                val buf = ByteArray(1024)
                var len = 0

                var fos: FileOutputStream? = null
                var downloadFile: File? = null
                // 储存下载文件的目录
                try {
                    `is` = response.body!!.byteStream()
                    // When no file name is given, the version's full name with ".bin" appended is
                    // used.
                    val fileName: String =
                        if (StringUtils.isNotEmptyString(mViewModel.qgjFirmWareUpdateBean.get()!!.fileName)) {
                            LogUtil.i("zxuqgj", "--------------------------------- update getFileName: ${mViewModel.qgjFirmWareUpdateBean.get()!!.fileName}")
                            mViewModel.qgjFirmWareUpdateBean.get()!!.fileName
                        } else {
                            LogUtil.i("zxuqgj", "--------------------------------- update getVersionFullName: ${mViewModel.qgjFirmWareUpdateBean.get()!!.versionFullName + ".bin"}")
                            mViewModel.qgjFirmWareUpdateBean.get()!!.versionFullName + ".bin"
                        }
                    val file = File(SdUtils.getDownloadPath(mActivity), fileName)
                    downloadFile = file
                    // Missing parent directories are created before the stream is opened.
                    if (!file.parentFile.exists()) {
                        file.parentFile.mkdirs()
                    }
                    fos = FileOutputStream(file)
                    // Copies the body in 1024-byte chunks until read returns -1.
                    while (`is`!!.read(buf).also { len = it } != -1) {
                        fos!!.write(buf, 0, len)
                    }
                    fos!!.flush()
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载完成")
                    LogUtil.i(
                        "zxuqgj",
                        "--------------------------------- onResponse 路径: ${SdUtils.getDownloadPath(mActivity)}"
                    )
                    // The path is built by string concatenation of the download directory and the
                    // file name, and it is this string that is hashed and passed on.
                    val path = SdUtils.getDownloadPath(mActivity) + fileName

                    // 比较hash
                    val fileHash = mViewModel.qgjFirmWareUpdateBean.get()!!.fileHash
                    // An empty expected hash skips verification. Otherwise the file's hash must be
                    // non-empty and equal to the expected one before event 787 is posted; a
                    // mismatch posts 790.
                    if (fileHash.isNullOrEmpty()) {
                        EventBus.getDefault().post(BaseEvent(787, path))
                    } else {
                        val fileHashByPath = FileHashManager.getFileHashByPath(path)
                        if (!fileHashByPath.isNullOrEmpty()
                            && fileHashByPath == mViewModel.qgjFirmWareUpdateBean.get()!!.fileHash
                        ) {
                            EventBus.getDefault().post(BaseEvent(787, path))
                        } else {
                            EventBus.getDefault().post(BaseEvent(790))
                        }
                    }
                } catch (e: Exception) {
                    // On any exception the partly written file is deleted and status 4 is set on
                    // the handler's thread.
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载异常")
                    FileUtils.delete(downloadFile)
                    handler.post {
                        mViewModel.modelStatus.set(4)
                        activity?.let { VelritraToast.show(it, "下载失败") }
                    }
                } finally {
                    // Both streams are closed whatever the outcome, and errors from close are
                    // ignored.
                    if (`is` != null) try {
                        `is`!!.close()
                    } catch (e: IOException) {
                    }
                    if (fos != null) try {
                        fos!!.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    /**
     * Loads the downloaded image into updateFile and fileLength, then asks the device to prepare.
     * Files under 100000 bytes are refused with a toast. The length is sent as eight uppercase hex
     * digits, so 200000 becomes "00030D40". The device's answer comes back as the readyOta state.
     */
    fun entryOad(path: String) {
        LogUtil.i("zxu_nordicsemi", "---------------------------------  entryOad path: ${path}")
        val file = File(path)
        mViewModel.file.set(file)
        updateFile = StringUtils.loadFromSDFile(mViewModel.file.get()!!)
        fileLength = StringUtils.loadFromSDFile(mViewModel.file.get()!!).size
        LogUtil.i("zxu_nordicsemi", "---------------------------------  entryOad file: ${mViewModel.file.get()!!.length()}")
        // updateFile and fileLength are already set when this check refuses the file.
        if (file.length() < 100000) {
            VelritraToast.show(activity, "下载失败")
            return
        }
        tLinkBleManager.readyOta4G(String.format("%08X", mViewModel.file.get()!!.length() and 0xFFFFFFFFL))
    }

    /**
     * MAIN_ORDERED delivers events on the main thread through a queue, so event 787 posted from
     * the OkHttp thread runs entryOad on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(baseEvent: BaseEvent) {
        when (baseEvent.tag) {
            787 -> {
                val path = baseEvent.`object` as String
                LogUtil.i("zxu_nordicsemi", "---------------------------------  path: ${path}")
                entryOad(path)
            }
            353 -> {
                // isPupVis is set to false before the popup is built, so later 353 events show
                // nothing while it stays false.
                if (mViewModel.isPupVis.get()!!) {
                    mViewModel.isPupVis.set(false)
                    // The bottom-sheet popup cannot be cancelled by back or by an outside touch;
                    // the tv_know button dismisses it.
                    val builder =
                        PopupCompat.get().asBottomSheetDialog(context).themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_firmware_update_succ_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2).dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(90000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_know) { popupInterface, view, holder ->
                                popupInterface.dismiss()
                            }
                            .bindViewListener { holder ->
                                val banner_tips = ArrayList<String>()
                                // These strings are keys that MyLoader maps to drawables, not
                                // image paths.
                                banner_tips.add("1")
                                banner_tips.add("2")
                                banner_tips.add("3")

                                val banner_contents = ArrayList<String>()
                                // One empty title per image, matching the three keys.
                                banner_contents.add("")
                                banner_contents.add("")
                                banner_contents.add("")
                                val banner = holder.getView<Banner>(R.id.banner)
                                banner.setBannerStyle(1)
                                //设置图片加载器
                                banner.setImageLoader(MyLoader())
                                //设置图片集合
                                banner.setImages(banner_tips)
                                //设置banner动画效果
                                banner.setBannerAnimation(Transformer.Default)
                                //设置标题集合（当banner样式有显示title时）
                                banner.setBannerTitles(banner_contents)
                                //设置轮播间隔与自动轮播
                                banner.setDelayTime(3000)
                                banner.isAutoPlay(true)
                                //设置指示器的位置，小点点，左中右。
                                banner.setIndicatorGravity(6).start()
                            }
                    builder.create().show()
                }
            }
            790 -> {
                // The downloaded file's hash did not match, so the upgrade stops at status 4
                // without touching BLE.
                mViewModel.modelStatus.set(4)
                VelritraToast.show(activity, "文件哈希值校验不通过")
            }
        }
    }


    /**
     * Maps the keys "1", "2" and "3" to upgrade-success drawables shown centered inside the view.
     * Any other key leaves the view unchanged.
     */
    private class MyLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            when (path.toString()) {
                "1" -> {
                    val drawable: Drawable? =
                        ContextCompat.getDrawable(
                            imageView.context,
                            R.mipmap.iv_banner_jw_gps_upgrade_succ_1
                        )
                    // getDrawable can return null, so bounds are set only on a loaded drawable,
                    // sized to its intrinsic dimensions.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    imageView.setImageDrawable(drawable)
                }
                "2" -> {
                    val drawable: Drawable? =
                        ContextCompat.getDrawable(
                            imageView.context,
                            R.mipmap.iv_banner_jw_gps_upgrade_succ_2
                        )
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    imageView.setImageDrawable(drawable)
                }
                "3" -> {
                    val drawable: Drawable? = ContextCompat.getDrawable(
                        imageView.context,
                        R.mipmap.iv_banner_jw_gps_upgrade_succ_3
                    )
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    imageView.setImageDrawable(drawable)
                }
                else -> {}
            }
        }

    }

    /**
     * Removes the forever observers and the EventBus registration, and clears queued handler
     * messages so no packet is sent after destruction. The singleton is cleared only if it still
     * refers to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        tLinkBleManager.gatt2001NotificationState.removeObserver(gatt2001NotificationObserver)
        tLinkBleManager.bleOtaState4G.removeObserver(bleOtaState4GObserver)
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        if (instance === this) instance = null
    }


    /**
     * Nothing to undo here; all cleanup is done in onDestroy.
     */
    override fun removeEventListener() {

    }

}
