/*
 * Hosts the key-list fragment that getFragment returns and re-applies the dark status bar every
 * time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeAltSettingAddKeyListActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeAltSettingAddKeyListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
