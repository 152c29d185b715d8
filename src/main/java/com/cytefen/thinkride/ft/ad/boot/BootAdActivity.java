/*
 * Splash screen that shows a server ad image with a five-second countdown and then opens the home
 * screen. onCreate binds the views, shows the starting count, builds the main-thread handler and
 * asks the presenter for an ad, which bindAd stores and displays. onResume schedules the
 * one-second tick and starts the frame animation. Timeout, skip and ad tap all go through
 * navigate, which acts at most once and finishes the activity.
 */
package com.cytefen.thinkride.ft.ad.boot;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.BootAdPresenter;
import unnamed.ThinkRideApp;

/**
 * 开屏页
 */
public class BootAdActivity extends BaseActivity<BootAdPresenter> {

    public ImageView bgImage;
    public ImageView animView;
    public TextView jumpView;

    public AnimationDrawable animation;
    public Handler handler;
    public BootAd ad;

    public static int MSG_TICK = 100; // 与handler相关
    public static long TICK_DELAY_MS = 1000; // 与handler相关
    public static int COUNTDOWN_SECONDS = 5; // 倒计时长，秒
    /**
     * The label shows 5 at start, then 4 down to 0, and navigation happens on the tick that
     * reaches 0.
     */
    public int remainingSeconds = COUNTDOWN_SECONDS; // 倒计时剩余时间（秒）
    /**
     * Set by navigate so a tick and a tap arriving together open home only once.
     */
    public volatile boolean finished = false; // 是否已跳转到下一页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_ad);
        findViews();
        updateCountdownText();
        initHandler();
        mPresenter.requestAd();
    }

    @Override
    public BootAdPresenter setPresenter() {
        return new BootAdPresenter();
    }

    public void findViews() {
        bgImage = findViewById(R.id.iv_bg);
        animView = findViewById(R.id.iv_anim);
        jumpView = findViewById(R.id.tv_jump);
        jumpView.setOnClickListener(this);
        animView.setOnClickListener(this);
        // The background drawable is looked up by name and must be an AnimationDrawable for the
        // cast in startAnimation.
        animView.setBackgroundDrawable(ContextCompat.getDrawable(this, AppUtil.getDrawableId(this, "animation_boot_ad")));
        findViewById(R.id.rl_ad).setOnClickListener(this);
    }

    public void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each tick lowers the count by one and reposts itself after TICK_DELAY_MS until
                // the count reaches 0, so a full run takes five ticks of about one second each.
                remainingSeconds--;
                updateCountdownText();
                if (remainingSeconds == 0) {
                    navigate(0, "");
                } else {
                    this.sendEmptyMessageDelayed(MSG_TICK, TICK_DELAY_MS);
                }
            }
        };
    }

    public void updateCountdownText() {
        String text = getString(R.string.format_boot_ad_second, remainingSeconds);
        jumpView.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_jump) {
            // The listener is removed first so a second tap cannot start another navigation.
            jumpView.setOnClickListener(null);
            navigate(0, "");
        } else if (id == R.id.iv_anim || id == R.id.rl_ad) {
            LogWrapper.e(TAG, "mAd----->>>> " + ad);
            // Ad taps are ignored until bindAd has stored an ad.
            if (ad == null) {
                return;
            }
            animView.setOnClickListener(null);
            findViewById(R.id.rl_ad).setOnClickListener(null);
            // Link types map to pages: link goes to 1, ecological to 2 and show_menus to 3, each
            // with the ad url as the extra.
            if ("link".equals(ad.getLink())) {
                navigate(1, ad.getUrl());
            } else if ("ecological".equals(ad.getLink())) {
                navigate(2, ad.getUrl());
            } else if ("show_menus".equals(ad.getLink())) {
                navigate(3, ad.getUrl());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            handler.removeCallbacks(null);
            handler = null;
        }
        stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            // Dropping any pending tick before posting restarts the current second on each resume
            // instead of running two tick chains.
            handler.removeMessages(MSG_TICK);
            handler.sendEmptyMessageDelayed(MSG_TICK, TICK_DELAY_MS);
        }
        startAnimation();
    }

    public void startAnimation() {
        if (animation == null && animView != null) {
            animation = (AnimationDrawable) animView.getBackground();
            animation.start();
        }
    }

    public void stopAnimation() {
        if (animation == null) {
            return;
        }
        animation.stop();
        animation = null;
    }

    public final void navigate(int page, String extra) {
        if (finished) {
            return;
        }
        handler.removeMessages(MSG_TICK);
        finished = true;
        // quickData defaults to -1 when the launching intent lacks it and is forwarded to the home
        // screen unchanged.
        int quickData = getIntent().getIntExtra("quickData", -1);
        // An empty extra sends the user to page 0 whatever page was requested, as the timeout and
        // skip paths do.
        if (TextUtils.isEmpty(extra)) {
            ThinkRideApp.toHome(this, 0, "", quickData);
        } else {
            ThinkRideApp.toHome(this, page, extra, quickData);
        }
        finish();
    }

    public void bindAd(BootAd ad) {
        // The tappable animation view becomes visible only when the ad has a target url.
        if (ad != null && !TextUtils.isEmpty(ad.getUrl())) {
            animView.setVisibility(View.VISIBLE);
        }
        this.ad = ad;
        Glide.with(this)
                .load(ad.getImgPath())
                .placeholder(R.drawable.img_layer_placeholder_large)
                .error(R.drawable.img_layer_placeholder_fail_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(bgImage);
    }
}
