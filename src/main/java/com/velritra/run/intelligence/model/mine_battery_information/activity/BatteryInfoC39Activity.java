/*
 * C39 battery info list screen: getFragment returns BatteryInfoC39Fragment.getInstance(), while
 * onResume calls statusDarkBar only after the base onResume, repeating it each time the activity
 * resumes.
 */
package com.velritra.run.intelligence.model.mine_battery_information.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.BatteryInfoC39Fragment;

//C39电池信息列表界面
public class BatteryInfoC39Activity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BatteryInfoC39Fragment.getInstance();
    }
    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
