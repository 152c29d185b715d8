/*
 * Shows the outcome of a battery firmware upgrade. In onCreateView it reads the IntentMsg parcel
 * from the host activity's "IntentMsg" extra and copies its modelStatus into the view model, which
 * is set on the binding. Events from the view model become toasts, loading indicators, or
 * finishing the host activity.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoJlfbxwOtaResultBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * 绑定电池进行升级结果页面
 */
public class BatteryInfoJlfbxwOtaResultFragment extends BaseFragment {
    private BatteryInfoJlfbxwOtaResultViewModel mViewModel;
    private ActivityBatteryInfoJlfbxwOtaResultBinding mBinding;

    private IntentMsg intentMsg;

    public static BatteryInfoJlfbxwOtaResultFragment getInstance() {
        return new BatteryInfoJlfbxwOtaResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBatteryInfoJlfbxwOtaResultBinding.inflate(inflater, container, false);
        // The view model survives configuration changes, but onCreateView reapplies modelStatus
        // from the intent each time it runs.
        mViewModel = new ViewModelProvider(this).get(BatteryInfoJlfbxwOtaResultViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Precondition: the launching intent must carry this extra, or intentMsg is null and the
        // next line throws a NullPointerException.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Replaces the view model's default of 0, for example with 1 after a completed upgrade or
        // 2 after a failure when launched from the progress screen.
        mViewModel.modelStatus.set(intentMsg.modelStatus);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        // Back and back-home both just finish the activity here, which returns to whatever screen
        // lies below it in the task.
        mViewModel.backHomeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
