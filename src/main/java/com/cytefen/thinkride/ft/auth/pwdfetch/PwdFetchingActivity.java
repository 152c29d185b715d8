/*
 * Lets the user enter a mobile number and request an SMS code for the "forget" flow, then hands a
 * result back to the activity that started this one. Every edit runs through the shared text
 * watcher, which enables the fetch button only once the number reaches 11 characters. A click
 * checks the number's format with ValidCheckingUtil and either shows a toast or asks the presenter
 * for a code. The presenter answers through onFailed, where status 200 sets RESULT_OK with a
 * "mobile" extra and finishes the screen. The activity is registered with EventBus from onStart
 * until onDestroy.
 */
package com.cytefen.thinkride.ft.auth.pwdfetch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CaptchaPresenter;
import unnamed.KeyboardUtil;
import unnamed.CaptchaRequestView;

/**
 * 忘记密码（输入手机号获取密码）
 */
public class PwdFetchingActivity extends BaseActivity<CaptchaPresenter> implements CaptchaRequestView {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doNothing(Object event) {}

    public QMUITopBarLayout topBar;
    public EditText mobileEdit;
    public QMUIRoundButton fetchButton;
    public TextView tipText;
    public TextView accountErrorTip;

    /**
     * Only afterTextChanged acts, so the button state is recomputed once per edit, after the text
     * has settled.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            onInputChanged(PwdFetchingActivity.this);
        }
    };

    public static void onInputChanged(PwdFetchingActivity owner) {
        owner.updateFetchButton();
    }

    public final void updateFetchButton() {
        // A missing field counts as invalid, because TextUtils.isEmpty(null) is true.
        boolean enabled = isMobileLengthValid(mobileEdit != null ? mobileEdit.getText().toString() : null);
        setFetchEnabled(enabled);
    }

    public boolean isMobileLengthValid(String mobile) {
        // Only the length is checked here, not the format; with the 11-character LengthFilter, ten
        // typed digits leave the button disabled and the eleventh enables it.
        return !TextUtils.isEmpty(mobile) && mobile.length() >= 11;
    }

    public void setFetchEnabled(boolean enable) {
        fetchButton.setEnabled(enable);
    }

    @Override
    public CaptchaPresenter setPresenter() {
        return new CaptchaPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one instance, and EventBus throws when the same
        // subscriber registers twice, hence the guard.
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

        if (mobileEdit != null) {
            mobileEdit.removeTextChangedListener(textWatcher);
            mobileEdit.clearFocus();
            textWatcher = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_pwd_fetching, null);
        setContentView(view);
        // initViews must assign the fields before initTopBar and setupInput dereference them.
        initViews();
        initTopBar();

        setupInput();
    }

    public final void setupInput() {
        mobileEdit.addTextChangedListener(textWatcher);
        // The watcher only fires on change, so this call sets the initial state: an empty field
        // starts with the button disabled.
        updateFetchButton();
        setupTouchHandler();
    }

    public final void setupTouchHandler() {
        mobileEdit.setOnTouchListener((v, event) -> {
            KeyboardUtil.forceFocus(v);
            // Returning false lets the EditText still handle the touch itself, placing the cursor
            // after focus is forced.
            return false;

        });
    }

    // separate from init views
    public final void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * fetching
     */
    public void onBtnClick(View view) {
        String mobile = mobileEdit.getText().toString();
        // The button was enabled on length alone, so the full format check happens here.
        if (checkPhoneNum(mobile)) {
            fetchPassword(mobile);
        } else {
            Toasty.show(getContext(), getInvalidMobileTip());
        }
    }

    /**
     * check if mobile is real
     */
    public boolean checkPhoneNum(String mobile) {
        return ValidCheckingUtil.isPhoneNum(mobile);
    }

    public String getInvalidMobileTip() {
        return getString(R.string.false_mobile);
    }

    /**
     * call to presenter
     */
    public void fetchPassword(String mobile) {
        if (mPresenter != null) {
            mPresenter.requestSmsCode(mobile, "forget");
        }
    }

    @Override
    public void onFailed(int StatusCode, int resId, String message) {
        // Only status 200 acts here; the callback's message is returned to the caller as the
        // "mobile" extra, and any other status leaves the screen open.
        if (StatusCode == 200) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("mobile", message);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    public final void initViews() {
        topBar = findViewById(R.id.top_bar);
        mobileEdit = findViewById(R.id.mobile_et);
        fetchButton = findViewById(R.id.pwd_fetching_bt);
        tipText = findViewById(R.id.pwd_fetching_tip_tv);
        accountErrorTip = findViewById(R.id.account_error_tip_tv);

        setupMobileInput(mobileEdit);
        fetchButton.setOnClickListener(this::onBtnClick);
    }

    public void setupMobileInput(EditText mobileEdit) {
        mobileEdit.setHint(R.string.account_input_hint);
        InputFilter[] filters = new InputFilter[1];
        // The 11-character cap matches the minimum in isMobileLengthValid, so the only enabling
        // length is exactly 11.
        filters[0] = new InputFilter.LengthFilter(11);
        mobileEdit.setFilters(filters);
        mobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The caller receives the outcome in onActivityResult under requestCode, with RESULT_OK and
     * the "mobile" extra when onFailed sees status 200.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PwdFetchingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
