/*
 * Shows a captcha entry screen and a resend countdown for one mobile and request type. The host
 * must call onReceive, onFailure and optionally onStatus before the view is created, because
 * initView reads the stored mobile, request type and countdown length. Once the code is fully
 * entered, submitCaptcha disables input and asks the presenter to verify it. onStateChanged then
 * re-enables input and, on 200, posts ItemInfo(5) and opens password setting. Tapping the
 * countdown text after it is enabled requests a new SMS, and onFailed restarts the countdown for
 * codes 200 and 30005.
 */
package com.cytefen.thinkride.ft.auth.login.captcha;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseFragment;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.CaptchaPresenter;
import unnamed.ConnectionListener;
import unnamed.KeyboardUtil;
import unnamed.ItemInfo;
import unnamed.ThinkRideApp;
import unnamed.CaptchaRequestView;

public class CaptchaFragment extends BaseFragment<CaptchaPresenter> implements CaptchaRequestView, ConnectionListener {

    public EditText captchaInput;
    public TextView sentTipView;
    public TextView countdownView;
    public CountDownTimer countdownTimer;
    /**
     * Pre-decremented on every tick and reset to 60 when the timer finishes.
     */
    public int remainingSeconds = 60;
    public String mobile;
    public String requestType;
    /**
     * Length in seconds of the first countdown started by initView; onStatus overrides the default
     * of 60.
     */
    public int resendSeconds = 60;

    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View view) {
        captchaInput = view.findViewById(R.id.captcha_et);
        sentTipView = view.findViewById(R.id.captcha_sent_tip_tv);
        countdownView = view.findViewById(R.id.captcha_sent_countdown_tv);
        countdownView.setOnClickListener(this);
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public CaptchaPresenter setPresenter() {
        return new CaptchaPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_captcha_verify;
    }

    @Override
    public void initView() {
        // Always shows 60 at first, whatever resendSeconds is, until the timer's first tick
        // rewrites the text.
        countdownView.setText(getString(R.string.time_remaining, 60));
        sentTipView.setText(getString(R.string.captcha_sent_tip, mobile));
        // Resend stays untappable while counting; onFinish, or a failed send in onFailed, enables
        // it again.
        setCountdownEnabled(false);

        bindInputListener();
        startCountdown(resendSeconds);
        bindTouchListener();
    }

    public final void bindTouchListener() {
        captchaInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.forceFocus(v);
                return false;
            }
        });
    }

    public final void bindInputListener() {
        // CaptchaView calls its listener itself when it is full, so the TextWatcher path only
        // serves a plain EditText.
        if (captchaInput instanceof CaptchaView) {
            ((CaptchaView) captchaInput).setOnInputFinishedListener(new CaptchaView.InputFinishedListener() {
                @Override
                public void onInputFinished(CharSequence captcha, int length) {
                    submitCaptcha(mobile, requestType, captchaInput.getText().toString());
                }
            });
        } else {
            captchaInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable message) {
                    String captcha = message.toString().trim();
                    // Submits only at exactly six trimmed characters; for example "12345 " trims
                    // to five and sends nothing.
                    if (captcha.length() == 6) {
                        submitCaptcha(mobile, requestType, captcha);
                    }
                }
            });
        }
    }

    public void setCountdownEnabled(boolean enabled) {
        countdownView.setEnabled(enabled);
    }

    public final void startCountdown(int times) {
        // Cancelling first keeps two timers from writing to the same view.
        cancelCountdown();
        remainingSeconds = times;
        // times 60 gives a 60000 ms timer ticking each 1000 ms; because of the pre-decrement the
        // first tick shows 59.
        countdownTimer = new CountDownTimer(1000 * times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownView.setText(getString(R.string.time_remaining, --remainingSeconds));
            }

            @Override
            public void onFinish() {
                countdownView.setText(R.string.resend);
                remainingSeconds = 60;
                setCountdownEnabled(true);
            }
        };

        countdownTimer.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.captcha_sent_countdown_tv) {
            onCountdownClick(v);
        }
    }

    public void setInputEnabled(boolean enable) {
        captchaInput.setEnabled(enable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it does not keep setting text on views that were destroyed.
        cancelCountdown();
    }

    public final void cancelCountdown() {
        if (countdownTimer == null) {
            return;
        }
        countdownTimer.cancel();
        // Nulled so later cancelCountdown calls return early.
        countdownTimer = null;
    }

    @Override
    public void release() {
        super.release();
    }

    // -------- interfaces -----------

    @Override
    public void onReceive(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onFailure(String type) {
        this.requestType = type;
    }

    @Override
    public void onStatus(int status) {
        resendSeconds = status;
    }

    @Override
    public void onStateChanged(int state) {
        setInputEnabled(true);
        // Input is cleared for every state, success included.
        captchaInput.setText("");
        if (state == 200) {
            cancelCountdown();
            // The event is posted whether or not the activity reference is still alive, but
            // password setting opens only when it is.
            Activity activity = activityWeakReference.get();
            EventBus.getDefault().post(new ItemInfo(5));
            if (activity != null) {
                ThinkRideApp.toPwdSetting(getContext(), mobile, requestType);
            }
        } else {
            handleError(state);
        }
    }

    @Override
    public void onFailed(int state, int content, String tag) {
        // 200 confirms the send and restarts a 60 second countdown; 30005 reports sending too
        // often and counts down for content seconds; any other code goes through handleError and
        // re-enables resend.
        switch (state) {
            case 200:
                Toasty.show(getContext(), getString(R.string.captcha_sent));
                startCountdown(60);
                break;
            case 30005:
                Toasty.show(getContext(), getString(R.string.sms_send_frequent));
                startCountdown(content);
                break;
            default:
                handleError(state);
                setCountdownEnabled(true);
                break;
        }
    }

    public void onCountdownClick(View view) {
        sendCaptcha(mobile);
    }

    public void sendCaptcha(String mobile) {
        // Without a presenter nothing is sent and resend stays enabled.
        if (mPresenter == null) {
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicate SMS requests.
        setCountdownEnabled(false);
        mPresenter.requestSmsCode(mobile, requestType);
    }

    public void handleError(int erroCode) {
        switch (erroCode) {
            // Only 30401 and 30402 clear the input; other codes change nothing here.
            case 30401:
            case 30402:
                captchaInput.setText("");
                break;
        }
    }

    public void submitCaptcha(String mobile, String requestType, String captcha) {
        if (mPresenter == null) {
            return;
        }
        // Input stays disabled until onStateChanged re-enables it, which blocks resubmission while
        // a check is pending.
        setInputEnabled(false);
        mPresenter.verifyCaptcha(mobile, requestType, captcha);
    }
}
