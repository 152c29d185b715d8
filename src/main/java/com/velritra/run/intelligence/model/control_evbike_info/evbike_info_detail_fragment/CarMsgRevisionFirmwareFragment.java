/*
 * Shows the bike's firmware versions and sends an upgrade request to one of several screens,
 * depending on the bike's model type. The view model comes from the constructor. If the page was
 * rebuilt, it comes from the detail page two fragment levels up instead. Loading follows a fixed
 * pattern: at view creation, on pull-to-refresh and on a bus event tagged 339, the page fetches
 * the update list (skipped for a shared bike) and the current version. The updateEvent callback
 * holds the routing. For GPS models it opens one general upgrade screen with the whole list.
 * Otherwise it picks a screen from the current control type and passes only the first update
 * entry.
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
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeAllSuccActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjFirmwareUpdateActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarMsgRevisionFirmwareFragment extends BaseFragment implements OnRefreshListener {
    private FragmentCarMsgRevisionFirmwareBinding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;

    public CarMsgRevisionFirmwareFragment() {
    }

    public CarMsgRevisionFirmwareFragment(EVBikeInfoDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public static CarMsgRevisionFirmwareFragment getInstance(EVBikeInfoDetailViewModel viewModel) {
        return new CarMsgRevisionFirmwareFragment(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCarMsgRevisionFirmwareBinding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model from the detail page above its host.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        // Set only after mViewModel has been filled, whether from the constructor or from the
        // provider.
        mBinding.setViewModel(mViewModel);
        // A rebuilt view calls this again on the same instance. EventBus throws on a second
        // registration, so the check is needed.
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
        // Boolean.valueOf is true only for "true" in any letter case. A null or any other text
        // fetches the update list, and a shared bike gets only its current version.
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
                // Stays 0 unless the non-GPS branch reads the current control type.
                int currModelType = 0;
                GetAllFirmVersion allFirmVersion = mViewModel.qgjFirmWareUpdateBean.get();

                // Both modelType and isGps are checked for null before unboxing. For example,
                // modelType 3 with isGps 1 takes this branch, while modelType 3 with isGps 0 or
                // null falls to the switch below.
                if (mViewModel.modelType.get() != null && (mViewModel.modelType.get() == 8 || mViewModel.modelType.get() == 3 || mViewModel.modelType.get() == 7) &&
                        (mViewModel.isGps.get() != null && mViewModel.isGps.get() == 1)) {
                    // With no update entries there is nothing to upgrade, so the page shows a
                    // toast saying the firmware info came back empty and stops here.
                    if (allFirmVersion == null || allFirmVersion.getUpdateList() == null || allFirmVersion.getUpdateList().size() <= 0) {
                        VelritraToast.show(getActivity(), "获取固件信息为空！");
                        return;
                    }
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.getAllFirmVersion = allFirmVersion;
                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeActivity.class, intentMsg);
                } else {
                    if (allFirmVersion == null || allFirmVersion.getUpdateList() == null || allFirmVersion.getUpdateList().size() <= 0) {
                        VelritraToast.show(getActivity(), "获取固件信息为空！");
                        return;
                    }
                    // The switch uses ControlTypeUtil's current model type, not the view model's
                    // modelType checked above, so the two choices come from different sources. Any
                    // value other than 7, 8 or 3 leaves the switch without showing anything.
                    currModelType = ControlTypeUtil.getCurrModelType();
                    switch (currModelType) {
                        case 7:
                            // Type 7 only shows a firmware upgrade toast; no screen is opened.
                            VelritraToast.show(getActivity(), "固件升级！");
                            break;
                        case 8:


                            IntentMsg intentMsg = new IntentMsg();

                            // Only entry 0 is passed on; with two entries in the list, the second
                            // is dropped. The non-empty check above ensures that index 0 exists.
                            GetAllFirmVersion.UpdateListData fwData = allFirmVersion.getUpdateList().get(0);
                            intentMsg.updateListData = fwData;

                            ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateActivity.class, intentMsg);

                            break;
                        case 3:
                            IntentMsg intentMsg1 = new IntentMsg();

                            // Type 3 follows the same rule as type 8: it takes the first entry
                            // only and opens OTABeuozbActivity.
                            GetAllFirmVersion.UpdateListData fwData1 = allFirmVersion.getUpdateList().get(0);
                            intentMsg1.updateListData = fwData1;


                            ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, intentMsg1);
                            break;

                    }
                }
            }
        });
        mViewModel.firmVersionBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Whatever getContentIfNotHandled returns, null included, becomes the layout's
                // bean.
                FirmVersionBean data = mViewModel.firmVersionBeanEvent.get().getContentIfNotHandled();
                mBinding.setBean(data);
            }
        });
        mViewModel.allSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // No extra data is passed to this screen.
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeAllSuccActivity.class, null);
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
        // Only tag 339 reloads, and other tags are ignored. Both loads run here without the
        // shared-bike check.
        if (tag == 339) {
            mViewModel.getAllFirmVersion();
            mViewModel.firmVersion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView. Until then, bus events can arrive while the
        // fragment has no view.
        EventBus.getDefault().unregister(this);
    }

}
