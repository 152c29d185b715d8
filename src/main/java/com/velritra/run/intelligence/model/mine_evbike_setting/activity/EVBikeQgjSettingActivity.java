/*
 * Hosts the fragment returned by EVBikeQgjSettingFragment.getInstance() through BaseActivity's
 * getFragment hook, and calls statusDarkBar after super.onResume every time the screen comes back
 * to the foreground.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.EVBikeQgjSettingFragment;

public class EVBikeQgjSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeQgjSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
