/*
 * Shows one feedback thread and lets the user reply, mark it solved or go on to rate it. onCreate
 * takes a dictionary and a head bean from the IntentMsg extra, then requests the thread's details
 * by feedback id and fetches the dictionary when none usable was passed. The view model reports
 * through observable fields. The show-data callback copies the first detail's status into the head
 * bean, and refreshView turns status strings "1", "2" and "3" into the visible hint and buttons. A
 * reply opens a child fragment. Commit checks the reply text, then posts tag 21. Results on tags
 * 22 and 23 lead on success to addFeedBackDetail, after the photo ids are joined.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityFeedBackDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackDetailListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.fragment.FeedBackChildContentFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackDetailActivity extends BaseActivityNew implements OnRefreshListener {

    private View mRootView = null;
    private FeedBackDetailViewModel mViewModel;
    private FeedBackDetailListAdapter mAdapter;
    private ActivityFeedBackDetailBinding mBinding;
    private TextView mWaitReplayHintText;
    private ConstraintLayout mOperateBtnLayout;
    private Button mAddFeedBackDetailBtn;
    private Button mFeedBackDoneBtn;
    private Button mFeedBackEvaluateBtn;
    private TextView mCommitBtn;
    /**
     * Taken from the intent; refreshView reads its status, while the reply, refresh and evaluate
     * paths read its feedback id.
     */
    private FeedBackHeadBean mFeedBackHeadBean;
    /**
     * Holds the fragment last placed in the reply container; each initChildFragment call
     * overwrites it.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back_detail);
        mViewModel = new ViewModelProvider(this).get(FeedBackDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        IntentMsg intentMsgEvent = getIntent().getParcelableExtra("IntentMsg");
        // Left null when the extra is missing, so the check after this block then requests the
        // dictionary.
        MultipleTypeDictBean multipleTypeDictBean = null;
        if (intentMsgEvent != null) {
            multipleTypeDictBean = intentMsgEvent.multipleTypeDictBean;
            if (multipleTypeDictBean != null && multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackStatus() != null) {//数据字典缓存了--正常显示
                mViewModel.multipleTypeDictDataField.set(multipleTypeDictBean);
            }
            // Without a head bean, no detail request is made here, and onRefresh later just stops
            // the spinner.
            mFeedBackHeadBean = intentMsgEvent.feedBackHeadBean;
            if (mFeedBackHeadBean != null) {
                mViewModel.feedBackHeadBeanField.set(mFeedBackHeadBean);
                mViewModel.getAllFeedBackDetailData(mFeedBackHeadBean.getVelritraUserFeedbackId());
            }
        }

        // A fresh dictionary request happens when none was passed, or when the passed one lacks
        // type or status.
        if (multipleTypeDictBean == null || multipleTypeDictBean.getFeedbackType() == null || multipleTypeDictBean.getFeedbackStatus() == null) {//数据字典没有缓存--重新请求
            mViewModel.getMstFeedBackData();
        }

        // Runs after the binding, view model and head bean are set, because init and
        // setEventListener use them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void setEventListener() {
        //返回事件
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        //控制页面数据显示事件
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
        //添加回复内容
        mViewModel.addFeedBackDetailEvent.addOnPropertyChangedCallback(mAddFeedBackDetailEventCallback);
        //完美解决
        mViewModel.doneEvent.addOnPropertyChangedCallback(mDoneEventCallback);
        //完美解决-请求成功
        mViewModel.doneSucceedEvent.addOnPropertyChangedCallback(mDoneSucceedEventCallback);
        //跳转发布评价页面
        mViewModel.publishEvaluateEvent.addOnPropertyChangedCallback(mPublishEvaluateEventCallback);
        //提交事件
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    /**
     * Looks up the views that refreshView toggles, so this must happen before refreshView and
     * before any show-data or done callback touches them.
     */
    private void initView() {
        mRootView = mBinding.getRoot();
        mWaitReplayHintText = mRootView.findViewById(R.id.feed_back_wait_replay_hint);
        mCommitBtn = mRootView.findViewById(R.id.feed_back_detail_btn_commit);
        mOperateBtnLayout = mRootView.findViewById(R.id.feed_back_detail_operate_btns);
        mAddFeedBackDetailBtn = mRootView.findViewById(R.id.btn_add_feed_back_detail);
        mFeedBackDoneBtn = mRootView.findViewById(R.id.btn_feed_back_detail_done);
        mFeedBackEvaluateBtn = mRootView.findViewById(R.id.btn_feed_back_detail_evaluate);
        refreshView();
        setupRecyclerView();
    }

    private void refreshView() {
        // With no head bean or no status there is nothing to map, so every view keeps its layout
        // default.
        if (mFeedBackHeadBean == null || mFeedBackHeadBean.getFeedbackStatus() == null) {
            return;
        }
        // Status strings map to views as follows. "1" shows the waiting hint, "2" adds the reply
        // and done buttons, and "3" shows the evaluate button. For status "3", the hint is gone,
        // the layout is shown, add and done are hidden, and evaluate is visible.
        if ("1".equals(mFeedBackHeadBean.getFeedbackStatus())) {//待回复
            mWaitReplayHintText.setVisibility(View.VISIBLE);
        } else {
            mWaitReplayHintText.setVisibility(View.GONE);
        }
        // Statuses other than "2" and "3" leave the button layout as it was; a layout hidden by
        // the add-reply callback stays hidden.
        if ("2".equals(mFeedBackHeadBean.getFeedbackStatus())
                || "3".equals(mFeedBackHeadBean.getFeedbackStatus())) {
            mOperateBtnLayout.setVisibility(View.VISIBLE);
            if ("2".equals(mFeedBackHeadBean.getFeedbackStatus())) {
                mAddFeedBackDetailBtn.setVisibility(View.VISIBLE);
                mFeedBackDoneBtn.setVisibility(View.VISIBLE);
            } else {
                mAddFeedBackDetailBtn.setVisibility(View.GONE);
                mFeedBackDoneBtn.setVisibility(View.GONE);
            }
            if ("3".equals(mFeedBackHeadBean.getFeedbackStatus())) {
                mFeedBackEvaluateBtn.setVisibility(View.VISIBLE);
            } else {
                mFeedBackEvaluateBtn.setVisibility(View.GONE);
            }
        }
    }

    private void initChildFragment() {
        // Reads the bean the add-reply callback stores just before calling here; the new fragment
        // is built from it.
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        // Uses replace, so each call swaps out any fragment already in the container.
        mCurrentFragment = FeedBackChildContentFragment.getInstance(feedBackBean);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.add_feed_back_child_fragment, mCurrentFragment)
                .commit();
        // The commit button appears only after a reply fragment is in place, so commit is reached
        // once feedBackBeanField has been set by the add-reply flow.
        mCommitBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 返回事件回调
     */
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            mActivity.finish();
        }
    };

    /**
     * 控制页面刷新数据显示-回调
     */
    private Observable.OnPropertyChangedCallback mShowPageDataEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Stops early once the activity's weak reference is cleared, so no views or adapter
            // are touched after that.
            if (activityWeakReference.get() == null) return;
            List<FeedBackDetailBean> res = mViewModel.feedBackDetailBeansField.get();
            if (res != null && res.size() > 0) {
                // The status is taken from the first detail item and written into the head bean
                // before refreshView. This way the hint and buttons follow the loaded details
                // rather than the status passed in the intent.
                String feedbackStatus = res.get(0).getFeedbackStatus();
                mFeedBackHeadBean.setFeedbackStatus(feedbackStatus);
                refreshView();
                mAdapter.setBeans(res);
                mAdapter.notifyDataSetChanged();
            } else {
                // A null or empty result keeps the previous list on screen and only shows a
                // no-data toast.
                ToastUtils.showString(getString(R.string.tv_no_data));
            }
            // Called in both branches, so the pull spinner stops whether or not data arrived.
            mBinding.srlList.finishRefresh();
        }
    };

    /**
     * 添加回复内容事件
     */
    private Observable.OnPropertyChangedCallback mAddFeedBackDetailEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The operate buttons are hidden while the reply fragment is open; they return only
            // when refreshView runs again with status "2" or "3".
            mOperateBtnLayout.setVisibility(View.GONE);
            FeedBackBean feedBackBean = new FeedBackBean();
            feedBackBean.setVelritraUserFeedbackId(mFeedBackHeadBean.getVelritraUserFeedbackId());
            // Each reply bean carries the thread's feedback id with head flag "0", and starts with
            // no content or file ids.
            feedBackBean.setHeadFlag("0");
            // Must be set before initChildFragment, which reads this field to build the fragment.
            mViewModel.feedBackBeanField.set(feedBackBean);
            initChildFragment();
        }
    };

    /**
     * 完美结题
     */
    private Observable.OnPropertyChangedCallback mDoneEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Hands the activity to the view model for the request; success is reported back
            // through doneSucceedEvent.
            mViewModel.perfectSolvingFeedback(mActivity);
        }
    };


    /**
     * 完美结题-请求成功结果
     */
    private Observable.OnPropertyChangedCallback mDoneSucceedEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (activityWeakReference.get() == null) return;
            // Null checks guard the case where the event fires before initView; then the same view
            // state as refreshView's status "3" is applied, without changing the head bean's
            // status.
            if (mAddFeedBackDetailBtn != null && mAddFeedBackDetailBtn.getVisibility() == View.VISIBLE) {
                mAddFeedBackDetailBtn.setVisibility(View.GONE);
            }
            if (mFeedBackDoneBtn != null && mFeedBackDoneBtn.getVisibility() == View.VISIBLE) {
                mFeedBackDoneBtn.setVisibility(View.GONE);
            }
            mFeedBackEvaluateBtn.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 发布评价
     */
    private Observable.OnPropertyChangedCallback mPublishEvaluateEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            IntentMsg intentMsgEvent = new IntentMsg();
            FeedBackHeadBean feedBackHeadBean = mViewModel.feedBackHeadBeanField.get();
            // Only the feedback id is passed to the evaluate screen, so it needs no dictionary or
            // head bean.
            intentMsgEvent.velritraUserFeedbackId = feedBackHeadBean.getVelritraUserFeedbackId();
            ActivityUtils.launchActivity(mActivity, PublishEvaluateActivity.class, intentMsgEvent);
        }
    };

    /**
     * 提交内容
     */
    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            doCommitEvent();
        }
    };

    public void setupRecyclerView() {
        //初始化RecyclerView
        mBinding.srlList.setOnRefreshListener(this);
        RecyclerViewUtils.initLinearRecyclerView(mActivity, mBinding.feedBackDetailRecycler, 0f, R.color.white);
        mAdapter = new FeedBackDetailListAdapter(mActivity, getSupportFragmentManager(), mViewModel);
        mBinding.feedBackDetailRecycler.setAdapter(mAdapter);
        // The list may already be filled before the adapter exists, and the show-data callback
        // only reacts to later changes, so existing details are shown here.
        List<FeedBackDetailBean> res = mViewModel.feedBackDetailBeansField.get();
        if (res != null && res.size() > 0) {
            mAdapter.setBeans(res);
        }
    }

    /**
     * 提交数据
     */
    private void doCommitEvent() {
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        // A null or zero-length reply shows a hint and stops; nothing is posted, so no upload or
        // reply request follows.
        if (feedBackBean.getReplyContent() == null || (feedBackBean.getReplyContent() != null && feedBackBean.getReplyContent().length() == 0)) {
            ToastUtils.showString(getString(R.string.toast_feed_back_content_empty_hint));
            return;
        }
        // Nothing is sent to the server here; the results arrive as tags 22 and 23 in onSubscribe
        // below.
        EventBus.getDefault().post(new BaseEvent(21));
    }

    //EventBus接收事件通道
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 23: {//图片上传失败
                LogUtils.d("图片上传失败");
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;
            }
            case 22: {//图片上传成功
                LogUtils.d("图片上传成功");
                // Unchecked cast: the tag-22 event is expected to carry a list of PhotoBean.
                List<PhotoBean> res = (List<PhotoBean>) event.getObject();
                if (res != null && res.size() > 0) {
                    // Photo ids are joined with commas and no leading comma: ids "7" and "9" give
                    // "7,9", and a single id "7" gives "7".
                    String avatarIds = "";
                    for (int i = 0; i < res.size(); i++) {
                        PhotoBean photoBean = res.get(i);
                        if (i == 0) {
                            avatarIds = photoBean.getAvatarId();
                        } else {
                            avatarIds = avatarIds + "," + photoBean.getAvatarId();
                        }
                    }
                    // Written onto the same FeedBackBean the reply fragment was built from, before
                    // addFeedBackDetail sends it.
                    mViewModel.feedBackBeanField.get().setFileId(avatarIds);
                }
                // Runs after a filled or an empty photo list alike, so a reply with no pictures is
                // still sent with its file id unchanged.
                mViewModel.addFeedBackDetail();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(FeedBackDetailViewModel.EventNew eventNew) {
        switch (eventNew.getTag()) {
            // Tag 1001 from the view model's own event type closes this screen.
            case 1001: {
                finish();
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 18: {
                // Forwards the picker's "select_result" paths as tag 19 whenever data is present,
                // whatever the result code.
                if (data != null) {
                    data.getBooleanExtra("is_camera_image", false);
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    EventBus.getDefault().post(new BaseEvent(19, resultList));
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Each of the seven callbacks added in setEventListener is removed. Without this, the view
        // model's observables would keep references to this activity after it is destroyed.
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.addFeedBackDetailEvent.removeOnPropertyChangedCallback(mAddFeedBackDetailEventCallback);
        mViewModel.doneEvent.removeOnPropertyChangedCallback(mDoneEventCallback);
        mViewModel.doneSucceedEvent.removeOnPropertyChangedCallback(mDoneSucceedEventCallback);
        mViewModel.publishEvaluateEvent.removeOnPropertyChangedCallback(mPublishEvaluateEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh reloads by the head bean's feedback id; without a head bean it just stops.
        if (mFeedBackHeadBean == null) {
            refreshLayout.finishRefresh();
            return;
        }
        mViewModel.getAllFeedBackDetailData(mFeedBackHeadBean.getVelritraUserFeedbackId());
    }
}
