/*
 * Shows the family-share tip screen, bound to FamilyShareTipViewModel. The fragment forwards the
 * view model's message, loading and back events to a toast, the loading indicator and finishing
 * the activity. It stores each callback so removeEventListener can detach it later.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFamilyShareTipBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class FamilyShareTipFragment extends BaseFragment {
    private ActivityFamilyShareTipBinding mBinding;
    private FamilyShareTipViewModel mViewModel;
    /**
     * These fields hold the same instances that addEventListener registers, because removal
     * matches callbacks by object.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback, mEndLoadingCallback, mBackCallback;

    public static FamilyShareTipFragment getInstance(){
        return new FamilyShareTipFragment();
    }

    @Override
    public void addEventListener() {
        // Depends on mViewModel having been set in onCreateView. Each callback is stored in its
        // field as it is added.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Skips removal when onCreateView never ran and mViewModel is still null.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= ActivityFamilyShareTipBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FamilyShareTipViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike the list and add screens, this one sets the title bar height on clTitle instead
        // of making the status bar transparent. That call reads mBinding, so it relies on
        // onCreateView having run first.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
