/*
 * Screen for changing a vehicle's battery: a tap on setBattery opens a ControlBatteryPup and
 * starts a power-on check over BLE, and the result comes back either through EventBus BaseEvents
 * or, for models 283 and 8, through LiveData from the shared connection view model. Once power is
 * confirmed, checkControlStatus runs a short Timer that moves the view model's controlLimitType
 * from 2 to 3 and posts event 645. Event 645 reads the battery over BLE, taking a different route
 * for each model type. The parsed battery type and BMS values are passed to the view model to
 * save, and the view model's finishEvent closes the screen.
 */
package com.velritra.run.intelligence.model.battery

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.pelvivo.enummanager.NomalCommand
import com.pelvivo.manager.CommandDistributionServices
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.model.ExtraCharacteristicHandler
import com.ixvera.blesdk.model.SingleConnectionViewModel
import com.ixvera.blesdk.utils.Utils
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivityChangeBatteryInfoBinding
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeBatteryActivity : BaseActivityNew() {
    var modelType = 0
    var carId = ""
    private var connectionViewModel: SingleConnectionViewModel? = null
    var ch: ExtraCharacteristicHandler? = null
    /**
     * Characteristic handler chosen in initQgjBatteryData by UUID match; readBatteryQgj reads it
     * only when deviceBatteryModel is 2.
     */
    var chFbb2OrFcc2: ExtraCharacteristicHandler? = null
    private var distributionServices: CommandDistributionServices? = null
    var velritraBleManager: VelritraBleManager? = null
    private lateinit var mViewModel: ChangeBatteryViewModel
    private lateinit var mBinding: ActivityChangeBatteryInfoBinding
    /**
     * Progress popup created on each setBattery tap; the failure branches dismiss it, so they
     * expect setBattery to have run first.
     */
    private var controlLimitPup: ControlBatteryPup? = null
    /**
     * Tick counter for checkControlStatus, read and written only while holding the activity's
     * monitor.
     */
    private var index = 0
    /**
     * Current status Timer; a scheduled task compares itself against this field to tell whether it
     * has been replaced.
     */
    private var timer: Timer? = null

    override fun init() {

    }

    override fun setEventListener() {
        // mViewModel is lateinit, so it has to be assigned here before onCreate binds it to the
        // layout, or that access throws.
        mViewModel = ViewModelProvider(this)[ChangeBatteryViewModel::class.java]
        distributionServices = VelritraApplication.getInstance().bleServiceInstance
        connectionViewModel = distributionServices?.globalConnectionViewModel

        // Only a true value closes the screen; false is ignored.
        mViewModel.finishEvent.observe(this, Observer {
            if (it) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChangeBatteryInfoBinding.inflate(layoutInflater)
        // If the extra is missing, toString on null gives the text "null" rather than an empty id.
        carId = mActivity.intent.getStringExtra("carId").toString()
        modelType = intent.getIntExtra("modelType", 0)

        // The manager is only taken from the application when it is still null, so a value set
        // earlier is kept.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().velritraBleManager
        }

        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this

        setContentView(mBinding.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(event: BaseEvent) {
        when (event.tag) {
            645 -> {
                LogUtil.i("zxu_limit", "--------------------------------- CHECK_BATTERY_MSG:")
                // Model types 14, 3, 10, 601 and 7 use the Velritra manager, while 8 and 283 use
                // the extra-characteristic route; any other type reads nothing.
                when (modelType.toString()) {
                    "14", "3", "10", "601", "7" -> {
                        initVelritraBatteryData()
                    }
                    "8", "283" -> {
                        initQgjBatteryData()
                    }
                }
            }

            376, 401, 553, 628 -> {
                var resultData = event.`object` as String
                LogUtil.i("zxu_limit", "--------------------------------- resultData: $resultData")
                // Replies that don't begin with this prefix are dropped without any change in
                // state.
                if (resultData.startsWith("8503B522")) {
                    // This is the tenth hex character, the low nibble of the byte right after the
                    // prefix: "8503B52201" gives "1", which counts as success and starts the
                    // status polling.
                    val s6 = resultData.substring(9, 10)
                    if (s6 != "1") {
                        VelritraToast.show(mActivity, "上电指令发送失败")
                        controlLimitPup!!.dismiss()
                    } else {
                        checkControlStatus()
                    }
                }
            }
            384 -> {
                val bean = event.`object` as String
                LogUtil.i("zxu_limit", "--------------------------------- hot: $bean")
                // Responses are parsed only while limitType is 1, the value setBattery sets for
                // these models; once the command below sets it to 2, any further 384 events are
                // ignored.
                if (mViewModel.limitType.get() != 1) return
                if (bean.length < 20) {
                    VelritraToast.show(mActivity, "查询上电失败")
                    controlLimitPup!!.dismiss()
                } else {
                    var i = 0
                    // i steps by 6, yet only the i == 0 pass does anything, so the first byte
                    // alone is examined.
                    while (i < bean.length) {
                        if (i == 0) {
                            val str = bean.substring(i, i + 2)
                            // Example: "40" is 64, and toBinaryString gives "1000000" (7 digits);
                            // "%8s" pads the left with a space and replace turns it into
                            // "01000000".
                            val toHexString = Integer.toBinaryString(str.toInt(16) and 0xFF)
                            val s8 = String.format("%8s", toHexString)
                            val arr = StringUtils.strToArray(s8.replace(' ', '0'))
                            if (arr != null && arr.size == 8) {
                                // With one element per character, index 6 is the bit of value 2:
                                // "40" gives "0" and sends the command, while "42" (01000010)
                                // gives "1" and goes straight to polling.
                                val s6 = arr[6]
                                LogUtil.i("zxu_limit", "--------------------------------- 上电/下电  s6: $s6")
                                if (s6 != "1") {
                                    mViewModel.limitType.set(2)
                                    velritraBleManager!!.writeData("85034A2200123456789ABCDE", modelType)
                                } else {
                                    checkControlStatus()
                                }

                            }
                        }
                        i += 6
                    }
                }
            }
        }

    }

    /**
     * The ticks fire at 1 s, 3 s and 5 s. They show state 2, then show state 3 and post 645 to
     * trigger the battery read, then stop. index is reset on every call. A call made while ticking
     * replaces the running Timer with a new one.
     */
    @Synchronized
    fun checkControlStatus() {
        index = 0
        mViewModel.controlLimitType.set(2)
        timer?.cancel()
        val t = Timer()
        timer = t
        t.schedule(object : TimerTask() {
            override fun run() {
                // This is the same monitor that @Synchronized holds, so a tick and a new
                // checkControlStatus call can't interleave their changes to index and timer.
                synchronized(this@ChangeBatteryActivity) {
                    // A task whose Timer has been replaced returns here and makes no change, so
                    // only the newest schedule moves the state forward.
                    if (timer !== t) return
                    if (index == 0) {
                        mViewModel.controlLimitType.set(2)
                    } else if (index == 1) {
                        mViewModel.controlLimitType.set(3)
                        // The post comes from the Timer thread, but the subscriber uses
                        // ThreadMode.MAIN, so the battery read triggered by 645 runs on the main
                        // thread.
                        EventBus.getDefault().post(BaseEvent(645))
                    } else if (index == 2) {
                        t.cancel()
                        // a cancelled Timer cannot schedule again
                        timer = null
                    }
                    index++
                }
            }
        }, 1000, 2000)
    }

    /**
     * 读取电池信息
     */
    private fun initQgjBatteryData() {
        // If Bluetooth is unavailable the method returns quietly, leaving the handler and model
        // unchanged.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) return
        val model2 = connectionViewModel
        // A read is attempted only when the shared connection is both connected and logged in; in
        // any other case nothing happens.
        if (model2 != null && model2.isConnected() && model2.loginConnectionState.isLogin) {
            LogUtil.i("battery_info", "---------------------------------   initQgjBatteryData")
            val extras = model2.extraCharacteristics
            LogUtil.i(
                "battery_info",
                "---------------------------------   initQgjBatteryData  extras:${extras.size}"
            )
            if (extras.isNotEmpty()) {
                for (extra in extras) {
                    LogUtil.i(
                        "battery_info",
                        "---------------------------------   initData  extra.getUuid().toString():${extra.uuid}"
                    )
                    //根据电池类型获取对应通道
                    if (extra.uuid.toString() == "0000fcc2-0000-1000-8000-00805f9b34fb") {
                        // If both UUIDs appear, the one later in the list overwrites the handler
                        // and the model value.
                        chFbb2OrFcc2 =
                            model2.createExtraCharacteristicHandler(extra)
                        mViewModel.deviceBatteryModel.set(1)
                        LogUtil.i("battery_info", "---------------------------------   initData FCC2")
                    }
                    if (extra.uuid.toString() == "0000fbb2-0000-1000-8000-00805f9b34fb") {
                        chFbb2OrFcc2 =
                            model2.createExtraCharacteristicHandler(extra)
                        mViewModel.deviceBatteryModel.set(2)
                        LogUtil.i("battery_info", "---------------------------------   initData FBB2")
                    }
                }
            } else {
                LogUtil.i("battery_info", "---------------------------------   initData extras == null || extras.size() <= 0")
            }
            if (chFbb2OrFcc2 != null) {
                readBatteryQgj()
            } else {
                LogUtil.i("battery_info", "---------------------------------   ch == null")
                setBatteryTypeData(0)
            }
        }
    }


    /**
     * 读取电池信息
     */
    fun readBatteryQgj() {
        LogUtil.i("battery_info", "---------------------------------   readTt")
        // The read runs only for model 2, the fbb2 match; for any other model value the method
        // does nothing.
        if (mViewModel.deviceBatteryModel.get() == 2) {
            if (chFbb2OrFcc2 != null) {
                chFbb2OrFcc2!!.read { status: Int, value: ByteArray? ->
                    var s = Utils.byteToHex(value)
                    LogUtil.i("battery_info", "---------------------------------   s: $s")
                    // 68 hex characters means 34 bytes; any other length shows a toast and closes
                    // the screen.
                    if (s.length == 68) {
                        mViewModel.controlLimitType.set(4)
                        if (s.startsWith("D001")) {
                            // Each prefix saves its first byte as a decimal string: D0 gives
                            // "208", B0 gives "176", A0 gives "160".
                            val s2 = "D0".toInt(16)
                            mViewModel.batterySave(carId, s2.toString())
                        }
                        else if (s.startsWith("B001")) {
                            val s2 = "B0".toInt(16)
                            mViewModel.batterySave(carId, s2.toString())
                            // Characters 10 to 12 are byte 5; characters 12 to 16 and 16 to 20 are
                            // two-byte values divided by 10 with integer division, so "01F4" (500)
                            // becomes 50.
                            val s5 = s.substring(10, 12).toInt(16)
                            val s6 = s.substring(12, 16).toInt(16) / 10
                            val s7 = s.substring(16, 20).toInt(16) / 10
                            mViewModel.bmsTlvBatterySetUp(carId, s5.toString(), s6.toString(), s7.toString())
                        }
                        else if (s.startsWith("A001")) {
                            val s2 = "A0".toInt(16)
                            mViewModel.batterySave(carId, s2.toString())
                        }
                    } else {
                        ToastUtils.showShort("读取电池信息失败")
                        finish()
                    }
                }
            }
        }
    }


    private fun initVelritraBatteryData() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) return

        if (velritraBleManager != null && velritraBleManager!!.isConnected) {
            // Only connection type 3 reads the battery here; other types leave the model
            // unchanged.
            if (velritraBleManager!!.bleConenctType == 3) {
                // Model 2 reads through readBatteryVelritra, any other non-zero value skips the
                // read, and 0 goes to setBatteryTypeData.
                mViewModel.deviceBatteryModel.set(velritraBleManager!!.fbB2Type)
                LogUtil.i(
                    "zxu_fcc1",
                    "--------------------------------- initVelritraBatteryData  mViewModel.deviceBatteryModel.get(): " + mViewModel.deviceBatteryModel.get()
                        .toString()
                )
                if (mViewModel.deviceBatteryModel.get() != 0) {
                    readBatteryVelritra()
                } else {
                    setBatteryTypeData(0)
                }
            }
        }
    }

    fun readBatteryVelritra() {
        // For any model other than 2 no read is made.
        if (mViewModel.deviceBatteryModel.get() == 2){
            velritraBleManager!!.readFbb2 { value ->
                LogUtil.i("battery_info", "---------------------------------   value: $value")
            }
        }
    }


    fun setBatteryTypeData(type: Int) {
        LogUtil.i("battery_info", "---------------------------------   setBatteryTypeData type: $type")
    }

    inner class ProxyClick {
        fun finish() {
            this@ChangeBatteryActivity.finish()
        }

        fun setBattery() {
            // Step 1 of the controlLimitType sequence; checkControlStatus later sets 2 and 3, and
            // a successful 68-character read sets 4.
            mViewModel.controlLimitType.set(1)
            controlLimitPup = ControlBatteryPup(mActivity, mViewModel)
            controlLimitPup!!.show()
            when (modelType.toString()) {
                "14", "3", "10", "601", "7" -> {
                    // limitType 1 is the value the 384 branch checks for before it parses the
                    // hot-data response.
                    mViewModel.limitType.set(1)
                    velritraBleManager?.readHotData()
                }
                "283", "8" -> {
                    mViewModel.limitType.set(1)
                    // The observer is tied to this activity's lifecycle, so updates stop arriving
                    // after it is destroyed.
                    connectionViewModel!!.ecuStatusOnce.observe(this@ChangeBatteryActivity) { firmwareInfoModelResponse ->
                        LogUtil.i(
                            "zxu_limit",
                            "-------------------- getEcuStatus : " + firmwareInfoModelResponse.data.isElectricDoorOpen
                        )

                        // If the door is already open, no command is sent and polling starts at
                        // once.
                        if (firmwareInfoModelResponse.data.isElectricDoorOpen) {
                            checkControlStatus()
                        } else {
                            // limitType 2 records that the open-door command has been issued for
                            // this flow.
                            mViewModel.limitType.set(2)
                            connectionViewModel!!.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor)
                                .observe(this@ChangeBatteryActivity) { commonResultResponse ->
                                    if (!commonResultResponse.isCommonOK) {
                                        VelritraToast.show(mActivity, "上电指令发送失败")
                                        controlLimitPup!!.dismiss()
                                    } else {
                                        checkControlStatus()
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so the transparent status bar and its font setting
        // come back after returning from another screen.
        StatusBarUtils.setStatusTransparent(this)
        StatusBarUtils.setStatusFont(this, true)
    }
}
