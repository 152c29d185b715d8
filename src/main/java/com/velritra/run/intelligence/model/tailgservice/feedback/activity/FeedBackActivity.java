/*
 * Lists the user's feedback history with pull-to-refresh and paging, and opens the new-feedback
 * and detail screens. onCreate reads an IntentMsg extra and either seeds the view model with the
 * passed dictionary or asks the view model to fetch one. The view model signals through observable
 * fields. Each callback added in setEventListener reacts to one of them, and all four are removed
 * in onDestroy. Pull-to-refresh, load-more and EventBus tag 65 each set nowPageIndex and call
 * getFeedBackHeadBeansData. The show-data callback then reads that same index to decide whether to
 * append to or replace the adapter's list.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityFeedBackBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackActivity extends BaseActivityNew implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Obtained from ViewModelProvider in onCreate; holds the page index, dictionary and result
     * list that every callback below reads.
     */
    private FeedBackViewModel mViewModel;
    private ActivityFeedBackBinding mBinding;
    private FeedBackListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        mViewModel = new ViewModelProvider(this).get(FeedBackViewModel.class);
        mBinding.setViewModel(mViewModel);
        IntentMsg intentMsgEvent = getIntent().getParcelableExtra("IntentMsg");
        MultipleTypeDictBean multipleTypeDictBean = intentMsgEvent.multipleTypeDictBean;
        // The passed dictionary is reused only when both feedback type and status are non-null; if
        // either is null, the whole dictionary is requested again.
        if (multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackStatus() != null) {//数据字典缓存了--正常显示
            mViewModel.multipleTypeDictDataField.set(multipleTypeDictBean);
        } else {//数据字典没有缓存--重新请求
            mViewModel.getMstFeedBackData();
        }
        // Called only after mBinding and mViewModel are assigned, since init and setEventListener
        // both dereference them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupRecyclerView();
    }

    @Override
    public void setEventListener() {
        //返回事件
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        //控制页面数据显示事件
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
        //即刻反馈事件
        mViewModel.feedImmediatelyEvent.addOnPropertyChangedCallback(mFeedImmediatelyEventCallback);
        //反馈历史item点击事件
        mViewModel.feedBackHeadItemEvent.addOnPropertyChangedCallback(mFeedBackHeadItemEventCallback);
    }


    /**
     * 返回事件回调
     */
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            finish();
        }
    };

    /**
     * 控制页面刷新数据显示-回调
     */
    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Returns early once the activity's weak reference has been cleared, so no views are
            // touched after that.
            if (activityWeakReference.get() == null) return;
            // Both spinners are stopped whichever action started the request, so this one callback
            // serves refresh, load-more and tag 65.
            mBinding.srlList.finishRefresh();
            mBinding.srlList.finishLoadMore();
            // An index above 0 means the request came from onLoadMore, so the list goes to
            // setLoadMoreBeans; at 0 it came from a refresh or tag 65 and goes to setRefreshBeans.
            if (mViewModel.nowPageIndex > 0) {
                // Load-more stays enabled only when at least 10 beans came back. For example, 10
                // beans enable it, while 7 beans or a null list disable it, so a short result is
                // treated as the last page.
                if (mViewModel.feedBackHeadBeansField.get() != null
                        && mViewModel.feedBackHeadBeansField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                mAdapter.setLoadMoreBeans(mViewModel.feedBackHeadBeansField.get());
            } else {
                if (mViewModel.feedBackHeadBeansField.get() != null
                        && mViewModel.feedBackHeadBeansField.get().size() >= 10) {
                    mBinding.srlList.setEnableLoadMore(true);
                } else {
                    mBinding.srlList.setEnableLoadMore(false);
                }
                mAdapter.setRefreshBeans(mViewModel.feedBackHeadBeansField.get());
            }
        }
    };

    /**
     * 即刻反馈事件回调
     */
    private Observable.OnPropertyChangedCallback mFeedImmediatelyEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            IntentMsg intentMsgEvent = new IntentMsg();
            intentMsgEvent.multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get();
            ActivityUtils.launchActivity(mActivity, ImmediatelyFeedBackActivity.class, intentMsgEvent);
        }
    };

    /**
     * 反馈历史item点击事件回调
     */
    private Observable.OnPropertyChangedCallback mFeedBackHeadItemEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A navigation starts only when getContentIfNotHandled yields a bean; a null result
            // leaves the page as it is.
            FeedBackHeadBean feedBackHeadBean = mViewModel.feedBackHeadItemEvent.get().getContentIfNotHandled();
            if (feedBackHeadBean != null) {
                IntentMsg intentMsgEvent = new IntentMsg();
                intentMsgEvent.feedBackHeadBean = feedBackHeadBean;
                // The current dictionary travels with the clicked item, so the detail screen can
                // skip its own dictionary request.
                intentMsgEvent.multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get();
                ActivityUtils.launchActivity(mActivity, FeedBackDetailActivity.class, intentMsgEvent);
            }
        }
    };

    public void setupRecyclerView() {
        //初始化RecyclerView
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.feedBackRecycler, 0f, R.color.white);
        mAdapter = new FeedBackListAdapter(mActivity, mViewModel);
        mBinding.feedBackRecycler.setAdapter(mAdapter);
        // This activity implements both listeners, so pulls and load-more gestures arrive in
        // onRefresh and onLoadMore below.
        mBinding.srlList.setOnRefreshListener(this);
        mBinding.srlList.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the view model fetches the next page; after the first
        // page at index 0, this asks for index 1.
        mViewModel.nowPageIndex++;
        mViewModel.getFeedBackHeadBeansData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the show-data callback replace the list instead of appending to it.
        mViewModel.nowPageIndex = 0;
        mViewModel.getFeedBackHeadBeansData();
    }

    //EventBus接收事件通道
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 65:
                // Tag 65 triggers the same reload as a pull-to-refresh, starting again from page
                // 0.
                mViewModel.nowPageIndex = 0;
                mViewModel.getFeedBackHeadBeansData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("反馈列表页面onResume-----");
    }


    @Override
    public void onDestroy() {
        // The view model can outlive a configuration change, and each anonymous callback holds a
        // reference to this activity, so every callback added in setEventListener is removed here.
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.feedImmediatelyEvent.removeOnPropertyChangedCallback(mFeedImmediatelyEventCallback);
        mViewModel.feedBackHeadItemEvent.removeOnPropertyChangedCallback(mFeedBackHeadItemEventCallback);
        super.onDestroy();
    }
}
