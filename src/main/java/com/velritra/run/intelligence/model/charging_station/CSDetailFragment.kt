/*
 * Drives a charging-station screen built on data binding, a pull-to-refresh list and a
 * CSDetailViewModel. onCreateView inflates the binding and attaches the view model, and
 * onViewCreated sets up the refresh layout and adapter before asking for the list. The view model
 * signals back by setting ObservableField events. addEventListener turns each event into UI work:
 * a toast, a loading indicator, finishing the activity, launching another screen, or filling the
 * adapter. onCreateView has to run first, since every other method reaches mBinding and
 * mViewModel.
 */
package com.velritra.run.intelligence.model.charging_station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityCsDetailBinding
import com.velritra.run.intelligence.model.charging_station.adapter.CSDetailAdapter
import com.velritra.run.intelligence.model.charging_station.bean.CSPileBean
import com.velritra.run.intelligence.model.charging_station.pay.ScanPileActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class CSDetailFragment : BaseFragment(), OnRefreshListener {

    lateinit var mBinding: ActivityCsDetailBinding
    lateinit var mViewModel: CSDetailViewModel
    lateinit var csDetailAdapter: CSDetailAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityCsDetailBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back while the fragment's ViewModelStore lives, including across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(CSDetailViewModel::class.java)
        // Assigning the variable lets the layout's binding expressions reference the view model.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        //设置适配器
        setupRecyclerView()
    }

    /**
     * Only pull-down is enabled, and this fragment is registered as the listener, so onRefresh
     * handles every pull.
     */
    fun initView() {
        //设置是否开启加载更多
        mBinding.srlList.setEnableLoadMore(false)
        //设置是否开启下拉刷新
        mBinding.srlList.setEnableRefresh(true)
        //设置监听
        mBinding.srlList.setOnRefreshListener(this)
    }

    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvStores, 10f, R.color.ceff0f5)
        csDetailAdapter = CSDetailAdapter(mActivity, mViewModel)
        mBinding.rvStores.adapter = csDetailAdapter

        // getList runs only after csDetailAdapter is assigned, because the listEvent callback
        // writes into that lateinit property and would throw an
        // UninitializedPropertyAccessException if it fired earlier.
        mViewModel.getList(0)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        // Each callback reacts to any change notification on its field. ObservableField.set
        // notifies only when the new value is not equal to the stored one, so a repeated event
        // fires only if the new Event does not equal the previous one.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The toast text comes from getContentIfNotHandled on the current Event, and a
                // null field value passes null to VelritraToast.show.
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
            // Uses the attached activity when there is one and falls back to mActivity otherwise.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
        mViewModel.scanEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ActivityUtils.launchActivity(context, ScanPileActivity::class.java, null)
            }
        })
        mViewModel.listEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The event's payload is not read. Every notification rebuilds the same ten rows,
                // each pairing a station name with a number that runs 1, 2, 3, 4 and then repeats.
                val cspileBeans: List<CSPileBean> = listOf(
                    CSPileBean("1示例充电站", 1),
                    CSPileBean("2示例充电站", 2),
                    CSPileBean("3示例充电站", 3),
                    CSPileBean("4示例充电站", 4),
                    CSPileBean("5示例充电站", 1),
                    CSPileBean("6示例充电站", 2),
                    CSPileBean("7示例充电站", 3),
                    CSPileBean("8示例充电站", 4),
                    CSPileBean("9示例充电站", 1),
                    CSPileBean("10示例充电站", 2)
                )

                csDetailAdapter.setRefreshBeans(cspileBeans)
            }
        })
        mViewModel.selectEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ActivityUtils.launchActivity(context, CSPileDetailActivity::class.java, null)
            }
        })
    }

    override fun removeEventListener() {
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // finishRefresh comes first, so the pull-down indicator closes at once rather than after
        // the reload. getList then fires listEvent again, which resends the same rows to the
        // adapter.
        mBinding.srlList.finishRefresh()
        mViewModel.getList(0)
    }

    /**
     * Every getInstance call returns a new fragment.
     */
    companion object {
        private var instance: CSDetailFragment? = null

        fun getInstance(): CSDetailFragment = CSDetailFragment()
    }
}
