/*
 * Runs the first step of changing the phone number. It binds an activity-scoped
 * PhoneChangeViewModel to the layout and turns the view model's one-shot events into toasts, a
 * loading indicator, finishing the activity, a verification-code countdown and a jump to
 * BindNewPhoneActivity. The countdown is split across threads: a Timer posts a BaseEvent every
 * second, and the main-thread EventBus subscriber updates the code button and decrements count.
 * onPause stops the Timer, and onResume starts a new one if a countdown was cut short, so the
 * remaining seconds carry on.
 */
package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityPhoneChangeBinding;
import com.velritra.run.intelligence.model.mine_setting.activity.BindNewPhoneActivity;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneChangeFragment extends BaseFragment {

    private ActivityPhoneChangeBinding mBinding;
    private PhoneChangeViewModel mViewModel;
    /**
     * Seconds left in the code countdown, where 60 means idle. The subscriber decrements it once
     * per tick and resets it to 60 when the countdown ends. onResume reads it to tell a running
     * countdown from an idle one.
     */
    private int count = 60;
    /**
     * Holds the Timer of the current or last countdown. It stays non-null after being cancelled,
     * so onResume also checks count.
     */
    private Timer timer;
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;
    private Observable.OnPropertyChangedCallback codeCallback;
    private Observable.OnPropertyChangedCallback nextCallback;

    public static PhoneChangeFragment getInstance() {
        return new PhoneChangeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityPhoneChangeBinding.inflate(inflater, container, false);
        // Scoped to the host activity, so the same PhoneChangeViewModel instance is shared with
        // that activity and outlives this fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(PhoneChangeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registering here lets onSubscribe receive the tick events. onDestroy undoes it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // True only when a countdown started earlier and onPause stopped it before it reached its
        // end, e.g. with count at 42. A fresh Timer is needed because a cancelled java.util.Timer
        // cannot schedule again.
        if (timer != null && count < 60) {
            countDown();
        }
    }

    /**
     * Starts a Timer that fires at once and then every 1000 ms. The timer thread only chooses the
     * tag: 6 while seconds remain, 7 once count reaches 0. All view-model changes happen in
     * onSubscribe.
     */
    private void countDown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count > 0) {
                    EventBus.getDefault().post(new BaseEvent(6));
                } else {
                    EventBus.getDefault().post(new BaseEvent(7));
                }
            }
        }, 0, 1000);
    }

    /**
     * Runs on the main thread. Trace from count 60: the first tag-6 tick shows 60s and leaves 59,
     * so after 60 ticks count is 0. The next tick posts tag 7, which re-enables the button,
     * restores the send label, stops the Timer and resets count to 60.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 6: {
                mViewModel.canCode.set(false);
                mViewModel.codeStr.set("剩余（" + count + "s" + "）");
                count--;
                break;
            }
            case 7: {
                mViewModel.canCode.set(true);
                mViewModel.codeStr.set("发送验证码");
                timer.cancel();
                count = 60;
                break;
            }
        }
    }

    @Override
    public void addEventListener() {
        // Each callback is kept in a field so removeEventListener can detach the very same
        // instance.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.codeEvent.addOnPropertyChangedCallback(codeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                countDown();
            }
        });
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), BindNewPhoneActivity.class, null);
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Returns early when no view model has been obtained yet.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.codeEvent.removeOnPropertyChangedCallback(codeCallback);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while the fragment is paused. count keeps its value so onResume can
        // continue the countdown.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
