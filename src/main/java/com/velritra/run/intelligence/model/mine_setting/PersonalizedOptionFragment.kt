/*
 * Shows the personalized-option screen by inflating a data-bound layout, attaching a
 * PersonalizedOptionViewModel and turning its observable events into UI actions. onCreateView must
 * run before addEventListener and onResume, which use the lateinit binding and view model.
 * Messages become toasts, the two loading events show or hide the loader, and the back event
 * finishes the host activity.
 */
package com.velritra.run.intelligence.model.mine_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityPersonalizedOptionsBinding
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class PersonalizedOptionFragment : BaseFragment() {

    companion object{
        /**
         * Lazily creates and caches one fragment, checking again inside the companion lock so two
         * threads cannot both create it.
         */
        @get:JvmName("instanceOrNew")
        private var instance: PersonalizedOptionFragment? = null
            get() {
                if(field == null) {
                    synchronized(this) {
                        field = field ?: PersonalizedOptionFragment()
                    }
                }
                return field
            }
        fun getInstance(): PersonalizedOptionFragment {
            // Each call creates a new fragment, so none outlives the activity that hosts it.
            return PersonalizedOptionFragment()
        }
    }

    lateinit var mBinding: ActivityPersonalizedOptionsBinding
    lateinit var mViewModel: PersonalizedOptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = ActivityPersonalizedOptionsBinding.inflate(inflater, container, false)
        // Scoping the provider to this fragment gives one view model per fragment that survives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(PersonalizedOptionViewModel::class.java)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so title bar height and status bar font are reapplied after
        // returning from another screen.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle,48f)
        StatusBarUtils.setStatusFont(activity,true)
    }
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(activity,mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
            }
        })
        // Any change to startLoadingEvent shows the loader, whatever value it holds.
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
        // Falls back to mActivity when the fragment is no longer attached and activity is null.
        mViewModel.getBackEvent().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
    }

    /**
     * Callbacks added in addEventListener stay registered on the view model's fields.
     */
    override fun removeEventListener() {
    }
}
