/*
 * Drives an SMS verification screen for a phone number and an sms type taken from the launching
 * intent. initView wires the views and at once asks CaptchaPresenter for a code. onFailed turns
 * the send result into a countdown on the resend view, and typing six characters locks the input
 * and calls verifyCaptcha. onStateChanged handles the verification status: for "update" it calls
 * loadDetail on the main presenter, for "change" it opens PhoneInputActivity, and onStateChanged2
 * shows a success dialog on 200. The timer callbacks, handleError and onDestroy all share the
 * countdown and countDownTimer fields.
 */
package com.cytefen.thinkride.ft.auth.login.captcha;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextCancelableDialogDelegate;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindDevicePresenter;
import unnamed.CaptchaPresenter;
import unnamed.KeyboardUtil;
import unnamed.RideStatusView;
import unnamed.CaptchaRequestView;
import unnamed.ThinkRideApp;

public class PhoneCaptchaActivity extends BaseProActivity<BindDevicePresenter> implements RideStatusView, CaptchaRequestView {
    public static final String TAG = "PhoneCaptchaActivity";

    /**
     * Second presenter, registered through addPresenter in setPresenter; it carries the
     * requestSmsCode and verifyCaptcha calls.
     */
    public CaptchaPresenter presenter;

    public EditText codeInput;
    public TextView tipText;
    public TextView sendCodeView;

    public String mobile;
    public String smsType;
    /**
     * Last six-character code submitted, kept so that a 200 in onStateChanged can pass it on to
     * loadDetail.
     */
    public String code;

    /**
     * Seconds still shown on the resend view; onFinish puts it back to 60.
     */
    public int countdown = 60;
    public CountDownTimer countDownTimer;

    /**
     * The extra keys "mobile" and "sms_type" must match the ones initView reads back.
     */
    public static void start2(Context context, String mobile, String smsType) {
        Intent intent = new Intent(context, PhoneCaptchaActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("sms_type", smsType);
        context.startActivity(intent);
    }

    @Override
    public BindDevicePresenter setPresenter() {
        // The captcha presenter is stored in a field and also registered, while the returned
        // BindDevicePresenter serves as the activity's main presenter.
        presenter = new CaptchaPresenter();
        addPresenter(presenter);
        return new BindDevicePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_captcha;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mobile = getExtraString("mobile");
        smsType = getExtraString("sms_type");

        codeInput = findViewById(R.id.et_code);
        tipText = findViewById(R.id.tv_send_tip);
        sendCodeView = findViewById(R.id.tv_send_code);

        tipText.setText(getString(R.string.captcha_sent_tip, ValidCheckingUtil.displayPhone(mobile)));

        sendCodeView.setOnClickListener(this);

        // Returning false leaves the touch to the EditText's normal handling after focus is
        // forced.
        codeInput.setOnTouchListener((view, event) -> {
            KeyboardUtil.forceFocus(view);
            return false;
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                // Only a trimmed length of exactly six submits, so "12345" does nothing and
                // "123456" is sent once.
                if (code.length() == 6 && presenter != null) {
                    PhoneCaptchaActivity.this.code = code;

                    // Locked so that further edits cannot resubmit while the check is pending;
                    // onStateChanged and handleError unlock it.
                    codeInput.setEnabled(false);

                    presenter.verifyCaptcha(mobile, smsType, code);
                }
            }
        });

        // A code is requested as soon as the screen opens, without a tap.
        sendCode();
    }

    public final void showChangeSuccessDialog() {
        String c = ValidCheckingUtil.displayPhone(mobile);
        String msg = String.format(getString(R.string.current_mobile_tip), c);
        TextCancelableDialogDelegate.show(this,
                getString(R.string.change_mobile_success),
                msg,
                getString(R.string.login_directly),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        // The screen is finished first, and only then is the event posted. A
                        // result of -1 posts tag 3 and 0 posts tag 1, and PhoneChangeActivity and
                        // PhoneInputActivity finish on either tag. Any other result only closes
                        // this screen.
                        finish();
                        switch (result) {
                            case -1:
                                EventBus.getDefault().post(new HttpEvent(3));
                                break;
                            case 0:
                                EventBus.getDefault().post(new HttpEvent(1));
                                break;
                        }
                    }
                });
    }

    public final void showConflictDialog() {
        String c = ValidCheckingUtil.displayPhone(mobile);
        String msg = String.format(getString(R.string.mobile_already_exist), c);
        TextDialogDelegate.show(this,
                getString(R.string.account_conflict),
                msg, getString(R.string.cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        // The conflict dialog's only action leaves this screen.
                        finish();
                    }
                });
    }

    /**
     * Does nothing when no timer exists. Clearing the field is what lets handleError re-enable the
     * send view.
     */
    public final void cancelCountdown() {
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Replaces any running timer. For 60 seconds, each tick decrements before drawing, so the
     * label counts down from 59 and is not updated once it reaches 0.
     */
    public final void startCountdown(int seconds) {
        cancelCountdown();
        countdown = seconds;
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdown--;
                if (countdown > 0) {
                    sendCodeView.setText(getString(R.string.time_remaining, countdown));
                }
            }

            @Override
            public void onFinish() {
                // onFinish restores the resend label and colour, resets the counter and drops the
                // timer reference so that handleError sees no countdown.
                sendCodeView.setText(R.string.resend);
                countdown = 60;
                countDownTimer = null;
                sendCodeView.setEnabled(true);
                sendCodeView.setTextColor(getContext().getResources().getColor(R.color.resend_color));
            }

        };
        countDownTimer.start();

    }

    public final void sendCode() {
        // The send view stays disabled from this request until a timer finishes, or until
        // handleError finds no timer running.
        sendCodeView.setEnabled(false);
        presenter.requestSmsCode(mobile, smsType);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send_code) {
            sendCode();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its callbacks no longer update this screen's views.
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void onStateChanged(int state) {
        // Every verification status unlocks the input that afterTextChanged locked.
        codeInput.setEnabled(true);
        switch (state) {
            case 200:
                cancelCountdown();
                // "update" comes from PhoneInputActivity with a new number, and "change" comes
                // from PhoneChangeActivity with the current account.
                if ("update".equals(smsType)) {
                    mPresenter.loadDetail(ThinkRideApp.getAccountName2(), mobile, code);
                } else if ("change".equals(smsType)) {
                    PhoneInputActivity.start(this);
                    finish();
                }
                break;
            // Status 30002 means the number is already in use, so the countdown stops and the
            // conflict dialog ends the flow.
            case 30002:
                cancelCountdown();
                showConflictDialog();
                break;
            default:
                handleError(state);
                break;
        }
    }

    @Override
    public void onFailed(int status, int remainSeconds, String message) {
        // Status 200 starts a full 60-second wait. Status 30005 resumes with remainSeconds, so 42
        // counts down from 42.
        switch (status) {
            case 200:
                startCountdown(60);
                break;
            case 30005:
                startCountdown(remainSeconds);
                break;
            case 30002:
                showConflictDialog();
                break;
            default:
                handleError(status);
                break;
        }
    }

    @Override
    public void onStateChanged2(int state) {
        switch (state) {
            case 200:
                showChangeSuccessDialog();
                break;
            default:
                handleError(state);
                break;
        }
    }

    /**
     * The send view is re-enabled only when no countdown is running. Statuses 30401 and 30402
     * clear the input, and empty text does not trigger another submit.
     */
    public void handleError(int status) {
        codeInput.setEnabled(true);
        sendCodeView.setEnabled(countDownTimer == null);
        if (status == 30401 || status == 30402) {
            codeInput.setText("");
        }
    }
}
