/*
 * Lets the user pick which vehicle signal to pair (1 brake, 2 left turn, 3 right turn) and opens
 * SignalPairDetailActivity for it, but only when the Bluetooth link for the mac passed by start is
 * up. In initView it finds the views, draws each part's on or off icon from the KeySettingManager
 * cache, and, if connected, asks the device for its current pairing state. The cached icons are
 * redrawn when a LedEvent with code 456 arrives, which the detail page posts after it caches a
 * pairing result. The connect button follows connection changes reported through the DataComponent
 * device-status listener.
 */
package com.lorrilin.flexiblescreen.ui.signalpair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转向灯和刹车灯配对
 */
public class SignalPairActivity extends BaseProActivity implements OnDeviceStatusListener {
    /**
     * 控制组件
     */
    public View turnLeftLayout;
    public View turnRightLayout;
    public View brakeLayout;
    /**
     * 匹配产品图
     */
    public ImageView turnLeftIcon;
    public ImageView turnRightIcon;
    public ImageView brakeIcon;
    /**
     * 匹配产品名
     */
    public TextView brakeText;
    public TextView turnLeftText;
    public TextView turnRightText;
    /**
     * 蓝牙连接按钮
     */
    public Button bleConnectButton;
    /**
     * mac 地址
     */
    public String mac;
    /**
     * 控制对应的上的功能
     * 1 - 刹车 2 - 左转 3 - 右转
     */
    public int selectedPart = 2;
    /**
     * 已弹过配对提示的部位
     */
    public Map<Integer, Boolean> promptedParts = new HashMap<>();

    /**
     * The mac extra is read back in initView, and every connection check and message in this
     * activity uses it.
     */
    public static void start(Context context, String mac) {
        Intent intent = new Intent(context, SignalPairActivity.class);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    /**
     * 是否为第一次配对弹窗
     */
    public final boolean markPromptShown(int part) {
        // Returns true only the first time a part is asked about, and records it so later calls
        // return false. The map belongs to this instance, so a recreated activity prompts again.
        if (promptedParts.containsKey(part)) {
            return false;
        }
        promptedParts.put(part, true);
        return true;
    }

    /**
     * 显示配对提示弹框
     */
    public final void showPairTipDialog() {
        // Only a result of 1 (the continue button) opens the detail page. Any other result closes
        // the dialog and nothing else happens.
        ChooseDialogDelegate.show(this,
                "",
                getString(R.string.flex_signal_pair_tip),
                getString(R.string.flex_pair_later),
                getString(R.string.flex_continue),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        if (result.intValue() == 1) {
                            enterDetailPage();
                        }
                    }
                });
    }

    /**
     * 蓝牙是否已经连接
     */
    public final boolean isBleConnected() {
        // Only state 1 counts as connected. Any other value, for this mac, is treated as
        // disconnected.
        return FlexScreenComponent.getPageAction().getBleConnectState(mac) == 1;
    }

    public final void refreshConnectButton() {
        if (isBleConnected()) {
            bleConnectButton.setText(R.string.flex_ble_connected);
        } else {
            bleConnectButton.setText(R.string.flex_ble_connect);
        }
        // The selected state follows the connection too, so the button's look and its text stay in
        // step.
        bleConnectButton.setSelected(isBleConnected());
    }

    /**
     * 刷新信号灯的亮灭情况
     */
    public final void refreshSignalIcons() {
        // Uses the same part codes as selectedPart. Each status is the last value the detail page
        // stored with cachePartStatus, and true picks the lit drawable.
        boolean brakeStatus = KeySettingManager.getPartStatus(1);
        int brakeId = brakeStatus ? R.drawable.flex_img_signal_pair_on_brake : R.drawable.flex_img_signal_pair_brake;
        brakeIcon.setImageResource(brakeId);
        boolean turnLeftStatus = KeySettingManager.getPartStatus(2);
        int turnLeftId = turnLeftStatus ? R.drawable.flex_img_signal_pair_on_turn_left : R.drawable.flex_img_signal_pair_turn_left;
        turnLeftIcon.setImageResource(turnLeftId);
        boolean turnRightStatus = KeySettingManager.getPartStatus(3);
        int turnRightId = turnRightStatus ? R.drawable.flex_img_signal_pair_on_turn_right : R.drawable.flex_img_signal_pair_turn_right;
        turnRightIcon.setImageResource(turnRightId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_signal_pair;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_key_signal_pair_car));
        // mac has to be set before refreshConnectButton and the request below, because both call
        // isBleConnected, which reads it.
        mac = getExtraString("mac");
        turnLeftLayout = findViewById(R.id.cl_pair_turn_left);
        turnRightLayout = findViewById(R.id.cl_pair_turn_right);
        brakeLayout = findViewById(R.id.cl_pair_brake);
        brakeIcon = findViewById(R.id.iv_brake);
        turnLeftIcon = findViewById(R.id.iv_turn_left);
        turnRightIcon = findViewById(R.id.iv_turn_right);
        brakeText = findViewById(R.id.tv_brake);
        turnLeftText = findViewById(R.id.tv_turn_left);
        turnRightText = findViewById(R.id.tv_turn_right);
        bleConnectButton = findViewById(R.id.bt_ble_connect);
        // Runs after the three text views are found, since it writes into them.
        stringBind();
        turnLeftLayout.setOnClickListener(this);
        turnRightLayout.setOnClickListener(this);
        brakeLayout.setOnClickListener(this);
        bleConnectButton.setOnClickListener(this);
        refreshSignalIcons();
        refreshConnectButton();
        // 第一次发送蓝牙命令，同步当前配对情况，之后监听数据变化
        if (isBleConnected()) {
            // 蓝牙已经连接
            FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.getPartMatchInfo());
        } else {
            // When not connected, no request is sent and the icons show only the cached states
            // until a 456 event arrives.
            LogWrapper.e(TAG, "未连接");
        }
    }

    private void stringBind() {
        // Each label gets ">>" appended to the localized part name.
        brakeText.setText(getString(R.string.flex_signal_pair_brake) + ">>");
        turnLeftText.setText(getString(R.string.flex_signal_pair_turn_left) + ">>");
        turnRightText.setText(getString(R.string.flex_signal_pair_turn_right) + ">>");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The connect button returns early in both branches, so selectedPart keeps its value. The
        // screen opens only when not connected.
        if (id == R.id.bt_ble_connect) {
            // 连接蓝牙
            if (isBleConnected()) {
                showToast(getString(R.string.flex_ble_connected));
                return;
            }
            DataComponent.getIAction().toBleConnectActivity(this);
            return;
        }
        // An id that matches none of the parts leaves selectedPart unchanged, starting from the
        // default 2.
        if (id == R.id.cl_pair_turn_left) {
            selectedPart = 2;
        } else if (id == R.id.cl_pair_turn_right) {
            selectedPart = 3;
        } else if (id == R.id.cl_pair_brake) {
            selectedPart = 1;
        }
        if (isBleConnected()) {
            // Example: tapping brake twice while connected sets selectedPart to 1 both times. The
            // first tap shows the tip dialog, and the second opens the detail page directly.
            if (markPromptShown(selectedPart)) {
                showPairTipDialog();
            } else {
                enterDetailPage();
            }
        } else {
            // When disconnected, no prompt is recorded, so the first tap after connecting still
            // shows the tip.
            showBleConnectTip();
        }
    }

    /**
     * 进入详情页
     */
    private void enterDetailPage() {
        // The detail page reads selectedPart as its "signal" extra.
        SignalPairDetailActivity.start(this, selectedPart);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 监听蓝牙连接状态
        DataComponent.addDeviceStatusListener(this);
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no status callback lands while the activity is tearing
        // down.
        DataComponent.removeDeviceStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceStatus(String mac, int status, int connectStatus) {
        // 显示蓝牙连接状态
        refreshConnectButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        int code = event.getCode();
        // Other codes are ignored here. Code 456 follows the cache update in
        // SignalPairDetailActivity.
        if (code == 456) {
            refreshSignalIcons();
        }
    }

    /**
     * 显示连接蓝牙弹框
     */
    public final void showBleConnectTip() {
        TextDialogDelegate.show(this,
                "",
                getString(R.string.flex_signal_pair_ble_connect),
                getString(R.string.flex_screen_known));
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }
}
