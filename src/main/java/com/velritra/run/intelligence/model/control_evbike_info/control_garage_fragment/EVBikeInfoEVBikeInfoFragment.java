/*
 * Shows bike details through data binding to an EVBikeInfoViewModel that is shared at activity
 * scope. It also supports pull-to-refresh. A refresh calls execBean with the view model's current
 * carId and iccId. The refresh indicator stops only when an EVBikeInfoViewModel.Event with tag
 * 1004 reaches subscribe on the main thread.
 */
package com.velritra.run.intelligence.model.control_evbike_info.control_garage_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlGarageEvbikeInfoBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeInfoEVBikeInfoFragment extends BaseFragmentNew implements OnRefreshListener {

    private FragmentControlGarageEvbikeInfoBinding mBinding;
    private EVBikeInfoViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentControlGarageEvbikeInfoBinding.inflate(inflater, container, false);
        // Scoped to mActivity, so sibling fragments hosted by the same activity get this same view
        // model instance and share its ids and data.
        mViewModel = new ViewModelProvider(mActivity).get(EVBikeInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener is attached here because mBinding is created in onCreateView, which
        // runs first.
        setView();
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {

    }

    public void setView() {
        mBinding.srlList.setOnRefreshListener(this);
    }

    /**
     * Only tag 1004 is acted on and every other tag is ignored. Without that event the
     * pull-to-refresh indicator keeps spinning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(EVBikeInfoViewModel.Event event) {
        switch (event.getTag()) {
            case 1004:
                mBinding.srlList.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The ids are read when the refresh starts, so this uses whatever the shared view model
        // holds at that moment.
        mViewModel.execBean(mViewModel.carId.get(),mViewModel.iccId.get());
    }
}
