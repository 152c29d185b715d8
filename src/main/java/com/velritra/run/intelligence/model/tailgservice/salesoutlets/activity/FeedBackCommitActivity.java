/*
 * Shows the result page after a feedback was sent and lets the user start another one of the same
 * kind. onCreate reads an optional IntentMsg, puts its next-page name and feedback bean into the
 * ViewModel that the layout binds to, and keeps the coordinates it carries. Two ViewModel events
 * drive the page: the back event finishes it, and the commit-more event builds a new IntentMsg
 * from the stored bean. That message opens the page named by the next-page value. Callbacks are
 * attached in setEventListener and detached in onDestroy.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityFeedBackCommitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;

/**
 * <pre>
 *     desc   : 反馈成功页面
 * </pre>
 */
public class FeedBackCommitActivity extends BaseActivityNew {

    private static final String TAG = "FeedBackCommitActivity";
    //原地址
    private String mAddress = null;
    //原地址经度
    private String mLongitude = null;
    //原地址纬度
    private String mLatitude = null;
    private ActivityFeedBackCommitBinding mBinding;

    private FeedBackCommitViewModel mViewModel;

    private View mRootView;
    private AMap aMap;

    //反馈提示背景图
    private ImageView m2FeedBackHintView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and ViewModel are assigned before super.onCreate, so they already exist if
        // the base class calls init or setEventListener while it runs, as both dereference them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back_commit);
        mViewModel = new ViewModelProvider(this).get(FeedBackCommitViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The extra may be missing; then the ViewModel fields are not set here and mAddress,
        // mLongitude and mLatitude stay null.
        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");
        if (null != intentMsg) {
            mViewModel.turn2NextPageNm.set(intentMsg.turn2NextPageNm);
            FeedBackBean feedBackBean = intentMsg.feedBackBean;
            mViewModel.feedBackBeanField.set(feedBackBean);

            mAddress = feedBackBean.getOldAddr();
            // The coordinates are kept only so that the commit-more callback can forward them to
            // LocationErrorActivity.
            mLongitude = intentMsg.longitude;
            mLatitude = intentMsg.latitude;
        }
        mRootView = mBinding.getRoot();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void setEventListener() {
        // Each callback added here must be removed in onDestroy with the same instance, or the
        // ViewModel keeps a reference to this destroyed activity.
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.commitMoreEvent.addOnPropertyChangedCallback(mCommitMoreEventCallback);
    }

    private void initView() {
        m2FeedBackHintView = (ImageView) mRootView.findViewById(R.id.iv_2_feedback_hint_bg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.commitMoreEvent.removeOnPropertyChangedCallback(mCommitMoreEventCallback);
        super.onDestroy();
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            finish();
        }
    };

    private Observable.OnPropertyChangedCallback mCommitMoreEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The stored name picks the target: "LocationErrorActivity" gets the bean plus both
            // coordinates, "StoreNotFoundActivity" gets only the bean, and any other value,
            // including null, launches nothing.
            String nextPageName = mViewModel.turn2NextPageNm.get();
            IntentMsg msg = new IntentMsg();
            // The message carries whatever bean the ViewModel holds now, not a fresh one.
            msg.feedBackBean = mViewModel.feedBackBeanField.get();
            if ("LocationErrorActivity".equals(nextPageName)) {
                //地址有误反馈
                msg.longitude = mLongitude;
                msg.latitude = mLatitude;
                ActivityUtils.launchActivity(FeedBackCommitActivity.this.mActivity, LocationErrorActivity.class, msg);
            } else if ("StoreNotFoundActivity".equals(nextPageName)) {
                //未找到位置反馈
                ActivityUtils.launchActivity(FeedBackCommitActivity.this.mActivity, StoreNotFoundActivity.class, msg);
            }
        }
    };

}
