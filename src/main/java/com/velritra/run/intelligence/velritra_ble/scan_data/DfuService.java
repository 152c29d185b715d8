/*
 * Nordic DFU service subclass that sends notification taps to NotificationActivity and turns on
 * the library's debug logging; onDestroy only defers to the base class.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * dfu升级的service
 */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {

        return NotificationActivity.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isDebug() {

        return true;
    }
}
