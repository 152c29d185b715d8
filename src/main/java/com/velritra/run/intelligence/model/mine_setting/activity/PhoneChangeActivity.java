/*
 * Runs a phone-change screen where the user enters a verification code, with a 60-second resend
 * countdown on the code button. The code watcher copies the input, with spaces removed, into the
 * view model's code field. The view model's observable events drive toasts, the loading indicator
 * and finish(). An EventNew with tag 1001 starts the countdown and tag 1002 opens
 * BindNewPhoneActivity. A Timer posts BaseEvent tags 6 and 7 through EventBus once a second;
 * onSubscribe handles them on the main thread to update the label and count, and onPause cancels
 * the Timer.
 */
package com.velritra.run.intelligence.model.mine_setting.activity;

import android.os.Bundle;
import android.text.Editable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityPhoneChangeBinding;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号变更
 */
public class PhoneChangeActivity extends BaseActivityNew {

    private ActivityPhoneChangeBinding mBinding;

    private PhoneChangeViewModel mViewModel;

    /**
     * Seconds left on the resend button. It is decremented on each tag-6 tick and reset to 60 on
     * tag 7, and the timer thread reads it to pick the tag.
     */
    private int count = 60;
    /**
     * Stays null until the first countdown, so onPause and onResume skip it before then.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding and view model are set before super.onCreate, so both fields are assigned
        // when the base class runs during that call.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_change);
        //绑定ViewModel

        mViewModel = new ViewModelProvider(this).get(PhoneChangeViewModel.class);

        mBinding.setViewModel(mViewModel);

        mViewModel.codeStr.set("获取验证码");

        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupView();
    }

    @Override
    public void setEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(PhoneChangeActivity.this, mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                finish();
            }
        });
    }

    /**
     * Tag 1002 launches BindNewPhoneActivity with no extras; any tag other than 1001 and 1002 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(PhoneChangeViewModel.EventNew event) {
        switch (event.getTag()) {
            case 1001:
                countDown();
                break;
            case 1002:
                ActivityUtils.launchActivity(mActivity, BindNewPhoneActivity.class, null);
                break;
        }
    }

    public void setupView() {
        // One group of 6 characters; onAfter removes every space, so code holds only the typed
        // characters.
        AutoSeparateTextWatcher textWatcher = new AutoSeparateTextWatcher(mBinding.etCode);
        textWatcher.setRULES(new int[]{6});
        textWatcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable editable) {
                mViewModel.code.set( editable.toString().replaceAll(" ", ""));
            }
        });
        mBinding.etCode.addTextChangedListener(textWatcher);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown cancelled in onPause carries on from the current count.
        if (timer != null && count < 60) {
            countDown();
        }
    }

    /**
     * The first tick fires immediately, then one each second. From count 60, the label shows 60
     * down to 1 over 60 ticks, and tick 61 posts tag 7. Each call builds a new Timer, so after
     * onPause the countdown continues from the current count.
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
     * The label shows count before the decrement. Tag 7 stops the Timer and resets count to 60,
     * which keeps onResume from restarting it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 6:
                mViewModel.canCode.set(false);
                mViewModel.codeStr.set(count + "s后重获");
                count--;
                break;
            case 7:
                mViewModel.canCode.set(true);
                mViewModel.codeStr.set("重新获取");
                timer.cancel();
                count = 60;
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the ticks while the screen is paused; count keeps its value for
        // onResume.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
