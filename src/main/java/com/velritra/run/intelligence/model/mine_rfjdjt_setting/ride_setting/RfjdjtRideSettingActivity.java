/*
 * Hosts the ride-setting screen: it gives the base activity the fragment from
 * RfjdjtRideSettingFragment.getInstance() and calls statusDarkBar() each time the activity
 * resumes.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class RfjdjtRideSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return RfjdjtRideSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
