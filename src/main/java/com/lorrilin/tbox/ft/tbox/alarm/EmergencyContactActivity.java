/*
 * Collects an emergency contact for the device, checks it and saves it through
 * TBoxHelper.saveTBoxSet. The contact is a mobile number, or an email address when
 * DataComponent.isOverseas() is true. That flag picks the hints, the error text, the check and the
 * setting key, "fall_down_email" or "fall_down_mobile". On success, the entered text is returned
 * under "phone" and the screen closes; on failure it stays open for another try.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

public class EmergencyContactActivity extends BaseProActivity {

    private TextView mTvInputHint;
    private EditText mEtPhone;
    private Button mBtComplete;
    private RequestCallback requestCallback;
    private TextView mTvPhoneErr;

    /**
     * Opens the screen for a result with request code 3; the "tuc" extra is read again each time
     * the user saves.
     */
    public static void start(Activity activity, String tuc, String phone) {
        Intent intent = new Intent(activity, EmergencyContactActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.emergency_contact_person_for_car_title);
        mTvInputHint = findViewById(R.id.tv_input_hint);
        mEtPhone = findViewById(R.id.et_phone);
        mBtComplete = findViewById(R.id.bt_complete);
        mBtComplete.setOnClickListener(this);
        mTvPhoneErr = findViewById(R.id.tv_phone_err);
        // Overseas mode swaps the hint and error texts from phone number to email.
        if(DataComponent.isOverseas()) {
            mTvInputHint.setHint(R.string.call_input_email);
            mEtPhone.setHint(R.string.call_input_email);
            mTvPhoneErr.setText(R.string.call_input_email_incorrect);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == mBtComplete) {
            String phone = mEtPhone.getText().toString();
            if(DataComponent.isOverseas()) {
                // Input is rejected when it is empty or lacks
                // either "." or "@".
                if(TextUtils.isEmpty(phone) || !phone.contains(".") || !phone.contains("@")) {
                    mTvPhoneErr.setVisibility(View.VISIBLE);
                    return;
                }
            } else if(phone.length() != 11 || !phone.startsWith("1")) {
                mTvPhoneErr.setVisibility(View.VISIBLE);
                return;
            }
            // INVISIBLE rather than GONE keeps the error row's space, so the layout doesn't shift.
            mTvPhoneErr.setVisibility(View.INVISIBLE);
            String tuc = getExtraString("tuc");
            // Built on the first save and reused for every later tap.
            if(requestCallback == null) {
                requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                    @Override
                    public void onResponse(BaseBean<AlarmSetConfig> response) {
                        if (!isDestroyed() && !isFinishing()) {
                            if (response.getStatusCode() == -123456) {
                                showToast(R.string.network_error);
                            } else if (response.isSuccess()) {
                                // The result is set before finish() so the caller receives the
                                // entered contact.
                                onResult();
                                finish();
                            } else {
                                Toasty.show(EmergencyContactActivity.this, response.getMsg());
                            }
                        }
                    }
                };
            }
            TBoxHelper.saveTBoxSet(tuc, DataComponent.isOverseas() ? "fall_down_email" : "fall_down_mobile", phone, requestCallback);
        }
    }

    /**
     * Uses the same "phone" key that start() puts on the launching Intent.
     */
    private void onResult() {
        Intent intent = new Intent();
        intent.putExtra("phone", mEtPhone.getText().toString());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        // Drops the callback; late responses are also skipped by the isDestroyed check.
        requestCallback = null;
        super.onDestroy();
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
