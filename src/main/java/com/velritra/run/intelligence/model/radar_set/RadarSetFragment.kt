/*
 * Drives the radar setup screen by binding RadarSetViewModel to the layout and turning its event
 * fields into toasts, loading indicators, finishing the activity or starting a scan. A scan event
 * starts RadarBleManager scanning. Whenever its device list reports a nonempty list, scanning
 * stops and each listed device is connected. The manager is created in onCreateView, so it exists
 * before onViewCreated observes it.
 */
package com.velritra.run.intelligence.model.radar_set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityRadarSetBinding
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.velritra_ble.ble_radar.RadarBleManager

class RadarSetFragment : BaseFragment() {

    lateinit var mBinding: ActivityRadarSetBinding
    lateinit var mViewModel: RadarSetViewModel

    lateinit var radarBleManager: RadarBleManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, and a new RadarBleManager is built from the
        // application each time the view is created.
        mBinding = ActivityRadarSetBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(RadarSetViewModel::class.java)
        mBinding.viewModel = mViewModel
        radarBleManager = RadarBleManager(requireActivity().application)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBleListener();
    }

    override fun onResume() {
        super.onResume()
        // Title bar height and status bar font are reapplied on every resume.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle,48f)
        StatusBarUtils.setStatusFont(activity,true)

    }

    fun addBleListener() {
        // The observer follows the host activity's lifecycle, not the fragment's view, so it is
        // removed only when the activity is destroyed. A null or empty list is ignored. Otherwise
        // scanning is stopped before connecting, and each device in the list gets a connect call.
        radarBleManager.getDevices().observe(mActivity) { list ->
            if (list != null && list.size > 0) {
                LogUtil.i("velritra_radar_ble", "================== getDevices list:" + list.size)
                radarBleManager.stopScan()
                for (device in list) {
                    LogUtil.i("velritra_radar_ble", "================== getDevices device:" + device.name)

                    radarBleManager.connectDevice(device)
                }

            }
        }
    }

    /**
     * backEvent and scanEvent get a new Event on each tap, so every tap changes the field and
     * fires its callback.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The message is read through contentIfNotHandled and passed straight to the
                // toast.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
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
            // Falls back to mActivity when the fragment is detached and activity is null.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish();
            }
        })

        mViewModel.scanEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                radarBleManager.startScan();
            }
        })
    }

    override fun removeEventListener() {
    }

    companion object {

        private var instance: RadarSetFragment? = null

        /**
         * Creates a new fragment on each call, so no fragment outlives the activity that hosts it.
         */
        fun getInstance(): RadarSetFragment {
            return RadarSetFragment()
        }
    }
}
