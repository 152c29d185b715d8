/*
 * Shows a single fixed layout for purchased items, with no data loading or click handling of its
 * own.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velritra.run.intelligence.R;

public class AlreadyBuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alread_buy);
    }
}
