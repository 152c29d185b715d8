/*
 * Shows a confirm button that starts SMS verification of the current account name with type
 * "change", and closes itself when a tag 1 or tag 3 HttpEvent arrives. Those tags are the ones
 * posted by PhoneCaptchaActivity's success dialog, so the whole phone-change chain closes
 * together.
 */
package com.cytefen.thinkride.ft.auth.login.captcha;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindDevicePresenter;
import unnamed.RideStatusView;
import unnamed.ThinkRideApp;

public class PhoneChangeActivity extends BaseProActivity<BindDevicePresenter>
        implements RideStatusView {

    public Button commitButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneChangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BindDevicePresenter setPresenter() {
        return new BindDevicePresenter();
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        commitButton = findViewById(R.id.bt_commit);
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_commit) {
            // The account name is treated as the current mobile, and "change" makes a successful
            // check open PhoneInputActivity.
            PhoneCaptchaActivity.start2(this, ThinkRideApp.getAccountName2(), "change");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // Tags other than 1 and 3 are ignored.
        int tag = event.getTag();
        switch (tag) {
            case 1:
            case 3:
                finish();
                break;
        }
    }
}
