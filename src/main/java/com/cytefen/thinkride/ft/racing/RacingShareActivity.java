/*
 * Shows a share card with the user's avatar, masked account name, device name, the speed and
 * distance race results and a QR image, then captures the root layout as a bitmap and hands it to
 * the share helper. open packs the device name and rank into the Intent, and onCreate reads them
 * and calls setup, which fills the views and registers a global-layout listener. The static
 * layoutHandled flag picks the capture path: while it is false, the first layout sets it and
 * schedules a delayed capture behind a loading indicator; once it is true, later instances capture
 * on their first layout.
 */
package com.cytefen.thinkride.ft.racing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.BitmapUtils;
import unnamed.ThinkRideApp;

public class RacingShareActivity extends BaseToolbarActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static, so it outlives any single instance. The shown code only ever sets it to true, so
     * after the first delayed capture every later instance of this screen captures as soon as it
     * is laid out.
     */
    public static boolean layoutHandled = false;

    public View rootLayout;
    public ImageView headImage;
    public TextView usernameText;
    public TextView deviceNameText;
    public ImageView qrcodeImage;

    public TextView speedTimeText;
    public TextView distanceTimeText;
    public TextView speedRateText;
    public TextView maxSpeedText;
    public TextView topDistanceText;

    public String deviceName;
    public RacingRecordRank rank;

    public Handler handler;

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void bindView() {
        headImage = (ImageView) findViewById(R.id.img_head);
        usernameText = (TextView) findViewById(R.id.tv_username);
        deviceNameText = (TextView) findViewById(R.id.tv_device_name);
        qrcodeImage = (ImageView) findViewById(R.id.iv_wechat_qrcode);

        speedTimeText = (TextView) findViewById(R.id.tv_racing_time_speed);
        topDistanceText = (TextView) findViewById(R.id.tv_racing_top_distance);
        maxSpeedText = (TextView) findViewById(R.id.tv_racing_top_maxspeed);
        distanceTimeText = (TextView) findViewById(R.id.tv_racing_time_distance);
        speedRateText = (TextView) findViewById(R.id.tv_racing_top_rate_speed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_racing_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceName = getIntent().getStringExtra("device_name");
        rank = getIntent().getParcelableExtra("device_rank");
        setup();
        // On this path handler stays null. onGlobalLayout then takes the direct shareScreenshot
        // branch and never touches it, and onDestroy checks for null.
        if (layoutHandled) {
            return;
        }
        showLoading("");
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                shareSnapshot(RacingShareActivity.this);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending delayed message so that no capture is attempted after the activity
            // has been destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that this runs once per instance, even though further
        // layout passes happen as images load.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (layoutHandled) {
            shareScreenshot();
        } else {
            layoutHandled = true;
            // If the flag is still false here, it was also false when this instance's onCreate
            // ran, because the shown code only sets it to true, so handler exists. The capture
            // then runs one second after first layout rather than during it, and the handler hides
            // the loader before sharing.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public final void setup() {
        rootLayout = findViewById(R.id.cl_racing_share_root);
        rootLayout.setBackgroundResource(AppUtil.getDrawableId(this, "img_racing_share_bg"));
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        ((ImageView) findViewById(R.id.iv_racing_share_speed)).setBackgroundResource(AppUtil.getDrawableId(this, "img_racing_share_bg_speed"));
        ((ImageView) findViewById(R.id.iv_racing_share_distance)).setBackgroundResource(AppUtil.getDrawableId(this, "img_racing_share_bg_distance"));

        ImageLoader.displayImage(this, ThinkRideApp.getAccount().getAvatar(), headImage);
        usernameText.setText(getString(R.string.user) + ":" + ValidCheckingUtil.displayPhone(ThinkRideApp.getAccountName2()));
        deviceNameText.setText(deviceName);
        LogWrapper.e("RacingShareActivityV2", "竞速---->>> " + rank);
        if (rank != null) {
            RacingRecord speedRecord = rank.getSpeedRecord();
            if (speedRecord != null) {
                String record_time = TimeUtil.formatRacingTime(speedRecord.getStartTime(), speedRecord.getEndTime());
                speedTimeText.setText(record_time);
                // The int cast truncates a fractional rate, so 12.9 is shown as "12".
                speedRateText.setText((int) speedRecord.getRate() + "");
            }
            RacingRecord distanceRecord = rank.getDistanceRecord();
            if (distanceRecord != null) {
                String record_time = TimeUtil.formatRacingTime(distanceRecord.getStartTime(), distanceRecord.getEndTime());
                distanceTimeText.setText(record_time);
                maxSpeedText.setText((int) distanceRecord.getMaxSpeed() + "");
                topDistanceText.setText((int) distanceRecord.getRate() + "");
            }
        }
        // Memory and disk caching are both turned off, so the QR image is fetched again on every
        // launch, and the placeholder drawable shows until it arrives.
        Glide.with(ThinkRideApp.getApplication()).load("http://oss1.support.vendor.example/wechat/subscribe/account.jpg")
                        .placeholder(R.drawable.img_subscribe_account)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(qrcodeImage);
    }

    public static void open(Context context, String deviceName, RacingRecordRank rank) {
        Intent intent = new Intent(context, RacingShareActivity.class);
        // These keys must match the ones read in onCreate. rank may be null, and setup then leaves
        // the record views unfilled.
        intent.putExtra("device_name", deviceName);
        intent.putExtra("device_rank", rank);
        context.startActivity(intent);
    }

    public final void shareScreenshot() {
        Bitmap bitmap = null;
        // Any exception from capturing or sharing is printed and swallowed, so a failed capture
        // just means nothing is shared.
        try {
            bitmap = BitmapUtils.captureView(rootLayout);
            AppUtil.shareBitmapPic(this, bitmap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareSnapshot(RacingShareActivity activity) {
        activity.shareScreenshot();
    }
}
