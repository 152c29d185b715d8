/*
 * Lists the user's e-bikes for owner transfer in a pull-to-refresh list with paging. The page
 * number lives in OwnerTransferViewModel.nowPageIndex: it is reset to zero on resume and on
 * refresh, raised by one on load more, and each change is followed by execUserCarList. Results
 * come back as an EventBus event with tag 1001 and are handed to the adapter, while tag 1002 opens
 * the transfer detail screen for the tapped car. A change to the view model's backEvent closes the
 * screen.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.adapter.OwnerTransferEVBikeAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnerTransferActivity extends BaseActivityNew implements OnLoadMoreListener, OnRefreshListener {
    private ActivityOwnerTransferBinding mBinding;
    private OwnerTransferViewModel mViewModel;
    private OwnerTransferEVBikeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_owner_transfer);
        mViewModel = new ViewModelProvider(this).get(OwnerTransferViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(OwnerTransferViewModel.Event event) {
        // Tag 1001 means a page of car data is ready in carListBean, and tag 1002 carries the
        // chosen UserCarBean; other tags are ignored.
        switch (event.getTag()) {
            //列表数据返回
            case 1001:
                // Both the refresh and the load-more indicators are stopped whichever gesture
                // started the request, because the event does not say which one it was.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                // An index above zero means the result belongs to a later page and is passed to
                // setLoadMoreBeans; page zero goes to setRefreshBeans.
                if (mViewModel.nowPageIndex > 0) {
                    // Load more stays enabled only for a full page. A null list or fewer than 10
                    // items, for example 7, turns it off, while exactly 10 turns it on, so 10 acts
                    // as the page size here.
                    if (mViewModel.carListBean.get() == null || mViewModel.carListBean.get().size() < 10) {
                        mBinding.srlList.setEnableLoadMore(false);
                    } else {
                        mBinding.srlList.setEnableLoadMore(true);
                    }
                    mAdapter.setLoadMoreBeans(mViewModel.carListBean.get());
                } else {
                    if (mViewModel.carListBean.get() == null || mViewModel.carListBean.get().size() < 10) {
                        mBinding.srlList.setEnableLoadMore(false);
                    } else {
                        mBinding.srlList.setEnableLoadMore(true);
                    }
                    mAdapter.setRefreshBeans(mViewModel.carListBean.get());
                }
                break;
            //点击车辆
            case 1002:
                IntentMsg intentMsg = new IntentMsg();
                // The tapped car reaches the detail screen through IntentMsg.userCarBean.
                intentMsg.userCarBean = (UserCarBean) event.getObject();
                ActivityUtils.launchActivity(mActivity, OwnerTransferDetailActivity.class, intentMsg);
                break;
        }
    }

    @Override
    public void setEventListener() {
        //监听关闭页面事件
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.rvEvbike
                , 12.0F
                , R.color.cf7f7f7);
        mAdapter = new OwnerTransferEVBikeAdapter(mActivity, mViewModel);
        mBinding.rvEvbike.setAdapter(mAdapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page zero. Coming back from the detail screen therefore
        // fetches the first page again instead of keeping a later page index.
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the fetch, so the view model asks for the next page. When
        // that result arrives, the 1001 handler sees an index above zero and passes it to
        // setLoadMoreBeans.
        mViewModel.nowPageIndex++;
        mViewModel.execUserCarList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.nowPageIndex = 0;
        mViewModel.execUserCarList();
    }
}
