/*
 * Shows battery management readings for one or two battery packs, taken either from the view
 * model's bmsTlvBatteryInfo fetch or from a Bluetooth read on one of two TLink managers. Each
 * manager's login-state observer stores the status in the view model and calls readFbb2 on LOGIN.
 * The reply comes back through that manager's ecuState as a hex string of 64 or 128 characters.
 * doData splits it into fields, writes them to view-model LiveData, stores a row in
 * batteryInfoBean's details list and refreshes the list adapter. strValeu1 drives the top image,
 * and the ProxyClick handlers bound into the layout pick a manager by modelType.
 */
package com.velritra.run.intelligence.model.battery

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivityBatteryBmsBinding
import com.velritra.run.intelligence.model.battery.adapter.BmsListAdapter
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryAboutActivity
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.tlink_ble.EcuState
import com.velritra.run.intelligence.tlink_ble.LoginStatus
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager
import com.velritra.run.intelligence.tlink_ble.TLinkBleManagerQgj
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps only the intent extras as its own state; every parsed reading goes into
 * BatteryInfoViewModel, which the bound layout and BmsListAdapter both share.
 */
class BmsBatteryTlvActivity : BaseActivityNew() {

    private lateinit var mViewModel: BatteryInfoViewModel
    private lateinit var mBinding: ActivityBatteryBmsBinding

    private var bmsListAdapter: BmsListAdapter? = null

    /**
     * Set once in onCreate from the "online" extra; when true, onStart and refresh fetch through
     * the view model and skip Bluetooth entirely.
     */
    var batteryVisiable: Boolean = false //是否能够获取电池信息
    /**
     * Compared with "208" to hide the change-battery icon and to close this page after opening
     * ReplaceBatteryActivity.
     */
    var batteryType: String = "" //电池类型
    var carId: String = "" //车id
    /**
     * Selects the Bluetooth manager: 8 and 283 use tLinkBleManagerQgj, and every other value,
     * including the default 0, uses tLinkBleManager.
     */
    var modelType: Int = 0
    private lateinit var tLinkBleManager: TLinkBleManager
    private lateinit var tLinkBleManagerQgj: TLinkBleManagerQgj
    override fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is assigned only in setEventListener, so that method must have run before
        // mViewModel is read below. Both managers are fetched first because setEventListener
        // observes them.
        tLinkBleManager = VelritraApplication.getInstance().tLinkBleManager
        tLinkBleManagerQgj = VelritraApplication.getInstance().gettLinkBleManagerQgj()
        super.onCreate(savedInstanceState)
        mBinding = ActivityBatteryBmsBinding.inflate(layoutInflater)
        val intent = getIntent()
        // getStringExtra gives null for a missing extra, which is not equal to "true", so an
        // absent flag means Bluetooth mode.
        batteryVisiable = intent.getStringExtra("online") == "true"
        // A missing type becomes an empty string, which is not "208", so the change-battery icon
        // stays shown.
        batteryType = intent.getStringExtra("bmsTlvType").orEmpty()
        carId = intent.getStringExtra("carId").orEmpty()
        modelType = intent.getIntExtra("modelType",0)
        //是否显示换电池图标
        mViewModel.isShowOpenSoc.value = batteryType != "208"
        mBinding!!.click = ProxyClick()
        mBinding!!.viewModel = mViewModel
        mBinding!!.lifecycleOwner = this
        // The adapter takes mViewModel, so this call has to come after the view model is assigned.
        setupRecyclerView()
        setContentView(mBinding!!.root)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so online mode refetches each time the page
        // becomes visible; in Bluetooth mode the login observers start the reads instead.
        if (batteryVisiable) {
            mViewModel.bmsTlvBatteryInfo()
        }
    }

    /**
     * 设置电池列表
     */
    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(
            this,
            mBinding.srlList,
            0f,
            R.color.white
        )

        // Gets the same view model the layout binds; its rows are supplied later through setBeans.
        bmsListAdapter = BmsListAdapter(
            this@BmsBatteryTlvActivity,
            mViewModel!!
        )
        mBinding.srlList.adapter = bmsListAdapter
    }

    /**
     * Parses one 64-character hex block in which each pair of characters is one byte, and the
     * offsets below are character indexes. index picks the slot in details for the result, and
     * all-F fields become empty strings.
     */
    fun doData(s: String, index: Int) {
        closeLt()
        ToastUtils.showShort("获取电池信息成功")
        var batteryState: String = s.substring(8, 10)  //电池健康状态
        when (batteryState) {
            "00" -> {
            }
            "01" -> {
            }

            "02" -> {
            }
            "04" -> {
            }
        }
        val dianChiLeiXing = s.substring(10, 12)
        // Shown as decimal text; for example, "0A" becomes "10".
        mViewModel!!.category.value = Integer.parseInt(dianChiLeiXing, 16).toString()

        //额定容量
        val edrl = s.substring(16, 20)
        LogUtil.i("vehicle_ble", "---------------------------------   电池容量 hex: " + edrl + "value:" + Integer.parseInt(edrl, 16))
        if (edrl == "FFFF") {
            mViewModel!!.str3.value = ""
        } else {
            // Integer division by 10, so "01F4" is 500 and shows as "50"; any remainder is
            // dropped.
            mViewModel!!.str3.value = (Integer.parseInt(edrl, 16) / 10).toString()
        }

        val dianYa = s.substring(20, 24)

        LogUtil.i("vehicle_ble", "---------------------------------   电压 hex: " + dianYa + "value:" + Integer.parseInt(dianYa, 16))

        if (dianYa == "FFFF") {
            mViewModel!!.str2.value = ""
        } else {
            // Divides by 10.0 and keeps one decimal, so "01F9" is 505 and shows as "50.5";
            // String.format uses the default locale's decimal separator.
            mViewModel!!.str2.value = String.format("%.1f", Integer.parseInt(dianYa, 16) / 10.0)
        }

        //soc
        val soc = s.substring(28, 30)

        LogUtil.i("vehicle_ble", "---------------------------------   soc hex: " + soc + "value:" + Integer.parseInt(soc, 16))

        if (soc == "FF") {

            mViewModel!!.str1.value = ""
        } else {
            // Plain byte value; for example, "5A" shows as "90".
            mViewModel!!.str1.value = Integer.parseInt(soc, 16).toString()
        }

        //soh
        val soh = s.substring(30, 32)

        LogUtil.i("vehicle_ble", "---------------------------------   soc hex: " + soh + "value:" + Integer.parseInt(soh, 16))

        if (soh == "FF") {

            mViewModel!!.str4.value = ""
        } else {
            mViewModel!!.str4.value = Integer.parseInt(soh, 16).toString()
        }

        val strAh = s.substring(32, 36)
        LogUtil.i("vehicle_ble", "---------------------------------   电池循环次 hex: " + strAh + "value:" + Integer.parseInt(strAh, 16))

        if (strAh == "FFFF") {

            mViewModel!!.strValeu2.value = ""
        } else {
            // Two-byte count; for example, "012C" gives "300".
            mViewModel!!.strValeu2.value = Integer.parseInt(strAh, 16).toString()
        }

        val mos = s.substring(50, 52)
        LogUtil.i("vehicle_ble", "---------------------------------   mos hex: " + mos + "value:" + (Integer.parseInt(mos, 16) - 40))

        if (mos == "FF") {
            mViewModel!!.strValeu3.value = ""
        } else {
            // Has 40 subtracted, so "41" is 65 and shows as "25"; bytes below "28" give negative
            // numbers.
            mViewModel!!.strValeu3.value = (Integer.parseInt(mos, 16) - 40).toString()
        }

        //电池状态
        val state = s.substring(54, 56)
        if (state == "FF") {
            mViewModel!!.strValeu1.value = ""
        } else {
            // Also feeds the strValeu1 observer, so a state byte "04" parses to "4" and starts the
            // battery animation.
            mViewModel!!.strValeu1.value = Integer.parseInt(state, 16).toString()
        }
        LogUtil.i("vehicle_ble", "---------------------------------   电池状态 hex: " + state + "value:" + Integer.parseInt(state, 16))

        val softVersion = s.substring(60, 64)
        if (softVersion == "FFFF") {
            mViewModel!!.strValeu4.value = ""
        } else {
            // Places the four hex characters as digit.digit.rest without converting them, so
            // "0123" shows as "0.1.23".
            mViewModel!!.strValeu4.value =
                softVersion[0].toString() + "." + softVersion[1] + "." + softVersion.substring(
                    2
                )
        }

        // The log also parses the all-F case, which is valid hex, so it does not throw.
        LogUtil.i("vehicle_ble", "---------------------------------   软件版本: " + softVersion + "value:" + Integer.parseInt(softVersion, 16))


        // details is changed in place below, and LiveData does not notify observers of that. The
        // batteryInfoBean observer therefore does not run, and the adapter is refreshed by hand
        // here.
        val oldBatteryInfoBean=mViewModel!!.batteryInfoBean.value

        val bean=
            oldBatteryInfoBean?.details
        // If batteryInfoBean or its details is null, the parsed values stay only in the view-model
        // fields and no list row is written.
        bean?.let {
            val batterySoc = mViewModel!!.str1.value.orEmpty()
            val batterySoh = mViewModel!!.str4.value.orEmpty()
            val batteryVoltage = mViewModel!!.str2.value.orEmpty()
            val batteryCapacity = mViewModel!!.str3.value.orEmpty()
            val batteryState = mViewModel!!.strValeu1.value.orEmpty()
            val batteryCycleNum = mViewModel!!.strValeu2.value.orEmpty()
            val batteryTemperature = mViewModel!!.strValeu3.value.orEmpty()
            val batteryType = mViewModel!!.category.value.orEmpty()
            val batterySoftVersion = mViewModel!!.strValeu4.value.orEmpty()

            // Built from the view-model fields just written, so the row matches what the header
            // shows for this block.
            val tlvBatteryInfo= TlvBatteryInfo(
                soc = batterySoc,
                soh = batterySoh,
                currentBatteryVoltage = batteryVoltage,
                batteryChargeStatus=batteryState,
                batteryCapacity = batteryCapacity,
                batteryTemperature = batteryTemperature,
                batteryCyclesNum = batteryCycleNum,
                batteryType = batteryType,
                swVer = batterySoftVersion,
            )
            // Callers clear details first. One block at index 0 meets an empty list and is
            // appended; with two blocks, index 1 then equals the size 1 and is appended too. set
            // runs only when the slot already exists.
            if(index <bean.size){
                mViewModel!!.batteryInfoBean.value?.details?.set(index, tlvBatteryInfo)
            }else{
                mViewModel!!.batteryInfoBean.value?.details?.add(tlvBatteryInfo)
            }
            bmsListAdapter?.apply {
                setBeans(mViewModel!!.batteryInfoBean.value?.details)
            }

            bmsListAdapter?.notifyDataSetChanged()

        }



    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued behind work already posted there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun subscribe(event: BaseEvent) {
        when (event.getTag()) {
            // Only tag 1101 is handled, and only by logging; its object is cast to String, which
            // throws for any other type.
            1101 -> {
                LogUtils.i("vehicle_ble", "---------------------------------   no: " + event.`object` as String)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume so the transparent bar with dark status font is applied again each time
        // the page comes back.
        StatusBarUtils.setStatusTransparent(this@BmsBatteryTlvActivity)
        StatusBarUtils.setStatusFont(this@BmsBatteryTlvActivity, true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setEventListener() {
        // The only assignment of mViewModel; onCreate after super.onCreate and every observer
        // below depend on it.
        mViewModel = ViewModelProvider(this)[BatteryInfoViewModel::class.java]

        // Fires when the view-model fetch sets a new bean; doData's in-place list edits never
        // reach here.
        mViewModel!!.batteryInfoBean.observe(this) { bmsTlvBatteryInfoBean ->
            kotlin.run {
                try {
                    closeLt()
                    // With null details, the safe call yields null, which is not false, so null
                    // and empty lists both count as a failed read.
                    if (bmsTlvBatteryInfoBean.details?.isNullOrEmpty() != false) {
                        ToastUtils.showShort("读取失败")
                        return@run
                    }
                    ToastUtils.showShort("读取成功")
                    bmsListAdapter?.apply {
                        setBeans(mViewModel!!.batteryInfoBean.value?.details)
                    }
                    bmsListAdapter?.notifyDataSetChanged()
                    if (mViewModel!!.batteryInfoBean.value != null &&
                        mViewModel!!.batteryInfoBean.value!!.details != null &&
                        mViewModel!!.batteryInfoBean.value!!.details!!.size > 0
                    ) {
                        // Sets strValeu1 to "4" as soon as any pack reports charge status "4" and
                        // stops. Otherwise each pass writes "0". For example, statuses ["0","4"]
                        // give "4" and ["0","0"] give "0".
                        for (item in mViewModel!!.batteryInfoBean.value!!.details!!) {
                            if (item.batteryChargeStatus == "4") {
                                mViewModel!!.strValeu1.value = "4"
                                break
                            } else {
                                mViewModel!!.strValeu1.value = "0"
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Written both by the fetch observer and by doData, so either source can switch the top
        // image.
        mViewModel!!.strValeu1.observe(this) { value ->
            if (value == "4") {
                mBinding!!.ivBgTop.visibility = View.INVISIBLE
                mBinding!!.ivBattery.visibility = View.VISIBLE
                mBinding!!.ltBattery.setImageAssetsFolder("bmsbattery")
                mBinding!!.ltBattery.setAnimation("bmsbattery/data.json")
                mBinding!!.ltBattery.setSpeed(1f)
                mBinding!!.ltBattery.setRepeatCount(ValueAnimator.INFINITE)
                mBinding!!.ltBattery.playAnimation()
            } else {
                mBinding!!.ivBgTop.visibility = View.VISIBLE
                mBinding!!.ivBattery.visibility = View.GONE
            }
        }
        // Replies from the first manager. The length separates one block (64 characters) from two
        // (128); any other length, including an empty string, stops the refresh animation and
        // shows a failure toast.
        tLinkBleManager.ecuState.observe(this, { rsp ->
            when (rsp) {
                is EcuState.readFbb2Str -> {
                    var s = rsp.str
                    if (StringUtils.isNotEmptyString(s) && s.length == 64) {
                        //单块
                        mViewModel!!.batteryInfoBean.value?.details?.clear()
                        doData(s, 0)
                    }else if(s.length == 128){
                        //双块
                        mViewModel!!.batteryInfoBean.value?.details?.clear()
                        // The first 64 characters go to slot 0 and the rest to slot 1, each parsed
                        // as a complete block.
                        var s1 = s.substring(0,64)
                        doData(s1, 0)
                        var s2 = s.substring(64,128)
                        doData(s2,1)

                    } else {
                        closeLt()
                        ToastUtils.showShort("获取失败")
                    }
                }
                else -> {
                }
            }
        })
        //观察当前蓝牙连接状态
        tLinkBleManager.loginConnectState.loginState
            .observe(this, { loginStatus: LoginStatus ->
                mViewModel!!.bleConnectStatus.set(loginStatus)
                // Each login triggers a read, so data loads as soon as the vehicle connects,
                // without a press on refresh.
                if (loginStatus === LoginStatus.LOGIN) {
                    //发送读取电池信息
                    tLinkBleManager.readFbb2()
                }
            })
        // Same handling as the first manager, with the raw reply also logged. Both observers stay
        // active, though refresh asks only the manager chosen by modelType.
        tLinkBleManagerQgj.ecuState.observe(this, { rsp ->
            when (rsp) {
                is EcuState.readFbb2Str -> {
                    var s = rsp.str
                    LogUtil.i("vehicle_ble","---------------------------------   s: "+s)
                    if (StringUtils.isNotEmptyString(s) && s.length == 64) {
                        //单块
                        mViewModel!!.batteryInfoBean.value?.details?.clear()
                        doData(s, 0)
                    }else if(s.length == 128){
                        //双块
                        mViewModel!!.batteryInfoBean.value?.details?.clear()
                        var s1 = s.substring(0,64)
                        doData(s1, 0)
                        var s2 = s.substring(64,128)
                        doData(s2,1)

                    } else {
                        closeLt()
                        ToastUtils.showShort("获取失败")
                    }
                }
                else -> {
                }
            }
        })
        //观察当前蓝牙连接状态
        tLinkBleManagerQgj.loginConnectState.loginState
            .observe(this, { loginStatus: LoginStatus ->
                mViewModel!!.bleConnectStatusQgj.set(loginStatus)
                // The status saved above is what refreshBatteryInfo and changeBattery check for
                // modelType 8 and 283.
                if (loginStatus === LoginStatus.LOGIN) {
                    //发送读取电池信息
                    tLinkBleManagerQgj.readFbb2()
                }
            })
    }

    /**
     * Swaps the static refresh icon for a looping animation. closeLt swaps them back and is called
     * by doData, the result observers and the no-connection branches.
     */
    fun refreshLt() {
        mBinding!!.ivRefresh.visibility = View.GONE
        mBinding!!.ltRefresh.visibility = View.VISIBLE
        mBinding!!.ltRefresh.setImageAssetsFolder("refresh")
        mBinding!!.ltRefresh.setAnimation("refresh/data.json")

        mBinding!!.ltRefresh.setSpeed(1f)
        mBinding!!.ltRefresh.setRepeatCount(ValueAnimator.INFINITE)
        mBinding!!.ltRefresh.playAnimation()
    }

    fun closeLt() {
        mBinding!!.ivRefresh.visibility = View.VISIBLE
        mBinding!!.ltRefresh.visibility = View.GONE
    }

    /**
     * Bound into the layout as click in onCreate, so these methods serve as the page's click
     * handlers.
     */
    inner class ProxyClick {
        fun finish() {
            this@BmsBatteryTlvActivity.finish()
        }

        /**
         * 切换电池
         */
        fun changeBatteryInfo() {
            // The flag tells ReplaceBatteryActivity that it was opened from this page.
            val intentMsg=IntentMsg()
            intentMsg.isFromBatteryInfoPage=true
            ActivityUtils.launchActivity(
                this@BmsBatteryTlvActivity,
                ReplaceBatteryActivity::class.java,
                intentMsg
            )

            //为208时关闭当前页面
            if(batteryType == "208"){
                // For type "208", this page closes after the launch, so going back skips it.
                this@BmsBatteryTlvActivity.finish()
            }

        }

        /**
         * 刷新电池信息
         */
        fun refreshBatteryInfo() {
            // The animation starts before the branch. Each path either gets a result whose handler
            // calls closeLt, or calls closeLt itself when not connected.
            refreshLt()
            //如果由电池自身提供数据，直接进入获取，不需要蓝牙交互
            if (batteryVisiable) {
                mViewModel.bmsTlvBatteryInfo()
            } else {
                // 8 and 283 read through the second manager and check its saved status; anything
                // else uses the first manager.
                when (modelType) {
                    8 -> {
                        if (mViewModel!!.bleConnectStatusQgj.get() === LoginStatus.LOGIN) {
                            //发送读取电池信息
                            tLinkBleManagerQgj.readFbb2()
                        } else {
                            closeLt()
                            ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        }
                    }
                    283-> {
                        if (mViewModel!!.bleConnectStatusQgj.get() === LoginStatus.LOGIN) {
                            //发送读取电池信息
                            tLinkBleManagerQgj.readFbb2()
                        } else {
                            closeLt()
                            ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        }
                    }
                    else -> {
                        if (mViewModel!!.bleConnectStatus.get() === LoginStatus.LOGIN) {
                            //发送读取电池信息
                            tLinkBleManager.readFbb2()
                        } else {
                            closeLt()
                            ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        }
                    }
                }
            }
        }

        /**
         * Checks the connection of the manager chosen by modelType and stops with a toast if it is
         * not logged in. Only a connected manager lets the code go on to ChangeBatteryActivity.
         */
        fun changeBattery() {
            when (modelType) {
                8 -> {
                    if (mViewModel!!.bleConnectStatusQgj.get() !== LoginStatus.LOGIN) {
                        closeLt()
                        ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        return
                    }
                }
                283 -> {
                    if (mViewModel!!.bleConnectStatusQgj.get() !== LoginStatus.LOGIN) {
                        closeLt()
                        ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        return
                    }
                }
                else -> {
                    if (mViewModel!!.bleConnectStatus.get() !== LoginStatus.LOGIN) {
                        closeLt()
                        ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                        return
                    }


                }
            }



            // Passes on carId and modelType from this page's intent, then finishes this page so it
            // is not left on the back stack.
            val intentChange = Intent(this@BmsBatteryTlvActivity, ChangeBatteryActivity::class.java)
            intentChange.putExtra("carId", carId)
            intentChange.putExtra("modelType", modelType)
            this@BmsBatteryTlvActivity.startActivity(intentChange)
            finish()
        }

        fun lookLoop() {
            val intentMsg=IntentMsg()
            // Opens the cycle-count explanation page inside BrowserActivity with this title.
            intentMsg.pageTitle="关于循环次数"
            intentMsg.url="https://docs.example/travel/document/cycleText.html"
            ActivityUtils.launchActivity(
                mActivity,
                BrowserActivity::class.java,
                intentMsg
            )
        }

        fun lookSoh() {
            val intentMsg=IntentMsg()
            intentMsg.batteryAboutType = "3"
            ActivityUtils.launchActivity(
                mActivity,
                BatteryAboutActivity::class.java,
                intentMsg
            )
        }
        fun showPopupChangeView(){
            // Anchors a drop-down popup at ivChangeNotice, offset by 10 and -250. The -2 width and
            // height are the WRAP_CONTENT constant, and the popup closes on an outside tap or
            // after 30000 ms.
            PopupCompat.get()
                .asPopupWindow(this@BmsBatteryTlvActivity.mActivity)
                .view(R.layout.pup_sound_set)
                .applyAsDropDown(
                    mBinding.ivChangeNotice,
                    10,
                    -250,
                    Gravity.START
                )
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(-2)
                .height(-2)
                .dimAmount(0f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(30000L)
                .gravity(Gravity.CENTER)
                .bindViewListener { popupHolder ->
                    popupHolder.setText(
                        R.id.tv_content,
                        "在更换电池后，点击“校准电池\n按钮，上报电池类型/容量信息"
                    )
                }
                .create()
                .show()

        }

    }
}
