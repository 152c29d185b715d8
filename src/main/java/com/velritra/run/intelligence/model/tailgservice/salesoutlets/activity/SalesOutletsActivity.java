/*
 * Shows a paged, keyword-searchable list of sales outlets for a selected city, requested with the
 * device's coordinates, and lets the user call, navigate to or report a store. init builds the
 * list and then obtains a position. That position is either a fix already held by a running
 * MyLocationService or a fresh one guarded by a five-second timeout. Location results arrive as
 * EventBus BaseEvent tags, and doChangeLocationData turns them into view-model coordinates and a
 * city before calling getPageData. The view model answers through SalesOutletsViewModel.Event tags
 * that fill the adapter or open per-store sheets. Every list request reads the page index, city,
 * keyword and coordinates shared in mViewModel, so callers set those fields first.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.renlatec.util.APKUtil;
import com.renlatec.util.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivitySalesOutletsBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter.SalesOutletsListAdapter;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 * Desc: 销售网点列表
 * </p>
 */
public class SalesOutletsActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks, OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = SalesOutletsActivity.class.getSimpleName();
    private ActivitySalesOutletsBinding mBinding;

    /**
     * Shared state for every list request: nowPageIndex, cityBean, searchTextContent and the
     * current coordinates are read by getPageData at call time, so each caller updates them before
     * calling it.
     */
    private SalesOutletsViewModel mViewModel;
    private SalesOutletsListAdapter mAdapter;

    /**
     * Replaced by the payload of view-model events 1002, 1003 and 1004. Sheet click handlers read
     * this field when tapped, not when built, so a newer event changes which store an already open
     * sheet dials, navigates to or reports.
     */
    private StoreBean mSelectSalesOutletsItemBean;

    /**
     * EasyPermissions.hasPermissions is true only when both entries are granted; request code 2 is
     * always paired with this array, and onPermissionsGranted starts a timed fix for that code.
     */
    private String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final int TEL_EVENT = 1;
    private final int NAVIGATION_EVENT = 2;
    private int mCurrentEvent = 0;

    //地址相关
    private String mCurrentAddress;
    /**
     * Position of the last processed fix as the location service reported it, used unconverted as
     * the navigation origin; both stay 0.0 until doChangeLocationData runs, and mCurrentAddress
     * stays null until a tag-885 event arrives.
     */
    private double mCurrentGcLatitude;
    private double mCurrentGcLongitude;

    //城市切换弹框
    private MiddleDialog mCityChangeHintDialog = null;

    /**
     * Last fix accepted by the tag-51 handler or taken from the running service; the city button
     * sends its city name to the city list, or "--" while it is null.
     */
    AMapLocation mAMapLocation = null;
    //是否需要判断定位城市与已选城市不一致，用于弹框提示
    private boolean mJudgeLastCity = true;
    //定位成功后是否需要处理定位数据
    private boolean mDoInitLocationData = true;

    /**
     * Created lazily on the main looper by startLocationEvent and used only for the location
     * timeout; removeCallbacksAndMessages(null) on a fix or in onDestroy drops the pending timeout
     * so its toast does not show afterwards.
     */
    private Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mBinding and mViewModel are assigned before super.onCreate; init and setEventListener
        // both read them, so any call to those methods from the base class's onCreate finds them
        // set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sales_outlets);
        mViewModel = new ViewModelProvider(this).get(SalesOutletsViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The adapter must exist before location starts: a cached fix can lead straight to
        // getPageData, and the resulting 1001 event writes into mAdapter.
        setupRecyclerView();
        requestLocationPermission();
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }

            finish();
        });

        //城市切换
        mBinding.tvCitySelect.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_city_select)) {
                return;
            }
            // The city list receives the located city name for display; "--" is sent instead when
            // no fix has been accepted yet.
            IntentMsg intentMsg = new IntentMsg();
            //判断是否定位到当前的信息
            if (mAMapLocation != null) {
                intentMsg.cityNm = mAMapLocation.getCity();
            } else {
                intentMsg.cityNm = "--";
            }

            // After the city list is launched, the keyword field is cleared; that change runs the
            // TextWatcher below, which resets paging and refetches with an empty keyword.
            ActivityUtils.launchActivity(mActivity, CityListActivity.class, intentMsg);

            //关键词清空
            mBinding.etName.setText("");
        });

        //关键字搜索
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit, so typing "ab" sends two requests, one for "a" and one for
                // "ab"; each starts again from page 0 with the current city and coordinates.
                String content = s.toString();
                mViewModel.searchTextContent.set(content);

                mViewModel.nowPageIndex = 0;
                //获取搜索内容
                String searchContent = mViewModel.searchTextContent.get();

                //如果是通过关键字搜索过来的数据，则禁止下拉
                if (searchContent.length() > 0) {
                    // Pull-to-refresh is turned off while a keyword is set and back on when the
                    // field is empty; whether load-more is allowed is decided later by the 1001
                    // handler.
                    mBinding.srlList.setEnableRefresh(false);
                } else {
                    mBinding.srlList.setEnableRefresh(true);
                }

                getPageData(searchContent);
            }
        });

        //反馈信息添加成功回调
        mViewModel.feedBackCommitSucceedEvent.addOnPropertyChangedCallback(mFeedBackCommitSucceedEventCallback);

        //拨打电话按钮
        mBinding.tvCall.setOnClickListener(v -> {
            // The number comes from storeSetailBean, the detail record requested in getPageData,
            // not from a list row; while that record is missing or its phone is empty, only a
            // toast is shown.
            StoreSetailBean itemStoreData = mViewModel.storeSetailBean.get();
            if (itemStoreData == null || StringUtils.isEmpty(itemStoreData.getPhone())) {
                VelritraToast.show(this, "暂未查询到门店电话！");
                return;
            }

            String[] p = {Manifest.permission.CALL_PHONE};
            // With CALL_PHONE granted, a confirmation sheet dials on submit; the lambdas capture
            // itemStoreData, so the number dialled is the one read when the button was tapped.
            if (EasyPermissions.hasPermissions(mActivity, p)) {

                PopupInterface phoneDialog = PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                            PhoneUtils.call(itemStoreData.getPhone());
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_content, "拨打门店电话 " + itemStoreData.getPhone());
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }).create();
                phoneDialog.show();
            } else {
                // Without CALL_PHONE, confirming only requests the permission with code 4. Neither
                // onPermissionsGranted nor onPermissionsDenied acts on code 4, so after granting,
                // the user taps the call button again to get the dial sheet.
                PopupInterface phonePerDialog = PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                            //申请通话权限
                            requestPermissions(p, 4);
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_content, "拨打门店电话需要通话权限");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }).create();
                phonePerDialog.show();
            }
        });

        mBinding.tvGo.setOnClickListener(v -> {
            // Needs both coordinate strings of the detail record; a null record or an empty
            // latitude or longitude ends with a toast before any parsing.
            StoreSetailBean itemStoreData = mViewModel.storeSetailBean.get();
            if (itemStoreData == null
                    || StringUtils.isEmpty(itemStoreData.getStoreLatitude())
                    || StringUtils.isEmpty(itemStoreData.getStoreLongitude())) {
                VelritraToast.show(this, "暂未查询到门店经纬度！");
                return;
            }
            //有定位权限时弹出地图选择界面，否则弹框申请定位权限
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {

                // The store coordinates are parsed once here; every map entry in the sheet then
                // passes the current fix and mCurrentAddress as origin, and these values with the
                // store address as destination.
                String longitude = itemStoreData.getStoreLongitude();
                String latitude = itemStoreData.getStoreLatitude();

                double gcLatitude = Double.valueOf(latitude);
                double gcLongitude = Double.valueOf(longitude);
                PopupInterface MapSelectDialog = PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_canel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_1, (popupInterface, id, viewHolder) -> {
                            LogUtils.d(TAG, "打开高德地图");
                            // Each map entry first checks by package name whether that app is
                            // installed; if not, only a toast is shown, and the sheet is dismissed
                            // either way.
                            boolean gd = APKUtil.isInstall(mActivity, "com.autonavi.minimap");
                            if (gd) {
                                MapApiUtils.getInstance().openGaoDeNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, itemStoreData.getStoreAddress());
                            } else {
                                VelritraToast.show(this, "您的手机未安装高德地图");
                            }
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_2, (popupInterface, id, viewHolder) -> {
                            LogUtils.d(TAG, "打开腾讯地图");
                            boolean tx = APKUtil.isInstall(mActivity, "com.tencent.map");
                            if (tx) {
                                MapApiUtils.getInstance().openTencentMap(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, itemStoreData.getStoreAddress());
                            } else {
                                VelritraToast.show(this, "您的手机未安装腾讯地图");
                            }
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_3, (popupInterface, id, viewHolder) -> {
                            LogUtils.d(TAG, "打开百度地图");
                            boolean bd = APKUtil.isInstall(mActivity, "com.baidu.BaiduMap");
                            if (bd) {
                                MapApiUtils.getInstance().openBaiDuNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, itemStoreData.getStoreAddress());
                            } else {
                                VelritraToast.show(this, "您的手机未安装百度地图");
                            }
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_1, "高德地图");
                            viewHolder.setText(R.id.tv_2, "腾讯地图");
                            viewHolder.setText(R.id.tv_3, "百度地图");
                            viewHolder.setText(R.id.tv_canel, "取消");
                        }).create();
                MapSelectDialog.show();
            } else {
                // Without location permission this sheet requests it with code 2; a grant then
                // starts a timed fix through onPermissionsGranted rather than reopening the map
                // choice, so the user taps navigate again.
                PopupInterface mapPhoneDialog = PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                            //权限控制---弹框中用户确认后进入的状态
                            requestPermissions(mLocationPerms, 2);
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_content, "获取附近销售网点需要定位权限");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }).create();
                mapPhoneDialog.show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        // Each case keys only on the tag and casts getObject to the type that case expects, so a
        // payload of another type under a handled tag fails at the cast.
        switch (event.getTag()) {
            case 50:     //重新开始定位
                startLocationEvent();
                break;
            case 51:     //定位成功
                // A fix stops further updates and cancels the pending timeout before anything
                // else, so the timeout toast cannot follow this success.
                MyLocationService.getInstant().stopLocation();
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mActivity.runOnUiThread(() -> {
                    hideLoading();
                });
                // mDoInitLocationData, reopened by startLocationEvent and
                // requestLocationPermission, lets one fix through; it is cleared before
                // processing, so further tag-51 events are ignored until location is started
                // again.
                if (mDoInitLocationData) {
                    mDoInitLocationData = false;
                    mAMapLocation = (AMapLocation) event.getObject();
                    doChangeLocationData();
                }
                break;
            case 52:     //定位失败
                mActivity.runOnUiThread(() -> {
                    hideLoading();
                });
                // On failure only the loading view is hidden and the error logged; the location
                // service is not stopped here and no list request is made.
                AMapLocation aloc = (AMapLocation) event.getObject();
                LogUtils.d(TAG, "定位位置回调失败---->" + aloc.getErrorInfo());
                break;
            case 53:
                LogUtils.d(TAG, "滑动过程");
                break;
            case 69:      //子页面返回重新刷新数据
                LogUtils.d(TAG, "子页面返回，重新刷新数据");
                // The CityBean payload replaces the selected city outright, and the list restarts
                // at page 0 with the keyword still in the field.
                CityBean data = (CityBean) event.getObject();
                mViewModel.cityBean.set(data);

                mViewModel.nowPageIndex = 0;
                getPageData(mViewModel.searchTextContent.get());
                break;
            case 885:     //地理位置反编码成功
                // The String payload becomes the origin name passed to the map apps for later
                // navigation requests.
                mCurrentAddress = (String) event.getObject();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(SalesOutletsViewModel.Event event) {
        // Events from the view model: 1001 delivers list data, while 1002, 1003 and 1004 carry a
        // StoreBean for the call, navigation and feedback sheets.
        switch (event.getTag()) {
            case 1002:     //拨打电话
                // mCurrentEvent records which store action was last requested, and the StoreBean
                // payload is kept in mSelectSalesOutletsItemBean for the sheets built below.
                mCurrentEvent = TEL_EVENT;
                mSelectSalesOutletsItemBean = (StoreBean) event.getObject();
                String[] tel = {Manifest.permission.CALL_PHONE};
                // Mirrors the call button: with CALL_PHONE a dial sheet opens, otherwise a sheet
                // requests the permission under code 4.
                if (EasyPermissions.hasPermissions(mActivity, tel)) {

                    PopupInterface phoneDialog = PopupCompat.get()
                            .asBottomSheetDialog(this)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10 * 1000L)     //十秒自动消失
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                                // Reads the field when submit is tapped, so the number is that of
                                // the store from the latest 1002, 1003 or 1004 event.
                                PhoneUtils.call(mSelectSalesOutletsItemBean.getPhone());
                                popupInterface.dismiss();
                            })
                            .bindViewListener((PopupViewHolder viewHolder) -> {
                                viewHolder.setText(R.id.tv_content, "拨打门店电话 " + mSelectSalesOutletsItemBean.getPhone());
                                viewHolder.setText(R.id.tv_cancel, "取消");
                                viewHolder.setText(R.id.tv_submit, "确认");
                            }).create();
                    phoneDialog.show();
                } else {
                    PopupInterface phonePerDialog = PopupCompat.get()
                            .asBottomSheetDialog(this)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10 * 1000L)     //十秒自动消失
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                                //申请通话权限
                                requestPermissions(tel, 4);
                                popupInterface.dismiss();
                            })
                            .bindViewListener((PopupViewHolder viewHolder) -> {
                                viewHolder.setText(R.id.tv_content, "拨打门店电话需要通话权限");
                                viewHolder.setText(R.id.tv_cancel, "取消");
                                viewHolder.setText(R.id.tv_submit, "确认");
                            }).create();
                    phonePerDialog.show();
                }
                break;
            case 1003:     //导航
                // Like the tvGo button, this path rejects null and empty coordinate strings before
                // Double.valueOf.
                mCurrentEvent = NAVIGATION_EVENT;
                // Unlike the call case, the empty-coordinate check sits inside the permission
                // branch; without location permission the sheet asking for it opens regardless of
                // the store's data.
                mSelectSalesOutletsItemBean = (StoreBean) event.getObject();
                //有定位权限时弹出地图选择界面，否则弹框申请定位权限
                if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {

                    String longitude = mSelectSalesOutletsItemBean.getStoreLongitude();
                    String latitude = mSelectSalesOutletsItemBean.getStoreLatitude();
                    if (StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)) {
                        VelritraToast.show(this, "销售网点的经纬度数据获取不到,请重新刷新页面数据");
                        return;
                    }

                    // gcLatitude and gcLongitude are effectively final locals, so the click
                    // lambdas can capture them, while the store address is read from the field
                    // when an entry is tapped.
                    double gcLatitude = Double.valueOf(latitude);
                    double gcLongitude = Double.valueOf(longitude);
                    PopupInterface MapSelectDialog = PopupCompat.get()
                            .asBottomSheetDialog(this)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10 * 1000L)     //十秒自动消失
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_canel, (popupInterface, id, viewHolder) -> {
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_1, (popupInterface, id, viewHolder) -> {
                                LogUtils.d(TAG, "打开高德地图");
                                boolean gd = APKUtil.isInstall(mActivity, "com.autonavi.minimap");
                                if (gd) {
                                    MapApiUtils.getInstance().openGaoDeNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                                } else {
                                    VelritraToast.show(this, "您的手机未安装高德地图");
                                }
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_2, (popupInterface, id, viewHolder) -> {
                                LogUtils.d(TAG, "打开腾讯地图");
                                boolean tx = APKUtil.isInstall(mActivity, "com.tencent.map");
                                if (tx) {
                                    MapApiUtils.getInstance().openTencentMap(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress, gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                                } else {
                                    VelritraToast.show(this, "您的手机未安装腾讯地图");
                                }
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_3, (popupInterface, id, viewHolder) -> {
                                LogUtils.d(TAG, "打开百度地图");
                                boolean bd = APKUtil.isInstall(mActivity, "com.baidu.BaiduMap");
                                if (bd) {
                                    MapApiUtils.getInstance().openBaiDuNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress, gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                                } else {
                                    VelritraToast.show(this, "您的手机未安装百度地图");
                                }
                                popupInterface.dismiss();
                            })
                            .bindViewListener((PopupViewHolder viewHolder) -> {
                                viewHolder.setText(R.id.tv_1, "高德地图");
                                viewHolder.setText(R.id.tv_2, "腾讯地图");
                                viewHolder.setText(R.id.tv_3, "百度地图");
                                viewHolder.setText(R.id.tv_canel, "取消");
                            }).create();
                    MapSelectDialog.show();
                } else {
                    PopupInterface mapPhoneDialog = PopupCompat.get()
                            .asBottomSheetDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10 * 1000L)     //十秒自动消失
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                                popupInterface.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                                //权限控制---弹框中用户确认后进入的状态
                                requestPermissions(mLocationPerms, 2);
                                popupInterface.dismiss();
                            })
                            .bindViewListener((PopupViewHolder viewHolder) -> {
                                viewHolder.setText(R.id.tv_content, "获取附近销售网点需要定位权限");
                                viewHolder.setText(R.id.tv_cancel, "取消");
                                viewHolder.setText(R.id.tv_submit, "确认");
                            }).create();
                    mapPhoneDialog.show();
                }
                break;
            case 1001:     //更新数据
                // Both spinners are stopped on every data event, since this one handler answers
                // refresh, load-more, keyword and city requests alike.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();

                // nowPageIndex above 0 means the request came from onLoadMore, so rows are
                // appended; page 0 replaces the list.
                if (mViewModel.nowPageIndex > 0) {
                    // Load-more stays on only when the delivered list has at least 10 entries: a
                    // page of 10 keeps it enabled, while a page of 7 or a null list turns it off
                    // and ends further paging.
                    if (mViewModel.displayAllStoreField.get() != null
                            && mViewModel.displayAllStoreField.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    mAdapter.setLoadMoreBeans(mViewModel.displayAllStoreField.get());
                } else {
                    if (mViewModel.displayAllStoreField.get() != null
                            && mViewModel.displayAllStoreField.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    // The page-0 branch skips setRefreshBeans when the list is null, so the
                    // previously shown rows stay visible.
                    List<StoreBean> storeBeans = mViewModel.displayAllStoreField.get();
                    if (storeBeans != null) {
                        mAdapter.setRefreshBeans(storeBeans);
                    }
                }
                break;
            case 1004:     //反馈弹框
                // The store is stored before the sheet opens; both options read it again when
                // tapped and build a feedback record without store name or address when it is
                // null.
                mSelectSalesOutletsItemBean = (StoreBean) event.getObject();
                PopupInterface serviceProblemDialog = PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_service_home_problem)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.cl_address, (popupInterface, id, viewHolder) -> {
                            // Position feedback: the IntentMsg names the next page and carries the
                            // store's coordinates, and the FeedBackBean carries fixed flags, type
                            // s1 and a preset reply text. createNewFeedBack receives both, and
                            // FeedBackCommitSucceedCallback opens the entry page when the view
                            // model's success event changes.
                            IntentMsg intentMsg = new IntentMsg();
                            //位置错误反馈页面
                            intentMsg.turn2NextPageNm = "LocationErrorActivity";
                            FeedBackBean feedBackBean = new FeedBackBean();
                            feedBackBean.setHeadFlag("1");
                            feedBackBean.setFeedbackStatus("1");
                            feedBackBean.setFeedbackType("s1");
                            feedBackBean.setReplyContent("销售网点实际位置和显示不符");

                            if (mSelectSalesOutletsItemBean != null) {
                                intentMsg.longitude = mSelectSalesOutletsItemBean.getStoreLongitude();
                                intentMsg.latitude = mSelectSalesOutletsItemBean.getStoreLatitude();

                                feedBackBean.setStoreName(mSelectSalesOutletsItemBean.getStoreName());
                                feedBackBean.setOldAddr(mSelectSalesOutletsItemBean.getStoreAddress());
                            }

                            //执行创建销售网点错误反馈
                            mViewModel.createNewFeedBack(intentMsg, feedBackBean);
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.cl_store, (popupInterface, id, viewHolder) -> {

                            // Store-missing feedback uses type s2 and its own preset text and,
                            // unlike the position option, puts no coordinates into the IntentMsg.
                            IntentMsg intentMsg = new IntentMsg();
                            //门店不存在
                            intentMsg.turn2NextPageNm = "StoreNotFoundActivity";
                            FeedBackBean feedBackBean = new FeedBackBean();
                            feedBackBean.setHeadFlag("1");
                            feedBackBean.setFeedbackStatus("1");
                            feedBackBean.setFeedbackType("s2");
                            feedBackBean.setReplyContent("该地点停业、拆除或找不到");
                            if (mSelectSalesOutletsItemBean != null) {
                                feedBackBean.setStoreName(mSelectSalesOutletsItemBean.getStoreName());
                                feedBackBean.setOldAddr(mSelectSalesOutletsItemBean.getStoreAddress());
                            }

                            //执行创建销售网点错误反馈
                            mViewModel.createNewFeedBack(intentMsg, feedBackBean);
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_tip, "你遇到了什么问题呢？");
                        }).create();
                serviceProblemDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // A running MyLocationService that already holds a fix lets the list load at once without
        // a new location request; otherwise a fresh fix is needed, which depends on permission and
        // on location services being on.
        AMapLocation location = null;
        if (ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning()) {
            location = MyLocationService.getInstant().getAMapLocation();
        }
        if (location != null) {
            // The flag is set here too because doChangeLocationData is called directly, and the
            // next tag-51 event from the running service will also be processed.
            mDoInitLocationData = true;
            mAMapLocation = location;
            //这里开始执行定位后的逻辑
            doChangeLocationData();
        } else {
            //有定位权限时开始定位，否则弹框申请定位权限
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                //如果此时已经打开了定位开关――直接定位，如果没有打开，提示打开位置信息
                if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                    // When location services are off, only a toast is shown; no location request
                    // and no list request are made from here, so the list keeps whatever the view
                    // model already held.
                    startLocationEvent();
                } else {
                    VelritraToast.show(mActivity, "获取附近销售网点需要打开位置信息");
                }
            } else {
                // Without permission an explanatory sheet comes first, and only its confirm button
                // requests the permissions under code 2.
                PopupInterface phoneDialog = PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10 * 1000L)     //十秒自动消失
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, id, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, id, viewHolder) -> {
                            //权限控制---弹框中用户确认后进入的状态
                            requestPermissions(mLocationPerms, 2);
                            popupInterface.dismiss();
                        })
                        .bindViewListener((PopupViewHolder viewHolder) -> {
                            viewHolder.setText(R.id.tv_content, "获取附近销售网点需要定位权限");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }).create();
                phoneDialog.show();
            }
        }
    }

    /**
     * 设置列表
     */
    public void setupRecyclerView() {
        //设置recyclerview 属性
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvStores, 0.0F, R.color.white);

        //设置adapter
        mAdapter = new SalesOutletsListAdapter(mActivity, mViewModel);
        // The view model may already hold rows, for example after a configuration change, so they
        // are shown at once instead of waiting for a new request.
        mBinding.rvStores.setAdapter(mAdapter);
        List<StoreBean> storeBeans = mViewModel.displayAllStoreField.get();
        if (storeBeans != null) {
            mAdapter.setRefreshBeans(storeBeans);
        }

        //设置刷新的事件监听
        mBinding.srlList.setOnRefreshListener(this);
        // The activity itself receives refresh and load-more callbacks; both only adjust
        // nowPageIndex and call getPageData.
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted and onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Only code 2, the location request, is acted on: a grant starts a timed fix.
        if (requestCode == 2) {
            startLocationEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A denial of code 2 gets a toast and nothing else; location is not retried.
        if (requestCode == 2) {
            VelritraToast.show(mActivity, "获取附近销售网点需要定位权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //定位授权
        if (requestCode == 2) {
            // A code-2 result with RESULT_OK starts the location service directly, without the
            // loading view, the timeout or resetting mDoInitLocationData, so the fix is processed
            // only if that flag is still true.
            if (resultCode == RESULT_OK) {
                MyLocationService.getInstant().startLocation();
            }
        }
    }

    private void startLocationEvent() {
        // Starts a fresh fix: shows loading, arms a 5000 ms timeout that hides loading and shows a
        // toast, and reopens the gate for one tag-51 result.
        showLoading();
        VelritraToast.show(this, "正在定位中，请稍等");
        if (mHandler == null) {
            mHandler = new Handler(mActivity.getMainLooper());
        }
        mHandler.postDelayed(() -> {
            hideLoading();
            VelritraToast.show(this, "定位超时，请稍后重试");
        }, 5000);
        // The flag is reopened before the request starts, so a fix delivered right after
        // startLocation is not dropped.
        mDoInitLocationData = true;
        MyLocationService.getInstant().startLocation();
    }

    /**
     * 显示和原来定位的城市不一致的提示弹框
     */
    private void showCityChangeHintDialog(String currentCityNm, CityBean cityBean) {
        // Asks whether to switch to the located city; either answer closes the dialog and reloads
        // page 0 with the current keyword, differing only in which city is sent.
        MiddleDialogViewModel model = new MiddleDialogViewModel();
        model.titleStr.set(getString(R.string.tv_hint));
        model.titleVisibility.set(true);
        model.cancelStr.set(getString(R.string.tv_no));
        model.confirmStr.set(getString(R.string.tv_yes));
        String contentText = String.format(getString(R.string.dialog_sales_city_change), currentCityNm);
        model.contentStr.set(contentText);
        model.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //修改当前选中的城市，用于显示
                mCityChangeHintDialog.cancel();

                //将定位到的城市设为当前城市
                cityBean.setId(null);
                // Confirm edits the currently selected CityBean in place: its id is cleared and
                // its name becomes the located city, so getPageData then sends a null city id with
                // the new name.
                cityBean.setName(currentCityNm);

                mViewModel.cityBean.set(cityBean);
                //重新刷新数据
                mViewModel.nowPageIndex = 0;
                String searchText = mViewModel.searchTextContent.get();
                getPageData(searchText);
            }
        });
        model.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //保留原来的城市，重新刷新数据
                mCityChangeHintDialog.cancel();

                mViewModel.nowPageIndex = 0;
                String searchText = mViewModel.searchTextContent.get();
                getPageData(searchText);
            }
        });
        // The field is assigned before show, so both callbacks, which cancel through it, find the
        // dialog set.
        mCityChangeHintDialog = new MiddleDialog(mActivity, model);
        mCityChangeHintDialog.show();
    }

    /**
     * 在基本城市中查找同名城市并设为当前城市
     */
    private void doLocationData(String name) {
        //先获取基本城市组
        List<CityBean> cityBeans = mViewModel.basicAllCityBeans.get();

        if (cityBeans == null) {
            return;
        }

        for (CityBean cityBean : cityBeans) {
            String itemNm = cityBean.getName();
            if (name.equals(itemNm)) {
                String cityId = cityBean.getId();
                //存储当前的城市信息
                PrefsUtil.saveCurrCityModel(cityBean);
                mViewModel.cityBean.set(cityBean);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops location, drops any pending timeout and removes the feedback callback added in
        // setEventListener, so the view model no longer calls into this activity.
        super.onDestroy();
        //在界面销毁时停止定位
        MyLocationService.getInstant().stopLocation();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mViewModel.feedBackCommitSucceedEvent.removeOnPropertyChangedCallback(mFeedBackCommitSucceedEventCallback);
    }

    /**
     * 定位坐标后根据地图经纬度坐标列出数据
     */
    private void doChangeLocationData() {
        // Without a fix nothing happens and mJudgeLastCity stays set, so a later fix can still
        // show the city prompt.
        if (mAMapLocation == null) {
            return;
        }
        //获取高德定位的经纬度
        mCurrentGcLongitude = mAMapLocation.getLongitude();
        // The raw fix values stay in the mCurrentGc fields for navigation, while the values later
        // passed to getStoresData come from CoordinateUtils.gcj02_To_Wgs84 and are stored as
        // strings in the view model.
        mCurrentGcLatitude = mAMapLocation.getLatitude();

        String name = mAMapLocation.getCity();


        //设置当前定位的数据
        CoordinateUtils.LocateInfo currentLoc = CoordinateUtils.gcj02_To_Wgs84(mCurrentGcLatitude, mCurrentGcLongitude);
        mViewModel.currentLongitude.set(String.valueOf(currentLoc.getLongitude()));
        mViewModel.currentLatitude.set(String.valueOf(currentLoc.getLatitude()));

        //执行定位成功获取地理位置信息
        LatLng latLng = new LatLng(mCurrentGcLatitude, mCurrentGcLongitude);
        // doGeoCodeSearch returns nothing used here; mCurrentAddress is set only by a tag-885
        // event in onSubscribe.
        MyLocationService.getInstant().doGeoCodeSearch(latLng, "SalesOutletsActivity");

        CityBean cityBean = mViewModel.cityBean.get();
        // With no city chosen yet, a CityBean carrying only the located name and a null id becomes
        // the selection and page 0 is fetched.
        if (cityBean == null) {
            CityBean city = new CityBean();
            city.setName(name);
            mViewModel.cityBean.set(city);
            mViewModel.nowPageIndex = 0;
            getPageData(mViewModel.searchTextContent.get());
        } else {
            // Names are compared as plain strings; a match reloads page 0, and a mismatch asks the
            // user only on the first processed fix.
            if (cityBean.getName().equals(name)) {
                mViewModel.nowPageIndex = 0;
                getPageData(mViewModel.searchTextContent.get());
            } else { //已选城市和本次定位的城市不一样，就弹框提示
                // Example: selected city A and a first fix in B open the prompt; a later fix in B,
                // with mJudgeLastCity now false, neither prompts nor fetches.
                if (mJudgeLastCity) {
                    showCityChangeHintDialog(name, cityBean);
                }
            }
        }
        // Cleared after every processed fix, whichever branch ran, so the city prompt appears at
        // most once per activity instance.
        mJudgeLastCity = false;
    }

    /**
     * One instance is kept so onDestroy can remove the same callback that setEventListener added.
     */
    private FeedBackCommitSucceedCallback mFeedBackCommitSucceedEventCallback = new FeedBackCommitSucceedCallback();

    private class FeedBackCommitSucceedCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only a non-null IntentMsg from getContentIfNotHandled with a page name set opens
            // FeedBackCommitActivity; any other notification is ignored.
            IntentMsg intentMsg = mViewModel.feedBackCommitSucceedEvent.get().getContentIfNotHandled();
            if (intentMsg != null && intentMsg.turn2NextPageNm != null) {
                //跳转到反馈信息录入界面
                ActivityUtils.launchActivity(mActivity, FeedBackCommitActivity.class, intentMsg);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more asks for the next page with the unchanged keyword, city and coordinates;
        // the 1001 handler appends the answer.
        mViewModel.nowPageIndex++;
        getPageData(mViewModel.searchTextContent.get());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 0; it is reachable only while the keyword is empty, because
        // afterTextChanged disables it otherwise.
        mViewModel.nowPageIndex = 0;
        getPageData(mViewModel.searchTextContent.get());
    }


    /**
     * 通过对应参数获取数据
     */
    private void getPageData(String searchText) {
        // Builds one request from shared state: the selected city's id and name, both null with no
        // city, the current coordinate strings, null before the first processed fix, the keyword
        // and nowPageIndex.
        showLoading();
        String cityId = null;
        String cityNm = null;
        //获取当前城市
        CityBean cityBean = mViewModel.cityBean.get();
        if (cityBean != null) {
            cityId = cityBean.getId();
            cityNm = cityBean.getName();
        }

        // The store-detail request that feeds the call and navigate buttons follows each list
        // request, including load-more pages, and uses only the coordinates.
        mViewModel.getStoresData(mViewModel.currentLatitude.get(), mViewModel.currentLongitude.get(), cityId, cityNm, searchText, mViewModel.nowPageIndex);

        //获取详情
        mViewModel.storeSetail(mViewModel.currentLatitude.get(), mViewModel.currentLongitude.get());
    }
    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            LogUtils.d(TAG, "");
        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            if (mSelectSalesOutletsItemBean == null) {
                return;
            }
            switch (mCurrentEvent) {
                case TEL_EVENT: //电话
                    String tel = mSelectSalesOutletsItemBean.getPhone();
                    if (!StringUtils.isEmpty(tel)) {
                        PhoneUtils.call(tel);
                    }
                    break;
                case NAVIGATION_EVENT: //经纬度
                    String longitude = mSelectSalesOutletsItemBean.getStoreLongitude();
                    String latitude = mSelectSalesOutletsItemBean.getStoreLatitude();
                    if (longitude == null || latitude == null) {
                        ToastUtils.showString("销售网点的经纬度数据获取不到,请重新刷新页面数据");
                        return;
                    }
                    double gcLatitude = Double.valueOf(latitude);
                    double gcLongitude = Double.valueOf(longitude);

                    switch (index) {
                        case 0: //高德地图
                            LogUtils.d(TAG, "打开高德地图");
                            boolean gd = APKUtil.isInstall(mActivity, "com.autonavi.minimap");
                            if (gd) {
                                MapApiUtils.getInstance().openGaoDeNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_gaode_software);
                            }
                            break;
                        case 1: //腾讯地图
                            LogUtils.d(TAG, "打开腾讯地图");
                            boolean tx = APKUtil.isInstall(mActivity, "com.tencent.map");
                            if (tx) {
                                MapApiUtils.getInstance().openTencentMap(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_tengxun_software);
                            }
                            break;
                        case 2: //百度地图
                            LogUtils.d(TAG, "打开百度地图");
                            boolean bd = APKUtil.isInstall(mActivity, "com.baidu.BaiduMap");
                            if (bd) {
                                MapApiUtils.getInstance().openBaiDuNavi(mActivity, mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress, gcLatitude, gcLongitude, mSelectSalesOutletsItemBean.getStoreAddress());
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_baidu_software);
                            }
                            break;
                    }
                    break;
            }
        }
    };
}
