/*
 * Shows insurance information bound to the EVBikeInfoViewModel shared at activity scope, and
 * supports pull-to-refresh. A refresh calls execBean with the view model's carId and iccId as they
 * are at that moment. The refresh indicator is stopped by an EVBikeInfoViewModel.Event with tag
 * 1004 delivered to subscribe on the main thread.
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
import com.velritra.run.intelligence.databinding.FragmentControlGarageInsuranceInfoBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeInfoInsuranceInfoFragment extends BaseFragmentNew implements OnRefreshListener {

    private FragmentControlGarageInsuranceInfoBinding mBinding;
    private EVBikeInfoViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentControlGarageInsuranceInfoBinding.inflate(inflater, container, false);
        // The activity-scoped provider gives this fragment the same view model instance as its
        // sibling fragments, so one execBean call updates data that all of them display.
        mViewModel = new ViewModelProvider(mActivity).get(EVBikeInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBinding already exists from onCreateView, so the refresh listener can be attached here.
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
     * Tag 1004 is the only event handled. Any other tag leaves the layout untouched.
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
        // This fragment starts no separate insurance query. The refresh relies on execBean alone.
        mViewModel.execBean(mViewModel.carId.get(),mViewModel.iccId.get());
    }
}
