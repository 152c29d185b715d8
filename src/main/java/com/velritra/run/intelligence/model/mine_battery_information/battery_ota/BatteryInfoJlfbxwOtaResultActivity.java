/*
 * Hosts the upgrade result screen that the progress screen's toResult opens, supplying a new
 * BatteryInfoJlfbxwOtaResultFragment and calling statusDarkBar on each resume.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 绑定电池进行升级结果页面
 */
public class BatteryInfoJlfbxwOtaResultActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BatteryInfoJlfbxwOtaResultFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
