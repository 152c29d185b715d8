/*
 * Shows battery details for the C39 or C39U model and picks one of two grid adapters from the
 * modelType in the host activity's intent. setupRecyclerView starts the first load, and each
 * pull-to-refresh starts another. The result comes back through bmsBatteryInfoBeanEvent, where
 * each battery is given a numbered name and the list is handed to whichever adapter was created.
 * Other view-model events show toasts, toggle the loading indicator, finish the activity, open the
 * about and OTA screens, or show a confirmation sheet before a firmware upgrade request. Every
 * callback goes through observe, so removeEventListener can detach the same field/callback pairs
 * later.
 */
package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoC39Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryAboutActivity;
import com.velritra.run.intelligence.model.mine_battery_information.adapter.BatteryInfoC39Adapter;
import com.velritra.run.intelligence.model.mine_battery_information.adapter.BatteryInfoC39UAdapter;
import com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaActivity;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoC39ViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.List;

/**
 * C39 / C39U 电池信息页
 */
public class BatteryInfoC39Fragment extends BaseFragment implements OnRefreshListener {
    private ActivityBatteryInfoC39Binding mBinding;
    private BatteryInfoC39ViewModel mViewModel;
    private BatteryInfoC39Adapter adapter;
    private BatteryInfoC39UAdapter c39UAdapter;
    private IntentMsg intentMsg;
    /**
     * Kept in step with observedCallbacks: entry i of one list pairs with entry i of the other,
     * because observe appends to both lists together.
     */
    private final List<Observable> observedFields = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> observedCallbacks = new ArrayList<>();

    public static BatteryInfoC39Fragment getInstance() {
        return new BatteryInfoC39Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        mBinding = ActivityBatteryInfoC39Binding.inflate(inflater, group, false);
        // Scoped to this fragment, so the view model is not shared with the host activity or
        // sibling fragments.
        mViewModel = new ViewModelProvider(this).get(BatteryInfoC39ViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Read from the host activity's intent; setupRecyclerView and the bmsBatteryInfoBeanEvent
        // callback both branch on its modelType.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is its own refresh listener, and onRefresh repeats the same request as the
        // first load.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setEnableLoadMore(false);
        // This also sends the first data request, so an adapter exists before any result arrives.
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        observe(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        observe(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        observe(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        observe(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        observe(mViewModel.scoreEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A local IntentMsg shadows the field and carries only batteryAboutType "3" to the
                // about screen.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.batteryAboutType = "3";
                ActivityUtils.launchActivity(mActivity, BatteryAboutActivity.class, intentMsg);
            }
        });

        observe(mViewModel.loopEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The same about screen is opened, here with batteryAboutType "1".
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.batteryAboutType = "1";
                ActivityUtils.launchActivity(mActivity, BatteryAboutActivity.class, intentMsg);
            }
        });

        observe(mViewModel.bmsBatteryInfoBeanEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Ends the pull animation whether the load came from a pull or from
                // setupRecyclerView.
                mBinding.srlList.finishRefresh();
                BmsBatteryInfoBean bmsBatteryInfoBean = mViewModel.bmsBatteryInfoBeanEvent.get().getContentIfNotHandled();
                List<BmsBatteryInfoBean.DetailData> list = new ArrayList<>();
                for (int i = 0; i < bmsBatteryInfoBean.getDetails().size(); i++) {
                    BmsBatteryInfoBean.DetailData detailData = bmsBatteryInfoBean.getDetails().get(i);
                    // The name comes from the list position, one-based: details index 0 becomes
                    // battery 1 and index 1 becomes battery 2. The beans themselves are changed
                    // before they are copied into the new list.
                    detailData.setName("电池" + (i + 1));
                    list.add(detailData);
                }

                // Uses the same cast and cases as setupRecyclerView, so the list goes to the
                // adapter that was attached. For any other modelType, neither adapter receives it.
                switch ((int) intentMsg.modelType) {
                    case 10:// C39
                        adapter.setBeans(list);
                        break;
                    case 14:// C39U
                        c39UAdapter.setBeans(list);
                        break;
                }
            }
        });

        // 固件升级
        observe(mViewModel.updateEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BmsBatteryInfoBean.DetailData detailData = mViewModel.updateEvent.get().getContentIfNotHandled();
                // An empty upgrade id ends the handler without showing a message.
                if (StringUtils.isEmptyString(detailData.getUpGradationId()))
                    return;

                // The online flag is a string in the cached car-control info. Boolean.valueOf
                // treats only "true" (ignoring case) as true, so null or any other text shows the
                // not-connected toast.
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline()).booleanValue()) {
                    VelritraToast.show(getActivity(), "设备未连接或启动中，请稍后刷新重试");
                    return;
                }

                // A bottom sheet that dismisses itself after 30 s (30 * 1000 ms). Both cancel
                // views only dismiss it, and only the submit view sends the upgrade request.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                            // The upgrade id comes from the event captured above, while the IMEI
                            // is read from preferences at the moment of the tap.
                            mViewModel.upGradation(detailData.getUpGradationId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "单次升级需要5分钟左右，车辆上电状态无法升级；电池升级期间车辆无法骑行，请合理安排出行。\n请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。");
                            holder.setText(R.id.tv_cancel, "稍后再试");
                        })
                        .create().show();
            }
        });

        // 固件升级
        observe(mViewModel.upEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the OTA screen with no extras and finishes the host, so pressing back does
                // not return to this page.
                ActivityUtils.launchActivity(mActivity, BatteryInfoJlfbxwOtaActivity.class, null);
                getActivity().finish();
            }
        });
    }

    public void setupRecyclerView() {
        // The grid layout and divider are set up before either adapter is attached.
        RecyclerViewUtils.initGridRecyclerView(getContext(), mBinding.rvFamily, 6.0f, R.color.ceff0f5);

        switch ((int) intentMsg.modelType) {
            case 10:// C39
                adapter = new BatteryInfoC39Adapter(getContext(), mViewModel);
                mBinding.rvFamily.setAdapter(adapter);
                break;
            case 14:// C39U
                c39UAdapter = new BatteryInfoC39UAdapter(getContext(), mViewModel);
                mBinding.rvFamily.setAdapter(c39UAdapter);
                break;
        }

        // First load, sent only after the adapter for this modelType is in place.
        mViewModel.bmsBatteryInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Transparent status bar with the dark-font setting is applied again on every resume, so
        // it holds after returning from a launched screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void removeEventListener() {
        // Detaches by index, relying on the two lists having matching order and length. Clearing
        // them afterwards lets addEventListener register again without old pairs remaining.
        for (int i = 0; i < observedFields.size(); i++) {
            observedFields.get(i).removeOnPropertyChangedCallback(observedCallbacks.get(i));
        }
        observedFields.clear();
        observedCallbacks.clear();
    }

    /**
     * Adds the callback and records the pair, so it can be removed in removeEventListener.
     */
    private void observe(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        observedFields.add(field);
        observedCallbacks.add(callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result arrives through bmsBatteryInfoBeanEvent, whose callback ends this refresh.
        mViewModel.bmsBatteryInfo();
    }
}
