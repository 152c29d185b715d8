/*
 * Hosts the fragment returned by EVBikeQgjSettingAddKeyListFragment.getInstance() through
 * BaseActivity's getFragment hook, and calls statusDarkBar after super.onResume each time the
 * screen comes back into the foreground.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.EVBikeQgjSettingAddKeyListFragment;

public class EVBikeQgjSettingAddKeyListActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeQgjSettingAddKeyListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
