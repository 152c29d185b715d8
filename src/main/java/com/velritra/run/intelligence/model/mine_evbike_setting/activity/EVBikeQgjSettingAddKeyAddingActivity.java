/*
 * Hosts the fragment returned by EVBikeQgjSettingAddKeyAddingFragment.getInstance() through
 * BaseActivity's getFragment hook, and calls statusDarkBar after super.onResume each time the
 * screen comes back into the foreground.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.EVBikeQgjSettingAddKeyAddingFragment;

public class EVBikeQgjSettingAddKeyAddingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeQgjSettingAddKeyAddingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
