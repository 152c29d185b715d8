/*
 * Shows the user's cars as ViewPager pages and lets the user switch the active car or rename a car
 * through two dialogs. The car list arrives through an observable field on the activity-scoped
 * MyGarageViewModel. Each car gets a position label, and the page matching the car id from the
 * activity intent is selected. When a page whose car has no address is shown, a reverse-geocode
 * request goes to MyLocationService, and the result comes back as EventBus tag 55. Results are
 * matched to cars in request order through mAddressRequestCars. Every view-model callback added in
 * addEventListener is removed in removeEventListener.
 */
package com.velritra.run.intelligence.model.control_my_garage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.databinding.ActivityMyGarageBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_my_garage.adapter.MyGarageViewPagerAdapter;
import com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialog;
import com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel;
import com.velritra.run.intelligence.view.dialog.MyGarageNameEVBikeDialog;
import com.velritra.run.intelligence.view.dialog.MyGarageNameEVBikeDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGarageFragment extends BaseFragment {
    private ActivityMyGarageBinding mBinding;
    private MyGarageViewModel mViewModel;
    private MyGarageViewPagerAdapter mViewPagerAdapter;
    private MyGarageChangeEVBikeDialog myGarageChangeEVBikeDialog;
    private MyGarageChangeEVBikeDialogViewModel myGarageChangeEVBikeDialogViewModel;
    private MyGarageNameEVBikeDialog myGarageNameEVBikeDialog;
    private MyGarageNameEVBikeDialogViewModel myGarageNameEVBikeDialogViewModel;

    /**
     * Cars handed to the pager adapter, indexed by page position, and rebuilt from scratch on each
     * car list event.
     */
    private List<UserCarBean> mDisplayUserCarBeans = new ArrayList<>();
    /**
     * The list as received from the view model; the 1-based positions in usedPositionStr and
     * namePositionStr index into it. It holds the same bean objects as mDisplayUserCarBeans.
     */
    private List<UserCarBean> mBasicUserCarBeans = new ArrayList<>();
    /**
     * Queue of cars waiting for a geocode result: each request is appended and each tag 55 event
     * takes the head, so matching assumes results arrive in the order they were requested.
     */
    private List<UserCarBean> mAddressRequestCars = new ArrayList<>();
    /**
     * Currently selected page; onPageSelected updates it, and the car list callback sets it to the
     * intent's car when that car is found.
     */
    private int mViewPageIndex = 0;
    /**
     * Car id from the launching intent, used only to pick the initial page.
     */
    private String mUsingCarId = null;
    /**
     * Nickname shown as the current car in the switch dialog; renaming the car in use overwrites
     * it.
     */
    private String carNickName = null;
    public static MyGarageFragment getInstance() {
        return new MyGarageFragment();
    }
    private IntentMsg intentMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityMyGarageBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MyGarageViewModel.class);
        myGarageChangeEVBikeDialogViewModel = ViewModelProviders.of(getActivity()).get(MyGarageChangeEVBikeDialogViewModel.class);
        myGarageNameEVBikeDialogViewModel = ViewModelProviders.of(getActivity()).get(MyGarageNameEVBikeDialogViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The activity intent must carry a parcelable under "IntentMsg", otherwise the next line
        // throws a NullPointerException.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mUsingCarId = intentMsg.carId;
        carNickName = intentMsg.controlCarNickName;
        //注册eventBus事件
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    public void setupView() {
        mViewPagerAdapter = new MyGarageViewPagerAdapter(getChildFragmentManager(), mViewModel);
        mBinding.vpFragment.setAdapter(mViewPagerAdapter);
        // The listener drives lazy address lookup; it is also called by hand from the car list
        // callback when the page does not change.
        mBinding.vpFragment.setOnPageChangeListener(mOnPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // An address is requested only while the car's address is empty, so after a result is
            // stored, swiping back to that page sends no new request.
            mViewPageIndex = position;
            UserCarBean subscribe = mDisplayUserCarBeans.get(mViewPageIndex);
            if (subscribe != null && StringUtils.isEmpty(subscribe.getAddress())) {
                getAddressByLatLng(subscribe);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    //EventBus订阅者：接收地址解析结果
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Tag 55 carries the geocoded address string. It is written to the car that sent the
        // oldest request still waiting for a result.
        switch (baseEvent.getTag()) {
            case 55: {
                String addressCallBackStr = (String) baseEvent.getObject();
                // The head is removed even when the result string is empty, so one failed lookup
                // consumes its own slot and later results stay aligned with their cars.
                UserCarBean subscribe = mAddressRequestCars.isEmpty() ? null : mAddressRequestCars.remove(0);
                if (subscribe != null && !StringUtils.isEmpty(addressCallBackStr)) {
                    subscribe.setAddress(addressCallBackStr);
                    // The whole list is passed again so the adapter redraws the page with the new
                    // address.
                    mViewPagerAdapter.setViewBeans(mDisplayUserCarBeans);
                    LogUtils.d(subscribe.getCarId() + "---getAddressByLatLng----位置" + addressCallBackStr);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新界面时，重新为状态栏设置paddingTop
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * 根据经纬度，获取对应地址
     */
    private UserCarBean getAddressByLatLng(UserCarBean subscribe) {
        // Both coordinates must be non-empty; they are parsed with Double.valueOf, which throws
        // NumberFormatException on non-numeric text. Otherwise the placeholder address is set
        // directly and nothing is queued.
        if (!StringUtils.isEmpty(subscribe.getLongitude()) && !StringUtils.isEmpty(subscribe.getLatitude())) {
            // Converts the stored GPS coordinates to AMap coordinates, passing longitude before
            // latitude, before the search.
            LatLng latLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(subscribe.getLongitude()), Double.valueOf(subscribe.getLatitude()), CoordinateConverter.CoordType.GPS);
            LogUtils.d(subscribe.getCarId() + "---getAddressByLatLng----经度：" + latLng.longitude + "纬度：" + latLng.latitude);
            // Queued before the search starts so the queue order matches the order in which
            // requests were sent.
            mAddressRequestCars.add(subscribe);
            MyLocationService.getInstant().doGeoCodeSearch(latLng);
        } else {
            subscribe.setAddress(getString(R.string.tv_not_yet_address));
        }
        return subscribe;
    }

    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackEventCallback);

        mViewModel.carListBean.addOnPropertyChangedCallback(mCarListEventCallback);
        mViewModel.changeUsedCarSucceedEvent.addOnPropertyChangedCallback(mChangeUsedCarSucceedEventCallback);
        mViewModel.usedEvent.addOnPropertyChangedCallback(mChangeUsedCarEventCallback);
        mViewModel.nameEvent.addOnPropertyChangedCallback(mUpdateCarNickNameEventCallback);

        myGarageChangeEVBikeDialogViewModel.cancelEvent.addOnPropertyChangedCallback(mChangeUsedCarDialogCancelEventCallback);
        myGarageChangeEVBikeDialogViewModel.confirmEvent.addOnPropertyChangedCallback(mChangeUsedCarDialogConfirmEventCallback);

        myGarageNameEVBikeDialogViewModel.cancelEvent.addOnPropertyChangedCallback(mUpdateCarNickNameDialogCancelEventCallback);
        myGarageNameEVBikeDialogViewModel.confirmEvent.addOnPropertyChangedCallback(mUpdateCarNickNameDialogConfirmEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackEventCallback);

        mViewModel.carListBean.removeOnPropertyChangedCallback(mCarListEventCallback);
        mViewModel.changeUsedCarSucceedEvent.removeOnPropertyChangedCallback(mChangeUsedCarSucceedEventCallback);
        mViewModel.usedEvent.removeOnPropertyChangedCallback(mChangeUsedCarEventCallback);
        mViewModel.nameEvent.removeOnPropertyChangedCallback(mUpdateCarNickNameEventCallback);

        myGarageChangeEVBikeDialogViewModel.cancelEvent.removeOnPropertyChangedCallback(mChangeUsedCarDialogCancelEventCallback);
        myGarageChangeEVBikeDialogViewModel.confirmEvent.removeOnPropertyChangedCallback(mChangeUsedCarDialogConfirmEventCallback);

        myGarageNameEVBikeDialogViewModel.cancelEvent.removeOnPropertyChangedCallback(mUpdateCarNickNameDialogCancelEventCallback);
        myGarageNameEVBikeDialogViewModel.confirmEvent.removeOnPropertyChangedCallback(mUpdateCarNickNameDialogConfirmEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // getContentIfNotHandled hands out each message only once.
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getActivity().finish();
        }
    };

    /**
     * 车辆列表
     */
    private Observable.OnPropertyChangedCallback mCarListEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Cleared first so a repeated list event does not duplicate pages.
            mDisplayUserCarBeans.clear();
            /**如果第一次传过来一个ID，这个id 有可能是激活状态，也可能不是
             * * 我们定位 这个位置，进行切换到相应的fragment
             * 如果没有传，那么久是默认到第一个 fragment
            */
            mBasicUserCarBeans = mViewModel.carListBean.get().getContentIfNotHandled();
            // Example: three cars with the intent id matching the second gives mViewPageIndex 1
            // and labels 1/3, 2/3 and 3/3. With no match the index keeps its previous value, 0 at
            // first; an empty list leaves the pager empty.
            for (int i = 0; i < mBasicUserCarBeans.size(); i++) {
                UserCarBean userCarBean=mBasicUserCarBeans.get(i);
                String carId = userCarBean.getCarId();
                if (!StringUtils.isEmpty(mUsingCarId) && carId.equals(mUsingCarId)) {
                    mViewPageIndex = i;
                }
                userCarBean.setAllNumber(""+mBasicUserCarBeans.size());
                userCarBean.setSelectNumber(""+(i+1));
                mDisplayUserCarBeans.add(userCarBean);
            }
            mViewPagerAdapter.setViewBeans(mDisplayUserCarBeans);
            // setCurrentItem on the item already shown fires no onPageSelected, so this flag is
            // taken first and the listener is then called directly to start the address lookup.
            // The empty check keeps that call from reading index 0 of an empty list.
            boolean samePage = mBinding.vpFragment.getCurrentItem() == mViewPageIndex;
            mBinding.vpFragment.setCurrentItem(mViewPageIndex);
            if (samePage && !mDisplayUserCarBeans.isEmpty()) {
                mOnPageChangeListener.onPageSelected(mViewPageIndex);
            }
        }
    };

    private Observable.OnPropertyChangedCallback mChangeUsedCarSucceedEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            // Tag 84 is posted before finishing so other EventBus subscribers learn that the
            // active car changed.
            EventBus.getDefault().post(new BaseEvent(84));
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mChangeUsedCarEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // usedPositionStr holds a 1-based position as text, so "2" becomes index 1; parseInt
            // throws on non-numeric text.
            int index = Integer.parseInt(mViewModel.usedPositionStr.get()) - 1;
            // A null using flag is treated as not in use, so the switch dialog is shown for it.
            if (mBasicUserCarBeans.get(index).getUsing() != null && mBasicUserCarBeans.get(index).getUsing()) {
                toast("正在使用当前车辆，无需切换车辆！");
            } else {
                myGarageChangeEVBikeDialogViewModel.titleStr.set("提示");
                myGarageChangeEVBikeDialogViewModel.contentStr.set("您当前选择的车辆是 " + carNickName + "，是否切换 默认车辆至 " + mBasicUserCarBeans.get(index).getCarNickName() + "？");
                myGarageChangeEVBikeDialogViewModel.helpStr.set("注：app会根据您选择的车辆展示不同的数据");
                // Each dialog is created once and reused; its text comes from the shared dialog
                // view model, set just before show.
                if (myGarageChangeEVBikeDialog == null) {
                    myGarageChangeEVBikeDialog = new MyGarageChangeEVBikeDialog(getContext(), myGarageChangeEVBikeDialogViewModel);
                }
                myGarageChangeEVBikeDialog.show();
            }
        }
    };

    private Observable.OnPropertyChangedCallback mUpdateCarNickNameEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            myGarageNameEVBikeDialogViewModel.titleStr.set("修改爱车昵称");
            myGarageNameEVBikeDialogViewModel.hintStr.set("请输入爱车昵称");
            // The input is cleared each time so the dialog never opens with an earlier entry.
            myGarageNameEVBikeDialogViewModel.contentStr.set("");
            if (myGarageNameEVBikeDialog == null) {
                myGarageNameEVBikeDialog = new MyGarageNameEVBikeDialog(getContext(), myGarageNameEVBikeDialogViewModel);
            }
            myGarageNameEVBikeDialog.show();
        }
    };

    private Observable.OnPropertyChangedCallback mChangeUsedCarDialogCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cancel and confirm callbacks act on the dialog field, so they expect the
            // matching event callback to have created the dialog first.
            myGarageChangeEVBikeDialog.cancel();
        }
    };

    private Observable.OnPropertyChangedCallback mChangeUsedCarDialogConfirmEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            myGarageChangeEVBikeDialog.cancel();
            //切换车辆的时候，断开BLE的连接
            boolean isConnected = BleConnectService.getInstant().getBleConnectSate() == 2;
            if (isConnected){
                BleConnectService.getInstant().disConnectBluetooth(true);
            }
            //同时把缓存的控车数据清除掉，防止串车
            PrefsUtil.removeCarControlData();

            // The position is read again at confirm time from the same field that picked the car
            // when the dialog opened.
            int index = Integer.parseInt(mViewModel.usedPositionStr.get()) - 1;
            //调取接口，切换激活车辆
            mViewModel.changeUsingCar(mBasicUserCarBeans.get(index).getCarId());
        }
    };

    private Observable.OnPropertyChangedCallback mUpdateCarNickNameDialogCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            myGarageNameEVBikeDialog.cancel();
        }
    };

    private Observable.OnPropertyChangedCallback mUpdateCarNickNameDialogConfirmEventCallback = new
            Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    myGarageNameEVBikeDialog.cancel();
                    // namePositionStr is also 1-based text, so "1" selects the first car.
                    int index = Integer.parseInt(mViewModel.namePositionStr.get()) - 1;
                    mViewModel.updateCarInfo(mBasicUserCarBeans.get(index).getCarId(), myGarageNameEVBikeDialogViewModel.contentStr.get());
                    // For the car in use, the local nickname is updated as soon as the request is
                    // sent, without waiting for the result of updateCarInfo.
                    if (Boolean.TRUE.equals(mBasicUserCarBeans.get(index).getUsing())) {
                        carNickName=myGarageNameEVBikeDialogViewModel.contentStr.get();
                    }
                }
            };


    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreateView; tag 55 events are handled
        // until this point.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
