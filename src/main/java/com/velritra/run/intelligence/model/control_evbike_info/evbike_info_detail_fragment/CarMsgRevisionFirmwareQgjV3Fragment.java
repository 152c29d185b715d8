/*
 * Shows the bike's firmware versions on the QGJ V3 path and opens its upgrade screen with the
 * whole fetched update list. The view model comes from the constructor. If the page was rebuilt,
 * it comes from the detail page two fragment levels up instead. The update list (skipped for a
 * shared bike) and the current version are loaded at view creation, on pull-to-refresh and on a
 * bus event tagged 339. The four view model callbacks are kept in fields. That lets onDestroy take
 * them off the view model after leaving the EventBus, so the view model holds no references to
 * this fragment once it is destroyed.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareQgjV3Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeAllSuccActivity;
import com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3Activity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarMsgRevisionFirmwareQgjV3Fragment extends BaseFragment implements OnRefreshListener {
    private FragmentCarMsgRevisionFirmwareQgjV3Binding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;
    /**
     * Removing a callback needs the same instance that was added, and a new anonymous object would
     * match nothing. These fields hold the registered instances for removeEventListener.
     */
    private Observable.OnPropertyChangedCallback mStopRefreshCallback, mUpdateCallback, mFirmVersionCallback, mAllSuccCallback;

    public CarMsgRevisionFirmwareQgjV3Fragment() {
    }

    public CarMsgRevisionFirmwareQgjV3Fragment(EVBikeInfoDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public static CarMsgRevisionFirmwareQgjV3Fragment getInstance(EVBikeInfoDetailViewModel viewModel) {
        return new CarMsgRevisionFirmwareQgjV3Fragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCarMsgRevisionFirmwareQgjV3Binding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model from the detail page above its host.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        mBinding.setViewModel(mViewModel);
        // A rebuilt view calls onCreateView again on the same instance. EventBus throws on a
        // second registration, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // Boolean.valueOf is true only for "true" in any letter case. A null or any other value
        // counts as not shared, so the update list is fetched.
        boolean shareCarFalg = Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag());
        if (!shareCarFalg) {
            mViewModel.getAllFirmVersion();
        }
        mViewModel.firmVersion();
    }

    @Override
    public void addEventListener() {
        // The assignment inside the call stores the exact instance being registered, so it can be
        // removed later.
        mViewModel.stopRefreshEvent.addOnPropertyChangedCallback(mStopRefreshCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBinding.srlList.finishRefresh();
            }
        });
        mViewModel.updateEvent.addOnPropertyChangedCallback(mUpdateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The fetched bean is handed on as read, null included, and the upgrade screen
                // receives the whole GetAllFirmVersion.
                GetAllFirmVersion data = mViewModel.qgjFirmWareUpdateBean.get();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.getAllFirmVersion = data;
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeQgjV3Activity.class, intentMsg);
            }
        });
        mViewModel.firmVersionBeanEvent.addOnPropertyChangedCallback(mFirmVersionCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Whatever getContentIfNotHandled returns, null included, becomes the layout's
                // bean.
                FirmVersionBean data = mViewModel.firmVersionBeanEvent.get().getContentIfNotHandled();
                mBinding.setBean(data);
            }
        });
        mViewModel.allSuccEvent.addOnPropertyChangedCallback(mAllSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeAllSuccActivity.class, null);
            }
        });
    }

    @Override
    public void removeEventListener() {
        // mViewModel stays null when the fragment came from the no-argument constructor and is
        // destroyed before onCreateView ran. Returning here keeps the removals below from
        // dereferencing null.
        if (mViewModel == null) {
            return;
        }
        mViewModel.stopRefreshEvent.removeOnPropertyChangedCallback(mStopRefreshCallback);
        mViewModel.updateEvent.removeOnPropertyChangedCallback(mUpdateCallback);
        mViewModel.firmVersionBeanEvent.removeOnPropertyChangedCallback(mFirmVersionCallback);
        mViewModel.allSuccEvent.removeOnPropertyChangedCallback(mAllSuccCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual refresh reads the shared flag from the view model's shareCarFlag field, not
        // from the preferences read at view creation.
        if (!mViewModel.shareCarFlag.get()) {
            mViewModel.getAllFirmVersion();
        }
        mViewModel.firmVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
        // Only tag 339 reloads, and other tags are ignored. Both loads run without the shared-bike
        // check.
        if (tag == 339) {
            mViewModel.getAllFirmVersion();
            mViewModel.firmVersion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Runs after the bus unregister, so from this point neither the bus nor the view model's
        // four events reach this fragment or its binding.
        removeEventListener();
    }
}
