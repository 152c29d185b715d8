/*
 * Shows the entries of one feedback thread in a pull-to-refresh list and lets the user add a
 * reply, mark the thread done or open the evaluation screen, depending on the thread's status.
 * Starting data comes from the "IntentMsg" parcelable on the host activity's intent. Data and
 * one-shot events live in an activity-scoped view model, and the fragment reacts to those events
 * through the OnPropertyChangedCallback fields that addEventListener attaches and
 * removeEventListener detaches. Submitting a reply is a round trip over EventBus: doCommitEvent
 * posts a tag-21 event, and only a later tag-22 event triggers addFeedBackDetail in the view
 * model.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.PublishEvaluateActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackDetailListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackDetailFragment extends BaseFragment implements OnRefreshListener {
    private ActivityFeedBackDetailBinding mBinding;
    private FeedBackDetailViewModel mViewModel;
    private TextView mWaitReplayHintText;
    private TextView mCommitBtn;
    private ConstraintLayout mOperateBtnLayout;
    private Button mAddFeedBackDetailBtn;
    private Button mFeedBackDoneBtn;
    private Button mFeedBackEvaluateBtn;
    private FeedBackDetailListAdapter mAdapter;
    /**
     * Set in initView from getView() and used only for the view lookups there.
     */
    private View mRootView = null;
    /**
     * Holds the reply-editor child fragment most recently created by initChildFragment.
     */
    private Fragment mCurrentFragment;
    /**
     * Thread header taken from the intent. It stays null when the intent lacked one, and then
     * refreshView and onRefresh do nothing. Its status is overwritten from the first detail entry
     * on each page load.
     */
    private FeedBackHeadBean mFeedBackHeadBean;
    private OnPropertyChangedCallback mShowMsgEventCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private OnPropertyChangedCallback mBackEventCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Closes the host activity when the view model signals going back.
            getActivity().finish();
        }
    };

    private OnPropertyChangedCallback mShowPageDataEventCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The first entry's status is treated as the thread's current status. For example, a
            // list whose first bean has status "3" hides the add and done buttons and shows the
            // evaluate button. The status must be copied before refreshView reads it.
            List<FeedBackDetailBean> beans = mViewModel.feedBackDetailBeansField.get();
            if (beans != null && beans.size() > 0) {
                FeedBackDetailBean bean = beans.get(0);
                String feedBackStatus = bean.getFeedbackStatus();
                mFeedBackHeadBean.setFeedbackStatus(feedBackStatus);
                refreshView();
                mAdapter.setBeans(beans);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showString(getString(R.string.tv_no_data));
            }
            // Runs on both branches, so the refresh indicator stops even when no data came back.
            mBinding.srlList.finishRefresh();
        }
    };

    private OnPropertyChangedCallback mAddFeedBackDetailEventCallback = new OnPropertyChangedCallback() {//添加
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Hides the operate buttons while the reply editor is shown.
            mOperateBtnLayout.setVisibility(View.GONE);
            FeedBackBean bean = new FeedBackBean();
            bean.setVelritraUserFeedbackId(mFeedBackHeadBean.getVelritraUserFeedbackId());
            bean.setHeadFlag("0");
            // Must be set before initChildFragment, which builds the child from this field's
            // current value.
            mViewModel.feedBackBeanField.set(bean);
            initChildFragment();
        }
    };

    private OnPropertyChangedCallback mDoneEventCallback = new OnPropertyChangedCallback() {//完结
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The host activity is passed to the view model's completion call. Success arrives
            // later through doneSucceedEvent.
            mViewModel.perfectSolvingFeedback(getActivity());
        }
    };

    private OnPropertyChangedCallback mDoneSucceedEventCallback = new OnPropertyChangedCallback() {//完结成功
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Hides the add and done buttons once the thread is completed and shows the evaluate
            // button in their place.
            if (mAddFeedBackDetailBtn != null && mAddFeedBackDetailBtn.getVisibility() == View.VISIBLE) {
                mAddFeedBackDetailBtn.setVisibility(View.GONE);
            }
            if (mFeedBackDoneBtn != null && mFeedBackDoneBtn.getVisibility() == View.VISIBLE) {
                mFeedBackDoneBtn.setVisibility(View.GONE);
            }
            mFeedBackEvaluateBtn.setVisibility(View.VISIBLE);
        }
    };

    private OnPropertyChangedCallback mPublishEvaluateEventCallback = new OnPropertyChangedCallback() {//评价
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            IntentMsg msg = new IntentMsg();
            // Reads the header from the view model. onCreateView stores the same bean both there
            // and in mFeedBackHeadBean.
            FeedBackHeadBean headBean = mViewModel.feedBackHeadBeanField.get();
            msg.velritraUserFeedbackId = headBean.getVelritraUserFeedbackId();
            ActivityUtils.launchActivity(getContext(), PublishEvaluateActivity.class, msg);
        }
    };

    private OnPropertyChangedCallback mCommitEventCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();
        }
    };

    /**
     * Does nothing until a header with a non-null status exists. Status "1" shows the wait hint,
     * "2" shows the operate row with add and done, and "3" shows the row with only evaluate. Any
     * other status hides the hint but leaves the operate row and its buttons as they already were.
     */
    private void refreshView() {
        if (mFeedBackHeadBean != null && mFeedBackHeadBean.getFeedbackStatus() != null) {
            String status = mFeedBackHeadBean.getFeedbackStatus();
            if ("1".equals(status)) {
                mWaitReplayHintText.setVisibility(View.VISIBLE);
            } else {
                mWaitReplayHintText.setVisibility(View.GONE);
            }
            if ("2".equals(status) || "3".equals(status)) {
                mOperateBtnLayout.setVisibility(View.VISIBLE);
                if ("2".equals(status)) {
                    mAddFeedBackDetailBtn.setVisibility(View.VISIBLE);
                    mFeedBackDoneBtn.setVisibility(View.VISIBLE);
                } else {
                    mAddFeedBackDetailBtn.setVisibility(View.GONE);
                    mFeedBackDoneBtn.setVisibility(View.GONE);
                }
                //3 代表问题已解决，显示评价，这里如果是3，其他按钮就不显示了
                if ("3".equals(status)) {
                    mFeedBackEvaluateBtn.setVisibility(View.VISIBLE);
                } else {
                    mFeedBackEvaluateBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initChildFragment() {

        mCurrentFragment = FeedBackChildContentFragment.getInstance(mViewModel.feedBackBeanField.get());
        // commit() only schedules the transaction, so the child is attached later rather than on
        // return. replace() removes anything already in the container before adding it.
        getChildFragmentManager().beginTransaction().replace(R.id.add_feed_back_child_fragment, mCurrentFragment).commit();
        // The commit button appears together with the editor. Tapping it goes through commitEvent
        // to doCommitEvent.
        mCommitBtn.setVisibility(View.VISIBLE);

    }

    public static FeedBackDetailFragment getInstance() {
        return new FeedBackDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFeedBackDetailBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(FeedBackDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        Intent intent = getActivity().getIntent();
        // Reads the starting data from the host activity's intent. Without it, no thread header is
        // set and only the dictionary fetch below runs.
        IntentMsg msg = intent.getParcelableExtra("IntentMsg");
        MultipleTypeDictBean bean = null;
        if (msg != null) {
            bean = msg.multipleTypeDictBean;
            // The dictionary bean is kept only when both its type and its status are present.
            if (bean != null && bean.getFeedbackType() != null && bean.getFeedbackStatus() != null) {
                mViewModel.multipleTypeDictDataField.set(bean);
            }
            mFeedBackHeadBean = msg.feedBackHeadBean;
            if (mFeedBackHeadBean != null) {
                mViewModel.feedBackHeadBeanField.set(mFeedBackHeadBean);
                // Starts loading before the views exist. The result arrives through
                // showPageDataEvent, and setupRecyclerView also copies in any data already loaded.
                mViewModel.getAllFeedBackDetailData(mFeedBackHeadBean.getVelritraUserFeedbackId());
            }
        }

        // The data is fetched when no complete dictionary bean came in.
        if (bean == null || bean.getFeedbackType() == null || bean.getFeedbackStatus() == null) {
            mViewModel.getMstFeedBackData();
        }
        // Registered here and unregistered in onDestroy, so tag-22 and tag-23 events reach this
        // fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRootView = getView();
        mWaitReplayHintText = mRootView.findViewById(R.id.feed_back_wait_replay_hint);
        mCommitBtn = mRootView.findViewById(R.id.feed_back_detail_btn_commit);
        mOperateBtnLayout = mRootView.findViewById(R.id.feed_back_detail_operate_btns);
        mAddFeedBackDetailBtn = mRootView.findViewById(R.id.btn_add_feed_back_detail);
        mFeedBackDoneBtn = mRootView.findViewById(R.id.btn_feed_back_detail_done);
        mFeedBackEvaluateBtn = mRootView.findViewById(R.id.btn_feed_back_detail_evaluate);
        // Runs after the views are found, because onCreateView set the header before any view
        // references existed.
        refreshView();
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        mBinding.srlList.setOnRefreshListener(this);
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.feedBackDetailRecycler, 0, R.color.white);
        // The adapter gets the view model, so its rows can work with the same state as this
        // fragment.
        mAdapter = new FeedBackDetailListAdapter(getContext(), getFragmentManager(), mViewModel);
        mBinding.feedBackDetailRecycler.setAdapter(mAdapter);
        // Shows data that was already loaded into the view model before the adapter existed.
        List<FeedBackDetailBean> data = mViewModel.feedBackDetailBeansField.get();
        if (data != null && data.size() > 0) {
            mAdapter.setBeans(data);
        }
    }

    private void doCommitEvent() {
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        // A null or empty reply only shows a hint. Otherwise the tag-21 event is posted, and the
        // actual submission waits for the tag-22 event below.
        if (feedBackBean.getReplyContent() == null || (feedBackBean.getReplyContent() != null && feedBackBean.getReplyContent().length() == 0)) {
            ToastUtils.showString(getString(R.string.toast_feed_back_content_empty_hint));
        } else {
            BaseEvent event = new BaseEvent(21);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread and queues the call even when the event is posted
     * from the main thread, so the handler never runs inside the poster's own call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 22:
                LogUtils.d("图片上传成功");
                // Joins the photo ids with commas. For example, ids "a", "b" and "c" become
                // "a,b,c". With no photos, fileId on the bean is left unchanged, but
                // addFeedBackDetail still runs.
                List<PhotoBean> photos = (List<PhotoBean>) event.getObject();
                String fileId = "";
                if (photos != null && photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        PhotoBean bean = photos.get(i);
                        if (i == 0) {
                            fileId = bean.getAvatarId();
                        } else {
                            fileId += "," + bean.getAvatarId();
                        }
                    }
                    mViewModel.feedBackBeanField.get().setFileId(fileId);
                }
                mViewModel.addFeedBackDetail();
                break;
            case 23:
                LogUtils.d("图片上传失败");
                // Tag 23 only shows a failure hint, and the reply is not sent.
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;
        }
    }


    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.addOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.addFeedBackDetailEvent.addOnPropertyChangedCallback(mAddFeedBackDetailEventCallback);
        mViewModel.doneEvent.addOnPropertyChangedCallback(mDoneEventCallback);
        mViewModel.doneSucceedEvent.addOnPropertyChangedCallback(mDoneSucceedEventCallback);
        mViewModel.publishEvaluateEvent.addOnPropertyChangedCallback(mPublishEvaluateEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    public void removeEventListener() {
        // Detaches exactly the callbacks attached in addEventListener, so the activity-scoped view
        // model does not keep calling into this fragment.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.showPageDataEvent.removeOnPropertyChangedCallback(mShowPageDataEventCallback);
        mViewModel.addFeedBackDetailEvent.removeOnPropertyChangedCallback(mAddFeedBackDetailEventCallback);
        mViewModel.doneEvent.removeOnPropertyChangedCallback(mDoneEventCallback);
        mViewModel.doneSucceedEvent.removeOnPropertyChangedCallback(mDoneSucceedEventCallback);
        mViewModel.publishEvaluateEvent.removeOnPropertyChangedCallback(mPublishEvaluateEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新列表
        // Without a header there is no thread id to load, so the refresh indicator is stopped
        // right away.
        if (mFeedBackHeadBean == null) {
            refreshLayout.finishRefresh();
            return;
        }
        mViewModel.getAllFeedBackDetailData(mFeedBackHeadBean.getVelritraUserFeedbackId());
    }
}
