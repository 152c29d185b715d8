/*
 * Shows the electric fence help screen, bound to an activity-scoped ElectricFenceHelpViewModel,
 * and turns that view model's message, loading and back events into a toast, the loading indicator
 * and closing the activity. Each callback is kept in a field, so removeEventListener can detach
 * exactly the instances that addEventListener attached.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceHelpBinding;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceHelpViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

/**
 * 电子围栏帮助
 */
public class ElectricFenceHelpFragment extends BaseFragment {
    private ActivityElectricFenceHelpBinding mBinding;
    private ElectricFenceHelpViewModel mViewModel;
    /**
     * These stay null until addEventListener runs, and removeEventListener passes these same
     * instances back to the view model.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback, mEndLoadingCallback, mBackCallback;

        
    public static ElectricFenceHelpFragment getInstance() {
        return new ElectricFenceHelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityElectricFenceHelpBinding.inflate(inflater, container, false);
        // Activity scope means this fragment gets the same view model instance as anything else
        // that asks the same activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(ElectricFenceHelpViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // The assignment inside the call stores the callback at the moment it is registered, so it
        // can be removed later.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                     toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                        showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so the title bar height of 48 and the status font hold
        // after returning to this screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    @Override
    public void removeEventListener() {
        // Relies on addEventListener having run first, so that each field holds the instance that
        // was registered.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }
}
