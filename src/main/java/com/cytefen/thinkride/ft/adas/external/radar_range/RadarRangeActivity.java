/*
 * Shows and edits the radar warning ranges of an ADAS device: initView reads the target MACs and
 * transport source from the intent, hands the left, right and rear range buttons to the presenter,
 * registers with AdasDispatcher and asks the device for its current parameters. A main-looper
 * handler serialises the flow: message 1 repeats the query every 5000 ms until a parameter reply
 * arrives, and message 0 applies that reply to the screen and the presenter. Clicks and parameter
 * writes are refused while the device is not connected, and the transport is chosen by adasSource
 * (1 uses ConnectHelper with mac, anything else uses EcologyConnectManager with adasMac). The
 * setXxxImage methods swap a side's warning drawable and can animate its height.
 */
package com.cytefen.thinkride.ft.adas.external.radar_range;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.manager.PreferencesManager;

import unnamed.AdasDispatcher;
import unnamed.AdasListener;
import unnamed.AdasProtocol;
import unnamed.ConnectHelper;
import unnamed.RadarRangePresenter;
import unnamed.TireRideNotifier;
import unnamed.ThinkRideApp;

public class RadarRangeActivity extends BaseProActivity<RadarRangePresenter> implements AdasListener {

    private TextView moreLeftText;
    private TextView moderateLeftText;
    private TextView lessLeftText;
    private TextView moreRightText;
    private TextView moderateRightText;
    private TextView lessRightText;
    private ImageView switchImage;
    private View leftTypeView;
    private View rightTypeView;

    private TextView moreBehindText;
    private TextView moderateBehindText;
    private TextView lessBehindText;
    private ImageView afterImage;

    private ImageView motorcycleImage;
    private RelativeLayout rightImageLayout;
    private ImageView rightImage;
    private ImageView leftImage;

    private final int defaultMode = 1;
    /**
     * Last parameters reported by the device; stays null until the first reply, and copyParam
     * builds outgoing edits from it.
     */
    private AdasParam adasParam;
    /**
     * Created in initView and bound to the main looper, so view updates from device callbacks run
     * on the UI thread.
     */
    private Handler handler;

    private String adasMac;
    /**
     * Selects the transport for every request: 1 means ConnectHelper addressed by mac, any other
     * value (default 0) means EcologyConnectManager addressed by adasMac.
     */
    private int adasSource;
    private String mac;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_range;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adasMac = getIntent().getStringExtra("adas_mac");
        adasSource = getIntent().getIntExtra("adas_source", 0);
        mac = getIntent().getStringExtra("mac");
        setContainerBackgroundColor(R.color.white);
        setTitle(R.string.acquisition_radar_range);
        moreLeftText = findViewById(R.id.tv_more_left);
        moderateLeftText = findViewById(R.id.tv_moderate_left);
        lessLeftText = findViewById(R.id.tv_less_left);
        moreRightText = findViewById(R.id.tv_more_right);
        moderateRightText = findViewById(R.id.tv_moderate_right);
        lessRightText = findViewById(R.id.tv_less_right);
        switchImage = findViewById(R.id.iv_switch);

        moreBehindText = findViewById(R.id.tv_more_behind);
        moderateBehindText = findViewById(R.id.tv_moderate_behind);
        lessBehindText = findViewById(R.id.tv_less_behind);
        afterImage = findViewById(R.id.iv_after);

        switchImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_selector));
        switchImage.setSelected(PreferencesManager.getWarnOpenStatus());
        switchImage.setOnClickListener(this);
        leftTypeView = findViewById(R.id.rl_type_left);
        rightTypeView = findViewById(R.id.rl_type_right);
        leftTypeView.setOnClickListener(this);
        rightTypeView.setOnClickListener(this);

        motorcycleImage = findViewById(R.id.iv_motorcycle);
        rightImage = findViewById(R.id.iv_right);
        leftImage = findViewById(R.id.iv_left);
        rightImageLayout = findViewById(R.id.rl_right_img);
        // Widths are 0 until the first layout pass, so this waits for a real width, removes itself
        // so it runs once, then offsets both side images from the centre by half the container
        // width (e.g. width 300 gives a 150 px left margin on the right image and a 150 px right
        // margin on the left image).
        rightImageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rightImageLayout.getWidth() > 0) {
                    rightImageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int rightImgLayoutViewWidth = rightImageLayout.getWidth();
                    int margin = rightImgLayoutViewWidth / 2;
                    ((RelativeLayout.LayoutParams) rightImage.getLayoutParams()).leftMargin = margin;
                    ((RelativeLayout.LayoutParams) leftImage.getLayoutParams()).rightMargin = margin;
                }
            }
        });

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // A parameter reply ends loading, keeps the reply for later edits, and
                    // refreshes both the direction highlight and the presenter's range buttons.
                    case 0:
                        hideLoading();
                        adasParam = (AdasParam) msg.obj;
                        applyDirection(adasParam.getDirection());
                        mPresenter.updateFromParam(adasParam);
                        break;

                    // Retry tick: queryRadarRange schedules this again, so the query repeats every
                    // 5 s until onAdasParam cancels it or the device disconnects.
                    case 1:
                        queryRadarRange();
                        break;
                }
            }
        };
        mPresenter.addLeftButtons(moreLeftText, moderateLeftText, lessLeftText);
        mPresenter.addRightButtons(moreRightText, moderateRightText, lessRightText);
        mPresenter.addBackButtons(moreBehindText, moderateBehindText, lessBehindText);

        AdasDispatcher.addListener(this);
        // First query; it also arms the 5 s retry through the handler, so the handler must already
        // exist.
        queryRadarRange();
    }

    @Override
    public RadarRangePresenter setPresenter() {
        return new RadarRangePresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        //判断设备是否断开
        if (!EcologyConnectManager.isConnectedEcology(adasMac, adasSource)) {
            Toasty.show(this, R.string.bike_not_connected);
            return;
        }
        // The view goes to all three presenter handlers whatever its id.
        mPresenter.onBackClicked(v);
        mPresenter.onLeftClicked(v);
        mPresenter.onRightClicked(v);
        if (v.getId() == R.id.iv_switch) {
            // The new switch state is persisted and pushed to the road navigation session only
            // when one exists.
            switchImage.setSelected(!switchImage.isSelected());
            PreferencesManager.saveWarnOpenStatus(switchImage.isSelected());
            if (ThinkRideApp.getInstance().getRoadNaviSession() != null) {
                ThinkRideApp.getInstance().getRoadNaviSession().setEnabled(switchImage.isSelected());
            }
        } else if (v.getId() == R.id.rl_type_left) {
            // Only the direction changes; the highlight does not move on tap but waits for the
            // device's next parameter reply (message 0).
            sendParam(copyParam().setDirection(0));
        } else if (v.getId() == R.id.rl_type_right) {
            sendParam(copyParam().setDirection(1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending retry or reply so neither touches views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        AdasDispatcher.removeListener(this);
    }

    @Override
    public void onAdasParam(String mac, AdasParam param) {
        //判断是否当前连接的设备
        if (!TextUtils.equals(mac, adasMac)) {
            return;
        }
        if (handler == null) {
            return;
        }

        // Cancels the pending retry before posting the reply, which stops the 5 s query loop.
        handler.removeMessages(1);
        Message message = new Message();
        message.obj = param;
        message.what = 0;
        handler.sendMessage(message);
    }

    @Override
    public void onAdasMessage(String mac, long sq, AdasMsg msg) {

    }

    /**
     * Sends a parameter request and arms a retry 5000 ms later; when disconnected it clears
     * loading, shows a toast and schedules nothing, which ends the retry loop.
     */
    private void queryRadarRange() {
        //判断是否已连接
        if (!EcologyConnectManager.isConnectedEcology(adasMac, adasSource)) {
            hideLoading();
            Toasty.show(this, R.string.bike_not_connected);
            return;
        }
        handler.sendEmptyMessageDelayed(1, 5000);

        showLoading();
        if (adasSource == 1) {
            ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildAdasParameterRequest());
        } else {
            EcologyConnectManager.sendData(adasMac, AdasProtocol.rearAlertFrame);
        }
    }

    /**
     * Shows loading, which stays until the device's next parameter reply hides it; source 1 sends
     * the parameters as JSON, the other transport as a binary frame.
     */
    public void sendParam(AdasParam param) {
        showLoading();
        if (adasSource == 1) {
            ConnectHelper.getInstance().sendData(mac, AdasProtocol.toJson(param));
        } else {
            EcologyConnectManager.sendData(adasMac, AdasProtocol.buildFrame(param));
        }
    }

    /**
     * Returns a new AdasParam holding the back, left, right, direction and TTC values of the last
     * reply, or a default instance if no reply has arrived yet, so edits never change the stored
     * reply directly.
     */
    public AdasParam copyParam() {
        AdasParam param = new AdasParam();
        if (adasParam != null) {
            param.setBack(adasParam.getBack());
            param.setLeft(adasParam.getLeft());
            param.setDirection(adasParam.getDirection());
            param.setTtc(adasParam.getTtc());
            param.setRight(adasParam.getRight());
        }
        return param;
    }

    /**
     * Direction 0 highlights the left mounting option and 1 the right; any other value leaves both
     * unselected.
     */
    private void applyDirection(int direction) {
        leftTypeView.setBackground(ContextCompat.getDrawable(this, direction == 0 ? R.drawable.bg_adas_install_selected : R.drawable.bg_adas_install_unselected));
        rightTypeView.setBackground(ContextCompat.getDrawable(this, direction == 1 ? R.drawable.bg_adas_install_selected : R.drawable.bg_adas_install_unselected));
    }

    //---------------- 更新图片 -------------------

    public void setLeftImage(Object[] params) {
        Drawable drawable = (Drawable) params[0];
        leftImage.setImageDrawable(drawable);
        Drawable leftImgDrawable = leftImage.getDrawable();
        if (leftImgDrawable instanceof AnimationDrawable) {
            AnimationDrawable frameAnim = (AnimationDrawable) leftImage.getDrawable();
            if (frameAnim != null) {
                frameAnim.start();
            }
        }

        if (params.length < 2) {
            return;
        }
        // Starts from the current measured height, so a change while an earlier animation runs
        // continues from wherever it is.
        ValueAnimator different = ValueAnimator.ofInt(leftImage.getHeight(), (int) params[1]);
        different.setDuration(150);
        different.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            leftImage.setLayoutParams(layoutParams);
        });
        different.start();
    }

    /**
     * Same as setLeftImage for the rear image: params[0] is the Drawable and optional params[1]
     * the target height animated over 150 ms.
     */
    public void setAfterImage(Object[] params) {
        Drawable drawable = (Drawable) params[0];
        afterImage.setImageDrawable(drawable);
        Drawable afterImgDrawable = afterImage.getDrawable();
        if (afterImgDrawable instanceof AnimationDrawable) {
            AnimationDrawable frameAnim = (AnimationDrawable) afterImage.getDrawable();
            if (frameAnim != null) {
                frameAnim.start();
            }
        }

        if (params.length < 2) {
            return;
        }
        ValueAnimator different = ValueAnimator.ofInt(afterImage.getHeight(), (int) params[1]);
        different.setDuration(150);
        different.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = afterImage.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            afterImage.setLayoutParams(layoutParams);
        });
        different.start();
    }

    /**
     * Same as setLeftImage for the right image: params[0] is the Drawable and optional params[1]
     * the target height animated over 150 ms.
     */
    public void setRightImage(Object[] params) {
        Drawable drawable = (Drawable) params[0];
        rightImage.setImageDrawable(drawable);
        Drawable rightImgDrawable = rightImage.getDrawable();
        if (rightImgDrawable instanceof AnimationDrawable) {
            AnimationDrawable frameAnim = (AnimationDrawable) rightImage.getDrawable();
            if (frameAnim != null) {
                frameAnim.start();
            }
        }

        if (params.length < 2) {
            return;
        }
        ValueAnimator different = ValueAnimator.ofInt(rightImage.getHeight(), (int) params[1]);
        different.setDuration(150);
        different.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = rightImage.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            rightImage.setLayoutParams(layoutParams);
        });
        different.start();
    }
}
