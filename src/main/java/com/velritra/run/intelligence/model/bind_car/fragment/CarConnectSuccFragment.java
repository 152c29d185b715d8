/*
 * Confirms a successful connection and lets the user leave. The activity-scoped
 * CarConnectSuccViewModel signals through observable events. Message events show a toast, and
 * start and end loading events show and hide the loading indicator. Both the back and start events
 * finish the host activity. Each callback is kept in a field so removeEventListener can later
 * detach the same instance.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCarConnectSuccBinding;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class CarConnectSuccFragment extends BaseFragment{

    private ActivityCarConnectSuccBinding mBinding;
    private CarConnectSuccViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mStartCallback;

    public CarConnectSuccFragment() {
    }

    public static CarConnectSuccFragment getInstance() {
        return new CarConnectSuccFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCarConnectSuccBinding.inflate(inflater, container, false);
        // Taken from the host activity's provider, so this instance is shared with that activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(CarConnectSuccViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    public void setupView() {

    }

    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toasts whatever getContentIfNotHandled returns for the current message event.
                CarConnectSuccFragment.this.toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // The loading events only toggle the indicator. The view model decides when they fire.
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectSuccFragment.this.showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectSuccFragment.this.hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectSuccFragment.this.mActivity.finish();
            }
        });

        // The start event leaves the page the same way back does, by finishing the host activity.
        mViewModel.startEvent.addOnPropertyChangedCallback(mStartCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectSuccFragment.this.mActivity.finish();
            }
        });

    }

    @Override
    public void removeEventListener() {
        // Returns early if the view model was never created, since then there are no callbacks to
        // remove.
        if (mViewModel == null) return;
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.startEvent.removeOnPropertyChangedCallback(mStartCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, StatusBarUtils sets the title bar height for clTitle with 48 and sets
        // the status bar font.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


}
