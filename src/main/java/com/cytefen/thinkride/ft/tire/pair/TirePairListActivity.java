/*
 * Shows front and back tire pairing status for one device and walks a pair tap through readiness,
 * permission, Bluetooth and GPS checks before opening TirePairActivity. Each button click calls
 * isReadyToPair, then ensureBlePermissions with 1 for front or 2 for back, and that value travels
 * through the permission callbacks, ensureBluetoothEnabled and pairWhenGpsOn to become the
 * tire_index extra. The presenter loads the list on create and again on EventBus events, and
 * updatePairState swaps the logos and buttons. The screen closes itself once the cached state
 * reports both tires enabled, or, for source 1, when a sensor update arrives with a device id and
 * account name stored.
 */
package com.cytefen.thinkride.ft.tire.pair;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStateManager;
import unnamed.ConnectHelper;
import unnamed.DeviceDataCache;
import unnamed.SensorUpdateEvent;
import unnamed.TireMatchResultEvent;
import unnamed.ThinkRideApp;
import unnamed.TirePairPresenter;
import unnamed.TirePressureState;
import unnamed.TireRideNotifier;

public class TirePairListActivity extends BaseActivity<TirePairPresenter> {

    public QMUITopBarLayout topBar;
    public ImageView frontLogo;
    public ImageView backLogo;
    public TextView frontPairButton;
    public TextView backPairButton;
    public TextView frontRepairButton;
    public TextView backRepairButton;

    //intent data
    public int dataSource;
    public String mac;

    @Override
    public TirePairPresenter setPresenter() {
        return new TirePairPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tire_pair_list);

        dataSource = getIntent().getIntExtra("data_source", 1);
        mac = getIntent().getStringExtra("mac");
        // 接收mac
        bindViews();
        initTopBar();
        mPresenter.requestPairList(mac, dataSource);
        // Registered after the first list request and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears callbacks held by the shared connection helper and stops the BLE scan.
        ConnectHelper.getInstance().clearCallback();
        EventBus.getDefault().unregister(this);
        SQSdk.getSQBleOperator().stopBleScan(false);
    }

    //蓝牙扫描 定位
    public final void pairWhenGpsOn(int pairType) {
        LogWrapper.d(TAG, "checkGpsStatus: ");
        // With GPS off nothing happens and no prompt is shown here, so the user must enable it and
        // tap again.
        if (LocationUtils.isOpenGPS(this)) {
            TirePairActivity.start(TirePairListActivity.this, mac, dataSource, pairType);
        }
    }

    public static void start(Context context, String mac, int dataSource) {
        Intent intent = new Intent(context, TirePairListActivity.class);
        intent.putExtra("data_source", dataSource);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    public final void ensureBlePermissions(int pairType) {
        // Missing Bluetooth permissions or a missing location permission shows the explanation
        // dialog first, and its button starts the chain at ensureBlePermission.
        if (!SQPermissionUtil.isGranted(TirePairListActivity.this, PermissionHelper.getBlePermissions()) || !PermissionHelper.hashLocationPermission(this)) {
            ShowDialogUtil.showOpenBleDialog(TirePairListActivity.this, view -> {
                ensureBlePermission(pairType);
            });
        } else {
            // With everything granted, every prompt is skipped and the flow goes straight to the
            // Bluetooth check.
            ensureBluetoothEnabled(pairType);
        }
    }

    public final TextView getTitleView() {
        final TextView tv = new TextView(this);
        tv.setText(getString(R.string.tire_pair));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    public final void ensureBlePermission(int pairType) {
        // BleCheckCallback continues to ensureLocationPermission on a full grant, or opens the
        // settings page on a permanent denial.
        PermissionHelper.checkBlePermission(this, new BleCheckCallback(TirePairListActivity.this, pairType));
    }

    public final void ensureLocationPermission(int pairType) {
        // A missing location permission shows a dialog whose button requests it, with
        // LocationCheckCallback resuming at ensureBluetoothEnabled.
        if (!PermissionHelper.hashLocationPermission(this)) {
            ShowDialogUtil.showLocationPermissionDialog(this, view -> {
                PermissionHelper.requestLocationPermission(this, new LocationCheckCallback(TirePairListActivity.this, pairType));
            }, null);
        } else {
            ensureBluetoothEnabled(pairType);
        }
    }

    public final void ensureBluetoothEnabled(int pairType) {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        // When Bluetooth is off, the request is made and the method returns without pairing, so
        // the user must tap pair again once it is on.
        if (!adapter.isEnabled()) {
            // BluetoothAdapter.enable() is deprecated from API 33 and no longer turns Bluetooth on
            // for apps, so the system enable request is started from the top activity instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ThinkRideApp.getInstance().getTopActivity().startActivityForResult(intent, 0);
            } else {
                adapter.enable();
            }
        } else {
            // 启动蓝牙
            if (ConnectHelper.getInstance().getBleService() == null) {
                LogWrapper.e(TAG, "启动蓝牙");
                ConnectHelper.getInstance().startBleService(true, null, true);
                showLoadingDialog();
                ExecutorDelegate.delayUIPerform(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        pairWhenGpsOn(pairType);
                    }
                }, 1000);
            } else {
                // With a service already present, the GPS check is passed to the helper as a
                // runnable instead of a fixed delay.
                ConnectHelper.getInstance().startBleService(true, new Runnable() {
                    @Override
                    public void run() {
                        pairWhenGpsOn(pairType);
                    }
                }, true);
            }
        }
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

    public void bindViews() {
        topBar = findViewById(R.id.top_bar);
        frontLogo = findViewById(R.id.iv_tire_logo_front);
        backLogo = findViewById(R.id.iv_tire_logo_back);
        frontPairButton = findViewById(R.id.tv_pair_front);
        backPairButton = findViewById(R.id.tv_pair_back);
        frontRepairButton = findViewById(R.id.tv_re_pair_front);
        backRepairButton = findViewById(R.id.tv_re_pair_back);
        frontPairButton.setOnClickListener(this);
        frontRepairButton.setOnClickListener(this);
        backPairButton.setOnClickListener(this);
        backRepairButton.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTirePairEvent(TireMatchResultEvent event) {
        // Events for other devices are ignored.
        if (!event.getText().equals(mac)) return;
        TirePressureState state = DeviceDataCache.getDeviceData(mac).getTirePressureState();
        // When the cached state has both tires enabled, the list closes; otherwise the list is
        // requested again so the buttons reflect the new state.
        if (state.isFrontEnabled() && state.isBackEnabled()) {
            finish();
        } else {
            mPresenter.requestPairList(mac, dataSource);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTirePairEvent(SensorUpdateEvent event) {
        // For source 1, a sensor update closes the screen whenever both a device id and an account
        // name are stored; without either, it falls through and refreshes the list.
        if (dataSource == 1 && !TextUtils.isEmpty(AppStateManager.getDeviceId()) && !TextUtils.isEmpty(AppStateManager.getAccountName())) {
            finish();
        } else {
            if (dataSource == 2) {
                // For source 2 the cached tire state decides: both tires enabled closes the
                // screen, otherwise the list is refreshed.
                TirePressureState state = DeviceDataCache.getDeviceData(mac).getTirePressureState();
                if (state.isFrontEnabled() && state.isBackEnabled()) {
                    finish();
                    return;
                }
            }
            mPresenter.requestPairList(mac, dataSource);
        }
    }

    /**
     * Each position shows either the pair button or the re-pair button, never both, along with the
     * matching paired or unpaired logo.
     */
    public void updatePairState(boolean frontPaired, boolean backPaired) {
        frontLogo.setImageResource(
                frontPaired
                        ? R.drawable.tire_pair_front
                        : R.drawable.tire_un_pair_front);
        frontPairButton.setVisibility(frontPaired ? View.GONE : View.VISIBLE);
        frontRepairButton.setVisibility(!frontPaired ? View.GONE : View.VISIBLE);

        backLogo.setImageResource(
                backPaired
                        ? R.drawable.tire_pair_back
                        : R.drawable.tire_un_pair_back);
        backPairButton.setVisibility(backPaired ? View.GONE : View.VISIBLE);
        backRepairButton.setVisibility(!backPaired ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rule as TirePairActivity.checkPrerequisites: source 1 always passes; otherwise the
     * device must be connected, and if tire pressure is off a match query is sent and the tap is
     * dropped.
     */
    public boolean isReadyToPair() {
        if (dataSource == 1) return true;
        if (!ConnectHelper.getInstance().isBleConnected(mac)) {
            Toasty.thinkRideNormal(this, getString(R.string.connect_before_pair_tip)).show();
            return false;
        } else if (!DeviceDataCache.getDeviceData(mac).getTirePressureState().isEnabled()) {
            ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildTireMatchQuery());
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (!isReadyToPair()) return;
        // Pair and re-pair for the same position run the same flow; 1 means front and 2 means
        // back, matching the tire_index that TirePairActivity reads.
        if (v.getId() == R.id.tv_pair_front || v.getId() == R.id.tv_re_pair_front) {
            ensureBlePermissions(1);
        } else if (v.getId() == R.id.tv_pair_back || v.getId() == R.id.tv_re_pair_back) {
            ensureBlePermissions(2);
        }
    }
}
