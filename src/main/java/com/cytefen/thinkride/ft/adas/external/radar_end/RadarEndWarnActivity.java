/*
 * Lets the user toggle a locally saved collision-warning switch and step the ADAS device's ttc
 * value, shown as a sensitivity from 1 to 5. On start, the screen registers as an AdasDispatcher
 * listener and asks the device for its current parameters. Replies for adasMac are passed to
 * timeoutHandler as what 1, which stores param and refreshes the label. Each request or send also
 * posts a what 2 after 3000 ms, which only hides the loading indicator. The minus and plus buttons
 * send a changed copy of param, and the label changes only when the device reports back.
 */
package com.cytefen.thinkride.ft.adas.external.radar_end;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.manager.PreferencesManager;

import unnamed.AdasDispatcher;
import unnamed.AdasListener;
import unnamed.AdasProtocol;
import unnamed.ConnectHelper;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;

public class RadarEndWarnActivity extends BaseProActivity implements AdasListener {

    public ImageView switchView;
    public QMUIAlphaImageButton reduceButton;
    public QMUIAlphaImageButton addButton;
    public TextView countdownView;

    /**
     * This is the upper limit for the plus button. getSensitivityText has labels for 1 through 5.
     */
    public final int maxSensitivity = 5;
    public String adasMac;
    /**
     * 1 sends through ConnectHelper to mac using JSON. Any other value sends through
     * EcologyConnectManager to adasMac using a protocol frame.
     */
    public int source = 0;
    public String mac;
    public Handler timeoutHandler;
    /**
     * Starts at 0, so the label is empty until the first reply arrives.
     */
    public int sensitivity;
    /**
     * Stays null until the device replies, and both buttons do nothing while it is null.
     */
    public AdasParam param;

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_end_warning;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adasMac = getIntent().getStringExtra("adas_mac");
        source = getIntent().getIntExtra("adas_source", 0);
        mac = getIntent().getStringExtra("mac");
        setContainerBackgroundColor(R.color.white);
        setTitle(R.string.rear_end_warning_sensitivity);
        switchView = findViewById(R.id.iv_switch);
        reduceButton = findViewById(R.id.ib_reduce);
        countdownView = findViewById(R.id.tv_countdown);
        addButton = findViewById(R.id.ib_add);
        switchView.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        switchView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_selector));
        // The switch state comes only from preferences and is not read from the device.
        switchView.setSelected(PreferencesManager.getWarnCollisionStatus());
        countdownView.setText(getSensitivityText(sensitivity));
        AdasDispatcher.addListener(this);
        // what 1 carries received parameters, what 2 is the response timeout
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both the reply and the timeout clear the loading state, but only a reply changes
                // the data.
                hideLoading();
                if (msg.what == 1) {
                    param = (AdasParam) msg.obj;
                    // The device's ttc becomes the shown sensitivity. For example, ttc 4 shows the
                    // high-sensitivity text.
                    sensitivity = param.getTtc();
                    countdownView.setText(getSensitivityText(sensitivity));
                }
            }
        };
        requestData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_switch) {
            switchView.setSelected(!switchView.isSelected());
            // The new state is persisted and, if a secondary recorder exists, applied to it
            // immediately.
            PreferencesManager.saveWarnCollisionStatus(switchView.isSelected());
            if (ThinkRideApp.getInstance().getSecondaryRecorder() != null)
                ThinkRideApp.getInstance().getSecondaryRecorder().setEnabled(switchView.isSelected());
        } else if (id == R.id.ib_reduce) {
            if (!EcologyConnectManager.isConnectedEcology(adasMac, source)) {
                Toasty.show(this, R.string.bike_not_connected);
                return;
            } else {
                // Keeps the value at 1 or above. For example, sensitivity 1 gives 0, so nothing is
                // sent.
                if (sensitivity - 1 <= 0) {
                    return;
                }
            }
            if (param == null) {
                return;
            }
            // Sends a copy, so param and sensitivity keep the last device-reported values until
            // the device replies.
            sendParam(copyParam().setTtc(sensitivity - 1));
        }else if (v.getId() == R.id.ib_add) {
            if (!EcologyConnectManager.isConnectedEcology(adasMac, source)) {
                Toasty.show(this, R.string.bike_not_connected);
                return;
            } else {
                // For example, sensitivity 5 gives 6, which exceeds 5, so the tap is ignored.
                if (sensitivity + 1 > maxSensitivity) {
                    return;
                }
            }
            if (param == null) {
                return;
            }
            sendParam(copyParam().setTtc(sensitivity + 1));
        }
    }

    /**
     * Builds a new object holding all five fields of param. Callers must check that param is
     * non-null first.
     */
    public AdasParam copyParam() {
        AdasParam copyParam = new AdasParam();
        copyParam.setBack(param.getBack());
        copyParam.setLeft(param.getLeft());
        copyParam.setDirection(param.getDirection());
        copyParam.setTtc(param.getTtc());
        copyParam.setRight(param.getRight());
        return copyParam;
    }

    /**
     * Any value outside 1 to 5, including the initial 0, gives an empty label.
     */
    public final String getSensitivityText(int sensitivity) {
        if (sensitivity == 5) {
            return getString(R.string.very_high_sensitivity);
        } else if (sensitivity == 4) {
            return getString(R.string.high_sensitivity);
        } else if (sensitivity == 3) {
            return getString(R.string.sensitivity_medium);
        } else if (sensitivity == 2) {
            return getString(R.string.low_sensitivity);
        } else if (sensitivity == 1) {
            return getString(R.string.very_low_sensitivity);
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeoutHandler != null) {
            // Drops any pending timeout or reply so neither touches the views after destruction.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        AdasDispatcher.removeListener(this);
    }

    @Override
    public void onAdasMessage(String mac, long state, AdasMsg msg) {

    }

    @Override
    public void onAdasParam(String mac, AdasParam other) {
        // Replies from other devices are ignored. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(mac, adasMac)) {
            return;
        }
        // The reply arrived, so the pending timeout for this request is cancelled.
        timeoutHandler.removeMessages(2);
        Message message = new Message();
        message.what = 1;
        message.obj = other;
        timeoutHandler.sendMessage(message);
    }


    public void sendParam(AdasParam param) {
        showLoading();
        // If no reply comes within 3000 ms, loading is hidden and param stays unchanged.
        timeoutHandler.sendEmptyMessageDelayed(2, 3000);
        if (source == 1) {
            ConnectHelper.getInstance().sendData(mac, AdasProtocol.toJson(param));
        } else {
            EcologyConnectManager.sendData(adasMac, AdasProtocol.buildFrame(param));
        }
    }

    public final void requestData() {
        // When the device is not connected, only a toast is shown and no timeout is scheduled.
        if (!EcologyConnectManager.isConnectedEcology(adasMac, source)) {
            hideLoading();
            Toasty.show(this, R.string.bike_not_connected);
        } else {
            showLoading();
            timeoutHandler.sendEmptyMessageDelayed(2, 3000);
            if (source == 1) {
                ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildAdasParameterRequest());
            } else {
                EcologyConnectManager.sendData(adasMac, AdasProtocol.rearAlertFrame);
            }
        }
    }
}
