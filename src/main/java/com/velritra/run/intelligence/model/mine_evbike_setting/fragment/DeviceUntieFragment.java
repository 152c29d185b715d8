/*
 * Presents a screen whose buttons act through a view model shared with the host activity, and
 * turns that view model's observable events into UI actions. onCreateView binds the layout to the
 * activity-scoped view model. addEventListener registers one callback per event: messages, loading
 * start and end, closing the activity, and the two unbind choices. removeEventListener detaches
 * those same callback instances. Of these events, only evbikeUntieEvent opens another screen, the
 * bike list activity.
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
import com.velritra.run.intelligence.databinding.ActivityDeviceUntieBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceUntieEVBikeListActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class DeviceUntieFragment extends BaseFragment {
    private ActivityDeviceUntieBinding mBinding;
    private DeviceUntieViewModel mViewModel;
    /**
     * Each callback field keeps the instance registered in addEventListener so that
     * removeEventListener can pass the same object back. A newly built anonymous callback would
     * not match and would stay attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mEvbikeUntieCallback;
    private Observable.OnPropertyChangedCallback mPartsUntieCallback;
    /**
     * Plain factory with no arguments; the fragment needs nothing beyond what the activity-scoped
     * view model provides.
     */
    public static DeviceUntieFragment getInstance() {
        return new DeviceUntieFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityDeviceUntieBinding.inflate(inflater,container,false);
        // Scoped to the host activity, so every fragment of that activity that requests this class
        // shares one view model instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(DeviceUntieViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Nothing is set up beyond the base class; all work here goes through the bound layout and
        // the listeners.
        super.onViewCreated(view, savedInstanceState);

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
                // Closes the whole host activity rather than only this fragment.
                getActivity().finish();
            }
        });
        mViewModel.evbikeUntieEvent.addOnPropertyChangedCallback(mEvbikeUntieCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the bike list screen with null as the payload, so no data is passed along
                // with it.
                ActivityUtils.launchActivity(getActivity(),DeviceUntieEVBikeListActivity.class,null);
            }
        });
        mViewModel.partsUntieEvent.addOnPropertyChangedCallback(mPartsUntieCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title bar sizing and the status font setting are reapplied on every resume, so they take
        // effect again when the screen comes back to the foreground.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    @Override
    public void removeEventListener() {
        // Each removal must use the same observable and callback pair that addEventListener
        // registered.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.evbikeUntieEvent.removeOnPropertyChangedCallback(mEvbikeUntieCallback);
        mViewModel.partsUntieEvent.removeOnPropertyChangedCallback(mPartsUntieCallback);
    }
}
