/*
 * Runs the splash screen: the view model fetches a launch config, and one Handler drives timed
 * steps that end by opening the guide, home or login screen and finishing this activity. When the
 * stored config's display flag is "1", the images and a per-second countdown are shown; otherwise
 * navigation is scheduled one second later. A six-second timeout, the skip button and the end of
 * the countdown all lead to message 2, which does the navigation. Pending runnables are removed in
 * onStop, and the timeout is posted again in onRestart.
 */
package com.velritra.run.intelligence.model.splash.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivitySplashBinding;
import com.velritra.run.intelligence.model.guide.activity.GuideActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.bean.ConfigGetBean;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;

public class SplashActivity extends BaseActivityNew {
    private ActivitySplashBinding mBinding;
    private SplashViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        languageWork();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
        // The timeout posts message 4, which schedules navigation one second later. So the screen
        // leaves after about seven seconds even if the config callback never fires.
        handler.postDelayed(runnable4, 6000);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {

        // Fires when the view model's request succeeds or fails. The config itself is read back
        // from preferences, not from the event.
        mViewModel.configGetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                try {

                    ConfigGetBean configGetBean = PrefsUtil.getConfigGetBean();
                    LogUtil.i("app_splash", "--------------------------------- configGetBean: " + (configGetBean != null));
                    // A null bean, or a display flag other than "1", clears the images, hides the
                    // countdown and navigates after one second.
                    if (configGetBean != null) {
                        //如果有启动页
                        if (StringUtils.isNotEmptyString(configGetBean.getIsShow()) && (configGetBean.getIsShow() == "1" || "1".equals(configGetBean.getIsShow()))) {
                            if (StringUtils.isNotEmptyString(configGetBean.getHomeResource())) {
                                mViewModel.imgUrl.set(configGetBean.getHomeResource());
                            }
                            if (StringUtils.isNotEmptyString(configGetBean.getFootResource())) {
                                mViewModel.imgFootUrl.set(configGetBean.getFootResource());
                            }
                            // If the duration is not numeric, Integer.valueOf throws and the catch
                            // below shows the message as a toast. No countdown is then scheduled,
                            // and the six-second timeout navigates instead.
                            if (StringUtils.isNotEmptyString(configGetBean.getDurationTime())) {
                                mViewModel.searchTimeStr.set(Integer.valueOf(configGetBean.getDurationTime()));
                            }
                            mViewModel.cutDownVis.set(true);
                            setupView();
                        } else {
                            mViewModel.imgUrl.set("");
                            mViewModel.imgFootUrl.set("");
                            mViewModel.searchTimeStr.set(0);
                            mViewModel.cutDownVis.set(false);
                            setupViewNo();
                        }
                    } else {
                        mViewModel.imgUrl.set("");
                        mViewModel.imgFootUrl.set("");
                        mViewModel.searchTimeStr.set(0);
                        mViewModel.cutDownVis.set(false);
                        setupViewNo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong(e.getMessage());
                }
            }
        });

        // 点击跳过
        mBinding.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping cancels the countdown loop and any navigation already queued from these
                // runnables, then posts navigation at once.
                handler.removeCallbacks(runnable1);
                handler.removeCallbacks(runnable2);
                handler.removeCallbacks(runnable3);
                handler.post(runnable2);

            }
        });

    }

    public void setupView() {
        // If the profile is not marked complete, the stored token and login flag are cleared.
        // mViewModel.isLogin was read in the view model constructor and is not refreshed here.
        if (!PrefsUtil.getInfoPerfected()) {
            PrefsUtil.saveToken("");
            PrefsUtil.saveIsLogin(false);
        }

        countDown();
    }

    /**
     * Clears the stored token and login flag the same way as setupView, but navigates after one
     * second with no countdown. Message 4, the timeout path, also calls it.
     */
    public void setupViewNo() {
        if (!PrefsUtil.getInfoPerfected()) {
            PrefsUtil.saveToken("");
            PrefsUtil.saveIsLogin(false);
        }
        countDownNo();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, false);
    }

    /**
     * Starts the countdown loop one second after the config is applied.
     */
    private void countDown() {
        handler.postDelayed(runnable3, 1000);
    }
    private void countDownNo() {
        handler.postDelayed(runnable2, 1000);
    }

    // 发送消息，倒计时减一秒
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    // 切换页面
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            Message message1 = Message.obtain();
            message1.what = 2;
            handler.sendMessage(message1);
        }
    };

    // 显示倒数秒数
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            // Trace for a duration of 3: after 1 s the value 3 is above 1, so it drops to 2 and
            // this runs again. After 2 s it drops to 1. After 3 s the value is 1, so navigation is
            // posted, which gives about one second per count.
            if (mViewModel.searchTimeStr.get()>1) {
                handler.post(runnable1);
                handler.postDelayed(this, 1000);
            }else {
                handler.post(runnable2);
            }
        }
    };

    // 超时跳转
    Runnable runnable4 = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 4;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // 页面跳转之后，停止Handler发送消息，否则还会一直定时发送消息
        handler.removeCallbacks(runnable1);
        handler.removeCallbacks(runnable2);
        handler.removeCallbacks(runnable3);
        // The timeout is removed too, so onRestart posts it again; otherwise returning to this
        // screen would never navigate on its own.
        handler.removeCallbacks(runnable4);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 回到前台后重新开始超时跳转
        handler.postDelayed(runnable4, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built with the looper of the thread that creates the activity, so every runnable and message
     * here runs on that thread, in posting order.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Clears any runnable1 still queued before decrementing. The count never goes
                    // below zero.
                    handler.removeCallbacks(runnable1);
                    Integer sec = mViewModel.searchTimeStr.get();
                    if (sec> 0){
                        mViewModel.searchTimeStr.set(sec-1);
                    }
                    break;
                case 2:
                    // The countdown is cancelled first so it cannot post navigation a second time.
                    // The decrement below brings a final count of 1 down to 0.
                    handler.removeCallbacks(runnable2);
                    handler.removeCallbacks(runnable3);
                    Integer sec2 = mViewModel.searchTimeStr.get();
                    if (sec2> 0){
                        mViewModel.searchTimeStr.set(sec2-1);
                    }
                    //判断有么有登录
                    if (mViewModel.isFirst.getValue()) {
                        // The guide opens when isFirst is true, which the view model sets to false
                        // at construction. Otherwise the login flag read at construction picks
                        // home or login.
                        ActivityUtils.launchActivity(mActivity, GuideActivity.class, null);
                    } else {
                        if (mViewModel.isLogin.getValue()) {
                            ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                        } else {
                            ActivityUtils.launchActivity(mActivity, LoginOnActivity.class, null);
                        }
                    }
                    // Finishing removes the splash from the back stack, and the onStop that
                    // follows clears any runnables still pending.
                    mActivity.finish();
                    break;
                case 4:
                    handler.removeCallbacks(runnable4);
                    // On timeout the no-display path is used whatever the config state, so
                    // navigation follows one second later.
                    setupViewNo();

                    break;
                default:
                    break;
            }

        }
    };
}
