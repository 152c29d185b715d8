/*
 * Hosts the garage screen by supplying the fragment from GarageV2Fragment.getInstance, and
 * re-applies the dark status bar through statusDarkBar after each resume.
 */
package com.velritra.run.intelligence.model.mine_my_garage;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * description:我的车库 activity
 */
public class GarageV2Activity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return GarageV2Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
