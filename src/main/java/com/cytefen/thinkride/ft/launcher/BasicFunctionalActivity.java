/*
 * Shows whether basic functional mode is on, as an enabled or disabled icon, and lets the user
 * turn it on through a confirmation dialog. Tapping the icon builds a dialog with a custom button
 * layout. Confirming saves the flag, opens home with default arguments, and closes both this page
 * and the privacy page, while cancelling only closes the dialog. No path here turns the mode off.
 */
package com.cytefen.thinkride.ft.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.ThinkRideApp;

/**
 * 基本功能模式
 */
public class BasicFunctionalActivity extends BaseProActivity {
    public ImageView modesView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_functional;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.understand_basic_functional_modes);
        modesView = findViewById(R.id.iv_modes);
        modesView.setOnClickListener(this);

        // The icon is read from the stored flag only here; confirming closes the page, so the icon
        // never has to change while it is shown.
        modesView.setImageResource(AppUtil.isBasicFunctionalStatus() ?
                R.drawable.setting_notify_enable
                : R.drawable.setting_notify_disable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on any other view get only the base handling from the call above.
        if (v == modesView) {
            // 开启基本功能模式
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_basic_functional, null);
            // 对话框
            final Dialog dialog = NormalDialog.Builder(this)
                    .setTitle(getString(R.string.protocol_kind_reminder))
                    .setMessage(getString(R.string.basic_function_mode_will_maintain))
                    .setCustomView(dialogView)
                    .build();
            dialog.show();
            // Cancel only closes the dialog; the stored flag and the icon stay as they were.
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> dialog.dismiss());
            // The flag is saved before home starts, so home and later launches already see basic
            // mode. The privacy page beneath is closed, as choosing basic mode there does.
            dialog.findViewById(R.id.btn_open).setOnClickListener(v1 -> {
                // 保存基本功能状态
                PreferencesManager.saveBasicFunctionalStatus(true);
                // 跳到首页
                ThinkRideApp.toHome(this, 0, "", null);
                // The dialog is dismissed before the page finishes, so it is not left attached to
                // a closing window.
                dialog.dismiss();
                finish();
                ThinkRideApp.finishActivity(PrivacyActivity.class);
            });
        }
    }

    @Override
    public IBasePresenter setPresenter() {
        // No presenter is used; the page keeps no state beyond the icon.
        return null;
    }

    @Override
    public Intent onLastActivityFinish() {
        return null;
    }
}
