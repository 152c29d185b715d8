/*
 * Backs the function screen, which the add screen opens on its function event. It binds
 * IntelligenceControlFunctionViewModel to the inflated layout and wires four of its observables to
 * a toast, loading show and hide, and finishing the host activity. Unlike its sibling fragments,
 * it keeps each callback in a field so that removeEventListener can detach exactly the instances
 * that addEventListener attached. The two methods must therefore run as a pair, add first.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlFunctionBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class IntelligenceControlFunctionFragment extends BaseFragment {

    private ActivityIntelligenceControlFunctionBinding mBinding;
    private IntelligenceControlFunctionViewModel mViewModel;
    /**
     * These fields are null until addEventListener runs, and each one holds the one callback
     * currently attached to its observable.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;

    public static IntelligenceControlFunctionFragment getInstance() {
        return new IntelligenceControlFunctionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityIntelligenceControlFunctionBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlFunctionViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // The assignment inside the argument stores the same object that gets attached, which is
        // the reference the remove call needs. If addEventListener runs twice without a remove in
        // between, the fields are overwritten and the first set of callbacks can no longer be
        // detached.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                getActivity().finish();
            }
        });
    }

    /**
     * Detaches by the stored references, so it only removes what the last addEventListener call
     * attached. Before any add, every field is still null.
     */
    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the clTitle height of 48.0F and the status bar font are set
        // again whenever the screen returns to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

}
