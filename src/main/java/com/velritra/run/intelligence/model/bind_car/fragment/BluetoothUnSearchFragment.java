/*
 * Shown when a scan keeps no device, with two actions driven by observable events on an
 * activity-scoped BluetoothUnSearchViewModel. A back event finishes the host activity. A
 * search-again event opens BluetoothSearchActivity, then finishes this one, so the failed page
 * does not stay on the stack.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBluetoothUnsearchBinding;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothSearchActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class BluetoothUnSearchFragment extends BaseFragment {

    private ActivityBluetoothUnsearchBinding mBinding;
    private BluetoothUnSearchViewModel mViewModel;
    /**
     * Both callbacks are kept in fields so removeEventListener can detach the exact instances it
     * added.
     */
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mSearchAgainCallback;

    public BluetoothUnSearchFragment() {
    }

    public static BluetoothUnSearchFragment getInstance() {
        return new BluetoothUnSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBluetoothUnsearchBinding.inflate(inflater, container, false);
        // Obtained from the host activity, so this view model instance is shared with that
        // activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(BluetoothUnSearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {

        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(mSearchAgainCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Launches a fresh search page first, then finishes this one, so the user goes to
                // a new scan and not back here.
                ActivityUtils.launchActivity(BluetoothUnSearchFragment.this.getActivity(), BluetoothSearchActivity.class, null);
                mActivity.finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, StatusBarUtils reapplies the title bar height (48) and the status bar
        // font.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {
        // Returns without detaching when the view model was never created.
        if (mViewModel == null) return;
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.searchAgainEvent.removeOnPropertyChangedCallback(mSearchAgainCallback);
    }

}
