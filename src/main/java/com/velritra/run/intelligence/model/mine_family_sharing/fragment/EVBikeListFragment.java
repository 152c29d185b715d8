/*
 * Lists the user's vehicles in a pull-to-refresh, paged RecyclerView and opens a share detail
 * screen for a chosen entry. Paging runs through the view model's nowPageIndex: onRefresh resets
 * it to 0 and onLoadMore increments it, then both call execUserCarList. The resulting beanEvent
 * either replaces or appends the adapter's rows depending on that index. The same activity-scoped
 * view model is handed to the adapter, and its shareBean event launches ShareDetailActivity. Other
 * events map to toasts, the loading indicator and finishing the host activity.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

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
import com.velritra.run.intelligence.databinding.ActivityEvbikeListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.ShareDetailActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.adapter.EVBikeListAdapter;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.EVBikeListViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class EVBikeListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private ActivityEvbikeListBinding mBinding;
    private EVBikeListViewModel mViewModel;
    /**
     * The adapter is created in setupRecyclerView, and the beanEvent callback writes rows into it,
     * so results must not arrive before onViewCreated has run.
     */
    private EVBikeListAdapter adapter;

    public static EVBikeListFragment getInstance(){
        EVBikeListFragment evBikeListFragment=new EVBikeListFragment();
        return evBikeListFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityEvbikeListBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(EVBikeListViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The call runs here, after onCreateView, because the adapter needs mViewModel and the
        // binding's views to exist.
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
                // Both indicators are stopped whichever gesture started the request, since the
                // callback does not track which one is pending.
                mBinding.srlList.finishRefresh();
                mBinding.srlList.finishLoadMore();
                // A page index above zero means this result came from onLoadMore and is appended,
                // while zero means a refresh and the list is replaced. Example: a refresh sets the
                // index to 0 and the rows replace the list; one load more sets it to 1 and the
                // rows are appended.
                if(mViewModel.nowPageIndex>0){
                    // Ten or more rows in the result keep load more enabled because another page
                    // may exist. A result of 10 enables it, while 7 rows or a null list disables
                    // it.
                    if(mViewModel.carListBean.get()!=null&&mViewModel.carListBean.get().size()>=10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setLoadMoreBeans(mViewModel.carListBean.get());
                }else {
                    if(mViewModel.carListBean.get()!=null&&mViewModel.carListBean.get().size()>=10){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.setRefrashBeans(mViewModel.carListBean.get());
                }
                }
        });
        mViewModel.shareBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The current activity is registered with the shared ActivityUtils instance before
                // the detail screen is launched.
                ActivityUtils.getInstance().addActivity(getActivity());
                IntentMsg msg = new IntentMsg();
                // The vehicle from the shareBean event is copied into the IntentMsg that is handed
                // to ShareDetailActivity.
                msg.userCarBean = mViewModel.shareBean.get().getContentIfNotHandled();
                ActivityUtils.launchActivity(getActivity(),ShareDetailActivity.class,msg);
            }
        });
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvEvbike, 15, R.color.cf7f7f7);
        adapter = new EVBikeListAdapter(getContext(), mViewModel);
        mBinding.rvEvbike.setAdapter(adapter);
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is incremented before the request so that execUserCarList fetches the next
        // page and the beanEvent callback sees an index above zero and appends.
        mViewModel.nowPageIndex++;
        mViewModel.execUserCarList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to zero makes the request fetch from the first page and makes the beanEvent
        // callback replace the adapter contents.
        mViewModel.nowPageIndex=0;
        mViewModel.execUserCarList();
    }
}
