/*
 * Shows a pull-to-refresh list of charging stations, and gets a location fix before it asks the
 * view model for data. The fragment checks location permission, asking first through a
 * bottom-sheet prompt, then sets the view model's startLocation flag and starts MyLocationService.
 * Location results come back as EventBus events with tag 51 or 52. Only while that flag is set do
 * they stop the service, clear the flag and call getList with 1 or 0. View-model ObservableField
 * changes, registered in addEventListener, drive toasts, loading indicators, popups, screen
 * launches and the adapter's contents.
 */
package com.velritra.run.intelligence.model.charging_station

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityChargingStationListBinding
import com.velritra.run.intelligence.location.MyLocationService
import com.velritra.run.intelligence.model.charging_station.adapter.ChargingStationListAdapter
import com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean
import com.velritra.run.intelligence.model.charging_station.order.CSOrderActivity
import com.velritra.run.intelligence.model.charging_station.order.OrderChargingActivity
import com.velritra.run.intelligence.model.charging_station.pay.ScanPileActivity
import com.velritra.run.intelligence.model.util.ActivityUtils.launchActivity
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the refresh and load-more listeners and the EasyPermissions callbacks itself, so the
 * layout and the permission result route straight back to this instance.
 */
class ChargingStationListFragment : BaseFragment(),
    OnRefreshListener,
    OnLoadMoreListener,
    EasyPermissions.PermissionCallbacks {
    companion object {
        /**
         * Holds the one shared fragment instance handed out by getInstance; it is never cleared,
         * so the same object is reused after its view is destroyed.
         */
        private var instance: ChargingStationListFragment? = null
        /**
         * Double-checked locking: the unsynchronized read skips the lock once an instance exists,
         * and the second read inside the lock stops two threads from each creating a fragment.
         */
        fun getInstance(): ChargingStationListFragment {
            // 单例模式
            var fragment = instance
            if (fragment == null) {
                synchronized(this) {
                    fragment = instance
                    if (fragment == null) {
                        fragment = ChargingStationListFragment()
                        instance = fragment
                    }
                }
            }
            // fragment is non-null here because either branch assigns it before this point.
            return fragment!!
        }
    }

    /**
     * Assigned in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityChargingStationListBinding
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives view recreation along
     * with the fragment instance.
     */
    lateinit var mViewModel: ChargingStationListViewModel

    /**
     * EasyPermissions.hasPermissions needs every entry granted, so having only coarse location
     * still leads to the prompt.
     */
    val mChargingStationLocationPerms =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Created in setupRecyclerView; the listEvent callback relies on it, so that event must not
     * fire before onViewCreated.
     */
    lateinit var chargingStationListAdapter: ChargingStationListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = ActivityChargingStationListBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this)[ChargingStationListViewModel::class.java]
        with(mBinding) {
            viewModel = mViewModel
        }
        // onCreateView can run again on the same reused instance, and EventBus throws if an
        // already registered subscriber registers again, so the check guards a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // eventBus需要注册，业务处理数据在onSubscribe触发
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // setupRecyclerView ends by requesting permission, so initView must run first and the
        // adapter must exist before any list result arrives.
        setupRecyclerView()
    }

    fun initView() {
        mBinding.srlList.setEnableLoadMore(true)
        mBinding.srlList.setEnableRefresh(true)
        mBinding.srlList.setOnRefreshListener(this)//下拉刷新监听
        mBinding.srlList.setOnLoadMoreListener(this)//上拉加载监听
    }

    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvStores, 10f, R.color.ceff0f5)
        // 初始化RecyclerView和Adapter
        chargingStationListAdapter = ChargingStationListAdapter(mActivity, mViewModel)
        // The adapter is attached before reqPerms, so a location result that arrives immediately
        // still has a view to fill.
        mBinding.rvStores.setAdapter(chargingStationListAdapter)
        // This is the entry point of the location-then-list flow each time the view is created.
        reqPerms()
    }

    fun reqPerms() {
        if (EasyPermissions.hasPermissions(mActivity, *mChargingStationLocationPerms)) {
            chargingStationStartLocation()
        } else {
            // Shown only when permission is missing. Tapping cancel, tapping outside or the
            // 10-second auto-dismiss just closes it: no list request and no location start follow.
            PopupCompat.get()
                .asBottomSheetDialog(mActivity)
                .themeStyle(R.style.MTPopup_Dialog) //主题样式，可自定义样式
                .view(R.layout.dialog_pup_bottom_call_phone) //设置布局文件,
                .radiusSideTop(50) //顶部圆角
                .animStyle(R.style.main_menu_animStyle) //弹窗显示隐藏的动画
                .width(ViewGroup.LayoutParams.MATCH_PARENT)   //设置弹出框的宽度
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)   //设置弹出框的高度
                .dimAmount(0.5f)      //设置屏幕背景透明度 0~1
                .cancelable(true)     //点击返回键dismiss
                .cancelableOutside(true)    //点击外部dismiss
                .autoDismissTime(10000)     //设置定时关闭时间
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel) { popupInterface: PopupInterface, view: View, _: PopupViewHolder ->
                    popupInterface.dismiss()
                }
                .clickListener(R.id.tv_submit) { popupInterface: PopupInterface, view: View, _: PopupViewHolder ->
                    requestPermissions(mChargingStationLocationPerms, 777)
                    popupInterface.dismiss()
                }
                .bindViewListener { baseViewHolder: PopupViewHolder ->
                    baseViewHolder.setText(R.id.tv_content, "查询附近充电站需要定位权限")
                    baseViewHolder.setText(R.id.tv_cancel, "取消")
                    baseViewHolder.setText(R.id.tv_submit, "确认")
                }
                .create().show()
        }
    }

    fun chargingStationStartLocation() {
        // The flag is set before the service starts so that the first 51 or 52 event is accepted
        // by onSubscribe.
        mViewModel.startLocation.set(true)
        MyLocationService.getInstant().startLocation()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    //--------------------------------EventBus start-------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(baseEvent: BaseEvent) {
        // MAIN_ORDERED delivers on the main thread after the posting call returns, so the view
        // model and views are touched on the UI thread.
        when (baseEvent.tag) {
            51 -> {
                // The flag makes only the first result of each request count: it is cleared at
                // once, so later fixes from the same run are ignored until
                // chargingStationStartLocation or onStart sets it again.
                if (mViewModel.startLocation.get() == true) {
                    mViewModel.startLocation.set(false)
                    MyLocationService.getInstant().stopLocation()
                    // The cast assumes the event object is an AMapLocation and throws
                    // ClassCastException otherwise.
                    val amapLocation = baseEvent.`object` as AMapLocation
                    LogUtil.i(
                        "charging_station",
                        "---------------------------------   amapLocation latitude:" + amapLocation.latitude
                    )
                    LogUtil.i(
                        "charging_station",
                        "---------------------------------   amapLocation longitude:" + amapLocation.longitude
                    )
                    LogUtil.i(
                        "charging_station",
                        "---------------------------------   amapLocation address:" + amapLocation.address
                    )
                    // 请求数据，
                    mViewModel.getList(1)
                }
            }

            // Tag 52 follows the same stop-and-clear steps as 51 but only logs errorInfo before
            // requesting the list.
            52 -> {
                if (mViewModel.startLocation.get() == true) {
                    mViewModel.startLocation.set(false)
                    MyLocationService.getInstant().stopLocation()
                    // The failure event is also cast to AMapLocation, so tag 52 events must carry
                    // one too.
                    val amapLocation = baseEvent.`object` as AMapLocation
                    LogUtil.i(
                        "charging_station",
                        "---------------------------------   errorMsg:" + amapLocation.errorInfo
                    )
                    // 请求数据，
                    mViewModel.getList(0)
                }
            }
        }
    }

    //--------------------------------EventBus end---------------------------------------------------

    override fun onStart() {
        super.onStart()
        // A request still pending when the fragment was stopped starts locating again here.
        if (mViewModel.startLocation.get() == true) {
            MyLocationService.getInstant().startLocation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops updates while hidden but leaves startLocation unchanged, which is what lets
        // onStart resume an unfinished request.
        MyLocationService.getInstant().stopLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy rather than onDestroyView keeps the subscriber alive across
        // view recreation, matching the isRegistered guard in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    override fun addEventListener() {
        // Each field is reached through ?., so a null event field simply gets no callback. Every
        // callback fires on any property change of its field, whatever the value.
        mViewModel.showMessageEvent?.addOnPropertyChangedCallback(
            object : OnPropertyChangedCallback() {
                // The toast gets whatever getContentIfNotHandled returns, which may be null.
                override fun onPropertyChanged(sender: Observable, propertyId: Int) = VelritraToast.show(
                    activity,
                    mViewModel.showMessageEvent?.get()?.getContentIfNotHandled()
                )
            })
        mViewModel.startLoadingEvent?.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) = showLoading()
        })
        mViewModel.endLoadingEvent?.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) = hideLoading()
        })
        mViewModel.backEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) =
                (activity ?: mActivity).finish()
        })

        mViewModel.orderEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                launchActivity(
                    context,
                    CSOrderActivity::class.java,
                    null
                )
            }
        })

        mViewModel.chargingEvent?.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // isCharging is cleared while the popup is up and set back to true in the dismiss
                // listener, so it reads false exactly while the popup is showing.
                mViewModel.isCharging.set(false)
                PopupCompat.get()
                    .asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog) //主题样式，可自定义样式
                    .view(R.layout.dialog_pup_is_charging) //设置布局文件,
                    .radiusSideTop(50) //顶部圆角
                    .animStyle(R.style.main_menu_animStyle_right) //弹窗显示隐藏的动画
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)   //设置弹出框的宽度
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)   //设置弹出框的高度
                    .dimAmount(0.0f)      //设置屏幕背景透明度 0~1
                    .cancelable(true)     //点击返回键dismiss
                    .cancelableOutside(true)    //点击外部dismiss
                    .autoDismissTime(5000)     //设置定时关闭时间
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.cl_msg) { it: PopupInterface, view: View, baseViewHolder: PopupViewHolder ->
                        it.dismiss()
                        // The popup is dismissed first, which also fires the dismiss listener and
                        // restores isCharging before the order screen opens.
                        launchActivity(
                            context,
                            OrderChargingActivity::class.java,
                            null
                        )
                    }
                    .bindViewListener { baseViewHolder: PopupViewHolder ->
                        baseViewHolder.setText(R.id.tv_1, "无锡示例工厂充电桩-01")
                        baseViewHolder.setText(R.id.tv_2, "充电中 充电电量：30kwh")
                    }
                    .dismissListener {
                        mViewModel.isCharging.set(true)
                    }.create().show()
            }
        })

        mViewModel.listEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Ten beans are built here on every change, with the numeric field cycling 1, 2,
                // 3, so nothing the view model stored reaches the adapter.
                val list = listOf(
                    ChargingStationBean(
                        "1无锡市示例充电站"
                        , 1
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "2无锡市示例充电站"
                        , 2
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "3无锡市示例充电站"
                        , 3
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd29759966dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "4无锡市示例充电站"
                        , 1
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "5无锡市示例充电站"
                        , 2
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "6无锡市示例充电站"
                        , 3
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "7无锡市示例充电站"
                        , 1
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd29759966dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "8无锡市示例充电站"
                        , 2
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "9无锡市示例充电站"
                        , 3
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                    ChargingStationBean(
                        "10无锡市示例充电站"
                        , 1
                        , "https://www.vendor.example/public/uploads/images/20241115/1dd297599646dac407e9e0bbb26a91d8.png"
                    ),
                )
                // The list goes through setRefreshBeans, the same call for every event, so each
                // event refills the adapter with the same ten beans instead of adding to them.
                chargingStationListAdapter.setRefreshBeans(list)
            }
        })

        mViewModel.inputEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the search screen with null extras, so no query or location is handed
                // over.
                launchActivity(
                    context,
                    CSLSearchActivity::class.java,
                    null
                )
            }
        })
        mViewModel.scanEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                launchActivity(
                    context,
                    ScanPileActivity::class.java,
                    null
                )
            }
        })
        mViewModel.selectEvent?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // No station identifier is passed; the detail screen is opened the same way
                // whichever row fired selectEvent.
                launchActivity(
                    context,
                    CSDetailActivity::class.java,
                    null
                )
            }
        })
    }

    override fun removeEventListener() {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh animation is finished before the request is made, so the spinner does not
        // wait for data.
        mBinding.srlList.finishRefresh()
        mViewModel.getList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mBinding.srlList.finishLoadMore()
        // Load-more makes the same getList(1) call as refresh, with no page value passed from
        // here.
        mViewModel.getList(1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only request code 777 is handled; granting any other code does nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            777 -> {
                // A grant goes down the same path as a fragment that already had permission in
                // reqPerms.
                chargingStationStartLocation()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            777 -> {
                VelritraToast.show(activity, "查询附近充电站需要定位权限")
                // A denial still loads a list, with the same getList(0) call as the
                // location-failure branch, so the screen is not left empty.
                mViewModel.getList(0)
            }
        }
    }
}
