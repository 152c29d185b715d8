/*
 * Shows a help screen bound to an activity-scoped SensHelpViewModel and turns the view model's
 * observable events into UI actions. onCreateView inflates the binding and fetches the view model,
 * and onResume adjusts the title bar and status bar. addEventListener subscribes to four event
 * fields: messages become toasts, the two loading events show and hide the loading indicator, and
 * the back event finishes the host activity. removeEventListener detaches the same callback
 * instances stored at registration, so addEventListener must run after onCreateView has set
 * mViewModel.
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
import com.velritra.run.intelligence.databinding.FragmentSensHelpBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.SensHelpViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class SensHelpFragment extends BaseFragment {

    private FragmentSensHelpBinding mBinding;
    private SensHelpViewModel mViewModel;
    /**
     * Each callback is kept in a field because removeOnPropertyChangedCallback needs the exact
     * instance that was added; a fresh anonymous object would not match, and the registered one
     * would stay attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    public static SensHelpFragment getInstance(){
        SensHelpFragment sensHelpFragment=new SensHelpFragment();
        return  sensHelpFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSensHelpBinding.inflate(inflater, container, false);
        // Scoping the view model to the activity rather than the fragment means the activity and
        // any sibling fragment asking for SensHelpViewModel get the same instance, and it outlives
        // this fragment's view.
        mViewModel=ViewModelProviders.of(getActivity()).get(SensHelpViewModel.class);
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title bar and status bar setup is redone each time the
        // fragment returns to the foreground; it reads mBinding, so onCreateView must already have
        // run.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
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
                getActivity().finish();
            }
        });
    }


    @Override
    public void removeEventListener() {
        // mViewModel is only set in onCreateView, so if removal runs before the view was ever
        // created there is nothing to detach and the method returns.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        // Clearing the fields drops the references to the anonymous callbacks, which hold the
        // fragment, and leaves the fields ready for a later addEventListener call.
        mShowMessageCallback = null;
        mStartLoadingCallback = null;
        mEndLoadingCallback = null;
        mBackCallback = null;
    }
}
