/*
 * Runs the verification-code login step. It takes the phone number and third-party login data from
 * the launching intent, counts down the resend button, and calls login or thirdLogin on
 * CodeLoginViewModel once the code input is complete. The view model answers through observable
 * event fields and through EventNew on EventBus, which sets the push alias. The observed callbacks
 * are removed in onDestroy. A Timer ticks once per second off the main thread, and each tick hands
 * its view update to the main thread.
 */
package com.velritra.run.intelligence.model.login.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityCodeLoginBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.MacCodeUtils;
import com.velritra.run.intelligence.model.util.PushBrandUtil;
import com.velritra.run.intelligence.view.CodeEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description :验证码登陆
 */
public class CodeLoginActivity extends BaseActivityNew {

    private ActivityCodeLoginBinding mBinding;
    private CodeLoginViewModel mViewModel;
    private IntentMsg intentMsg;

    /**
     * Holds the seconds shown on the resend button. Each tick shows the value and then decrements
     * it, so the button reads 60 down to 0 before the countdown ends.
     */
    private int count = 60;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Each entry undoes one observe registration. onDestroy runs them all so that the view model,
     * which can outlive this activity, keeps no callbacks that reference it.
     */
    private final List<Runnable> mCallbackRemovals = new ArrayList<>();

    private void observe(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        mCallbackRemovals.add(() -> observable.removeOnPropertyChangedCallback(callback));
    }

    /**
     * The code-login CodeLoginViewModel, scoped to the activity, so its fragment shares it.
     */
    public static CodeLoginViewModel obtainViewMode(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(CodeLoginViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding, the view model and the intent values are set before super.onCreate, so any
        // setup the base class starts from its onCreate finds them already set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_login);
        mViewModel = new ViewModelProvider(this).get(CodeLoginViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Expects an IntentMsg extra under the key "IntentMsg". Its phone number, third-party flag
        // and bean seed the view model.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");

        mViewModel.phoneNumber.set(intentMsg.phoneNumber);//电话号码

        mViewModel.isThirdLogin.set(intentMsg.isThird);//是否三方登陆

        // The third-party bean is copied only when isThird is true, because only thirdLogin uses
        // it.
        if(mViewModel.isThirdLogin.get()){
            mViewModel.thirdLoginBean.set(intentMsg.thirdLoginBean);//三方登陆bean
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        // The countdown starts as soon as init runs, so the resend button is disabled from the
        // first tick.
        startTimer();

        mViewModel.mac.set(MacCodeUtils.getMac(mActivity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(CodeLoginViewModel.EventNew event) {
        // Tag 1001 carries the alias as its object, read through toString. Any other tag is
        // ignored.
        switch (event.getTag()) {
            case 1001://设置别名
                setAliasPush(event.getObject().toString());
                break;
            default:break;
        }
    }

    @Override
    public void setEventListener() {
        observe(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });

        observe(mViewModel.codeEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // These callbacks do nothing once activityWeakReference has been cleared.
                if (activityWeakReference.get() == null) return;
                startTimer();
            }
        });


        observe(mViewModel.loginFailEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) return;
                mBinding.etPhone.setText("");
                // Setting count to 0 makes this doCountDown show 0 and then call doCountEnd. A
                // failed login therefore clears the typed code and re-enables the resend button
                // straight away.
                count = 0;
                doCountDown();
            }
        });

        observe(mViewModel.pageJumpEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) return;
                BindPhoneBean myBindPhoneBean = mViewModel.myBindPhoneBean.get();
                // A jump without bind phone data is ignored, and the input is left as it is.
                if (myBindPhoneBean == null) return;
                mBinding.etPhone.setText("");

                //主页
                ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                // The activity is handed to ActivityUtils just before finishAc is called after
                // HomeActivity is launched.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.getInstance().finishAc();
            }
        });
    }

    public void setupView() {
        mBinding.etPhone.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence str, int length) {
                Log.d("zxuedt", "结束   ----------onTextFinish:  " + str.toString());
                // Login, or binding the phone to a third-party account, fires once the code input
                // reports completion.
                if (mViewModel.isThirdLogin.get()) {
                    mViewModel.thirdLogin(str.toString());
                } else {
                    mViewModel.login(str.toString());
                }
            }
        });
        // Focus is requested and the soft keyboard is kept visible so the code can be typed right
        // away. This runs on every resume because onResume calls setupView.
        mBinding.etPhone.setFocusable(true);
        mBinding.etPhone.setFocusableInTouchMode(true);
        mBinding.etPhone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void doCountDown() {
        // Ticks come from the Timer thread and can arrive after the screen is closing, so each
        // tick stops early once the activity is gone or finishing.
        if (mActivity == null || mBinding == null || mActivity.isFinishing()) {
            return;
        }
        // TimerTask runs on a background thread, so every view change here is posted to the main
        // thread.
        ThreadUtils.runOnUiThread(() -> {

            mBinding.tvGetCode.setEnabled(false);
            mBinding.tvGetCode.setTextColor(VelritraApplication.getInstance().getResources().getColor(R.color.c69));
            String commitDownStr = String.format(getString(R.string.tv_re_get_check_code_count_down), count);

            mBinding.tvGetCode.setText(commitDownStr);

            // Trace: with count at 60 the tick shows 60 and sets 59, and so on, until count 0
            // shows 0 and ends. That makes 61 ticks, one second apart.
            if (count > 0) {
                count--;
            } else {
                doCountEnd();
            }
        });

    }

    private void doCountEnd() {
        mBinding.tvGetCode.setEnabled(true);
        mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.cf33a3a));
        mBinding.tvGetCode.setText(getString(R.string.tv_re_get_check_code));
        // Resets count to 60, but stopTimer then sets it to 0. startTimer sets 60 again before the
        // next countdown.
        count = 60;
        stopTimer();
    }

    private void startTimer() {

        // The Timer and its task are created lazily. stopTimer nulls both, so after a countdown
        // ends a fresh pair is built here.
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
        // The first tick fires at once, then one follows every 1000 ms.
        if (mTimer != null && mTimerTask != null) mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Both objects are cancelled and dropped because a cancelled java.util.Timer or TimerTask
     * cannot be scheduled again.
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
        setupView();
    }

    @Override
    public void onDestroy() {
        // Ticks are stopped first so no countdown update reaches a destroyed view. Then every
        // observed callback is detached.
        stopTimer();
        for (Runnable removal : mCallbackRemovals) {
            removal.run();
        }
        mCallbackRemovals.clear();
        super.onDestroy();
    }


    /**
     * 设置推送别名
     */
    private void setAliasPush(String alias) {
        // A JPush alias is set only for the "jguang" brand, with 1 as the sequence argument. Any
        // other brand sets nothing.
        String brand = PushBrandUtil.getBrand();
        switch (brand) {
            case "jguang":
                JPushInterface.setAlias(mActivity, 1, alias);

                break;
            default:
                break;
        }
    }
}
