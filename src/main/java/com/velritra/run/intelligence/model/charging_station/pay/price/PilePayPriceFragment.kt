/*
 * Shows a charging pile price table and relays the ViewModel's observable events to the screen.
 * onCreateView inflates the binding, obtains a ViewModel scoped to this fragment and binds it to
 * the layout. onViewCreated then fills a RecyclerView with four fixed time-slot rows.
 * addEventListener subscribes to four ViewModel fields: message, start loading, end loading and
 * back. Any change to one of them shows a toast, toggles the loading indicator or finishes the
 * host activity.
 */
package com.velritra.run.intelligence.model.charging_station.pay.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityPilePayPriceBinding
import com.velritra.run.intelligence.model.charging_station.adapter.CSPileDetailAdapter
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class PilePayPriceFragment : BaseFragment() {

    companion object {
        private var instance: PilePayPriceFragment? = null

        // Creates a new fragment for each caller, so no host shares or retains another's instance
        fun getInstance(): PilePayPriceFragment {
            return PilePayPriceFragment()
        }
    }

    lateinit var mViewModel: PilePayPriceViewModel

    lateinit var mBinding: ActivityPilePayPriceBinding

    lateinit var csPileDetailAdapter: CSPileDetailAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityPilePayPriceBinding.inflate(inflater, container, false)
        // Because the provider is scoped to this fragment, the same ViewModel instance is returned
        // across configuration changes while the fragment lives.
        mViewModel = ViewModelProvider(this).get(PilePayPriceViewModel::class.java)
        // Giving the binding the ViewModel lets layout click handlers reach onClick, which is how
        // the back icon raises backEvent.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned mBinding and mViewModel, both lateinit. Calling it
        // earlier would throw on first access.
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvPiles, 10f, R.color.ceff0f5)
        // The adapter receives the same ViewModel as the layout, so row interactions can reach
        // shared state.
        csPileDetailAdapter = CSPileDetailAdapter(mActivity, mViewModel)
        mBinding.rvPiles.adapter = csPileDetailAdapter

        // The rows are hard-coded and not loaded from any source. Each total equals the two fees
        // in its breakdown, for example 1.20 + 0.38 = 1.58 for the morning slot. Every row starts
        // with its final flag set to false.
        val list: List<CSPileDetailBean> = listOf(
            CSPileDetailBean("0:00～7:00", "1.38", "电费：¥1.00｜服务费：¥0.38", false),
            CSPileDetailBean("7:00～12:00", "1.58", "电费：¥1.20｜服务费：¥0.38", false),
            CSPileDetailBean("12:00～14:00", "1.38", "电费：¥1.00｜服务费：¥0.38", false),
            CSPileDetailBean("14:00～24:00", "1.38", "电费：¥1.00｜服务费：¥0.38", false)
        )

        csPileDetailAdapter.setRefreshBeans(list)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The safe call passes null to the toast when the field itself holds null.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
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
        // The ViewModel sets this field after a back-icon click that is not a fast repeat.
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Falls back to mActivity when the fragment is no longer attached and activity returns
            // null.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })
    }

    override fun removeEventListener() {

    }
}
