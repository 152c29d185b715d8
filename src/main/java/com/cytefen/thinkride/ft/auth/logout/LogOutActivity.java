/*
 * Holds the first step of account cancellation. Its submit button refuses while ConnectHelper
 * reports any valid bound device; otherwise it shows a confirmation dialog whose confirm action
 * calls ThinkRideApp.toLogout. The activity registers on EventBus in onStart and unregisters in
 * onDestroy. It closes on an HttpEvent with tag 2, which LogOutSuccessfulActivity posts when the
 * flow ends.
 */
package com.cytefen.thinkride.ft.auth.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

public class LogOutActivity extends BaseActivity {

    public QMUITopBarLayout topBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogOutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_logout, null));
        bindViews();
        initTopBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, while registration
        // lasts until onDestroy, and EventBus throws if the same subscriber is registered twice.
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
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        findViewById(R.id.submit_bt).setOnClickListener(this);
    }

    public final void initTopBar() {
        // The back button only finishes this screen and posts no event.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Alpha 0 hides the divider under the top bar.
        topBar.setBottomDividerAlpha(0);
    }

    public void onBtnClick(View v) {
        if (v.getId() == R.id.submit_bt) {
            List<SqDevice> boundDeviceList = ConnectHelper.getInstance().getValidDeviceList();
            // A null or empty list passes on to the dialog; a list with one bound device shows
            // logout_notice04 and stops there.
            if (boundDeviceList != null && boundDeviceList.size() > 0) {
                Toasty.show(getContext(), R.string.logout_notice04);
                return;
            }

            NormalDialog normalDialog = NormalDialog.Builder(getContext())
                    .setMessage(getString(R.string.logout_notice05))
                    .setOnConfirmClickListener(getString(R.string.logout_continue), new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThinkRideApp.toLogout(getContext());
                        }
                    })
                    .setOnCancelClickListener(getString(R.string.logout_cancle), null)
                    .build();
            normalDialog.shown();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click goes to onBtnClick, which ignores ids other than submit_bt.
        onBtnClick(v);
    }

    /**
     * MAIN delivery makes finish run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent httpEvent) {
        if (httpEvent.getTag() == 2) {
            finish();
        }
    }
}
