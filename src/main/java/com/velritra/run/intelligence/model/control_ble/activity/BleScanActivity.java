package com.velritra.run.intelligence.model.control_ble.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_ble.fragment.BleScanFragment;

/**
 * Hosts BleScanFragment, which searches for the car and connects to it, then finishes this screen.
 */
public class BleScanActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BleScanFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
