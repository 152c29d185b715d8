/*
 * Activity opened from the DFU service's notification; onCreate only runs the AppCompat setup and
 * sets no content view.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 进入dfu升级的activivity
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
