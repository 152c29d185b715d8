/*
 * Hosts a new EVBikeRfjdjtSettingAddKeyListFragment and switches the status bar to its dark style
 * on every resume.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeRfjdjtSettingAddKeyListActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeRfjdjtSettingAddKeyListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
