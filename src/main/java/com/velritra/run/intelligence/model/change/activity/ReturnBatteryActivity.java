/*
 * Inflates activity_return_battery as its content and does nothing more: it binds no views and
 * sets no listeners.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velritra.run.intelligence.R;

public class ReturnBatteryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_battery);
    }
}
