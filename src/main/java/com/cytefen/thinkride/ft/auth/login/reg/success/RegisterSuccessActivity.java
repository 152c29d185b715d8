/*
 * Shows the screen reached after registration, which offers two actions. The login action hands
 * off to ThinkRideApp.toLogin and closes this screen. The save action asks for storage permission
 * and, once it is fully granted, decodes a bundled QR drawable and passes it to
 * SplashAdCache.saveBitmapToMedia. The ad module's visibility comes from isAdModuleVisible, which
 * always returns true here.
 */
package com.cytefen.thinkride.ft.auth.login.reg.success;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

import unnamed.SplashAdCache;
import unnamed.ThinkRideApp;

public class RegisterSuccessActivity extends BaseActivity {

    public LinearLayout adModule;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        initViews();
    }

    public void initViews() {
        adModule = findViewById(R.id.ll_register_ad_module);
        // With isAdModuleVisible fixed at true, the module is always shown; GONE rather than
        // INVISIBLE would also free its layout space.
        adModule.setVisibility(isAdModuleVisible() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_save_code).setOnClickListener(this);
    }

    public boolean isAdModuleVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_login) {
            // Go to login page
            ThinkRideApp.toLogin(this);
            // Finishing after starting login means back does not return to this screen.
            finish();
        } else if (viewId == R.id.tv_save_code) {
            // Save WeChat official account QR code to gallery
            PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted, boolean all) {
                    // all is true only when every requested permission was granted; a partial
                    // grant shows saved_failed and nothing is saved.
                    if (all) {
                        // The bitmap is decoded from resources on each tap, not cached between
                        // taps.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_sq_wechat_official_account);
                        SplashAdCache.saveBitmapToMedia(RegisterSuccessActivity.this, bitmap);
                    } else {
                        Toasty.show(RegisterSuccessActivity.this, getString(R.string.saved_failed));
                    }
                }
            });
        }
    }
}
