/*
 * Collects a new password twice and submits it for the mobile number and flow type given in the
 * intent extras "mobile_key" and "request_type". Both password fields share one text watcher,
 * which enables the confirm button once each holds at least six characters. The user-name field
 * stays hidden because isUserNameRequired returns false. A click reaches onBtnClick through
 * BaseActivity's onClick; it compares the two entries, shows an error tip on mismatch, and
 * otherwise calls the presenter according to the request type. onSubmitResult then either shows
 * the server message or reports success, moves to the next screen and finishes.
 */
package com.cytefen.thinkride.ft.auth.pwdset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResponse3;
import unnamed.KeyboardUtil;
import unnamed.PasswordMaskTransformation;
import unnamed.PwdSettingPresenter;
import unnamed.CharCategoryInputFilter;
import unnamed.ThinkRideApp;

public class PwdSettingActivity extends BaseActivity<PwdSettingPresenter> {

    public EditText userNameEdit;
    public EditText pwdEdit;
    public EditText pwdConfirmEdit;
    public TextView errorTip;
    public QMUITopBarLayout topBar;
    public QMUIRoundButton confirmButton;
    public TextView tipText;

    public String mobile;
    public String requestType;

    @Override
    public PwdSettingPresenter setPresenter() {
        return new PwdSettingPresenter();
    }

    /**
     * This empty catch-all subscriber exists so EventBus registration in onStart succeeds; it
     * receives every posted event and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doNothing(Object event) {
    }

    /**
     * This single watcher instance is attached to both password fields, so an edit in either one
     * re-evaluates the whole form.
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
            PwdSettingActivity.onInputChanged(PwdSettingActivity.this);
        }
    };

    public static void onInputChanged(PwdSettingActivity owner) {
        owner.updateConfirmButton();
    }

    public final void updateConfirmButton() {
        boolean enabled = isFormValid();
        confirmButton.setEnabled(enabled);
    }

    public boolean isFormValid() {
        if (isUserNameRequired()) {
            // A name made only of spaces trims to empty and fails the check.
            String userName = userNameEdit != null ? userNameEdit.getText().toString().trim() : null;
            if (TextUtils.isEmpty(userName)) {
                return false;
            }
        }
        // The password is trimmed but the confirmation is not, so five spaces followed by "a"
        // counts as length 1 here, yet as length 6 in the confirmation field.
        String pwd = (pwdEdit != null ? pwdEdit.getText().toString().trim() : null);
        String pwdConfirm = (pwdConfirmEdit != null ? pwdConfirmEdit.getText().toString() : null);
        // Only minimum lengths are checked here; whether the two entries match is checked later,
        // in onBtnClick.
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 6
                && !TextUtils.isEmpty(pwdConfirm) && pwdConfirm.length() >= 6;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This guard is needed because onStart can repeat for one instance and a second EventBus
        // registration would throw.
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
        if (userNameEdit != null) {
            userNameEdit.removeTextChangedListener(textWatcher);
            userNameEdit.clearFocus();
        }
        if (pwdEdit != null) {
            pwdEdit.removeTextChangedListener(textWatcher);
            pwdEdit.clearFocus();
        }
        // Each field is detached separately because any of them may be null; the watcher is then
        // dropped.
        if(pwdConfirmEdit != null) {
            pwdConfirmEdit.removeTextChangedListener(textWatcher);
            pwdConfirmEdit.clearFocus();
        }
        textWatcher = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the extras before building the views ensures mobile and requestType are set
        // before any click can happen.
        readArguments(getIntent());
        View initializeView = LayoutInflater.from(this).inflate(R.layout.activity_pwd_setting, null);
        setContentView(initializeView);
        initViews();
        initTopBar();
        setupInputs();
        setupTouchHandler();
    }

    public final void setupTouchHandler() {
        // One listener serves all three fields, including the hidden user-name field; returning
        // false keeps the EditText's own touch handling.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.forceFocus(v);
                return false;

            }
        };
        userNameEdit.setOnTouchListener(listener);
        pwdEdit.setOnTouchListener(listener);
        pwdConfirmEdit.setOnTouchListener(listener);
    }


    public final void setupInputs() {
        // pwd
        InputFilter[] pwdFilters = new InputFilter[1];
        CharCategoryInputFilter pwdFilter = new CharCategoryInputFilter();
        pwdFilters[0] = pwdFilter;
        // Both fields get an identical filter configuration; its maximum of 16, together with the
        // minimum of 6 in isFormValid, bounds the accepted length.
        pwdFilter.setFlags(6);
        pwdFilter.setMaxLength(16);
        pwdEdit.setFilters(pwdFilters);
        PasswordMaskTransformation mask = new PasswordMaskTransformation();
        pwdEdit.setTransformationMethod(mask);
        pwdEdit.addTextChangedListener(textWatcher);

        // pwd confirm
        InputFilter[] pwdConfirmFilters = new InputFilter[1];
        CharCategoryInputFilter pwdConfirmFilter = new CharCategoryInputFilter();
        pwdConfirmFilters[0] = pwdConfirmFilter;
        pwdConfirmFilter.setFlags(6);
        pwdConfirmFilter.setMaxLength(16);
        pwdConfirmEdit.setFilters(pwdConfirmFilters);
        PasswordMaskTransformation maskConfirm = new PasswordMaskTransformation();
        pwdConfirmEdit.setTransformationMethod(maskConfirm);
        pwdConfirmEdit.addTextChangedListener(textWatcher);

        // This initial evaluation leaves the button disabled while both fields are empty, because
        // the watcher only fires on later edits.
        updateConfirmButton();

    }

    public final void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 是否需要输入用户名
     */
    public boolean isUserNameRequired() {
        // Returning false hides the field in initViews, skips the name check in isFormValid, and
        // makes onBtnClick pass an empty name.
        return false;
    }

    /**
     * fetching
     */
    public void onBtnClick(View view) {
        String pwd = pwdEdit.getText().toString();
        String pwdConfirm = pwdConfirmEdit.getText().toString();
        // The comparison uses the untrimmed text and is exact. A null requestType takes the error
        // branch, even when the two entries match.
        if(pwd.equals(pwdConfirm) && requestType != null) {
            if(requestType.equals("register")) {
                String userName = isUserNameRequired() ? (userNameEdit != null ? userNameEdit.getText().toString().trim() : "") : "";
                submitRegister(mobile, userName, pwd);
            } else if(requestType.equals("forget")) {
                submitReset(mobile, pwd);
            }
            // The tip is hidden for any matching pair with a non-null type, including a type other
            // than "register" or "forget", which submits nothing.
            errorTip.setVisibility(View.GONE);
        } else {
            errorTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks arrive here because initViews registers the activity itself as the button's
        // listener; the base class handles the click first.
        if(v.getId() == R.id.confirm_bt) {
            this.onBtnClick(v);
            return;
        }
    }

    /**
     * The extra keys must match the ones readArguments reads back.
     */
    public static void start(Context context, String mobile, String requestType) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        intent.putExtra("mobile_key", mobile);
        intent.putExtra("request_type", requestType);
        context.startActivity(intent);
    }

    public final void readArguments(Intent it) {
        mobile = it.getStringExtra("mobile_key");
        requestType = it.getStringExtra("request_type");
    }

    public final void initViews() {
        userNameEdit = findViewById(R.id.user_name_et);
        pwdEdit = findViewById(R.id.pwd_et);
        topBar = findViewById(R.id.top_bar);
        confirmButton = findViewById(R.id.confirm_bt);
        tipText = findViewById(R.id.pwd_setting_tip_tv);
        pwdConfirmEdit = findViewById(R.id.pwd_confirm_et);
        errorTip = findViewById(R.id.pwd_error_tip_tv);

        confirmButton.setOnClickListener(this);
        userNameEdit.setVisibility(isUserNameRequired() ? View.VISIBLE : View.GONE);
    }

    public void submitRegister(String mobile, String userName, String pwd) {
        if(mPresenter == null) return;
        // The same pwd fills both trailing arguments, since equality was already confirmed in
        // onBtnClick.
        mPresenter.updatePassword(mobile, pwd, pwd);
    }

    public void submitReset(String mobile, String pwd) {
        if(mPresenter == null) return;
        mPresenter.createPassword(mobile, pwd, pwd);
    }

    public void onSubmitResult(ApiResponse3 resp) {
        // The button is re-enabled whatever the outcome, so the user can retry after an error.
        confirmButton.setEnabled(true);

        int status = resp.getStatusCode();
        if (status != 200) {
            LogWrapper.e(TAG, "error::" + status + " - " + resp.getMessage());
            Toasty.thinkRideNormal(getContext(), resp.getMessage()).show();
        } else {
            Toasty.show(this, R.string.pwd_set_succeed_tip);
            // "register" leads to the registration-success screen; any other type, including
            // "forget", goes home.
            if(requestType.equals("register")) {
                ThinkRideApp.toRegisterSuccess(this);
            } else {
                ThinkRideApp.toHome(this, 0, "", null);
            }
            // Finishing after navigating keeps this screen out of the back stack.
            finish();
        }
    }

}
