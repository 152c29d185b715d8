/*
 * Shows the LED effect settings of each valid channel of a connected device, read over BLE, and
 * sends the user's edits back to the device. onCreateView sets the binding, this fragment's view
 * model and the application-wide connection view model. onViewCreated then runs initView, which
 * builds the list and starts readEffectSettings, so those fields must already be set.
 * readEffectSettings fetches module info, then each channel's settings in turn, and publishes the
 * result to both the view model's settings field and the adapter. Edits arrive as observable
 * events on the view model, and most of them send a device command that first passes isBleLogin.
 * On success the list is refreshed or patched in place; on failure it is re-read or left as it is.
 */
package com.velritra.run.intelligence.model.qgj.light

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pelvivo.manager.CommandDistributionServices
import com.huangxiaoliang.popup.PopupCompat
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.common.value.OpLedEffect
import com.ixvera.blesdk.model.SingleConnectionViewModel
import com.quavotro.demo.component.suspendCall
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityLedEffectSetBinding
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData
import com.velritra.run.intelligence.model.qgj.light.adapter.SettingChannelAdapter
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import java.io.Serializable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the view model events, an EventBus subscription registered in onCreateView can trigger a
 * full reload.
 */
class LedEffectSettingFragment : BaseFragment() {

    companion object {

        private var instance: LedEffectSettingFragment? = null

        /**
         * Creates a new fragment on each call, so no fragment outlives the activity that hosts it.
         */
        fun getInstance(): LedEffectSettingFragment {
            return LedEffectSettingFragment()
        }
    }


    /**
     * Assigned in onCreateView, so it must not be touched before that point.
     */
    lateinit var mBinding: ActivityLedEffectSetBinding

    lateinit var mViewModel: LedEffectSettingViewModel

    /**
     * Taken from the application's BLE service rather than created here, so every command in this
     * fragment uses that shared connection.
     */
    lateinit var connectionViewModel: SingleConnectionViewModel
    lateinit var distributionServices: CommandDistributionServices

    //灯组信息
    lateinit var moduleInfo: OpLedEffect.ModuleInfo

    //灯效列表
    lateinit var settingChannelAdapter: SettingChannelAdapter

    /**
     * The adapter gets the same view model these events listen on. The load starts last, because
     * readEffectSettings submits its result to this adapter.
     */
    fun initView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvChannel, 20f, R.color.ceff0f5)
        settingChannelAdapter = SettingChannelAdapter(mActivity, mViewModel)
        mBinding.rvChannel.adapter = settingChannelAdapter
        readEffectSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        mBinding = ActivityLedEffectSetBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment itself.
        mViewModel = ViewModelProvider(this)[LedEffectSettingViewModel::class.java]
        mBinding.viewModel = mViewModel
        distributionServices = VelritraApplication.getInstance().bleServiceInstance
        connectionViewModel = distributionServices.globalConnectionViewModel
        // Paired with unregister in onDestroy rather than onDestroyView.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title bar height and dark status-bar font are re-applied
        // after returning from another screen.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Whatever getContentIfNotHandled returns goes straight to the toast, including
                // null.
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
        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
        mViewModel.reloadEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The login check runs before the dialog opens, so no confirmation is offered
                // while the device is unreachable.
                if (!isBleLogin()) return
                //是否确认重置
                PopupCompat.get().asDialog(context).themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_led_mode_reset).radius(0).animStyle(R.style.main_menu_animStyle_dialog)
                    .width(WindowManager.LayoutParams.MATCH_PARENT).height(WindowManager.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f).cancelable(false).cancelableOutside(false).gravity(Gravity.BOTTOM)
                    .clickListener(R.id.tv_cancel) { popupInterface, v, holder ->
                        //取消
                        popupInterface.dismiss()
                    }.clickListener(R.id.tv_submit) { popupInterface, v, holder ->
                        //确认
                        popupInterface.dismiss()
                        // The observer is bound to the fragment's lifecycle. On success the whole
                        // list is re-read, and on failure the current list stays unchanged.
                        connectionViewModel.ecuLedEffectResetEffectSetting().observe(this@LedEffectSettingFragment) { rsp ->
                            if (!rsp.isCommonOK()) {
                                VelritraToast.show(activity, "重置灯效设置失败:${rsp}")
                                return@observe
                            }
                            readEffectSettings()
                        }
                    }.bindViewListener { holder ->
                    }.create().show()
            }

        })
        mViewModel.brightnessEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The value is consumed before the login check, so a change made while
                // disconnected is dropped rather than retried later.
                val progress = mViewModel.brightnessEvent.get()?.getContentIfNotHandled()
                LogUtil.i("zxu_led", "====> brightnessEvent progress:$progress  chanSelect:${mViewModel.chanSelect.get()}")
                if (!isBleLogin()) return
                // Requires settings to be loaded and chanSelect to be a valid index into it; the
                // target is that entry's chanId.
                connectionViewModel.ecuLedEffectSetChannelBrightness(mViewModel.settings.get()!![mViewModel.chanSelect.get()!!].chanId, progress!!)
                    .observe(this@LedEffectSettingFragment) { rsp ->
                        if (!rsp.isCommonOK()) {
                            VelritraToast.show(activity, "设置亮度失败")
                            // On failure, a full re-read brings the UI back in line with the
                            // device. On success, updateChannelInfo only refreshes the channel
                            // info and keeps the loaded effect settings.
                            readEffectSettings()
                            return@observe
                        }
                        updateChannelInfo()
                    }
            }

        })
        mViewModel.openChannelEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val openType = mViewModel.openChannelEvent.get()?.getContentIfNotHandled()
                LogUtil.i("zxu_led", "====> brightnessEvent openType:$openType  chanSelect:${mViewModel.chanSelect.get()}")
                if (!isBleLogin()) return
                // The enabled state is openType > 0, so 1 sends true and 0 sends false.
                connectionViewModel.ecuLedEffectSetChannelEnabled(mViewModel.settings.get()!![mViewModel.chanSelect.get()!!].chanId, openType!! > 0)
                    .observe(this@LedEffectSettingFragment) { rsp ->
                        if (!rsp.isCommonOK()) {
                            VelritraToast.show(activity, "设置开关失败")
                            readEffectSettings()
                            return@observe
                        }
                        updateChannelInfo()
                    }
            }

        })
        mViewModel.closeEffectTagEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The tag, position and list are captured when the event fires. The response
                // handler uses these captured values even if the selection changes in between.
                val clealEffectTag = mViewModel.closeEffectTagEvent.get()?.getContentIfNotHandled()
                val position = mViewModel.chanSelect.get()
                val settings = mViewModel.settings.get()
                if (!isBleLogin()) return
                connectionViewModel.ecuLedEffectSetEffectClose(settings!![position!!].chanId, clealEffectTag!!)
                    .observe(this@LedEffectSettingFragment) { rsp ->
                        if (!rsp.isCommonOK()) {
                            VelritraToast.show(activity, "设置失败:${rsp}")
                            // Unlike the brightness and switch handlers, a failure here does not
                            // trigger a re-read.
                            return@observe
                        }
                        // toMutableList copies only the list, so the item objects changed below
                        // are the same ones the adapter already holds.
                        val newList = settingChannelAdapter.currentList.toMutableList()
                        //设置关灯效
                        val item = newList.find { settings[position].chanId == it.chanId }!!
                        val newTags = item.settings.find { it.tag == clealEffectTag }!!
                        // Closing an effect resets that tag's entry to an empty EffectInfo with no
                        // config, instead of removing the entry.
                        newTags.info = OpLedEffect.EffectInfo()
                        newTags.config = null
                        mViewModel.settings.set(newList)
                        settingChannelAdapter.submitList(newList)
                    }
            }

        })
        mViewModel.openOrSelectEffectTagEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // There is no BLE check here; this only opens the effect list screen.
                val openOrSelectEffectTag = mViewModel.openOrSelectEffectTagEvent.get()?.getContentIfNotHandled()
                val position = mViewModel.chanSelect.get()
                val settings = mViewModel.settings.get()

                LogUtil.i("zxu_led_List", "====> initView openOrSelectEffectTag:${openOrSelectEffectTag?.tag}")
                LogUtil.i("zxu_led_List", "====> initView position:${position}")
                LogUtil.i("zxu_led_List", "====> initView settings:${settings}")

                val intent = Intent(mActivity, LedEffectListActivity::class.java)
                // The tag, selected position and whole settings list are passed as Serializable
                // extras, so each runtime type must be serializable or the cast fails.
                intent.putExtra("openOrSelectEffect", openOrSelectEffectTag as Serializable)
                intent.putExtra("channelPosition", position)
                intent.putExtra("channelList", settings as Serializable)
                startActivity(intent)
            }

        })
    }

    /**
     * Re-reads module info and replaces only each item's chanInfo, looked up by chanId, leaving
     * its effect settings untouched.
     */
    fun updateChannelInfo() {
        connectionViewModel.ecuLedEffectGetModuleInfo().observe(this) { rsp ->
            if (!rsp.isCommonOK()) {
                VelritraToast.show(activity, "更新模组信息失败")
                return@observe
            }
            moduleInfo = rsp.data
            val newList = settingChannelAdapter.currentList.toMutableList()
            for (item in newList) {
                item.chanInfo = moduleInfo.channels[item.chanId]
            }
            mViewModel.settings.set(newList)
            settingChannelAdapter.submitList(mViewModel.settings.get())
        }
    }

    fun readEffectSettings() {
        LogUtil.i("zxu_led", "====> readEffectSettings")
        // The check comes before showLoading, so no spinner appears when the device is
        // unreachable.
        if (!isBleLogin()) return
        showLoading()
        // The calls run one after another in the fragment's lifecycleScope. Each suspendCall waits
        // for its response before the next request is sent.
        lifecycleScope.launch {
            val rsp = connectionViewModel.ecuLedEffectGetModuleInfo().suspendCall(this@LedEffectSettingFragment)
            // Each early return below hides the loading indicator itself, because the spinner is
            // shown only once, above.
            if (rsp.result != CommonResult.OK) {
                VelritraToast.show(activity, "读取模块信息失败:${rsp}")
                hideLoading()
                return@launch
            }
            moduleInfo = rsp.getData()
            LogUtil.i("zxu_led", "====> readEffectSettings  moduleInfo 1:${moduleInfo}")

            // 灯效支持的通道,按通道获取当前设置
            val ledChannels = moduleInfo.validChannels
            // A null or empty channel list ends the load with a toast and leaves the previously
            // shown list in place.
            if (ledChannels.isNullOrEmpty()) {
                VelritraToast.show(activity, "无有效通道")
                hideLoading()
                return@launch
            }

            val settings = mutableListOf<ChannelSettingData>()

            LogUtil.i("zxu_led", "====> readEffectSettings  settings 1:${settings}")

            // Channels are requested in validChannels order. For example, [0, 2] sends two
            // requests and yields two entries, for channel 0 then channel 2. One failed channel
            // aborts the whole load, and nothing is published.
            for (chan in ledChannels) {
                LogUtil.i("zxu_led", "====> readEffectSettings  chan:${chan}")
                val channelInfo = moduleInfo.channels[chan]
                LogUtil.i("zxu_led", "=====> readEffectSettings channelInfo:  ${channelInfo}")
                val settingRsp = connectionViewModel.ecuLedEffectGetEffectAllSetting(chan).suspendCall(this@LedEffectSettingFragment)
                if (settingRsp.result != CommonResult.OK) {
                    VelritraToast.show(activity, "获取通道${chan}设置失败:${settingRsp}")
                    hideLoading()
                    return@launch
                }

                settings.add(ChannelSettingData(chanId = chan, chanInfo = channelInfo, settings = settingRsp.getData()))
            }
            // The view model is updated first and the adapter receives that same list, so both
            // hold one instance.
            mViewModel.settings.set(settings)
            LogUtil.i("zxu_led", "====> readEffectSettings  mViewModel.settings:${mViewModel.settings.get()!!.size}")
            hideLoading()
            settingChannelAdapter.submitList(mViewModel.settings.get())
        }
    }

    /**
     * Checks two things in order: whether Bluetooth is on, then whether the connection is up and
     * logged in. Each failure shows its own toast and returns false, and callers simply return.
     */
    private fun isBleLogin(): Boolean {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(activity, "蓝牙未开启")
            return false
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(activity, getString(R.string.toast_ble_not_connected))
            return false
        }

        return true
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the handler runs after the posting code
     * finishes, even when that code runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(event: BaseEvent) {

        event.run {
            when (tag) {
                // Only tag 642 is handled, and it triggers a full re-read; every other tag is
                // ignored.
                642 -> {
                    readEffectSettings()
                }

            }
        }
    }

    override fun removeEventListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
