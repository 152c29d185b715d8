/*
 * Drives the screen that links a freshly bound car to a store. onCreateView inflates the binding,
 * reads the IntentMsg extra from the hosting activity and copies its car fields into
 * BindStoreViewModel. addEventListener then maps each view-model event to a UI action. A scan tap
 * repacks those fields into a BindStoreBean, opens ScanStoreActivity with it and finishes this
 * screen, so the car data moves forward by intent rather than through shared state.
 * addEventListener needs the lateinit mViewModel to have been set in onCreateView first, or it
 * throws.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityBindStoreBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.bind_car.bean.BindStoreBean
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraHost

class BindStoreFragment : BaseFragment() {

    lateinit var mViewModel: BindStoreViewModel

    lateinit var mBinding: ActivityBindStoreBinding

    /**
     * Kept only for reading the launch extra; the event callbacks below read the view model's
     * copies, not this object.
     */
    lateinit var intentMsg: IntentMsg


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityBindStoreBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and survives configuration changes, but
        // onCreateView overwrites its fields from the intent every time the view is rebuilt.
        mViewModel = ViewModelProvider(this)[BindStoreViewModel::class.java]
        // Throws if the activity was started without a Parcelable under the key "IntentMsg" (the
        // !! fails) or with a Parcelable of another type (the cast fails), so every launcher of
        // this screen must supply one.
        intentMsg = requireActivity().intent.getParcelableExtra<Parcelable>("IntentMsg")!! as IntentMsg
        mBinding.viewModel = mViewModel
        mViewModel.isBluetooth.set(intentMsg.isBluetooth)
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId)
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName)
        mViewModel.childrenPswd.set(intentMsg.childrenPswd)
        mViewModel.mainPswd.set(intentMsg.mainPswd)
        mViewModel.frame.set(intentMsg.frame)

        LogUtil.i("velritra_bind_store", "--------------------------------- isBluetooth:${mViewModel.isBluetooth.get()}")
        LogUtil.i("velritra_bind_store", "--------------------------------- bindSuccCarId:${mViewModel.bindSuccCarId.get()}")
        LogUtil.i("velritra_bind_store", "--------------------------------- bindSuccCarName:${mViewModel.bindSuccCarName.get()}")
        // Passwords are masked so they never reach the log
        LogUtil.i("velritra_bind_store", "--------------------------------- childrenPswd:${if (mViewModel.childrenPswd.get() == null) null else "***"}")
        LogUtil.i("velritra_bind_store", "--------------------------------- mainPswd:${if (mViewModel.mainPswd.get() == null) null else "***"}")
        LogUtil.i("velritra_bind_store", "--------------------------------- frame:${mViewModel.frame.get()}")

        // MAC and IMEI are copied only when isBluetooth is exactly "0". For any other value, such
        // as "1" or null, they keep the null set in the view model's init and reach BindStoreBean
        // as null.
        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get().equals("0") || "0" == mViewModel.isBluetooth.get())) {
            mViewModel.bindSuccCarMac.set(intentMsg.bindSuccCarMac)
            mViewModel.bindSuccImei.set(intentMsg.bindSuccImei)

            LogUtil.i("velritra_bind_store", "--------------------------------- bindSuccCarMac:${mViewModel.bindSuccCarMac.get()}")
            LogUtil.i("velritra_bind_store", "--------------------------------- bindSuccImei:${mViewModel.bindSuccImei.get()}")
        }

        return mBinding.root
    }

    companion object {
        private var instance: BindStoreFragment? = null
        /**
         * Each call creates a new fragment, so no fragment outlives the activity that hosts it.
         */
        fun getInstance() = BindStoreFragment()
    }

    /**
     * Reapplies the transparent status bar and font setting on each resume, so the screen restores
     * them after other screens change them.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    /**
     * ObservableField notifies only when set to a value that differs from the current one. Because
     * every click stores a new Event instance, repeated taps still trigger these callbacks.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // When the field holds no event, the safe call passes null to VelritraToast.show.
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
            // activity is null once the fragment is detached, so the base-class mActivity is used
            // as the fallback to finish.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
        mViewModel.tipEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the help page in BrowserActivity; its title matches the tip text the view
                // model shows.
                val data = IntentMsg().apply {
                    this.pageTitle = "门店二维码如何查找"
                    this.url = "${VelritraHost.HOST_URL_HTML}storeQr.html"
                }
                ActivityUtils.launchActivity(context, BrowserActivity::class.java, data)
            }
        })
        mViewModel.scanEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Fields are passed in BindStoreBean's constructor order. childrenPswd is copied
                // into a new mutable list, or stays null if none was received.
                val data = IntentMsg().apply {
                    this.bindStoreBean = BindStoreBean(
                        mViewModel.isBluetooth.get(),
                        mViewModel.bindSuccCarId.get(),
                        mViewModel.bindSuccCarName.get(),
                        mViewModel.childrenPswd.get()?.toMutableList(),
                        mViewModel.mainPswd.get(),
                        mViewModel.bindSuccCarMac.get(),
                        mViewModel.bindSuccImei.get(),
                        mViewModel.frame.get(),
                    )
                }
                // Finishing right after the launch removes this screen from the back stack, so
                // leaving ScanStoreActivity does not return here.
                ActivityUtils.launchActivity(context, ScanStoreActivity::class.java, data)
                (activity ?: mActivity).finish()
            }
        })
    }

    /**
     * Detaches nothing, so the callbacks added in addEventListener stay registered on the view
     * model's fields.
     */
    override fun removeEventListener() {

    }

}
