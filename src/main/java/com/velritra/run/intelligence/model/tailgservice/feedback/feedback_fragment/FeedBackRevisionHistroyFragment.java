/*
 * Shows a paged list of earlier feedback entries, driven by a view model handed in at
 * construction. Pull-to-refresh sets the view model's page index to 0, and load-more increments
 * it. Either way the fragment then asks the view model to fetch that page. The fetched page comes
 * back through an observable event: page 0 replaces the adapter's items and any later page is
 * appended. Load-more stays enabled only while the latest page returned items. Tapping an entry
 * opens a detail activity carrying the selected head bean.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.feedback_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionHistroyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackRevisionDetailActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackRevisionHistroyAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * Registers itself as both the refresh and the load-more listener of srlList, so the two gestures
 * differ only in how they set the page index before fetching.
 */
public class FeedBackRevisionHistroyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{
    private ActivityFeedBackRevisionHistroyBinding mBinding;
    /**
     * Set only by the one-argument constructor or getInstance(viewModel); the no-argument path
     * leaves it unset, while binding, listeners and list setup all read it.
     */
    private FeedBackRevisionViewModel mViewModel;
    /**
     * Created in setupRecyclerView and written by the page-result callback, which replaces or
     * appends items.
     */
    private FeedBackRevisionHistroyAdapter adapter;
    public FeedBackRevisionHistroyFragment(){}

    public static FeedBackRevisionHistroyFragment getInstance(){
        return new FeedBackRevisionHistroyFragment();
    }
    public FeedBackRevisionHistroyFragment(final FeedBackRevisionViewModel viewModel){
        this.mViewModel=viewModel;
    }
    public static FeedBackRevisionHistroyFragment getInstance(FeedBackRevisionViewModel viewModel){
        return new FeedBackRevisionHistroyFragment(viewModel);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        mBinding=ActivityFeedBackRevisionHistroyBinding.inflate(inflater,container,false);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here rather than in onCreateView so the binding is already
        // inflated when they are set.
        mBinding.srlList.setOnLoadMoreListener(this);
        mBinding.srlList.setOnRefreshListener(this);
        // Runs last because it fires the first fetch, using whatever page index the view model
        // currently holds.
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        // Shows the view model's pending message as a toast on the hosting activity.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String msg=mViewModel.showMessageEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(),msg);
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.eventObservableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Both spinners are finished on every result, since the same callback serves
                // refresh and load-more and only one of them is active.
                mBinding.srlList.finishLoadMore();
                mBinding.srlList.finishRefresh();
                GetFeedbackListPageBean msg=mViewModel.eventObservableField.get().getContentIfNotHandled();
                // The page index picks replace or append: after one load-more it is 1, so the page
                // is appended; after a refresh it is 0, so the list is replaced.
                final int nowPageIndex = mViewModel.nowPageIndex.get();
                if (nowPageIndex!=0){
                    // A later page always keeps the list visible, even if it came back empty,
                    // because earlier pages are still shown.
                    mViewModel.listViewGone.set(false);
                    // An empty or null page turns load-more off so no request goes past the last
                    // page; the incremented index is not rolled back.
                    if (msg.getPageData()!=null && msg.getPageData().size()>0){
                        mBinding.srlList.setEnableLoadMore(true);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                    }
                    adapter.addBeans(msg.getPageData());
                }else {
                    // On the first page, the item count decides both load-more and the
                    // listViewGone flag: with items the list shows and paging is on, and with none
                    // the flag is set and paging is off.
                    if (msg.getPageData()!=null && msg.getPageData().size()>0){
                        mBinding.srlList.setEnableLoadMore(true);
                        mViewModel.listViewGone.set(false);
                    }else {
                        mBinding.srlList.setEnableLoadMore(false);
                        mViewModel.listViewGone.set(true);
                    }
                    adapter.setBeans(msg.getPageData());
                }
            }
        });
        mViewModel.msgSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Wraps the selected head bean in an IntentMsg, which is the form ActivityUtils
                // passes to the detail activity.
                GetFeedbackListPageBean.FeedBackHeadBean feedBackHeadBean=mViewModel.msgSelectEvent.get().getContentIfNotHandled();
                IntentMsg msg=new IntentMsg();
                msg.GetFeedBackHeadBean= feedBackHeadBean;
                ActivityUtils.launchActivity(mActivity, FeedBackRevisionDetailActivity.class,msg);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }
    public void setupRecyclerView(){
        // Sets up a linear list in rvFeed before the adapter is attached.
        RecyclerViewUtils.initLinearRecyclerView(getContext(),mBinding.rvFeed, 0.0F, R.color.ceff0f5);
        adapter = new FeedBackRevisionHistroyAdapter(getContext(), mViewModel);
        mBinding.rvFeed.setAdapter(adapter);
        // The initial fetch is issued only after the adapter is attached, so the result callback
        // has an adapter to fill.
        mViewModel.getFeedbackListPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reads the boxed index, increments it and writes it back before fetching; for example, 2
        // becomes 3 and page 3 is requested.
        Integer pageIndex = mViewModel.nowPageIndex.get();
        pageIndex++;
        mViewModel.nowPageIndex.set(pageIndex);
        mViewModel.getFeedbackListPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the result callback replace the list instead of appending to it.
        mViewModel.nowPageIndex.set(0);
        mViewModel.getFeedbackListPage();
    }
}
