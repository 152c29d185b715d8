/*
 * Shows a paged list of the user's cars with pull-to-refresh and load-more. Refresh resets the
 * view model's nowPageIndex to 0, and load-more increments it; both then call execUserCarList. The
 * view model answers through EventBus. Tag 1001 means a page is ready: the adapter's list is
 * replaced on page 0 and appended to otherwise. Tag 1002 carries a chosen car, which opens
 * ShareDetailActivity.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityEvbikeListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.adapter.EVBikeListAdapter;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.EVBikeListViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeListActivity extends BaseActivityNew implements OnLoadMoreListener, OnRefreshListener {

    private ActivityEvbikeListBinding mBinding;
    private EVBikeListAdapter adapter;
    private EVBikeListViewModel mViewModel;


    /**
     * The recycler view and adapter are set up before the first request, so the adapter exists
     * when the 1001 event for page 0 arrives.
     */
    @Override
    public void init() {
        setupRecyclerView();
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(EVBikeListViewModel.Event baseEvent) {
        int tag = baseEvent.getTag();
        switch (tag) {
            case 1001:
                // Both spinners are stopped because the same event answers either a refresh or a
                // load-more.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                if (mViewModel.nowPageIndex > 0) {
                    // Load-more stays on only while the returned page has at least 10 cars. For
                    // example, a page of 10 keeps paging on, while a page of 7 turns it off. A
                    // null list also turns it off.
                    if (mViewModel.carListBean.get() != null && mViewModel.carListBean.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setLoadMoreBeans(mViewModel.carListBean.get());
                } else {
                    if (mViewModel.carListBean.get() != null && mViewModel.carListBean.get().size() >= 10) {
                        mBinding.srlList.setEnableLoadMore(true);
                    } else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setRefrashBeans(mViewModel.carListBean.get());
                }
                break;
            case 1002:
                // The current activity is added to ActivityUtils before ShareDetailActivity is
                // launched. The cast assumes the event object is a UserCarBean.
                ActivityUtils.getInstance().addActivity(mActivity);
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.userCarBean = (UserCarBean) baseEvent.getObject();
                ActivityUtils.launchActivity(mActivity, ShareDetailActivity.class, intentMsg);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding and view model are created before super.onCreate, so they already exist if
        // the base class calls init or setEventListener from there.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evbike_list);
        mViewModel = new ViewModelProvider(this).get(EVBikeListViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);

    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvEvbike, 15, R.color.cf7f7f7);
        // The adapter gets the view model so it can work with the same state, and both refresh
        // listeners are this activity.
        adapter = new EVBikeListAdapter(mActivity, mViewModel);
        mBinding.rvEvbike.setAdapter(adapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is incremented before the request, so the view model fetches the next page.
        // The 1001 handler then sees an index above 0 and appends.
        mViewModel.nowPageIndex++;
        mViewModel.execUserCarList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the 1001 handler replace the adapter's list instead of
        // appending to it.
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }
}
