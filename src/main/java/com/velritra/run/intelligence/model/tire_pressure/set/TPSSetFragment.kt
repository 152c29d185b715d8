/*
 * Lets the user edit or delete the low and high pressure alerts of one tire pressure sensor over
 * BLE. The sensor record arrives as JSON in the host activity's "tireInfo" intent extra. It is
 * shown with its MAC split into colon pairs, and the two-thumb seek bar then changes it in place.
 * The model type read in onCreateView picks the path. Types 8 and 283 call ecuTPSSetup or
 * ecuTPSDelete on the QGJ manager and observe the LiveData those calls return. Any other type
 * sends a hex string through tPSSet and gets its answer from tpsState. ViewModel events drive the
 * toast, loading, back, confirm and delete actions.
 */
package com.velritra.run.intelligence.model.tire_pressure.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.common.value.TirePressureSensorInfo
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityTpsSetBinding
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager
import com.velritra.run.intelligence.tlink_ble.TLinkBleManagerQgj
import com.velritra.run.intelligence.tlink_ble.TPSState
import com.velritra.run.intelligence.view.TpRangeSeekBar

class TPSSetFragment : BaseFragment() {
    lateinit var mViewModel: TPSSetViewModel
    lateinit var mBinding: ActivityTpsSetBinding
    var tLinkBleManager: TLinkBleManager? = null
    /**
     * Working copy of the sensor: seek moves write its thresholds here, and confirm and delete
     * read seq, mac and thresholds from it. It stays null when the intent carries no record.
     */
    var tirePressureSensorInfo: TirePressureSensorInfo? = null
    /**
     * Set in onCreateView; both confirm and delete branch on it to pick a manager.
     */
    var isQGJ = false
    var tLinkBleManagerQgj: TLinkBleManagerQgj? = null

    companion object {
        private var instance: TPSSetFragment? = null

        /**
         * Creates a new fragment on each call, so no fragment or its fields outlive the activity
         * that hosts it.
         */
        fun getInstance(): TPSSetFragment {
            return TPSSetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityTpsSetBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(TPSSetViewModel::class.java)
        mBinding.viewModel = mViewModel
        // Only one of the two managers is fetched and the other stays null, so the safe calls on
        // it later do nothing.
        when (ControlTypeUtil.getCurrModelType()) {
            8, 283 -> {
                //QGJ
                isQGJ = true
                // onCreateView can run again on the same fragment, so an existing manager is kept.
                if (tLinkBleManagerQgj == null) {
                    tLinkBleManagerQgj = VelritraApplication.getInstance().gettLinkBleManagerQgj()
                }
            }

            else -> {
                //TP
                isQGJ = false
                if (tLinkBleManager == null) {
                    tLinkBleManager = VelritraApplication.getInstance().tLinkBleManager
                }
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initView, which reads the parsed record. A missing extra leaves the
        // record null, and the view falls back to 1.5 and 3.0.
        var s = activity?.intent?.getStringExtra("tireInfo")
        tirePressureSensorInfo = if (s != null) {
            GsonUtils.fromJson(s, TirePressureSensorInfo::class.java)
        } else {
            null
        }
        LogUtils.e(GsonUtils.toJson(tirePressureSensorInfo))

        initView()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    fun initView() {
        // Example: "A1B2C3" becomes "A1:B2:C3:" after the regex and "A1:B2:C3" once the trailing
        // colon is dropped. Values shorter than two characters are shown unchanged, and a null
        // record shows an empty label.
        var strMac = tirePressureSensorInfo?.mac ?: ""
        if (strMac.length >= 2) {
            strMac = strMac.replace("(.{2})".toRegex(), "$1:").dropLast(1)
        }
        mBinding.tv2.text = strMac
        mBinding.tvMinValue.text = (tirePressureSensorInfo?.alertPressureLow ?: 1.5f).toString()
        mBinding.tvMaxValue.text = (tirePressureSensorInfo?.alertPressureHigh ?: 3.0f).toString()
        mBinding.trsbProgress.getThumbAt(0).value = tirePressureSensorInfo?.alertPressureLow ?: 1.5f
        mBinding.trsbProgress.getThumbAt(1).value = tirePressureSensorInfo?.alertPressureHigh ?: 3f

        mBinding.trsbProgress.setListener(object : TpRangeSeekBar.TpRangeSeekBarListener {
            // Resets both thumbs from the record so the bar matches the labels set just above.
            override fun onCreate(rangeSeekBar: TpRangeSeekBar, i: Int, f: Float) {
                LogUtil.i(
                    "velritra_tps", "---------------------------------   onCreate: i:" + i + "      -f:" + f
                )
                rangeSeekBar.getThumbAt(0).value =
                    tirePressureSensorInfo?.alertPressureLow ?: 1.5f
                rangeSeekBar.getThumbAt(1).value =
                    tirePressureSensorInfo?.alertPressureHigh ?: 3f
            }

            override fun onSeek(rangeSeekBar: TpRangeSeekBar, i: Int, f: Float) {
                LogUtil.i(
                    "velritra_tps", "---------------------------------   onSeek: i:" + i + "      -f:" + f
                )
                // Thumb 0 is the low alert and thumb 1 the high. Rounding keeps one decimal: 2.37
                // times ten is 23.7, which rounds to 24 and shows 2.4. With no record only the
                // label changes, so confirm later sends its fallback values.
                if (i == 0) {
                    var round = (Math.round(10 * f) / 10.0f)
                    tirePressureSensorInfo?.apply {
                        alertPressureLow = round
                    }
                    mBinding.tvMinValue.text = round.toString()
                }
                if (i == 1) {
                    var round = Math.round(f * 10) / 10.0f
                    tirePressureSensorInfo?.apply {
                        alertPressureHigh = round
                    }
                    mBinding.tvMaxValue.text = round.toString()
                }
            }

            override fun onSeekStart(rangeSeekBar: TpRangeSeekBar, i: Int, f: Float) {
                LogUtil.i(
                    "velritra_tps", "---------------------------------   onSeekStart: i:" + i + "      -f:" + f
                )
            }

            override fun onSeekStop(rangeSeekBar: TpRangeSeekBar, i: Int, f: Float) {
                LogUtil.i(
                    "velritra_tps", "---------------------------------   onSeekStop: i:" + i + "      -f:" + f
                )
            }
        })
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(
                    activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled
                )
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
            // Falls back to mActivity when activity is null.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
        mViewModel.confirmEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                setCurrentSelectSeq()
            }
        })
        mViewModel.delEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // On the QGJ path the observer below hides the loading. Otherwise it stays up
                // until tpsState reports setTpsResult.
                showLoading()
                if (isQGJ) {
                    // With no record, seq falls back to 0; the returned LiveData is observed with
                    // this fragment as its lifecycle owner.
                    tLinkBleManagerQgj?.connectionViewModel?.ecuTPSDelete(
                        (tirePressureSensorInfo?.seq ?: 0)
                    )?.observe(this@TPSSetFragment) {
                        hideLoading()
                        // A failed delete leaves the page open; a successful one closes the
                        // activity.
                        if (!it.isCommonOK) {
                            ToastUtils.showLong("删除失败")
                        } else {
                            ToastUtils.showLong("删除成功")
                            activity?.finish()
                        }
                    }
                } else {
                    // hex command: sensor slot, then fixed fields
                    var str: String
                    // Any seq other than 1, null included, selects "02". For seq 2 the string sent
                    // is "01" + "02" + "01" + "03" + "12345678".
                    if (tirePressureSensorInfo?.seq == 1) {
                        str = "01"
                    } else {
                        str = "02"
                    }
                    str += "01"
                    str += "03"
                    str += "12345678"
                    tLinkBleManager?.tPSSet(
                        "01" + str
                    )
                }
            }
        })
        // This observer is registered only when onCreateView picked tLinkBleManager, and it is
        // bound to the activity's lifecycle. Any setTpsResult, whether it follows a confirm or a
        // delete, hides loading, shows the result text and closes the activity.
        tLinkBleManager?.tpsState?.observe(requireActivity()) {
            LogUtil.i("setting_ble_qgj", "--> getTpsState: $it")
            if (it is TPSState.setTpsResult) {
                hideLoading()
                ToastUtils.showLong(it.result)
                activity?.finish()
            }
        }
    }


    override fun removeEventListener() {}

    fun setCurrentSelectSeq() {
        if (isQGJ) {
            LogUtils.e("velritra_tps", "setCurrentSelectSeq: ${GsonUtils.toJson(tirePressureSensorInfo)}")
            // With no record loaded, seq, low and high fall back to 0, 7.5 and 15.
            tLinkBleManagerQgj?.connectionViewModel?.ecuTPSSetup(
                tirePressureSensorInfo?.seq ?: 0,
                tirePressureSensorInfo?.alertPressureLow ?: 7.5f,
                tirePressureSensorInfo?.alertPressureHigh ?: 15f,
            )?.observe(this) {
                // A false isStatusOK counts as failure before result is looked at. Only
                // CommonResult.OK closes the activity; timeout, duplicate and any other result
                // each show a toast and leave the page open.
                if (!it.isStatusOK) {
                    ToastUtils.showLong("设置失败")
                } else {
                    when (it.result) {
                        CommonResult.OK -> {
                            ToastUtils.showLong("设置成功")
                            activity?.finish()
                        }
                        CommonResult.TIMEOUT -> {
                            ToastUtils.showLong("设置超时")
                        }
                        CommonResult.DUPLICATE -> {
                            ToastUtils.showLong("重复设置")
                        }
                        else -> {
                            ToastUtils.showLong("设置失败")
                        }
                    }
                }

            }
        } else {
            // hex command: sensor slot, fixed fields, mac, then low/high alert pressure x10
            var str: String
            // Example: seq 1, mac "A1B2C3D4E5F6", low 1.5 and high 3.0 give "01" +
            // "010102A1B2C3D4E5F6" + "0F1E" followed by the fixed trailer, since 15 is 0F and 30
            // is 1E.
            if (tirePressureSensorInfo?.seq == 1) {
                str = "01"
            } else {
                str = "02"
            }
            str += "01"
            str += "02"
            str += tirePressureSensorInfo?.mac ?: ""
            // The pressure times ten is truncated by toInt and written as at least two uppercase
            // hex digits. The result is two digits only while that number stays below 256.
            str += String.format(
                "%02X",
                ((tirePressureSensorInfo?.alertPressureLow ?: 1.5f) * 10).toInt()
            )
            str += String.format(
                "%02X",
                ((tirePressureSensorInfo?.alertPressureHigh ?: 3f) * 10).toInt()
            )
            // No loading indicator is shown here; the reply arrives through the tpsState observer
            // registered in addEventListener.
            tLinkBleManager?.tPSSet(
                "01" + str + "123456789ABCDEF012345678"
            )
        }
    }

}
