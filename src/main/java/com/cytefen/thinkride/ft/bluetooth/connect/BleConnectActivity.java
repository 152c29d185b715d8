/*
 * Screenless Bluetooth LE connect entry built on the device setup activity: on start it strips the
 * inherited layout and asks for Bluetooth permission, and while scanning it shows only a loading
 * dialog. The activity finishes when the base class declines to scan, when scanning stops, or when
 * the loading dialog is dismissed, so one launch covers one scan attempt.
 */
package com.cytefen.thinkride.ft.bluetooth.connect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.widget.ChrysanthemumLoadingDialog;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.device.DeviceBaseSetActivity;

/**
 * ble连接入口
 */
public class BleConnectActivity extends DeviceBaseSetActivity {

    /**
     * With no scan to run, this activity has nothing to show, so it closes after the parent's
     * handling.
     */
    @Override
    public void notScan() {
        super.notScan();
        finish();
    }

    /**
     * A finished scan ends the screen; the parent's handling runs first.
     */
    @Override
    public void onStopScan() {
        super.onStopScan();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_ble;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup has to run first so that containerLl exists; its parent's views are then
        // all removed, leaving only dialogs visible before the permission request starts.
        super.initView(savedInstanceState);
        ((ViewGroup) containerLl.getParent()).removeAllViews();
        requestBlePermission();
    }

    @Override
    public void showScanDialog() {
        showLoading(getString(R.string.ble_scanning));

    }

    @Override
    public void showLoading(String text) {
        // A new dialog is built on each call. Its dismiss listener finishes the activity, so
        // closing the loading indicator in any way ends the screen.
        ChrysanthemumLoadingDialog chrysanthemumLoadingDialog = new ChrysanthemumLoadingDialog(BleConnectActivity.this);
        chrysanthemumLoadingDialog.show(text);
        chrysanthemumLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Stored in mLoadingDialog so that code in the base class that uses that field reaches
        // this dialog.
        mLoadingDialog = chrysanthemumLoadingDialog;
    }


    /**
     * Empty body, so this step does nothing in this entry.
     */
    @Override
    public void toDoConnectCurrentWifi() {

    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}
