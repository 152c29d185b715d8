/*
 * Shows a vehicle's details before connecting to it. The car code comes from the IntentMsg extra
 * of the host activity's intent and is stored in the activity-scoped CarConnectViewModel. Once the
 * view exists, that code is used to request bike info through execBikeInfo. The view model reports
 * back through observable events: the info event binds bikeInfoBean to the layout, and message and
 * loading events drive toasts and the loading indicator. Back finishes the activity, and connect
 * opens CarConnectSuccActivity.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCarConnectBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarConnectSuccActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class CarConnectFragment extends BaseFragment{

    private ActivityCarConnectBinding mBinding;
    private CarConnectViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mConnectCallback;
    private Observable.OnPropertyChangedCallback mInfoBeanCallback;
    /**
     * Payload of the launching intent. Only carCode is read from it here.
     */
    private IntentMsg intentMsg;

    public CarConnectFragment() {
    }

    public static CarConnectFragment getInstance() {
        return new CarConnectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCarConnectBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(CarConnectViewModel.class);
        // The host activity must be started with a parcelable "IntentMsg" extra. Without it
        // intentMsg is null and the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.carCode.set(intentMsg.carCode);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        // Runs after onCreateView, so carCode is already set. The bike info arrives later through
        // infoBeanEvent.
        mViewModel.execBikeInfo(mViewModel.carCode.get());
    }

    public void setupView() {

    }

    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toasts whatever getContentIfNotHandled returns for the current message event.
                CarConnectFragment.this.toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectFragment.this.showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectFragment.this.hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CarConnectFragment.this.mActivity.finish();
            }
        });

        mViewModel.connectEvent.addOnPropertyChangedCallback(mConnectCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the success page but does not finish this activity, unlike the back
                // handler.
                ActivityUtils.launchActivity(CarConnectFragment.this.getActivity(), CarConnectSuccActivity.class, null);
            }
        });

        mViewModel.infoBeanEvent.addOnPropertyChangedCallback(mInfoBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
             // Rebinds the layout's data to the latest bikeInfoBean each time the view model
             // signals new info.
             mBinding.setData(mViewModel.bikeInfoBean.get());
            }
        });

    }

    @Override
    public void removeEventListener() {
        // Returns early when the view model was never created, since then no callbacks were added.
        if (mViewModel == null) return;
        // Each removal passes the same instance stored when it was added. A new anonymous callback
        // would not match.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.connectEvent.removeOnPropertyChangedCallback(mConnectCallback);
        mViewModel.infoBeanEvent.removeOnPropertyChangedCallback(mInfoBeanCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, StatusBarUtils reapplies the title bar height (48) and the status bar
        // font.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


}
