/*
 * Shows the charging-station order list as a fragment, with a tab row that filters orders, a
 * pull-to-refresh list and a bottom-sheet date-range dialog. Views are inflated and bound to
 * CSOrderViewModel in onCreateView, and onViewCreated then wires the tabs and the list. Tab
 * choices go into the view model's orderFilter. The view model drives the rest through observable
 * event fields that addEventListener watches: toasts, the loading indicator, closing the screen,
 * opening an order-detail screen and opening the date filter. Dates chosen in the dialog are
 * written back to the view model's year, month and day fields only when they pass validation.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.huangxiaoliang.popup.PopupCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityCsOrderBinding
import com.velritra.run.intelligence.model.charging_station.order.adapter.CSOrderAdapter
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.DateToTimestampUtil
import com.velritra.run.intelligence.model.util.DimensUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import java.util.Calendar

/**
 * Acts as its own refresh and load-more listener for srlList, and hands out one shared instance
 * through getInstance.
 */
class CSOrderFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onCreateView, so every other member must run after the view exists.
     */
    lateinit var mViewModel: CSOrderViewModel
    lateinit var mBinding: ActivityCsOrderBinding

    lateinit var csOrderAdapter: CSOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the framework adds
        // it to the container.
        mBinding = ActivityCsOrderBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment lives.
        mViewModel = ViewModelProvider(this).get(CSOrderViewModel::class.java)
        mBinding.viewModel = mViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
    }

    /**
     * The listener is registered before the final select() call so that the initial selection is
     * handled and styled.
     */
    fun initView() {

        mBinding.srlList.setEnableLoadMore(true)
        mBinding.srlList.setEnableRefresh(true)
        mBinding.srlList.setOnRefreshListener(this)
        mBinding.srlList.setOnLoadMoreListener(this)

        mBinding.tlTab.addTab(mBinding.tlTab.newTab().setText("全部"))
        mBinding.tlTab.addTab(mBinding.tlTab.newTab().setText("充电中"))
        mBinding.tlTab.addTab(mBinding.tlTab.newTab().setText("已完成"))

        // A selected or reselected tab gets a black 16 sp centred TextView with an indicator
        // drawable under the text, which replaces the default tab label. An unselected tab drops
        // it again.
        mBinding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // Tab positions 0, 1 and 2 follow the order in which the three tabs were added
                // above.
                mViewModel.orderFilter.set(position)

                LogUtil.i("charging_station", "---------------------------------   position:$position")

                // The old custom view is cleared first so a fresh one is attached each time.
                tab.setCustomView(null)
                tab.setCustomView(TextView(mActivity).apply {
                    // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so this
                    // sets 16 sp.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16.0f, this@CSOrderFragment.resources.displayMetrics))
                    setTextColor(this@CSOrderFragment.resources.getColor(R.color.black))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    gravity = Gravity.CENTER
                    text = tab.text
                    val drawable = mActivity.resources.getDrawable(R.mipmap.ic_tab_select_order)
                    // The drawable needs explicit bounds, 16 by 6 dp, because setCompoundDrawables
                    // does not size it.
                    drawable.setBounds(0, 0, DimensUtils.dp2px(mActivity, 16.0f), DimensUtils.dp2px(mActivity, 6.0f))
                    setCompoundDrawables(null, null, null, drawable)
                    compoundDrawablePadding = DimensUtils.dp2px(mActivity, 4.0f)
                })
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setCustomView(null)
            }

            // TabLayout reports a tap on the current tab, and select() on it, as a reselect. That
            // path redraws the styling but leaves orderFilter as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.setCustomView(null)
                tab.setCustomView(TextView(mActivity).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16.0f, this@CSOrderFragment.resources.displayMetrics))
                    setTextColor(this@CSOrderFragment.resources.getColor(R.color.black))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    gravity = Gravity.CENTER
                    text = tab.text
                    val drawable = mActivity.resources.getDrawable(R.mipmap.ic_tab_select_order)
                    drawable.setBounds(0, 0, DimensUtils.dp2px(mActivity, 16.0f), DimensUtils.dp2px(mActivity, 6.0f))
                    setCompoundDrawables(null, null, null, drawable)
                    compoundDrawablePadding = DimensUtils.dp2px(mActivity, 4.0f)
                })
            }

        })

        // The first tab added is already selected, so this call arrives at onTabReselected and
        // gives tab 0 its styled view on first display.
        mBinding.tlTab.getTabAt(0)?.select()

    }

    fun setupRecyclerView() {
        // The list is a linear layout with 10-unit item spacing in the given colour.
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvOrders,10.0f,R.color.ceff0f5)

        // The adapter gets the view model, which supports selectEvent being set from list items.
        csOrderAdapter = CSOrderAdapter(mActivity,mViewModel)
        mBinding.rvOrders.adapter = csOrderAdapter

        // Set before the items are supplied.
        mViewModel.listType.set(1)

        // The fixed list cycles the second argument through 1, 2 and 3, the same values
        // selectEvent maps to the three detail screens.
        csOrderAdapter.setRefreshBeans(listOf(
            CSOrderBean("1无锡市示例充电站", 1),
            CSOrderBean("1无锡市示例充电站", 2),
            CSOrderBean("1无锡市示例充电站", 3),
            CSOrderBean("1无锡市示例充电站", 1),
            CSOrderBean("1无锡市示例充电站", 2),
            CSOrderBean("1无锡市示例充电站", 3),
            CSOrderBean("1无锡市示例充电站", 1),
            CSOrderBean("1无锡市示例充电站", 2),
            CSOrderBean("1无锡市示例充电站", 3),
        ))

    }

    /**
     * Runs on every resume, so the title-bar height and dark status-bar font are reapplied after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity)
            .setTitleBarHeight(mBinding.clTitle,48.0f)

        StatusBarUtils.setStatusFont(activity, true)

    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows whatever getContentIfNotHandled yields for the current message.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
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
                (activity?: mActivity).finish()
            }
        })

        mViewModel.selectEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Type 1 opens OrderChargingActivity, 2 opens OrderErroActivity and 3 opens
                // OrderSuccActivity. Any other value, or null, opens nothing.
                val type = mViewModel.selectEvent.get()?.getContentIfNotHandled()?.type

                when (type) {
                    1 -> {
                        ActivityUtils.launchActivity(context, OrderChargingActivity::class.java, null)
                    }
                    2 -> {
                        ActivityUtils.launchActivity(context, OrderErroActivity::class.java, null)
                    }
                    3 -> {
                        ActivityUtils.launchActivity(context, OrderSuccActivity::class.java,null)
                    }
                }

            }
        })

        mViewModel.filterEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                // Changed only by the radio group, and read by the DatePicker callback to decide
                // which date a pick updates.
                var setDate = -1 // 1 = start date, 2 = end date, -1 = none chosen

                // The six dates are copied into locals so that edits in the dialog leave the view
                // model untouched until submit writes them back. Cancel simply discards them.
                var date1Year: Int? = mViewModel.year1.get()
                var date1Mounth: Int? = mViewModel.mounth1.get()
                var date1Day: Int? = mViewModel.day1.get()

                var date2Year: Int? = mViewModel.year2.get()
                var date2Mounth: Int? = mViewModel.mounth2.get()
                var date2Day: Int? = mViewModel.day2.get()

                val calendar = Calendar.getInstance()

                LogUtil.i("charging_station", "---------------------------------   getTimeInMillis:${calendar.timeInMillis}")

                // If any part of the end date is -1, all three parts are replaced with today.
                // Calendar.MONTH is 0-based, so January (0) is stored as 1.
                if (date2Year == -1) {
                    date2Year = calendar.get(Calendar.YEAR)
                    date2Mounth = calendar.get(Calendar.MONTH) + 1
                    date2Day = calendar.get(Calendar.DAY_OF_MONTH)
                }else if (date2Mounth == -1) {
                    date2Year = calendar.get(Calendar.YEAR)
                    date2Mounth = calendar.get(Calendar.MONTH) + 1
                    date2Day = calendar.get(Calendar.DAY_OF_MONTH)
                }else if (date2Day == -1) {
                    date2Year = calendar.get(Calendar.YEAR)
                    date2Mounth = calendar.get(Calendar.MONTH) + 1
                    date2Day = calendar.get(Calendar.DAY_OF_MONTH)
                }

                // Full-width, wrap-height bottom dialog that can't be dismissed by back or an
                // outside tap, so only submit or cancel closes it.
                PopupCompat.get()
                    .asDialogActivity(activity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_info_select_set_date_csorder)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .gravity(Gravity.BOTTOM)
                    .clickListener(R.id.tv_submit) { popupInterface, view, holder ->
                        if (date1Year == -1) {
                            // Any start-date part still at -1 keeps the dialog open with a toast.
                            VelritraToast.show(activity, "请选择开始日期")
                            return@clickListener
                        }else if (date1Mounth == -1) {
                            VelritraToast.show(activity, "请选择开始日期")
                            return@clickListener
                        }else if (date1Day == -1) {
                            VelritraToast.show(activity, "请选择开始日期")
                            return@clickListener
                        }else{
                            // Null parts fall back to 0 before conversion.
                            val timestamp1 = DateToTimestampUtil.convertToTimestamp(date1Year?:0, date1Mounth?:0, date1Day?:0)
                            val timestamp2 = DateToTimestampUtil.convertToTimestamp(date2Year?:0, date2Mounth?:0, date2Day?:0)
                            // The start must be strictly earlier, so the same day for both dates
                            // is rejected.
                            if (timestamp1 >= timestamp2){
                                VelritraToast.show(activity, "开始日期要小于结束日期")
                                return@clickListener
                            }
                        }

                        // The view model is updated only after every check above has passed.
                        popupInterface.dismiss()
                        mViewModel.year1.set(date1Year)
                        mViewModel.mounth1.set(date1Mounth)
                        mViewModel.day1.set(date1Day)

                        mViewModel.year2.set(date2Year)
                        mViewModel.mounth2.set(date2Mounth)
                        mViewModel.day2.set(date2Day)
                    }
                    .clickListener(R.id.tv_cancel) { popupInterface, view, holder ->
                        popupInterface.dismiss()
                    }
                    .bindViewListener {
                        val tvDate1 = it.getView<TextView>(R.id.tv_date_1)
                        val tvDate2 = it.getView<TextView>(R.id.tv_date_2)
                        // The start label stays blank while any part is -1. The end label is
                        // always filled because the end date was defaulted to today above.
                        if (date1Year == -1) {
                            tvDate1.text = ""
                        }else if (date1Mounth == -1) {
                            tvDate1.text = ""
                        }else if (date1Day == -1) {
                            tvDate1.text = ""
                        }else{
                            tvDate1.text = "${date1Year}年${date1Mounth}月${date1Day}日"
                        }

                        tvDate2.text = "${date2Year}年${date2Mounth}月${date2Day}日"

                        it.getView<RadioGroup>(R.id.rg_soft_hard).setOnCheckedChangeListener{ radioGroup, id ->
                            when(id){
                                R.id.rb_1 -> {
                                    // Choosing rb_1 routes later picker changes to the start date,
                                    // and rb_2 routes them to the end date. Until one is chosen,
                                    // picks change nothing.
                                    setDate = 1

                                }
                                R.id.rb_2 -> {
                                    setDate = 2

                                }
                            }
                        }

                        val datePicker = it.getView<DatePicker>(R.id.dp_date)
                        // No date after the moment the dialog opened can be picked.
                        datePicker.maxDate = calendar.timeInMillis

                        // stored months are 1-based, DatePicker expects 0-based
                        datePicker.init(
                            date2Year ?: calendar.get(Calendar.YEAR),
                            date2Mounth?.let { month -> month - 1 } ?: calendar.get(Calendar.MONTH),
                            date2Day ?: calendar.get(Calendar.DAY_OF_MONTH)
                        ){_, yearS, mouthS, dayS ->
                            LogUtil.i("charging_station", "---------------------------------   year:$yearS")
                            LogUtil.i("charging_station", "---------------------------------   monthOfYear:$mouthS")
                            LogUtil.i("charging_station", "---------------------------------   dayOfMonth:$dayS")

                            // Picker months are 0-based, so index 4 is stored as month 5 and shown
                            // with it in the label.
                            when(setDate){
                                1 -> {
                                    date1Year = yearS
                                    date1Mounth = mouthS+1
                                    date1Day = dayS
                                    tvDate1.text = "${date1Year}年${date1Mounth}月${date1Day}日"

                                }
                                2 -> {
                                    date2Year = yearS
                                    date2Mounth = mouthS+1
                                    date2Day = dayS
                                    tvDate2.text = "${date2Year}年${date2Mounth}月${date2Day}日"

                                }
                            }
                        }

                    }
                    .create().show()
            }
        })

    }

    /**
     * Ends the refresh animation straight away, and nothing is fetched here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBinding.srlList.finishRefresh()
    }

    /**
     * Ends the load-more animation straight away in the same way.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mBinding.srlList.finishLoadMore()
    }

    override fun removeEventListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The instance is cleared only if it is still this one, so a newer fragment already handed
        // out is kept.
        if (instance === this) instance = null
    }

    companion object{
        /**
         * Holds the fragment returned by getInstance until onDestroy clears it.
         */
        private var instance: CSOrderFragment?=null

        /**
         * Every call returns the same fragment until it is destroyed; the lock only guards its
         * creation.
         */
        fun getInstance(): CSOrderFragment{
            return instance?: synchronized(this){
                instance?:CSOrderFragment().also { instance=it }
            }
        }

    }

}
