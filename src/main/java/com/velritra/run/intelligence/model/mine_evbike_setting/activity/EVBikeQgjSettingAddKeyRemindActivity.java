/*
 * Hosts the fragment returned by EVBikeQgjSettingAddKeyRemindFragment.getInstance() through
 * BaseActivity's getFragment hook, and calls statusDarkBar after super.onResume each time the
 * screen comes back into the foreground.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.EVBikeQgjSettingAddKeyRemindFragment;

public class EVBikeQgjSettingAddKeyRemindActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeQgjSettingAddKeyRemindFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
