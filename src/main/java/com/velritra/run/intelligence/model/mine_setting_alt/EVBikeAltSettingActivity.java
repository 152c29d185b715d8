/*
 * Hosts the fragment returned by EVBikeAltSettingFragment.getInstance() and reapplies the dark
 * status bar style each time it resumes, after the superclass's onResume.
 */
package com.velritra.run.intelligence.model.mine_setting_alt;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeAltSettingActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeAltSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
