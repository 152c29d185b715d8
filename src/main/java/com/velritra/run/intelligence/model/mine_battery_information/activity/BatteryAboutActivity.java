/*
 * Battery-about screen: getFragment hands back BatteryAboutFragment.getInstance(), and onResume
 * calls statusDarkBar after the base onResume, so it is applied again on every return to the
 * foreground.
 */
package com.velritra.run.intelligence.model.mine_battery_information.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.BatteryAboutFragment;

//关于电池
public class BatteryAboutActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BatteryAboutFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
