/*
 * Runs a screen for entering a new phone number and a six-digit code, with a 60-second resend
 * countdown on the code button. Text watchers copy the input, with spaces removed, into the view
 * model's phone and code fields. The view model's observable events drive toasts, the loading
 * indicator and finish(). An EventNew with tag 1001 starts the countdown and tag 1002 calls
 * restartApp. The countdown Timer ticks on its own thread and posts BaseEvent tags through
 * EventBus; onSubscribe handles them on the main thread, where count and the button state change.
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
import com.velritra.run.intelligence.databinding.ActivityBindNewPhoneBinding;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定新手机号
 */
public class BindNewPhoneActivity extends BaseActivityNew {

    private ActivityBindNewPhoneBinding mBinding;

    private BindNewPhoneViewModel mViewModel;

    /**
     * Seconds left in the countdown. onSubscribe decrements it on each tag-6 tick and resets it to
     * 60 on tag 7, and the timer thread reads it to choose which tag to post.
     */
    private int count = 60;
    /**
     * Null until the first countdown starts; each countDown call replaces it with a new Timer.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding and view model are assigned before super.onCreate, so both fields are
        // already set for anything the base class calls during that call.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_new_phone);

        mViewModel = new ViewModelProvider(this).get(BindNewPhoneViewModel.class);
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
                VelritraToast.show(BindNewPhoneActivity.this, mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
     * Only tags 1001 and 1002 are handled; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(BindNewPhoneViewModel.EventNew event) {
        switch (event.getTag()) {
            case 1001:
                countDown();
                break;
            case 1002:
                restartApp();
                break;
        }
    }

    /**
     * A delay of 0 and a period of 1000 give one tick at once, then one each second. Starting from
     * count 60, ticks 1 to 60 show labels 60 down to 1 and leave count at 0. Tick 61, about 60
     * seconds after the start, posts tag 7. The task only posts events; count itself changes on
     * the main thread in onSubscribe.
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

    public void setupView() {
        // Phone text is grouped by the rule array {3, 4, 4}. onAfter strips every space so that
        // phone holds only the typed characters, e.g. "123 4567 8901" is stored as "12345678901".
        AutoSeparateTextWatcher textWatcher = new AutoSeparateTextWatcher(mBinding.etPhone);
        textWatcher.setRULES(new int[]{3, 4, 4});
        textWatcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable editable) {
                mViewModel.phone.set( editable.toString().replaceAll(" ", ""));
            }
        });
        mBinding.etPhone.addTextChangedListener(textWatcher);

        // The code field uses a single group of 6, and spaces are stripped the same way before the
        // value is stored in code.
        AutoSeparateTextWatcher textWatcher1 = new AutoSeparateTextWatcher(mBinding.etCode);
        textWatcher1.setRULES(new int[]{6});
        textWatcher1.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable editable) {
                mViewModel.code.set( editable.toString().replaceAll(" ", ""));
            }
        });
        mBinding.etCode.addTextChangedListener(textWatcher1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown cut short by onPause carries on from the remaining count.
        if (timer != null && count < 60) {
            countDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // timer is null until a countdown has started. Cancelling here stops ticks while the
        // screen is paused; onResume starts them again.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Tag 6 shows count in the label before decrementing it, so the first label uses 60. Tag 7
     * re-enables the button, stops the Timer and resets count to 60. Because count is back at 60,
     * onResume does not start a new countdown afterwards.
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
    public void onDestroy() {
        super.onDestroy();
    }

}
