/*
 * Supplies the ride setting screen's fragment by returning the instance from
 * QgjRideSettingFragment.getInstance, and calls statusDarkBar after each resume.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjRideSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjRideSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
