/*
 * Runs the charging-station search screen: the layout is bound to a CSLSearchViewModel, and this
 * fragment listens to its ObservableField events and turns them into database, list and navigation
 * work. Saved search terms come from SQLiteHelperUtil and fill the rvHis adapter. That list is
 * refreshed at setup, after delete-all and when the input is cleared. A search first stores the
 * typed text in history, then asks the ViewModel for a list; its listEvent makes this fragment
 * load a fixed set of ten stations into the rvStores adapter. The binding and ViewModel are
 * created in onCreateView, and every later step relies on them being set.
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
import com.velritra.run.intelligence.databinding.ActivityCslSearchBinding
import com.velritra.run.intelligence.model.charging_station.adapter.CSLSearchHisAdapter
import com.velritra.run.intelligence.model.charging_station.adapter.CSLSearchStoresAdapter
import com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.SQLiteHelperUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class CSLSearchFragment : BaseFragment() {

    companion object {
        /**
         * Static reference to the current fragment; it keeps that object alive until onDestroy
         * clears it.
         */
        private var instance: CSLSearchFragment? = null
        fun getInstance(): CSLSearchFragment {
            // Double-checked lazy init: every call returns the same fragment object until that
            // fragment is destroyed.
            return instance ?: synchronized(this) {
                instance ?: CSLSearchFragment().also { instance = it }
            }
        }
    }

    lateinit var mViewModel: CSLSearchViewModel
    lateinit var mBinding: ActivityCslSearchBinding

    lateinit var cslSearchHisAdapter: CSLSearchHisAdapter
    lateinit var cslSearchStoresAdapter: CSLSearchStoresAdapter

    /**
     * The ViewModelProvider is scoped to this fragment, so the same CSLSearchViewModel comes back
     * when the view is recreated. Assigning it to the binding lets layout expressions reach it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityCslSearchBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this@CSLSearchFragment)[CSLSearchViewModel::class.java]
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
    }

    fun initView() {
        mBinding.cetInput.requestFocus()
    }

    /**
     * Both adapters are handed the ViewModel so their items can work with it. The history list is
     * loaded from the database right away, while the stores list is filled only when listEvent
     * fires.
     */
    fun setupRecyclerView() {

        RecyclerViewUtils.initClockInFlexboxHisRecyclerView(mActivity, mBinding.rvHis)
        cslSearchHisAdapter = CSLSearchHisAdapter(mActivity, mViewModel)
        mBinding.rvHis.adapter = cslSearchHisAdapter
        getSearchHis()


        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvStores, 15F, R.color.ceff0f5)
        cslSearchStoresAdapter = CSLSearchStoresAdapter(mActivity, mViewModel)
        mBinding.rvStores.adapter = cslSearchStoresAdapter

    }

    /**
     * Reads all saved search terms and replaces the history adapter's contents. It is used at
     * setup, after delete-all and on hisVisEvent.
     */
    fun getSearchHis() {
        val cssHis = SQLiteHelperUtil.getCSSHis(activity)
        cslSearchHisAdapter.setRefreshBeans(cssHis)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume: the title bar height is set to 48f through StatusBarUtils, and
        // the status font is set with true.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lock as getInstance. The reference is cleared only when the stored object
        // is this one, so a late destroy of an older fragment cannot wipe a newer fragment's
        // reference.
        synchronized(CSLSearchFragment) {
            if (instance === this) instance = null
        }
    }


    override fun removeEventListener() {

    }

    /**
     * Each callback maps one ViewModel event to its effect here. ObservableField notifies only
     * when set receives a value not equal to the current one, which is why the ViewModel sets a
     * new Event object on each trigger.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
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
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).run {
                    finish()
                }
            }
        })
        mViewModel.searchEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The term is saved before the search runs, so it appears the next time history is
                // reloaded. Setting inputType to true is the opposite of what the TextWatcher sets
                // when the box is emptied.
                SQLiteHelperUtil.insertCSSHis(activity, mViewModel.inputStr.get())
                mViewModel.inputType.set(true)
                mViewModel.getList(0)
            }
        })
        mViewModel.deleteAllEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The history is reloaded after deleting, so the list shows the now-empty table.
                SQLiteHelperUtil.deleteAllCSSHis(activity)
                getSearchHis()
            }
        })
        mViewModel.hisVisEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                getSearchHis()
            }
        })
        mViewModel.clickHisVisEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The chosen history term goes into inputStr and then into the edit box, so both
                // hold the same text. This only fills the box; no search starts here.
                mViewModel.inputStr.set(mViewModel.clickHisVisEvent.get()?.contentIfNotHandled)
                mBinding.cetInput.setText(mViewModel.inputStr.get())
            }
        })
        mViewModel.listEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Fixed sample stations shown as the search result
                var list = listOf(
                    ChargingStationBean(
                        "1无锡市示例充电站",
                        1,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "2无锡市示例充电站",
                        2,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "3无锡市示例充电站",
                        3,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd29759966dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "4无锡市示例充电站",
                        1,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "5无锡市示例充电站",
                        2,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "6无锡市示例充电站",
                        3,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "7无锡市示例充电站",
                        1,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd29759966dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "8无锡市示例充电站",
                        2,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "9无锡市示例充电站",
                        3,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "10无锡市示例充电站",
                        1,
                        "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    )
                )
                // setRefreshBeans replaces the stores list with these ten items, whichever term or
                // type was requested; their second values cycle 1, 2, 3.
                cslSearchStoresAdapter.setRefreshBeans(list)

            }
        })
        mViewModel.selectEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the detail screen with null extras, so nothing that identifies the chosen
                // station is passed along.
                ActivityUtils.launchActivity(context, CSDetailActivity::class.java, null)
            }
        })

    }


}
