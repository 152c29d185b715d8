/*
 * Reads battery information from a connected BLE device over the FBB2 channel and hands the parsed
 * values to a ControlViewModel. initVelritraBatteryData is the entry point: it stores the view
 * model, stops early unless Bluetooth is on, the manager is connected and the connect type is 3,
 * then saves the FBB2 type in deviceBatteryModel. A type of 0 only logs through
 * setBatteryTypeData, and any other type goes on to readBatteryVelritra, which acts only on type
 * 2. writeFbb2Data and indicationFbb2 send calls straight to the same manager, and indications are
 * re-posted on EventBus as event 1101.
 */
package com.velritra.run.intelligence.model.home.fragment

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.renlatec.ble_new.util.BleUtil
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

/**
 * 用途：读取TLV电池信息
 */
object TlvSocManager {

    /**
     * Assigned by initVelritraBatteryData; readBatteryVelritra uses its own parameter of the same
     * name instead of this field.
     */
    lateinit var mViewModel: ControlViewModel
    /**
     * FBB2 type read from the device; it decides which read path runs, and the 0 default means no
     * read.
     */
    var deviceBatteryModel = MutableStateFlow(0)
    var velritraBleManager: VelritraBleManager? = null

    /**
     * Runs once, on first access to the object, and takes the manager from the application
     * singleton.
     */
    init {
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
    }

    /**
     * 电池初始化
     */
    fun initVelritraBatteryData(
        mActivity: Activity,
        viewModel: ControlViewModel,
        carInfo: CarControlInfoBean
    ) {
        // Stored before the Bluetooth and connection checks, so the view model is kept even when
        // the method returns early.
        mViewModel = viewModel
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return
        }
        velritraBleManager?.apply {
            if (!isConnected()) {
                return
            }
            // Any connect type other than 3 ends the method without touching deviceBatteryModel.
            if (getBleConenctType() != 3) {
                return
            }
            this@TlvSocManager.deviceBatteryModel.value = getFBB2Type()
            LogUtil.i(
                "zxu_fcc1",
                "--------------------------------- initVelritraBatteryData  mViewModel.deviceBatteryModel.get(): ${this@TlvSocManager.deviceBatteryModel.value}"
            )
            // Type 0 only logs; every other value, including values readBatteryVelritra ignores,
            // goes to the read.
            when (this@TlvSocManager.deviceBatteryModel.value) {
                0 -> {
                    setBatteryTypeData(0)
                }

                else -> {
                    readBatteryVelritra(mViewModel, carInfo)
                }
            }

        }
    }

    // 读取电池信息
    fun readBatteryVelritra(mViewModel: ControlViewModel, carInfo: CarControlInfoBean) {
        // Only type 2 issues a read; every other type does nothing here.
        when (deviceBatteryModel.value) {
            2 -> {
                // The !! throws if the manager from init is null.
                velritraBleManager!!.readFbb2 {
                    LogUtil.i(
                        "battery_info",
                        "---------------------------------   s: $it"
                    )
                    // Responses shorter than 64 characters show a failure toast, and the check
                    // also keeps the substring ranges below within bounds.
                    if (it.length >= 64) {
                        // The first four hex characters pick the record kind, and a prefix not
                        // listed is ignored without a toast.
                        when (it.substring(0, 4)) {
                            "B001", "B002" -> {
                                // "B0".toInt(16) is 176, so a car whose bmsTlvType is already
                                // "176" skips both the save and the setup.
                                if (carInfo.bmsTlvType != "176") {
                                    "B0".toInt(16).run {
                                        mViewModel.batterySave(carInfo.carId, toString())
                                    }
                                    // Fields are hex slices: characters 10–12 are sent as is, and
                                    // 12–16 and 16–20 are divided by 10 with integer division,
                                    // e.g. "01F4" → 500 → "50" and "01F9" → 505 → "50".
                                    mViewModel.bmsTlvBatterySetUp(
                                        carInfo.carId,
                                        it.substring(10, 12).toString().toInt(16).toString(),
                                        (it.substring(12, 16)
                                            .toString().toInt(16) / 10).toString(),
                                        (it.substring(16, 20)
                                            .toString().toInt(16) / 10).toString()
                                    )
                                }
                            }

                            "A001" -> {
                                "A0".toInt(16).run {
                                    mViewModel.batterySave(carInfo.carId, toString())
                                }
                            }

                            "D001" -> {
                                // "D0" is 208 in decimal, so the save is skipped when the car
                                // already records "208"; the A001 branch saves "160" every time.
                                if (carInfo.bmsTlvType != "208") {
                                    "D0".toInt(16).run {
                                        mViewModel.batterySave(carInfo.carId, toString())
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort("读取电池信息失败")
                    }
                }
            }
        }
    }

    /**
     * Only logs the type; nothing is stored.
     */
    fun setBatteryTypeData(type: Int) {
        LogUtil.i(
            "battery_info",
            "---------------------------------   setBatteryTypeData type: $type"
        )
    }

    fun writeFbb2Data(data: String) {

        // The callback only logs the device reply.
        velritraBleManager!!.writeDataFbb2(data) {
            LogUtil.i(
                "battery_info",
                "---------------------------------   writeFbb2Data s: $it"
            )
        }
    }

    fun indicationFbb2() {
        velritraBleManager!!.indicateFbb2 {
            LogUtil.i("battery_info", "---------------------------------   indicationFbb2 s: $it")
            // Each indication payload is posted as ControlViewModel.Event with code 1101, so
            // subscribers receive it off this object.
            EventBus.getDefault()
                .post(ControlViewModel.Event(1101, it))
        }
    }

}
