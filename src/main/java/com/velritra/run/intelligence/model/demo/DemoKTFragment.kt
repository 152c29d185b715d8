/*
 * Shows the demo screen: it inflates the layout binding, attaches a DemoKTViewModel scoped to this
 * fragment, and turns the view model's observable events into UI actions. addEventListener wires
 * four callbacks. showMessageEvent shows a toast, the two loading events show and hide the loading
 * indicator, and backEvent finishes the host activity. onResume fits the title bar to the status
 * bar and sets the status bar font.
 */
package com.velritra.run.intelligence.model.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.ViewModelProvider

import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityDemoKtBinding
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class DemoKTFragment : BaseFragment(){

    /**
     * Creates a new fragment for each call, so no instance outlives the screen that hosts it.
     */
    companion object {
        fun getInstance(): DemoKTFragment {
            return DemoKTFragment()
        }
    }

    lateinit var mBinding: ActivityDemoKtBinding
    lateinit var mViewModel: DemoKTViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityDemoKtBinding.inflate(inflater, container, false)
        // Scoping to this fragment keeps the same view model across configuration changes while
        // the fragment's owner lives.
        mViewModel = ViewModelProvider(this).get(DemoKTViewModel::class.java)
        // Giving the binding the view model lets the layout's binding expressions reach its fields
        // and methods.
        mBinding!!.viewModel = mViewModel
        return mBinding!!.root
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(
                    activity,
                    mViewModel.showMessageEvent.get()?.contentIfNotHandled
                )
            }
        })
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })
        mViewModel.backEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
    }

    override fun removeEventListener() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title bar height and status bar font are applied again
        // after returning to the screen.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

}
