/*
 * Shows a feedback evaluation form whose two star ratings write into the EvaluationBean held by an
 * activity-scoped PublishEvaluateViewModel. onCreateView inflates the binding and reads the
 * feedback id from the host activity's intent. onViewCreated then finds the rating bars and
 * attaches their listeners, so the listeners exist only once a view is in place. The view model
 * drives the UI through observable event fields, and the fragment attaches one callback per event.
 * On the release event the fragment checks that the content is not empty, puts the stored feedback
 * id on the bean and asks the view model to create the evaluation.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityPublishEvaluateBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.view.CustomRatingBar;

public class PublishEvaluateFragment extends BaseFragment {
    private static final String TAG = "PublishEvaluateFragment";
    /**
     * Obtained from the activity's ViewModel store, so it is shared with the host activity and
     * outlives this fragment's view; every listener and callback below reads and writes through
     * it.
     */
    private PublishEvaluateViewModel mViewModel;
    private ActivityPublishEvaluateBinding mBinding;
    private View mRootView = null;
    /**
     * 评价页面
     */
    private CustomRatingBar mReplySpeedRatingBar = null;//客服回复速度
    private CustomRatingBar mSolveSpeedRatingBar = null;//初次解决速度

    /**
     * Copied from the IntentMsg extra in onCreateView; it stays null when the extra is absent, and
     * that null is then written onto the bean at submit time.
     */
    private String mVelriTraUserFeedbackId = null;//反馈id

    public static PublishEvaluateFragment getInstance() {
        return new PublishEvaluateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityPublishEvaluateBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(PublishEvaluateViewModel.class);
        mBinding.setViewModel(mViewModel);

        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (null != intentMsg) {
            mVelriTraUserFeedbackId = intentMsg.velritraUserFeedbackId;
        }


        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // getView returns the root built by onCreateView, so this lookup only works from
        // onViewCreated onward.
        mRootView = getView();
        mReplySpeedRatingBar = mRootView.findViewById(R.id.evaluate_reply_speed);
        mSolveSpeedRatingBar = mRootView.findViewById(R.id.evaluate_solve_speed);
        setRatingBarListener();
    }

    private void setRatingBarListener() {
        //客服回复速度
        mReplySpeedRatingBar.setOnStarChangeLister((rating, index) -> {
            // The bean is fetched on every star change instead of being cached, so a bean swapped
            // into the field later is still the one updated; when the field is empty the change is
            // dropped.
            EvaluationBean mEvaluationBean = mViewModel.evaluationBeanField.get();
            if (mEvaluationBean != null) {
                // The rating is kept on the bean as its String.valueOf text, not as a number.
                mEvaluationBean.setRecoveryLevel(String.valueOf(rating));
            }
        });
        //初次解决速度
        mSolveSpeedRatingBar.setOnStarChangeLister((rating, index) -> {
            EvaluationBean mEvaluationBean = mViewModel.evaluationBeanField.get();
            if (mEvaluationBean != null) {
                mEvaluationBean.setSolvingLevel(String.valueOf(rating));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume with 48 as the title bar height argument, so returning from
        // another screen restores the status bar settings.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
        // The loading callbacks are inherited from BaseFragment; each instance added here is
        // removed in removeEventListener, so both lists must change together or a callback stays
        // attached to the shared view model.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.releaseEvent.addOnPropertyChangedCallback(mReleaseEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.releaseEvent.removeOnPropertyChangedCallback(mReleaseEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Finishes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The literal "200" fills the hint resource's placeholder; it is not read from any
            // length setting in this fragment.
            ToastUtils.showString(String.format(getString(R.string.toast_text_max_length_hint), "200"));
        }
    };

    private Observable.OnPropertyChangedCallback mReleaseEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            EvaluationBean mEvaluationBean = mViewModel.evaluationBeanField.get();
            //非空提醒
            if (mEvaluationBean.getEvaluationContent() == null || (mEvaluationBean.getEvaluationContent() != null && mEvaluationBean.getEvaluationContent().length() == 0)) {
                ToastUtils.showString("评价内容不可为空");
                return;
            }
            // The id is set right before submitting, so the bean carries the value read from the
            // intent when the view was created.
            mEvaluationBean.setVelritraUserFeedbackId(mVelriTraUserFeedbackId);
            mViewModel.createNewFeedbackEvaluation(getActivity(), mEvaluationBean);
        }
    };
}
