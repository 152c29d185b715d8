/*
 * Shows the unlock mode settings screen, bound to an activity-scoped UnlockModeViewModel, and maps
 * three of its observable events to UI actions: messages become toasts, and the start and end
 * loading events show and hide the loading indicator. onCreateView inflates the binding and
 * fetches the view model, addEventListener registers callbacks kept in fields, and
 * removeEventListener detaches those same instances. onResume reapplies the title bar height and
 * status bar font each time the fragment returns.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityUnlockModeBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

/**
 * 解锁模式
 */
public class UnlockModeFragment extends BaseFragment {

    private ActivityUnlockModeBinding mBinding;
    private UnlockModeViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;

    /**
     * Each call returns a new fragment with no arguments bundle; all state comes from the
     * activity-scoped view model.
     */
    public static UnlockModeFragment getInstance(){
        UnlockModeFragment unlockModeFragment=new UnlockModeFragment();
        return unlockModeFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityUnlockModeBinding.inflate(inflater, container, false);
        // The same UnlockModeViewModel instance is returned to every caller scoped to this
        // activity, so the layout binds to data the activity or other fragments may already have
        // set.
        mViewModel= ViewModelProviders.of(getActivity()).get(UnlockModeViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // The assignment inside the call stores the callback so that removeEventListener can pass
        // the identical object back.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
    @Override
    public void removeEventListener() {
        // This guards the case where the view, and with it mViewModel, was never created.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
    }
}
