/*
 * Lets the user pick one of four screen views for a connected device and sends the choice through
 * the presenter. Four parallel lists built in onCreate share one position index: a grid tap sets
 * pendingScreen, confirm sends the byte at that position, and device reports arriving over
 * EventBus set currentScreen. The state field moves between waiting for status, selected, loading
 * and no response, and decides which taps and confirms are accepted. A main-thread Handler drives
 * 5 second timeouts that either query the device again or report a failure.
 */
package com.cytefen.thinkride.ft.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CodeHolder;
import unnamed.ConnectEvent;
import unnamed.ConnectHelper;
import unnamed.ScanLoadingDialog;
import unnamed.ScreenOptionIcon;
import unnamed.ScreenItemAdapter;
import unnamed.ScreenSettingPresenter;
import unnamed.SettingItem;

public class ScreenSettingActivity extends BaseActivity<ScreenSettingPresenter>
        implements AdapterView.OnItemClickListener {

    public QMUITopBarLayout    topBar;
    public QMUIRoundButton     confirmButton;
    public GridView            screenGrid;
    public TextView            tipView;

    public ScreenItemAdapter   screenAdapter;
    public ArrayList<String>   screenTitles;
    public ArrayList<String>   screenTips;
    public List<ScreenOptionIcon>  screenOptions;
    public ArrayList<Byte>     screenValues;

    public String deviceMac;
    public String deviceTuc;
    /**
     * Both stay -1 until the device first reports a screen; taps and confirm are refused while
     * currentScreen is -1.
     */
    public int currentScreen = INVALID_VALUE;
    public int pendingScreen = INVALID_VALUE;
    private static final int INVALID_VALUE = -1;

    public ScanLoadingDialog loadingDialog;
    /**
     * Starts in the waiting state, so taps show a no-status toast and the back key is ignored
     * until a device report arrives.
     */
    public int state = RD;

    private static final int MSG_STATE_CONFIRM = 1;
    private static final int MSG_LOADING_TIMEOUT = 2;
    private static final int MSG_RECONFIRM_RESULT = 3;

    //等待设备状态
    private static final int RD = 1;
    //已选择视角
    private static final int RDS = 2;
    //加载弹窗
    private static final int RDSL = 3;
    //设备无响应
    private static final int RDSR = 4;

    public void initExtra() { }

    @Override
    public ScreenSettingPresenter setPresenter() {
        return new ScreenSettingPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list builders must run before initGridView, which hands screenOptions and
        // screenTitles to the adapter; registering on EventBus before asking the presenter for the
        // setting lets the reply reach the subscribers below.
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this)
                .inflate(R.layout.activity_screen_settings, null));
        initViews();
        deviceMac = getIntent().getStringExtra("mac");
        deviceTuc = getIntent().getStringExtra("tuc");
        initTopBar();
        initExtra();
        initScreenValues();
        initScreenTitles();
        initScreenTips();
        initScreenIcons();
        initGridView();
        EventBus.getDefault().register(this);
        mPresenter.updateSetting(deviceMac, deviceTuc);
    }

    @Override
    public int dragBackDirection() {
        return 0;
    }

    @Override
    public void doOnBackPressed() {
        // While still waiting for device status the back key does nothing; the top-bar back button
        // still finishes at any time.
        if (state == RD)
            return;
        finish();
    }

    public final void initViews() {
        topBar = findViewById(R.id.topbar);
        screenGrid = findViewById(R.id.screen_gv);
        confirmButton = findViewById(R.id.confirm_bt);
        tipView = findViewById(R.id.screen_tip_tv);
        // The click reaches onClick, which passes it to onBtnClick.
        findViewById(R.id.confirm_bt).setOnClickListener(this);
    }

    public void initScreenIcons() {
        int[] screenIcons = new int[] {
                R.drawable.icon_front_screen,
                R.drawable.icon_post_screen,
                R.drawable.icon_composite_picture_a,
                R.drawable.icon_composite_picture_b
        };
        screenOptions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ScreenOptionIcon item = new ScreenOptionIcon(screenIcons[i]);
            screenOptions.add(item);
        }
    }

    /**
     * Index i holds the byte sent to the device for grid position i, so this list must keep the
     * same order as the titles, tips and icons.
     */
    public void initScreenValues() {
        screenValues = new ArrayList<>();
        screenValues.add((byte) 0);
        screenValues.add((byte) 1);
        screenValues.add((byte) 2);
        screenValues.add((byte) 3);
    }

    public void initScreenTips() {
        screenTips = new ArrayList<>();
        screenTips.add(getString(R.string.screen_tip_front));
        screenTips.add(getString(R.string.screen_tip_post));
        screenTips.add(getString(R.string.screen_tip_composite_pic_a));
        screenTips.add(getString(R.string.screen_tip_composite_pic_b));
    }

    public void initScreenTitles() {
        screenTitles = new ArrayList<>();
        screenTitles.add(getString(R.string.front_screen));
        screenTitles.add(getString(R.string.post_screen));
        screenTitles.add(getString(R.string.composite_picture_a));
        screenTitles.add(getString(R.string.composite_picture_b));
    }

    public void initTopBar() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> finish());
    }

    public TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.screen_display));
        titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public void initGridView() {
        screenGrid = findViewById(R.id.screen_gv);
        screenAdapter = new ScreenItemAdapter(this, screenOptions, screenTitles);
        screenGrid.setAdapter(screenAdapter);
        tipView.setText("");
        screenAdapter.notifyDataSetChanged();
        screenGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps during a pending submit are ignored without feedback, while taps before any device
        // status get a toast.
        if (state == RDSL)
            return;
        if (currentScreen == INVALID_VALUE
                || state == RD
                || state == RDSR) {
            Toasty.show(this, getString(R.string.no_device_status));
            return;
        }
        // Only the local selection and tip change here; nothing is sent until confirm, and the
        // button is recolored for the new choice.
        pendingScreen = position;
        tipView.setText(screenTips.get(position));
        screenAdapter.setSelectedIndex(pendingScreen);
        screenAdapter.notifyDataSetChanged();
        updateConfirmButton(RDS);
    }

    @Override
    public void onClick(View v) {
        onBtnClick(v);
    }

    public void onBtnClick(View v) {
        if (v.getId() == R.id.confirm_bt)
            submitScreen();
    }

    /**
     * Sends only when status is known, the choice differs from the device's current screen and the
     * state is selected; for example current 0, pending 2 and state RDS pass and send
     * screenValues.get(2).
     */
    public void submitScreen() {
        if (currentScreen == INVALID_VALUE)
            return;
        if (currentScreen == pendingScreen)
            return;
        if (state != RDS)
            return;
        // Entering the loading state first blocks further taps and confirms until a reply or a
        // timeout moves it back.
        updateConfirmButton(RDSL);
        showLoadingDialog3();
        mPresenter.updateSettingValue(
                deviceMac,
                deviceTuc,
                screenValues.get(pendingScreen),
                pendingScreen
        );
    }

    /**
     * After 5 seconds without a reply the handler asks the presenter for the setting again rather
     * than failing; the dialog is built on first use and dropped on dismiss, so the next call
     * builds a new one.
     */
    public void showLoadingDialog3() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, 5000);
        }
        if (loadingDialog == null)
            loadingDialog = new ScanLoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog == null)
            return;
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * While loading, schedules a failure after 5 seconds; otherwise returns to waiting and marks
     * the device unresponsive after 5 seconds unless a report arrives first, because
     * updateCurrentScreen removes that message.
     */
    public void scheduleRefresh() {
        if (handler == null)
            return;
        if (state == RDSL) {
            handler.sendEmptyMessageDelayed(MSG_RECONFIRM_RESULT, 5000);
            return;
        }
        updateConfirmButton(RD);
        handler.sendEmptyMessageDelayed(MSG_STATE_CONFIRM, 5000);
    }

    /**
     * Runs for every device report. If a submit is pending, both timeouts are cancelled and the
     * reported screen decides the outcome: pending 2 with report 2 gives the success toast, report
     * 0 gives the failure toast. Either way the report then becomes both current and pending, so
     * the grid ends showing what the device says and the state returns to selected with the
     * inactive button color.
     */
    public void updateCurrentScreen(int newPeriod) {
        if (state == RDSL) {
            if (handler != null) {
                handler.removeMessages(MSG_LOADING_TIMEOUT);
                handler.removeMessages(MSG_RECONFIRM_RESULT);
            }
            if (newPeriod != pendingScreen) {
                onSetFailed(2);
            } else {
                showSetSucceed();
            }
        }
        this.currentScreen = newPeriod;
        this.pendingScreen = newPeriod;
        screenAdapter.setSelectedIndex(currentScreen);
        screenAdapter.notifyDataSetChanged();
        if (handler != null)
            handler.removeMessages(MSG_STATE_CONFIRM);
        updateConfirmButton(RDS);
    }

    // reason 1: no answer from the device, the selection falls back to the current screen
    public void onSetFailed(int reason) {
        if (reason == 1) {
            pendingScreen = currentScreen;
            screenAdapter.setSelectedIndex(currentScreen);
            screenAdapter.notifyDataSetChanged();
        }
        // Every reason shows the same toast and leaves the loading state; with reason 2 the
        // selection is not reset here because updateCurrentScreen overwrites it right after.
        Toasty.show(this, R.string.dvr_period_failed_set_tip);
        dismissLoadingDialog();
        updateConfirmButton(RDS);
    }

    public void showSetSucceed() {
        Toasty.show(this, R.string.dvr_period_succeed_set_tip);
        dismissLoadingDialog();
    }

    /**
     * The button gets #0c0c0c only in the selected state with a valid pending screen that differs
     * from current; every other case, including loading and no response, gets #858585. The state
     * is stored before the color is worked out.
     */
    public void updateConfirmButton(int newState) {
        state = newState;
        confirmButton.setBackgroundColor(
                Color.parseColor(state == RDS ?
                        currentScreen == pendingScreen || pendingScreen == INVALID_VALUE
                                ? "#858585"
                                : "#0c0c0c"
                        : "#858585"));
    }

    /**
     * mac and tuc are read back in onCreate and identify the device in every presenter call and
     * event check.
     */
    public static void launch(Context context, String mac, String tuc) {
        Intent intent = new Intent(context, ScreenSettingActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("tuc", tuc);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (handler != null) {
            // Clearing queued messages and nulling the handler keeps pending timeouts from running
            // after destruction; the null checks elsewhere then skip scheduling.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectChanged(ConnectEvent event) {
        // Closes the page only when the event is for this device and it is no longer BLE
        // connected; an empty mac never matches.
        if (!TextUtils.isEmpty(deviceMac)
                && deviceMac.equals(event.getMac())
                && !ConnectHelper.getInstance().isBleConnected(deviceMac))
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBleDvrMsg(SettingItem eventBusProtocol) {
        int resultTag = eventBusProtocol.getType();
        // Only type 2 is handled; its label must equal this device's mac, and value2 is taken as
        // the grid position.
        switch (resultTag) {
            case 2:
                if (!TextUtils.isEmpty(deviceMac) && deviceMac.equals(eventBusProtocol.getLabel())) {
                    int index = eventBusProtocol.getValue2();
                    updateCurrentScreen(index);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodGet(CodeHolder event) {
        // The event carries no device id, so it is only used while this mac and tuc pair is
        // connected; its code is used directly as the grid position.
        if (!DeviceWrapper.INSTANCE.isDeviceConnectByTucAndMac(deviceMac, deviceTuc))
            return;
        updateCurrentScreen(event.getCode());
    }

    /**
     * Built at field initialization on the thread that creates the activity, so messages run there
     * and may touch views. Each message maps to one timeout: status confirm marks the device
     * unresponsive, loading timeout queries the setting again, and reconfirm reports a failure
     * with reason 1.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STATE_CONFIRM:
                    updateConfirmButton(RDSR);
                    break;
                case MSG_LOADING_TIMEOUT:
                    mPresenter.updateSetting(
                            deviceMac, deviceTuc
                    );
                    break;
                case MSG_RECONFIRM_RESULT:
                    onSetFailed(1);
                    break;
            }
        }
    };

}
