/*
 * Shows the not-connected screen and turns two view-model events into actions: going back closes
 * the host activity, and searching again posts BaseEvent tag 38 and then closes it. Tag 38 is the
 * tag that BleScanFragment's subscriber answers by restarting its search. The callbacks are kept
 * in fields so that removeEventListener detaches the same instances that addEventListener
 * attached.
 */
package com.velritra.run.intelligence.model.control_ble.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBleUnconnectBinding;
import com.velritra.run.intelligence.model.control_ble.viewmodel.BleUnConnectViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class BleUnConnectFragment extends BaseFragment {

    private ActivityBleUnconnectBinding mBinding;
    private BleUnConnectViewModel mViewModel;

    public static BleUnConnectFragment getInstance() {
        return new BleUnConnectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = ActivityBleUnconnectBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(BleUnConnectViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {

        // Both observables are used only as signals: each callback reacts to any property change
        // and never reads the value.
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(mSearchEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.searchAgainEvent.removeOnPropertyChangedCallback(mSearchEventCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    //返回监听
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getActivity().finish();

        }
    };

    private Observable.OnPropertyChangedCallback mSearchEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            // A plain EventBus post reaches only subscribers registered at that moment; it is not
            // kept for ones that register later. It is posted before finish, while this activity
            // is still in place.
            EventBus.getDefault().post(new BaseEvent(38));
            getActivity().finish();
        }
    };
}
