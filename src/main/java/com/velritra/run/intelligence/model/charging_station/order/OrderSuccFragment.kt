/*
 * Builds a screen from ActivityOrderSuccBinding. onCreateView inflates the binding and attaches a
 * fragment-scoped OrderSuccViewModel. onViewCreated then fills two cost lists, and
 * addEventListener links the view model's observable events to toasts, the loading indicator and
 * finishing the activity. mBinding and mViewModel are lateinit, so setupRecyclerView, onResume and
 * the listeners only work after onCreateView has run.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityOrderSuccBinding
import com.velritra.run.intelligence.model.charging_station.order.adapter.CSOrderCostAdapter
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderCostBean
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class OrderSuccFragment : BaseFragment() {

    lateinit var mViewModel: OrderSuccViewModel
    lateinit var mBinding: ActivityOrderSuccBinding
    lateinit var cost1Adapter: CSOrderCostAdapter
    lateinit var cost2Adapter: CSOrderCostAdapter

    companion object {
        private var instance: OrderSuccFragment? = null
        /**
         * Every caller gets a new fragment object, so no fragment outlives or is shared between
         * activities.
         */
        fun getInstance(): OrderSuccFragment = OrderSuccFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = ActivityOrderSuccBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so the instance is kept
        // across configuration changes and is not shared with the host activity.
        mViewModel = ViewModelProvider(this)[OrderSuccViewModel::class.java]
        // The layout's bindings read this instance, and both adapters below are given the same
        // one.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // Both lists get the same linear setup, with 10f and R.color.ceff0f5 passed through. rv2
        // gets its own adapter, so the two lists hold separate data.
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rv1, 10f, R.color.ceff0f5)
        cost1Adapter = CSOrderCostAdapter(mActivity, mViewModel)
        mBinding.rv1.adapter = cost1Adapter

        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rv2, 10f, R.color.ceff0f5)
        cost2Adapter = CSOrderCostAdapter(mActivity, mViewModel)
        mBinding.rv2.adapter = cost2Adapter

        // Both adapters are filled with fixed lists of five CSOrderCostBean("1") entries each, not
        // with data taken from the view model.
        cost1Adapter.setRefreshBeans(listOf(
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
        ))
        cost2Adapter.setRefreshBeans(listOf(
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1")
        ))
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, after super.onResume. It sets clTitle's title bar height to
        // 48f and passes true as the status bar font flag.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }


    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // contentIfNotHandled is passed through unchanged, so VelritraToast gets whatever
                // it returns, including null when the field itself holds null.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })

        // Loading is shown and hidden only through these two events, so each startLoadingEvent
        // needs a matching endLoadingEvent from the view model.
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
        // activity can be null once the fragment is detached; mActivity is the fallback used to
        // finish the host.
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
    }

    override fun removeEventListener() {


    }

}
