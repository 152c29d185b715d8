/*
 * Shows the bike's insurance data through the shared detail view model. The data is requested once
 * when the view is created and again on each pull-to-refresh. A callback on insureBeanEvent only
 * ends the refresh spinner, while the layout reads the data through the binding. The callback is
 * kept in a field so removeEventListener can detach that same instance.
 */
package com.velritra.run.intelligence.model.control_evbike_info.evbike_info_detail_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailInsureMsgBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Insurance tab of the bike detail screen, driven by the view model passed to getInstance, or by
 * the detail screen's own when the system rebuilds it.
 */
public class InsureMsgFragment extends BaseFragment implements OnRefreshListener {
    private FragmentEvbikeDetailInsureMsgBinding mBinding;
    private EVBikeInfoDetailViewModel mViewModel;
    /**
     * Holds the registered callback so removeEventListener passes the same object to
     * removeOnPropertyChangedCallback.
     */
    private Observable.OnPropertyChangedCallback mInsureCallback;

    public InsureMsgFragment() {
    }

    public InsureMsgFragment(EVBikeInfoDetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    public static InsureMsgFragment getInstance(EVBikeInfoDetailViewModel mViewModel) {
        return new InsureMsgFragment(mViewModel);
    }

    @Override
    public void addEventListener() {
        // The assignment inside the call stores the callback at the moment it is registered.
        mViewModel.insureBeanEvent.addOnPropertyChangedCallback(mInsureCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires for any change on insureBeanEvent, including an empty result, so a
                // pull-to-refresh always ends.
                mBinding.srlList.finishRefresh();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Returns early while no view model has been set, since there is then nothing to detach
        // from.
        if (mViewModel == null) return;
        mViewModel.insureBeanEvent.removeOnPropertyChangedCallback(mInsureCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeDetailInsureMsgBinding.inflate(inflater, container, false);
        // A page that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the detail screen's view model, which outlives the rebuild.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(EVBikeInfoDetailViewModel.class);
        }
        // Gives the layout the view model whose insurance fields it displays.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
        // First insurance request; load-more is off, so only refresh repeats it.
        mViewModel.getCarSurance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as the first load; insureBeanEvent then stops the spinner.
        mViewModel.getCarSurance();
    }
}
