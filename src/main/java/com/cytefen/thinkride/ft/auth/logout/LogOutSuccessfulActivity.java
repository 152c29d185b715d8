/*
 * Shows the final screen of account cancellation. The top bar back button, the system back handled
 * in doOnBackPressed, and the submit button each post an HttpEvent with tag 2 on EventBus.
 * LogOutActivity and LogOutSMSActivity subscribe to that event, so any of them still registered
 * finish as well.
 */
package com.cytefen.thinkride.ft.auth.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;

public class LogOutSuccessfulActivity extends BaseActivity {

    public QMUITopBarLayout topBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogOutSuccessfulActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_logout_successful, null));
        bindViews();
        initTopBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        findViewById(R.id.submit_bt).setOnClickListener(this);
    }

    public final void initTopBar() {
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finishing, so the earlier screens close along with
                // this one.
                EventBus.getDefault().post(new HttpEvent(2));
                finish();
            }
        });
        topBar.setBottomDividerAlpha(0);
    }

    @Override
    public void doOnBackPressed() {
        super.doOnBackPressed();
        // Posting after super.doOnBackPressed gives the same result as the other two exits.
        EventBus.getDefault().post(new HttpEvent(2));
    }

    public void onBtnClick(View v) {
        if (v.getId() == R.id.submit_bt) {
            EventBus.getDefault().post(new HttpEvent(2));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Each click goes to onBtnClick, which acts only on submit_bt.
        onBtnClick(v);
    }
}
