/*
 * Battery info list screen: getFragment supplies BatteryInfoFragment.getInstance(), and onResume
 * applies statusDarkBar after super.onResume, so it runs again every time the screen comes back to
 * the front.
 */
package com.velritra.run.intelligence.model.mine_battery_information.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.BatteryInfoFragment;

//电池信息列表界面
public class BatteryInfoActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BatteryInfoFragment.getInstance();
    }
    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
