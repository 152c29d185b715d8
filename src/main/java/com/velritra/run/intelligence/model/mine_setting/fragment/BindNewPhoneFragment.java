/*
 * Screen for binding a new phone number, with a 60-second cooldown on the verification-code
 * button. When the view model raises codeEvent, countDown starts a java.util.Timer whose thread
 * posts BaseEvents through EventBus. onSubscribe receives them on the main thread, disables the
 * button, shows the seconds left and decrements count. On the finish event it re-enables the
 * button, cancels the timer and resets count to 60. A count below 60 means a countdown is under
 * way, which onResume uses to restart the timer after onPause has cancelled it. confirmEvent
 * restarts the app.
 */
package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindNewPhoneBinding;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindNewPhoneFragment extends BaseFragment {
    private ActivityBindNewPhoneBinding mBinding;
    private BindNewPhoneViewModel mViewModel;
    private Timer timer;
    /**
     * Seconds left in the cooldown; 60 means no countdown is running.
     */
    private int count = 60;

    public static BindNewPhoneFragment getInstance() {
        return new BindNewPhoneFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        mBinding = ActivityBindNewPhoneBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(BindNewPhoneViewModel.class);
        mBinding.setViewModel(mViewModel);
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Posts a tick (6) every second while counting, then a finish event (7)
    private void countDown() {
        timer = new Timer();
        // The delay is 0 and the period is 1000 ms, so the first tick posts at once. Trace: the
        // first tick shows 60s and leaves count at 59, and after 60 ticks count is 0, so the next
        // run, about 60 s after the start, posts 7.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only reads count; every change to it is made in onSubscribe on
                // the main thread.
                if (count > 0) {
                    EventBus.getDefault().post(new BaseEvent(6));
                } else {
                    EventBus.getDefault().post(new BaseEvent(7));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Example: paused at count 42, the timer is cancelled; on resume 42 < 60, so a new timer
        // continues from 42.
        if (count < 60) {
            countDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops while paused, and onResume restarts it if it was still running.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * MAIN delivery moves these view-model updates onto the main thread, even though the Timer
     * posts from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 6:
                mViewModel.canCode.set(false);
                // The value shown is taken before the decrement, so the label runs from 60s down
                // to 1s.
                mViewModel.codeStr.set("剩余（" + count + "s）");
                count--;
                break;
            case 7:
                mViewModel.canCode.set(true);
                mViewModel.codeStr.set("发送验证码");
                // Cancelling here stops the timer after it posts 7.
                timer.cancel();
                // Resetting to 60 makes onResume's count < 60 check false, so an idle screen does
                // not restart the timer.
                count = 60;
                break;
        }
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
                // Each codeEvent starts a new timer that counts from the current value of count.
                countDown();
            }
        });

        mViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A confirmed binding ends in an app restart through BaseFragment rather than in
                // finishing the activity.
                restartApp();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
