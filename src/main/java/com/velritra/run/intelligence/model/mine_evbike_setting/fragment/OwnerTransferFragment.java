/*
 * Lists the user's cars for owner transfer in a paged list with pull-to-refresh and load-more.
 * onRefresh, onLoadMore and onResume set nowPageIndex on the activity-scoped view model and call
 * execUserCarList. The beanEvent handler then ends both refresh indicators, decides from the page
 * size whether more can be loaded, and either replaces or appends the adapter's items. When a car
 * is picked through transferBean, it is wrapped in an IntentMsg and the transfer detail activity
 * is launched.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.adapter.OwnerTransferEVBikeAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class OwnerTransferFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener {

    private ActivityOwnerTransferBinding mBinding;
    private OwnerTransferViewModel mViewModel;
    private OwnerTransferEVBikeAdapter mAdapter;

    public OwnerTransferFragment() {
    }

    public static OwnerTransferFragment getInstance() {
        return new OwnerTransferFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityOwnerTransferBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(OwnerTransferViewModel.class);
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }


    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both indicators are finished on every result, because this one handler serves
                // both pull-to-refresh and load-more.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                // A nowPageIndex above 0 means the result is a further page, so it is appended
                // with setLoadMoreBeans. Page 0 replaces the list through setRefreshBeans.
                if (mViewModel.nowPageIndex > 0) {
                    // Load-more stays enabled only when the returned page holds at least 10 items.
                    // A page of 10 enables it, while a page of 7 or a null list disables it.
                    if (mViewModel.carListBean.get() != null
                            && mViewModel.carListBean.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    mAdapter.setLoadMoreBeans(mViewModel.carListBean.get());
                } else {
                    if (mViewModel.carListBean.get() != null
                            && mViewModel.carListBean.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    mAdapter.setRefreshBeans(mViewModel.carListBean.get());
                }
            }
        });
        mViewModel.transferBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The picked car is read from transferBean through getContentIfNotHandled and
                // passed on as the IntentMsg's userCarBean. The detail screen reads its car from
                // that field.
                UserCarBean userCarBean = mViewModel.transferBean.get().getContentIfNotHandled();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.userCarBean = userCarBean;
                ActivityUtils.launchActivity(getActivity(), OwnerTransferDetailActivity.class, intentMsg);
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvEvbike, 12, R.color.cf7f7f7);
        // The adapter is given the view model as well as the context.
        mAdapter = new OwnerTransferEVBikeAdapter(getContext(), mViewModel);
        mBinding.rvEvbike.setAdapter(mAdapter);

        // This fragment is its own refresh and load-more listener, and both paths end in
        // execUserCarList.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Every resume reloads from page 0, so the list is fetched again after coming back from
        // the transfer detail screen.
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is incremented before the request, so the beanEvent handler sees a value above
        // 0 and appends the result.
        mViewModel.nowPageIndex++;
        mViewModel.execUserCarList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the index to 0 makes the beanEvent handler replace the adapter's list instead
        // of appending to it.
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }


}
