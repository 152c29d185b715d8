/*
 * Publishes an evaluation for one feedback item. onCreate binds the layout and view model, reads
 * the feedback id from IntentMsg, then calls super.onCreate. Two rating bars write their star
 * values as strings into the view model's evaluation bean. The release callback checks that the
 * content is non-empty, stamps the feedback id, and hands the bean to createNewFeedbackEvaluation.
 * The back event finishes the screen, the max-length event shows a formatted hint, and all three
 * callbacks are removed in onDestroy.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityPublishEvaluateBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.view.CustomRatingBar;

/**
 * <p>
 * 发布评价
 */

public class PublishEvaluateActivity extends BaseActivityNew {
    private final static String TAG = "PublishEvaluateActivity";
    //数据绑定property
    private ActivityPublishEvaluateBinding mBinding;
    private PublishEvaluateViewModel mViewModel;

    //持有类
    private View mRootView = null;
    private CustomRatingBar mReplySpeedRatingBar = null;
    private CustomRatingBar mSolveSpeedRatingBar = null;

    //传值
    private String mVelriTraUserFeedbackId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_evaluate);
        mViewModel = new ViewModelProvider(this).get(PublishEvaluateViewModel.class);
        mBinding.setViewModel(mViewModel);

        //从上一个界面传递过来的数据
        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            mVelriTraUserFeedbackId = intentMsg.velritraUserFeedbackId;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void setEventListener() {
        //返回
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        //字数限制
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        //发布评价
        mViewModel.releaseEvent.addOnPropertyChangedCallback(mReleaseEventCallback);
    }

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String hint = getString(R.string.toast_text_max_length_hint);
            // The hint's format placeholder is filled with the literal "200" rather than with a
            // length read from any setting here.
            String toastMsg = String.format(hint, "200");
            ToastUtils.showString(toastMsg);
        }
    };

    private Observable.OnPropertyChangedCallback mReleaseEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            EvaluationBean evaluationBean = mViewModel.evaluationBeanField.get();
            // Only null and "" are rejected; content made only of spaces has a length above zero
            // and passes.
            if (evaluationBean.getEvaluationContent() == null || (evaluationBean.getEvaluationContent() != null && evaluationBean.getEvaluationContent().length() == 0)) {
                VelritraToast.show(PublishEvaluateActivity.this, "评价内容不可为空");
                return;
            }
            //先设置反馈id
            evaluationBean.setVelritraUserFeedbackId(mVelriTraUserFeedbackId);
            mViewModel.createNewFeedbackEvaluation(mActivity, evaluationBean);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        // Removed for the same reason as the other two: the view model may outlive this activity
        // instance.
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.releaseEvent.removeOnPropertyChangedCallback(mReleaseEventCallback);
        super.onDestroy();
    }


    private void initView() {
        mRootView = mBinding.getRoot();
        // Looked up by id on the binding root, so this must run after setContentView in onCreate.
        mReplySpeedRatingBar = mRootView.findViewById(R.id.evaluate_reply_speed);
        mSolveSpeedRatingBar = mRootView.findViewById(R.id.evaluate_solve_speed);
        setRatingBarListener();
    }

    private void setRatingBarListener() {
        mReplySpeedRatingBar.setOnStarChangeLister(new CustomRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float rate, int tag) {
                EvaluationBean evaluationBean = mViewModel.evaluationBeanField.get();
                if (evaluationBean != null) {
                    // The float is stored as its string form; for example, 3.5f becomes "3.5" and
                    // 4f becomes "4.0". A bar the user never touches leaves the bean's existing
                    // value unchanged.
                    evaluationBean.setRecoveryLevel(String.valueOf(rate));
                }
            }
        });
        mSolveSpeedRatingBar.setOnStarChangeLister(new CustomRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float rate, int tag) {
                EvaluationBean evaluationBean = mViewModel.evaluationBeanField.get();
                // A null bean drops the rating change without any message.
                if (evaluationBean != null) {
                    evaluationBean.setSolvingLevel(String.valueOf(rate));
                }
            }
        });
    }
}
