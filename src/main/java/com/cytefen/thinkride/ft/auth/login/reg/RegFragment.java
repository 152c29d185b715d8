/*
 * Runs the phone registration screen. bindView finds the widgets and wires the clicks, and
 * initView then attaches a watcher that enables the register button only while the input holds at
 * least 11 characters. Tapping the button checks the agreement box and the phone format, then asks
 * the CaptchaPresenter for a "register" SMS code. The presenter answers through onFailed, which
 * for tags 200 and 30005 hands the message and number to postRegisterEvent, posting an ItemInfo
 * with id 3 on EventBus; the password-login link posts id 2 the same way. bindView must run before
 * initView, since initView and the watcher use the fields it fills.
 */
package com.cytefen.thinkride.ft.auth.login.reg;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import unnamed.CaptchaPresenter;
import unnamed.ItemInfo;
import unnamed.KeyboardUtil;
import unnamed.Releasable2;
import unnamed.CaptchaRequestView;

/**
 * Phone registration fragment with phone verification
 */
public class RegFragment extends BaseFragment<CaptchaPresenter> implements CaptchaRequestView, Releasable2 {

    public QMUIRoundButton registerButton;
    public EditText accountInput;
    /**
     * Calls updateRegisterButton after every edit, so the button state always follows the text;
     * release removes this watcher from the input and then sets the field to null.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateRegisterButton();
        }
    };
    public TextView tipText;
    public CheckBox protocolCheck;
    public TextView protocolText;
    public TextView pwdLoginLink;
    public TextView errorTipText;

    @Override
    public void bindView(View view) {
        registerButton = view.findViewById(R.id.reg_bt);
        accountInput = view.findViewById(R.id.account_et);
        tipText = view.findViewById(R.id.reg_tip_tv);
        protocolCheck = view.findViewById(R.id.ck_protocol);
        protocolText = view.findViewById(R.id.protocol_tv);
        pwdLoginLink = view.findViewById(R.id.pwd_login_tv);
        errorTipText = view.findViewById(R.id.account_error_tip_tv);
        configureAccountInput(accountInput);
        view.findViewById(R.id.reg_bt).setOnClickListener(this);
        view.findViewById(R.id.pwd_login_tv).setOnClickListener(this);
        view.findViewById(R.id.ck_protocol).setOnClickListener(this);
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public CaptchaPresenter setPresenter() {
        return new CaptchaPresenter();
    }

    @Override
    public void afterSetPresenter() {
    }

    /**
     * The check here is on length only: "1380013800" (10 characters) disables the button and one
     * more digit enables it. The real format check happens later, in isValidPhone, when the button
     * is tapped.
     */
    public final void updateRegisterButton() {
        // 页面是否绑定到了activity
        if (isAdded()) {
            // 判断按钮是否能够使用
            String account = accountInput != null ? accountInput.getText().toString() : null;
            if (TextUtils.isEmpty(account) || account.length() < 11) {
                registerButton.setEnabled(false);
            } else {
                registerButton.setEnabled(true);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_reg;
    }

    @Override
    public void initView() {
        // The watcher keeps later edits in sync, and the direct call sets the starting state,
        // which is disabled for an empty field.
        accountInput.addTextChangedListener(textWatcher);
        updateRegisterButton();
        setupKeyboardDismiss();
        ViewUtil.setAgreementLinks(protocolText);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.reg_bt) {
            // The agreement box is checked before the number, so an unticked box shows
            // register_check even for a valid phone, and no request is sent.
            if (!protocolCheck.isChecked()) {
                Toasty.show(getContext(), getString(R.string.register_check));
                return;
            }
            String phone = accountInput.getText().toString();
            if (isValidPhone(phone)) {
                // "register" is the SMS type passed to the presenter; LogOutSMSActivity sends
                // "cancel" through the same presenter class.
                requestSmsCode(phone, "register");
            } else {
                Toasty.show(getContext(), getString(R.string.false_mobile));
            }
        } else if (viewId == R.id.pwd_login_tv) {
            // 跳转到账号密码登录
            EventBus.getDefault().post(new ItemInfo(2));
        } else if (viewId == R.id.ck_protocol) {
            // Copies the checked state into the view's selected state.
            protocolCheck.setSelected(protocolCheck.isChecked());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text on every resume also fires the watcher, which disables the register
        // button again.
        accountInput.setText("");
    }

    public final void setupKeyboardDismiss() {
        // Skips the setup when the fragment is detached or has no context.
        if (!isAdded() || getContext() == null) {
            return;
        }
        accountInput.setOnTouchListener((v, event) -> {
            KeyboardUtil.forceFocus(v);
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual after forceFocus.
            return false;
        });
    }

    @Override
    public void release() {
        // Guarded on accountInput, so calling release before bindView does nothing.
        if (accountInput != null) {
            accountInput.removeTextChangedListener(textWatcher);
            accountInput.clearFocus();
            textWatcher = null;
        }
    }

    @Override
    public void onFailed(int tag, int data, String message) {
        // Tag 200 shows the captcha_sent toast before posting, 30005 posts without a toast, and
        // any other tag is ignored here.
        if (tag == 200) {
            Toasty.show(getContext(), getString(R.string.captcha_sent));
            postRegisterEvent(message, data);
        } else if (tag == 30005) {
            postRegisterEvent(message, data);
        }
    }

    /**
     * Posts item 3 with the message carried as the phone and the numeric data carried as the state.
     */
    public final void postRegisterEvent(String phone, int count) {
        ItemInfo itemInfo = new ItemInfo(3);
        itemInfo.setText(phone);
        itemInfo.setState(count);
        EventBus.getDefault().post(itemInfo);
    }

    /**
     * Configure account input field properties.
     *
     * @param input the account EditText to configure
     */
    public void configureAccountInput(EditText input) {
        input.setHint(R.string.account_input_hint);
        // Caps input at 50 characters, well above the 11 that enable the button; TYPE_CLASS_PHONE
        // asks for a phone-number keyboard.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        input.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Check if the input account string is valid.
     *
     * @param account the account input string
     * @return true if the account format is valid
     */
    public boolean isValidPhone(String account) {
        return ValidCheckingUtil.isPhoneNum(account);
    }

    /**
     * Request SMS code for the given account.
     *
     * @param account the account input string
     * @param type    SMS type ("register")
     */
    public void requestSmsCode(String account, String type) {
        // Without a presenter the tap does nothing and shows no message.
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestSmsCode(account, type);
    }
}
