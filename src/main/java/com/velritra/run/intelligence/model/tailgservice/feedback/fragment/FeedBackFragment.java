/*
 * Shows a paged list of feedback entries and trades events with a FeedBackViewModel shared at
 * activity scope. Pull-to-refresh resets the view model's page index to 0 and load-more raises it
 * by one; either way the view model is asked to fetch, and its showPageDataEvent callback then
 * replaces or appends the adapter's rows depending on that index. Other view-model events show
 * toasts, close the activity, or open the new-feedback and detail screens, passing along the
 * feedback type dictionary. An EventBus subscription, registered in onCreateView and dropped in
 * onDestroy, lets another screen force a reload from page 0.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackDetailActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.ImmediatelyFeedBackActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Set in onCreateView; every callback and listener below reads it, so they rely on the view
     * having been created first.
     */
    private ActivityFeedBackBinding mBinding;
    private FeedBackViewModel mViewModel;
    private FeedBackListAdapter mAdapter;

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getActivity().finish();
        }
    };

    /**
     * Runs after each page fetch. Both spinners are stopped, because the event does not say
     * whether a refresh or a load-more started it. nowPageIndex decides how the rows are used:
     * above 0 they are appended, at 0 they replace the list.
     */
    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mBinding.srlList.finishRefresh();
            mBinding.srlList.finishLoadMore();
            // Example: after two load-more pulls nowPageIndex is 2, so the list goes to
            // setLoadMoreBeans; after a refresh it is 0 and goes to setRefreshBeans.
            if (mViewModel.nowPageIndex > 0) {
                // Load-more stays enabled only while a fetch returns at least 10 rows: 10 or 12
                // rows keep it on, while 7 rows or a null list turn it off, so paging stops once a
                // short page arrives.
                if (mViewModel.feedBackHeadBeansField.get() != null && mViewModel.feedBackHeadBeansField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }

                mAdapter.setLoadMoreBeans(mViewModel.feedBackHeadBeansField.get());
            } else {
                // Same rule for the first page: fewer than 10 rows disables load-more.
                if (mViewModel.feedBackHeadBeansField.get() != null && mViewModel.feedBackHeadBeansField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }

                mAdapter.setRefreshBeans(mViewModel.feedBackHeadBeansField.get());
            }

        }
    };

    /**
     * Passes whatever dictionary the view model holds at the moment of the tap to the new-feedback
     * screen.
     */
    private Observable.OnPropertyChangedCallback mFeedImmediatelyEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get();
            ActivityUtils.launchActivity(getContext(), ImmediatelyFeedBackActivity.class, intentMsg);
        }
    };

    private Observable.OnPropertyChangedCallback mFeedBackHeadItemEventCallback=new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The null check skips the launch when the item event yields no bean.
            FeedBackHeadBean feedBackHeadBean=mViewModel.feedBackHeadItemEvent.get().getContentIfNotHandled();
            if(feedBackHeadBean!=null){
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.feedBackHeadBean=feedBackHeadBean;
                intentMsg.multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get();
                ActivityUtils.launchActivity(getContext(), FeedBackDetailActivity.class, intentMsg);
            }

        }
    };

    /**
     * Takes no arguments; its input comes from the host activity's intent.
     */
    public static FeedBackFragment getInstance() {
        return new FeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFeedBackBinding.inflate(inflater, container, false);
        //使用activity作为生命周期的ViewMode
        mViewModel = ViewModelProviders.of(getActivity()).get(FeedBackViewModel.class);

        mBinding.setViewModel(mViewModel);

        // Precondition: the host activity's intent carries an IntentMsg under the key "IntentMsg"
        // with a non-null dictionary bean, as both are dereferenced directly.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        MultipleTypeDictBean multipleTypeDictBean = intentMsg.multipleTypeDictBean;
        // The dictionary is reused only when both its feedback-type and feedback-status lists are
        // present; if either is null, the view model fetches it again.
        if (multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackStatus() != null) {
            mViewModel.multipleTypeDictDataField.set(multipleTypeDictBean);
        } else {
            mViewModel.getMstFeedBackData();
        }

        // Stays registered from view creation until the fragment itself is destroyed.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    /**
     * Needs mViewModel, so it runs from onViewCreated, after onCreateView has assigned it.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.feedBackRecycler, 0, R.color.white);
        mAdapter = new FeedBackListAdapter(getContext(), mViewModel);
        mBinding.feedBackRecycler.setAdapter(mAdapter);

        // This fragment handles both gestures itself through onRefresh and onLoadMore.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued behind the poster, so the view model is
     * only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // feedback list needs reloading
            case 65:
                // Resetting to 0 before fetching makes the result replace the list instead of
                // appending to it.
                mViewModel.nowPageIndex = 0;
                mViewModel.getFeedBackHeadBeansData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so the title bar height and status-bar font follow this screen
        // whenever it returns to the foreground.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

        LogUtils.d("反馈列表页面onResume-----");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each callback added here has a matching removal in removeEventListener; the two lists must
     * stay in step, or a callback keeps firing after it should have stopped.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.feedImmediatelyEvent.addOnPropertyChangedCallback(mFeedImmediatelyEventCallback);
        mViewModel.feedBackHeadItemEvent.addOnPropertyChangedCallback(mFeedBackHeadItemEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.feedImmediatelyEvent.removeOnPropertyChangedCallback(mFeedImmediatelyEventCallback);
        mViewModel.feedBackHeadItemEvent.removeOnPropertyChangedCallback(mFeedBackHeadItemEventCallback);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching, so the resulting showPageDataEvent sees an index
        // above 0 and appends.
        mViewModel.nowPageIndex += 1;
        mViewModel.getFeedBackHeadBeansData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as the EventBus reload path.
        mViewModel.nowPageIndex = 0;
        mViewModel.getFeedBackHeadBeansData();
    }
}
