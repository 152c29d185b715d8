/*
 * Hosts the battery firmware upgrade progress screen: getFragment supplies a new
 * BatteryInfoJlfbxwOtaFragment, and each resume calls statusDarkBar.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 绑定电池进行ota
 */
public class BatteryInfoJlfbxwOtaActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BatteryInfoJlfbxwOtaFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
