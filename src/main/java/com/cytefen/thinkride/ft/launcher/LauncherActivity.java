/*
 * Decides what the app shows first when it is opened. A quick-action launch with home already
 * open, or a share link carrying an id, is forwarded straight to home, and the launcher closes.
 * Otherwise it starts the business SDK, requests a boot ad and resets OTA data. It then plays an
 * optional start video whose completion calls launchNextScreen. That method picks home, the boot
 * ad, the guide or the privacy page from stored flags and then finishes.
 */
package com.cytefen.thinkride.ft.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.cytefen.toast.Toasty;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.SPUtils;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.flavor.bluestar.guide.GuideActivity;
import com.cytefen.thinkride.ft.ad.boot.BootAdActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.widget.ExpandVideoView;

import unnamed.ThinkRideApp;
import unnamed.SplashAdCache;

/**
 * 启动屏
 */
public class LauncherActivity extends AppCompatActivity {

    /**
     * Set only when the start video is used; onDestroy releases it if present.
     */
    public ExpandVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首页已在栈中时，直接带上快捷数据跳转到首页
        if (getIntent().hasExtra("quickData")) {
            int id = getIntent().getIntExtra("quickData", -1);
            // If home is not open yet, the normal start below runs instead; quickData then reaches
            // home only through the last branch of launchNextScreen.
            boolean isInStack = ThinkRideApp.getInstance().isActivityOpen(ThinkRideApp.getGlobalProvider().getHomeClass());
            if (isInStack) {
                Intent intent = new Intent(LauncherActivity.this, ThinkRideApp.getGlobalProvider().getHomeClass());
                intent.putExtra("quickData", id);
                startActivity(intent);
                finish();
                return;
            }
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // For a link ending in ?id=42 this gives 42, stored as bundle_key_share_id. A
                // missing or non-numeric id makes parseInt throw NumberFormatException and lands
                // in the catch.
                int id = Integer.parseInt(uri.getQueryParameter("id"));
                // 用户通过分享的连接点击链接进入
                Toasty.show(this, getString(R.string.navi_share_check_success));
                Intent intent = new Intent(LauncherActivity.this, ThinkRideApp.getGlobalProvider().getHomeClass());
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_share_id", id);
                intent.putExtras(bundle);
                // Together with the MAIN action and LAUNCHER category, these flags start home as a
                // normal launcher entry in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // A bad link only closes the launcher; nothing else opens.
                finish();
            }
            return;
        }
        // 以下是正常启动方式
        // 初始化SDK
        SQSdk.initBusiness();
        // 开启开机广告
        SplashAdCache.requestBootAd();
        // 清除OTA信息
        DeviceWrapper.INSTANCE.reSet();
        // 应用已在运行并被带到前台时结束当前页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the task was already running and is brought forward, the launcher closes
            // without its layout or video, so the existing screens show. The three start-up calls
            // above still run first.
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
        playStartAnimation();
    }

    /**
     * Back is ignored, so the launcher leaves only through its own finish() calls.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // Frees the player whether the video completed or the page closed early.
            videoView.release();
        }
        super.onDestroy();
    }

    public final void playStartAnimation() {
        // When the business setting turns the video off, the next screen opens at once.
        if (!BusinessUtil.isLoadVideoAnimation()) {
            launchNextScreen();
            return;
        }

        videoView = findViewById(R.id.video_view);
        int videoId = ResourcesUtil.getRawId(this, "start_animation");
        // A missing start_animation resource gives 0 and goes on at once; otherwise the player's
        // completion callback goes on.
        if (videoId != 0) {
            videoView.configure(this, videoId,
                    mediaPlayer -> launchNextScreen());
            videoView.play();
        } else {
            launchNextScreen();
        }
    }

    public final void launchNextScreen() {
        // 根据基本功能标志位来判断要展示的第一个页面
        Boolean basicFunctionalStatus = null;
        // An absent key leaves the status null, a third state meaning no mode has been chosen yet.
        if (SPUtils.hasKey("basic_functional")) {
            basicFunctionalStatus = PreferencesManager.getBasicFunctionalStatus();
        }

        // If privacy is not agreed, PrivacyActivity opens. If it is agreed but the guide is
        // unseen, the boot page class opens. If it is agreed and the guide is seen, getTargetClass
        // picks the boot ad or home.
        if (basicFunctionalStatus == null) {
            // 基本功能标志位为空时，按隐私协议与引导页状态决定跳转
            AppUtil.startActivity(this, PreferencesManager.getPrivacyAgreed() ?
                    (isBootPageSeen() ? getTargetClass() : ThinkRideApp.getBootPageClass())
                    : PrivacyActivity.class);
        } else if (basicFunctionalStatus) {
            // 处于基本功能模式
            ThinkRideApp.toHome(LauncherActivity.this, 0, "", null);
        } else {
            // 正常启动
            Intent intent = new Intent(LauncherActivity.this, getTargetClass());
            // Forwards quickData, or -1 when the launch had none.
            intent.putExtra("quickData", getIntent().getIntExtra("quickData", -1));
            startActivity(intent);
        }
        finish();
    }

    public final boolean isBootPageSeen() {
        // With this guide activity in use, the stored boot page flag is not checked and the guide
        // counts as seen.
        if (BusinessUtil.getGuideActivity() == GuideActivity.class) {
            return true;
        }
        return SPUtils.getBoolean("boot_page_is_show");
    }

    public final Class getTargetClass() {
        // The boot ad page is chosen only when a boot ad is fully cached; otherwise home opens.
        return SplashAdCache.hasCompleteBootAd() ?
                BootAdActivity.class : ThinkRideApp.getGlobalProvider().getHomeClass();
    }
}
