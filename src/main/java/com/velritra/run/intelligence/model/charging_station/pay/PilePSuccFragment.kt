/*
 * Shows a screen bound to a PilePSuccViewModel and turns that view model's observable fields into
 * UI actions: a message becomes a toast, the start and end loading events show and hide the
 * loading indicator, and a back event finishes the hosting activity. getInstance hands out one
 * shared fragment, and onDestroy clears it, so the next call creates a new one. mBinding and
 * mViewModel are only set in onCreateView, so onResume and addEventListener must run after it.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityPilePSuccBinding
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class PilePSuccFragment: BaseFragment() {
    companion object {
        /**
         * Null until the first getInstance call, and null again once the stored fragment is
         * destroyed.
         */
        private var instance: PilePSuccFragment? = null

        /**
         * The second null check inside the lock stops two racing callers from each creating a
         * fragment. Until that fragment is destroyed, this returns the same object.
         */
        fun getInstance(): PilePSuccFragment {
            return instance ?: synchronized(this) {
                instance ?: PilePSuccFragment().also {
                    instance = it
                }
            }
        }
    }

    lateinit var mBinding: ActivityPilePSuccBinding
    lateinit var mViewModel: PilePSuccViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityPilePSuccBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment and not as long
        // as the activity.
        mViewModel = ViewModelProvider(this)[PilePSuccViewModel::class.java]
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        // Each callback fires whenever its field is set to a different value, so a view model that
        // sets a new Event object each time gets one reaction per set.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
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
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // If the fragment is no longer attached, activity is null and the base class's
                // mActivity is finished instead.
                activity?.finish()?: mActivity.finish()
            }
        })
    }

    override fun removeEventListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older fragment that is destroyed late from clearing a newer
        // instance that has since been stored.
        if (instance === this) instance = null
    }
}
