/*
 * Shows a data-bound screen that its view model drives. The fragment inflates the binding,
 * attaches the view model, and turns the view model's observable event fields into a toast, a
 * loading indicator, or closing the activity. It keeps no other state and starts no work of its
 * own.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeAllSuccBinding;
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAllSuccViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

public class FirmWareUpgradeAllSuccFragment extends BaseFragment {
    private ActivityFirmWareUpgradeAllSuccBinding mBinding;

    private FirmWareUpgradeAllSuccViewModel mViewModel;

    public static FirmWareUpgradeAllSuccFragment getInstance() {
        return new FirmWareUpgradeAllSuccFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFirmWareUpgradeAllSuccBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, not shared through the activity.
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeAllSuccViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Each callback fires when the view model sets the matching field. The message event shows
        // a toast, the loading events show and hide the indicator, and backEvent closes the
        // hosting activity.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the transparent status bar and its font setting hold after
        // returning from another screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Left empty, so nothing here detaches the callbacks added in addEventListener.
     */
    @Override
    public void removeEventListener() {
    }

}
