/*
 * Shows the bike's firmware versions on the C39 path and opens its upgrade screen. The view model
 * comes from the constructor. If the page was rebuilt, it comes from the detail page two fragment
 * levels up instead. Once the view exists, the page loads the firmware update list (skipped for a
 * shared bike) and the current version. A pull-to-refresh or a bus event tagged 339 repeats those
 * loads. Four view model events drive the page: one stops the refresh header, one binds the
 * version bean, one opens FirmWareUpgradeC39Activity with the fetched list, and one opens
 * FirmWareUpgradeAllSuccActivity. The fragment stays on the EventBus from view creation until
 * onDestroy.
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
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareC39Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39Activity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeAllSuccActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarMsgRevisionFirmwareC39Fragment extends BaseFragment implements OnRefreshListener {
    private FragmentCarMsgRevisionFirmwareC39Binding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;

    public CarMsgRevisionFirmwareC39Fragment(){
    }
    public CarMsgRevisionFirmwareC39Fragment(EVBikeInfoDetailViewModel viewModel){
        this.mViewModel=viewModel;
    }
    public static CarMsgRevisionFirmwareC39Fragment getInstance(EVBikeInfoDetailViewModel viewModel){
        return new CarMsgRevisionFirmwareC39Fragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding=FragmentCarMsgRevisionFirmwareC39Binding.inflate(inflater,container,false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model from the detail page above its host.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        mBinding.setViewModel(mViewModel);
        // onCreateView can run again on the same instance when its view is rebuilt, while the bus
        // registration lasts until onDestroy. EventBus throws if an already registered subscriber
        // registers again, so the check is needed.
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
        // Boolean.valueOf gives true only for the text "true" in any letter case. A null or any
        // other stored value counts as not shared, so the full update list is fetched. A shared
        // bike only loads its current version.
        boolean shareCarFalg = Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag());
        if (!shareCarFalg) {
            mViewModel.getAllFirmVersion();
        }
        mViewModel.firmVersion();
    }

    @Override
    public void addEventListener() {
        mViewModel.stopRefreshEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBinding.srlList.finishRefresh();
            }
        });
        mViewModel.updateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The fetched update bean is handed on as read, null included. The C39 upgrade
                // screen receives the whole GetAllFirmVersion, not a single entry.
                GetAllFirmVersion data=mViewModel.qgjFirmWareUpdateBean.get();
                IntentMsg intentMsg=new IntentMsg();
                intentMsg.getAllFirmVersion=data;
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeC39Activity.class,intentMsg);
            }
        });
        mViewModel.firmVersionBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Whatever getContentIfNotHandled returns, null included, is set as the layout's
                // bean.
                FirmVersionBean data=mViewModel.firmVersionBeanEvent.get().getContentIfNotHandled();
                mBinding.setBean(data);
            }
        });
        mViewModel.allSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // No extra data is passed to this screen.
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeAllSuccActivity.class,null);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual refresh takes the shared-bike flag from the view model's shareCarFlag field,
        // not from the preferences read at view creation.
        if (!mViewModel.shareCarFlag.get()) {
            mViewModel.getAllFirmVersion();
        }
        mViewModel.firmVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
        // Only events tagged 339 trigger a reload, and every other tag is ignored. Both loads run
        // here without the shared-bike check used elsewhere.
        if (tag == 339) {
            mViewModel.getAllFirmVersion();
            mViewModel.firmVersion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Because this runs in onDestroy rather than
        // when the view is destroyed, bus events still reach the fragment while it has no view;
        // they only call into the view model.
        EventBus.getDefault().unregister(this);
    }
}
