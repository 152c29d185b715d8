/*
 * Hosts the fragment from EVBikeJlfbxwSettingAddKeyListFragment.getInstance() and reapplies
 * statusDarkBar() after the base onResume each time the activity comes back to the front.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeJlfbxwSettingAddKeyListActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeJlfbxwSettingAddKeyListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
