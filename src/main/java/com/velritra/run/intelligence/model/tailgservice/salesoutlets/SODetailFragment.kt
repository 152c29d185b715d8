/*
 * Shows one sales outlet's details and a paged list of its evaluations, driven by a
 * SODetailViewModel whose observable fields this fragment listens to. onCreateView reads the
 * outlet from the host activity's IntentMsg extra, formats its distance and registers with
 * EventBus; onViewCreated then wires the refresh layout, starts a location lookup and asks for the
 * first evaluation page and the self-evaluation info. Button actions for call, navigate, feedback,
 * rate, edit, delete and image preview arrive as ViewModel event fields and become dialogs or
 * activity launches here. Location results, the current address and list reloads come back as
 * BaseEvent posts handled in onSubscribe, while paging state lives in the ViewModel's pageNum,
 * which full reloads reset to 1 and load-more increments.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.ViewModelProvider

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.PhoneUtils
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.renlatec.util.APKUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivitySODetailBinding
import com.velritra.run.intelligence.location.MapApiUtils
import com.velritra.run.intelligence.location.MyLocationService
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean
import com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceActivity
import com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateActivity
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.FeedBackCommitActivity
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter.SODetailAdapter
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.SubmitSelfEvaluateInfoResBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view.ImgViewActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.MyAppPermUtils
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraHost
import com.velritra.run.intelligence.service.ServiceManager

import java.math.RoundingMode
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as its own refresh and load-more listener for srlList and as the EasyPermissions callback
 * target, so paging and permission results all route back into this class.
 */
class SODetailFragment : BaseFragment() ,OnLoadMoreListener,
    OnRefreshListener,
    EasyPermissions.PermissionCallbacks{
    /**
     * Holds the last position accepted either from the running location service or from a
     * successful tag-51 event; null until one of those arrives.
     */
    var mAMapLocation: AMapLocation? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Stays null until a tag-889 event delivers an address string, so navigation started before
     * that passes a null start address to the map helpers.
     */
    private var mCurrentAddress: String? = null
    /**
     * Starts at 0.0 and is overwritten only together with mAMapLocation, so navigation opened
     * before any location is stored uses 0.0 for the start point.
     */
    private var mCurrentGcLatitude = 0.0
    private var mCurrentGcLongitude =  0.0
    lateinit var mBinding: ActivitySODetailBinding
    /**
     * Fine and coarse location are always checked and requested as one pair, both for the startup
     * lookup and for the navigation button.
     */
    private val mLocationPerms = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )
    lateinit var mViewModel: SODetailViewModel
    lateinit var intentMsg: IntentMsg
    lateinit var soDetailAdapter : SODetailAdapter


    /**
     * Runs before onViewCreated; everything the later setup reads, namely the binding, the
     * ViewModel and the store bean, is created here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivitySODetailBinding.inflate(
            inflater, container ,false
        )
        // Scoped to this fragment, so the ViewModel and its paging state survive configuration
        // changes for as long as this fragment instance does.
        mViewModel = ViewModelProvider(this).get(SODetailViewModel::class.java)

        // The host activity must carry an "IntentMsg" extra that is an IntentMsg; if it is missing
        // the !! throws NullPointerException, and a different type throws ClassCastException.
        intentMsg =
            requireActivity().intent.getParcelableExtra<Parcelable>("IntentMsg")!! as IntentMsg
        // The store bean is copied into the ViewModel first because the tel, feedback, navigation
        // and rating callbacks all read it back from mViewModel.storeBean rather than from
        // intentMsg.
        mViewModel.storeBean.set(intentMsg.storeBean)
        LogUtil.i("velritra_map", "storeBean storeName:  " + mViewModel.storeBean.get()?.storeName)
        LogUtil.i("velritra_map", "storeBean storeId:  " + mViewModel.storeBean.get()?.storeId)
        mBinding.viewModel = mViewModel
        // The binding receives the bean object held at this moment; a later storeBean.set does not
        // rebind this variable.
        mBinding.bean = mViewModel.storeBean.get()

        //使用“DecimalFormat”显示设置精确到小数点后两位
        val distance = mViewModel.storeBean.get()?.juli

        // Turns the raw distance string, read as metres, into a label. Null or empty gives "--".
        // "856.9" parses to 856.9, formats with "#0" rounding down and gives "856m"; "1234.567" is
        // at least 1000, so 1.234567 is formatted with "#0.00" rounding down to "1.23km". A value
        // that is not numeric makes toFloat throw NumberFormatException.
        val juli =  if (distance!=null ) {
            if (distance.isNotEmpty()) {
                // RoundingMode.DOWN truncates instead of rounding, so 999.9 shows as "999m" and
                // never rounds up to a misleading "1000m".
                val df = DecimalFormat("#0")
                df.roundingMode = RoundingMode.DOWN
                val juli_m = distance.toFloat()
                var disNmae = df.format(juli_m) + "m"
                // At exactly 1000 the kilometre branch replaces the metre label: 1000 becomes
                // "1.00km".
                if (juli_m >= 1000) {
                    val df_km = DecimalFormat("#0.00")
                    df_km.roundingMode = RoundingMode.DOWN
                    disNmae = df_km.format(juli_m / 1000) + "km"
                }
                disNmae
            } else{ "--" }
        } else {"--"}

        // The prefix is prepended in both outcomes, so the bound text reads the prefix followed by
        // either a formatted distance or "--".
        val displayDistanceStr: String = "距您" + juli
        mBinding.displayDistance = displayDistanceStr

        // Registered on the first view creation and unregistered only in onDestroy. Location, address
        // and list-refresh events reach onSubscribe for that whole span.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return mBinding.root
    }


    /**
     * Setup order matters: initView must run before setupRecyclerView, because both use the
     * binding, and the listeners have to be attached before the first page response can finish a
     * refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
        // Loads the self-evaluation info in parallel with the first evaluation page that
        // setupRecyclerView requests.
        mViewModel.getSelfEvaluateInfo()
    }

    /**
     * Enables both pull-to-refresh and load-more up front; load-more is switched off later by the
     * beanEvent handler once a page comes back empty.
     */
    fun initView(){
        mBinding.srlList.setEnableLoadMore(true)
        mBinding.srlList.setEnableRefresh(true)
        mBinding.srlList.setOnRefreshListener( this)
        mBinding.srlList.setOnLoadMoreListener( this)
        // The location lookup starts as part of view setup, so the user sees the permission sheet
        // or the GPS toast as soon as the screen opens.
        requestLocationPermission()
    }

    /**
     * The adapter receives the ViewModel itself, so row clicks from the list reach the fragment
     * through ViewModel event fields such as delEvent, moreEvent and previewSuccEvent.
     */
    fun setupRecyclerView(){
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvStores, 0F, R.color.ceff0f5)
        soDetailAdapter = SODetailAdapter(
            this.mActivity,
            mViewModel
        )

        mBinding.rvStores.adapter = soDetailAdapter

        // Requests whatever page pageNum currently holds; its result is rendered by the beanEvent
        // callback registered in addEventListener.
        mViewModel.pageStoreEvaluateInfo()
    }

    /**
     * Picks one of three routes. If MyLocationService is running and already has a location, that
     * location is stored and reverse-geocoded at once without any prompt. Otherwise, without
     * location permission an explanatory bottom sheet is shown whose confirm button requests the
     * pair with code 2. With permission, a fresh one-shot fix is started only when GPS is on, and
     * otherwise a toast asks the user to enable location.
     */
    private fun requestLocationPermission(){
        var aMapLocation: AMapLocation? = null
        // The cached location is only consulted when the service reports itself running; otherwise
        // aMapLocation stays null and the permission route is taken.
        val isLocationServiceRunning: Boolean = ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning()
        if (isLocationServiceRunning) {
            aMapLocation = MyLocationService.getInstant().aMapLocation
        }
        // Setting the flag true here lets the next successful tag-51 event overwrite this cached
        // position as well.
        if (null != aMapLocation) {
            mDoInitLocationData = true
            mAMapLocation = aMapLocation
            mCurrentGcLongitude = mAMapLocation!!.longitude
            mCurrentGcLatitude = mAMapLocation!!.latitude
            val latLng = LatLng(mCurrentGcLatitude, mCurrentGcLongitude)
            MyLocationService.getInstant()
                .doGeoCodeSearch(latLng, "SODetailFragment")
        } else {
            // EasyPermissions.hasPermissions returns true only when every permission passed is
            // granted, so both fine and coarse must be held.
            val hasLocationPerm = EasyPermissions.hasPermissions(
                mActivity,
                *mLocationPerms
            )
            if (!hasLocationPerm) {
                // Width -1 and height -2 are the Android MATCH_PARENT and WRAP_CONTENT values. The
                // confirm button asks for the location pair with LOCATION_PERMISSION_REQUEST_CODE,
                // and the result is handled in onPermissionsGranted or onPermissionsDenied.
                PopupCompat.get()
                    .asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                        viewPopupInterface.dismiss()
                    })
                    .clickListener(R.id.tv_submit, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                        this.requestPermissions(mLocationPerms, LOCATION_PERMISSION_REQUEST_CODE)
                        viewPopupInterface.dismiss()
                    })
                    .bindViewListener(
                        { holder: PopupViewHolder ->
                            holder.setText(R.id.tv_content, "获取附近销售网点需要定位权限")
                            holder.setText(R.id.tv_cancel, "取消")
                            holder.setText(R.id.tv_submit, "确认")
                        },
                    )
                    .create()
                    .show()
            } else {
                // Permission alone is not enough; when the GPS check returns false no lookup is
                // started and only a toast is shown.
                val boolean = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)
                if (boolean) {
                    startLocationEvent()
                } else {
                    VelritraToast.show(this.mActivity, "获取附近销售网点需要打开位置信息")
                }
            }
        }
    }

    /**
     * Shows the loading indicator and arms a 5-second timeout that hides it and shows a timeout
     * toast. A tag-51 result clears every callback on mHandler, cancelling the timeout; without
     * that removal the timeout toast would still appear after a successful fix.
     */
    private fun startLocationEvent() {
        // Reports the permission-usage code to the ViewModel each time a lookup starts.
        mViewModel.collectReport(java.util.List.of(VelritraHost.PERM_USAGE_211))
        showLoading()
        // The handler is created lazily once and reused, so every later timeout is posted to the
        // same handler that onSubscribe and onDestroy clear.
        if (mHandler == null) {
            mHandler = Handler(mActivity.mainLooper)
        }
        mHandler!!.postDelayed({
            hideLoading()
            VelritraToast.show(this.mActivity, "定位超时，请稍后重试")
        },5000)
        // Re-arms acceptance so the first successful result of this lookup is stored.
        mDoInitLocationData = true;
        initSingleLocation()
    }

    /**
     * Reapplies the title-bar height and status-bar font on every resume, since another screen may
     * have changed the shared status bar while this one was hidden.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity)
            .setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    /**
     * Shared by startLocationEvent, which posts the timeout, and by onSubscribe and onDestroy,
     * which remove all its callbacks.
     */
    private var mHandler: Handler? = null
    /**
     * Gate for tag-51 events: true means the next successful result is stored, and onSubscribe
     * sets it back to false after storing one.
     */
    private var mDoInitLocationData = true

    /**
     * Used for the location request from both the startup sheet and the navigation sheet, and
     * matched again in onPermissionsGranted, onPermissionsDenied and onActivityResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 2


    /**
     * Registers a callback on each ViewModel event field. Each callback runs whenever the
     * ViewModel sets or notifies that field and reads the current value back from the field rather
     * than from the callback arguments.
     */
    override fun addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows whatever contentIfNotHandled yields from the current message event.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        // Finishes the hosting activity, falling back to mActivity when the fragment is already
        // detached and activity is null.
        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })


        // Renders a page response. Both refresh and load-more spinners are stopped first whatever
        // the result. A null bean, a total of 0 or an empty rows list counts as empty.
        mViewModel.beanEvent.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Both finish calls are made because the same response may answer either a
                // pull-to-refresh or a load-more.
                mBinding.srlList.finishLoadMore()
                mBinding.srlList.finishRefresh()
                val bean = mViewModel.pageStoreEvaluateInfoBean.get()
                // Empty case: load-more is disabled so no more pages are requested. On page 1 the
                // list is replaced with nothing and listType becomes 1; on a later page nothing is
                // appended and listType becomes 0. Example: pageNum 3 with zero rows keeps pages 1
                // and 2 on screen.
                if (bean == null || bean.total==0 || bean.rows.size<=0 ){
                    mBinding.srlList.setEnableLoadMore(false)
                    when(mViewModel.pageNum.get()){
                        1 ->{
                            mViewModel.listType.set(1)
                            soDetailAdapter.setRefreshBeans(emptyList())
                        }
                        else -> {
                            mViewModel.listType.set(0)
                            soDetailAdapter.setLoadMoreBeans(emptyList())
                        }
                    }
                } else {
                    // Non-empty case: load-more is re-enabled, which matters after an earlier
                    // empty page turned it off. Page 1 replaces the adapter contents and any later
                    // page appends to them.
                    mBinding.srlList.setEnableLoadMore(true)
                    mViewModel.listType.set(0)
                    when(mViewModel.pageNum.get()){
                        1 ->{ soDetailAdapter.setRefreshBeans(bean.rows)}
                        else -> {soDetailAdapter.setLoadMoreBeans(bean.rows)}
                    }
                }
            }
        })

        // Opens the edit/delete sheet only when the row's deleteStatus is exactly true; a null
        // row, false or null skips it.
        mViewModel.delEvent.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                /**
                 * 当前用户删除权限回调 deleteStatus
                 */
                val row = mViewModel.delEvent.get()?.contentIfNotHandled
                if (row?.deleteStatus==true){
                    delOrUpdate(row)
                }
            }
        })

        // Passes only the row's evaluateImgs to ImgViewActivity through a fresh IntentMsg; a null
        // row passes a null image value.
        mViewModel.previewSuccEvent.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                /**
                 * 点击评论/回复图片
                 */
                val row = mViewModel.previewSuccEvent.get()?.contentIfNotHandled
                LogUtil.i("IMG_VIEW", "${" ------------------ row:"}${row}")
                val intentMsg = IntentMsg()
                intentMsg.imgUrl = row?.evaluateImgs
                LogUtil.i("IMG_VIEW", "${" ------------------ evaluateImgs:"}${row?.evaluateImgs}")
                ActivityUtils.launchActivity(
                    this@SODetailFragment.mActivity,
                    ImgViewActivity::class.java,
                    intentMsg
                )

            }
        })

        // Unlike delEvent, any non-null row opens the sheet, and delOrUpdate itself hides the
        // options the row does not allow.
        mViewModel.moreEvent.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                /**
                 * 点击 更多 按钮
                 */
                val row = mViewModel.moreEvent.get()?.contentIfNotHandled
                LogUtil.i("more", "${" ------------------ row:"}${row}")
                row?.let {
                    delOrUpdate(row)
                }
            }
        })

        // After a successful delete the list reloads from page 1, which replaces the adapter
        // contents through the pageNum 1 branch of the beanEvent callback.
        mViewModel.delSuccEvent.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                mViewModel.pageNum.set(1)
                mViewModel.pageStoreEvaluateInfo()
            }
        })

        // Does nothing when storeBean is null. With CALL_PHONE already granted it shows a confirm
        // sheet that places the call; without it, the sheet's confirm button requests the
        // permission with CALL_PHONE_REQUEST_CODE.
        mViewModel.telEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val storeBean = mViewModel.storeBean.get()
                storeBean?.let {
                    val perms = arrayOf(android.Manifest.permission.CALL_PHONE)
                    val easyPermissions = EasyPermissions.hasPermissions(
                        mActivity,
                        *perms
                    )
                    // In this branch the confirm button dismisses the sheet before dialling the
                    // store bean's phone number.
                    if (easyPermissions) {

                        PopupCompat.get()
                            .asBottomSheetDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                viewPopupInterface.dismiss()
                            })
                            .clickListener(R.id.tv_submit, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                viewPopupInterface.dismiss()
                                PhoneUtils.call(it.phone)

                            })
                            .bindViewListener(
                                { holder: PopupViewHolder ->
                                    holder.setText(R.id.tv_content, "拨打门店电话 ${it.phone}")
                                    holder.setText(R.id.tv_cancel, "取消")
                                    holder.setText(R.id.tv_submit, "确认")
                                },
                            )
                            .create()
                            .show()

                    } else {

                        // This sheet only requests CALL_PHONE; onPermissionsGranted handles just
                        // the location code, so a grant here places no call and the user taps the
                        // button again.
                        PopupCompat.get()
                            .asBottomSheetDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                viewPopupInterface.dismiss()
                            })
                            .clickListener(R.id.tv_submit, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                requestPermissions(perms, CALL_PHONE_REQUEST_CODE)
                                viewPopupInterface.dismiss()
                            })
                            .bindViewListener(
                                { holder: PopupViewHolder ->
                                    holder.setText(R.id.tv_content, "拨打门店电话需要通话权限")
                                    holder.setText(R.id.tv_cancel, "取消")
                                    holder.setText(R.id.tv_submit, "确认")
                                },
                            )
                            .create()
                            .show()
                    }

                }
            }
        })

        // Offers two feedback types for the current store. Each option builds an IntentMsg naming
        // the next page plus a FeedBackBean with headFlag and feedbackStatus "1", then hands both
        // to createNewFeedBack.
        mViewModel.feedbackEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            /**
             * 点击 反馈 按钮
             */
            val currStoreBean = mViewModel.storeBean.get()
            currStoreBean?.let {
                PopupCompat.get()
                    .asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_service_home_problem)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.iv_cancel, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                        viewPopupInterface.dismiss()
                    })
                    .clickListener(
                        R.id.cl_address,
                        { popupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                            val intentMsg = IntentMsg()
                            // The wrong-location option carries the store's coordinates in the
                            // IntentMsg and its name and old address in the bean, with type "s1".
                            intentMsg.turn2NextPageNm = "LocationErrorActivity"
                            val feedBackBean = FeedBackBean()
                            feedBackBean.run {
                                headFlag = "1"
                                feedbackStatus = "1"
                                feedbackType = "s1" //销售显示不符
                                replyContent = "销售网点实际位置和显示不符"
                            }
                            // currStoreBean was already checked as non-null by the outer let, so
                            // this block always runs here.
                            currStoreBean?.let {
                                intentMsg.longitude = currStoreBean.storeLongitude
                                intentMsg.latitude = currStoreBean.storeLatitude
                                feedBackBean.storeName = currStoreBean.storeName
                                feedBackBean.oldAddr = currStoreBean.storeAddress
                            }

                            // The next-page name set above is what the feedBackCommitSucceedEvent
                            // handler checks before it launches FeedBackCommitActivity.
                            mViewModel.createNewFeedBack(intentMsg, feedBackBean)
                            popupInterface.dismiss()
                        }
                    )
                    .clickListener(
                        R.id.cl_store,
                        { popupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                            val intentMsg = IntentMsg()
                            // The store-not-found option sends type "s2" and no coordinates, only
                            // the store's name and old address.
                            intentMsg.turn2NextPageNm = "StoreNotFoundActivity"
                            val feedBackBean = FeedBackBean()
                            feedBackBean.run {
                                headFlag = "1"
                                feedbackStatus = "1"
                                feedbackType = "s2" //找不到网点
                                replyContent = "该地点停业、拆除或找不到"
                            }
                            currStoreBean?.let {
                                feedBackBean.storeName = currStoreBean.storeName
                                feedBackBean.oldAddr = currStoreBean.storeAddress
                            }

                            mViewModel.createNewFeedBack(intentMsg, feedBackBean)
                            popupInterface.dismiss()
                        }
                    )
                    .bindViewListener(
                        { holder: PopupViewHolder ->
                            holder.setText(R.id.tv_tip, "你遇到了什么问题呢？")
                        },
                    )
                    .create()
                    .show()
            }
            }
        })

    // Requires the location permission pair. Without it, the same explanation sheet as at startup
    // offers the permission request. With it, a picker lists three map apps, each opened only when
    // its package is installed and otherwise answered with a toast.
    mViewModel.navEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            /**
             * 点击 导航 按钮
             */
            val currStoreBean = mViewModel.storeBean.get()
            currStoreBean?.let {
                val easyPermissions = EasyPermissions.hasPermissions(
                    mActivity,
                    *mLocationPerms
                )
                if (easyPermissions) {
                    val longitude = it.storeLongitude
                    val latitude = it.storeLatitude
                    // The store coordinates are converted once before the sheet is built and
                    // captured by all three map buttons.
                    val latitudeD = latitude.toDouble()
                    val longitudeD = longitude.toDouble()
                    PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(
                            R.id.tv_canel,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                viewPopupInterface.dismiss()
                            }
                        )
                        .clickListener(
                            R.id.tv_1,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                if (APKUtil.isInstall(this@SODetailFragment.mActivity, "com.autonavi.minimap")) {
                                    // The start point is this fragment's stored position and
                                    // address, so it is 0.0/0.0 with a null address until a
                                    // location and an address have arrived.
                                    MapApiUtils.getInstance()
                                        .openGaoDeNavi(
                                            this@SODetailFragment.mActivity, mCurrentGcLatitude,
                                            mCurrentGcLongitude, mCurrentAddress,
                                            latitudeD, longitudeD, it.storeAddress
                                        )
                                } else {
                                    VelritraToast.show(activity, "您的手机未安装高德地图")
                                }
                                viewPopupInterface.dismiss()
                            }
                        )
                        .clickListener(
                            R.id.tv_2,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                if (APKUtil.isInstall(this@SODetailFragment.mActivity, "com.tencent.map")) {
                                    MapApiUtils.getInstance()
                                        .openTencentMap(
                                            this@SODetailFragment.mActivity, mCurrentGcLatitude,
                                            mCurrentGcLongitude, mCurrentAddress,
                                            latitudeD, longitudeD, it.storeAddress
                                        )
                                } else {
                                    VelritraToast.show(activity, "您的手机未安装腾讯地图")
                                }
                                viewPopupInterface.dismiss()
                            }
                        )
                        .clickListener(
                            R.id.tv_3,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                if (APKUtil.isInstall(this@SODetailFragment.mActivity, "com.baidu.BaiduMap")) {
                                    MapApiUtils.getInstance()
                                        .openBaiDuNavi(
                                            this@SODetailFragment.mActivity, mCurrentGcLatitude,
                                            mCurrentGcLongitude, mCurrentAddress,
                                            latitudeD, longitudeD, it.storeAddress
                                        )
                                } else {
                                    VelritraToast.show(activity, "您的手机未安装百度地图")
                                }
                                viewPopupInterface.dismiss()
                            }
                        )
                        .bindViewListener(
                            { holder: PopupViewHolder ->
                                holder.setText(R.id.tv_1, "高德地图")
                                holder.setText(R.id.tv_2, "腾讯地图")
                                holder.setText(R.id.tv_3, "百度地图")
                                holder.setText(R.id.tv_canel, "取消")

                            },
                        )
                        .create()
                        .show()
                } else {
                    // Confirming requests the same pair with code 2, so a grant here goes through
                    // onPermissionsGranted and starts a full location lookup rather than reopening
                    // the map picker.
                    PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(
                            R.id.tv_cancel,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                viewPopupInterface.dismiss()
                            }
                        )
                        .clickListener(
                            R.id.tv_submit,
                            { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                                this@SODetailFragment.requestPermissions(
                                    mLocationPerms,
                                    LOCATION_PERMISSION_REQUEST_CODE
                                )
                                viewPopupInterface.dismiss()
                            }
                        )
                        .bindViewListener(
                            { holder: PopupViewHolder ->
                                holder.setText(R.id.tv_content, "获取附近销售网点需要定位权限")
                                holder.setText(R.id.tv_cancel, "取消")
                                holder.setText(R.id.tv_submit, "确认")
                            },
                        )
                        .create()
                        .show()
                }

            }
        }
    })

        // Launches FeedBackCommitActivity only when the event's message names a next page. The !!
        // throws if the field holds null when notified.
        mViewModel.feedBackCommitSucceedEvent.addOnPropertyChangedCallback(
        object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val intentMsg = mViewModel.feedBackCommitSucceedEvent.get()!!.contentIfNotHandled
                if (intentMsg?.turn2NextPageNm != null) {
                    ActivityUtils.launchActivity(
                        this@SODetailFragment.mActivity,
                        FeedBackCommitActivity::class.java,
                        intentMsg
                    )
                }
            }

        })

        // Opens the rating screen with the latest self-evaluation info, the current store and a
        // rating number of "0".
        mViewModel.serviceRatingEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                /**
                 * 点击 【服务评分游戏】
                 */
                val intentMsg = IntentMsg()
                intentMsg.getSelfEvaluateInfoBean = mViewModel.getSelfEvaluateInfoBean.get()
                intentMsg.ratingNumber = "0"
                intentMsg.storeBean = mViewModel.storeBean.get()
                ActivityUtils.launchActivity(mActivity, RatingServiceActivity::class.java, intentMsg)
            }
        })
    }

    /**
     * A null pageNum counts as 1, so the first load-more after that requests page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.pageNum.set((mViewModel.pageNum.get() ?: 1) + 1)
        mViewModel.pageStoreEvaluateInfo()
    }

    /**
     * A pull-to-refresh resets paging to page 1 and reloads the self-evaluation info as well as
     * the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageNum.set(1)
        mViewModel.pageStoreEvaluateInfo()
        mViewModel.getSelfEvaluateInfo()
    }

    /**
     * Only LOCATION_PERMISSION_REQUEST_CODE is matched, which starts a lookup with its loading
     * indicator and timeout; grants for other codes do nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> { startLocationEvent() }
        }

    }

    /**
     * Denial of the location pair only shows a toast; nothing is retried.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> { VelritraToast.show(mActivity, "获取附近销售网点需要定位权限")}
        }
    }

    /**
     * On code 2 with RESULT_OK a fix is started directly, without the loading indicator or the
     * timeout that startLocationEvent adds, and without re-arming mDoInitLocationData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                initSingleLocation()
            }
        }
    }

    /**
     * Builds a new AMapLocationClient for a single high-accuracy fix with caching disabled. The
     * result is posted as BaseEvent tag 51 instead of being handled in place, so it reaches
     * onSubscribe on the main thread. Any exception during setup is wrapped in RuntimeException
     * and rethrown.
     */
    private fun initSingleLocation() {
        try {
            mLocationClient = AMapLocationClient(context)
            // The listener stops and destroys the client after delivering its result, so each call
            // to this method creates and uses up a fresh client.
            mLocationClient!!.setLocationListener { amapLocation: AMapLocation? ->
                // 定位结果
                EventBus.getDefault().post(BaseEvent(51, amapLocation))
                mLocationClient!!.stopLocation()
                mLocationClient!!.onDestroy()
            }
            mLocationOption = AMapLocationClientOption()
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // A once-location request yields a single callback, which pairs with the stop and
            // destroy done in the listener.
            mLocationOption!!.isOnceLocation = true
            mLocationOption!!.httpTimeOut = 5000
            mLocationOption!!.isLocationCacheEnable = false
            mLocationClient!!.setLocationOption(mLocationOption)
            mLocationClient!!.startLocation()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }


    /**
     * MAIN_ORDERED delivers every event on the main thread in posting order, even when it is
     * posted from the main thread itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(event: BaseEvent) {
        when (event.tag) {
            // 定位结果
            51 -> {
                // Every tag-51 event, successful or not, cancels the pending timeout and hides the
                // loading indicator.
                mHandler?.removeCallbacksAndMessages(null)
                mActivity.runOnUiThread { hideLoading() }

                // Only the first successful tag-51 result after the flag is set updates the stored position.
                // Later results are ignored until startLocationEvent or the cached-location path
                // sets the flag true again.
                val location = event.`object` as? AMapLocation
                if (mDoInitLocationData && location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    mDoInitLocationData = false
                    // Only a successful AMapLocation result is stored.
                    mAMapLocation = location
                    mCurrentGcLongitude = mAMapLocation!!.longitude
                    mCurrentGcLatitude = mAMapLocation!!.latitude
                    val latLng = LatLng(mCurrentGcLatitude, mCurrentGcLongitude)
                    MyLocationService.getInstant()
                        .doGeoCodeSearch(latLng, "SODetailFragment")
                }
            }

            // 定位失败
            52 -> {
                mActivity.runOnUiThread { hideLoading() }
                // Tag 52 hides the loading indicator and leaves the stored position and the
                // acceptance flag untouched; its object must be an AMapLocation or the cast
                // throws.
                val aMapLocation = event.`object` as AMapLocation
                aMapLocation.errorInfo
            }

            // 当前位置的地址
            889 -> {
                // Tag 889 must carry a String; it becomes the start address passed to the map
                // apps.
                val address = event.`object` as String
                mCurrentAddress = address
            }

            // 刷新评价列表
            809->{
                // Tag 809 performs the same full reload as a pull-to-refresh.
                mViewModel.pageNum.set(1)
                mViewModel.pageStoreEvaluateInfo()
                mViewModel.getSelfEvaluateInfo()
            }
            // 自评提交结果
            816->{
                mViewModel.pageNum.set(1)
                mViewModel.pageStoreEvaluateInfo()
                mViewModel.getSelfEvaluateInfo()
                // Tag 816 reloads the list, then reads the submission result; its object must be a
                // SubmitSelfEvaluateInfoResBean or the cast throws.
                val row = event.`object` as SubmitSelfEvaluateInfoResBean
                // A plain thank-you toast is shown when awardStatus is false or null, or when
                // awardNum is null or empty; only awardStatus true with a non-empty awardNum shows
                // the points dialog.
                if ((row.awardStatus!=true) || row.awardNum.isNullOrEmpty()){
                    com.velritra.run.intelligence.model.util.VelritraToast.show(
                        activity,
                        "提交成功，感谢您的反馈"
                    )
                } else {

                    // The award dialog puts awardNum followed by the points suffix into tv_3.
                    PopupCompat.get()
                        .asDialog(context)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sale_store_comment_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_close, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                            viewPopupInterface.dismiss()
                        })
                        .bindViewListener(
                            { holder: PopupViewHolder ->
                                holder.setText(R.id.tv_3, "${row.awardNum}积分")
                            },
                        )
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Cancels any pending timeout so it cannot toast after destruction, unregisters from EventBus,
     * and clears the shared instance only if it is this object.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        // The identity check keeps a newer instance created by getInstance from being cleared when
        // an older fragment is destroyed.
        if (mInstance === this) mInstance = null
    }

    companion object {
        /**
         * Passed only when requesting CALL_PHONE from the tel sheet; no callback in this class
         * matches it.
         */
        private val CALL_PHONE_REQUEST_CODE = 4

        private var mInstance: SODetailFragment? = null
        /**
         * Returns one shared instance until it is destroyed; onDestroy clears mInstance.
         */
        fun getInstance(): SODetailFragment {
            var fragment: SODetailFragment? = mInstance
            if (fragment == null) {
                synchronized(this) {
                    // The field is read again inside the lock, so two callers that both saw null
                    // create only one fragment.
                    fragment = mInstance
                    if (fragment == null) {
                        fragment = SODetailFragment()
                        mInstance = fragment
                    }
                }
            }
            // fragment is non-null on every path reaching here, either read from mInstance or
            // created under the lock.
            return fragment!!
        }
    }

    override fun removeEventListener() {
    }

    //region -----------------删除/修改 评论弹窗------------------------------------------------------
    // 修改 评论/回复 逻辑
    // 使用弹窗，来启动两个界面：[编辑]，[删除]
    fun delOrUpdate(row: Row){
        // Opens a sheet with edit (tv_1), delete (tv_2) and dismiss (tv_3) options. Edit launches
        // RatingUpdateActivity with the row; delete hands over to del for a second confirmation;
        // tv_3 only closes the sheet.
        PopupCompat.get()
            .asBottomSheetDialog(mActivity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_store_tip4)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(-1)
            .height(-2)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(10000)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_1, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                viewPopupInterface.dismiss()
                val intentMsg = IntentMsg()
                intentMsg.row = row
                ActivityUtils.launchActivity(mActivity, RatingUpdateActivity::class.java, intentMsg)
            })
            .clickListener(R.id.tv_2, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                viewPopupInterface.dismiss()
                // Deletion is never immediate: it always goes through the confirmation dialog in
                // del.
                del(row)
            })
            .clickListener(R.id.tv_3, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                viewPopupInterface.dismiss()

            })
            .bindViewListener(
                { holder: PopupViewHolder ->
                    val tv_1 = holder.getView(R.id.tv_1) as TextView
                    val tv_2 = holder.getView(R.id.tv_2) as TextView
                    // Each option is visible only when its flag is exactly true, so a row with
                    // both flags false or null shows only the dismiss option.
                    tv_1.visibility = if (row.editStatus==true) View.VISIBLE else View.GONE
                    tv_2.visibility = if (row.deleteStatus==true) View.VISIBLE else View.GONE
                },
            )
            .create()
            .show()
    }

    /**
     * Shows a bottom-aligned confirmation dialog that stays up longer than the other sheets;
     * confirming calls removeEvaluateInfo, and the list reload happens later in the delSuccEvent
     * callback.
     */
    fun del(row: Row){

        val dialog = PopupCompat.get()
            .asDialog(mActivity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_del_comm)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(-1)
            .height(-2)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(30000)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.tv_cancel, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                viewPopupInterface.dismiss()
            })
            .clickListener(R.id.tv_submit, { viewPopupInterface: PopupInterface, view: View?, holder: PopupViewHolder ->
                viewPopupInterface.dismiss()
                // row.id must be non-null; the !! throws NullPointerException for a row without an
                // id.
                mViewModel.removeEvaluateInfo(row.id!!)
                /**评论是从服务器删除数据后，在delSuccEvent.addOnPropertyChangedCallback收到数据，
                 * 再执行下一步更新UI*/
            })
            .bindViewListener(
                { holder: PopupViewHolder ->
                    holder.setText(R.id.tv_tip, "提示")
                    holder.setText(R.id.tv_content, "确认要删除您的评论吗？")
                    holder.setText(R.id.tv_cancel, "取消")
                    holder.setText(R.id.tv_submit, "确认")
                },
            )
            .create()
        dialog.show()

    }

    //endregion
}
