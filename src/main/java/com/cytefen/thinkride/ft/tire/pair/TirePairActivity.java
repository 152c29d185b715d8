/*
 * Scans for tire sensors and lets the user pick one to pair to the position given by the
 * tire_index extra. onCreate reads the extras, binds views, starts the spinning scan icon, builds
 * the adapter and registers the scan callback, whose results reach the adapter through
 * PairResultRunnable. Confirm checks prerequisites, then sends the selected sensor either as a
 * JSON message over the device connection or through the presenter, depending on data_source. A
 * matching TireMatchResultEvent marks the screen paired, which blocks further results and clicks
 * and starts a three-second countdown that closes it.
 */
package com.cytefen.thinkride.ft.tire.pair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.tire.help.ScanTireDeviceHelpActivity;
import com.cytefen.thinkride.sdk.SQSdk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.LogRecordApiClient;
import unnamed.ConnectHelper;
import unnamed.DeviceDataCache;
import unnamed.TireMatchResultEvent;
import unnamed.TireSensorPairPresenter;
import unnamed.TireDeviceNumDialog;
import unnamed.TireRideNotifier;
import unnamed.TireScanCallback;
import unnamed.TireStatus;

public class TirePairActivity extends BaseActivity<TireSensorPairPresenter> {

    public QMUITopBarLayout topBar;
    public ImageView scanIcon;
    public RecyclerView deviceList;
    public TextView confirmButton;
    public TextView successText;
    public TextView installTipText;
    public ImageView tutorialImage;
    /**
     * Set only by onPaired and never cleared; once true, scan results and clicks are ignored.
     */
    public boolean paired = false;

    //data from intent
    public int dataSource;
    public int tireIndex;
    public String mac;
    public TireDeviceAdapter adapter;
    public Animation scanAnimation;
    /**
     * Message code 100 carries the remaining countdown seconds in arg1; the field is nulled in
     * onDestroy so late ticks stop.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                scheduleCountdown(msg.arg1);
            }
        }
    };

    /**
     * Each result is posted to the UI thread via PairResultRunnable; results arriving before
     * initAdapter or after pairing are dropped.
     */
    public TireScanCallback scanCallback = new TireScanCallback(2, (mac, tireStatus) -> {
        LogWrapper.e(TAG, "胎压检测：" + mac);
        if (adapter == null) return;
        if (paired) return;
        runOnUiThread(new PairResultRunnable(TirePairActivity.this, tireStatus));
    });


    @Override
    public TireSensorPairPresenter setPresenter() {
        return new TireSensorPairPresenter();
    }

    public void initAdapter() {
        adapter = new TireDeviceAdapter(R.layout.item_tire_device_list, new ArrayList<>());
        // Selecting a row only restyles the confirm button; the chosen status is read later
        // through getSelectedDevice.
        adapter.setOnTireDeviceSelectListener(tireDevice -> confirmButton.setBackgroundResource(R.drawable.bg_0c0c0c_19dp));
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(adapter);
    }

    public final TextView getTitleView() {
        final TextView tv = new TextView(this);
        // Index 1 gives the front title and 2 the back title; any other value leaves the title
        // text empty.
        if (tireIndex == 1) {
            tv.setText(getString(R.string.title_pair_front));
        } else if (tireIndex == 2) {
            tv.setText(getString(R.string.title_pair_back));
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    public void startScanAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_ble_scanning);
        //匀速
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        scanIcon.startAnimation(animation);
        scanAnimation = animation;
    }

    public void initTopBar() {
        TextView title = getTitleView();
        topBar.setCenterView(title);

        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tire_pair);
        // Both int extras default to 1 when absent; a missing mac stays null, and onMatchSuccess
        // then never matches.
        tireIndex = getIntent().getIntExtra("tire_index", 1);
        dataSource = getIntent().getIntExtra("data_source", 1);
        mac = getIntent().getStringExtra("mac");
        // bindViews reads tireIndex, so the extras must be read first.
        bindViews();
        initTopBar();

        startScanAnimation();
        initAdapter();
        startPairing();
    }

    public void startPairing() {
        ConnectHelper.getInstance().getBleConnection().startScan();
        // Registers the callback with the shared connection helper; onDestroy removes it with the
        // same reference before nulling the field.
        ConnectHelper.getInstance().addBleCallback(scanCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The teardown is wrapped so a failing step is only logged to the upload client; the steps
        // after it are then skipped.
        try {
            ConnectHelper.getInstance().removeBleCallback(scanCallback);
            SQSdk.getSQBleOperator().stopBleScan(false);
            scanCallback = null;
            if (handler != null) {
                handler.removeMessages(100);
                handler.removeCallbacks(null);
                handler = null;
            }
            if (adapter != null) {
                adapter.clearListener();
                adapter = null;
            }
            if (scanAnimation != null) {
                scanAnimation.cancel();
                scanAnimation = null;
            }
        } catch (Exception e) {
            LogRecordApiClient.uploadLog(TAG + e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchSuccess(TireMatchResultEvent event) {
        LogWrapper.e(TAG, "匹配成功：" + event.getText());
        // Only events whose text equals this screen's mac extra count as success.
        if (!event.getText().equals(mac)) {
            LogWrapper.e(TAG, "mac对不上：" + "a：" + event.getText() + "，b：" + mac);
            return;
        }
        // onPaired does not use the index or the null status; it only latches the flag and starts
        // the countdown.
        onPaired(tireIndex, null);
    }

    public void bindViews() {
        topBar = findViewById(R.id.top_bar);
        scanIcon = findViewById(R.id.iv_scan_tire);
        deviceList = findViewById(R.id.rv_tire_list);
        confirmButton = findViewById(R.id.tv_bt_confirm);
        successText = findViewById(R.id.tv_success);
        installTipText = findViewById(R.id.tv_install_tip);
        tutorialImage = findViewById(R.id.iv_install_tutorial);
        // Any index other than 2 shows the front tutorial image, while the tip and title stay
        // empty for values other than 1 and 2.
        tutorialImage.setImageResource(
                tireIndex == 2
                        ? R.drawable.tire_install_tutorial_back
                        : R.drawable.tire_install_tutorial_front
        );
        confirmButton.setOnClickListener(this);
        findViewById(R.id.top_bar_right_title_tv).setOnClickListener(this);
        if (tireIndex == 1) {
            installTipText.setText(getString(R.string.pair_install_tip, getString(R.string.front_tire)));
        } else if (tireIndex == 2) {
            installTipText.setText(getString(R.string.pair_install_tip, getString(R.string.back_tire)));
        }
    }

    /**
     * Trace from onPaired: 3 sets the text, makes it visible and posts 2 after one second; 2 and 1
     * update the text and post the next value; 0 updates the text and finishes, about three
     * seconds after pairing.
     */
    public void scheduleCountdown(int second) {
        // handler is nulled in onDestroy, so a tick arriving after teardown stops here.
        if (handler == null) return;
        successText.setText(getString(R.string.format_tire_pair_success_tip, second));
        if (second == 0) {
            finish();
        } else if (second == 3) {
            successText.setVisibility(View.VISIBLE);
            Message msg = handler.obtainMessage(100);
            msg.arg1 = second - 1;
            handler.sendMessageDelayed(msg, 1000);
        } else {
            Message msg = handler.obtainMessage(100);
            msg.arg1 = second - 1;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    public void onPaired(int index, TireStatus tireStatus) {
        // Keeps a second match event from restarting the countdown.
        if (paired) return;
        paired = true;
        scheduleCountdown(3);
    }

    @Override
    public void onClick(View v) {
        if (paired) return;
        if (v.getId() == R.id.tv_bt_confirm) {
            // A failed prerequisite shows a toast or sends a query and returns, so the user has to
            // tap confirm again.
            if (!checkPrerequisites()) return;
            submitPair();
        } else if (v.getId() == R.id.top_bar_right_title_tv) {
            ScanTireDeviceHelpActivity.start(this);
        }
    }

    public void submitPair() {
        if (adapter == null) return;
        TireStatus status = adapter.getSelectedDevice();
        // Nothing selected means nothing is sent and no click event is tracked.
        if (status == null) return;

        if (tireIndex == 1) {
            EventtrackingHelper.addClickEvent("tire_front_pair");
        } else if (tireIndex == 2) {
            EventtrackingHelper.addClickEvent("tire_back_pair");
        }

        // Source 2 sends the selected sensor as a JSON message to the mac device over the
        // connection; any other source hands it to the presenter.
        if (dataSource == 2) {
            JSONObject message = TireRideNotifier.buildTireSendMac(tireIndex, status);
            ConnectHelper.getInstance().sendData(mac, message);
        } else {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            // filterTUC stays empty unless the device is known and its function set supports tire
            // binding, in which case its TUC is passed along.
            String filterTUC = "";
            if (device != null && DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSupportTireBind()) {
                filterTUC = device.getTuc();
            }
            mPresenter.sendToModel(status, tireIndex, filterTUC);
        }
    }

    public boolean checkPrerequisites() {
        // Source 1 needs no live connection; otherwise the device must be BLE-connected and must
        // report tire pressure enabled.
        if (dataSource == 1) return true;
        if (!ConnectHelper.getInstance().isBleConnected(mac)) {
            Toasty.thinkRideNormal(this, getString(R.string.connect_before_pair_tip)).show();
            return false;
        } else if (!DeviceDataCache.getDeviceData(mac).getTirePressureState().isEnabled()) {
            // With tire pressure not enabled, a match query is sent to the device and this click
            // is abandoned.
            ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildTireMatchQuery());
            return false;
        } else {
            return true;
        }
    }

    public void showPairResult() {
        if (adapter == null) return;
        // Opened by PairResultRunnable when a second sensor appears; skipped once onDestroy has
        // cleared the adapter.
        new TireDeviceNumDialog(this).show();
    }

    public static void start(Context context, String mac, int dataSource, int tireIndex) {
        Intent intent = new Intent(context, TirePairActivity.class);
        intent.putExtra("data_source", dataSource);
        intent.putExtra("tire_index", tireIndex);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}
