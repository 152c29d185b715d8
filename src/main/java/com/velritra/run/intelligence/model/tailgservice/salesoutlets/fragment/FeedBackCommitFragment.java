/*
 * Shows the result page after a feedback submission and offers to submit another of the same kind.
 * The host activity's IntentMsg supplies the name of the next page, the FeedBackBean and the
 * coordinates, which are kept in the activity-scoped FeedBackCommitViewModel and in fields here.
 * When the viewmodel raises commitMoreEvent, the stored page name picks which feedback activity to
 * relaunch with the same bean. Viewmodel events are wired in addEventListener and must be detached
 * in removeEventListener.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.maps.AMap;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackCommitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.LocationErrorActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.StoreNotFoundActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class FeedBackCommitFragment extends BaseFragment {
    private static final String TAG = FeedBackCommitFragment.class.getSimpleName();
    private ActivityFeedBackCommitBinding mBinding;
    private FeedBackCommitViewModel mViewModel;
    private View mRootView;
    /**
     * These three hold values copied from the intent and stay null when no IntentMsg was passed.
     */
    private String mAddress = null;
    private String mLongitude = null;
    private String mLatitude = null;
    // 高德地图
    private AMap aMap;
    // 控件
    private ImageView m2FeedBackHintView = null;

    public static FeedBackCommitFragment getInstance() {
        FeedBackCommitFragment fragment = new FeedBackCommitFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFeedBackCommitBinding.inflate(inflater, container, false);
        // The viewmodel is shared at activity scope, so fields set here, such as turn2NextPageNm
        // and feedBackBeanField, are what the callbacks read later.
        mViewModel = ViewModelProviders.of(getActivity()).get(FeedBackCommitViewModel.class);
        mBinding.setViewModel(mViewModel);

        IntentMsg msg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (null != msg) {
            String turn2NextPageNm = msg.turn2NextPageNm;
            // Stores the target page as a simple class name, compared later against
            // LocationErrorActivity and StoreNotFoundActivity in mCommitMoreEventCallback.
            mViewModel.turn2NextPageNm.set(turn2NextPageNm);

            // 更新当前反馈数据
            FeedBackBean feedBackBean = msg.feedBackBean;
            mViewModel.feedBackBeanField.set(feedBackBean);
            // 赋值-原地址
            mAddress = feedBackBean.getOldAddr();
            // 赋值-经纬度
            mLongitude = msg.longitude;
            // The coordinates are kept as strings and forwarded unchanged only when the next page
            // is LocationErrorActivity.
            mLatitude = msg.latitude;
        }
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The hint image is looked up by id on mRootView, so initView must run after onCreateView has
     * set that field.
     */
    private void initView() {
        // 反馈-温馨提示-背景
        m2FeedBackHintView = mRootView.findViewById(R.id.iv_2_feedback_hint_bg);
    }

    @Override
    public void addEventListener() {
        /************************提示性消息回调**********************/
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);

        /************************业务事件回调**********************/
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        // The only business event beyond going back: mCommitMoreEventCallback launches the next
        // feedback page.
        mViewModel.commitMoreEvent.addOnPropertyChangedCallback(mCommitMoreEventCallback);

    }

    @Override
    public void removeEventListener() {
        /************************提示性消息回调**********************/
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);

        /************************业务事件回调**********************/
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        // Removes the same callback instances that were added, so the activity-scoped viewmodel
        // stops referencing this fragment.
        mViewModel.commitMoreEvent.removeOnPropertyChangedCallback(mCommitMoreEventCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*----------------------- viewModel基础事件回调 -----------------------*/
    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };


    /*----------------------- viewModel业务事件回调 -----------------------*/
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };

    /**
     * [继续提交]---跳转至对应的反馈页面
     */
    private Observable.OnPropertyChangedCallback mCommitMoreEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The page choice is a string match. For example, "LocationErrorActivity" launches
            // that activity with the coordinates, while a null or unrecognised name launches
            // nothing.
            String cls = mViewModel.turn2NextPageNm.get();
            IntentMsg msg = new IntentMsg();

            FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
            // The same FeedBackBean is forwarded, so the next page starts from the current
            // feedback data.
            msg.feedBackBean = feedBackBean;

            if (LocationErrorActivity.class.getSimpleName().equals(cls)) {
                msg.longitude = mLongitude;
                msg.latitude = mLatitude;
                // This page is launched without finishing the current activity, so the result page
                // stays on the back stack.
                ActivityUtils.launchActivity(getContext(), LocationErrorActivity.class, msg);
            } else if (StoreNotFoundActivity.class.getSimpleName().equals(cls)) {
                // StoreNotFoundActivity receives only the bean; no coordinates are set on its
                // message.
                ActivityUtils.launchActivity(getContext(), StoreNotFoundActivity.class, msg);
            }
        }
    };
}
