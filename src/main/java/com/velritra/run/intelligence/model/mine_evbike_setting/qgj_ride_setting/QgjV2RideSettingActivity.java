/*
 * Supplies the V2 ride setting screen's fragment by returning
 * QgjV2RideSettingFragment.getInstance, and calls statusDarkBar after each resume, the same way as
 * the other ride setting activity.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjV2RideSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjV2RideSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
