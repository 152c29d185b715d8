/*
 * Hosts the fragment returned by EVBikeRfjdjtSettingFragment.getInstance and calls statusDarkBar
 * each time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeRfjdjtSettingActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeRfjdjtSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        statusDarkBar();
    }
}
