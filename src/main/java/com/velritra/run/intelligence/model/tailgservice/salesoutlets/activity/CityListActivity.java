/*
 * Shows a city picker with an alphabetical city list and a letter index, both filled from
 * CityListViewModel. The chosen city goes back to other screens as an EventBus BaseEvent with tag
 * 69, and then the activity finishes. The view model reports user actions through observable event
 * fields, which setEventListener subscribes to and onDestroy unsubscribes from. Re-locating asks
 * for fine-location permission, checks GPS, and starts the shared location service. The result
 * arrives as tag 51 (success) or 52 (failure), and on success the located city name is matched
 * against the full city list to set the current city.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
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
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class CityListActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = CityListActivity.class.getSimpleName();
    private CityListViewModel mViewModel;
    private ActivityCityListBinding mBinding;
    private BasicCityListAdapter mBasicCityAdapter;
    private LetterListAdapter mLetterAdapter;
    /**
     * Requested with code 2, the same code that onActivityResult and onPermissionsGranted check
     * before starting location.
     */
    private String[] mLocationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The content view, view model and passed-in city name are all set before super.onCreate runs,
     * so mBinding and mViewModel exist by the time the base class's onCreate executes. With no
     * IntentMsg extra, currPositionCityNm is left untouched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_city_list);
        mViewModel = new ViewModelProvider(this).get(CityListViewModel.class);
        mBinding.setViewModel(mViewModel);
        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");


        if(intentMsg != null){
            String currCityNm = intentMsg.cityNm;
            mViewModel.currPositionCityNm.set(currCityNm);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupRecyclerView();
        //设置数据
        mViewModel.initData();


    }

    @Override
    public void setEventListener() {
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showCityDataEvent.addOnPropertyChangedCallback(mShowCityDataEventCallback);
        mViewModel.currCityBtnEvent.addOnPropertyChangedCallback(mCurrCityBtnEventCallback);
        mViewModel.rePositionEvent.addOnPropertyChangedCallback(mRePositionEventCallback);
        mViewModel.clickCityItemEvent.addOnPropertyChangedCallback(mCityItemClickEventCallback);
        mViewModel.clickLetterItemEvent.addOnPropertyChangedCallback(mLetterItemClickEventCallback);
    }


    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };

    private Observable.OnPropertyChangedCallback mShowCityDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Skips the update once the weak reference to the activity has been cleared.
            if (activityWeakReference.get() == null) {
                return;
            }
            List<GroupListResult> displayCityBeans = mViewModel.displayCityGroupResults.get();
            // A null group list becomes an empty list before it reaches the city adapter.
            // letterBeans is passed on as it is, even when null.
            if (displayCityBeans == null) {
                displayCityBeans = new ArrayList<>();
            }
            mBasicCityAdapter.setBeans(displayCityBeans);
            mLetterAdapter.setBeans(mViewModel.letterBeans.get());
        }
    };

    private Observable.OnPropertyChangedCallback mCurrCityBtnEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            //当前的城市
            CityBean currCityBean = mViewModel.currPositionCityBean.get();
            // Tag 69 carries the selected CityBean. This bean is null unless a location result has
            // matched a city in the list, or the view model set it elsewhere.
            EventBus.getDefault().post(new BaseEvent(69, currCityBean));
            mActivity.finish();
        }
    };


    private Observable.OnPropertyChangedCallback mRePositionEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestLocationPermission();
        }
    };


    //城市列表点击
    private Observable.OnPropertyChangedCallback mCityItemClickEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            LogUtils.d(TAG, "城市列表点击触发");
            // Posts with the same tag 69 as the current-city button, so a tapped list item and the
            // current city reach receivers as the same kind of message.
            CityBean cityBean = mViewModel.clickCityItemEvent.get().getContentIfNotHandled();
            EventBus.getDefault().post(new BaseEvent(69, cityBean));
            mActivity.finish();
        }
    };


    //排序列表点击
    private Observable.OnPropertyChangedCallback mLetterItemClickEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            LogUtils.d(TAG, "字母排序列表点击触发");
            // The letter is shown as a toast and its first character is used as the section key.
            // For example, "B" looks up the first position of section 'B'. When
            // getPositionForSection returns -1, the list is not scrolled.
            String letter = mViewModel.clickLetterItemEvent.get().getContentIfNotHandled();
            VelritraToast.show(CityListActivity.this, letter);
            LogUtils.d(TAG, "字母排序列表点击触发---letter--->" + letter);

            //根据字母获取到在列表的position
            char selectLetter = letter.charAt(0);
            int position = mBasicCityAdapter.getPositionForSection(selectLetter);
            if (position != -1) {
                mBinding.cityListRecycler.getLayoutManager().scrollToPosition(position);
            }

        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location starts only for request code 2 with RESULT_OK. Other codes and results are
        // ignored here.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                //开始定位
                MyLocationService.getInstant().startLocation();
            }
        }
    }


    /**
     * Without the permission, a bottom-sheet dialog explains the request. Its confirm button
     * requests the permission with code 2, its cancel button only closes it, and it closes itself
     * after 10000 ms. With the permission granted, location starts only if GPS is on; otherwise a
     * toast asks the user to turn on location.
     */
    private void requestLocationPermission() {
        if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
            PopupCompat.get()
                    .asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(WindowManager.LayoutParams.MATCH_PARENT)
                    .height(WindowManager.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (PopupInterface.Click<PopupViewHolder>) (popup, view, holder) -> {
                        popup.dismiss();
                    })
                    .clickListener(R.id.tv_submit, ((popup, view, holder) -> {
                        requestPermissions(mLocationPerms, 2);
                        popup.dismiss();
                    }))
                    .bindViewListener((holder) -> {
                        holder.setText(R.id.tv_content, "查看个人位置需要打开定位权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");

                    }).create().show();
        } else {
            //如果权限打开了，判断GPS是否打开
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                //如果是打开状态，请求定位
                showLoading();
                // The loading overlay shown just before this is hidden again in onSubscribe, on
                // tag 51 or 52.
                MyLocationService.getInstant().startLocation();

            } else {
                VelritraToast.show(mActivity, "查看个人位置需要打开位置信息");
            }
        }
    }


    /**
     * Delivered on the main thread in posting order. Tag 51 stops location, hides loading, sets
     * the city name if it is non-empty, then scans basicAllCityBeans for an exact name match. The
     * first match becomes the current city bean and ends the scan. With no match, the current city
     * bean keeps its earlier value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
        if (tag == 51) {
            //结束定位
            MyLocationService.getInstant().stopLocation();
            mActivity.runOnUiThread(() -> {
                //消失掉遮罩
                hideLoading();

            });
            AMapLocation aMapLocation = (AMapLocation) baseEvent.getObject();
            String cityName = aMapLocation.getCity();
            if (!StringUtils.isEmpty(cityName)) {
                mViewModel.currPositionCityNm.set(cityName);
            }

            //当前城市
            List<CityBean> basicAllCityBeans = mViewModel.basicAllCityBeans.get();
            // basicAllCityBeans must be filled before a location result arrives, and each bean's
            // name must be non-null. The match is exact, with no trimming or case folding.
            for (CityBean cityBean : basicAllCityBeans) {
                String beanCityName = cityBean.getName();
                if (beanCityName.equals(cityName)) {
                    //当前的城市
                    mViewModel.currPositionCityBean.set(cityBean);
                    return;
                }
            }

        } else if (tag == 52) {
            //消失掉遮罩
            mActivity.runOnUiThread(() -> {
                hideLoading();
            });
            AMapLocation aMapLocation = (AMapLocation) baseEvent.getObject();
            // A failed location is only logged. The city name and current city bean stay as they
            // were.
            LogUtils.d(TAG, "定位位置回调失败---->" + aMapLocation.getErrorInfo());
        }
    }

    /**
     * This is the only place the two adapters are created. The show-data and letter-click
     * callbacks use them, so it must run before those events fire.
     */
    public void setupRecyclerView() {
        //city列表
        RecyclerViewUtils.initLinearRecyclerView(
                mActivity,
                mBinding.cityListRecycler,
                0.0f,
                R.color.white);
        mBasicCityAdapter = new BasicCityListAdapter(mActivity, mViewModel);
        mBinding.cityListRecycler.setAdapter(mBasicCityAdapter);


        //letter排序列表
        RecyclerViewUtils.initLinearRecyclerView(
                mActivity,
                mBinding.cityListLetterRecycler,
                0.0f,
                R.color.white);
        mLetterAdapter = new LetterListAdapter(mActivity, mViewModel);
        mBinding.cityListLetterRecycler.setAdapter(mLetterAdapter);


    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Stops any location request still in progress and removes each callback added in
     * setEventListener, so the view model keeps no reference to this activity's callbacks after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLocationService.getInstant().stopLocation();
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showCityDataEvent.removeOnPropertyChangedCallback(mShowCityDataEventCallback);
        mViewModel.currCityBtnEvent.removeOnPropertyChangedCallback(mCurrCityBtnEventCallback);
        mViewModel.rePositionEvent.removeOnPropertyChangedCallback(mRePositionEventCallback);
        mViewModel.clickCityItemEvent.removeOnPropertyChangedCallback(mCityItemClickEventCallback);
        mViewModel.clickLetterItemEvent.removeOnPropertyChangedCallback(mLetterItemClickEventCallback);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Unlike requestLocationPermission, this path starts location without the GPS check and
        // without showing the loading overlay.
        if (requestCode == 2) {
            MyLocationService.getInstant().startLocation();
        }
    }

    /**
     * Denial does nothing, and the screen stays as it was.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
