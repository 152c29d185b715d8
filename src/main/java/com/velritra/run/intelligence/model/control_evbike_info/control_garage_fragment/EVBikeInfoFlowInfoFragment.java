/*
 * Shows the SIM data-plan list and flow details of the shared EVBikeInfoViewModel, and opens the
 * renewal screen. When the view is created, the recycler view gets an adapter that holds the view
 * model, and queryAllPackage is called. An Event with tag 1005 then reloads the adapter from
 * flowBeans. Pull-to-refresh reruns execBean and queryAllPackage, and an Event with tag 1004 stops
 * the indicator. The renew button passes the view model's current car info, package data and flow
 * info to SmartServiceRenewalActivity.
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
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlGarageFlowInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_evbike_info.activity.SmartServiceRenewalActivity;
import com.velritra.run.intelligence.model.control_evbike_info.adapter.EVBikeInfoFlowFragmentAdapter;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeInfoFlowInfoFragment extends BaseFragmentNew implements OnRefreshListener {

    private FragmentControlGarageFlowInfoBinding mBinding;
    private EVBikeInfoViewModel mViewModel;
    private EVBikeInfoFlowFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentControlGarageFlowInfoBinding.inflate(inflater, container, false);
        // Obtained before setupRecyclerView runs, because both the adapter and the initial package
        // query need it.
        mViewModel = new ViewModelProvider(mActivity).get(EVBikeInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Called from onCreateView, so the first queryAllPackage starts as soon as the view
        // exists, before onViewCreated.
        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView();
        mBinding.tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three values are taken from the view model at click time. Any that have not
                // loaded yet are passed along as null.
                IntentMsg msg = new IntentMsg();
                msg.carInfoBean = mViewModel.carInfoBean.get();
                msg.simPackageBean = mViewModel.flowBeans.get();
                msg.simFlowInfoBean = mViewModel.simFlowInfoBean.get();
                ActivityUtils.launchActivity(getContext(), SmartServiceRenewalActivity.class,msg);
            }
        });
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

    public void setupRecyclerView() {
        RecyclerViewUtils.initClockInGridRecyclerView(
                getContext(),
                mBinding.rvRecharge,
                14.0F,
                R.color.white);
        // The adapter receives the view model itself. Its rows are supplied later through setBeans
        // when tag 1005 arrives.
        adapter = new EVBikeInfoFlowFragmentAdapter(getContext(), mViewModel);
        mBinding.rvRecharge.setAdapter(adapter);
        // The view model has already been assigned in onCreateView before this method runs, so
        // this check only matters if setupRecyclerView is called from elsewhere.
        if (mViewModel == null) {
            return;
        }
        // Starts the first package load. This fragment does not fill the list here; the list is
        // filled only when tag 1005 arrives.
        mViewModel.queryAllPackage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(EVBikeInfoViewModel.Event event) {
        switch (event.getTag()) {
            case 1004:
                mBinding.srlList.finishRefresh();
                break;
            case 1005:
                // Skips the reload if the event arrives before setupRecyclerView has created the
                // adapter.
                if (adapter == null) {
                    return;
                }
                // Replaces the adapter's rows with the refueling list from flowBeans.
                // notifyDataSetChanged then redraws every row, because the new data is not
                // compared with the old.
                adapter.setBeans(mViewModel.flowBeans.get().getRefueling());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both loads restart, but only tag 1004 ends the refresh indicator, and tag 1005
        // separately refills the package list.
        mViewModel.execBean(mViewModel.carId.get(), mViewModel.iccId.get());
        mViewModel.queryAllPackage();
    }
}
