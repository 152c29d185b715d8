/*
 * Shows a vehicle battery's details (capacity, voltage, SOC, cycle count, temperature, status,
 * category), taken either from the view model's server call when the "online" extra is "true" or
 * from a BLE characteristic read over the app-wide connection. setEventListener must run before
 * onCreate's use of mViewModel, because it assigns mViewModel and the connection. onStart and the
 * refresh button both pick the source through the same branch. initData finds the characteristic
 * and stores it in ch. readTt then parses a hex string by fixed offsets into the view model's
 * LiveData fields, which the layout binds to. refreshLt starts a spinning animation, and closeLt
 * stops it on every finishing path.
 */
package com.velritra.run.intelligence.model.battery

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvivo.enummanager.NomalCommand
import com.pelvivo.manager.CommandDistributionServices
import com.huangxiaoliang.popup.PopupCompat
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.model.ExtraCharacteristicHandler
import com.ixvera.blesdk.model.SingleConnectionViewModel
import com.ixvera.blesdk.utils.Utils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoAllBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that shows battery information, with buttons to refresh it, open the battery lock,
 * replace or change the battery, and show help popups.
 */
class BatteryInfoTlvActivity :BaseActivityNew() {

    private lateinit var mBinding: ActivityBatteryInfoAllBinding
    private lateinit var mViewModel: BatteryInfoViewModel
    private var connectionViewModel: SingleConnectionViewModel? = null
    private var distributionServices: CommandDistributionServices? = null
    /**
     * True only when the "online" extra equals the string "true"; a missing extra gives false and
     * selects the BLE path.
     */
    var batteryVisiable:Boolean=false
    var batteryType:String=""
    var carId:String=""
    /**
     * Handler for the extra BLE characteristic. initData sets it, and readTt and wirteTt use it;
     * it stays null when no matching UUID is found.
     */
    var ch: ExtraCharacteristicHandler? = null
    var modelType=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=ActivityBatteryInfoAllBinding.inflate(layoutInflater)
        // getStringExtra returns null for a missing key, and null == "true" is false, so no
        // exception occurs here.
        batteryVisiable=intent.getStringExtra("online")=="true"
        batteryType=intent.getStringExtra("bmsTlvType")?:""
        carId=intent.getStringExtra("carId")?:""
        modelType=intent.getIntExtra("modelType",0)
        // Needs mViewModel to be assigned already, which happens only in setEventListener. Type
        // "208" hides the open-lock option and any other type shows it; readTt can later override
        // this from the response prefix.
        mViewModel.isShowOpenSoc.value=batteryType!="208"
        mBinding.click=ProxyClick()
        mBinding.viewModel=mViewModel
        mBinding.lifecycleOwner=this
        // Type "208" shows tvNotice and hides the cycle-count link and the BMS notice; every other
        // type does the reverse.
        if (batteryType=="208"){
            mBinding.tvLoopAbout.visibility=View.GONE
            mBinding.tvNotice.visibility=View.VISIBLE
            mBinding.tvNoticebms.visibility=View.GONE
        }else{
            mBinding.tvLoopAbout.visibility=View.VISIBLE
            mBinding.tvNotice.visibility=View.GONE
            mBinding.tvNoticebms.visibility=View.VISIBLE
        }
        setContentView(mBinding.root)
    }

    override fun init() {

    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the data is fetched again each time the
        // screen becomes visible.
        if (batteryVisiable){
            mViewModel.bmsTlvBatteryInfo()
        }else{
            initData()
        }
    }

    /**
     * Finds the extra characteristic on the logged-in connection, subscribes to its indications
     * and reads it. If Bluetooth is off, not connected or not logged in, or no matching
     * characteristic exists, it only stops the refresh animation.
     */
    private fun initData(){
        if (!isBleLogin()) {
            closeLt()
            return
        }
        LogUtil.i("battery_info", "---------------------------------   initData")
        val extraCharacteristics = connectionViewModel?.getExtraCharacteristics()
        LogUtil.i("battery_info", "---------------------------------   initData  extras:" + (extraCharacteristics?.size ?: 0))
        // Both UUIDs are tested against every extra. If both are present, the one appearing later
        // in the list decides ch and deviceModel, which is 1 for the first UUID and 2 for the
        // second.
        if (extraCharacteristics != null && extraCharacteristics.size > 0) {
            for (extra in extraCharacteristics) {
                LogUtil.i("battery_info", "---------------------------------   initData  extra.getUuid().toString():" + extra.uuid)
                if (extra.uuid.toString() == "0000fcc2-0000-1000-8000-00805f9b34fb") {
                    ch = connectionViewModel?.createExtraCharacteristicHandler(extra)
                    mViewModel.deviceModel.value = 1
                    LogUtil.i("battery_info", "---------------------------------   initData FCC2")
                }
                //新设备
                if (extra.uuid.toString() == "0000fbb2-0000-1000-8000-00805f9b34fb") {
                    ch = connectionViewModel?.createExtraCharacteristicHandler(extra)
                    mViewModel.deviceModel.value = 2
                    LogUtil.i("battery_info", "---------------------------------   initData FBB2")
                }
            }
            //订阅特征的 indicate 数据并通过 EventBus 转发
            ch?.indicate { data ->
                val s = Utils.byteToHex(data)
                LogUtil.i("battery_info", "---------------------------------   dev 新设备 FBB2 indicate: " + s)
                EventBus.getDefault().post(ControlViewModel.Event(1101, s))
            }
        } else {
            LogUtil.i("battery_info", "---------------------------------   initData extras == null || extras.size() <= 0")
        }
        // ch keeps its value from an earlier call, so a later call with no matching extra still
        // reads through the old handler.
        if (ch != null) {
            readTt()
        } else {
            LogUtil.i("battery_info", "---------------------------------   ch == null")
            closeLt()
        }
    }


    /**
     * On tag 1101, logs the hex payload. The cast to String throws if an event with this tag
     * carries another type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun subscribe(event: BaseEvent) {
        if (event.tag == 1101) {
            LogUtils.i("app_ble", "---------------------------------   no: " + event.`object` as String)
        }
    }

    /**
     * Reads the characteristic and fills the view model from fixed character offsets in the hex
     * string. Every two characters form one byte, so at least 64 characters (32 bytes) are
     * required.
     */
    fun readTt(){
        // Only device model 2 (FBB2) is read here; for model 1 this method only stops the refresh animation.
        when(mViewModel.deviceModel.value){
            2->{
                // fbb2：按字节偏移解析电池数据
                ch?.read { responseCode, data ->
                    val s=Utils.byteToHex(data)
                    LogUtil.i("app_ble","---------------------------------   s: " + s)
                    // Any read of 64 or more characters stops the animation and shows the success
                    // toast before the prefix is checked. A response that starts with neither
                    // "B001" nor "D001" therefore returns without updating any field.
                    if(StringUtils.isNotEmptyString(s)&&s.length>=64){
                        closeLt()
                        ToastUtils.showShort("获取电池信息成功")
                        if(s.startsWith("B001")){
                            mViewModel.isShowOpenSoc.value=true
                        }else if(s.startsWith("D001")){
                            mViewModel.isShowOpenSoc.value=false
                        }else{
                            return@read
                        }
                        // 电池类型字节，暂未使用
                        when(s.substring(8,10)){
                        }
                        // Category byte at characters 10–12. For "D001", the value "FF" becomes
                        // "0". For "B001" it is always parsed, so "FF" shows as "255". Any other
                        // value gives decimal, e.g. "0C" gives "12".
                        val a1=s.substring(10,12)
                        if(s.startsWith("D001")){
                            if(a1.equals("FF")){
                                mViewModel.category.value="0"
                            }else{
                                mViewModel.category.value= Integer.parseInt(a1,16).toString()
                            }
                        }else if(s.startsWith("B001")){
                            mViewModel.category.value="${Integer.parseInt(a1,16)}"
                        }
                        // Capacity is two bytes divided by 10 using integer division, e.g. "0190"
                        // = 400 gives "40", and "0195" = 405 also gives "40".
                        val hex3=s.substring(16,20)
                        LogUtil.i("app_ble","---------------------------------   电池容量 hex: " + hex3+"value:"+Integer.parseInt(hex3,16))
                        if(hex3=="FFFF"){
                            mViewModel.str3.value="--"
                        }else{
                            mViewModel.str3.value=(Integer.parseInt(hex3,16)/10).toString()
                        }
                        // Voltage is two bytes divided by 10.0 and formatted with one decimal in
                        // the default locale, e.g. "0208" = 520 gives "52.0".
                        val hex2=s.substring(20,24)
                        LogUtil.i("app_ble","---------------------------------   电压 hex: " + hex2+"value:"+Integer.parseInt(hex2,16))
                        if(hex2=="FFFF"){
                            mViewModel.str2.value="--"
                        }else{
                            val d2=Integer.parseInt(hex2,16)/10.0
                            val f=String.format("%.1f",d2)
                            mViewModel.str2.value=f
                        }

                        // SOC is a single byte at characters 28–30, e.g. "5A" gives "90"; "FF"
                        // gives "--".
                        val hex1=s.substring(28,30)
                        LogUtil.i("app_ble","---------------------------------   soc hex: " + hex1+"value:"+Integer.parseInt(hex1,16))
                        if(hex1=="FF"){
                            mViewModel.str1.value="--"
                        }else{
                            mViewModel.str1.value= "${Integer.parseInt(hex1,16)}"
                        }
                        val hexvalue2=s.substring(32,36)
                        LogUtil.i("app_ble","---------------------------------   电池循环次 hex: " + hexvalue2+"value:"+Integer.parseInt(hexvalue2,16))
                        if(hexvalue2=="FFFF"){
                            mViewModel.strValeu2.value="--"
                        }else{
                            mViewModel.strValeu2.value= "${Integer.parseInt(hexvalue2,16)}"
                        }
                        // Temperature byte with 40 subtracted, e.g. "41" = 65 gives "25" and "00"
                        // gives "-40".
                        val hexvalue3=s.substring(50,52)
                        LogUtil.i("app_ble","---------------------------------   mos hex: " + hexvalue3+"value:"+(Integer.parseInt(hexvalue3,16)-40))
                        if(hexvalue3=="FF"){
                            mViewModel.strValeu3.value="--"
                        }else{
                            mViewModel.strValeu3.value= "${Integer.parseInt(hexvalue3,16)-40}"
                        }

                        // Status byte at characters 54–56. Its value drives the battery animation
                        // observer in setEventListener.
                        val hexvalue1=s.substring(54,56)
                        if(hexvalue1=="FF"){
                            mViewModel.strValeu1.value="--"
                        }else{
                            mViewModel.strValeu1.value= "${Integer.parseInt(hexvalue1,16)}"
                        }
                        LogUtil.i("app_ble","---------------------------------   电池状态 hex: " + hexvalue1+"value:"+Integer.parseInt(hexvalue1,16))
                    }else{
                        closeLt()
                        ToastUtils.showShort("获取失败")
                    }
                }
            }
            else->closeLt()
        }
    }


    /**
     * Converts the hex string to bytes and writes it through ch, and the result code is only
     * logged. Both models do the same write. ch!! throws when ch is null, and other deviceModel
     * values write nothing.
     */
    fun wirteTt(value:String){
        LogUtil.i("battery_info", "---------------------------------   write value: $value")
        when(mViewModel.deviceModel.value){
            1->{
                 ch!!.write(Utils.hexToByte(value)) {
                     i-> LogUtil.i("battery_info","---------------------------------   FCC2 write 老设备i: " + i)
                }
            }
            2->{
                ch!!.write(Utils.hexToByte(value)) {
                    i-> LogUtil.i("battery_info","---------------------------------   FBB2 write 新设备ii: " + i)
                }
            }
        }
    }

    /**
     * Returns true only when Bluetooth is on and the shared connection is both connected and
     * logged in. Otherwise it shows the matching toast, "off" or "not connected", and returns
     * false.
     */
    private fun isBleLogin(): Boolean {
        return if (!BleUtil.checkBluetoothAndIsOpen(this)) {
            VelritraToast.show(this, "蓝牙未开启")
            false
        } else if (connectionViewModel != null && connectionViewModel!!.isConnected() && connectionViewModel!!.loginConnectionState.isLogin()) {
            true
        } else {
            VelritraToast.show(this, "蓝牙未连接")
            false
        }
    }




    /**
     * Click targets bound to the layout through mBinding.click.
     */
    inner class ProxyClick {
        fun finish() {
            this@BatteryInfoTlvActivity.finish()
        }

        //更换电池信息
        fun changeBatteryInfo() {
            //跳到更换电池页面
            val intentMsg = IntentMsg()
            // Marks the launch as coming from this page for ReplaceBatteryActivity.
            intentMsg.isFromBatteryInfoPage = true //固定传值
            ActivityUtils.launchActivity(this@BatteryInfoTlvActivity, ReplaceBatteryActivity::class.java, intentMsg)
            // Only type "208" closes this screen after the launch; other types stay on the back
            // stack.
            if (batteryType!=null&&batteryType=="208"){
                this@BatteryInfoTlvActivity.finish()
            }
        }

        //刷新电池信息
        fun refreshBatteryInfo() {
            // Starts the spinner first. Every path of both data sources calls closeLt, which stops
            // it, except a BLE read that never calls back.
            refreshLt()
            if (batteryVisiable){
                mViewModel.bmsTlvBatteryInfo()
            }else{
                initData()
            }

        }

        //开电锁
        fun openSoc() {
            // The returned LiveData is observed with this activity as owner, so its result arrives
            // only while the screen is active. When the basic status command succeeds, the fixed
            // hex command is written over the extra characteristic.
            if (!isBleLogin()) {
                return
            }
            connectionViewModel!!.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(this@BatteryInfoTlvActivity) { deviceResultBean ->
                if (!deviceResultBean.isCommonOK) {
                    VelritraToast.show(this@BatteryInfoTlvActivity, "命令发送失败")
                } else {
                    wirteTt("D0018A020600")
                }
            }
        }

        /**
         * Opens ChangeBatteryActivity with the carId and modelType received by this screen, but
         * only when BLE is logged in.
         */
        fun changeBattery(){
            var flag = isBleLogin()
            if (!flag) {
                ToastUtils.showLong("蓝牙未连接,请连接车辆蓝牙后操作！")
                return
            }
            val intent = Intent(this@BatteryInfoTlvActivity, ChangeBatteryActivity::class.java)
            intent.putExtra("carId",carId)
            intent.putExtra("modelType",modelType)
            startActivity(intent)
        }

        fun lookLoop(){
            // Opens the in-app browser with a fixed page title and URL.
            val setVersionMsg = IntentMsg()
            setVersionMsg.pageTitle = "关于循环次数"
            setVersionMsg.url = "https://www.vendor.example/travel/document/cycleText.html"
            ActivityUtils.launchActivity(mActivity, BrowserActivity::class.java,setVersionMsg)
        }

        //在某个 View 上显示 PopupWindow（跟随布局）
        fun showPopupAboveView() {
            // Drop-down anchored to tvNotice with offsets 10, -380. It closes on tap, on tap
            // outside, or after 30000 ms (30 s).
            val popupWindow =
                PopupCompat.get().asPopupWindow(mActivity)
                    .view(R.layout.pup_sound_set)
                    .applyAsDropDown(mBinding.tvNotice,10,-380,Gravity.START)
                    .animStyle(R.style.main_menu_animStyle_dialog)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0f)
                    . cancelable( true)
                    .cancelableOutside(true)
                    .autoDismissTime(30000)
                    .gravity(Gravity.CENTER)
                    .bindViewListener { holder ->
                        holder.setText(R.id.tv_content, "选择电池后，使用时\n充放电过程中电池通\n过自我学习，SOC\n(剩余电量)会经历\n从不准到准确的状态")
                    }
                    .create()
            popupWindow.show()
        }

        //在某个 View 上显示 PopupWindow（跟随布局）
        fun showPopupChangeView() {
            // Same popup layout, anchored to ivChangeNotice with a smaller vertical offset of
            // -250.
            val popupWindow =
                PopupCompat.get().asPopupWindow(mActivity)
                    .view(R.layout.pup_sound_set)
                    .applyAsDropDown(mBinding.ivChangeNotice,10,-250,Gravity.START)
                    .animStyle(R.style.main_menu_animStyle_dialog)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0f)
                    . cancelable( true)
                    .cancelableOutside(true)
                    .autoDismissTime(30000)
                    .gravity(Gravity.CENTER)
                    .bindViewListener { holder ->
                        holder.setText(R.id.tv_content, "在更换电池后，点击“校准电池\n按钮，上报电池类型/容量信息")
                    }
                    .create()
            popupWindow.show()
        }
    }

    override fun setEventListener() {
        // Sets up mViewModel and the connection that onCreate, initData and isBleLogin depend on,
        // then registers the observers.
        mViewModel = ViewModelProvider(this).get(
            BatteryInfoViewModel::class.java
        )
        distributionServices = VelritraApplication.getInstance().bleServiceInstance
        connectionViewModel = distributionServices?.globalConnectionViewModel
        // Server result mapping. It stops the spinner, returns on null or empty details, and
        // copies the first detail into the display fields with empty strings turned into "--".
        // Capacity gets no "--" fallback. Any exception is printed and swallowed.
        mViewModel.batteryInfoBean.observe(this) { data: TlvBattery? ->
            try {
                closeLt()
                val details =
                    data?.details
                if (data == null || details == null || details.isEmpty()) return@observe
                ToastUtils.showShort("获取电池信息成功")
                mViewModel.str3.setValue(data.batteryCapacitance)
                mViewModel.str2.setValue(data.details?.get(0)?.currentBatteryVoltage)
                if (mViewModel.str2.getValue() == "") {
                    mViewModel.str2.setValue("--")
                }
                mViewModel.str1.setValue(data.details?.get(0)?.soc)
                if (mViewModel.str1.getValue() == "") {
                    mViewModel.str1.setValue("--")
                }
                mViewModel.strValeu2.setValue(data.details?.get(0)?.batteryCyclesNum)
                if (mViewModel.strValeu2.getValue() == "") {
                    mViewModel.strValeu2.setValue("--")
                }
                mViewModel.strValeu3.setValue(data.details?.get(0)?.batteryTemperature)
                if (mViewModel.strValeu3.getValue() == "") {
                    mViewModel.strValeu3.setValue("--")
                }
                mViewModel.strValeu1.setValue(data.details?.get(0)?.batteryChargeStatus)
                if (mViewModel.strValeu1.getValue() == "") {
                    mViewModel.strValeu1.setValue("--")
                }
                // A missing battery type shows "0" for type "208" and "--" otherwise.
                if (data.details?.get(0)?.batteryType.isNullOrEmpty()) {
                    if (batteryType == "208") {
                        mViewModel.category.setValue("0")
                    } else {
                        mViewModel.category.setValue("--")
                    }
                } else {
                    mViewModel.category.setValue(data.details?.get(0)?.batteryType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A status of "4", set from either source, hides the top background and loops the battery
        // animation. Any other value, null included, shows the background again.
        mViewModel.strValeu1.observe(this
        ) { s: String? ->
            if (s == "4") {
                mBinding.ivBgTop.visibility = View.GONE
                mBinding.ivBattery.visibility = View.VISIBLE
                mBinding.ltBattery.setImageAssetsFolder("bmsbattery")
                mBinding.ltBattery.setAnimation("bmsbattery/data.json")
                mBinding.ltBattery.setSpeed(1.0f)
                mBinding.ltBattery.setRepeatCount(LottieDrawable.INFINITE)
                mBinding.ltBattery.playAnimation()
            } else {
                mBinding.ivBgTop.visibility = View.VISIBLE
                mBinding.ivBattery.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the static refresh icon and loops the refresh animation from the "refresh" asset
     * folder until closeLt is called.
     */
    fun refreshLt(){
        mBinding.ivRefresh.visibility=View.GONE
        mBinding.ltRefresh.visibility=View.VISIBLE
        mBinding.ltRefresh.setImageAssetsFolder("refresh")
        mBinding.ltRefresh.setAnimation("refresh/data.json")
        mBinding.ltRefresh.setSpeed(1.0f)
        mBinding.ltRefresh.setRepeatCount(LottieDrawable.INFINITE)
        mBinding.ltRefresh.playAnimation()
    }

    /**
     * Only swaps visibility and leaves the animation running while it is hidden.
     */
    fun closeLt(){
        mBinding.ivRefresh.visibility=View.VISIBLE
        mBinding.ltRefresh.visibility=View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume so the transparent status bar with its font setting is restored
        // after returning from other screens.
        StatusBarUtils.setStatusTransparent(this)
        StatusBarUtils.setStatusFont(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
