/*
 * Hosts the ride settings screen: it hands BaseActivity the fragment from
 * BeuozbRideSettingFragment.getInstance() and reapplies statusDarkBar() on every resume.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 车身设置
 **/
public class BeuozbRideSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BeuozbRideSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
