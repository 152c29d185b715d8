/*
 * Hosts the digital key settings page and its presenter, and checks Bluetooth and device bonding
 * before requesting any key data. If the adapter is off, a receiver waits for it to turn on while
 * a dialog offers to enable it. The handler then reruns the bond check after a one-second delay. A
 * bonded device, or a confirmed tips dialog, leads to initData, which shows the connection state
 * and requests the key details. Toggling keyless unlock first writes the state over Bluetooth
 * through the presenter, and each successful write is then sent through requestDigitalKeySet with
 * the current range.
 */
package com.lorrilin.tbox.centercontrol.digitalkey;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.demins.R;
import com.lorrilin.tbox.centercontrol.constants.CenterControlConstants;
import com.lorrilin.tbox.centercontrol.digitalkey.distance.DistanceActivity;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingContract;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingPresenter;
import com.lorrilin.tbox.centercontrol.digitalkey.permission.DigitalKeyPermissionActivity;
import com.lorrilin.tbox.centercontrol.digitalkey.view.DigitalKeySettingView;
import com.lorrilin.tbox.centercontrol.entity.DigitalKeyDetailEntity;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.dialog.DigitalkeyTipsDialog;

public class DigitalKeySettingActivity extends BaseProActivity<DigitalKeySettingPresenter> implements DigitalKeySettingView.Listener, DigitalKeySettingContract.View {

    /**
     * Opens the page without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DigitalKeySettingActivity.class));
    }


    private IDigitalKeySettingView digitalKeySettingView;

    @Override
    public IPageBaseView getPageBaseView() {
        // Creates the view on the first call and caches it. initData, setData and the click
        // handlers use the field directly, so they rely on this having run first.
        return digitalKeySettingView == null ? digitalKeySettingView = new DigitalKeySettingView(this, this) : digitalKeySettingView;
    }

    @Override
    protected DigitalKeySettingPresenter setPresenter() {
        return new DigitalKeySettingPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.white);

        // Device record for the current vehicle; if it is null, the page is treated as unbonded
        // and the tips dialog is shown.
        sqDevice = DataComponent.getIDevice().getDbSqDevice(TBoxComponent.getCenterControlAction().getCurrentUUID());

        // If Bluetooth is off, the bond check waits until the receiver sees it turn on.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            initBondState();
        } else {
            initBTReceiver();
            showBtEnableDialog();
        }
    }

    IDbSqDevice sqDevice;
    /**
     * Whether the device at the record's address is bonded; once true, it is not rechecked on
     * connect events.
     */
    private boolean isBond = false;

    /**
     * A bonded device goes straight to loading data. Otherwise the tips dialog must be confirmed
     * first, and closing it ends the page.
     */
    private void initBondState() {
        if (sqDevice != null) {
            isBond = TBoxComponent.getCenterControlAction().isDeviceBond(sqDevice.getDeviceMac());
        }
        if (isBond) {
            initData();
        } else {
            showDigitalkeyTipsDialog();
        }
    }

    private Handler mHandler = new Handler(new Handler.Callback() {

        // Same value as the literal that the receiver posts and onDestroy removes.
        private static final int MSG_BT_ENABLE = 0x0f;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_BT_ENABLE) {
                hideLoading();
                initBondState();
            }
            return false;
        }

    });

    BroadcastReceiver broadcastReceiver;

    private void initBTReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only a change to STATE_ON matters. The bond check then runs one second later,
                // behind a loading indicator that the handler hides.
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    if (blueState == BluetoothAdapter.STATE_ON) {
                        showLoading();
                        mHandler.sendEmptyMessageDelayed(0x0f, 1000);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered only when Bluetooth started off, which is why onDestroy checks for null
        // before unregistering.
        registerReceiver(broadcastReceiver, filter);
    }

    private void showBtEnableDialog() {
        // Confirm asks the adapter to turn on, which the receiver then observes; cancel closes the
        // page.
        NormalDialog
                .Builder(this)
                .setMessage(getString(com.lorrilin.tbox.R.string.auto_open_ble_tip))
                .setOnConfirmClickListener(getString(com.lorrilin.tbox.R.string.tbox_input_ok), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        BluetoothAdapter.getDefaultAdapter().enable();
                    }
                })
                .setOnCancelClickListener(getString(com.lorrilin.tbox.R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build(true)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending bond check so it does not run after the page is gone.
        mHandler.removeMessages(0x0f);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    private boolean showDigitalkeyTipsDialog() {

        DigitalkeyTipsDialog digitalkeyTipsDialog;
        digitalkeyTipsDialog = new DigitalkeyTipsDialog(this, new DigitalkeyTipsDialog.OnActionListener() {
            @Override
            public void close() {
                finish();
            }

            @Override
            public void onNext() {
                initData();
            }
        });

        digitalkeyTipsDialog.show();

        return false;
    }

    /**
     * Shows the presenter's current connection state and requests the key details for the current
     * vehicle; the reply arrives in onGetDigitalKeyDetail.
     */
    private void initData() {
        digitalKeySettingView.setDeviceConnect(mPresenter.isDeviceConnect());
        mPresenter.requestDigitalKeyDetail(TBoxComponent.getCenterControlAction().getCurrentUUID());
    }

    @Override
    public void onGetDigitalKeyDetail(DigitalKeyDetailEntity digitalKeyDetailEntity) {
        setData(digitalKeyDetailEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the toggle and the distance from the presenter's shared entity each time the
        // page comes to the front.
        setData(DigitalKeySettingPresenter.getEntity());
    }

    private void setData(DigitalKeyDetailEntity entity) {
        // State 1 shows keyless unlock as on. The range is turned into display text using the
        // distance options from the init parameters.
        digitalKeySettingView.setNofeelingCheck(entity.getState() == 1);
        digitalKeySettingView.setDistanceText(CenterControlConstants.getDistanceText(entity.getRange(), TBoxComponent.getInitParams().getDistanceEntities()));
    }

    @Override
    public void onDistanceClick() {
        // Changing the distance requires a connected device.
        if (!mPresenter.isDeviceConnect()) {
            showErrorToast(getString(com.lorrilin.tbox.R.string.digitalkey_setting_connect_first));
            return;
        }
        DistanceActivity.start(this, DigitalKeySettingPresenter.getEntity().getRange());
    }

    @Override
    public void onPermisstionClick() {
        DigitalKeyPermissionActivity.start(this);
    }

    @Override
    public void onNofeelingCheck() {
        // Flips the keyless state: 0 becomes 1 and any other value becomes 0. When switching off,
        // needSendDisconnect is set so that a successful write is followed by a disconnect
        // command.
        int state = DigitalKeySettingPresenter.getEntity().getState() == 0 ? 1 : 0;
        needSendDisconnect = state != 1;
        mPresenter.setBTKeyState(state);
    }

    @Override
    public void onBleSetBTKeyState(boolean state, int value) {
        if (state) {
            mPresenter.requestDigitalKeySet(TBoxComponent.getCenterControlAction().getCurrentUUID(), value, DigitalKeySettingPresenter.getEntity().getRange());
            if (value == 1)
                mPresenter.setBTKeyDistance(DigitalKeySettingPresenter.getEntity().getRange());
            if (needSendDisconnect && value == 0)
                mPresenter.setBTKeyDisconnect();
        }
    }

    @Override
    public void onConnectClick() {
        TBoxComponent.getCenterControlAction().checkPermissionAndScanBle(this);
    }

    @Override
    public void onMoreClick() {
        digitalKeySettingView.showMore();
    }

    @Override
    public void onDisableNofeelingUnlock() {
        TBoxComponent.getCenterControlAction().removeBondDevice();
        finish();
    }

    @Override
    public void onSetDigitalKeyResult(boolean state) {
        if (state) {
            setData(DigitalKeySettingPresenter.getEntity());
        }
    }

    /**
     * Set by onNofeelingCheck when switching off, and cleared when the connection state reaches 0.
     */
    boolean needSendDisconnect = false;

    @Override
    public void onDeviceConnectState(int connectState) {
        digitalKeySettingView.setDeviceConnect(connectState == 2);
        if (!isBond && connectState == 2 && sqDevice != null) {
            isBond = TBoxComponent.getCenterControlAction().isDeviceBond(sqDevice.getDeviceMac());
            if (isBond) {
                mPresenter.setBTKeyState(1);
                mPresenter.setBTKeyDistance(DigitalKeySettingPresenter.getEntity().getRange());
            }
        }
        if (connectState == 0)
            needSendDisconnect = false;
    }

}
