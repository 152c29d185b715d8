/*
 * Lets the user type an IMEI to activate a device. The confirm button is enabled only while the
 * text is 15 to 17 characters long and AppUtil.isNumeric accepts it. A click sends the number to
 * the presenter's queryImei while a loading dialog is shown. onImeiChecked takes the lookup
 * result, hides the dialog and binds the device with the typed IMEI and the returned info.
 */
package com.cytefen.thinkride.ft.link.active;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.InputImeiPresenter;
import unnamed.TucManager;

public class InputImeiActivity extends BaseProActivity<InputImeiPresenter> {
    public EditText imeiInput;
    public Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_imei;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.activate_device);
        imeiInput = findViewById(R.id.et_imei);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        setContainerBackgroundColor(R.color.pageColorWhite);

        // Stays disabled until the text watcher sees valid input.
        confirmButton.setEnabled(false);
        // Waits 500 ms before focusing the field and asking for the soft keyboard.
        imeiInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                imeiInput.setFocusableInTouchMode(true);
                imeiInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getContext().getSystemService(INPUT_METHOD_SERVICE);
                //打开键盘
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(imeiInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 500);
        imeiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 15 digits enables the button, while 14 digits or any letter
                // disables it again.
                if (s.length() >= 15 && s.length() <= 17 && AppUtil.isNumeric(s.toString())) {
                    confirmButton.setEnabled(true);
                }
                else {
                    confirmButton.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == confirmButton) {
            String imei = imeiInput.getText().toString();
            // Repeats only the minimum-length check; the upper bound and the digit rule rely on
            // the button being enabled.
            if (TextUtils.isEmpty(imei) || imei.length() < 15) {
                showToast(R.string.please_input_imei_correctly);
                return;
            }
            showLoadingDialog();
            mPresenter.queryImei(imei);
        }
    }

    @Override
    public InputImeiPresenter setPresenter() {
        return new InputImeiPresenter();
    }

    public void onImeiChecked(ImeiInfo imeiInfo) {
        hideLoadingDialog();
        // A null result only dismisses the loading dialog.
        if (imeiInfo == null) {
            return;
        }
        // The field is read again at callback time, so text edited while loading is what gets
        // bound.
        TucManager.bindDevice(this, imeiInput.getText().toString(), imeiInfo);
    }
}
