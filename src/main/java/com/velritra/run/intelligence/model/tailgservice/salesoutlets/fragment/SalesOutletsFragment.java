/*
 * Shows a paged list of sales outlets for a selected city, queried with the user's current
 * position, and lets the user phone an outlet, navigate to it in an external map app, or open its
 * details. The position comes either from the last fix of an already running location service or
 * from a fresh fix started here, whose result arrives later as an EventBus event.
 * doChangeLocationData stores that fix in the activity-scoped view model and triggers a load.
 * Every load goes through getPageData, which reads the city, coordinates, search text and
 * nowPageIndex from the view model; the view model answers through observable events handled by
 * the callback fields. nowPageIndex is reset to 0 before any fresh load and is raised only by
 * load-more, and that value decides whether the adapter replaces rows or appends them.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.common.PjConstants;
import com.velritra.run.intelligence.databinding.ActivitySalesOutletsBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.CityListActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter.SalesOutletsListAdapter;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel;
import com.velritra.run.intelligence.model.util.ActionSheetUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own permission callback and as the SmartRefreshLayout refresh and load-more
 * listener, so onRefresh and onLoadMore below are the paging entry points.
 */
public class SalesOutletsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = SalesOutletsFragment.class.getSimpleName();
    private ActivitySalesOutletsBinding mBinding;
    private SalesOutletsViewModel mViewModel;
    private SalesOutletsListAdapter mAdapter;

    /**
     * Only fine location is requested, and the same array serves both the startup check and the
     * navigation action, each under request code 2.
     */
    private String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * mActionSheetListener is shared by the phone sheet and the navigation sheet and only receives
     * a button index. mCurrentEvent records which item action opened the sheet. Its start value 0
     * matches neither case, so a sheet click before any item action does nothing.
     */
    private final int TEL_EVENT = 1;
    private final int NAVIGATION_EVENT = 2;
    private int mCurrentEvent = 0;
    /**
     * Outlet taken from the most recent item event; the action sheet listener reads it later, when
     * the user picks a button.
     */
    private StoreBean mSelectSalesOutletsItemBean;
    /**
     * Kept in a field so the dialog's own yes and no callbacks can cancel it.
     */
    private MiddleDialog mCityChangeHintDialog = null;
    //当前经纬度，高德的格式
    private double mCurrentGcLongitude;
    /**
     * Both stay 0 until doChangeLocationData runs, and navigation passes them unchanged as the
     * route origin.
     */
    private double mCurrentGcLatitude;
    /**
     * Filled asynchronously by the tag 55 event after doGeoCodeSearch; it stays null until then
     * and is passed to navigation as the origin name.
     */
    private String mCurrentAddress;
    //当前的定位信息
    AMapLocation mAMapLocation = null;
    //底部弹窗
    private SalesOutletsDialogFragment mSaleDialogFragment = null;
    //只在首次定位时提示切换城市
    private boolean mJudgeLastCity = true;
    /**
     * Gates the tag 51 success handler so only one fix is applied per start. startLocationEvent
     * and the cached-location path set it to true, and the handler clears it before applying the
     * fix, so further success events are ignored until the next start.
     */
    private boolean mDoInitLocationData = true;
    /**
     * Created lazily on the main looper and used only for the 60 second location timeout, which
     * the success, failure and onDestroy paths cancel.
     */
    private Handler mHandler = null;

    public static SalesOutletsFragment getInstance() {
        return new SalesOutletsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is taken from the host activity rather than from this fragment, so the
        // list data, city and page index outlive a recreated fragment view.
        mBinding = ActivitySalesOutletsBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(SalesOutletsViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The guard matters because onCreateView can run again on the same instance while
        // unregistering happens only in onDestroy, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before location work starts, because a cached fix can trigger
        // getPageData at once and the data callback then calls into mAdapter.
        setupRecyclerView();
        requestLocationPermission();
    }

    /**
     * Picks one of three start paths. It reuses the last fix of a running location service and
     * loads at once; or, without permission, it requests fine location under code 2, handled in
     * onPermissionsGranted; or, with permission, it starts a fresh fix if GPS is on and otherwise
     * only shows the GPS prompt, which loads nothing here.
     */
    private void requestLocationPermission() {
        AMapLocation aMapLocation = null;
        boolean isServiceRunning = ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning();
        if (isServiceRunning) {
            aMapLocation = MyLocationService.getInstant().getAMapLocation();
        }
        if (aMapLocation != null) {
            // Set to true so that a later success event is still applied once;
            // doChangeLocationData itself does not clear the flag.
            mDoInitLocationData = true;
            mAMapLocation = aMapLocation;
            doChangeLocationData();
        } else if (!EasyPermissions.hasPermissions(getContext(), mLocationPerms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.tv_nav_permission_open_hint), 2, mLocationPerms);
        } else {
            boolean gpsIsOpen = MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity());
            if (gpsIsOpen) {
                startLocationEvent();
            } else {
                //情况2：当前没有开启GPS,此时一定要确保同意授权
                MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
            }
        }
    }

    @Override
    public void addEventListener() {
        // Each add has a matching remove in removeEventListener. The callbacks are kept as fields
        // so that the same instances can be detached.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.cityChangeEvent.addOnPropertyChangedCallback(mCityChangeEventCallback);
        mViewModel.searchEvent.addOnPropertyChangedCallback(mSearchEventCallback);
        mViewModel.notifyDataChangeEvent.addOnPropertyChangedCallback(mNotifyDataChangeEventCallback);
        mViewModel.clickItem2TelEvent.addOnPropertyChangedCallback(mItem2TelEventCallback);
        mViewModel.clickItem2NavEvent.addOnPropertyChangedCallback(mItem2NavEventCallback);
        mViewModel.clickItem2MsgEvent.addOnPropertyChangedCallback(mItem2MsgEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.cityChangeEvent.removeOnPropertyChangedCallback(mCityChangeEventCallback);
        mViewModel.searchEvent.removeOnPropertyChangedCallback(mSearchEventCallback);
        mViewModel.notifyDataChangeEvent.removeOnPropertyChangedCallback(mNotifyDataChangeEventCallback);
        mViewModel.clickItem2TelEvent.removeOnPropertyChangedCallback(mItem2TelEventCallback);
        mViewModel.clickItem2NavEvent.removeOnPropertyChangedCallback(mItem2NavEventCallback);
        mViewModel.clickItem2MsgEvent.removeOnPropertyChangedCallback(mItem2MsgEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Reads the message through getContentIfNotHandled, the same one-shot accessor the
            // item events use.
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mCityChangeEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The city list receives the located city name, or the placeholder "--" when no fix
            // exists yet. The search field is cleared after the launch, and the chosen city comes
            // back later as the tag 69 event.
            IntentMsg intentMsg = new IntentMsg();
            if (mAMapLocation != null) {
                intentMsg.cityNm = mAMapLocation.getCity();
            } else {
                intentMsg.cityNm = "--";
            }
            ActivityUtils.launchActivity(getContext(), CityListActivity.class, intentMsg);
            mBinding.etName.setText("");
        }
    };

    private Observable.OnPropertyChangedCallback mSearchEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A new search always starts at page 0. Pull-to-refresh is disabled while text is
            // present and re-enabled when the text is empty; load-more is left to the data
            // callback. searchTextContent must hold a non-null string here because length() is
            // called on it.
            mViewModel.nowPageIndex = 0;
            String searchText = mViewModel.searchTextContent.get();
            if (searchText.length() > 0) {
                mBinding.srlList.setEnableRefresh(false);
            } else {
                mBinding.srlList.setEnableRefresh(true);
            }
            getPageData(searchText);
        }
    };

    private Observable.OnPropertyChangedCallback mNotifyDataChangeEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Both spinners are stopped whichever action started the load. The page index picks
            // the mode: above 0 the rows are appended through setLoadMoreBeans, and at 0 they
            // replace the list. Load-more stays enabled only when displayAllStoreField holds at
            // least 10 entries, so 10 entries allows another page and 7 turns it off.
            mBinding.srlList.finishRefresh();//加载完成
            mBinding.srlList.finishLoadMore();//加载完成
            if (mViewModel.nowPageIndex > 0) {
                if (mViewModel.displayAllStoreField.get() != null && mViewModel.displayAllStoreField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                mAdapter.setLoadMoreBeans(mViewModel.displayAllStoreField.get());
            } else {
                if (mViewModel.displayAllStoreField.get() != null && mViewModel.displayAllStoreField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                // On page 0 a null list leaves the current rows in place, while on later pages the
                // value goes straight to setLoadMoreBeans without a null check.
                List<StoreBean> datas = mViewModel.displayAllStoreField.get();
                if (datas != null) {
                    mAdapter.setRefreshBeans(datas);
                }
            }
        }
    };

    private Observable.OnPropertyChangedCallback mItem2TelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The event kind is set first so the shared sheet listener takes the dial branch. The
            // sheet has a single button labelled with the call text plus the phone number. Without
            // CALL_PHONE the request goes through the activity with code 4, and
            // onPermissionsGranted in this fragment reacts only to code 2, so nothing here reopens
            // the sheet.
            mCurrentEvent = TEL_EVENT;
            mSelectSalesOutletsItemBean = mViewModel.clickItem2TelEvent.get().getContentIfNotHandled();
            String[] call_perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(getContext(), call_perms)) {
                ActionSheetUtils.getInstance().showActionSheet(getContext(), getActivity().getSupportFragmentManager(), getString(R.string.tv_cancel), new String[]{getString(R.string.tv_call) + mSelectSalesOutletsItemBean.getPhone()}, mActionSheetListener);
            } else {
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.tv_tel_permission_open_hint), 4, call_perms);
            }
        }
    };

    private Observable.OnPropertyChangedCallback mItem2NavEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Navigation reuses the location permission under code 2. A later grant makes
            // onPermissionsGranted start a new location fix rather than open this sheet. The
            // button order of PjConstants.TRIPARTITE_NAVIGATION_MST_DATA must match indexes 0, 1
            // and 2 in mActionSheetListener.
            mCurrentEvent = NAVIGATION_EVENT;
            mSelectSalesOutletsItemBean = mViewModel.clickItem2NavEvent.get().getContentIfNotHandled();
            if (EasyPermissions.hasPermissions(getContext(), mLocationPerms)) {
                ActionSheetUtils.getInstance().showActionSheet(getContext(), getActivity().getSupportFragmentManager(), getString(R.string.tv_cancel), PjConstants.TRIPARTITE_NAVIGATION_MST_DATA, mActionSheetListener);
            } else {
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.tv_nav_permission_open_hint), 2, mLocationPerms);
            }
        }
    };

    private Observable.OnPropertyChangedCallback mItem2MsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A single dialog fragment is created lazily and reused. The outlet is set before
            // showing it, and showNow is skipped while the dialog is already visible, so a
            // repeated tap only passes it the new outlet.
            mSelectSalesOutletsItemBean = mViewModel.clickItem2MsgEvent.get().getContentIfNotHandled();
            if (mSaleDialogFragment == null) {
                mSaleDialogFragment = new SalesOutletsDialogFragment(getContext());
            }
            mSaleDialogFragment.setStoreBean(mSelectSalesOutletsItemBean);
            if (!mSaleDialogFragment.isVisible()) {
                mSaleDialogFragment.showNow(getFragmentManager(), SalesOutletsDialogFragment.class.getSimpleName());
            }
        }
    };

    /**
     * Shows any rows already held by the activity-scoped view model right away, so a recreated
     * view is not blank before the next load completes.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvStores, 0, R.color.white);
        mAdapter = new SalesOutletsListAdapter(getContext(), mViewModel);
        mBinding.rvStores.setAdapter(mAdapter);
        List<StoreBean> list = mViewModel.displayAllStoreField.get();
        if (list != null) {
            mAdapter.setRefreshBeans(list);
        }
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume rather than once at creation: the title bar height uses 48, and
        // the status bar gets the dark-font flag.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 2 is handled. A grant from either the startup location request or the
        // navigation action starts a fresh fix.
        if (requestCode == 2) {//导航授权成功
            startLocationEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Runs on the main thread in posting order. Each tag carries a different payload that is cast
     * without a check: a String for 55, a CityBean for 69, and an AMapLocation for 51 and 52.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 55://定位地址返回
                mCurrentAddress = (String) event.getObject();
                break;
            case 69://子页面返回
                LogUtils.d(TAG, "子页面返回，重新刷新数据");
                // The city picked in the city list replaces the view model city, and page 0 is
                // reloaded with the current search text.
                CityBean cityBean = (CityBean) event.getObject();
                mViewModel.cityBean.set(cityBean);
                mViewModel.nowPageIndex = 0;
                String keywords = mViewModel.searchTextContent.get();
                getPageData(keywords);
                break;
            case 50://开始定位
                startLocationEvent();
                break;
            case 51://定位成功
                // The service is stopped and the 60 second timeout removed before anything else,
                // so the timeout toast cannot fire after a fix. The fix is applied only while
                // mDoInitLocationData is true, and the flag is cleared first, so a repeated
                // success event is ignored until the next startLocationEvent.
                MyLocationService.getInstant().stopLocation();
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                getActivity().runOnUiThread(() -> hideLoading());
                if (mDoInitLocationData) {
                    mDoInitLocationData = false;
                    mAMapLocation = (AMapLocation) event.getObject();
                    doChangeLocationData();
                }
                break;
            case 52://定位失败
                // A failure only cancels the timeout and hides loading. The service is not stopped
                // and nothing is loaded, so the list waits for a later success or a
                // pull-to-refresh.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                getActivity().runOnUiThread(() -> hideLoading());
                AMapLocation aMapLocation = (AMapLocation) event.getObject();
                LogUtils.d(TAG, "定位位置回调失败---->" + aMapLocation.getErrorInfo());
                break;
            case 53://滑动
                LogUtils.d(TAG, "滑动过程");
                break;
        }
    }

    /**
     * Shows loading and arms a timeout of 60 * 1000 = 60000 ms that hides loading and shows a
     * retry hint, unless a success or failure event removes it first. The result arrives later as
     * the tag 51 or 52 event. Each call posts another timeout, and those handlers clear all
     * pending timeouts at once.
     */
    private void startLocationEvent() {
        showLoading();
        ToastUtils.showRes(R.string.toast_getting_location_hint);
        if (mHandler == null) {
            mHandler = new Handler(getActivity().getMainLooper());
        }
        mHandler.postDelayed(() -> {
            hideLoading();
            ToastUtils.showString("定位超时，请稍后重试");
        }, 60 * 1000L);
        mDoInitLocationData = true;
        MyLocationService.getInstant().startLocation();
    }

    /**
     * Asks whether to switch to the located city. Yes clears the id of the passed CityBean and
     * sets its name to the located city, so getPageData then sends only the name; No keeps the
     * selected city as it is. Either answer reloads page 0 with the current search text.
     */
    private void showCityChangeHintDialog(String currentCityNm, final CityBean cityBean) {
        final MiddleDialogViewModel model = new MiddleDialogViewModel();
        model.titleStr.set(getString(R.string.tv_hint));
        model.titleVisibility.set(true);
        model.cancelStr.set(getString(R.string.tv_no));
        model.confirmStr.set(getString(R.string.tv_yes));
        String contentText = String.format(getString(R.string.dialog_sales_city_change), currentCityNm);
        model.contentStr.set(contentText);
        model.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // mCityChangeHintDialog is read at tap time, after the assignment below has
                // already run.
                mCityChangeHintDialog.cancel();
                cityBean.setId(null);
                cityBean.setName(currentCityNm);
                mViewModel.cityBean.set(cityBean);
                mViewModel.nowPageIndex = 0;
                String keywords = mViewModel.searchTextContent.get();
                getPageData(keywords);
            }
        });
        model.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mCityChangeHintDialog.cancel();
                mViewModel.nowPageIndex = 0;
                String keywords = mViewModel.searchTextContent.get();
                getPageData(keywords);

            }
        });
        mCityChangeHintDialog = new MiddleDialog(getContext(), model);
        mCityChangeHintDialog.show();
    }

    /**
     * Searches the city list held in the view model for an exact, case-sensitive name match. The
     * first match is saved to preferences and becomes the selected city. With no list or no match,
     * nothing changes.
     */
    private void doLocationData(String cityNm) {
        List<CityBean> cityBeans = mViewModel.basicAllCityBeans.get();
        if (cityBeans == null) {
            return;
        }
        for (CityBean bean : cityBeans) {
            String cityName = bean.getName();
            if (cityNm.equals(cityName)) {
                String cityId = bean.getId();
                PrefsUtil.saveCurrCityModel(bean);
                mViewModel.cityBean.set(bean);
                break;
            }
        }
    }

    /**
     * One listener serves both sheets: mCurrentEvent picks the branch and index is the tapped
     * button. If no outlet is selected, the tap is ignored.
     */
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
                case TEL_EVENT:
                    // StringUtils.isEmpty filters out null and empty numbers, so in that case no
                    // call is started.
                    String telNumber = mSelectSalesOutletsItemBean.getPhone();
                    if (!StringUtils.isEmpty(telNumber)) {
                        PhoneUtils.call(telNumber);
                    }
                    break;
                case NAVIGATION_EVENT:
                    String storeLongitude = mSelectSalesOutletsItemBean.getStoreLongitude();
                    String storeLatitude = mSelectSalesOutletsItemBean.getStoreLatitude();
                    // Null coordinates are caught here. The strings are parsed with
                    // Double.valueOf below, and unparsable values are reported the same way.
                    if (storeLongitude == null || storeLatitude == null) {
                        ToastUtils.showString("销售网点的经纬度数据获取不到,请重新刷新页面数据");
                        break;
                    }
                    // For example, "116.40" parses to 116.4, while "abc" or "" throws
                    // NumberFormatException. The parsed values are passed to every app without
                    // conversion.
                    double desGaoDeLongitude;
                    double desGaoDeLatitude;
                    try {
                        desGaoDeLongitude = Double.valueOf(storeLongitude);
                        desGaoDeLatitude = Double.valueOf(storeLatitude);
                    } catch (NumberFormatException e) {
                        ToastUtils.showString("销售网点的经纬度数据获取不到,请重新刷新页面数据");
                        break;
                    }
                    // The index follows the order of PjConstants.TRIPARTITE_NAVIGATION_MST_DATA,
                    // and any other index does nothing. Each branch checks that its app is
                    // installed and otherwise shows an install hint. The origin is the raw fix
                    // stored by doChangeLocationData, so before any fix it is 0, 0 with a null
                    // name.
                    switch (index) {
                        case 0://高德
                            LogUtils.d(TAG, "打开高德地图");
                            if (MapApiUtils.getInstance().isGdMapInstalled()) {
                                MapApiUtils.getInstance().openGaoDeNavi(getContext(),
                                        mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,//sourceGcLatitude，sourceGcLongitude，sourceName
                                        desGaoDeLatitude, desGaoDeLongitude, mSelectSalesOutletsItemBean.getStoreAddress()//目的地经纬度、name
                                );
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_gaode_software);
                            }
                            break;
                        case 1://腾讯
                            LogUtils.d(TAG, "打开腾讯地图");
                            if (MapApiUtils.getInstance().isTencentMapInstalled()) {
                                MapApiUtils.getInstance().openTencentMap(getContext(),
                                        mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,//sourceGcLatitude，sourceGcLongitude，sourceName
                                        desGaoDeLatitude, desGaoDeLongitude, mSelectSalesOutletsItemBean.getStoreAddress()//目的地经纬度、name
                                );
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_tengxun_software);
                            }
                            break;
                        case 2://百度地图坐标最难处理
                            LogUtils.d(TAG, "打开百度地图");
                            if (MapApiUtils.getInstance().isBaiduMapInstalled()) {
                                MapApiUtils.getInstance().openBaiDuNavi(getContext(),
                                        mCurrentGcLatitude, mCurrentGcLongitude, mCurrentAddress,//sourceGcLatitude，sourceGcLongitude，sourceName
                                        desGaoDeLatitude, desGaoDeLongitude, mSelectSalesOutletsItemBean.getStoreAddress()//目的地经纬度、name
                                );
                            } else {
                                ToastUtils.showRes(R.string.toast_un_install_baidu_software);
                            }
                            break;

                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Releases what this fragment started: the EventBus registration from onCreateView, the
        // location service fix, and any pending timeout. Because this happens in onDestroy, the
        // guarded register in onCreateView is what stops a recreated view from registering twice.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyLocationService.getInstant().stopLocation();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //根据坐标转换获得位置数据进行逻辑操作
    private void doChangeLocationData() {
        // Both callers assign mAMapLocation just before calling, so the early return only covers a
        // null fix.
        if (mAMapLocation == null) {
            return;
        }
        // The raw AMap coordinates stay in fields for navigation. The pair converted by
        // CoordinateUtils.gcj02_To_Wgs84 goes into the view model as strings and is what
        // getPageData sends as the query position.
        mCurrentGcLongitude = mAMapLocation.getLongitude();//当前经纬度
        mCurrentGcLatitude = mAMapLocation.getLatitude();//当前经纬度
        String currentCity = mAMapLocation.getCity();
        CoordinateUtils.LocateInfo locateInfo = CoordinateUtils.gcj02_To_Wgs84(mCurrentGcLatitude, mCurrentGcLongitude);
        mViewModel.currentLongitude.set(String.valueOf(locateInfo.getLongitude()));
        mViewModel.currentLatitude.set(String.valueOf(locateInfo.getLatitude()));
        LatLng latLng = new LatLng(mCurrentGcLatitude, mCurrentGcLongitude);
        // Starts reverse geocoding, whose address comes back later as the tag 55 event stored in
        // mCurrentAddress.
        MyLocationService.getInstant().doGeoCodeSearch(latLng);
        CityBean cityBean = mViewModel.cityBean.get();
        // There are three outcomes. With no selected city, one is created with only the located
        // name and a load follows. With the same name, a load follows. With a different name, the
        // switch dialog appears only on the first fix and its buttons do the loading, so on later
        // fixes a different city loads nothing.
        if (cityBean == null) {
            cityBean = new CityBean();
            cityBean.setName(currentCity);
            mViewModel.cityBean.set(cityBean);
            mViewModel.nowPageIndex = 0;
            String keywords = mViewModel.searchTextContent.get();
            getPageData(keywords);
        } else {
            if (cityBean.getName().equals(currentCity)) {
                mViewModel.nowPageIndex = 0;
                String keywords = mViewModel.searchTextContent.get();
                getPageData(keywords);
            } else {//定位城市与当前所选城市不同
                if (mJudgeLastCity) {
                    showCityChangeHintDialog(currentCity, cityBean);
                }
            }
        }
        // Cleared after the first fix whichever branch ran, so the switch dialog appears at most
        // once per fragment instance.
        mJudgeLastCity = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
        // The index is raised before loading, so the data callback sees a value above 0 and
        // appends the rows.
        mViewModel.nowPageIndex++;
        String keywords = mViewModel.searchTextContent.get();
        getPageData(keywords);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//重新刷新
        // Resets to page 0 so the data callback replaces the list instead of appending to it.
        mViewModel.nowPageIndex = 0;
        String keywords = mViewModel.searchTextContent.get();
        getPageData(keywords);
    }

    private void getPageData(String keywords) {
        // Sends whatever the view model holds right now. The coordinate strings may be null before
        // any fix, and cityId and cityName stay null when no city is selected; after a confirmed
        // switch only the name is set. Nothing is returned here, and the list updates when the
        // view model fires notifyDataChangeEvent.
        showLoading();
        String cityId = null;
        String cityName = null;
        CityBean cityBean = mViewModel.cityBean.get();
        if (cityBean != null) {
            cityId = cityBean.getId();
            cityName = cityBean.getName();
        }
        mViewModel.getStoresData(mViewModel.currentLatitude.get(), mViewModel.currentLongitude.get(), cityId, cityName, keywords, mViewModel.nowPageIndex);
    }
}
