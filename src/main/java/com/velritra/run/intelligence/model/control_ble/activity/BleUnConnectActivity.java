/*
 * Displays the Bluetooth not-connected screen. onCreate inflates the data-bound layout and
 * attaches a BleUnConnectViewModel. setEventListener then wires the back icon to close the screen
 * and the retry text to open BleScanActivity.
 */
package com.velritra.run.intelligence.model.control_ble.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityBleUnconnectBinding;
import com.velritra.run.intelligence.model.control_ble.viewmodel.BleUnConnectViewModel;

public class BleUnConnectActivity extends BaseActivityNew {
    private ActivityBleUnconnectBinding mBinding;
    private BleUnConnectViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and view model are set before super.onCreate, so any base-class setup that
        // reaches setEventListener finds mBinding already assigned.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ble_unconnect);
        mViewModel = new ViewModelProvider(this).get(BleUnConnectViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvConnectAgain.setOnClickListener(v -> {
            startActivity(new Intent(this,BleScanActivity.class));
            // Finishing after starting the scan removes this screen from the back stack, so
            // pressing back on the scan screen does not return here.
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
