/*
 * Lets the user pick a city and returns the choice to whoever opened the host activity. The
 * fragment binds an activity-scoped CityListViewModel, seeds the current-position city name from
 * the launching intent, and fills a grouped city list plus a letter index whenever the viewmodel
 * raises showCityDataEvent. Locating runs through MyLocationService, whose results come back on
 * EventBus as BaseEvent tags 51 and 52. Picking a city, either the located one or a list item,
 * posts BaseEvent tag 69 carrying the CityBean and then finishes the activity. EventBus
 * registration in onCreateView is paired with unregistration in onDestroy.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCityListBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter.BasicCityListAdapter;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter.LetterListAdapter;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel;
import com.velritra.run.intelligence.model.util.GroupListResult;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class CityListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = CityListFragment.class.getSimpleName();
    private ActivityCityListBinding mBinding;
    private CityListViewModel mViewModel;
    private BasicCityListAdapter mBasicCityAdapter;
    private LetterListAdapter mLetterAdapter;
    /**
     * Only fine location is requested; requestLocationPermission passes this array both to the
     * check and to the request.
     */
    private String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static CityListFragment getInstance() {
        CityListFragment cityListFragment = new CityListFragment();
        return cityListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCityListBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to the activity rather than this fragment, so it is shared with
        // anything else in the same activity that asks for CityListViewModel.
        mViewModel = ViewModelProviders.of(getActivity()).get(CityListViewModel.class);
        mBinding.setViewModel(mViewModel);
        //注册事件总线
        EventBus.getDefault().register(CityListFragment.this);
        // 获取用户位置信息
        IntentMsg msg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Without an IntentMsg the current-position name stays at whatever the viewmodel already
        // holds until a location result arrives.
        if (msg != null) {
            String cityNm = msg.cityNm;
            mViewModel.currPositionCityNm.set(cityNm);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // The RecyclerViews and adapters are created first, so that showCityDataEvent, if raised
        // by initData, finds mBasicCityAdapter and mLetterAdapter non-null.
        mViewModel.initData();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Three outcomes: ask for the permission (request code 2, answered in
        // onPermissionsGranted), locate at once if GPS is on, or show the dialog for turning GPS
        // on.
        if (!EasyPermissions.hasPermissions(getContext(), mLocationPerms)) {
            // 如不存在, 申请权限
            EasyPermissions.requestPermissions(this,
                    getString(R.string.tv_nav_permission_open_hint),
                    2, mLocationPerms);
        } else {
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                // 权限已经打开, 直接定位
                showLoading();
                MyLocationService.getInstant().startLocation();
            } else {
                // 打开定位服务
                MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
            }
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued after the post returns, so the poster is
     * never blocked by this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        int tag = event.getTag();
        // Every BaseEvent on the default bus arrives here, including the tag 69 this fragment
        // posts itself. Only tags 51 and 52 are acted on, and anything else falls through.
        if (tag == 51) {
            // 定位成功回调
            // 停止定位
            MyLocationService.getInstant().stopLocation();
            getActivity().runOnUiThread(() -> hideLoading());
            AMapLocation aMapLocation = (AMapLocation) event.getObject();
            String cityStr = aMapLocation.getCity();// 所在城市
            // An empty or null city keeps the previously shown name, for example the one taken
            // from the intent.
            if (!StringUtils.isEmpty(cityStr)) {
                mViewModel.currPositionCityNm.set(cityStr);
            }
            // 在全部城市中查找定位到的城市
            List<CityBean> list = mViewModel.basicAllCityBeans.get();
            // A linear scan with exact string equality: a located city "X" is matched only by a
            // bean whose name is exactly "X". With no match, currPositionCityBean keeps its
            // previous value.
            for (CityBean cityBean : list) {
                String cityName = cityBean.getName();
                if (cityName.equals(cityStr)) {
                    mViewModel.currPositionCityBean.set(cityBean);
                    break;
                }
            }
        } else if (tag == 52) {
            // 定位失败
            getActivity().runOnUiThread(() -> hideLoading());
            AMapLocation aMapLocation = (AMapLocation) event.getObject();
            String errorInfo = aMapLocation.getErrorInfo();
            LogUtils.d(TAG, "定位位置回调失败---->" + errorInfo);
        }
    }

    /**
     * Attaches one callback per viewmodel event field. Because the viewmodel lives as long as the
     * activity, each callback must be detached again in removeEventListener using the same
     * instance, or it would keep this fragment reachable.
     */
    @Override
    public void addEventListener() {
        /************************提示性消息回调**********************/
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        /************************ 业务事件回调 **********************/
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showCityDataEvent.addOnPropertyChangedCallback(mShowCityDataEventCallback);
        mViewModel.currCityBtnEvent.addOnPropertyChangedCallback(mCurrCityBtnEventCallback);
        mViewModel.rePositionEvent.addOnPropertyChangedCallback(mRePositionEventCallback);
        mViewModel.clickCityItemEvent.addOnPropertyChangedCallback(mCityItemClickEventCallback);
        mViewModel.clickLetterItemEvent.addOnPropertyChangedCallback(mLetterItemClickEventCallback);
    }

    @Override
    public void removeEventListener() {
        /************************提示性消息回调**********************/
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        /************************ 业务事件回调 **********************/
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showCityDataEvent.removeOnPropertyChangedCallback(mShowCityDataEventCallback);
        mViewModel.currCityBtnEvent.removeOnPropertyChangedCallback(mCurrCityBtnEventCallback);
        mViewModel.rePositionEvent.removeOnPropertyChangedCallback(mRePositionEventCallback);
        mViewModel.clickCityItemEvent.removeOnPropertyChangedCallback(mCityItemClickEventCallback);
        mViewModel.clickLetterItemEvent.removeOnPropertyChangedCallback(mLetterItemClickEventCallback);
    }

    /**
     * 初始化RecyclerView相关
     */
    public void setupRecyclerView() {
        // 城市列表相关
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.cityListRecycler, 0, R.color.white);
        // Both adapters receive the shared viewmodel; their data is supplied later through
        // setBeans in mShowCityDataEventCallback.
        mBasicCityAdapter = new BasicCityListAdapter(getContext(), mViewModel);
        mBinding.cityListRecycler.setAdapter(mBasicCityAdapter);
        // 字母排序列表相关
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.cityListLetterRecycler, 0, R.color.white);
        mLetterAdapter = new LetterListAdapter(getContext(), mViewModel);
        mBinding.cityListLetterRecycler.setAdapter(mLetterAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title bar height and status bar font are reapplied on every resume, not only once at
        // creation.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位
        MyLocationService.getInstant().stopLocation();
        // 取消注册事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * 权限请求成功回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 2 matches requestLocationPermission. Unlike the already-granted path there, this
        // starts locating without the GPS check or the loading indicator.
        if (requestCode == 2) {
            // 权限已经打开, 直接定位
            MyLocationService.getInstant().startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /*----------------------- viewModel基础事件回调 -----------------------*/
    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };


    /*----------------------- viewModel业务事件回调 -----------------------*/
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };

    /**
     * [城市相关]------为列表赋值
     */
    private Observable.OnPropertyChangedCallback mShowCityDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // 清空列表, 重新赋值
            List<GroupListResult> cityGroupResults = mViewModel.displayCityGroupResults.get();
            // A null grouping becomes an empty list, so the city adapter is cleared rather than
            // handed null. The letter list is passed through as it is.
            if (cityGroupResults == null) {
                cityGroupResults = new ArrayList<>();
            }
            mBasicCityAdapter.setBeans(cityGroupResults);
            mLetterAdapter.setBeans(mViewModel.letterBeans.get());
        }
    };

    /**
     * [城市相关]-----当前定位城市按钮点击---- 返回至上个页面
     */
    private Observable.OnPropertyChangedCallback mCurrCityBtnEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Holds the bean matched in onSubscribe, or whatever the viewmodel set otherwise, and
            // is posted even when no match was found.
            CityBean cityBean = mViewModel.currPositionCityBean.get();
            // 事件总线发送事件
            EventBus.getDefault().post(new BaseEvent(69, cityBean));
            // 返回至上一个页面
            getActivity().finish();
        }
    };

    /**
     * [城市相关]-----重新定位按钮事件回调---- 重新触发定位
     */
    private Observable.OnPropertyChangedCallback mRePositionEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Each relocation goes through the full permission and GPS check again rather than
            // calling startLocation directly.
            requestLocationPermission();
        }
    };

    /**
     * [城市点击事件]
     */
    private Observable.OnPropertyChangedCallback mCityItemClickEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            LogUtils.d(TAG, "城市列表点击触发");
            // The picked item is read through getContentIfNotHandled on the value held in
            // clickCityItemEvent before being posted under tag 69.
            CityBean cityBean = mViewModel.clickCityItemEvent.get().getContentIfNotHandled();
            // 事件总线发送事件
            EventBus.getDefault().post(new BaseEvent(69, cityBean));
            // 返回至上一个页面
            getActivity().finish();
        }
    };

    /**
     * [字母排序列表点击事件]
     */
    private Observable.OnPropertyChangedCallback mLetterItemClickEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            LogUtils.d(TAG, "字母排序列表点击触发");
            String letter = mViewModel.clickLetterItemEvent.get().getContentIfNotHandled();
            ToastUtils toastUtils = ToastUtils.make();
            toastUtils.setBgColor(getResources().getColor(R.color.cf3981c));
            toastUtils.setTextColor(getResources().getColor(R.color.cf11c2c));
            toastUtils.setGravity(0, -1, -1);

            // The tapped letter is shown as a styled toast before the list scrolls.
            toastUtils.show(letter);

            LogUtils.d(TAG, "字母排序列表点击触发---letter--->" + letter);
            // Only the first character of the tapped letter is looked up, so "B" and "Bx" both map
            // to the section for 'B'. A result of -1 is treated as no matching section, and the
            // list stays where it is.
            int position = mBasicCityAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                RecyclerView cityListRecycler = mBinding.cityListRecycler;
                RecyclerView.LayoutManager layoutManager = cityListRecycler.getLayoutManager();
                // scrollToPosition jumps without animation and only scrolls as far as needed to
                // bring the item into view.
                layoutManager.scrollToPosition(position);
            }
        }
    };

}
