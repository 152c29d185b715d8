/*
 * Shows the readings of two tire pressure sensor slots and lets the user bind or configure a
 * sensor for each slot. onCreateView picks one of two Bluetooth managers from the current model
 * type and sets isQGJ, which every later branch follows. onResume checks Bluetooth and login, then
 * asks the chosen manager for the sensor list. Lists arrive through LiveData observers and land in
 * tPSList, and setTPSStatus turns them into the view model's status and reading fields. Tapping a
 * slot opens either a bind dialog, leading to a search or scan activity, or a settings activity;
 * all of them report back through one launcher, which calls addTps.
 */
package com.velritra.run.intelligence.model.tire_pressure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.common.value.TirePressureSensorInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityTpsBinding
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil
import com.velritra.run.intelligence.model.tire_pressure.set.TPSSetActivity
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.model.util.TimeUtil
import com.velritra.run.intelligence.tlink_ble.LoginStatus
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager
import com.velritra.run.intelligence.tlink_ble.TLinkBleManagerQgj
import com.velritra.run.intelligence.tlink_ble.TPSState
import java.util.Locale

/**
 * Held as a single shared object through getInstance, and also acts as the pull-to-refresh
 * listener for srlList.
 */
class TPSFragment : BaseFragment(), OnRefreshListener {

    companion object {
        /**
         * getInstance reads this both outside and inside the lock, so two threads racing on the
         * first call still create just one fragment.
         */
        private var instance: TPSFragment? = null

        /**
         * Every call returns the same fragment object until it is destroyed, so fields such as
         * tPSList and currentSelectSeq persist between uses.
         */
        fun getInstance(): TPSFragment =
            instance ?: synchronized(this) {
                instance ?: TPSFragment().also {
                    instance = it
                }
            }
    }

    /**
     * Scoped to this fragment via ViewModelProvider(this) in onCreateView; addEventListener,
     * onResume and the observers all read it, so it has to be assigned before any of them run.
     */
    lateinit var mViewModel: TPSViewModel
    lateinit var mBinding: ActivityTpsBinding

    // 当前车型是否使用 TLinkBleManagerQgj
    var isQGJ = false

    // 蓝牙操作相关
    var tLinkBleManager: TLinkBleManager? = null
    /**
     * Each manager is fetched from the application only while it is null, so a reused fragment
     * keeps the manager it got first.
     */
    var tLinkBleManagerQgj: TLinkBleManagerQgj? = null
    /**
     * The QGJ path replaces this list with the ecuTPSList reply, while the other path clears and
     * refills it from TPSState.getTpsList; setTPSStatus then edits its items in place.
     */
    var tPSList = mutableListOf<TirePressureSensorInfo>()

    // 接收Activity返回数据的Launcher
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Set from the returned tirePressureSensorInfoType extra and passed to ecuTPSAdd as the tire
     * position.
     */
    var currentSelectSeq = 0 // 当前选中的胎号

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityTpsBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this)[TPSViewModel::class.java]
        mBinding.viewModel = mViewModel

        // The model type alone decides isQGJ: types 8 and 0x11b select TLinkBleManagerQgj, and
        // every other type selects TLinkBleManager.
        val type = ControlTypeUtil.getCurrModelType()
        if (type == 8 || type == 0x11b) {
            if (tLinkBleManagerQgj == null) {
                tLinkBleManagerQgj = VelritraApplication.getInstance().gettLinkBleManagerQgj()
            }
            isQGJ = true
        } else {
            if (tLinkBleManager == null) {
                tLinkBleManager = VelritraApplication.getInstance().tLinkBleManager
            }
            isQGJ = false
        }

        initView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One launcher serves the search, scan and settings activities; it is registered here,
        // before the fragment starts, as registerForActivityResult requires.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing extra gives -1, but a null result.data makes the safe call yield null,
                // so currentSelectSeq becomes 0; e.g. a result with no intent gives 0.
                val tirePressureSensorInfoType = data?.getIntExtra("tirePressureSensorInfoType", -1)
                val qrcode = data?.getStringExtra("qrcode")
                currentSelectSeq = tirePressureSensorInfoType ?: 0
                LogUtils.e("接收到返回值: type=$currentSelectSeq, qrcode=$qrcode")
                // Any RESULT_OK, including one from TPSSetActivity, triggers an add attempt with
                // the returned qrcode, or an empty string when none was sent.
                addTps(qrcode ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
        // The update time is stamped on every resume, even when the Bluetooth checks below stop
        // the refresh.
        mViewModel.upTimeStr.set(TimeUtil.getCurTimeH_M_S())
        // Mirrors isBleLogin without its toasts: Bluetooth off, or isQGJ with a QGJ state other
        // than LOGIN, marks the page logged out and skips refreshing; the non-QGJ path only needs
        // Bluetooth on.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity as Activity)) {
            mViewModel.isBleLogin.set(false)
            return
        }

        if (isQGJ && mViewModel.bleConnectStatusQgj.get() != LoginStatus.LOGIN) {
            // 蓝牙未连接
            mViewModel.isBleLogin.set(false)
            return
        }

        mViewModel.isBleLogin.set(true)
        refreshTPSList()
    }

    /**
     * In QGJ mode the list comes straight from the ecuTPSList LiveData, observed against the view
     * lifecycle; otherwise tpsList only sends the request, and the reply reaches tPSList through
     * the tpsState observer registered in addEventListener.
     */
    fun refreshTPSList() {
        if (isQGJ) {
            tLinkBleManagerQgj?.connectionViewModel?.ecuTPSList()
                ?.observe(viewLifecycleOwner) {
                    LogUtils.e("tPSList:\$${GsonUtils.toJson(it.data)}")
                    // A reply that is not isCommonOK empties the list, so setTPSStatus shows both
                    // slots as unbound.
                    tPSList = if (it.isCommonOK) it.data else ArrayList()
                    setTPSStatus()
                }
        } else {
            tLinkBleManager?.tpsList("02")
        }
    }

    fun initView() {
        mBinding.srlList.setEnableLoadMore(false)
        mBinding.srlList.setEnableRefresh(true)
        mBinding.srlList.setOnRefreshListener(this)
    }

    /**
     * The mac parameter receives the scanned or searched qrcode from the launcher result.
     */
    fun addTps(mac: String) {
        if (isQGJ) {
            showLoading()
            // The address is upper-cased and its colons removed, e.g. aa:bb:cc:dd:ee:ff becomes
            // AABBCCDDEEFF; the limits 1.5 and 3.4 are fixed for every bind request.
            tLinkBleManagerQgj?.connectionViewModel?.ecuTPSAdd(
                currentSelectSeq, // 胎位
                false,
                mac.uppercase(Locale.ROOT).replace(":", ""), // TPS的mac地址
                1.5f, // 胎压下限
                3.4f // 胎压上限
            )?.observe(this) {
                // isStatusOK gates the whole reply; only then is result checked for OK, DUPLICATE
                // or TIMEOUT, and every other case shows the generic failure toast.
                if (it.isStatusOK) {
                    when (it.result) {
                        CommonResult.OK -> {
                            ToastUtils.showLong("添加成功")
                        }

                        CommonResult.DUPLICATE -> {
                            ToastUtils.showLong("重复添加")
                        }

                        CommonResult.TIMEOUT -> {
                            ToastUtils.showLong("添加超时")
                        }

                        else -> {
                            ToastUtils.showLong("添加失败")
                        }
                    }
                } else {
                    ToastUtils.showLong("添加失败")
                }
                // Runs after every reply, whatever its outcome, balancing the showLoading above.
                hideLoading()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh animation ends at once rather than when data arrives; the slots update later
        // through the observers.
        mBinding.srlList.finishRefresh()
        refreshTPSList()
    }

    /**
     * Resets both slots to -1 with "--" readings first, so a slot with no matching entry shows as
     * unbound, and an empty list stops right after this reset.
     */
    private fun setTPSStatus() {
        // 1-正常，2-异常，-1-添加轮胎状态
        mViewModel.tp1Status.set(-1)
        mViewModel.tp2Status.set(-1)
        mViewModel.tp1Bar.set("--")
        mViewModel.tp1Cel.set("--")
        mViewModel.tp2Bar.set("--")
        mViewModel.tp2Cel.set("--")
        if (tPSList.isNullOrEmpty()) return

        tPSList.forEach {
            // Negative pressure is clamped to 0, nonzero temperature has 40 subtracted, and
            // pressure is divided by 5 and rounded to one decimal; e.g. raw pressure 12.6 and
            // temperature 65 become 2.5 (12.6/5 = 2.52) and 25, while temperature 0 stays 0.
            it.pressure = if (it.pressure < 0) 0f else it.pressure
            it.temperature = if (it.temperature != 0) it.temperature - 40 else it.temperature
            it.pressure = String.format(Locale.ROOT, "%.1f", it.pressure / 5).toFloat()

            // Only seq 1 and 2 are shown; entries with other seq values are converted but not
            // displayed, and when two entries share a seq the later one wins.
            when (it.seq) {
                1 -> { // TP1
                    // Both limits are inclusive: with alertPressureHigh 3.4, a pressure of exactly
                    // 3.4 already sets status 2.
                    if (it.pressure >= it.alertPressureHigh || it.pressure <= it.alertPressureLow) {
                        mViewModel.tp1Status.set(2)
                    } else {
                        mViewModel.tp1Status.set(1)
                    }
                    mViewModel.tp1Bar.set(it.pressure.toString())
                    mViewModel.tp1Cel.set(it.temperature.toString())
                }

                2 -> { // TP2
                    if (it.pressure >= it.alertPressureHigh || it.pressure <= it.alertPressureLow) {
                        mViewModel.tp2Status.set(2)
                    } else {
                        mViewModel.tp2Status.set(1)
                    }
                    mViewModel.tp2Bar.set(it.pressure.toString())
                    mViewModel.tp2Cel.set(it.temperature.toString())
                }
            }
        }
    }

    override fun addEventListener() {
        // Each callback runs whenever its observable field changes; none of them reads propertyId.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                showLoading()
            }
        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        // Finishes the hosting activity, falling back to mActivity when activity is null.
        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })

        mViewModel.tp1Event.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Taps are ignored, with a toast, unless isBleLogin passes.
                if (!isBleLogin()) return

                // Status -1 means setTPSStatus found no seq 1 entry, so the tap offers binding;
                // any other status opens settings for the bound sensor.
                if (mViewModel.tp1Status.get() == -1) { // 绑定胎压信息
                    PopupCompat.get().asDialog(mActivity as Context)
                        .themeStyle(R.style.MTPopup_Dialog) // 窗口展示的主题样式
                        .view(R.layout.dialog_tps_select_bind) // 弹窗的布局 xml文件
                        .radiusSideTop(50) // 顶部圆角
                        .animStyle(R.style.main_menu_animStyle) // 设置进入和退出的 动画样式
                        .width(-1).height(-2).dimAmount(0.5f) // 背景遮罩的透明度
                        .cancelable(false).cancelableOutside(false) // 点击空白区域和返回键
                        .gravity(Gravity.BOTTOM) // Gravity 重力位置
                        // 设置 弹窗内的 view 监听
                        .clickListener(R.id.tv_cancel) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                        }.clickListener(R.id.tv_2) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                            // The search path sends tireIndex and isQGJ, while the scan path below
                            // sends only the slot number under tirePressureSensorInfo.
                            val intent = Intent(this@TPSFragment.context, TPBleSearchActivity::class.java)
                            intent.putExtra("tireIndex", 1)
                            intent.putExtra("isQGJ", this@TPSFragment.isQGJ)
                            startForResult.launch(intent)
                        }.clickListener(R.id.tv_1) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                            val intent = Intent(this@TPSFragment.context, ScanTpsBindActivity::class.java)
                            intent.putExtra("tirePressureSensorInfo", 1)
                            startForResult.launch(intent)
                        }
                        // 扩展回调
                        .bindViewListener { data: PopupViewHolder ->
                            data.setText(R.id.tv_tip, "请选择绑胎压方式")
                        }.create().show()
                } else {
                    // forEach is inline, so this return leaves onPropertyChanged after the first
                    // seq 1 entry; the JSON carries the values already converted by setTPSStatus.
                    tPSList.forEach {
                        if (it.seq == 1) {
                            val intent = Intent(context, TPSSetActivity::class.java)
                            intent.putExtra("tireInfo", GsonUtils.toJson(it))
                            startForResult.launch(intent)
                            return
                        }
                    }
                }
            }
        })

        // Same flow as tp1Event, for slot 2 and seq 2 entries.
        mViewModel.tp2Event.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (!isBleLogin()) return

                if (mViewModel.tp2Status.get() == -1) { // 绑定胎压信息
                    PopupCompat.get().asDialog(mActivity as Context)
                        .themeStyle(R.style.MTPopup_Dialog) // 窗口展示的主题样式
                        .view(R.layout.dialog_tps_select_bind) // 弹窗的布局 xml文件
                        .radiusSideTop(50) // 顶部圆角
                        .animStyle(R.style.main_menu_animStyle) // 设置进入和退出的 动画样式
                        .width(-1).height(-2).dimAmount(0.5f) // 背景遮罩的透明度
                        .cancelable(false).cancelableOutside(false) // 点击空白区域和返回键
                        .gravity(Gravity.BOTTOM) // Gravity 重力位置
                        // 设置 弹窗内的 view 监听
                        .clickListener(R.id.tv_cancel) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                        }.clickListener(R.id.tv_2) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                            val intent = Intent(this@TPSFragment.context, TPBleSearchActivity::class.java)
                            intent.putExtra("tireIndex", 2)
                            intent.putExtra("isQGJ", this@TPSFragment.isQGJ)
                            startForResult.launch(intent)
                        }.clickListener(R.id.tv_1) { popup: PopupInterface, _: View?, _: PopupViewHolder? ->
                            popup.dismiss()
                            val intent = Intent(this@TPSFragment.context, ScanTpsBindActivity::class.java)
                            intent.putExtra("tirePressureSensorInfo", 2)
                            startForResult.launch(intent)
                        }
                        // 扩展回调
                        .bindViewListener { data: PopupViewHolder ->
                            data.setText(R.id.tv_tip, "请选择绑胎压方式")
                        }.create().show()
                } else {
                    tPSList.forEach {
                        if (it.seq == 2) {
                            val intent = Intent(context, TPSSetActivity::class.java)
                            intent.putExtra("tireInfo", GsonUtils.toJson(it))
                            startForResult.launch(intent)
                            return
                        }
                    }
                }
            }
        })

        // Observed against the activity lifecycle rather than the view; copying each state into
        // bleConnectStatusQgj is what lets onResume and isBleLogin judge the QGJ connection.
        tLinkBleManagerQgj?.loginConnectState?.loginState?.observe(requireActivity()) {
            LogUtil.i("setting_ble_qgj", "--> getLoginState: $it")
            mViewModel.bleConnectStatusQgj.set(it)
            when (it) {
                LoginStatus.LOGIN -> { // 连接成功

                }

                else -> {

                }
            }
        }

        // Receives replies to the tpsList request sent by refreshTPSList in non-QGJ mode; a
        // getTpsList state rebuilds tPSList and redraws both slots, and other states are ignored.
        tLinkBleManager?.tpsState?.observe(requireActivity()){
            LogUtil.i("setting_ble_qgj","--> getTpsState: $it")
            when(it){
                is TPSState.getTpsList -> {
                    tPSList.clear()
                    // Each bean is copied field by field into a TirePressureSensorInfo, with flag
                    // converted by toInt, so setTPSStatus handles one type for both managers.
                    it.bean.forEach {
                        tPSList.add(TirePressureSensorInfo(it.seq, it.mac, it.tag, it.alertPressureLow, it.alertPressureHigh,
                            it.pressure, it.temperature, it.voltage, it.flag.toInt()))
                    }
                    setTPSStatus()
                }
                else -> {}
            }
        }
    }

    /**
     * 检查蓝牙是否开启，以及（使用 TLinkBleManagerQgj 时）是否已登录。
     */
    private fun isBleLogin(): Boolean {
        // 蓝牙未开启
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity as Activity)) {
            VelritraToast.show(activity, "蓝牙未开启")
            mViewModel.isBleLogin.set(false)
            return false
        }
        // Only the QGJ manager has a login check; in non-QGJ mode Bluetooth being on is enough.
        if (isQGJ && mViewModel.bleConnectStatusQgj.get() != LoginStatus.LOGIN) {
            // 蓝牙未连接
            VelritraToast.show(activity, getString(R.string.toast_ble_not_connected))
            mViewModel.isBleLogin.set(false)
            return false
        }

        // Storing the result keeps the page's logged-in state in step with the latest tap.
        mViewModel.isBleLogin.set(true)
        return true
    }

    override fun removeEventListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer instance from getInstance from being cleared when an
        // older fragment is destroyed.
        if (instance === this) instance = null
    }
}
