/*
 * Shows the order-error screen in the same way as the finished-charge one: the binding is
 * inflated, a fragment-scoped OrderErroViewModel is attached to it, and two cost lists are filled
 * with separate adapters once the view exists. Unlike that screen, getInstance caches one fragment
 * in instance and reuses it until it has been added. onDestroy clears the cache only when it still
 * points at the fragment being destroyed. On resume the title bar height is set, rather than
 * making the status bar transparent.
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
import com.velritra.run.intelligence.databinding.ActivityOrderErroBinding
import com.velritra.run.intelligence.model.charging_station.order.adapter.CSOrderCostAdapter
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderCostBean
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class OrderErroFragment : BaseFragment() {
    lateinit var mBinding: ActivityOrderErroBinding
    lateinit var mViewModel: OrderErroViewModel
    lateinit var cost1Adapter: CSOrderCostAdapter
    lateinit var cost2Adapter: CSOrderCostAdapter
    companion object {
        /**
         * Last fragment created by getInstance; written there and cleared only in onDestroy.
         */
        private var instance: OrderErroFragment? = null

        /**
         * 获取单例
         *
         * @return OrderErroFragment
         */
        fun getInstance(): OrderErroFragment {
            // The outer test skips the lock once a free instance exists; the inner test stops two
            // threads that both saw none from each creating one. An added instance is not handed out again.
            if (instance == null || instance!!.isAdded) {
                synchronized(this) {
                    if (instance == null || instance!!.isAdded) {
                        // A fragment that has not been added yet is returned again, so two calls
                        // before any transaction give the same object; after it is added, the next
                        // call builds a new one.
                        instance = OrderErroFragment()
                    }
                }
            }
            return instance!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mBinding = ActivityOrderErroBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        mViewModel = ViewModelProvider(this).get(OrderErroViewModel::class.java)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    /**
     * setupRecyclerView reads mBinding and mViewModel, both set in onCreateView just before this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // 初始化 RecyclerView
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rv1, 10f, R.color.ceff0f5)
        // Each list has its own adapter, but both share mViewModel.
        cost1Adapter = CSOrderCostAdapter(mActivity, mViewModel)
        mBinding.rv1.adapter = cost1Adapter

        // 初始化 RecyclerView
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rv2, 10f, R.color.ceff0f5)
        cost2Adapter = CSOrderCostAdapter(mActivity, mViewModel)
        mBinding.rv2.adapter = cost2Adapter

        // 模拟数据
        val itemList1 = listOf(
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1")
        )

        // 模拟数据
        val itemList2 = listOf(
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1"),
            CSOrderCostBean("1")
        )

        // Both adapters receive five beans built from the same value.
        cost1Adapter.setRefreshBeans(itemList1)
        cost2Adapter.setRefreshBeans(itemList2)
    }

    override fun onResume() {
        super.onResume()
        // Sizes clTitle to a 48f title bar height through StatusBarUtils each time the fragment
        // resumes.
        StatusBarUtils.with(activity)
            .setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows whatever getContentIfNotHandled returns, which is null when the field is
                // empty.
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
            // Uses mActivity when activity is null because the fragment has been detached.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
    }

    override fun removeEventListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer fragment cached: if A was added and getInstance then
        // built B, destroying A leaves instance pointing at B.
        if (instance === this) {
            instance = null
        }
    }


}
