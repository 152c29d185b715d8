/*
 * Drives the verification-code login page. It fills the shared CodeLoginViewModel from the host
 * activity's "IntentMsg" extra, keeps the phone field focused with the keyboard up, and runs a
 * 60-second resend countdown on the get-code button. A java.util.Timer ticks once a second off the
 * main thread and hands each tick to the UI thread, where count is shown and decremented until the
 * button is re-enabled. View-model events drive toasts, the loading dialog, restarts of the
 * countdown, and the exit to either the home screen or the profile-completion screen.
 */
package com.velritra.run.intelligence.model.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCodeLoginBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CodeLoginFragment extends BaseFragment {

    private ActivityCodeLoginBinding mBinding;
    private CodeLoginViewModel mViewModel;
    private IntentMsg intentMsg;
    /**
     * Seconds left on the resend countdown, which is also the number shown on the button at each
     * tick.
     */
    private int count = 60;
    private Timer mTimer;
    private TimerTask mTimerTask;

    public static CodeLoginFragment getInstance() {
        return new CodeLoginFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCodeLoginBinding.inflate(inflater, container, false);
        // Obtained through the activity, so the fragment and CodeLoginActivity work on one view
        // model.
        mViewModel = CodeLoginActivity.obtainViewMode(getActivity());
        mBinding.setViewModel(mViewModel);
        // Expects the host intent to carry an IntentMsg parcelable under "IntentMsg"; its fields
        // are read directly below.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.phoneNumber.set(intentMsg.phoneNumber);
        mViewModel.isThirdLogin.set(intentMsg.isThird);
        // The third-party login bean is copied only for a third-party login; otherwise
        // thirdLoginBean keeps whatever it held.
        if (mViewModel.isThirdLogin.get()) {
            mViewModel.thirdLoginBean.set(intentMsg.thirdLoginBean);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The countdown starts as soon as the view exists; with zero delay the first tick disables
        // the button at once.
        startTimer();
    }

    public void setupView() {
        mBinding.etPhone.setFocusable(true);
        mBinding.etPhone.setFocusableInTouchMode(true);
        mBinding.etPhone.requestFocus();
        // Each resume re-focuses the phone field and keeps the soft keyboard visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Called on the timer thread, but all view work and every read or change of count run on the
     * UI thread. With count at 60, the button shows 60 and count drops to 59. After sixty ticks it
     * shows 1 and count drops to 0. The 61st tick shows 0, and doCountEnd replaces that text at
     * once, so the button comes back after about 60 seconds.
     */
    private void doCountDown() {
        ThreadUtils.runOnUiThread(() -> {
            mBinding.tvGetCode.setEnabled(false);
            mBinding.tvGetCode.setTextColor(VelritraApplication.getInstance().getResources().getColor(R.color.c69));
            String descStr = String.format(getString(R.string.tv_re_get_check_code_count_down),count);
            mBinding.tvGetCode.setText(descStr);
            if (count > 0) {
                count--;
            }else {
                doCountEnd();
            }
        });
    }

    /**
     * Re-enables the button and restores its color and text, then stops the timer. stopTimer
     * leaves count at 0, and startTimer sets it back to 60 before the next run.
     */
    private void doCountEnd() {
        mBinding.tvGetCode.setEnabled(true);
        mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.cf33a3a));
        mBinding.tvGetCode.setText(getContext().getString(R.string.tv_re_get_check_code));
        count = 60;
        stopTimer();
    }

    /**
     * The Timer and task are created only when absent. Because stopTimer nulls both, each run
     * after a stop gets fresh instances; a cancelled Timer or TimerTask cannot be scheduled again.
     * The first tick is immediate, then one follows every 1000 ms.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        count = 60;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    doCountDown();
                }
            };
        }
        if(mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Cancelling both objects and dropping the references is what lets startTimer schedule a new
     * run.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        setupView();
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
        mViewModel.codeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new code request restarts the countdown from 60.
                startTimer();
            }
        });
        mViewModel.loginFailEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.etPhone.setText("");
                // Forcing count to 0 makes this tick run doCountEnd at once, so the button is
                // enabled right after a failed login.
                count = 0;
                doCountDown();
            }
        });
        mViewModel.pageJumpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BindPhoneBean bindPhoneBean = mViewModel.myBindPhoneBean.get();
                // Without a bind result, nothing changes and no page opens.
                if (bindPhoneBean == null) return;
                CarControlInfoBean carControlInfoBean = mViewModel.myCarControlBean.get();
                mBinding.etPhone.setText("");
                // A completed profile leads to the home screen; otherwise the countdown is ended
                // at once and the profile-completion screen opens.
                if(bindPhoneBean.getInfoPerfected()) {
                    ActivityUtils.launchActivity(getActivity(), HomeActivity.class,null);
                }else {
                    count = 0;
                    doCountDown();
                    ActivityUtils.launchActivity(getActivity(), UserPerfectInfoActivity.class,null);
                }
                // After either launch, the current activity is registered with ActivityUtils and
                // finishAc is called.
                ActivityUtils.getInstance().addActivity(getActivity());
                ActivityUtils.getInstance().finishAc();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here prevents further ticks from touching mBinding once the fragment
        // is destroyed.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void removeEventListener() {

    }

}
