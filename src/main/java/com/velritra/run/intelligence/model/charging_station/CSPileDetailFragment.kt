/*
 * Shows a charging pile's detail screen with a list of time-of-day price rows and hands its clicks
 * to a CSPileDetailViewModel. The view model signals through observable fields, and
 * addEventListener turns each signal into an action: a toast, showing or hiding loading, closing
 * the host activity, or opening the payment screen and then closing. mBinding and mViewModel are
 * lateinit and set in onCreateView, so setupRecyclerView and addEventListener must only run after
 * it.
 */
package com.velritra.run.intelligence.model.charging_station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityCspileDetailBinding
import com.velritra.run.intelligence.model.charging_station.adapter.CSPileDetailAdapter
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean
import com.velritra.run.intelligence.model.charging_station.pay.PilePayActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class CSPileDetailFragment : BaseFragment() {

    companion object {
        private var instance: CSPileDetailFragment? = null

        // 同步化
        fun getInstance(): CSPileDetailFragment {
            // Every caller gets a new fragment, so no instance is shared between hosts or kept
            // after its host is gone.
            return CSPileDetailFragment()
        }
    }

    lateinit var mBinding: ActivityCspileDetailBinding
    lateinit var mViewModel: CSPileDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityCspileDetailBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity, so it is not shared with other fragments.
        mViewModel = ViewModelProvider(this).get(CSPileDetailViewModel::class.java)
        // Binding the view model lets the layout's expressions reach it, which is how click
        // handling gets to onClick.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * Assigned only in setupRecyclerView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var csPileDetailAdapter: CSPileDetailAdapter
    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvPiles, 10f, R.color.ceff0f5)
        // The adapter gets the same view model instance, so its rows and the screen share one
        // source of events.
        csPileDetailAdapter = CSPileDetailAdapter(mActivity, mViewModel)
        mBinding.rvPiles.adapter = csPileDetailAdapter
        // 假数据
        csPileDetailAdapter.setRefreshBeans(listOf(
            CSPileDetailBean("0:00～7:00", "1.38", "电费：¥1.00｜服务费：¥0.38", true),
            CSPileDetailBean("7:00～12:00", "1.58", "电费：¥1.20｜服务费：¥0.38", false),
            CSPileDetailBean("12:00～14:00", "1.38", "电费：¥1.00｜服务费：¥0.38", false),
            CSPileDetailBean("14:00～24:00", "1.38", "电费：¥1.00｜服务费：¥0.38", false)
        ))
    }

    override fun onResume() {
        super.onResume()
        // 状态栏 设置黑色
        StatusBarUtils.setStatusTransparent(activity)
        // Run on every resume, not once at creation, so the status bar look is reapplied whenever
        // this screen comes back to the front.
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        // Each callback fires on a change to its field, and each one ignores the sender and
        // propertyId it is given.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The safe call yields null when the field holds no event, and that null is passed
                // straight to the toast.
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
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
        mViewModel.startEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The payment screen is started from this activity before it finishes, with no
                // extras passed, so the detail screen does not stay under it.
                ActivityUtils.launchActivity(activity, PilePayActivity::class.java, null)
                (activity ?: mActivity).finish()
            }
        })
    }

    override fun removeEventListener() {

    }

}
