/*
 * Shows the state of the SDK's current device and opens the SDK's device pages. On resume and on
 * pull-to-refresh, getSqDevices reads the current device into model and draws it through
 * initStauteDes. It also registers one cached SQDeviceInfoListener that redraws on updates; onStop
 * and onDestroy unregister that same instance. ProxyClick holds the layout's click handlers, and
 * most of them check model first.
 */
package com.velritra.run.intelligence.sqsdk

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.cytefen.toast.Toasty
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.databinding.ActivitySqManagerBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity
import com.cytefen.thinkride.sdk.SQSdk
import com.cytefen.thinkride.sdk.data.SQDeviceModel
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener

class SqManagerActivity : BaseActivityNew(), OnRefreshListener {
    private lateinit var mViewModel: SqsettingViewModel
    private lateinit var mBinding: ActivitySqManagerBinding
    /**
     * Last device model read from the SDK; null means there is no device, and the ProxyClick
     * handlers check it before opening device pages.
     */
    var model: SQDeviceModel? = null

    /**
     * Built once by mothodSqDeviceInfoListener so that every add and remove call passes the same
     * object.
     */
    private var sqDeviceInfoListener: SQDeviceInfoListener? = null

    val proxyClick = ProxyClick()

    override fun init() {
        mViewModel = ViewModelProvider(this).get(SqsettingViewModel::class.java)
        mBinding = ActivitySqManagerBinding.inflate(layoutInflater)
        mBinding.setClick(ProxyClick())
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
        // When the SDK reports the user token invalid, this shows a toast and asks the SDK to
        // finish this activity; onDestroy clears the listener.
        SQSdk.getSQInterfaceOperator().setSQUserTokenInvalidityListener {
            Toasty.show(this@SqManagerActivity, "投屏功能登录失效")
            SQSdk.getSQPagesOperator().finishActivitySpecifyClasStop(this@SqManagerActivity.mActivity)
        }
    }

    /**
     * Android calls this two-argument overload only for activities declared with a persistable
     * mode, and it registers the same token listener as init.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        SQSdk.getSQInterfaceOperator().setSQUserTokenInvalidityListener {
            Toasty.show(this@SqManagerActivity, "投屏功能登录失效")
            SQSdk.getSQPagesOperator().finishActivitySpecifyClasStop(this@SqManagerActivity.mActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SQSdk.getSQInterfaceOperator().setSQUserTokenInvalidityListener(null)
        SQSdk.getSQInterfaceOperator().removeSQDeviceInfoListener(mothodSqDeviceInfoListener())
    }

    override fun onStart() {
        super.onStart()
        // Pull-to-refresh only, with paging turned off.
        mBinding.srlList.setEnableLoadMore(false)
        mBinding.srlList.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stops the refresh indicator at once, then getSqDevices re-reads the SDK model
        // synchronously.
        mBinding.srlList.finishRefresh()
        getSqDevices()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(this@SqManagerActivity)
        StatusBarUtils.setStatusFont(this@SqManagerActivity, true)
        // Re-registers the device listener each time the screen returns, because onStop removed
        // it.
        getSqDevices()
    }

    override fun onStop() {
        super.onStop()
        SQSdk.getSQInterfaceOperator().removeSQDeviceInfoListener(mothodSqDeviceInfoListener())
    }

    /**
     * Maps the statusBluetooth and statusWifi codes to a headline in tvConnect and a detail in
     * tvConnectDesc. In the shown texts, 0 reads as not connected, 1 as connecting and 2 as
     * connected. A null model sets both texts to not connected.
     */
    private fun initStauteDes(model: SQDeviceModel?) {
        if (model == null) {
            mBinding.tvConnect.setText("未连接")
            mBinding.tvConnectDesc.setText("未连接")
        } else {
            if (model.statusBluetooth == 0 && model.statusWifi == 0) {
                mBinding.tvConnect.setText("未连接")
            }
            // Connecting wins over connected: bluetooth 2 with wifi 1 gives the connecting
            // headline, while the detail reads bluetooth connected, wifi connecting. Codes outside
            // 0 to 2 leave the earlier text unchanged.
            if (model.statusBluetooth == 1 || model.statusWifi == 1) {
                mBinding.tvConnect.setText("连接中")
            } else if (model.statusBluetooth == 2 || model.statusWifi == 2) {
                mBinding.tvConnect.setText("已连接")
            }
            if (model.statusBluetooth == 2 && model.statusWifi == 0) {
                mBinding.tvConnectDesc.setText("蓝牙已连接")
            } else if (model.statusBluetooth == 2 && model.statusWifi == 1) {
                mBinding.tvConnectDesc.setText("蓝牙已连接，wifi连接中")
            } else if (model.statusBluetooth == 2 && model.statusWifi == 2) {
                mBinding.tvConnectDesc.setText("蓝牙已连接，wifi已连接")
            } else if (model.statusBluetooth == 1 && model.statusWifi == 0) {
                mBinding.tvConnectDesc.setText("蓝牙连接中")
            } else if (model.statusBluetooth == 1 && model.statusWifi == 1) {
                mBinding.tvConnectDesc.setText("蓝牙连接中，wifi连接中")
            } else if (model.statusBluetooth == 1 && model.statusWifi == 2) {
                mBinding.tvConnectDesc.setText("蓝牙连接中，wifi已连接")
            } else if (model.statusBluetooth == 0 && model.statusWifi == 1) {
                mBinding.tvConnectDesc.setText("wifi连接中")
            } else if (model.statusBluetooth == 0 && model.statusWifi == 2) {
                mBinding.tvConnectDesc.setText("wifi已连接")
            } else if (model.statusBluetooth == 0 && model.statusWifi == 0) {
                mBinding.tvConnectDesc.setText("未连接")
            }
            // The label and its arrow are shown or hidden together, following isSupportDvrVideo.
            if (model.isSupportDvrVideo) {
                mBinding.tvVideo.visibility = View.VISIBLE
                mBinding.tvVideoGo.visibility = View.VISIBLE
            } else {
                mBinding.tvVideo.visibility = View.GONE
                mBinding.tvVideoGo.visibility = View.GONE
            }
            if (model.isSupportDvrVideo) {
            }
        }
    }

    private fun mothodSqDeviceInfoListener(): SQDeviceInfoListener {
        if (sqDeviceInfoListener != null) {
            return sqDeviceInfoListener!!
        } else {
            sqDeviceInfoListener = SQDeviceInfoListener {
                val currentDeviceModel = SQSdk.getSQDataOperator().currentDeviceModel
                model = currentDeviceModel
                // Stores the SDK's current model, which may be null, but draws a default
                // SQDeviceModel in its place so the status branch runs instead of the null branch.
                initStauteDes(currentDeviceModel ?: SQDeviceModel())
            }
            return sqDeviceInfoListener!!
        }
    }

    /**
     * With no current device the screen closes before any listener is registered; otherwise the
     * status is drawn and the listener is added.
     */
    fun getSqDevices() {
        val currentDeviceModel = SQSdk.getSQDataOperator().currentDeviceModel
        model = currentDeviceModel
        if (currentDeviceModel == null) {
            finish()
            return
        }
        initStauteDes(currentDeviceModel ?: SQDeviceModel())
        SQSdk.getSQInterfaceOperator().addSQDeviceInfoListener(mothodSqDeviceInfoListener())
    }

    /**
     * 点击处理
     */
    inner class ProxyClick {

        fun back() {
            finish()
        }

        fun deviceConnect() {
            SQSdk.getSQPagesOperator().toPageDeviceConnect(mActivity) {
                SQCustomLinkActivity.start(mActivity)
            }
        }

        fun deviceSetting() {
            // Only the null check applies here, so settings open even when both links report 0,
            // and the MAC falls back to an empty string.
            if (model == null) {
                ToastUtils.showLong("设备未连接")
                return
            }
            SQSdk.getSQPagesOperator().toDeviceSettingPage(mActivity, model?.deviceMac ?: "")
        }

        fun settingMessage() {
            SQSdk.getSQPagesOperator().toPageMessageNotification(mActivity)
        }

        fun sqNav() {
            if (model == null) {
                ToastUtils.showLong("设备未连接")
                return
            }
            // Both codes at 0 means neither link is up, so the action is refused just as for a
            // missing model.
            if (model!!.statusBluetooth == 0 && model!!.statusWifi == 0) {
                ToastUtils.showLong("设备未连接")
                return
            }
            SQSdk.getSQPagesOperator().toPageMapNavigation(mActivity)
        }

        fun checkPro() {
            SQSdk.getSQPagesOperator().toPagePermissionDetection(mActivity)
        }

        fun checkUpdate() {
            if (model == null) {
                ToastUtils.showLong("设备未连接")
                return
            }
            if (model!!.statusBluetooth == 0 && model!!.statusWifi == 0) {
                ToastUtils.showLong("设备未连接")
                return
            }
            SQSdk.getSQPagesOperator().toPageDeviceOtaInfo(mActivity)
        }

        fun getVideo() {
            if (model == null) {
                ToastUtils.showLong("设备未连接")
                return
            }
            if (model!!.statusBluetooth == 0 && model!!.statusWifi == 0) {
                ToastUtils.showLong("设备未连接")
                return
            }
            SQSdk.getSQPagesOperator().toDvrPage(false)
        }

        fun shortCut() {
            // Opens the shortcut guide in the in-app BrowserActivity, passing the title and URL in
            // an IntentMsg.
            var intentMsg = IntentMsg()
            intentMsg.pageTitle = "车辆快捷键指南"
            intentMsg.url = "https://docs.example/travel/document/shortcut.html"
            ActivityUtils.launchActivity(
                mActivity,
                BrowserActivity::class.java, intentMsg
            )
        }


    }

    /**
     * 界面属性事件监听
     */
    override fun setEventListener() {
    }
}
