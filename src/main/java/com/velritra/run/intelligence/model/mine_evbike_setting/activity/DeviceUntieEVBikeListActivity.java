/*
 * Hosts the fragment returned by DeviceUntieEVBikeListFragment.getInstance() through
 * BaseActivity's getFragment hook, and calls statusDarkBar after super.onResume each time the
 * screen returns to the foreground.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.DeviceUntieEVBikeListFragment;

public class DeviceUntieEVBikeListActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return DeviceUntieEVBikeListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
