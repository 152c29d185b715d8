/*
 * Collects a new phone number and passes it to PhoneCaptchaActivity with type "update". A text
 * watcher re-runs updateButtons on every edit, so the next button follows PhoneNumberValidator and
 * the clear icon follows whether the field is empty. Like PhoneChangeActivity, it finishes when a
 * tag 1 or tag 3 HttpEvent is received.
 */
package com.cytefen.thinkride.ft.auth.login.captcha;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.KeyboardUtil;
import unnamed.PhoneNumberValidator;

public class PhoneInputActivity extends BaseProActivity {

    public EditText phoneInput;
    public ImageView clearButton;
    public Button nextButton;

    /**
     * Kept in a field so that onDestroy can remove the same instance it added.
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
            updateButtons();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen makes no requests of its own, so it has no presenter.
        return null;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_input;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneInput = findViewById(R.id.et_account);
        clearButton = findViewById(R.id.iv_clear);
        nextButton = findViewById(R.id.bt_next);

        clearButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(textWatcher);
        phoneInput.setOnTouchListener((view, event) -> {
            KeyboardUtil.forceFocus(view);
            return false;
        });

        // Sets the initial state before any typing, so an empty field starts with next disabled
        // and the clear icon hidden.
        updateButtons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_next) {
            // The trimmed number is passed on; the button is enabled only while
            // PhoneNumberValidator accepts that same trimmed value.
            PhoneCaptchaActivity.start2(this, phoneInput.getText().toString().trim(), "update");

            return;
        }

        if (id == R.id.iv_clear) {
            phoneInput.setText("");
        }
    }

    public final void updateButtons() {
        String mobile = phoneInput.getText().toString().trim();
        // "   " trims to empty, so both the button and the icon respond as if the field were
        // blank.
        nextButton.setEnabled(PhoneNumberValidator.isPhoneNumber(mobile));

        boolean visible = !mobile.isEmpty();
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        phoneInput.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        int tag = event.getTag();
        // Tags other than 1 and 3 are ignored.
        switch (tag) {
            case 1:
            case 3:
                finish();
                break;
        }
    }
}
