/*
 * Scans for nearby BLE devices and registers the one the user picks as a tire pressure sensor for
 * the tire index passed in the host activity's intent. onCreateView wires the binding, the view
 * model and the scanner, and it merges every scan batch into the view model's scannedDevicesTps
 * list. A tap on the search button runs countDown, which starts a scan and a one-second Timer that
 * counts searchTimeStr down from 10. At zero it calls stopScan on the UI thread, which shows
 * either the device list or the no-device tip. Picking a device fires deviceSelect, which sends
 * the add request through the Qgj connection view model or as a hex command to TLinkBleManager,
 * depending on isQGJ.
 */
package com.velritra.run.intelligence.model.tire_pressure

import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvera.blesdk.common.Response
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.scan.BleScannerViewModel
import com.ixvera.blesdk.scan.ScannedDevice
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityTpbleSearchBinding
import com.velritra.run.intelligence.model.tire_pressure.adapter.TpsSearchScanAdapter
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager
import com.velritra.run.intelligence.tlink_ble.TLinkBleManagerQgj
import com.velritra.run.intelligence.tlink_ble.TPSState
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class TPBleSearchFragment : BaseFragment() {
    companion object {

        private var instance: TPBleSearchFragment? = null
        /**
         * Every caller gets a new fragment, so none outlives the activity that hosts it.
         */
        fun getInstance(): TPBleSearchFragment {
            return TPBleSearchFragment()
        }

    }
    lateinit var mViewModel: TPBleSearchViewModel
    lateinit var mBinding: ActivityTpbleSearchBinding
    var adapter: TpsSearchScanAdapter? = null
    /**
     * A single Timer is shared across searches: countDown creates it only when it is null, and the
     * tick that reaches zero cancels it and sets it back to null.
     */
    private var timer: Timer? = null
    var tLinkBleManager: TLinkBleManager? = null
    var tLinkBleManagerQgj: TLinkBleManagerQgj? = null

    /**
     * The tire index from the intent, defaulting to 0. In the non-QGJ path only the value 1 picks
     * the "01010100" command prefix, and every other value picks "01020100".
     */
    var currentSelectSeq: Int = 0
    var isQGJ = false

    /**
     * It is taken from the Qgj manager's distributionServices even when isQGJ is false, so both
     * modes scan through it.
     */
    private var scannerViewModel: BleScannerViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityTpbleSearchBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(TPBleSearchViewModel::class.java)
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()

        if (tLinkBleManagerQgj == null) {
            tLinkBleManagerQgj = VelritraApplication.getInstance().gettLinkBleManagerQgj()
        }
        // If the Qgj manager or its distributionServices is null, this stays null and every scan
        // call below quietly does nothing through the safe calls.
        scannerViewModel = tLinkBleManagerQgj?.distributionServices?.getScannerViewModel(this)


        // A missing extra or a detached activity gives 0 and false.
        currentSelectSeq = activity?.intent?.getIntExtra("tireIndex", 0) ?: 0
        isQGJ = activity?.intent?.getBooleanExtra("isQGJ", false) ?: false
        if (!isQGJ) {
            if (tLinkBleManager == null) {
                tLinkBleManager = VelritraApplication.getInstance().getTLinkBleManager()
            }
            // The observer is bound to the activity's lifecycle rather than the view's. Only
            // setTpsResult is handled: it hides loading, toasts the result and finishes the
            // activity, and every other state is ignored.
            tLinkBleManager?.getTpsState()?.observe(requireActivity()) {
                LogUtil.i("setting_ble_qgj", "--> getTpsState: $it")
                when (it) {
                    is TPSState.setTpsResult -> {
                        hideLoading()
                        ToastUtils.showLong(it.result)
                        activity?.finish()
                    }

                }
            }
        }
        setupRecyclerView()
        mBinding.lavSearch.imageAssetsFolder = "searchble"
        mBinding.lavSearch.setAnimation("searchble/search_ble.json")
        mBinding.lavSearch.speed = 1f
        // The animation plays and then repeats 15 more times unless stopScan cancels it first.
        mBinding.lavSearch.setRepeatCount(15)
        // With a 1000 ms report delay, batches arrive about once a second. For example, if the
        // list holds A and a batch brings A, B, B, only one B is added. The adapter is not
        // refreshed here, so the list reaches the screen only when stopScan calls addBeans.
        scannerViewModel?.devices?.observe(viewLifecycleOwner) { scanResults: List<ScannedDevice>? ->
            LogUtils.e(GsonUtils.toJson(scanResults?.size ?: 0))
            // Devices are de-duplicated by name (by address when unnamed), so two devices sharing a
            // name keep only the first one seen.
            if (scanResults != null && scanResults.isNotEmpty()) {
                // 获取已存在的名称集合
                val existingNames = mViewModel.scannedDevicesTps?.mapNotNull { it.name ?: it.address }?.toSet() ?: emptySet()
                // 添加不重复的设备
                mViewModel.scannedDevicesTps?.addAll(
                    scanResults.filterNotNull() // 过滤空值
                        .filter { (it.name ?: it.address) !in existingNames } // 只添加不在existingNames中的设备
                        .distinctBy { it.name ?: it.address }
                )
                LogUtils.e(GsonUtils.toJson(mViewModel.scannedDevicesTps ?: 0))
            }
        }

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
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
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // This falls back to mActivity when the fragment is no longer attached to an
                // activity.
                activity?.finish() ?: mActivity?.finish()
            }
        })
        mViewModel.deviceSelect.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A cleared selection sends nothing.
                if (mViewModel.deviceSelect.get() == null) {
                    return
                }
                if (isQGJ) {
                    tLinkBleManagerQgj?.connectionViewModel?.let {
                        // The address has its colons removed, so "AA:BB:CC:DD:EE:FF" becomes
                        // "AABBCCDDEEFF". It is passed with the tire index, false and the two
                        // fixed float values.
                        val ecuTPSAdd = it.ecuTPSAdd(
                            currentSelectSeq,
                            false,
                            (mViewModel.deviceSelect.get() as ScannedDevice?)?.address?.replace(":", ""),
                            1.5f,
                            3.4f
                        );
                        // A non-OK status toasts a failure and keeps the screen open. An OK status
                        // maps CommonResult to a toast and then always finishes the activity,
                        // whatever the result was. Loading is hidden in both cases.
                        ecuTPSAdd?.observe(this@TPBleSearchFragment) { result: Response<Void?> ->
                            if (!result.isStatusOK) {
                                ToastUtils.showLong("添加失败")
                            } else {
                                when (result.result) {
                                    CommonResult.DUPLICATE -> ToastUtils.showLong("重复添加")
                                    CommonResult.TIMEOUT -> ToastUtils.showLong("添加超时")
                                    CommonResult.OK -> ToastUtils.showLong("添加成功")
                                    else -> ToastUtils.showLong("添加失败")
                                }
                                activity?.finish()
                            }
                            hideLoading()
                        };
                    }
                } else {
                    var mac =
                        (mViewModel.deviceSelect.get() as ScannedDevice?)?.address?.replace(":", "")
                    // The command is the seq-dependent prefix, then the colon-free MAC, then a
                    // fixed suffix. Its outcome comes back through the getTpsState observer set up
                    // in onCreateView.
                    val command = if (currentSelectSeq == 1) {
                        "01010100" + mac + "0F22123456789ABCDEF012345678"
                    } else {
                        "01020100" + mac + "0F22123456789ABCDEF012345678"
                    }
                    tLinkBleManager?.AddTps(command)
                }
            }
        })
    }

    /**
     * startScan resets searchTimeStr to 10 before the task is scheduled. With a 0 delay the first
     * tick runs at once: 10 becomes 9 at 0 s, and 1 becomes 0 at 9 s. At 10 s the tick sees 0, so
     * the scan stops after about ten seconds.
     */
    private fun countDown() {
        if (timer == null) {
            timer = Timer()
        }
        startScan()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread, and it throws if searchTimeStr holds
                // null.
                if (mViewModel.searchTimeStr.get()!! > 0) {
                    if (mViewModel.searchTimeStr.get()!! > 0) {
                        mViewModel.searchTimeStr.set(mViewModel.searchTimeStr.get()!! - 1)
                    }
                } else {
                    timer?.cancel()
                    timer = null
                    // stopScan touches views, so it is posted to the UI thread. If the fragment
                    // has lost its activity by then, it is skipped.
                    activity?.runOnUiThread {
                        stopScan()
                    }
                }
            }
        }, 0, 1000)
    }

    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(
            context,
            mBinding.rvDevice,
            10f,
            R.color.white
        )
        // The adapter shares mViewModel, which lets item clicks reach deviceSelect.
        adapter = TpsSearchScanAdapter(context, mViewModel)
        mBinding.rvDevice.adapter = adapter
    }

    /**
     * It clears the previous results before scanning so the merge in the devices observer starts
     * from an empty list. It also disables the search button so no second countdown can start
     * while one is running.
     */
    private fun startScan() {
        mBinding.lavSearch.visibility = View.VISIBLE
        mBinding.rvDevice.visibility = View.GONE
        mBinding.clSearch.setBackgroundResource(R.drawable.btn_click_bg_confirm_)
        mBinding.clSearch.setEnabled(false)
        mBinding.ivTvNoDeviceTip.visibility = View.GONE
        mViewModel.searchTypeStr.set(1)
        mViewModel.searchTimeStr.set(10)

        mBinding.lavSearch.playAnimation()
        mViewModel.scannedDevicesTps?.clear()

        // Results are limited to devices advertising this one service UUID. Low-latency mode is
        // used, and results are reported in software-batched groups every 1000 ms.
        scannerViewModel?.startScan(
            listOf(
                ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid(UUID.fromString("0000181a-0000-1000-8000-00805f9b34fb")))
                    .build()
            ),
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false)
                .build(),
            null
        )
    }

    /**
     * It resets the counter to 10 and re-enables the button so a new search can start. An empty
     * list shows the no-device tip, and otherwise a copy of the list is handed to the adapter.
     */
    fun stopScan() {
        scannerViewModel?.stopScan()
        mBinding.lavSearch.setProgress(0f)
        mBinding.lavSearch.pauseAnimation()
        mBinding.lavSearch.cancelAnimation()
        mViewModel.searchTimeStr.set(10)
        mBinding.clSearch.setEnabled(true)
        mBinding.clSearch.setBackgroundResource(R.drawable.btn_click_bg_confirm)
        if (mViewModel.scannedDevicesTps.isNullOrEmpty()){
            mBinding.ivTvNoDeviceTip.visibility = View.VISIBLE
            mBinding.lavSearch.visibility = View.GONE
            mBinding.rvDevice.visibility = View.GONE
        }else{
            mBinding.lavSearch.visibility = View.GONE
            mBinding.rvDevice.visibility = View.VISIBLE
            adapter?.addBeans(mViewModel.scannedDevicesTps.toList())
        }
    }

    /**
     * It is bound to the layout as click, and startSearch is the only way a scan is started.
     */
    inner class ProxyClick {
        fun startSearch() {
            countDown()
        }
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so the list is
     * cleared together with the stopped scan.
     */
    override fun onDestroy() {
        super.onDestroy()
        scannerViewModel?.stopScan()
        mViewModel.scannedDevicesTps?.clear()
    }

    override fun removeEventListener() {
    }
}
