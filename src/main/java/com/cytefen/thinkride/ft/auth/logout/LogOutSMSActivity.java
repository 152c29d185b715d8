/*
 * Holds the second step of account cancellation, checking an SMS code sent to the logged-in
 * account. It sets up two presenters: a CaptchaPresenter kept in smsPresenter sends and verifies
 * "cancel" codes, and the LogOutSmsPresenter returned by setPresenter makes the logout request. A
 * code is requested as soon as the views are ready. onFailed drives the resend countdown,
 * onStateChanged with 200 calls requestVerify, and onLoginSuccess opens LogOutSuccessfulActivity
 * and closes this one. Like LogOutActivity, it finishes on an HttpEvent with tag 2.
 */
package com.cytefen.thinkride.ft.auth.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse3;
import unnamed.CaptchaPresenter;
import unnamed.KeyboardUtil;
import unnamed.LogOutSmsPresenter;
import unnamed.CaptchaRequestView;
import unnamed.ThinkRideApp;

public class LogOutSMSActivity extends BaseActivity<LogOutSmsPresenter> implements CaptchaRequestView {

    public EditText codeInput;
    public TextView logoutTipText;
    public TextView resendButton;
    public QMUITopBarLayout topBar;

    public CaptchaPresenter smsPresenter;
    public CountDownTimer countDownTimer;
    /**
     * The countdown length in seconds: it sets the first label and is restored into secondsLeft
     * when a countdown finishes.
     */
    public final int totalSeconds = 60;
    public final int tickMillis = 1000;
    /**
     * The number shown on the resend button, lowered by one on each tick.
     */
    public int secondsLeft = totalSeconds;

    public final void setResendEnabled(boolean enabled) {
        resendButton.setEnabled(enabled);
    }

    public static void start3(Context context) {
        Intent intent = new Intent(context, LogOutSMSActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LogOutSmsPresenter setPresenter() {
        // Kept in a field because sendCancelCode and verifyCancelCode call it directly; it is also
        // passed to addPresenter next to the presenter returned here.
        smsPresenter = new CaptchaPresenter();
        addPresenter(smsPresenter);
        return new LogOutSmsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_logout_sms, null));
        bindViews();
        initTopBar();
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops its callbacks from updating the resend button after destroy.
        cancelCountDown();
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        codeInput = findViewById(R.id.code_et);
        resendButton = findViewById(R.id.btn_send);
        logoutTipText = findViewById(R.id.logout_sent_tip_tv);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.submit_bt).setOnClickListener(this);
    }

    public final void initTopBar() {
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setBottomDividerAlpha(0);
    }

    public final void initViews() {
        // The button starts disabled and shows 60 until onFailed starts a countdown or enables it
        // again.
        resendButton.setText(getString(R.string.time_remaining, totalSeconds));
        resendButton.setEnabled(false);
        logoutTipText.setText(getString(R.string.captcha_sent_tip, getMaskedPhone()));
        codeInput.setOnTouchListener((view, motionEvent) -> {
            KeyboardUtil.forceFocus(view);
            return false;
        });
        // The first "cancel" code is sent on opening, without any tap.
        sendCancelCode(ThinkRideApp.getAccountName2());
    }

    /**
     * Codes 30401 and 30402 both clear the entered code; any other code leaves it in place.
     */
    public void handleError(int errorCode) {
        if (errorCode == 30401) {
            codeInput.setText("");
        } else if (errorCode == 30402) {
            codeInput.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.submit_bt) {
            // Empty or whitespace-only input shows the sent_code toast and sends nothing.
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                Toasty.show(getContext(), getString(R.string.sent_code));
                return;
            }
            String code = codeInput.getText().toString().trim();
            verifyCancelCode(ThinkRideApp.getAccountName2(), code);
        } else if (viewId == R.id.btn_send) {
            sendCancelCode(ThinkRideApp.getAccountName2());
        }
    }

    /**
     * The old timer is cancelled first, so only one countdown runs. For example, 60 gives a 60000
     * ms timer that ticks every 1000 ms, and each tick lowers the shown number by one.
     */
    public final void startCountDown(int seconds) {
        cancelCountDown();
        secondsLeft = seconds;
        countDownTimer = new CountDownTimer(seconds * tickMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft--;
                resendButton.setText(getString(R.string.time_remaining, secondsLeft));
            }

            @Override
            public void onFinish() {
                resendButton.setText(R.string.resend);
                // Resets to totalSeconds whatever value the countdown was started with.
                secondsLeft = totalSeconds;
                resendButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    public String getMaskedPhone() {
        return ValidCheckingUtil.displayPhone(ThinkRideApp.getAccountName2());
    }

    public void sendCancelCode(String phone) {
        if (smsPresenter == null) {
            return;
        }
        // The button is disabled before the request, so repeat taps cannot send again until
        // onFailed starts a countdown or enables it.
        setResendEnabled(false);
        smsPresenter.requestSmsCode(phone, "cancel");
    }

    public void verifyCancelCode(String phone, String code) {
        if (smsPresenter == null) {
            return;
        }
        smsPresenter.verifyCaptcha(phone, "cancel", code);
    }

    public final void cancelCountDown() {
        // Returns early when no timer is running, so calling it twice does nothing the second
        // time.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent httpEvent) {
        if (httpEvent.getTag() == 2) {
            finish();
        }
    }

    @Override
    public void onStateChanged(int value) {
        // On 200, the account name and ThinkRideApp.getToken3() are passed as the phone and
        // captcha arguments of the logout request.
        if (value == 200) {
            requestVerify(ThinkRideApp.getAccountName2(), ThinkRideApp.getToken3());
        } else {
            handleError(value);
        }
    }

    public void onLoginSuccess(ApiResponse3 apiResponse) {
        LogOutSuccessfulActivity.start(getContext());
        finish();
    }

    @Override
    public void onFailed(int tag, int data, String message) {
        // Tag 200 always counts down from 60, while 30005 counts down from data, so data 42 starts
        // at 42. Any other tag enables the button again at once.
        if (tag == 200) {
            startCountDown(60);
        } else if (tag == 30005) {
            startCountDown(data);
        } else {
            setResendEnabled(true);
        }
    }

    public void requestVerify(String phone, String captcha) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestLogout(phone, captcha);
    }
}
